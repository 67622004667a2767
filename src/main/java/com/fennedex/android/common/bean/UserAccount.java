/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these string fields.
 */
package com.fennedex.android.common.bean;

import lombok.Data;

/** The logged-in account: uid and API token, the IM account and a pending cancellation's end time. */
@Data
public class UserAccount {
    private String uid;
    private String token;
    private String accid;
    private String accidToken;
    private String cancelDurationEndTime;
}
