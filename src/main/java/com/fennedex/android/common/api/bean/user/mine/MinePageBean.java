/*
 * A bean type of the user mine API declared with no members.
 */
package com.fennedex.android.common.api.bean.user.mine;

public class MinePageBean {
}
