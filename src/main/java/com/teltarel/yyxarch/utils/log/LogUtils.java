package com.teltarel.yyxarch.utils.log;

import android.util.Log;

import java.util.List;

/**
 * Logcat output under one tag, optionally with the calling thread's name; nothing is written
 * while debug is off.
 */
public class LogUtils {

    public static final LogUtils INSTANCE = new LogUtils();

    private String tag = "LogUtils";
    private boolean showThreadInfo;
    private boolean debug = true;

    private LogUtils() {
    }

    /**
     * Returns the logger so that its settings can be chained.
     */
    public LogUtils init() {
        return this;
    }

    public LogUtils setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public LogUtils setShowThreadInfo(boolean showThreadInfo) {
        this.showThreadInfo = showThreadInfo;
        return this;
    }

    public LogUtils setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void d(String msg) {
        if (debug) {
            Log.d(tag, format(msg));
        }
    }

    public void w(String msg) {
        if (debug) {
            Log.w(tag, format(msg));
        }
    }

    public void e(String msg) {
        if (debug) {
            Log.e(tag, format(msg));
        }
    }

    /**
     * Logs each element of the list on its own line, with its index.
     */
    public void list(List<?> list) {
        if (!debug) {
            return;
        }
        if (list == null) {
            Log.d(tag, format("list: null"));
            return;
        }
        StringBuilder sb = new StringBuilder("list size ").append(list.size());
        for (int i = 0; i < list.size(); i++) {
            sb.append('\n').append('[').append(i).append("] ").append(list.get(i));
        }
        Log.d(tag, format(sb.toString()));
    }

    private String format(String msg) {
        return showThreadInfo ? "[" + Thread.currentThread().getName() + "] " + msg : String.valueOf(msg);
    }
}
