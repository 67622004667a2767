/*
 * Made with Lombok's builder, for example builder().avatar(url).nickname(name).build(). gender is
 * a boxed Integer, so an unset gender stays null, and the no-args constructor allows creating an
 * empty instance.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The profile sent when registration completes; birthday is yyyy-MM-dd, gender EUserGender's code. */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CompleteRegInfoParams {
    private String avatar;
    private String nickname;
    private String birthday;
    private Integer gender;
    private String inviteCode;
}
