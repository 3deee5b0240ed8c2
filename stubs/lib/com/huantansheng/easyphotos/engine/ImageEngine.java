/*
 * Stand-in for EasyPhotos' image-loading hook (the library is served by no registry reachable
 * here): the album shows its thumbnails through it.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
