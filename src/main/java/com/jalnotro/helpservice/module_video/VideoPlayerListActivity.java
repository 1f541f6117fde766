/*
 * Shows short videos as a vertical pager with one video per screen. A single CacheIjkVideoView
 * plays the current video and is moved into whichever page is selected. The list comes from the
 * intent, from a detail request when a dymcId is passed, or from sticky LiveEventBus events. The
 * page listener calls startPlay, which also binds that page's like, comment, share, collection and
 * gift controls, while view-model observers update the current item's counters and run shares.
 * Network state from App and DataSynEvent decides whether playback starts or pauses behind a
 * prompt, and back returns the list and index through UPDATE_INTENT.
 */
package com.jalnotro.helpservice.module_video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dueeeke.videoplayer.player.BaseIjkVideoView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.VideoPlayerListAdapter;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.module_video.utils.NoFastClickUtils;
import com.jalnotro.helpservice.module_video.view.CustomProgressDialog;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.module_video.view.dialog.VideoGiftDialogFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoMsgBottomDialogFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.module_video.viewmodel.VideoMsgLiveData;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;
import com.jalnotro.helpservice.module_video.widget.OnViewPagerListener;
import com.jalnotro.helpservice.module_video.widget.PagerLayoutManager;
import com.jalnotro.helpservice.module_video.widget.TikTokController;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放界面，采用 RecyclerView 实现
 */
public class VideoPlayerListActivity extends BaseMvvmActivity<VideoViewModel> {

    /**
     * Refreshed from App in onResume and changed by DataSynEvent. It is also set true once mobile
     * playback is allowed, so it then means playback may go ahead rather than strictly that wifi
     * is on.
     */
    private boolean isWifi = true;
    /**
     * When false, onVideoStart pauses playback and shows the no-network prompt.
     */
    private boolean isNetWork = true;

    /**
     * 数据源
     */
    private List<VideoListBean.RowsBean> datas = new ArrayList<>();
    private VideoPlayerListAdapter mVideoAdapter;// 适配器
    /**
     * The item of the page last bound by startPlay. It is the adapter's own object, so the
     * counters the observers change here also show in the list that initCancel returns.
     */
    VideoListBean.RowsBean data;
    private TextView tvLike;
    private TextView tvMsg;
    private TextView tvShare;
    private TextView tvCollection;
    private TextView tvGift;
    // 播放相关的
    private int mCurrentPosition;
    private RecyclerView mRecyclerView;
    /**
     * One player serves the whole screen; startPlay moves it into each new page's container.
     */
    private CacheIjkVideoView mPlayerView;
    private TikTokController mTikTokController;
    private ImageView mCover;
    /**
     * Assigned in startPlay and null until the first page is bound.
     */
    private ImageButton mPausePlayImage;
    // PagerLayoutManager
    private PagerLayoutManager layoutManager;
    private String dymcId;
    private VideoMsgLiveData videoMsgLiveData;
    private boolean openMsg;
    /**
     * Each guard keeps one instance of its prompt open at a time and is cleared when a button of
     * that prompt is pressed.
     */
    private boolean isShowWifiDialog;
    private boolean isShowNetworkDialog;
    /**
     * Persistent store for the SW_4G choice made in the mobile-data prompt.
     */
    private MMKV kv = MMKV.defaultMMKV();


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_video_player_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is added, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // Receives DataSynEvent network updates until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        videoMsgLiveData=VideoMsgLiveData.getInstance();

        // With a dymcId the screen waits for the detail response and shows that single item.
        // Without one, it takes the list and start index from the intent.
        dymcId = getIntent().getStringExtra("dymcId");
        openMsg = getIntent().getBooleanExtra("openMsg", false);
        if (dymcId == null) {
            datas = (List<VideoListBean.RowsBean>) getIntent().getSerializableExtra("data");
            mCurrentPosition = getIntent().getIntExtra("index", 0);
        } else {
            mViewModel.reqVideoDeail(dymcId);
        }
        // The order matters: initPlayView creates mTikTokController, which initView configures,
        // and initView creates layoutManager, which initLayoutManager configures.
        initPlayView();
        initView();
        initLiveData();
        initLayoutManager();
    }

    private void initView() {

        ImageView ivBack=findViewById(R.id.ivBack);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mLiveShowGiftView=findViewById(R.id.mLiveShowGiftView);
        ivBack.setOnClickListener(v -> initCancel());
        mProcessingDialog = new CustomProgressDialog(this);
        mProcessingDialog.setOnCancelListener(dialog -> {

        });

        int width;
        int height;
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        // getRealMetrics, added in API 17, includes the system bars; older versions fall back to
        // getMetrics.
        if (Build.VERSION.SDK_INT < 17) {
            display.getMetrics(dm);
        } else {
            display.getRealMetrics(dm);
        }
        width = dm.widthPixels;
        height = dm.heightPixels;
        mVideoAdapter = new VideoPlayerListAdapter(width, height);
        layoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setNewData(datas);
        // Moves the pager to the start index before the layout manager reports its first page,
        // which onInitComplete then plays.
        mRecyclerView.scrollToPosition(mCurrentPosition);
        mTikTokController.setOnItemClickListener(new TikTokController.OnItemClickListener() {
            @Override
            public void onPlayState(int state) {

                switch (state) {
                    case BaseIjkVideoView.STATE_PLAYING:
                        // A view-count request goes out each time playback reaches the playing
                        // state, including after a resume.
                        mViewModel.reqDymcViewNum(data.getDymcId());
                        mCover.setVisibility(View.GONE);
                        mPausePlayImage.setVisibility(View.GONE);
                        break;
                    case BaseIjkVideoView.STATE_IDLE:
                        mCover.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDoubleItem() {
                // A double tap only likes and never unlikes. A selected heart stops it, and
                // NoFastClickUtils drops a repeat tap that comes too soon.
                if (!isLogin()) return;
                if (tvLike.isSelected()) return;
                if (!NoFastClickUtils.isFastClick()) {
                    mViewModel.reqLike(data.getDymcId(), false);
                }
            }

            @Override
            public void onItem(boolean isPlay) {
                // isPlay is the current state, so a tap toggles between playing and paused.
                if (isPlay) {
                    onVideoPause();
                } else {
                    onVideoStart();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mViewModel.getVideoDeail().observeForever(response -> {
            if (response != null) {
                // The detail response replaces the whole list with its single item.
                datas.clear();
                datas.add(response.getData());
                mVideoAdapter.setNewData(datas);
            }
        });


        mViewModel.getLike().observeForever(response -> {
            if (response != null) {
                // Only code "0" changes the item, but the server message is shown in both cases.
                if ("0".equals(response.getCode())) {
                    tvLike.setSelected(true);
                    // The count is changed by one locally instead of being reloaded; status "1"
                    // marks liked and "2" unliked, the same values used for collection.
                    data.setLikeNum(data.getLikeNum() + 1);
                    data.setLikeStatus("1");
                }
                ToastMaker.showCenter(this, response.getMsg());

            }
        });


        mViewModel.getUnLike().observeForever(response -> {
            if (response != null) {
                if ("0".equals(response.getCode())) {
                    tvLike.setSelected(false);
                    data.setLikeNum(data.getLikeNum() - 1);
                    data.setLikeStatus("2");
                }
                ToastMaker.showCenter(this, response.getMsg());
            }
        });
        mViewModel.getCollection().observeForever(response -> {
            if (response != null) {
                if ("0".equals(response.getCode())) {
                    // The returned status sets the direction, so the same request toggles
                    // collection: "1" counts up and any other value counts down.
                    if ("1".equals(response.getData().getStatus())) {
                        tvCollection.setSelected(true);
                        data.setCollectNum(data.getCollectNum() + 1);
                        data.setCollectStatus("1");
                        ToastMaker.showCenter(this, "收藏成功");
                    } else {
                        tvCollection.setSelected(false);
                        data.setCollectNum(data.getCollectNum() - 1);
                        data.setCollectStatus("2");
                        ToastMaker.showCenter(this, "取消收藏成功");
                    }
                }
            }
        });
        mViewModel.getDymcViewNum().observeForever(response -> {
            if (response != null) {
                if ("0".equals(response.getCode())) {

                    // The view count is taken from the server, not counted up locally.
                    data.setViewNum(response.getData().getViewNum());

                }
            }
        });
        mViewModel.getDymcShare().observeForever(response -> {
            if (response != null) {
                if ("0".equals(response.getCode())) {

                    data.setShareNum(response.getData().getShareNum());

                    String title = "来自" + data.getUserName() + "的邦族短视频";
                    String requestUrl = response.getData().getRequestUrl();
                    String content = data.getContent();
                    String coverPath = data.getCoverPath();
                    String playUrl = data.getVideoPath();
                    // The shared link is built by ShareUtils.getShareUrl from type "5" and the
                    // item's id.
                    String url = ShareUtils.getShareUrl("5", data.getDymcId());
                    // Top positions 0 and 1 share inside the app, and 2 and 3 go to WeChat chat
                    // and Moments. Bottom positions 0 to 2 go to QQ, QZone and Sina Weibo. Any
                    // other position shares nothing.
                    if (isShareTopItem) {
                        switch (mSharePosition) {
                            case 0:
                                ShareUtils.shareToApp(this, content, content, coverPath, data.getDymcId(), "短视频", "");
                                break;
                            case 1:
                                ShareUtils.shareToAppDynamice(this, "5", content, data.getDymcId(), content, coverPath, null);
                                break;
                            case 2:
                                ShareUtils.showShare(this, Wechat.NAME, title, url, content, coverPath, "");

                                break;
                            case 3:
                                ShareUtils.showShare(this, WechatMoments.NAME, title, url, content, coverPath, "");

                                break;
                        }
                    } else {
                        switch (mSharePosition) {
                            case 0:
                                ShareUtils.showShare(this, QQ.NAME, title, url, content, coverPath, "");
                                break;
                            case 1:
                                ShareUtils.showShare(this, QZone.NAME, title, url, content, coverPath, "");
                                break;
                            case 2:
                                ShareUtils.showShare(this, SinaWeibo.NAME, title, url, content, coverPath, "");
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Both observers are sticky, so values posted before this screen opened are still delivered.
     * The list handler scrolls to whatever mCurrentPosition holds at that moment, so it depends on
     * the index having arrived first.
     */
    private void initLiveData() {
        // 接收列表索引
        LiveEventBus.get()
                .with("NEARBY_VIDEO_LIST_INDEX", Integer.class)
                .observeSticky(this, code -> {

                    mCurrentPosition = Integer.valueOf(code);
                });

        // 接收列表
        LiveEventBus.get()
                .with("NEARBY_VIDEO_LIST")
                .observeSticky(this, data -> {

                    // The posted list replaces the intent list and is given to the adapter.
                    datas = (List<VideoListBean.RowsBean>) data;
                    mVideoAdapter.setNewData(datas);
                    mRecyclerView.scrollToPosition(mCurrentPosition);
                });
    }

    /**
     * 初始化播视频放器
     */
    private void initPlayView() {
        mPlayerView = new CacheIjkVideoView(this);
        // Looping restarts each video at its end instead of stopping.
        mPlayerView.setLooping(true);
        mTikTokController = new TikTokController(this);
        // Events from this controller reach the listener set up in initView.
        mPlayerView.setVideoController(mTikTokController);
    }

    public void initLayoutManager() {
        // 设置滚动监听
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                // 自动播放当前位置的视频
                startPlay(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                // Only releasing the page that is playing releases the player; releasing other
                // pages leaves it running.
                if (mCurrentPosition == position) {
                    if (mPlayerView != null) {
                        mPlayerView.release();
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, boolean isNext, View view) {
                // Selecting the page that is already playing is ignored, so its video is not
                // restarted.
                if (mCurrentPosition == position) {
                    return;
                }
                startPlay(position);
                // Updated after startPlay, so while startPlay runs this still holds the previous
                // page.
                mCurrentPosition = position;
            }
        });
    }


    @SuppressLint("ResourceType")
    private void startPlay(int position) {
        // The first attached child is taken as the page to bind.
        View itemView = mRecyclerView.getChildAt(0);
        FrameLayout container = itemView.findViewById(R.id.container);
        // Clears the shared comment data before the new item is bound.
        videoMsgLiveData.postValue(null);
        data = mVideoAdapter.getData().get(position);
        // openMsg is cleared once used, so the comment sheet opens only for the first page started.
        if (openMsg) {
            openMsg = false;
            VideoMsgBottomDialogFragment commentFragment = new VideoMsgBottomDialogFragment();
            commentFragment.setDymcId(data.getDymcId()).setUpdateMsgNumber("UPDATE_MSG_NUMBER_LIST");
            commentFragment.show(getSupportFragmentManager(), commentFragment.getTag());
        }
        mCover = itemView.findViewById(R.id.mCover);
        mPausePlayImage = itemView.findViewById(R.id.image_pause_play);
        mTikTokController.getPausePlayImage().setVisibility(View.GONE);
        // A view that has a parent cannot be added to another, so the player is first removed from
        // the previous page's container.
        ViewParent viewParent = mPlayerView.getParent();
        if (viewParent != null && viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(mPlayerView);
        }
        container.addView(mPlayerView);

        // The URL is set after the player is attached and before onVideoStart, which applies the
        // network rules.
        mPlayerView.setUrl(data.getVideoPath());
        mPlayerView.setScreenScale(6);
        onVideoStart();

        // The click bindings below are created again each time a page starts, and each allows at
        // most one click per second.
        ConstraintLayout clUser = itemView.findViewById(R.id.clUser);
        ImageView ivHead = itemView.findViewById(R.id.ivHead);
        tvLike = itemView.findViewById(R.id.tvLike);
        tvMsg = itemView.findViewById(R.id.tvMsg);
        tvShare = itemView.findViewById(R.id.tvShare);
        tvCollection = itemView.findViewById(R.id.tvCollection);
         tvGift= itemView.findViewById(R.id.tvGift);
        tvGift = itemView.findViewById(R.id.tvGift);
        TextView tvMusic = itemView.findViewById(R.id.tvMusic);
        tvMusic.setSelected(true);
        RxView.clicks(clUser)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((o) -> {
                    // Opening the user's page needs a login; isLogin handles the redirect.
                    if (!isLogin()) return;
                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("key_fragment", 1795);
                    intent.putExtra("UserId", data.getUserId());
                    startActivity(intent);

                });
        RxView.clicks(tvMsg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((o) -> {

                    VideoMsgBottomDialogFragment commentFragment = new VideoMsgBottomDialogFragment();
                    commentFragment.setDymcId(data.getDymcId()).setUpdateMsgNumber("UPDATE_MSG_NUMBER_LIST");
                    commentFragment.show(getSupportFragmentManager(), commentFragment.getTag());

                });
        RxView.clicks(tvLike)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((o) -> {
                    if (!isLogin()) return;

                    // The heart's selected state decides whether this likes or unlikes.
                    mViewModel.reqLike(data.getDymcId(), tvLike.isSelected());
                });
        RxView.clicks(tvShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((o) -> {
                    if (!isLogin()) return;
                    ShareBottomDialogFragment shareFragment = ShareBottomDialogFragment.newInstance();
                    shareFragment.setTopData(ShareBottomDialogFragment.getShareTopData2());
                    shareFragment.setBottomData(ShareBottomDialogFragment.getShareBottomData3());
                    shareFragment.setBlack(false);
                    shareFragment.show(getSupportFragmentManager(), shareFragment.getTag());
                    // The listener keeps this activity, so the share and save actions can reach
                    // data and mProcessingDialog.
                    shareFragment.setOnItemOnClickListener(new ShareItemClickListener(this));

                });

        RxView.clicks(tvCollection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((o) -> {
                    if (!isLogin()) return;

                    mViewModel.reqCollection(data.getDymcId());
                });
        RxView.clicks(tvGift)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((o) -> {
                    VideoGiftDialogFragment giftDialogFragment = VideoGiftDialogFragment.newInstance();
                    giftDialogFragment.setBlack(true).setUpdateGiftNumber("UPDATE_GIFT_NUMBER_LIST").setDymcId(data.getDymcId()).setReceiveUserId(data.getUserId()).setSceneTarget(1).setImgPath(data.getHeadImg()).setUserName(data.getUserName()).show(getSupportFragmentManager(), giftDialogFragment.getTag());
                    // GiftItemClickListener adds the picked gift to mLiveShowGiftView.
                    giftDialogFragment.setOnItemClickListener(new GiftItemClickListener(this));
                });

    }


    /**
     * When no login bean is stored, this shows a toast, opens ContentActivity with key_fragment
     * 768 and returns false; callers return early on false.
     */
    private boolean isLogin() {
        if (App.getLoginBean() == null) {
            ToastMaker.showCenter(this, "请先登录");
            Intent intent2 = new Intent(this, ContentActivity.class);
            intent2.putExtra("key_fragment", 768);
            startActivity(intent2);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network flags are refreshed on each resume, so changes made while paused count
        // before playback is tried.
        isNetWork = App.getInstance().isNetWork;
        isWifi = App.getInstance().isWifi;
        onVideoStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        onVideoPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The player is released only after EventBus is unregistered, so no network event can
        // restart it.
        if (mPlayerView != null) {
            mPlayerView.release();
        }
    }

    /**
     * Assigned in initView; GiftItemClickListener adds picked gifts to it.
     */
    LiveShowGiftView mLiveShowGiftView;


    /**
     * Applies the network rules before playing. With no network it prompts once and pauses. On
     * mobile data without a saved SW_4G consent it pauses and offers to continue.
     * mPlayerView.start is reached whenever isNetWork is true, after IS_PLAY_ON_MOBILE_NETWORK has
     * been set from SW_4G. Example: with isNetWork true, isWifi false and SW_4G false, the flag is
     * cleared, the player pauses, the continue prompt opens and start is still called.
     */
    private void onVideoStart() {
        if (mPlayerView != null) {
            //检查是否是WIFI下播放,如果是WIFI下会自动播放,非WIFI会给出提示。
            VideoNoticeDialog noticeDialog = new VideoNoticeDialog();
            if (!isShowNetworkDialog && !isNetWork) {
                isShowNetworkDialog = true;
                noticeDialog.setContext("当前为非wifi环境，已为您暂停播放")
                        .setCancel("取消")
                        .setComplete("去设置")
                        .setCancelOnTouchOut(false)
                        .setOnItemClickListener(isComplete -> {
                            if (isComplete) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);//直接进入手机中的wifi网络设置界面
                                startActivity(intent);
                            } else {
                                onVideoPause();
                            }
                            isShowNetworkDialog = false;
                        });
                noticeDialog.show(getSupportFragmentManager(), noticeDialog.getTag());
            }

            // A saved SW_4G of true skips the prompt: it sets the static mobile-play flag and
            // treats the connection as wifi for the check below.
            boolean isSW_4G=kv.getBoolean("SW_4G", false);
            if (isSW_4G) {
                BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                isWifi = true;
            } else {
                BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = false;
                onVideoPause();
            }
            VideoNoticeDialog mobileDialog = new VideoNoticeDialog();
            // The guard stops repeated calls, such as from onResume or a page change, from
            // stacking prompts before a button is pressed.
            if (!isShowWifiDialog && !isWifi && isNetWork) {
                isShowWifiDialog = true;
                mobileDialog
                        .setContext("当前为非wifi环境，已为您暂停播放")
                        .setCancel("暂停播放")
                        .setComplete("继续播放")
                        .setCancelOnTouchOut(false)
                        .setOnItemClickListener(isComplete -> {
                            // Continue saves SW_4G as true so later starts skip the prompt, then
                            // calls onVideoStart again.
                            if (isComplete) {
                                BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                                isWifi = true;
                                kv.encode("SW_4G", true);
                                onVideoStart();
                            } else {
                                // Pause saves false, so the prompt comes back on the next start.
                                kv.encode("SW_4G", false);
                                BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = false;
                                onVideoPause();
                            }
                            isShowWifiDialog = false;
                        });
                mobileDialog.show(getSupportFragmentManager(), mobileDialog.getTag());
            }
            if (isNetWork) {
                // Start and pause both lock the activity, so their player and icon updates never
                // interleave.
                synchronized (VideoPlayerListActivity.this) {
                    mPlayerView.start();
                    if (mPausePlayImage != null) {
                        mPausePlayImage.setVisibility(View.GONE);
                    }
                    mTikTokController.setPlay(true);
                }
            } else {
                onVideoPause();
            }

        }
    }

    private void onVideoPause() {

        if (mPlayerView != null) {
            synchronized (VideoPlayerListActivity.this) {
                mPlayerView.pause();

                // The pause icon shows only while the cover is visible, and onPlayState hides the
                // cover once playback reaches the playing state.
                if (mCover != null && mCover.getVisibility() == View.VISIBLE) {
                    mPausePlayImage.setVisibility(View.VISIBLE);
                }

                mTikTokController.setPlay(false);
            }

        }
    }

    /**
     * Handles network changes posted under key 16 on the main thread. Judging by the flags each
     * case sets, data -1 means no network, 0 means mobile data and 1 means wifi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 16) {
            switch ((int) event.data) {
                case -1:
                    isNetWork = false;
                    onVideoPause();
                    VideoNoticeDialog noticeDialog = new VideoNoticeDialog();
                    if (!isShowNetworkDialog && !isNetWork) {
                        isShowNetworkDialog = true;
                        noticeDialog.setContext("当前为非wifi环境，已为您暂停播放")
                                .setCancel("取消")
                                .setComplete("去设置")
                                .setCancelOnTouchOut(false)
                                .setOnItemClickListener(isComplete -> {
                                    if (isComplete) {
                                        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);//直接进入手机中的wifi网络设置界面
                                        startActivity(intent);
                                    } else {
                                        onVideoPause();
                                    }
                                    isShowNetworkDialog = false;
                                });
                        noticeDialog.show(getSupportFragmentManager(), noticeDialog.getTag());
                    }
                    break;
                // Mobile data always pauses first. A saved SW_4G consent only sets the flag and
                // hides the prompt; it does not restart playback.
                case 0:
                    isNetWork = true;
                    isWifi = false;
                    boolean isSW_4G=kv.getBoolean("SW_4G", false);
                    if (isSW_4G) {
                        BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                        isWifi = true;
                    }
                    onVideoPause();
                    VideoNoticeDialog mobileDialog = new VideoNoticeDialog();
                    if (!isShowWifiDialog && isNetWork && !isWifi ) {
                        // The prompt needs a bound item, so an event that arrives before the first
                        // page starts only updates the flags.
                        if(data!=null){
                            isShowWifiDialog = true;
                            mobileDialog
                                    .setContext("当前为非wifi环境，已为您暂停播放")
                                    .setCancel("暂停播放")
                                    .setComplete("继续播放")
                                    .setCancelOnTouchOut(false)
                                    .setOnItemClickListener(isComplete -> {
                                        if (isComplete) {
                                            BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                                            isWifi = true;
                                            kv.encode("SW_4G", true);
                                            onVideoStart();
                                        } else {
                                            kv.encode("SW_4G", false);
                                            onVideoPause();
                                        }
                                        isShowWifiDialog = false;
                                    });
                            mobileDialog.show(getSupportFragmentManager(), mobileDialog.getTag());
                        }

                    }
                    break;
                // Wifi only updates the flags; playback resumes at the next onVideoStart, for
                // example on resume or when the page changes.
                case 1:
                    isNetWork = true;
                    isWifi = true;
                    break;
                default:
            }
        }
    }

    /**
     * Written by ShareItemClickListener and read by the share observer to pick the target.
     */
    int mSharePosition;
    boolean isShareTopItem = true;
    /**
     * Created in initView; DownloadVideoObserver shows it, updates it and dismisses it while a
     * video is saved.
     */
    CustomProgressDialog mProcessingDialog;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed on key up, so initCancel can send the result instead of the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initCancel();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Posts the adapter's list, with any counts changed on this screen, and the current index as
     * an UPDATE_INTENT event, then finishes.
     */
    private void initCancel() {
        Intent data = new Intent();
        data.putExtra("data", (Serializable) mVideoAdapter.getData());
        data.putExtra("index", mCurrentPosition);
        LiveEventBus.get().with("UPDATE_INTENT", Intent.class).setValue(data);
        finish();
    }

}
