// Stand-in for the NIM SDK's user service.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class UserService {
    public NimUserInfo getUserInfo(String account) {
        return NimCloud.getUser(account);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return new InvocationFuture<>(NimCloud.fetchUsers(accounts), NimCloud.OK);
    }
}
