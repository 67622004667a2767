/*
 * Builds the banner in code as a row: a square avatar loaded by Glide, then a column with the bold
 * nick above a single line of message text.
 */
package com.fennedex.android.common.ui.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** The in-app banner of an incoming chat message: the sender's avatar and nick, and the text. */
public class RecentMsgTopView extends LinearLayout {

    /** What the banner shows of a message. */
    public interface IChatMessage {
        String getAccount();

        String getNick();

        String getAvatar();

        String getContent();
    }

    public RecentMsgTopView(Context context, IChatMessage message) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes and padding are raw px, not dp, so they look smaller on denser screens.
        setPadding(32, 24, 32, 24);
        // White at alpha 0xF2, nearly opaque, so the page below shows through slightly.
        setBackgroundColor(Color.parseColor("#F2FFFFFF"));
        ImageView avatar = new ImageView(context);
        // The grey shows behind the image while the avatar loads, or in its place if nothing
        // loads.
        avatar.setBackgroundColor(Color.parseColor("#E0E0E0"));
        addView(avatar, new LayoutParams(96, 96));
        // Glide.with(view) ties the request to the view's lifecycle.
        Glide.with(avatar).load(message.getAvatar()).into(avatar);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(24, 0, 0, 0);
        TextView nick = new TextView(context);
        nick.setTypeface(Typeface.DEFAULT_BOLD);
        nick.setTextColor(Color.parseColor("#222222"));
        nick.setText(message.getNick());
        TextView content = new TextView(context);
        content.setTextColor(Color.parseColor("#666666"));
        // Long text is cut at one line so the banner keeps its height.
        content.setMaxLines(1);
        content.setText(message.getContent());
        texts.addView(nick);
        texts.addView(content);
        addView(texts);
    }
}
