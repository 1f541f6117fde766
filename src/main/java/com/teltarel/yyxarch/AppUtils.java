package com.teltarel.yyxarch;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Holds the application the library works for (toasts, screen sizes, caches) and tells whether
 * it is a debug build.
 */
public class AppUtils {

    public static final AppUtils INSTANCE = new AppUtils();

    private Application app;

    private AppUtils() {
    }

    public void init(Context context) {
        app = (Application) context.getApplicationContext();
    }

    /**
     * The application given to init; before init, the process's current application.
     */
    public Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // no application yet
            }
        }
        return app;
    }

    /**
     * True when the application is built debuggable.
     */
    public boolean isDebug() {
        Application application = getApp();
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
