// Stand-in for the Yunxin common UI's title bar with a back button that closes the page.
package com.netease.yunxin.kit.common.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BackTitleBar extends LinearLayout {
    private final TextView title;

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setPadding(0, 0, 30, 0);
        back.setOnClickListener(v -> ((Activity) getContext()).finish());
        title = new TextView(context);
        title.setTextSize(18);
        addView(back);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
