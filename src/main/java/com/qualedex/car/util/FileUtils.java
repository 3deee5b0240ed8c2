package com.qualedex.car.util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * A new file in the cache folder for the camera to write to; the FileProvider serves it.
     */
    public static File createTmpFile(Context context) {
        File dir = new File(context.getCacheDir(), "camera");
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return new File(dir, "IMG_" + name + ".jpg");
    }
}
