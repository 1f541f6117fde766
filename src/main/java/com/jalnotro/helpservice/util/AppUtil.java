package com.jalnotro.helpservice.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Where an app stands among the running tasks.
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * 1 when packageName's task is in front, 2 when it runs in the background, 0 when it has no
     * task.
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(20);
        if (tasks == null) {
            return 0;
        }
        for (int i = 0; i < tasks.size(); i++) {
            ActivityManager.RunningTaskInfo task = tasks.get(i);
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return i == 0 ? 1 : 2;
            }
        }
        return 0;
    }
}
