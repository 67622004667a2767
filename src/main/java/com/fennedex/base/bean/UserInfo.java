/*
 * Lombok's Data adds accessors, equals and hashCode. gender is a boxed Integer, which lets it hold
 * null.
 */
package com.fennedex.base.bean;

import lombok.Data;

/** The logged-in user's profile as the server gives it. */
@Data
public class UserInfo {
    private String uid;
    private String nickname;
    private String avatar;
    /** EUserGender's code; null until the profile is completed. */
    private Integer gender;
    /** yyyy-MM-dd */
    private String birthday;
}
