package com.qualedex.car.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片缩放、裁剪与 Base64 编码
 */
public class PhotoBitmapUtils {
    private static final int BASE64_MAX_SIDE = 1600;

    /**
     * The picture scaled down so its longer side is at most maxSize; a smaller one is kept.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxSize && height <= maxSize) {
            return bitmap;
        }
        float ratio = (float) width / height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.round(maxSize / ratio);
        } else {
            height = maxSize;
            width = Math.round(maxSize * ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }

    /**
     * The largest centred square of the picture.
     */
    public static Bitmap getCenterCroppedBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }

    /**
     * The picture as JPEG in Base64, scaled down first so the request stays small; null when it
     * can't be read.
     */
    public static String getBase64(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            getResizedBitmap(bitmap, BASE64_MAX_SIDE).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
