/*
 * Stand-in for PhotoPicker (donglua, fork) me.iwf.photopicker.utils.ImageCaptureManager, which no
 * registry serves. Builds the camera intent that writes the photo into a new MediaStore image
 * (no FileProvider needed) and, after the capture, gives the photo as a file path. The last photo
 * is kept for the process, so a new manager created after the camera returns still finds it.
 */
package me.iwf.photopicker.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageCaptureManager {

    private static Uri sPhotoUri;
    private static String sPhotoPath;

    private final Context context;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    public Intent dispatchTakePictureIntent() throws IOException {
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        String path = null;
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            path = new File(dir, name).getAbsolutePath();
            values.put(MediaStore.Images.Media.DATA, path);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("cannot create a MediaStore image");
        }
        sPhotoUri = uri;
        sPhotoPath = path;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Asks the media scanner to index the photo so the gallery shows it. */
    public void galleryAddPic() {
        String path = getCurrentPhotoPath();
        if (path != null) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        }
    }

    /**
     * The photo's file path. When the MediaStore gives no readable path (scoped storage), the
     * photo is copied into the app's cache directory once and that copy's path is returned.
     */
    public String getCurrentPhotoPath() {
        if (sPhotoPath != null && new File(sPhotoPath).length() > 0) return sPhotoPath;
        if (sPhotoUri == null) return sPhotoPath;
        String data = queryDataPath(sPhotoUri);
        if (data != null && new File(data).canRead() && new File(data).length() > 0) {
            sPhotoPath = data;
            return sPhotoPath;
        }
        File copy = new File(context.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(sPhotoUri);
            if (in == null) return null;
            out = new FileOutputStream(copy);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            sPhotoPath = copy.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
        return sPhotoPath;
    }

    private String queryDataPath(Uri uri) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception ignored) {
        } finally {
            if (c != null) c.close();
        }
        return null;
    }
}
