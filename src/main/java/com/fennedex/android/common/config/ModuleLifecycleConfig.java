/*
 * Creates each module's IModuleInit once, by reflection from a fixed list of class names, when the
 * singleton is first loaded. It then runs their hooks in list order. initModulePre calls onPreInit
 * on every module. initModuleAhead calls onInitAhead on all modules before any onInitLow, so the
 * later step can rely on every module's earlier one.
 */
package com.fennedex.android.common.config;

import com.fennedex.android.common.IModuleInit;
import com.fennedex.base.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/** Runs the modules' start hooks. The hooks may run more than once, so each must be safe to repeat. */
public class ModuleLifecycleConfig {
    /** The modules' IModuleInit classes, by name, so that no module needs another one's classes. */
    private static final String[] MODULE_INITS = {
            "com.fennedex.im.ImModuleInit",
            "com.fennedex.android.login.xinyu.LoginModuleInit",
    };

    private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();

    private final List<IModuleInit> mModules = new ArrayList<>();

    private ModuleLifecycleConfig() {
        for (String name : MODULE_INITS) {
            try {
                // Each listed class needs a public no-argument constructor; a missing class or
                // constructor fails here.
                mModules.add((IModuleInit) Class.forName(name).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // This runs while INSTANCE is being initialised, so the error surfaces from the
                // first getInstance call as an ExceptionInInitializerError.
                throw new IllegalStateException("Cannot create " + name, e);
            }
        }
    }

    public static ModuleLifecycleConfig getInstance() {
        return INSTANCE;
    }

    /** At the app's start. */
    public void initModulePre(BaseApplication application) {
        for (IModuleInit module : mModules) {
            module.onPreInit(application);
        }
    }

    /** Once the user has agreed to the app's terms: onInitAhead of every module, then onInitLow. */
    public void initModuleAhead(BaseApplication application) {
        for (IModuleInit module : mModules) {
            module.onInitAhead(application);
        }
        for (IModuleInit module : mModules) {
            module.onInitLow(application);
        }
    }
}
