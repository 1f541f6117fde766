/*
 * getFileType maps a name's extension to a FileType, FormetFileSize and FormetFileSizeMB turn a
 * byte count into display text, and getRealFilePath resolves a file or content Uri to a filesystem
 * path through the content resolver. isExists and isGif are plain checks on a path string.
 */
package com.jalnotro.helpservice.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * File kinds by extension, file sizes as text, and paths of picked content.
 */
public class FileUtils {

    public enum FileType {
        WORD, EXCEL, PDF, PPT, TXT, PIC, VIDEO, AUDIO, ZIP, OTHER
    }

    private FileUtils() {
    }

    public static boolean isExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * The kind of file from a name, a path or a bare extension such as "pdf".
     */
    public static FileType getFileType(String name) {
        if (TextUtils.isEmpty(name)) {
            return FileType.OTHER;
        }
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot counts, lower-cased in the root locale, so "PHOTO.JPG"
        // gives PIC and "a.tar.gz" gives "gz", which is OTHER. A name with no dot is taken whole
        // as the extension, so "pdf" gives PDF.
        String ext = (dot >= 0 ? name.substring(dot + 1) : name).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "doc":
            case "docx":
                return FileType.WORD;
            case "xls":
            case "xlsx":
                return FileType.EXCEL;
            case "pdf":
                return FileType.PDF;
            case "ppt":
            case "pptx":
                return FileType.PPT;
            case "txt":
                return FileType.TXT;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return FileType.PIC;
            case "mp4":
            case "3gp":
            case "avi":
            case "mkv":
            case "mov":
            case "rmvb":
            case "flv":
            case "wmv":
                return FileType.VIDEO;
            case "mp3":
            case "wav":
            case "aac":
            case "amr":
            case "m4a":
            case "ogg":
            case "flac":
                return FileType.AUDIO;
            case "zip":
            case "rar":
            case "7z":
                return FileType.ZIP;
            default:
                return FileType.OTHER;
        }
    }

    public static boolean isGif(String path) {
        // Only the ending of the path is checked, not the file's contents, and null gives false.
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    /**
     * A size in bytes as B, KB, MB or GB with up to two decimals.
     */
    public static String FormetFileSize(long size) {
        // "#.00" always shows two decimals and drops a leading zero, but the branches below only
        // format values of 1 or more (1024 bytes gives "1.00KB"). The separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero and negative sizes both give "0B".
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // For example, 1536 bytes is 1536 / 1024 = 1.5, shown as "1.50KB".
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        // Everything from 1 GB upward stays in GB, so 2 TB shows as "2048.00GB".
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * A size in bytes in MB with two decimals.
     */
    public static String FormetFileSizeMB(long size) {
        // "0.00" keeps the leading zero and never changes the unit: 524288 bytes gives "0.50MB"
        // and 10 bytes gives "0.00MB".
        return new DecimalFormat("0.00").format(size / (1024.0 * 1024)) + "MB";
    }

    /**
     * The file path of a file: or content: Uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // try-with-resources closes the cursor on every path out, including the return from
            // inside it. A missing DATA column gives index -1, which falls through to null.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        // Other schemes, and content Uris with no row, end here.
        return null;
    }
}
