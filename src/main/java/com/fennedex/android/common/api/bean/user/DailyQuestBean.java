/*
 * A Lombok @Data bean; type is a string and btnStyle a boxed Integer, so either may be null.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;

/** A quest: type "0" newbie, "1" daily. */
@Data
public class DailyQuestBean {
    private String type;
    private String icon;
    private String title;
    private String content;
    private String rewardDesc;
    private String btnText;
    private Integer btnStyle;
    private String btnLink;
}
