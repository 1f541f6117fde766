/*
 * Starts the video download once storage permission is granted. It fetches the current item's
 * video path through RetrofitManager and saves it under the item's dynamic id plus .mp4, passing
 * itself so the observer can reach the activity through listener.
 */
package com.jalnotro.helpservice.module_video;

import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.teltarel.yyxarch.http.RetrofitManager;

class SaveVideoPermissionCallback implements MyPermissionsUtils.JoinFunctionObserver {

    SaveVideoPermissionCallback(ShareItemClickListener listener) {
        this.listener = listener;
    }

    final ShareItemClickListener listener;

    @Override
    public void onGranted() {
        RetrofitManager.INSTANCE.downloadFile(listener.activity.data.getVideoPath()).subscribe(new DownloadVideoObserver(this, listener.activity.data.getDymcId() + ".mp4"));
    }
}
