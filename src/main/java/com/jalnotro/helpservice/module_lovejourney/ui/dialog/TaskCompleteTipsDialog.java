/*
 * Shows a challenge-task completion popup whose picture depends on the ChallengeTaskType given. By
 * default the confirm button just closes it. The "more" button opens LJHomeActivity with the
 * "toChallenge" flag set and closes it. For ALL, the "more" button is hidden. setOnConfirmListener
 * lets a caller replace the confirm behaviour after construction.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.ChallengeTaskType;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;

/**
 * 任务完成弹窗
 */
public class TaskCompleteTipsDialog extends Dialog {

    private static final String TAG = TaskCompleteTipsDialog.class.getSimpleName();

    private ImageView ivBackground;
    private LinearLayout layoutConfirm,layoutBottom,layoutMore;

    private String taskType = "1";

    private Context context;

    /**
     * taskType must not be null, because initView switches on it and a switch on a null enum
     * throws a NullPointerException.
     */
    public TaskCompleteTipsDialog(Context context, ChallengeTaskType taskType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lj_task_complete_tips, null);
        setContentView(view);

        initView(view,taskType);
        setCanceledOnTouchOutside(true);
    }

    private void initView(View view,ChallengeTaskType taskType){
        ivBackground = view.findViewById(R.id.iv_dialog_lj_challenge_task);
        layoutConfirm = view.findViewById(R.id.ll_dialog_lj_challenge_task_confirm);
        layoutBottom = view.findViewById(R.id.ll_dialog_lj_challenge_task_bottom);
        layoutMore = view.findViewById(R.id.ll_dialog_lj_challenge_task_more);

        // Any constant not listed here keeps the layout's default image and leaves the "more"
        // button visible.
        switch (taskType){
            case SAY_HELLO:
                ivBackground.setImageResource(R.drawable.lj_challenge_say_hello);
                break;
            case DYNAMIC_PUBLISH:
                ivBackground.setImageResource(R.drawable.lj_challenge_dynamic_publish);
                break;
            case DYNAMIC_COMMENT:
                ivBackground.setImageResource(R.drawable.lj_challenge_dynamic_comment);
                break;
            case VIDEO_LIKE:
                ivBackground.setImageResource(R.drawable.lj_challenge_video_bg);
                break;
            case DYNAMIC_LIKE:
                ivBackground.setImageResource(R.drawable.lj_challenge_dynamic_like);
                break;
            case ALL:
                ivBackground.setImageResource(R.drawable.lj_challenge_task_complete);
                layoutMore.setVisibility(View.GONE);
                break;
        }

        setListener();
    }

    /**
     * Installs the default handlers. Confirm only closes the dialog; "more" opens the home screen
     * on its challenge list.
     */
    private void setListener(){
        layoutConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去挑战列表
                Intent intent = new Intent(context, LJHomeActivity.class);
                intent.putExtra("toChallenge",true);
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * Callback run when the confirm button is tapped, in place of the default dismiss.
     */
    public interface OnConfirmListener{
        void onClick();
    }

    /**
     * This replaces the dismissing listener set in setListener, so the dialog no longer closes on
     * confirm unless the callback dismisses it. onConfirmListener must not be null.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener){
        layoutConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmListener.onClick();
            }
        });
    }
}
