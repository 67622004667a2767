// Stand-in for the Yunxin common UI's action item: an action name with its icon and title.
package com.netease.yunxin.kit.common.ui.action;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ActionItem {
    private final String action;
    private final int iconRes;
    private final int titleRes;
}
