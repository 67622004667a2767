/*
 * Starts the process in a fixed order. The context holder and the HTTP client come first, then
 * ARouter's route groups and ARouter itself, and last the modules' pre-init hooks, which therefore
 * run with requests and routing already set up.
 */
package com.fennedex.android;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.config.ModuleLifecycleConfig;
import com.fennedex.android.common.utils.ContextUtil;
import com.fennedex.base.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/** Sets the app going: context, API layer, routes, then the modules' start hooks. */
public class App extends BaseApplication {
    /** The route tables that ARouter's compiler makes for ARouter itself and for this app. */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.init(this);
        AppClient.init(this);
        registerRouteGroups();
        ARouter.init(this);
        ModuleLifecycleConfig.getInstance().initModulePre(this);
    }

    /**
     * ARouter finds its tables by scanning the app's dex files, which a JVM host doesn't have, so they
     * are registered by name. The app's table exists only once some page has a @Route.
     */
    private void registerRouteGroups() {
        // Maps each group name to its group class, as filled in by each table's loadInto.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            for (String root : ROUTE_ROOTS) {
                // Only a missing class is caught here, so one absent table doesn't stop the other
                // from loading; any other reflection error reaches the outer catch.
                try {
                    ((IRouteRoot) Class.forName(root).getConstructor().newInstance()).loadInto(groups);
                } catch (ClassNotFoundException e) {
                    // No route table of this kind yet.
                }
            }
            // Each group is built through its public no-arg constructor and added under its name,
            // so its routes resolve without ARouter's scan.
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // A table or group that exists but can't be built stops startup, with the reflection
            // error as the cause.
            throw new IllegalStateException(e);
        }
    }
}
