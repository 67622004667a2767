// Stand-in for the Yunxin common UI's title bar: head image, title and two right-hand image buttons.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final ImageView headImage;
    private final TextView title;
    private final ImageView right2Image;
    private final ImageView rightImage;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        headImage = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(18);
        right2Image = new ImageView(context);
        rightImage = new ImageView(context);
        addView(headImage);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right2Image);
        addView(rightImage);
        right2Image.setVisibility(GONE);
        rightImage.setVisibility(GONE);
    }

    public void setHeadImageVisible(int visibility) {
        headImage.setVisibility(visibility);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void showRightImageView(boolean show) {
        rightImage.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightImageRes(int res) {
        rightImage.setImageResource(res);
    }

    public void setRightImageClick(View.OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    public void showRight2ImageView(boolean show) {
        right2Image.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRight2ImageRes(int res) {
        right2Image.setImageResource(res);
    }

    public void setRight2ImageClick(View.OnClickListener listener) {
        right2Image.setOnClickListener(listener);
    }
}
