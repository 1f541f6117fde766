/*
 * Handles taps in the player screen's share sheet. Every top-row tap, and bottom-row taps at
 * positions 0 to 2, request a share record for the current item. They also store the tapped row
 * and position in the activity, and the activity's share observer later picks the target from
 * those fields. Bottom position 3 asks whether to save the video instead. On confirmation it
 * requests storage permission with a SaveVideoPermissionCallback, which starts the download.
 */
package com.jalnotro.helpservice.module_video;

import android.arch.lifecycle.ViewModelProviders;

import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;

class ShareItemClickListener implements ShareBottomDialogFragment.onItemOnClickListener {
    final VideoPlayerListActivity activity;

    ShareItemClickListener(VideoPlayerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopItem(String key, int position) {
        // The response observer reads mSharePosition and isShareTopItem, so both must be set
        // before the share response arrives. The activity's view model is the one its
        // ViewModelProvider keeps for it.
        ViewModelProviders.of(activity).get(VideoViewModel.class).reqDymcShare(activity.data.getDymcId());
        activity.mSharePosition = position;
        activity.isShareTopItem = true;
    }

    @Override
    public void onBottomItem(String key, int position) {
        // A position outside 0 to 3 is ignored.
        switch (position) {
            case 0:
            case 1:
            case 2:
                ViewModelProviders.of(activity).get(VideoViewModel.class).reqDymcShare(activity.data.getDymcId());
                activity.mSharePosition = position;
                // With isShareTopItem false, the activity maps positions 0, 1 and 2 to QQ, QZone
                // and Sina Weibo.
                activity.isShareTopItem = false;
                break;
            case 3:
                VideoNoticeDialog dialog = new VideoNoticeDialog();
                dialog
                        .setContext("是否保存视频?")
                        .setOnItemClickListener(isComplete -> {
                            if (isComplete) {
                                // The download starts only from the callback's onGranted; this
                                // lambda only asks for permission.
                                MyPermissionsUtils.requestPermissions(activity, MyPermissionsUtils.storagePermission, null, new SaveVideoPermissionCallback(this));
                            }
                        });
                dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                break;
            default:
        }
    }

}
