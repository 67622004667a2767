// Stand-in for the Yunxin chat kit's input bar: a text field and a send button.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.function.Consumer;

public class MessageBottomLayout extends LinearLayout {
    private final EditText input;
    private final Button send;

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
    }

    /** A tap on send hands over the typed text, if any, and empties the field. */
    public void setOnSendListener(Consumer<String> listener) {
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                input.setText("");
                listener.accept(text);
            }
        });
    }
}
