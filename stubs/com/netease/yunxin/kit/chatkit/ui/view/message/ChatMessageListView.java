// Stand-in for the Yunxin chat kit's message list: one line per message, scrolled to the newest.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ChatMessageListView extends ScrollView {
    private final LinearLayout list;

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void addMessage(CharSequence line) {
        TextView view = new TextView(getContext());
        view.setText(line);
        list.addView(view);
        post(() -> fullScroll(FOCUS_DOWN));
    }
}
