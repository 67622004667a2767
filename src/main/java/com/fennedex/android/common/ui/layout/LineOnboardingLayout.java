/*
 * A horizontal bar built in code whose texts and button are filled in after construction. Each
 * setter returns this, so calls chain, for example new
 * LineOnboardingLayout(context).setTitle(a).setContent(b).setBtnText(c).
 */
package com.fennedex.android.common.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A one-line hint: title and content on the left, an action button on the right. */
public class LineOnboardingLayout extends LinearLayout {
    private final TextView title;
    private final TextView content;
    private final Button button;

    /**
     * There is only a Context constructor, so the bar can't be inflated from XML.
     */
    public LineOnboardingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is raw px, not dp.
        setPadding(24, 16, 24, 16);
        setBackgroundColor(Color.parseColor("#FFF4E5"));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#222222"));
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#888888"));
        texts.addView(title);
        texts.addView(content);
        // Width 0 with weight 1 gives the text column all the space the button leaves, keeping the
        // button at the right edge.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The button has no text or listener until setBtnText and setBtnClickListener are called.
        button = new Button(context);
        addView(button);
    }

    public LineOnboardingLayout setTitle(String text) {
        title.setText(text);
        return this;
    }

    public LineOnboardingLayout setContent(String text) {
        content.setText(text);
        return this;
    }

    public LineOnboardingLayout setBtnText(String text) {
        button.setText(text);
        return this;
    }

    public LineOnboardingLayout setBtnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
        return this;
    }
}
