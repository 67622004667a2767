/*
 * Implements the module's init hooks. onPreInit sets up the OneLogin number-authentication SDK if
 * it is not already initialized. onInitAhead registers WeChat credentials and the file-provider
 * authority with PlatformConfig. onInitLow does nothing, and every hook returns true.
 */
package com.fennedex.android.login.xinyu;

import com.geetest.onelogin.OneLoginHelper;
import com.fennedex.android.common.IModuleInit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.base.BaseApplication;
import com.umeng.socialize.PlatformConfig;

public class LoginModuleInit implements IModuleInit {

    @Override
    public boolean onPreInit(BaseApplication application) {
        // 初始化本机号码认证SDK
        if (!OneLoginHelper.with().isInitSuccess()) {
            // The isInitSuccess guard keeps a repeated onPreInit call from initializing the SDK a
            // second time.
            OneLoginHelper.with()
                    .init(application, "YOUR_ONELOGIN_APP_ID")
                    .setLogEnable(true)
                    .setRequestTimeout(2000, 2000)
                    .register(null);
        }
        return true;
    }

    @Override
    public boolean onInitAhead(BaseApplication application) {
        // 配置微信登录sdk
        PlatformConfig.setWeixin(AppBizUtils.appDecrypt("GgaABAnpdwPVpxUsygkJIvhYz4RARKQZ"), AppBizUtils.appDecrypt("jtfhsiQkyIOEeKDdkpjRZ9fg5opbDvGS9IKh0aYQyPwoKsbHPWpJfw=="));
        // The authority is the package name plus ".fileprovider"; for example, a package x.y gives
        // x.y.fileprovider.
        PlatformConfig.setWXFileProvider(application.getPackageName() + ".fileprovider");
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return true;
    }
}
