/*
 * Shows a vertical, one-page-at-a-time feed of short videos for the selected city and plays them
 * in a single player view that moves into whichever page becomes current. The list comes from the
 * presenter through simpleMyCallBack, or from the ViewModel after a login event, and it is either
 * replaced or appended depending on page and isLogin. Each time a page is selected, startPlay
 * points the shared field data at that row and rebinds the page's buttons. Those buttons send
 * ViewModel requests whose LiveData results update the same row. Every attempt to play passes
 * through onVideoStart, which checks connectivity, the stored "SW_4G" mobile-data choice and
 * isHidden, and can show notice dialogs. EventBus and LiveEventBus events trigger refreshes, city
 * changes, login changes and network changes.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dueeeke.videoplayer.player.BaseIjkVideoView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_ethnic.utils.SDCardUtil;
import com.jalnotro.helpservice.module_lovejourney.ChallengeTaskType;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TaskCompleteTipsDialog;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.adapter.VideoAdapter2;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.bean.VideoLikeBean;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.module_video.utils.NoFastClickUtils;
import com.jalnotro.helpservice.module_video.view.CollectionButtonView;
import com.jalnotro.helpservice.module_video.view.CustomProgressDialog;
import com.jalnotro.helpservice.module_video.view.IOnClickAnimation;
import com.jalnotro.helpservice.module_video.view.LikeButtonView;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.module_video.view.dialog.VideoGiftListDialogFragment;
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
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.NearbyVideoPresenter;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.bean.Lcee;
import static com.teltarel.yyxarch.annotation.LceeStatus.*;
import com.teltarel.yyxarch.http.RetrofitManager;
import com.teltarel.yyxarch.http.download.DownloadObserver;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近视频播放
 */
public class NearbyVideoPlayerListFragment extends BaseMvvmFragment<VideoViewModel> {

    /**
     * The four observers below are kept in fields because they are registered with observeForever,
     * which has no lifecycle owner, so onDestroy must remove them by reference.
     */
    private Observer<Lcee<BaseDatas<VideoListBean>>> observerVideoList;
    private Observer<BaseDatas<VideoLikeBean>> observerLike;
    private Observer<BaseDatas> observerUnLike;
    private Observer<Boolean> pauseVideoObserver;

    /**
     * Built with the real screen size in initViewData. Its data list is the feed that positions
     * from the layout manager index into.
     */
    private VideoAdapter2 mVideoAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private CacheIjkVideoView mPlayerView;
    private RecyclerView mRecyclerView;
    private PagerLayoutManager layoutManager;
    /**
     * Index of the page that is currently playing. It starts at 0, so a repeated selection of page
     * 0 is ignored by onPageSelected.
     */
    private int mCurrentPosition;
    private TikTokController mTikTokController;
    private StatusLayoutManager mStatusLayoutManager;
    /**
     * Page number sent to the server, where 1 is the first page. Load more and the prefetch in
     * onPageSelected increase it, while refresh, logout and a city change set it back to 1.
     */
    private int page = 1;
    /**
     * Set by the LOGIN event so that the next list result replaces the adapter data even though
     * page is above 1; the result handlers then clear it. This field is separate from the
     * isLogin() method.
     */
    private boolean isLogin;
    private String dymcId = "";

    /**
     * Cached connectivity flags, copied from App before most decisions and overwritten by network
     * events. isWifi is also forced true when mobile-data playback is allowed.
     */
    private boolean isWifi = true;
    private boolean isNetWork = true;
    /**
     * Records whether the delayed retract message has already been scheduled for the current run
     * of play state 3, so later state-3 reports do not restart the 2000 ms timer.
     */
    private boolean isPlaying = false;
    /**
     * Value that mHandler posts to "NearbyVideoTabVisible": true after play state 3, false after
     * play state 4.
     */
    private boolean isRetract = false;
    /**
     * Message "what" used to schedule and cancel the retract message; retractTime is its delay in
     * milliseconds.
     */
    private int retractWhatId = 1164;
    private int retractTime = 2000;
    /**
     * The views from here down to ivFabu belong to the current page. startPlay reassigns them
     * every time, and they are null until the first page plays.
     */
    private ImageView mCover;
    private ImageButton mPausePlayImage;
    private RelativeLayout rlLike, rlCollection;
    private TextView tvLike, tvCollection, tvMsg, tvShare, tvGift;
    private LikeButtonView ivLike;
    private CollectionButtonView ivCollection;
    private ImageView ivFabu;
    /**
     * While true, onVideoStart refuses to start playback. It is set by onHiddenChanged,
     * onInVisible, onPause and the "PauseVideo" event, and cleared only by onHiddenChanged(false),
     * onVisible or a false "PauseVideo" value.
     */
    private boolean isHidden;
    /**
     * Refreshed from App on every startRefresh call; it is null when no user is logged in.
     */
    LoginBean loginBean;
    private final String sceneTarget = "1";

    private TextView tvSelectCity;
    private ImageView imgPersonalCenter, imgSearch, imgMore;
    /**
     * Plays the animation for a gift sent from this screen; see the tvGift handler in startPlay.
     */
    LiveShowGiftView mLiveShowGiftView;
    /**
     * Shared singleton; it is reset to null whenever the page changes or the fragment becomes
     * visible.
     */
    private VideoMsgLiveData videoMsgLiveData;

    /**
     * Default MMKV store. Its "SW_4G" boolean records whether the user agreed to play over mobile
     * data, and it survives restarts.
     */
    private MMKV kv = MMKV.defaultMMKV();
    /**
     * Guards that keep a second copy of the same notice dialog from stacking while one is open.
     * Each is cleared in that dialog's button callback.
     */
    private boolean isShowWifiDialog;
    private boolean isShowNetworkDialog;

    @Override
    public int initLayoutResID() {
        // Layout that holds mSmartRefreshLayout, mRecyclerView, the city label and the top
        // buttons.
        return R.layout.fragment_nearby_video_player_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration for onDataSynEvent; it is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mSmartRefreshLayout = fv(R.id.mSmartRefreshLayout);
        mRecyclerView = fv(R.id.mRecyclerView);
        tvSelectCity = fv(R.id.tvSelectCity);
        imgPersonalCenter = fv(R.id.imgPersonalCenter);
        imgSearch = fv(R.id.imgSearch);
        mLiveShowGiftView = fv(R.id.mLiveShowGiftView);
        imgMore = fv(R.id.imgMore);
        // Pull-up loading is turned off, so later pages are fetched from onPageSelected as the
        // user swipes toward the end of the list.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private AreaBean baseCity;

    @Override
    public void initViewData() {
        super.initViewData();

        // baseCity has to be set before the first startRefresh call below, because startRefresh
        // reads its city code.
        baseCity = LocationInfoManager.getInstance().getMainLocationArea();

        // The status layout wraps the refresh layout and uses one layout for both the empty and
        // error states. Tapping tvRetry in either state resends the current page value, which is
        // not necessarily 1, and shows the loading view.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayout)
                .setEmptyLayout(R.layout.item_status_empty_layout)
                .setErrorLayout(R.layout.item_status_empty_layout)
                .setEmptyClickViewID(R.id.tvRetry)
                .setErrorClickViewID(R.id.tvRetry)
                .setDefaultLayoutsBackgroundColor(Color.BLACK)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {


                    @Override
                    public void onEmptyChildClick(View view) {
                        startRefresh(page);
                        mStatusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        startRefresh(page);
                        mStatusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();

        // First request, with page still 1, so the result replaces any adapter data.
        startRefresh(page);

        // Progress dialog used only while a video is being saved to the device.
        mProcessingDialog = new CustomProgressDialog(getContext());
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        imgMore.setOnClickListener(v -> {

        });
        // Must run before startPlay and before the controller listener below is set, because both
        // use mPlayerView and mTikTokController.
        initPlayView();

        videoMsgLiveData = VideoMsgLiveData.getInstance();

        // Real metrics include the system bars. getRealMetrics exists only from API 17, so older
        // versions fall back to getMetrics. The adapter receives these dimensions so each item can
        // fill the screen.
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT < 17) {
            display.getMetrics(dm);
        } else {
            display.getRealMetrics(dm);
        }


        mVideoAdapter = new VideoAdapter2(dm.widthPixels, dm.heightPixels);
        // Vertical pager layout manager; its page callbacks are wired in initLayoutManager, which
        // must follow setLayoutManager.
        layoutManager = new PagerLayoutManager(getContext(), OrientationHelper.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mVideoAdapter);
        initLayoutManager();

        // The city label is replaced only when the stored city name is non-empty; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(LocationInfoManager.getInstance().getMainLocationArea().getCityName())) {
            tvSelectCity.setText(LocationInfoManager.getInstance().getMainLocationArea().getCityName());
        }
        // Tapping the city label only posts event 3006; the city is applied when event 3029
        // arrives in onDataSynEvent.
        RxView.clicks(tvSelectCity).subscribe(o -> EventBus.getDefault().post(new DataSynEvent(3006, "area_list_wai")));

        // The personal center needs a login. isLogin() opens the login screen and returns false
        // when nobody is logged in.
        imgPersonalCenter.setOnClickListener(v -> {
            if (!isLogin())
                return;
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("key_fragment", 665);
            startActivity(intent);
        });

        imgSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("key_fragment", 12289);
            startActivity(intent);
        });

        // The loading view stays up until one of the list handlers shows the success, empty or
        // error view.
        mStatusLayoutManager.showLoadingLayout();

        // A refresh resets page to 1, so the result replaces the list; load more increases page,
        // so the result is appended.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                startRefresh(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                startRefresh(page);
            }
        });

        // On a single tap, the isPlay value passed in is the controller's current state: true
        // means the video is playing and gets paused, false means it gets started through the
        // onVideoStart checks.
        mTikTokController.setOnItemClickListener(new TikTokController.OnItemClickListener() {
            @Override
            public void onItem(boolean isPlay) {
                if (isPlay) {
                    onVideoPause();
                } else {
                    onVideoStart();
                }
            }

            @Override
            public void onDoubleItem() {
                // A double tap can only add a like, never remove one. It returns when tvLike is
                // already selected and drops rapid repeats through NoFastClickUtils. It passes
                // false as the current like state, matching what the like button sends when not
                // yet liked.
                if (!isLogin())
                    return;
                if (tvLike.isSelected()) {
                    return;
                }
                if (!NoFastClickUtils.isFastClick()) {
                    ivLike.setChecked(true);
                    mViewModel.reqLike(data.getDymcId(), false);
                }
            }

            @Override
            public void onPlayState(int playState) {
                // The cover image is shown only for state 0. State 3 arms the retract timer once
                // per run and hides the cover and pause icon. State 4 resets the flags and posts
                // false almost immediately. For example, the first state 3 posts true after 2000
                // ms, and a state 4 then posts false after 10 ms.
                if (playState == 0) {
                    mCover.setVisibility(View.VISIBLE);
                } else {
                    switch (playState) {
                        case 3:
                            isRetract = true;
                            if (!isPlaying) {
                                isPlaying = true;
                                mHandler.removeMessages(retractWhatId);
                                mHandler.sendEmptyMessageDelayed(retractWhatId, retractTime);
                            }
                            // A view-count request for the current row goes out on every state-3
                            // report, not only the first one.
                            mViewModel.reqDymcViewNum(data.getDymcId());
                            mCover.setVisibility(View.GONE);
                            mPausePlayImage.setVisibility(View.GONE);
                            break;
                        case 4:
                            isPlaying = false;
                            isRetract = false;
                            mHandler.removeMessages(retractWhatId);
                            mHandler.sendEmptyMessageDelayed(retractWhatId, 10);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        initLiveData();

    }

    /**
     * On true, this pauses playback and marks the fragment hidden. On false, it only clears
     * isHidden and does not resume; playback restarts on the next onVideoStart call. The observer
     * is stored so onDestroy can remove it.
     */
    private void initLiveData() {
        LiveEventBus.get()
                .with("PauseVideo", Boolean.class)
                .observeForever(pauseVideoObserver = isPause -> {
                    isHidden = isPause;
                    if (isPause) {
                        onVideoPause();
                    }
                });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Handles list results from the ViewModel, which is requested by the LOGIN event. A "0"
        // code with rows present counts as content. The rows replace the list on page 1 or after
        // login and are appended otherwise.
        observerVideoList = listLcee -> {
            switch (listLcee.getStatus()) {
                case Loading:
                    Log.e("--", "Loading");
                    break;
                case Content:
                    Log.e("--", "Content");
                    mSmartRefreshLayout.finishRefresh().finishLoadMore();
                    List<VideoListBean.RowsBean> rowsTemp = listLcee.getData().getData() != null ? listLcee.getData().getData().getRows() : null;
                    if (listLcee.getData().getData() != null && rowsTemp != null && "0".equals(listLcee.getData().getCode())) {
                        // A total count of "0" shows the empty view only when nothing is listed
                        // yet, so an empty later page leaves the current videos on screen.
                        if ("0".equals(listLcee.getData().getData().getTotalCount())) {
                            if (page == 1 || mVideoAdapter.getData().isEmpty())
                                mStatusLayoutManager.showEmptyLayout();
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            if (page == 1 || isLogin) {
                                mRecyclerView.scrollToPosition(0);
                                mVideoAdapter.setNewData(rowsTemp);
                                isLogin = false;
                            } else {
                                mVideoAdapter.addData(listLcee.getData().getData().getRows());
                            }
                            // Fewer than 10 rows marks the end of the data. For example, 7 rows
                            // are shown and the footer switches to its no-more state.
                            if (listLcee.getData().getData().getRows() != null && listLcee.getData().getData().getRows().size() < 10) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            mStatusLayoutManager.showSuccessLayout();
                        }
                    } else {
                        if (page == 1 || mVideoAdapter.getData().isEmpty())
                            mStatusLayoutManager.showEmptyLayout();
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    break;
                case Empty:
                    // Empty and Error change the status view only while no row has been played, so
                    // a failed later page keeps the feed visible.
                    if (data == null) {
                        mStatusLayoutManager.showEmptyLayout();
                    }
                    Log.e("--", "Empty");
                    break;
                case Error:
                    if (data == null) {
                        mStatusLayoutManager.showErrorLayout();
                    }
                    Log.e("--", "Error");
                    break;
            }
        };
        mViewModel.getRecommedVideoList().observeForever(observerVideoList);

        // A successful like marks the current row locally: the like count is raised by one and the
        // icons are set. A task status of "1" also shows the challenge-complete dialog. The server
        // message appears as a toast whether or not the request succeeded.
        observerLike = likeBeans -> {
            if (likeBeans != null) {
                if ("0".equals(likeBeans.getCode())) {
                    tvLike.setSelected(true);
                    data.setLikeNum(data.getLikeNum() + 1);
                    ivLike.setChecked(true);
                    if ("1".equals(likeBeans.getData().getTaskStatus())) {
                        new TaskCompleteTipsDialog(getActivity(), ChallengeTaskType.VIDEO_LIKE).show();
                    }
                }
                ToastMaker.showCenter(getContext(), likeBeans.getMsg());
            }
        };
        mViewModel.getLike().observeForever(observerLike);

        // Reverses the like locally after a successful unlike by lowering the count by one. The
        // toast is shown in either case.
        observerUnLike = likeBeans -> {
            if (likeBeans != null) {
                if ("0".equals(likeBeans.getCode())) {
                    tvLike.setSelected(false);
                    data.setLikeNum(data.getLikeNum() - 1);
                    ivLike.setChecked(false);
                }
                ToastMaker.showCenter(getContext(), likeBeans.getMsg());
            }
        };
        mViewModel.getUnLike().observeForever(observerUnLike);

        // The server's status value decides the new state: "1" means the video is now collected,
        // and anything else means it is no longer collected. The local count and icons follow that
        // value rather than the button's own state.
        mViewModel.getCollection().observeForever(collectionBaseData -> {
            if (collectionBaseData != null) {
                if ("0".equals(collectionBaseData.getCode())) {
                    if ("1".equals(collectionBaseData.getData().getStatus())) {
                        tvCollection.setSelected(true);
                        data.setCollectNum(data.getCollectNum() + 1);
                        ToastMaker.showCenter(getContext(), "收藏成功");
                        ivCollection.setChecked(true);
                    } else {
                        tvCollection.setSelected(false);
                        data.setCollectNum(data.getCollectNum() - 1);
                        ToastMaker.showCenter(getContext(), "取消收藏成功");
                        ivCollection.setChecked(false);
                    }
                }
            }
        });

        // A successful view-count response causes no further action here.
        mViewModel.getDymcViewNum().observeForever(viewNumBaseData -> {
            if (viewNumBaseData != null) {
                if ("0".equals(viewNumBaseData.getCode())) {

                }
            }
        });

        // Runs after the share dialog has stored mSharePosition and isShareTopItem. The link used
        // comes from ShareUtils.getShareUrl with type "5" and the row id, which replaces the URL
        // in the response. The title and content come from the current row.
        mViewModel.getDymcShare().observeForever(dymcShareBaseData -> {
            if (dymcShareBaseData != null) {
                if ("0".equals(dymcShareBaseData.getCode())) {
                    String title = "来自" + data.getUserName() + "的邦族短视频";
                    String shareUrl = dymcShareBaseData.getData().getRequestUrl();
                    String content;
                    content = data.getContent();
                    String imageUrl = data.getCoverPath();
                    String coverPath = data.getVideoPath();
                    shareUrl = ShareUtils.getShareUrl("5", data.getDymcId());
                    // Top-row positions 0 and 1 share inside the app, and positions 2 and 3 go to
                    // the external platforms named by the SDK constants. Bottom-row positions 0 to
                    // 2 do the same for other platforms. Any other position matches no case and
                    // does nothing.
                    if (isShareTopItem) {
                        switch (mSharePosition) {
                            case 0:
                                    ShareUtils.shareToApp(getContext(), data.getContent(), data.getContent(), data.getCoverPath(), data.getDymcId(), "短视频", "");
                                break;
                            case 1:
                                ShareUtils.shareToAppDynamice(getContext(), "5", data.getContent(), data.getDymcId(), data.getContent(), data.getCoverPath(), null);
                                break;
                            case 2:
                                ShareUtils.showShare(getContext(), Wechat.NAME, title, shareUrl, content, imageUrl, "");
                                break;
                            case 3:
                                ShareUtils.showShare(getContext(), WechatMoments.NAME, title, shareUrl, content, imageUrl, "");
                                break;
                        }
                    } else {
                        switch (mSharePosition) {
                            case 0:
                                ShareUtils.showShare(getContext(), QQ.NAME, title, shareUrl, content, imageUrl, "");
                                break;
                            case 1:
                                ShareUtils.showShare(getContext(), QZone.NAME, title, shareUrl, content, imageUrl, "");
                                break;
                            case 2:
                                ShareUtils.showShare(getContext(), SinaWeibo.NAME, title, shareUrl, content, imageUrl, "");
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置view滚动到屏幕中监听
     */
    public void initLayoutManager() {
        // Playback follows the pager: the first page starts once it is laid out, a released page
        // stops the player only if it is the page currently playing, and selecting a new page
        // moves the player there.
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete(View view) {
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                if (mCurrentPosition == position && mPlayerView != null) {
                    mPlayerView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, boolean toEnd, View view) {
                // Selecting the page that is already playing is ignored, so the video does not
                // restart.
                if (mCurrentPosition == position) return;
                startPlay(position);
                mCurrentPosition = position;
                // The next page is requested once when the user reaches eight items before the
                // end, and again at the last item. For example, with 20 rows, positions 12 and 19
                // each raise page and request more. With 5 rows, only position 4 does.
                if (mCurrentPosition == mVideoAdapter.getData().size() - 8) {
                    page = page + 1;
                    startRefresh(page);
                } else if (mCurrentPosition == mVideoAdapter.getData().size() - 1) {
                    page = page + 1;
                    startRefresh(page);
                }
            }
        });
    }

    /**
     * 开始播放
     *
     * @param position
     */
    @SuppressLint("ResourceType")
    private void startPlay(int position) {
        // The player is released first only when moving to index 1; in every case it is detached
        // from its old parent before being re-added.
        if (position == 1 && mPlayerView != null) {
            mPlayerView.release();
        }
        // The first attached child of the RecyclerView is used as the item whose views get bound.
        View itemView = mRecyclerView.getChildAt(0);
        FrameLayout container = itemView.findViewById(R.id.container);
        mCover = itemView.findViewById(R.id.mCover);
        mPausePlayImage = itemView.findViewById(R.id.image_pause_play);
        mTikTokController.getPausePlayImage().setVisibility(View.GONE);
        // From here on, data is the current row. All button handlers and LiveData observers read
        // it when they run, not when they were attached.
        data = mVideoAdapter.getData().get(position);
        // Clears the shared comment live data so nothing from the previous video carries over.
        videoMsgLiveData.postValue(null);
        // A view cannot be added to a second parent while it still has one (addView throws
        // IllegalStateException), so the player is removed from the previous page's container
        // first.
        ViewParent parent = mPlayerView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mPlayerView);
        }
        container.addView(mPlayerView);
        mPlayerView.setUrl(data.getVideoPath());
        mPlayerView.setScreenScale(6);
        // Goes through the network and visibility checks instead of calling start directly, so a
        // new page may stay paused.
        onVideoStart();

        ConstraintLayout constraintLayout = itemView.findViewById(R.id.clUser);
        tvLike = itemView.findViewById(R.id.tvLike);
        ivLike = itemView.findViewById(R.id.ivLike);
        ivCollection = itemView.findViewById(R.id.ivCollection);
        rlLike = itemView.findViewById(R.id.rlLike);
        rlCollection = itemView.findViewById(R.id.rlCollection);
        tvMsg = itemView.findViewById(R.id.tvMsg);
        tvShare = itemView.findViewById(R.id.tvShare);
        tvCollection = itemView.findViewById(R.id.tvCollection);
        tvGift = itemView.findViewById(R.id.tvGift);
        TextView tvMusic = itemView.findViewById(R.id.tvMusic);
        // A selected TextView is needed for marquee scrolling of the music line.
        tvMusic.setSelected(true);

        ivFabu = itemView.findViewById(R.id.ivFabu);

        // Every click listener here is throttled to the first tap per second. The user header
        // opens the profile with UserId except for user types "4" and "5"; "4" falls through to
        // "5", and neither does anything.
        RxView.clicks(constraintLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    switch (data.getUserAssort()) {
                        case "4":

                        case "5":
                            break;
                        default:
                            Intent intent = new Intent(getContext(), ContentActivity.class);
                            intent.putExtra("key_fragment", 1795);
                            intent.putExtra("UserId", data.getUserId());
                            startActivity(intent);
                            break;
                    }
                });

        // Opens the comment sheet for the current row with its comment count and the
        // "UPDATE_MSG_NUMBER" key.
        RxView.clicks(tvMsg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    VideoMsgBottomDialogFragment videoMsgBottomDialogFragment = VideoMsgBottomDialogFragment.newInstance();
                    videoMsgBottomDialogFragment
                            .setDymcId(data.getDymcId())
                            .setMsgNumber(data.getDiscNum())
                            .setUpdateMsgNumber("UPDATE_MSG_NUMBER");
                    videoMsgBottomDialogFragment.show(getChildFragmentManager());
                });

        // A tap only flips the animated like icon. The request is sent from the animation callback
        // on the next line, and observerLike or observerUnLike applies the result.
        RxView.clicks(rlLike)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!isLogin())
                        return;
                    ivLike.setClick(!ivLike.isChecked());
                });

        // Sends the current selected state so the ViewModel can choose between like and unlike.
        ivLike.setOnClickAnimation(like -> mViewModel.reqLike(data.getDymcId(), tvLike.isSelected()));

        RxView.clicks(tvShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!isLogin())
                        return;
                    // Sharing needs a login. Choosing an item only stores the target and requests
                    // share data; the actual share happens in the getDymcShare observer.
                    ShareBottomDialogFragment topShareDialog = ShareBottomDialogFragment.newInstance();
                    topShareDialog.setTopData(ShareBottomDialogFragment.getShareTopData2());
                    topShareDialog.setBottomData(ShareBottomDialogFragment.getShareBottomData3());
                    topShareDialog.setBlack(false);
                    topShareDialog.show(getChildFragmentManager(), topShareDialog.getTag());
                    topShareDialog.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
                        @Override
                        public void onTopItem(String title, int position) {
                            mViewModel.reqDymcShare(data.getDymcId());
                            mSharePosition = position;
                            isShareTopItem = true;
                        }

                        @Override
                        public void onBottomItem(String title, int position) {
                            switch (position) {
                                case 0:
                                case 1:
                                case 2:
                                    mViewModel.reqDymcShare(data.getDymcId());
                                    mSharePosition = position;
                                    isShareTopItem = false;
                                    break;
                                // The fourth bottom item saves the video. After confirmation and
                                // storage permission are granted, the file is downloaded as
                                // "<dymcId>.mp4" while the progress dialog is shown.
                                case 3:
                                    VideoNoticeDialog noticeDialog = new VideoNoticeDialog();
                                    noticeDialog.setContext("是否保存视频?").setOnItemClickListener((confirm) -> {
                                        if (confirm) {
                                            MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.storagePermission, null, new MyPermissionsUtils.JoinFunctionObserver() {
                                                @Override
                                                public void onGranted() {
                                                    RetrofitManager.INSTANCE.downloadFile(data.getVideoPath())
                                                            .subscribe(new DownloadObserver(data.getDymcId() + ".mp4") {
                                                                @Override
                                                                protected void getDisposable(Disposable d) {
                                                                    mProcessingDialog.show();
                                                                }

                                                                @Override
                                                                protected void onError(String errorMsg) {
                                                                    // Errors are handled on the UI thread because the
                                                                    // dialog and toast must be touched there.
                                                                    getActivity().runOnUiThread(() -> {
                                                                        mProcessingDialog.dismiss();
                                                                        ToastUtils.INSTANCE.normal(errorMsg);
                                                                    });
                                                                }

                                                                @Override
                                                                protected void onSuccess(long bytesRead, long contentLength, float networkSpeed, boolean isDone, String filePath) {

                                                                    // Progress is a whole percentage. For example,
                                                                    // 2,500,000 of 10,000,000 bytes gives 25.
                                                                    // Multiplying as a long before dividing avoids
                                                                    // truncation, and a length of 0 or less gives 0
                                                                    // instead of dividing by zero.
                                                                    int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
                                                                    Log.d("VideoHomeListFragment", progress + "");
                                                                    mProcessingDialog.setProgress(progress);
                                                                    // Once the download finishes, the file is added to
                                                                    // the media store and scanned so it shows up in the
                                                                    // gallery, and then the dialog closes.
                                                                    if (isDone) {
                                                                        File file = new File(filePath);
                                                                        SDCardUtil.insertIntoMediaStore(getContext(), true, file, 0);
                                                                        SDCardUtil.scanFile(getContext(), file);
                                                                        mProcessingDialog.dismiss();
                                                                        ToastMaker.showCenter(getContext(), "保存成功");
                                                                        LogUtils.INSTANCE.w("file://" + filePath + " file " + file);
                                                                    }
                                                                }
                                                            });
                                                }
                                            });
                                        }
                                    });
                                    noticeDialog.show(getChildFragmentManager(), noticeDialog.getTag());
                                    break;
                            }
                        }
                    });

                });

        // Collecting needs a login; the tap only toggles the animated icon.
        RxView.clicks(rlCollection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!isLogin())
                        return;
                    ivCollection.setClick(!ivCollection.isChecked());
                });

        // When the animation ends, the collection request is sent; the server's returned status
        // decides the final state.
        ivCollection.setOnClickAnimation(new IOnClickAnimation() {
            @Override
            public void animationEnd(boolean isSelected) {
                mViewModel.reqCollection(data.getDymcId());
            }
        });

        // Gifting needs a login through App.isGoLogin. On the user's own video, the list of gifts
        // received is shown. Otherwise the gift dialog opens, and a successful send plays a
        // single-count gift animation.
        RxView.clicks(tvGift)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!App.isGoLogin(getContext())) {
                        return;
                    }
                    if (App.getLoginBean().getUserId().equals(data.getUserId())) {
                        VideoGiftListDialogFragment videoGiftListDialogFragment = VideoGiftListDialogFragment.newInstance();
                        videoGiftListDialogFragment.setBlack(true);
                        videoGiftListDialogFragment.setDymcId(data.getDymcId());
                        videoGiftListDialogFragment.show(getChildFragmentManager(), videoGiftListDialogFragment.getTag());
                    } else {
                        MessageGiftDialogFragment messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(data.getUserName(), data.getHeadImg(), data.getUserId(), "1", data.getDymcId(), "", "2");
                        messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
                        messageGiftDialogFragment.setOnItemClickListener(new MessageGiftDialogFragment.OnItemClickListener() {
                            @Override
                            public void onSuccess(GiftsListBean.GiftBean giftBean, int position, String userId, String userName, String friendId, boolean isPrivate) {
                                VideoGiftsBean bean = new VideoGiftsBean();
                                bean.setCode(giftBean.getCode());
                                bean.setGiftsName(giftBean.getGiftsName());
                                bean.setShowNum(1);
                                bean.setIconPath(giftBean.getIconPath());
                                mLiveShowGiftView.addGift(bean, true);
                            }
                        });
                    }
                });

        // Publishing a video needs a login and opens the recording screen.
        RxView.clicks(ivFabu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!isLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), NewVideoRecordActivity.class));
                });
    }


    /**
     * Returns false and opens the login screen when App has no login bean; it has no effect on the
     * isLogin field.
     */
    private boolean isLogin() {
        if (App.getLoginBean() == null) {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("key_fragment", 768);
            startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * 初始化播放器
     */
    private void initPlayView() {
        // Creates one looping player and its controller. They are reused for every page and
        // released in onDestroy.
        mPlayerView = new CacheIjkVideoView(getContext());
        mPlayerView.setLooping(true);
        mTikTokController = new TikTokController(getContext());
        mPlayerView.setVideoController(mTikTokController);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes the connectivity flags, then hides by muting and pausing, or shows by unmuting
        // and retrying playback through the onVideoStart checks.
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        isNetWork = App.getInstance().isNetWork;
        isWifi = App.getInstance().isWifi;
        if (mPlayerView != null) {
            if (hidden) {
                mPlayerView.setVolume(0f, 0f);
                onVideoPause();
            } else {
                mPlayerView.setVolume(1f, 1f);
                onVideoStart();
            }
        }

    }

    @Override
    public void onVisible() {
        // isHidden is cleared before onVideoStart because that method will not play while it is
        // true.
        super.onVisible();
        isNetWork = App.getInstance().isNetWork;
        isWifi = App.getInstance().isWifi;
        videoMsgLiveData.postValue(null);
        isHidden = false;
        onVideoStart();
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        // Marks the fragment hidden and pauses; the log records whether the pause took effect.
        isHidden = true;
        isNetWork = App.getInstance().isNetWork;
        isWifi = App.getInstance().isWifi;
        onVideoPause();
        if (mPlayerView != null) {
            LogUtils.INSTANCE.w("onInVisible " + mPlayerView.isPlaying());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting isHidden keeps later onVideoStart calls from playing until a visibility callback
        // clears it.
        isHidden = true;
        onVideoPause();
        if (mPlayerView != null) {
            LogUtils.INSTANCE.w("onPause " + mPlayerView.isPlaying());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, releases the player and detaches the observers kept in
        // fields.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.release();
        }

        mViewModel.getRecommedVideoList().removeObserver(observerVideoList);
        mViewModel.getLike().removeObserver(observerLike);
        mViewModel.getUnLike().removeObserver(observerUnLike);
        LiveEventBus.get().with("PauseVideo", Boolean.class).removeObserver(pauseVideoObserver);
    }


    /**
     * 视频开始播放
     */
    private void onVideoStart() {
        if (mPlayerView != null) {
            // Steps: refresh the flags, warn once if offline, apply the stored mobile-data choice,
            // warn once about non-Wi-Fi, then start only if online, not hidden and on Wi-Fi or
            // allowed mobile data. For example, on mobile data with "SW_4G" false, it pauses and
            // asks; confirming stores true and calls this method again, which then plays.
            isNetWork = App.getInstance().isNetWork;
            isWifi = App.getInstance().isWifi;
            VideoNoticeDialog noticeDialog = new VideoNoticeDialog();

            if (!isShowNetworkDialog && !isNetWork) {
                isShowNetworkDialog = true;
                noticeDialog.setContext("当前网络不可用，请稍后再试").setCancel("取消").setComplete("去设置").setCancelOnTouchOut(false).setOnItemClickListener((confirm) -> {
                    if (confirm) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    } else {
                        onVideoPause();
                    }
                    isShowNetworkDialog = false;
                });
                noticeDialog.show(getChildFragmentManager(), noticeDialog.getTag());
            }
            // A stored "SW_4G" of true sets the player's global mobile-network permission and
            // treats the connection as Wi-Fi; otherwise playback is paused before the checks
            // below.
            if (kv.getBoolean("SW_4G", false)) {
                BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                isWifi = true;
            } else {
                BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = false;
                onVideoPause();
            }
            VideoNoticeDialog noticeDialog2 = new VideoNoticeDialog();
            // The non-Wi-Fi dialog is shown only when a connection exists, so an offline device
            // gets only the network dialog.
            if (!isShowWifiDialog && !isWifi && isNetWork) {
                isShowWifiDialog = true;
                noticeDialog2.setContext("当前为非wifi环境，已为您暂停播放").setCancel("暂停播放").setComplete("继续播放").setCancelOnTouchOut(false).setOnItemClickListener((confirm) -> {
                    if (confirm) {
                        BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                        isWifi = true;
                        kv.encode("SW_4G", true);
                        onVideoStart();
                    } else {
                        kv.encode("SW_4G", false);
                        BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = false;
                        onVideoPause();
                    }
                    isShowWifiDialog = false;
                });
                noticeDialog2.show(getChildFragmentManager(), noticeDialog2.getTag());
            }
            if (isNetWork && !isHidden && isWifi) {
                // Start, unmute, hiding the pause icon and updating the controller's flag happen
                // together under the fragment's lock, matching onVideoPause.
                synchronized (this) {
                    mPlayerView.start();
                    mPlayerView.setVolume(1f, 1f);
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

    /**
     * 视频暂停播放
     */
    private void onVideoPause() {
        // Pauses and mutes. The pause icon appears only when the cover is visible, and the
        // controller is told playback stopped, so the next single tap starts the video.
        if (mPlayerView != null) {
            synchronized (this) {
                mPlayerView.pause();
                mPlayerView.setVolume(0f, 0f);
                if (mCover != null && mCover.getVisibility() == View.VISIBLE) {
                    mPausePlayImage.setVisibility(View.VISIBLE);
                }
                mTikTokController.setPlay(false);
            }
        }
    }

    /**
     * 数据同步
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Key 9011 refreshes the list, 1638 reports a login change, 3029 and 3039 update the city
        // label (3029 also reloads for the new city), and 16 reports a network change. Key 16 is
        // ignored while hidden.
        if (event.key == 9011 && "刷新首页".equals(event.data)) {
            mSmartRefreshLayout.autoRefresh();

        } else if (event.key == 1638 && event.data.equals("LOGIN_OUT")) {
            page = 1;
            startRefresh(page);
        } else if (event.key == 1638 && event.data.equals("LOGIN")) {
            page = page + 1;
            isLogin = true;
            if (data != null && !TextUtils.isEmpty(data.getDymcId())) {
                mViewModel.reqRecommedVideoList(data.getDymcId(), page);
            }
        } else if (event.key == 3029) {
            // The event carries the new AreaBean. baseCity is replaced before startRefresh so the
            // reload uses the new city code.
            AreaBean mainLocationArea = (AreaBean) (event.data);
            tvSelectCity.setText(mainLocationArea.getCityName());
            baseCity = mainLocationArea;
            page = 1;
            startRefresh(page);
        } else if (event.key == 3039) {
            AreaBean mainLocationArea = LocationInfoManager.getInstance().getMainLocationArea();
            tvSelectCity.setText(mainLocationArea.getCityName());
        } else if (event.key == 16 && !isHidden) {
            // The event value is -1 when offline, 0 on mobile data and 1 on Wi-Fi. Both -1 and 0
            // pause right away; 1 only updates the flags and does not resume.
            switch ((int) event.data) {
                case -1:
                    isNetWork = false;
                    onVideoPause();
                    VideoNoticeDialog noticeDialog = new VideoNoticeDialog();
                    if (!isShowNetworkDialog && !isNetWork && !isHidden) {
                        isShowNetworkDialog = true;
                        noticeDialog.setContext("当前为非wifi环境，已为您暂停播放").setCancel("取消").setComplete("去设置").setCancelOnTouchOut(false).setOnItemClickListener((confirm) -> {
                            if (confirm) {
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            } else {
                                onVideoPause();
                            }
                            isShowNetworkDialog = false;
                        });
                        noticeDialog.show(getChildFragmentManager(), noticeDialog.getTag());
                    }
                    break;
                case 0:
                    isNetWork = true;
                    isWifi = false;
                    // On mobile data, playback is paused in every case. If "SW_4G" is set, the
                    // connection is treated as Wi-Fi and no dialog appears, so the next
                    // onVideoStart plays. Otherwise the dialog is offered, but only when a row has
                    // been played.
                    if (kv.getBoolean("SW_4G",false)){
                        BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                        isWifi = true;
                    }
                    onVideoPause();
                    VideoNoticeDialog noticeDialog2 = new VideoNoticeDialog();
                    if (!isShowWifiDialog && isNetWork && !isWifi && data != null && !isHidden) {
                        isShowWifiDialog = true;
                        noticeDialog2.setContext("当前为非wifi环境，已为您暂停播放").setCancel("暂停播放").setComplete("继续播放").setCancelOnTouchOut(false).setOnItemClickListener((confirm) -> {
                            if (confirm) {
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
                        noticeDialog2.show(getChildFragmentManager(), noticeDialog2.getTag());
                    }
                    break;
                case 1:
                    isNetWork = true;
                    isWifi = true;
                    break;
            }
        }
    }

    /**
     * Returns a new fragment with an empty arguments bundle.
     */
    public static NearbyVideoPlayerListFragment newInstance() {
        Bundle args = new Bundle();
        NearbyVideoPlayerListFragment fragment = new NearbyVideoPlayerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles presenter results from startRefresh. Unlike observerVideoList, an empty result shows
     * the empty view whatever the page is. Results replace or append as in that observer, and
     * fewer than 10 rows ends loading. On failure, the error view appears only when no row has
     * been played, and the server message is shown as a toast.
     */
    SimpleMyCallBack simpleMyCallBack = new SimpleMyCallBack<ResponseData<VideoListBean>>() {
        @Override
        public void onNext(ResponseData<VideoListBean> responseData) {
            if (responseData.isSuccess()) {
                mSmartRefreshLayout.finishRefresh().finishLoadMore();
                List<VideoListBean.RowsBean> rowsTemp = responseData.getData() != null ? responseData.getData().getRows() : null;
                if (responseData.getData() == null || rowsTemp == null || "0".equals(responseData.getData().getTotalCount())){
                    mStatusLayoutManager.showEmptyLayout();
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    if (page == 1 || isLogin) {
                        mRecyclerView.scrollToPosition(0);
                        mVideoAdapter.setNewData(rowsTemp);
                        isLogin = false;
                    } else {
                        mVideoAdapter.addData(responseData.getData().getRows());
                    }
                    if (responseData.getData().getRows() != null && responseData.getData().getRows().size() < 10) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    mStatusLayoutManager.showSuccessLayout();
                }
            } else {
                mSmartRefreshLayout.finishRefresh().finishLoadMore();
                if (data == null) {
                    mStatusLayoutManager.showErrorLayout();
                }
                ToastMaster.toast(responseData.getMsg());
            }
        }
    };

    /**
     * Sends an empty user id when logged out. baseCity must already be set; the next results go to
     * simpleMyCallBack.
     */
    public void startRefresh(int page) {
        loginBean = App.getLoginBean();
        String userId = "";
        if (loginBean != null) {
            userId = loginBean.getUserId();
        }
        nearbyVideoPresenter.queryDymcVideoList(baseCity.getCityCode(), null, "4", "3", userId, page, simpleMyCallBack);
    }

    /**
     * Set by the share dialog and read by the getDymcShare observer to choose the share target.
     */
    int mSharePosition;
    boolean isShareTopItem = true;
    CustomProgressDialog mProcessingDialog;
    /**
     * Created with the App instance when the field is initialized, and used only by startRefresh.
     */
    NearbyVideoPresenter nearbyVideoPresenter = new NearbyVideoPresenter(App.getInstance());
    /**
     * Current row, set by startPlay. Several handlers treat null as "no video shown yet".
     */
    VideoListBean.RowsBean data;


    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * fragment. Every message posts the current isRetract value, whatever its "what" field is.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveEventBus.get().with("NearbyVideoTabVisible", Boolean.class).postValue(isRetract);
        }
    };
}
