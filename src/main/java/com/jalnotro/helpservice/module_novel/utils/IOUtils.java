package com.jalnotro.helpservice.module_novel.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * Closes a stream, reader or writer if there is one; a failure to close is only logged.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
