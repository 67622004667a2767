package com.fennedex.android.common;

import com.fennedex.base.base.BaseApplication;

/** A module's start hooks, run through ModuleLifecycleConfig. */
public interface IModuleInit {
    /** At the app's start. */
    boolean onPreInit(BaseApplication application);

    /** Once the user has agreed to the app's terms. */
    boolean onInitAhead(BaseApplication application);

    /** Right after onInitAhead of every module. */
    boolean onInitLow(BaseApplication application);
}
