/*
 * Thin static wrappers around Glide. Each one ties its request to the target view's lifecycle
 * through Glide.with(view).
 */
package com.fennedex.android.common.thirdparty.glide;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/** Loads images into views through Glide. */
public class ImageLoaderKit {
    /** A URL or a local file path. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(ImageView view, @DrawableRes int resId) {
        Glide.with(view).load(resId).into(view);
    }

    /** Cropped to a circle. */
    public static void loadAvatar(ImageView view, String url) {
        Glide.with(view).load(url).circleCrop().into(view);
    }

    public static void loadGif(ImageView view, @DrawableRes int resId) {
        // asGif makes Glide decode the resource as an animated GIF, so the resource must be a GIF.
        Glide.with(view).asGif().load(resId).into(view);
    }
}
