/*
 * A Lombok @Data bean; required is a primitive boolean, so it reads false unless set.
 */
package com.fennedex.android.common.api.bean.ucenter;

import lombok.Data;

/** The latest app version. */
@Data
public class AppUpgradeInfoBean {
    private int vcode;
    private String url;
    private String title;
    private String msg;
    private String wifiMsg;
    private boolean required;
}
