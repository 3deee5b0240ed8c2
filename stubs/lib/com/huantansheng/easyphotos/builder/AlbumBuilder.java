/*
 * Stand-in for EasyPhotos' AlbumBuilder (the library is served by no registry reachable here).
 * start() opens Android's picture picker from a headless fragment, copies each picked picture
 * into the app's cache and hands the photos back, up to the count set.
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {
    private static final String TAG = "easyphotos_album";
    private final FragmentActivity mActivity;
    private int mCount = 1;

    public AlbumBuilder(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * The authority is ignored here, while the library uses it to share camera shots through a
     * FileProvider.
     */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    /**
     * Photos passed here are not marked as already chosen in this stub; the library preselects
     * them in its album.
     */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        return this;
    }

    public void start(SelectCallback callback) {
        AlbumFragment fragment = new AlbumFragment();
        fragment.mCallback = callback;
        fragment.mCount = mCount;
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mCount > 1);
        fragment.startActivityForResult(intent, 1);
    }

    public static class AlbumFragment extends Fragment {
        SelectCallback mCallback;
        int mCount;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mCallback == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                mCallback.onCancel();
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris.subList(0, Math.min(mCount, uris.size()))) {
                try {
                    photos.add(copy(uri));
                } catch (IOException e) {
                    // An unreadable picture is left out.
                }
            }
            // isOriginal is always false here; the library passes whether the user ticked its
            // original-picture option.
            mCallback.onResult(photos, false);
        }

        private Photo copy(Uri uri) throws IOException {
            String name = null;
            try (Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
            File dir = new File(requireContext().getCacheDir(), "album");
            dir.mkdirs();
            File file = new File(dir, name);
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot read " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return new Photo(name, file.getAbsolutePath(), uri);
        }
    }
}
