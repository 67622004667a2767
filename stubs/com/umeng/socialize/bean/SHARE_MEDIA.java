// Stand-in for Umeng Share's platform enum (WeChat auth), in-process.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * This is the only platform here, while the Umeng enum lists many.
     */
    WEIXIN
}
