/*
 * Plays a chat video message full screen, downloading it first when its local file is absent.
 * onCreate reads the messages and progress from the intent. It then either opens the playback
 * fragment directly or shows the thumbnail and progress view and starts a download, whose success
 * callback hides that view and opens the fragment. A received self-destructing message gets its
 * read time stamped when the download succeeds, which also reveals the countdown view. The
 * activity listens on the event bus from onCreate to onDestroy, so a recall of the shown message
 * closes it.
 */
package com.jalnotro.helpservice.module_chat.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.fragment.MyPlaybackVideoFragment;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongBaseNoActionbarActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.destruct.MessageBufferPool;
import io.rong.imlib.model.Message;
import io.rong.message.DestructionCmdMessage;

import java.io.File;

public class PlayerActivity extends RongBaseNoActionbarActivity {
    private RelativeLayout rlSightDownload;
    private VideoMessage mVideoMessage ;
    private Message mMessage ;
    private int mProgress ;
    private AsyncImageView mThumbImageView;
    private CircleProgressView mSightDownloadProgress;
    private RelativeLayout mSightDownloadFailedReminder;
    private FrameLayout mContainer;
    private TextView mCountDownView;
    /**
     * Distinct from the inherited isFinishing() method: set in onDestroy when the activity is
     * closing for good, and checked by the download success callback so a late result does not
     * update the views.
     */
    private boolean isFinishing = false;
    private static final String TAG = "PlayerActivity";
    /**
     * Passed through to the playback fragment; defaults to true when the intent lacks the extra.
     */
    private boolean fromSightListImageVisible = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);

        // Later steps read both messages without null checks, so callers must supply both extras.
        mVideoMessage = getIntent().getParcelableExtra("videoMessage");
        mMessage = getIntent().getParcelableExtra("Message");
        mProgress = getIntent().getIntExtra("Progress",0);
        fromSightListImageVisible = getIntent().getBooleanExtra("fromSightListImageVisible",true);
        mContainer = (FrameLayout) findViewById(R.id.container);
        rlSightDownload = (RelativeLayout) findViewById(R.id.rl_sight_download);
        mCountDownView = (TextView) findViewById(R.id.rc_count_down);
        if(isSightDownloaded(mVideoMessage)){
            initSightPlayer();
        }else{
            initDownloadView();
            // A nonzero progress from the intent only displays that value; a fresh download starts
            // just when the progress is 0, and no callback here follows the other case.
            if(mProgress == 0){
                downloadSight();
            }
        }
        // Registering after the views are set up means onEventMainThread can already use mMessage;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        handleDestructionSight();
    }
    private void handleDestructionSight(){
        // The countdown shows only for a destruct video whose message already has a read time; a
        // read time of 0 on an unread message keeps it hidden until sendDestructingMsg stamps one.
        if(mVideoMessage.isDestruct() && mMessage.getReadTime()>0)
            mCountDownView.setVisibility(View.VISIBLE);
        else
            mCountDownView.setVisibility(View.GONE);
    }
    private void sendDestructingMsg(Message message){
        // Acts only once per message: it must be a received destruct message with no read time yet
        // and a non-empty UId, since that UId goes into the destruction command.
        if(message.getContent().isDestruct()&&message.getMessageDirection() == Message.MessageDirection.RECEIVE
                &&message.getReadTime()<=0&&!TextUtils.isEmpty(message.getUId())){
            long time = System.currentTimeMillis();
            //update DB and memory
            RongIMClient.getInstance().setMessageReadTime(message.getMessageId(),time,null);

            // Stamping the in-memory copy too makes the read-time check above fail on a repeat
            // call and lets handleDestructionSight show the countdown.
            message.setReadTime(time);
            //get destruction cmd message
            DestructionCmdMessage disnDestructionMessage = new DestructionCmdMessage();
            disnDestructionMessage.addBurnMessageUId(message.getUId());
            // The command naming the burned UId is queued in the buffer pool, addressed to the
            // same conversation, rather than sent directly here.
            MessageBufferPool.getInstance().putMessageInBuffer(Message.obtain(message.getTargetId(),message.getConversationType(),disnDestructionMessage));

            // Other subscribers receive the updated message with its read time.
            EventBus.getDefault().post(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Only a real finish, not for example a configuration-change recreation, sets the flag.
        if(isFinishing()){
            isFinishing = true;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化下载
     */
    private void initDownloadView(){
        rlSightDownload.setVisibility(View.VISIBLE);

        mThumbImageView = (AsyncImageView) findViewById(R.id.rc_sight_thumb);
        // The thumbnail stands in for the video while the download view is up.
        mThumbImageView.setResource(Uri.parse(mVideoMessage.getThumbnailURL()));

        mSightDownloadProgress = (CircleProgressView) findViewById(R.id.rc_sight_download_progress);
        mSightDownloadProgress.setVisibility(View.VISIBLE);
        // Starts the ring at the progress passed in, which is 0 for a fresh download.
        mSightDownloadProgress .setProgress(mProgress, true);

        findViewById(R.id.rc_sight_download_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    public void onEventMainThread(Event.RemoteMessageRecallEvent event) {
        // Recall events for other messages are ignored; a match cancels any running download of
        // this message before closing.
        if (event.getMessageId() == mMessage.getMessageId()) {
            RongIM.getInstance().cancelDownloadMediaMessage(mMessage,null);
            Toast.makeText(this, R.string.rc_sight_message_recalled, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 下载视频
     */
    private void downloadSight(){
        RongIM.getInstance().downloadMediaMessage(mMessage, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                // Results for other UIds are ignored.
                if (message.getUId().equals(mMessage.getUId())) {
                    sendDestructingMsg(message);
                    handleDestructionSight();
                    // Read-time stamping runs even when the activity is already closing; only the
                    // view updates below are skipped.
                    if(isFinishing){
                        return;
                    }

                    rlSightDownload.setVisibility(View.GONE);
                    mThumbImageView.setVisibility(View.GONE);
                    mSightDownloadProgress.setVisibility(View.GONE);

                    // The downloaded message replaces the stored one so initSightPlayer reads the
                    // local path from the finished download rather than from the intent's copy.
                    mVideoMessage = (VideoMessage) message.getContent();
                    mMessage  = message;
                    initSightPlayer();
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                if (message.getUId().equals(mMessage.getUId())) {
                    // The latest value is kept in mProgress, and the ring is made visible again in
                    // case an earlier error hid it.
                    mProgress = i;
                    mSightDownloadProgress.setVisibility(View.VISIBLE);
                    mSightDownloadProgress.setProgress(mProgress, true);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // TextUtils.equals also treats two null UIds as equal.
                if (TextUtils.equals(message.getUId(), mMessage.getUId())) {
                    mSightDownloadProgress.setVisibility(View.GONE);
                    initDownloadFailedReminder();
                }
            }

            @Override
            public void onCanceled(Message message) {

            }

        });
    }

    /**
     * 初始化播放器
     */
    private void initSightPlayer(){
        // Bails out once the activity is finishing, since a download can complete after the user
        // has closed the screen.
        if(isFinishing()){
            return;
        }
        mContainer.setVisibility(View.VISIBLE);
        // The fromList extra defaults to false when absent.
        MyPlaybackVideoFragment fragment = MyPlaybackVideoFragment.newInstance(mVideoMessage.getLocalPath().toString(),mMessage.getTargetId(),mMessage.getConversationType(), getIntent().getBooleanExtra("fromList",false),fromSightListImageVisible);
        // commitAllowingStateLoss lets the transaction go through even when it runs from the
        // download callback after the activity's state was saved.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * 初始化下载提醒
     */
    private void initDownloadFailedReminder(){

        mSightDownloadFailedReminder = (RelativeLayout) findViewById(R.id.rc_sight_download_failed_reminder);
        mSightDownloadFailedReminder.setVisibility(View.VISIBLE);
        mSightDownloadFailedReminder.findViewById(R.id.rc_sight_download_failed_iv_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retry hides the reminder, restarts the count from 0 and downloads again with a
                // fresh callback.
                mSightDownloadFailedReminder.setVisibility(View.GONE);
                mProgress = 0;
                downloadSight();

            }
        });
    }

    /**
     * 判断视频是否已经下载
     */
    private boolean isSightDownloaded(VideoMessage message){

        if(message.getLocalPath() == null || TextUtils.isEmpty(message.getLocalPath().toString())) {

            return false;
        }

        String path = message.getLocalPath().toString();
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }

        File file = new File(path);

        // A path recorded on the message whose file no longer exists counts as not downloaded.
        if (file.exists()) {
            return true;
        } else {

            return false;
        }
    }

}
