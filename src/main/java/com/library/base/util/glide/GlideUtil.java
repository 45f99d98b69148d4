/*
 * Loads a url into an ImageView through Glide, with an optional placeholder and a chosen scale
 * type.
 */
package com.library.base.util.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void loadPicture(String url, ImageView imageView) {
        // Glide.with the view's own context ties the request to that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadPicture(String url, ImageView imageView, int placeholderResId) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderResId).into(imageView);
    }

    public static void loadPictureCenterCrop(String url, ImageView imageView, int placeholderResId) {
        // centerCrop fills the view and trims the overflow, while fitCenter below keeps the whole
        // picture visible.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderResId).centerCrop().into(imageView);
    }

    // placeholderResId 为 -1 时不设占位图
    public static void loadPictureFitCenter(String url, ImageView imageView, int placeholderResId) {
        // Any other value is passed on as a placeholder resource id.
        if (placeholderResId == -1) {
            Glide.with(imageView.getContext()).load(url).fitCenter().into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).placeholder(placeholderResId).fitCenter().into(imageView);
        }
    }
}
