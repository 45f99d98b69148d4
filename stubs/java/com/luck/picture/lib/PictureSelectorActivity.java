/*
 * Stand-in for the picking screens of PictureSelector (com.luck.picture.lib; the served 2.7 build
 * is androidx-based). A screen without a view of its own: it opens the system picker
 * (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE), copies what comes back into the picture
 * cache (PictureFileUtils) and returns the list as LocalMedia to the activity that called
 * PictureSelectionModel.forResult. Pictures are not cropped: with enableCrop the copy is also
 * given as the crop path. Needs an <activity> entry in the app's manifest.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    private static final String TAG = "PictureSelector";

    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_MAX_SELECT_NUM = "picture_max_select_num";
    static final String EXTRA_SINGLE = "picture_single";
    static final String EXTRA_CROP = "picture_crop";
    static final String EXTRA_SELECTION = "picture_selection";
    static final String EXTRA_RESULT = "picture_result";

    private static final String STATE_CAMERA_FILE = "picture_camera_file";
    private static final int REQUEST_SYSTEM = 1;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 系统相册/相机已打开，等待结果
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        if (getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1) < 1) {
            // 已选满，没有可选的名额
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = getIntent().getBooleanExtra(EXTRA_CAMERA, false) ? cameraIntent() : galleryIntent();
        try {
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no picker or camera", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofAll()) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "audio/*"});
        } else {
            intent.setType("image/*");
        }
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        if (!single && getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1) > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private Intent cameraIntent() {
        cameraFile = new File(PictureFileUtils.getPictureCacheDir(this), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile(this, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = getIntent();
        boolean single = intent.getBooleanExtra(EXTRA_SINGLE, false);
        int max = Math.max(1, intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 1));
        boolean crop = intent.getBooleanExtra(EXTRA_CROP, false);

        ArrayList<LocalMedia> result = new ArrayList<>();
        Serializable selection = intent.getSerializableExtra(EXTRA_SELECTION);
        if (!single && selection instanceof List) {
            for (Object media : (List<?>) selection) {
                if (media instanceof LocalMedia && result.size() < max) {
                    result.add((LocalMedia) media);
                }
            }
        }
        for (File file : pickedFiles(data)) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            if (crop) {
                media.setCutPath(file.getAbsolutePath());
            }
            result.add(media);
        }
        Intent out = new Intent();
        out.putExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, out);
        finish();
    }

    /** 把系统返回的图片复制进图片缓存目录 */
    private List<File> pickedFiles(Intent data) {
        List<File> files = new ArrayList<>();
        if (cameraFile != null) {
            if (cameraFile.length() > 0) {
                files.add(cameraFile);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // 相机未写入文件，只给了缩略图
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(cameraFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    files.add(cameraFile);
                } catch (IOException e) {
                    Log.w(TAG, "camera thumbnail not saved", e);
                }
            }
            return files;
        }
        if (data == null) {
            return files;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = PictureFileUtils.getPictureCacheDir(this);
        for (int i = 0; i < uris.size(); i++) {
            // Every copy gets a .jpg name, whatever kind of file the picker returned, and its
            // LocalMedia carries only that path. With ofAll, a picked video or audio file
            // therefore reaches the app as a .jpg path, whereas the library's LocalMedia also
            // records the media's type and duration.
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
            if (copy(uris.get(i), file)) {
                files.add(file);
            }
        }
        return files;
    }

    private boolean copy(Uri uri, File target) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "picture not copied: " + uri, e);
            target.delete();
            return false;
        }
    }

    /** 文件的 Uri：应用声明了 FileProvider 时用它，否则用 file:// */
    static Uri uriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
                if (info.providers != null) {
                    for (ProviderInfo provider : info.providers) {
                        if (FileProvider.class.getName().equals(provider.name)) {
                            return FileProvider.getUriForFile(context, provider.authority, file);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                Log.w(TAG, "no FileProvider for " + file, e);
            }
        }
        return Uri.fromFile(file);
    }
}
