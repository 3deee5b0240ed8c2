/*
 * Loads an image URL into an ImageView with Glide, caching both the source and the resized image
 * on disk.
 */
package com.qualedex.car.tool.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class GlideLoaderUtil {

    /**
     * placeholder -1 means none. A late call for a closed screen does nothing.
     */
    public static void loadNormalImage(Context context, String url, int placeholder, ImageView imageView) {
        // Glide.with throws for a destroyed Activity, which is why this check comes before any
        // Glide call.
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(context).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
        if (placeholder != -1) {
            // The same drawable stands for both the loading and the failed state.
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        builder.into(imageView);
    }
}
