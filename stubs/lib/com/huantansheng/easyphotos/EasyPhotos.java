/*
 * Stand-in for EasyPhotos (the library is served by no registry reachable here): the album is
 * Android's own picture picker; see AlbumBuilder.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder((FragmentActivity) activity);
    }
}
