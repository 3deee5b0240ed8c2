/*
 * Shows one image full screen. showDetailPhoto inflates a layout and loads the path, turned into a
 * URL by StringUtils.getUrl, into a ZoomImageView through GlideLoaderUtil with the launcher icon
 * resource. The dialog closes when the back icon is tapped. Each call builds a new Dialog, so
 * repeated calls open separate dialogs.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qualedex.car.R;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.ui.widget.ZoomImageView;
import com.qualedex.car.util.StringUtils;

public class ShowBigPhoto {
    private Context context;
    private String path;

    public ShowBigPhoto(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public void showDetailPhoto() {
        final View viewInfo = LayoutInflater.from(context).inflate(R.layout.dialog_show_image, null);
        // A full-screen black theme without a title bar, so the inflated layout covers the whole
        // screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView backIv = viewInfo.findViewById(R.id.back_iv);
        ZoomImageView showImgIv = viewInfo.findViewById(R.id.show_img_iv);
        GlideLoaderUtil.loadNormalImage(context, StringUtils.getUrl(path), R.mipmap.ic_launcher_round, showImgIv);
        dialog.setContentView(viewInfo);
        dialog.show();
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates a ZoomImageView with match-parent size and starts loading the same path into it,
     * without adding it to any parent.
     */
    private ZoomImageView getView() {
        ZoomImageView imageView = new ZoomImageView(context);
        imageView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        GlideLoaderUtil.loadNormalImage(context, StringUtils.getUrl(path), R.mipmap.ic_launcher_round, imageView);
        return imageView;
    }

}
