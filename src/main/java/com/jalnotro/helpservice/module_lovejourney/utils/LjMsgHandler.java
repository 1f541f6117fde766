package com.jalnotro.helpservice.module_lovejourney.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalnotro.helpservice.db.bean.LjJpushUnhandledMsg;
import com.jalnotro.helpservice.module_lovejourney.ChallengeTaskType;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.ReceiveAwakeDialog;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TaskCompleteTipsDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Love journey pushes (the push's inner extras JSON): an alarm (alarmType) shows the wake-up
 * popup, a finished challenge task (taskType) the task popup, over the screen in front. A push that
 * arrives while no screen can show it is stored and shown later.
 */
public class LjMsgHandler {

    private static final String TAG = "LjMsgHandler";

    private Context context;

    public LjMsgHandler() {
    }

    public LjMsgHandler(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Keeps the push until a screen can show it.
     */
    public void saveMsg(String data) {
        new LjJpushUnhandledMsg(data).save();
    }

    /**
     * Shows the popup of the push over the current screen. Nothing is shown without a live screen
     * or for a push of another kind.
     */
    public void showLJDialog(String data) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (!TextUtils.isEmpty(object.optString("alarmType"))) {
                new ReceiveAwakeDialog(context, data).show();
            } else if (!TextUtils.isEmpty(object.optString("taskType"))) {
                ChallengeTaskType taskType = ChallengeTaskType.fromType(object.optString("taskType"));
                if (taskType != null) {
                    new TaskCompleteTipsDialog(context, taskType).show();
                }
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "push data is not json: " + e.getMessage());
        }
    }
}
