package com.jalnotro.helpservice.module_caricature.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Root of the downloaded comics: SDPATH2 + comicId + "/第N话/" holds one image file per page.
     */
    public static final String SDPATH2 = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "helpservice" + File.separator + "comic" + File.separator;

    /**
     * Writes the stream to subDir + fileName, creating dirPath and subDir when needed. The stream
     * is closed afterwards. Answers false, with no file left, when the write fails.
     */
    public static boolean saveImgToSdCard(InputStream inputStream, String dirPath, String subDir, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File sub = new File(subDir);
        if (!sub.exists()) {
            sub.mkdirs();
        }
        FileOutputStream outputStream = null;
        File target = new File(sub, fileName);
        try {
            outputStream = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return false;
        } finally {
            try {
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes a folder with everything in it, or a single file. A missing path is left alone.
     */
    public static void deleteDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteDir(child.getAbsolutePath());
                }
            }
        }
        file.delete();
    }
}
