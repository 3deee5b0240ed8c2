/*
 * Supplies the photo picker library's image engine. It loads each picture into the given view with
 * Glide, through one shared instance that is created on first use.
 */
package com.qualedex.car.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * 相册用 Glide 加载图片
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine sInstance;

    /**
     * Creates the instance on the first call, with no locking.
     */
    public static GlideEngine getInstance() {
        if (sInstance == null) {
            sInstance = new GlideEngine();
        }
        return sInstance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
