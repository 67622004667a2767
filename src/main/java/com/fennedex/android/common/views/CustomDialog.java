/*
 * Puts a fixed layout into a borderless dialog window and offers chained setters for its title,
 * content and two button texts. Both buttons lead to onButtonClick with a flag, which closes the
 * dialog and then passes the flag to an optional listener. Subclasses override onButtonClick to
 * change that. The views are found in the constructor, so the setters work before or after show.
 */
package com.fennedex.android.common.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fennedex.android.common.R;

/** A title, a text and one or two buttons; either button closes the dialog and tells which one it was. */
public class CustomDialog extends Dialog {
    public interface OnCloseListener {
        void onClose(boolean positive);
    }

    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mNegative;
    private final TextView mPositive;
    private OnCloseListener mOnCloseListener;

    public CustomDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_custom);
        // With a transparent window background, only what the layout itself draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTitle = findViewById(R.id.common_tv_dialog_title);
        mContent = findViewById(R.id.common_tv_dialog_content);
        mNegative = findViewById(R.id.common_tv_dialog_negative);
        mPositive = findViewById(R.id.common_tv_dialog_positive);
        // The lambdas call the overridable method, so a subclass override applies to both buttons.
        mNegative.setOnClickListener(v -> onButtonClick(v, false));
        mPositive.setOnClickListener(v -> onButtonClick(v, true));
    }

    protected void onButtonClick(View button, boolean positive) {
        dismiss();
        if (mOnCloseListener != null) {
            mOnCloseListener.onClose(positive);
        }
    }

    public CustomDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public CustomDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    public CustomDialog setPositiveButton(String text) {
        mPositive.setText(text);
        return this;
    }

    public CustomDialog setNegativeButton(String text) {
        mNegative.setText(text);
        return this;
    }

    /** Only the positive button. */
    public CustomDialog setSingleButton(boolean single) {
        // GONE rather than INVISIBLE, so the hidden button takes no room in the row.
        mNegative.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog setOnCloseListener(OnCloseListener listener) {
        mOnCloseListener = listener;
        return this;
    }
}
