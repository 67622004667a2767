/*
 * A Lombok @Data bean; the three flags are primitive booleans that read false unless set, while
 * the strings may be null.
 */
package com.fennedex.android.common.api.bean.user.setting;

import lombok.Data;

/** What the account & security page shows. */
@Data
public class AccountSettingsBean {
    private String mobile;
    private String wx;
    private String alipayName;
    private String alipayAccount;
    private String inviterUid;
    private String inviterAvatar;
    private boolean pwdSet;
    private boolean showInviter;
    private boolean cancelToggle;
}
