/*
 * Shows one saved chat message, either text or voice, on a BaseFragment screen that uses a plain
 * BasePresenter and leaves the BaseView callbacks empty. initUI finds the views and wires the back
 * button. initData uses those views, so it needs initUI to have run first; it reads the type,
 * msgContent, userId and time intent extras. The sender's name and portrait come from the user
 * info cache. The player field is the only playback state: togglePlay creates it, stopPlay
 * releases it, and onPause stops any voice that is running.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * A collected chat text or voice message (opened from the favourites, key 880): the sender, the
 * time it was collected, and the text, or the voice with its length ("date", seconds), played on
 * tap. Extras: type ("text" / "voice"), msgContent (the text, or the voice's address), userId,
 * time.
 */
public class MyVoiceDetailsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> implements BaseView {

    private ImageView ivBack;
    private ImageView imgHead;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvVoice;
    /**
     * Non-null from the moment togglePlay creates a player until stopPlay releases it; togglePlay
     * uses this to choose between starting and stopping.
     */
    private MediaPlayer player;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_voice_details;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void initUI() {
        // getView() returns the inflated root, so initUI must run after the view exists; otherwise
        // the first findViewById throws.
        View root = getView();
        ivBack = (ImageView) root.findViewById(R.id.ivBack);
        imgHead = (ImageView) root.findViewById(R.id.img_head);
        tvName = (TextView) root.findViewById(R.id.tv_name);
        tvTime = (TextView) root.findViewById(R.id.tv_time);
        tvContent = (TextView) root.findViewById(R.id.tv_content);
        tvVoice = (TextView) root.findViewById(R.id.tv_voice);
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        String type = getIntent().getStringExtra("type");
        String msgContent = getIntent().getStringExtra("msgContent");
        String userId = getIntent().getStringExtra("userId");
        String time = getIntent().getStringExtra("time");

        // With no userId the cache is not queried, and the name falls back to the userId itself,
        // which may be null or empty.
        UserInfo userInfo = TextUtils.isEmpty(userId) ? null : RongUserInfoManager.getInstance().getUserInfo(userId);
        tvName.setText(userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : userId);
        if (userInfo != null && userInfo.getPortraitUri() != null) {
            // Glide shows the default drawable while the portrait loads.
            Glide.with(context).load(userInfo.getPortraitUri()).centerCrop().placeholder(R.drawable.touxiang).into(imgHead);
        } else {
            imgHead.setImageResource(R.drawable.touxiang);
        }
        // The raw time extra is passed to TimeUtils; a missing or empty one leaves tvTime showing
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(TimeUtils.getYYYYMMDDHHmm(time));
        }

        if ("voice".equals(type)) {
            tvContent.setVisibility(View.GONE);
            tvVoice.setVisibility(View.VISIBLE);
            // The duration comes from the "date" extra: "7" shows as 7'' and a missing value as
            // 0''.
            String duration = getIntent().getStringExtra("date");
            tvVoice.setText((TextUtils.isEmpty(duration) ? "0" : duration) + "''");
            // For voice, msgContent holds the voice's address, and every tap uses that same
            // captured value.
            tvVoice.setOnClickListener(v -> togglePlay(msgContent));
        } else {
            tvVoice.setVisibility(View.GONE);
            // Any type other than "voice", including a missing one, shows msgContent as plain
            // text.
            tvContent.setText(msgContent);
        }
    }

    /** Plays the voice from its start, or stops it when it is playing. */
    private void togglePlay(String address) {
        // A tap while a player exists stops it instead of restarting, so successive taps alternate
        // between play and stop.
        if (player != null) {
            stopPlay();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastMaster.toast("语音不存在");
            return;
        }
        try {
            player = new MediaPlayer();
            // setDataSource can throw for a bad address; the catch then releases the partly built
            // player, so the next tap starts fresh.
            player.setDataSource(context, Uri.parse(address));
            // On completion the player is released and nulled, so the next tap plays from the
            // start again.
            player.setOnCompletionListener(mp -> stopPlay());
            player.setOnPreparedListener(MediaPlayer::start);
            // Preparation runs asynchronously, and start is called from the prepared callback set
            // above.
            player.prepareAsync();
        } catch (Exception e) {
            stopPlay();
            ToastMaster.toast("语音无法播放");
        }
    }

    private void stopPlay() {
        if (player != null) {
            try {
                // stop can throw IllegalStateException when the player is in a state that does not
                // allow it; ignoring that still lets release and the reset to null run.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops and releases any voice that is playing.
        stopPlay();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
