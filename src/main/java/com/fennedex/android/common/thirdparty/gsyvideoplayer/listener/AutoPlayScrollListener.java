/*
 * Each time scrolling stops, scans the list's visible rows from the first child for a VideoView
 * with the given id that is visible, carries a String tag and is fully on screen. Static fields
 * hold the one playing view and its list's tag across all instances, so starting a video in one
 * list stops the video playing in any other. Repeated idle events leave a video that is already
 * playing alone.
 */
package com.fennedex.android.common.thirdparty.gsyvideoplayer.listener;

import android.graphics.Rect;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When a list stops scrolling, plays the video of the first row whose player is fully on screen.
 * One video plays at a time in the whole app; the play tag tells which list it belongs to, so a
 * list stops only its own video when that scrolls away. The row keeps the video URL as the
 * player's tag.
 */
public class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
    private static VideoView sPlaying;
    private static String sPlayingTag;

    private final int playerViewId;
    private final String playTag;

    public AutoPlayScrollListener(int playerViewId, String playTag) {
        this.playerViewId = playerViewId;
        this.playTag = playTag;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        VideoView target = null;
        Rect rect = new Rect();
        // Rows are checked in child order, and the loop stops at the first match.
        for (int i = 0; i < recyclerView.getChildCount() && target == null; i++) {
            View player = recyclerView.getChildAt(i).findViewById(playerViewId);
            if (player instanceof VideoView && player.getVisibility() == View.VISIBLE
                    && player.getTag() instanceof String && player.getGlobalVisibleRect(rect)
                    && rect.height() == player.getHeight()) {
                target = (VideoView) player;
            }
        }
        // Returns early in two cases: the chosen player is already playing, or no player qualifies
        // and the playing video belongs to another list or nothing is playing.
        if ((target != null && target == sPlaying && target.isPlaying()) || (target == null && !playTag.equals(sPlayingTag))) {
            return;
        }
        // Reached when switching to a new target, or when no player qualifies and this list owns
        // the playing video, which is then stopped and cleared.
        if (sPlaying != null) {
            sPlaying.stopPlayback();
        }
        sPlaying = target;
        sPlayingTag = target == null ? null : playTag;
        if (target != null) {
            // The path is set again each time, so a current target that is not playing restarts
            // from its URL.
            target.setVideoPath((String) target.getTag());
            target.start();
        }
    }
}
