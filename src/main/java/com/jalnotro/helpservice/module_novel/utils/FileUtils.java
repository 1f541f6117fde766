package com.jalnotro.helpservice.module_novel.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * Returns the folder at the path, creating it (and its parents) when it does not exist yet.
     */
    public static File getFolder(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing path is left alone.
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File subFile : files) {
                    deleteFile(subFile.getAbsolutePath());
                }
            }
        }
        file.delete();
    }

    /**
     * Formats a byte count for display, for example 0B, 512B, 1.5KB, 2.25MB or 1.02GB.
     */
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Total size in bytes of a file, or of all files under a folder.
     */
    public static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File subFile : files) {
                size += getDirSize(subFile);
            }
        }
        return size;
    }
}
