// Stand-in for the Yunxin chat kit's contact repository, over the NIM user service.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

import java.util.List;
import java.util.stream.Collectors;

public final class ContactRepo {
    private ContactRepo() {
    }

    private static UserInfo convert(NimUserInfo info) {
        return new UserInfo(info.getAccount(), info.getName(), info.getAvatar(), info.getExtension());
    }

    public static UserInfo getUserInfo(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        return info == null ? null : convert(info);
    }

    public static void fetchUserInfo(List<String> accounts, FetchCallback<List<UserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> result) {
                callback.onSuccess(result.stream().map(ContactRepo::convert).collect(Collectors.toList()));
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }
}
