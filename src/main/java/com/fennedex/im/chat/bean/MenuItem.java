/*
 * Immutable row data for MenuItemAdapter, set once through the all-arguments constructor.
 */
package com.fennedex.im.chat.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** An entry of the conversation list's sort menu; the id is its Constant.SortType position. */
@Getter
@AllArgsConstructor
public class MenuItem {
    private final int id;
    private final String title;
    private final int iconResId;
}
