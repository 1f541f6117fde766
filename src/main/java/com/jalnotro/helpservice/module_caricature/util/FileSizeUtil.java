package com.jalnotro.helpservice.module_caricature.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * Size in bytes of a file, or of everything under a folder; 0 when the path does not exist.
     */
    public static long getFileOrFilesSize(String filePath) {
        return getSize(new File(filePath));
    }

    /**
     * Size of a file or folder, formatted for display (for example "1.5MB").
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        return FormetFileSize(getFileOrFilesSize(filePath));
    }

    /**
     * Formats a byte count as B, KB, MB or GB with two decimals.
     */
    public static String FormetFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileSize == 0) {
            return "0B";
        }
        if (fileSize < 1024) {
            return df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            return df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            return df.format((double) fileSize / 1048576) + "MB";
        }
        return df.format((double) fileSize / 1073741824) + "GB";
    }

    /**
     * Free space of the storage that holds the downloads, formatted for display.
     */
    public static String getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return FormetFileSize(stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }
}
