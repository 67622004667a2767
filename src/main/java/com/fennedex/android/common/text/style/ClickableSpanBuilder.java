/*
 * Builder that copies a TextView's text, adds clickable spans for each occurrence of the given
 * link words, and then sets the spanned text back on the view. Calls go add, as many times as
 * needed, then build. Text set on the view after construction is not seen.
 */
package com.fennedex.android.common.text.style;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.fennedex.android.common.enums.EH5Page;
import com.fennedex.android.common.utils.RouterUtils;

/**
 * Makes link words in a TextView's text open their H5 pages in the in-app web view.
 */
public class ClickableSpanBuilder {
    private final TextView mTextView;
    private final SpannableString mText;

    public ClickableSpanBuilder(TextView textView) {
        mTextView = textView;
        mText = new SpannableString(textView.getText());
    }

    /** Every place where the link word appears in the text opens the page. */
    public ClickableSpanBuilder add(@StringRes int linkWord, EH5Page page) {
        String word = mTextView.getContext().getString(linkWord);
        String text = mText.toString();
        // Each search resumes after the end of the previous match, so overlapping occurrences are
        // skipped. For "ab" in "abab ab", the spans start at 0, 2 and 5.
        for (int start = text.indexOf(word); start >= 0; start = text.indexOf(word, start + word.length())) {
            mText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    RouterUtils.startPageWebView(widget.getContext(), page.getRemark(), page.getUrl());
                }
            }, start, start + word.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public TextView build() {
        mTextView.setText(mText);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it, onClick
        // never fires.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return mTextView;
    }
}
