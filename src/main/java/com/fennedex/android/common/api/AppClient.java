/*
 * Keeps one instance of each API service, made when the class loads, and finds it by its
 * interface. init sets up the shared EasyHttp client that the services' requests run through.
 */
package com.fennedex.android.common.api;

import android.content.Context;

import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.api.impl.im.ImServiceImpl;
import com.fennedex.android.common.api.impl.post.PostServiceImpl;
import com.fennedex.android.common.api.impl.ucenter.UserCenterServiceImpl;
import com.fennedex.android.common.api.impl.user.UserServiceImpl;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.config.AppConfig;
import com.zhouyou.http.EasyHttp;

import java.io.File;
import java.util.Map;

/** Hands out the API services. */
public class AppClient {
    /**
     * Map.of gives an unmodifiable map, so no service can be added or swapped at run time.
     */
    private static final Map<Class<?>, Object> SERVICES = Map.of(
            ImService.class, new ImServiceImpl(),
            UserService.class, new UserServiceImpl(),
            UserCenterService.class, new UserCenterServiceImpl(),
            PostService.class, new PostServiceImpl());

    public static <T> T getService(Class<T> service) {
        // An interface not in the map gives null, which cast passes through without throwing.
        return service.cast(SERVICES.get(service));
    }

    /**
     * Points the requests at the endpoint of the setting "api.endpoint" (AppConfig.API_ENDPOINT when
     * unset), caches under the app's cache dir and sends the logged-in account's token.
     */
    public static void init(Context context) {
        EasyHttp.setBaseUrl(System.getProperty("api.endpoint", AppConfig.API_ENDPOINT));
        EasyHttp.setCacheDir(new File(context.getCacheDir(), "http"));
        // The lambda reads the account when it runs, not at init, so a later login or logout
        // changes the token sent; with no account it gives null.
        EasyHttp.setCommonHeader("token", () -> {
            UserAccount account = AppKit.getUserAccountProvider().getAccount();
            return account == null ? null : account.getToken();
        });
    }
}
