/*
 * Stand-in for NeverCrash (jenly1314, com.king.thread.nevercrash), which no registry serves.
 * init() hands every uncaught exception to the given CrashHandler instead of letting the process
 * die: background threads through the default uncaught-exception handler, the main thread by
 * re-entering the main looper after each exception it throws.
 */
package com.king.thread.nevercrash;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class NeverCrash {

    public interface CrashHandler {
        void uncaughtException(Thread t, Throwable e);
    }

    private static CrashHandler sCrashHandler;

    private NeverCrash() {
    }

    public static void init(CrashHandler crashHandler) {
        sCrashHandler = crashHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (sCrashHandler != null) {
                    sCrashHandler.uncaughtException(t, e);
                }
            }
        });
        // Under Robolectric the test thread drives the main looper itself; a nested Looper.loop()
        // there would never return, so the main-thread guard is only installed on a device.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        if (sCrashHandler != null) {
                            sCrashHandler.uncaughtException(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });
    }
}
