/*
 * A Lombok @Data bean; nicknames may be null, and femaleAvatarRequired reads false unless set.
 */
package com.fennedex.android.common.api.bean.ucenter;

import java.util.List;

import lombok.Data;

/** Registration defaults: avatars and a pool of nicknames. */
@Data
public class RegConfigBean {
    private String avatarMale;
    private String avatarFemale;
    private List<String> nicknames;
    private boolean femaleAvatarRequired;
}
