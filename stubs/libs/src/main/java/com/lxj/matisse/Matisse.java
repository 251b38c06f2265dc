/*
 * Stand-in for Matisse (com.lxj.matisse): picks images or videos through the platform's picker
 * (ACTION_PICK on MediaStore, or ACTION_GET_CONTENT for both kinds) and reads the picked items
 * back from the result Intent. It has no camera or cropper of its own, so jumpCapture opens the
 * picker too and the capture and crop results are always null.
 */
package com.lxj.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lxj.matisse.filter.Filter;
import com.lxj.matisse.listener.OnCheckedListener;
import com.lxj.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The last picker started; its filters and listener apply to the next result read, once. */
    private static Matisse sLast;

    private final Activity mActivity;
    private Set<MimeType> mMimeTypes;
    private CaptureMode mCaptureMode = CaptureMode.Image;
    private int mMaxSelectable = 1;
    private final List<Filter> mFilters = new ArrayList<>();
    private OnSelectedListener mOnSelectedListener;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        mMimeTypes = mimeTypes;
        return this;
    }

    /** Opens the picker directly; there is no camera here. */
    public Matisse jumpCapture() {
        return this;
    }

    public Matisse capture(boolean enable) {
        return this;
    }

    /** Without choose, the capture mode decides which kinds the picker offers. */
    public Matisse capture(boolean enable, CaptureMode captureMode) {
        mCaptureMode = captureMode;
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    /** The platform picker brings its own look. */
    public Matisse theme(int themeId) {
        return this;
    }

    /** There is no cropper here. */
    public Matisse isCrop(boolean crop) {
        return this;
    }

    public Matisse addFilter(Filter filter) {
        mFilters.add(filter);
        return this;
    }

    /** The platform picker always hands back the original. */
    public Matisse originalEnable(boolean enable) {
        return this;
    }

    public Matisse setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
        return this;
    }

    /** There is no "original" switch here, so the listener is never called. */
    public Matisse setOnCheckedListener(OnCheckedListener listener) {
        return this;
    }

    public void forResult(int requestCode) {
        boolean images = mMimeTypes != null ? mMimeTypes.contains(MimeType.IMAGE) : mCaptureMode != CaptureMode.Video;
        boolean videos = mMimeTypes != null ? mMimeTypes.contains(MimeType.VIDEO) : mCaptureMode != CaptureMode.Image;
        Intent intent;
        if (images && videos) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent = new Intent(Intent.ACTION_PICK, videos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        sLast = this;
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picked items that pass the filters, at most maxSelectable of them, or null if there are
     * none. The picker's OnSelectedListener is told of them.
     */
    public static List<Uri> obtainSelectUriResult(Intent data) {
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        Matisse matisse = sLast;
        sLast = null;
        if (matisse == null) {
            return picked.isEmpty() ? null : picked;
        }
        List<Uri> uris = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            String refused = null;
            for (Filter filter : matisse.mFilters) {
                refused = refused != null ? refused : filter.filter(matisse.mActivity, uri);
            }
            if (refused != null) {
                Toast.makeText(matisse.mActivity, refused, Toast.LENGTH_SHORT).show();
            } else if (uris.size() < matisse.mMaxSelectable) {
                uris.add(uri);
                paths.add(path(matisse.mActivity, uri));
            }
        }
        if (uris.isEmpty()) {
            return null;
        }
        if (matisse.mOnSelectedListener != null) {
            matisse.mOnSelectedListener.onSelected(uris, paths);
        }
        return uris;
    }

    /** Always null: there is no cropper here. */
    public static String obtainCropResult(Intent data) {
        return null;
    }

    /** Always null: there is no camera here. */
    public static String obtainCaptureImageResult(Intent data) {
        return null;
    }

    /** Always null: there is no camera here. */
    public static String obtainCaptureVideoResult(Intent data) {
        return null;
    }

    private static String path(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
