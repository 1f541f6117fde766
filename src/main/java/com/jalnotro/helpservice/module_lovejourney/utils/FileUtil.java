package com.jalnotro.helpservice.module_lovejourney.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the love journey: image files as Base64 for the H5 pages, and file copies.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The bytes of the file at path as Base64 without line breaks, or null when it can't be read.
     */
    public static String imageToBase64(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtil.e("FileUtil", "imageToBase64: " + e.getMessage());
            return null;
        }
    }

    /**
     * Copies src to dest, replacing dest.
     */
    public static void copyFile(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }
}
