/*
 * Replaces the user's avatar with a photo from the camera or a picked image. A click first creates
 * mTempFile, which is shared by the whole flow. The camera writes its picture into that file
 * through a FileProvider URI; the album returns a content URI instead. onActivityResult decodes
 * the image, center-crops and resizes it, and writes it back into mTempFile as JPEG. It then shows
 * the result and sends the file to the presenter as a multipart part. Camera access is asked for
 * through EasyPermissions, which calls gotoCamera again once the permission is granted.
 */
package com.qualedex.car.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.UploadHeadImgContract;
import com.qualedex.car.presenter.UploadHeadImgPresenter;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.FileUtils;
import com.qualedex.car.util.PhotoBitmapUtils;
import com.qualedex.car.util.RequestUtils;
import com.qualedex.car.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 修改头像：拍照或从相册选图后上传
 */
public class UploadHeadImgActivity extends BaseTitleActivity<UploadHeadImgPresenter> implements UploadHeadImgContract.View {
    /**
     * Intent extra key for the current avatar URL, which is shown until a new image is chosen.
     */
    private static final String INTENT_AVATAR = "avatar";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private ImageView mIvHead;
    /**
     * Set on every click. It is the camera's output file and later the processed image that gets
     * uploaded.
     */
    private File mTempFile;

    public static void start(Activity activity, String avatarUrl) {
        Intent intent = new Intent(activity, UploadHeadImgActivity.class);
        intent.putExtra(INTENT_AVATAR, avatarUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_head_img;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("修改头像");
    }

    @Override
    public void initData() {
        mIvHead = findViewById(R.id.iv_head);
        // icon_head is the placeholder used while the current avatar loads.
        GlideLoaderUtil.loadNormalImage(this, StringUtils.getUrl(getIntent().getStringExtra(INTENT_AVATAR)), R.mipmap.icon_head, mIvHead);
        findViewById(R.id.tv_camera).setOnClickListener(mClickListener);
        findViewById(R.id.tv_album).setOnClickListener(mClickListener);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Created before the branch because both paths need it: the camera writes into it, and the
        // album result is re-encoded into it.
        mTempFile = FileUtils.createTmpFile(this);
        if (v.getId() == R.id.tv_camera) {
            gotoCamera();
        } else if (v.getId() == R.id.tv_album) {
            // Lets the user pick any image provider. The chosen image comes back as a URI in
            // data.getData().
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM);
        }
    }

    /**
     * Asks for the camera first; EasyPermissions calls this again once it is granted.
     */
    @AfterPermissionGranted(REQUEST_CAMERA)
    private void gotoCamera() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, getString(R.string.need_permission), REQUEST_CAMERA, Manifest.permission.CAMERA);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app write into the FileProvider URI, which it could not do without this
        // grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The authority string must match the provider declared for the app, or getUriForFile
        // throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.qualedex.car.fileprovider", mTempFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls the @AfterPermissionGranted
        // method if the camera was granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture ends quietly with no message.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            Bitmap bitmap;
            // Only an album result with a URI is read as a stream. Any other case reads mTempFile,
            // the camera's output.
            if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
                // try-with-resources closes the stream. A failure to open it surfaces as an
                // IOException caught below.
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(mTempFile.getAbsolutePath());
            }
            // decodeStream and decodeFile return null for data they cannot read as an image.
            if (bitmap == null) {
                ToastUtil.showToast("图片读取失败");
                return;
            }
            // Crops first, then resizes the cropped result, with 400 as the size argument.
            bitmap = PhotoBitmapUtils.getResizedBitmap(PhotoBitmapUtils.getCenterCroppedBitmap(bitmap), 400);
            // Overwrites mTempFile, so the upload is the processed image and not the original
            // capture.
            try (FileOutputStream out = new FileOutputStream(mTempFile)) {
                // JPEG at quality 90 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            mIvHead.setImageBitmap(bitmap);
            HashMap<String, RequestBody> params = new HashMap<>();
            // The part key is built from the field name "avatar" and the temp file's name.
            params.put(RequestUtils.INSTANCE.parseMapKey("avatar", mTempFile.getName()), RequestUtils.INSTANCE.getFileRequestBody(mTempFile));
            mPresenter.updatehead(this, params);
        } catch (IOException e) {
            ToastUtil.showToast("图片读取失败");
        }
    }

    @Override
    public void updateheadSuccess(BaseResponse response) {
        ToastUtil.showToast("头像修改成功");
        // Closes only on success. On failure the chosen image stays shown.
        finish();
    }

    @Override
    public void updateheadFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setPresenter() {
        mPresenter = new UploadHeadImgPresenter();
    }
}
