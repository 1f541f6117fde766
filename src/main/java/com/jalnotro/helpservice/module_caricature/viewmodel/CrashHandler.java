/*
 * init must run once, before any crash. It keeps the application context, used to find the files
 * folder, and remembers the previous default handler. uncaughtException calls that handler after
 * saving the report, so the usual crash handling still follows.
 */
package com.jalnotro.helpservice.module_caricature.viewmodel;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler of the app: writes the crash (time, device, stack trace) to a file in
 * the app's "crash" folder, then hands the exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // Read before it is replaced; otherwise the previous handler would be lost and the chain
        // could not continue.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Saves first, because the handler called next usually ends the process.
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        StringWriter stackTrace = new StringWriter();
        ex.printStackTrace(new PrintWriter(stackTrace));
        // Dashes instead of colons and spaces keep the stamp usable in the file name below.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        String info = "time=" + time + "\nmodel=" + Build.MODEL + "\nsdk=" + Build.VERSION.SDK_INT + "\n" + stackTrace;
        Log.e(TAG, info);
        File dir = new File(mContext.getFilesDir(), "crash");
        // If the folder cannot be made, the report stays only in logcat.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "crash-" + time + ".log"))) {
            writer.write(info);
        } catch (Exception e) {
            Log.e(TAG, "saving the crash report failed", e);
        }
    }
}
