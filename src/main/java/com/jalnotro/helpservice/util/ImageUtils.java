package com.jalnotro.helpservice.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pictures: download, compose, draw text, compress and save.
 */
public class ImageUtils {

    private static final int MAX_1M = 1024 * 1024;

    private ImageUtils() {
    }

    /**
     * The picture at url, or null when it can't be loaded. Call off the main thread.
     */
    public static Bitmap GetImageInputStream(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A copy of background with foreground drawn on it, its top-left corner at (left, top).
     */
    public static Bitmap overlayImage(Bitmap background, Bitmap foreground, int left, int top) {
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, left, top, null);
        return result;
    }

    /**
     * A transparent picture width by height with text centred on it in dark grey.
     */
    public static Bitmap createTextBitmap(String text, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(height * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, paint);
        return bitmap;
    }

    /**
     * Saves bitmap in dir as name (the current time when null), PNG when png is true, else JPEG;
     * returns the file's path, or null when it could not be written.
     */
    public static String savaImage(Bitmap bitmap, String dir, String name, boolean png) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String fileName = (name == null ? String.valueOf(System.currentTimeMillis()) : name) + (png ? ".png" : ".jpg");
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * file re-encoded as JPEG at quality (0-100) into the app's cache directory; file itself
     * when it can't be decoded.
     */
    public static File compressImage(File file, int quality, Context context) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        return write(context, bytes.toByteArray(), file);
    }

    /**
     * file re-encoded as JPEG, starting at quality and lowering it until under 1 MB.
     */
    public static File compressImageHight1M(File file, int quality, Context context) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int q = Math.max(10, Math.min(quality, 100));
        bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        while (bytes.size() > MAX_1M && q > 10) {
            q -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        }
        return write(context, bytes.toByteArray(), file);
    }

    private static File write(Context context, byte[] data, File original) {
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + original.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(data);
            return out;
        } catch (IOException e) {
            return original;
        }
    }
}
