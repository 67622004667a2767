package com.fennedex.android.common.business.model.im;

import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.zhouyou.http.callback.CallBack;

/**
 * IM账号信息提供者接口
 */
public interface IImAccountProvider {

    /**
     * 获取聊天账号ID
     */
    String getAccountId();

    /**
     * 获取聊天账号
     */
    ImAccountInfo getAccount();

    /*
     * 拉取聊天账号信息
     */
    void fetchAccount(CallBack<ImAccountInfo> callBack);

    /**
     * 修改IM登录状态
     */
    void setIsNimLogin(boolean isNimLogin);

    /**
     * 判断是否已经登录
     */
    boolean isNimLogin();

    /**
     * 退出登录.. 清除缓存信息
     */
    void clear();
}
