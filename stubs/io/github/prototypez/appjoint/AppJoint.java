// Stand-in for AppJoint (io.github.prototypez:app-joint-core). The real library is filled in by its
// Gradle plugin, which finds the @ModuleSpec Applications and @ServiceProvider classes and weaves
// the calls to them into AppJoint. Here that is done explicitly: the classes are named in the two
// lists below and loaded by reflection, so this file has no compile-time tie to the app.
package io.github.prototypez.appjoint;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppJoint {
    private static final String TAG = "AppJoint";

    /** The @ModuleSpec Applications, in the order their lifecycle calls are made. */
    private static final String[] MODULE_APPLICATIONS = {
            "com.jalnotro.helpservice.module_video.VideoAppImpl",
    };

    /** Service interface -> its @ServiceProvider implementation. */
    private static final String[][] SERVICE_PROVIDERS = {
            {"com.dortevia.module_base.AppService", "com.jalnotro.helpservice.impl.AppServiceImpl"},
    };

    private static final AppJoint INSTANCE = new AppJoint();

    private List<Application> moduleApplications;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private AppJoint() {
    }

    public static AppJoint get() {
        return INSTANCE;
    }

    /** The provider of the given service interface, made once and then shared; null if none is listed. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T service(Class<T> serviceClass) {
        Object service = INSTANCE.services.get(serviceClass);
        if (service == null) {
            for (String[] entry : SERVICE_PROVIDERS) {
                if (entry[0].equals(serviceClass.getName())) {
                    try {
                        service = Class.forName(entry[1]).getDeclaredConstructor().newInstance();
                        INSTANCE.services.put(serviceClass, service);
                    } catch (Exception | LinkageError e) {
                        Log.e(TAG, "cannot create " + entry[1], e);
                    }
                    break;
                }
            }
        }
        return (T) service;
    }

    private synchronized List<Application> modules() {
        if (moduleApplications == null) {
            moduleApplications = new ArrayList<>();
            for (String name : MODULE_APPLICATIONS) {
                try {
                    moduleApplications.add((Application) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (Exception | LinkageError e) {
                    Log.e(TAG, "cannot create module application " + name, e);
                }
            }
        }
        return moduleApplications;
    }

    public void attachBaseContext(Context base) {
        synchronized (this) {
            moduleApplications = null; // a new process Application (each Robolectric test) gets new module ones
        }
        try {
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            for (Application app : modules()) {
                attach.invoke(app, base);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot attach module applications", e);
        }
    }

    public void onCreate() {
        for (Application app : modules()) {
            app.onCreate();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (Application app : modules()) {
            app.onConfigurationChanged(newConfig);
        }
    }

    public void onLowMemory() {
        for (Application app : modules()) {
            app.onLowMemory();
        }
    }

    public void onTerminate() {
        for (Application app : modules()) {
            app.onTerminate();
        }
    }

    public void onTrimMemory(int level) {
        for (Application app : modules()) {
            app.onTrimMemory(level);
        }
    }
}
