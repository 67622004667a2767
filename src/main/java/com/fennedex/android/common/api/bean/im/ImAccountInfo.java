/*
 * A Lombok @Data bean, so accessors, equals, hashCode and toString come for all five fields.
 */
package com.fennedex.android.common.api.bean.im;

import lombok.Data;

/** A user's IM account; the token is only given for one's own. */
@Data
public class ImAccountInfo {
    private String uid;
    private String accid;
    private String token;
    private String nickname;
    private String avatar;
}
