/*
 * Shows a vertically paged, full-screen short-video feed that plays one item at a time through a
 * single shared player. initViewData builds the list, requests page 1 through the view model, and
 * routes PagerLayoutManager page events to startPlay. startPlay moves the one CacheIjkVideoView
 * into the selected item's container and rebinds that item's comment, like, collect, share and
 * gift controls. Server responses arrive through view-model LiveData observers, which update the
 * adapter or the current row held in data. Playback is gated in onVideoStart by the isNetWork,
 * isWifi and isHidden flags; lifecycle callbacks, the PauseVideo bus and EventBus network events
 * keep these flags current, and the SW_4G MMKV flag records whether the user allowed playback on
 * mobile data.
 */
package com.jalnotro.helpservice.module_video.fragment;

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
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.module_ethnic.utils.SDCardUtil;
import com.jalnotro.helpservice.module_lovejourney.ChallengeTaskType;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TaskCompleteTipsDialog;
import com.jalnotro.helpservice.module_video.adapter.VideoAdapter;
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
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.StrKeyDataSynEvent;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.bean.Lcee;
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
* @Description: 首页短视频列表
*/
public class VideoHomeListFragment extends BaseMvvmFragment<VideoViewModel> {

    private static final String TAG = "VideoHomeListFragment";
    private TextView tvSelectCity;
    private ImageView imgPersonalCenter;
    private ImageView imgSearch;
    private ImageView imgMore;
    /**
     * True while the feed must not play. onVideoStart will not start the player while it is set.
     * It is written by onHiddenChanged, onVisible, onInVisible, onPause and the PauseVideo
     * observer.
     */
    private boolean isHidden;

    /**
     * Attaches an empty argument bundle; the code here never reads any arguments back.
     */
    public static VideoHomeListFragment newInstance() {
        Bundle args = new Bundle();
        VideoHomeListFragment fragment = new VideoHomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 标签（自定义来源）
     */
    private final String sceneTarget = "1";
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StatusLayoutManager mStatusLayoutManager;
    /**
     * One-based page number for reqRecommedVideoList. Refresh and logout reset it to 1; load-more,
     * the prefetch in onPageSelected and the LOGIN event increment it. The list observer checks
     * page == 1 to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Stays the empty string here. Every list request passes it, except the LOGIN reload, which
     * passes the current row's id instead.
     */
    private String dymcId = "";

    private PagerLayoutManager layoutManager;
    /**
     * The only player instance. startPlay detaches it from the previous item and adds it to the
     * newly selected item, so there is never more than one video decoding at a time.
     */
    private CacheIjkVideoView mPlayerView;
    /**
     * Adapter position of the item now playing. It starts at 0 to match the auto-play of the first
     * item, so selecting page 0 again does nothing.
     */
    private int mCurrentPosition;
    private VideoAdapter mVideoAdapter;

    /**
     * Views of the currently bound item, reassigned by every startPlay call. They are null until
     * the first item is bound, which is why the pause and start paths null-check them.
     */
    private ImageView mCover;
    private ImageButton mPausePlayImage;

    private TextView tvCollection;

    /**
     * Starts true and is refreshed from App on most lifecycle callbacks. onVideoStart forces it to
     * true when SW_4G is set, so that playing on mobile data counts as allowed.
     */
    private boolean isWifi = true;
    private Observer<BaseDatas<VideoLikeBean>> observerLike;
    private Observer<Lcee<BaseDatas<VideoListBean>>> observerVideoList;
    private Observer<BaseDatas> observerUnLike;
    private Observer<Boolean> pauseVideoObserver;
    /**
     * Set when a later page comes back empty. While it is set, the prefetch in onPageSelected
     * stops. A page-1 or login reload clears it.
     */
    private boolean isNoMoreData;
    private boolean isNetWork = true;
    private boolean isPlaying = false;
    /**
     * Value that mHandler posts under the TabVisible key. It becomes true when playback starts and
     * false when it pauses.
     */
    private boolean isRetract = false;
    /**
     * Row of the item that startPlay bound last. Every click handler and every response observer
     * reads or updates this single row, so it always follows the visible page, not the page where
     * a request started.
     */
    VideoListBean.RowsBean data;
    /**
     * Message id used to cancel and re-post the delayed TabVisible message. handleMessage does not
     * check the id.
     */
    private int retractWhatId = 0x48C;
    /**
     * Delay in milliseconds before TabVisible is posted after playback starts: 2000 ms, against 10
     * ms on pause.
     */
    private int retractTime = 2000;
    private TextView tvLike;
    private TextView tvMsg;
    private VideoMsgLiveData videoMsgLiveData;
    private RelativeLayout rlLike;
    private LikeButtonView ivLike;
    private CollectionButtonView ivCollection;
    private RelativeLayout rlCollection;
    private TextView tvShare;
    private TextView tvGift;
    LiveShowGiftView mLiveShowGiftView;
    /**
     * Default MMKV store, opened in the constructor. Here it holds only the SW_4G flag.
     */
    private MMKV kv;
    /**
     * Ensures that only one wifi notice and one network notice can be on screen at once. Each flag
     * is cleared by its own dialog's click listener.
     */
    private boolean isShowWifiDialog;
    private boolean isShowNetworkDialog;
    private TikTokController mTikTokController;
    CustomProgressDialog mProcessingDialog;
    /**
     * Set by the LOGIN event so that the next successful list response replaces the adapter data
     * instead of appending to it. That observer then clears it.
     */
    private boolean isLogin;

    public VideoHomeListFragment() {
        kv = MMKV.defaultMMKV();
    }

    /**
    * @Description: 设置布局id
    */
    @Override
    public int initLayoutResID() {
        return R.layout.fragment_video_home_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers for EventBus here; onDestroy unregisters before the fragment goes away.
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        mSmartRefreshLayout = fv(R.id.mSmartRefreshLayout);
        mRecyclerView = fv(R.id.mRecyclerView);
        tvSelectCity = fv(R.id.tvSelectCity);
        imgPersonalCenter = (ImageView) fv(R.id.imgPersonalCenter);
        imgSearch = (ImageView) fv(R.id.imgSearch);
        mLiveShowGiftView = fv(R.id.mLiveShowGiftView);
        imgMore = fv(R.id.imgMore);
        // Only pull-to-refresh is enabled. Further pages are requested from onPageSelected as the
        // user nears the end of the list.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initViewData() {
        super.initViewData();

        // Wraps the refresh layout with loading, empty and error states. The empty and error
        // states share one layout, whose retry view re-requests the current page and shows the
        // loading state again.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayout)
                .setEmptyLayout(R.layout.item_status_empty_layout)
                .setErrorLayout(R.layout.item_status_empty_layout)
                .setEmptyClickViewID(R.id.tvRetry)
                .setErrorClickViewID(R.id.tvRetry)
                .setDefaultLayoutsBackgroundColor(Color.BLACK)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                            // Retries with the current page value, which may be above 1 if the
                            // failed request was a later page.
                            mViewModel.reqRecommedVideoList(dymcId, page);
                            mStatusLayoutManager.showLoadingLayout();

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        mViewModel.reqRecommedVideoList(dymcId, page);
                        mStatusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();

        // First feed request. The result arrives through observerVideoList, which is registered in
        // initViewObservable; the loading state is switched on further down.
        mViewModel.reqRecommedVideoList(dymcId, page);

        mProcessingDialog = new CustomProgressDialog(getContext());
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        imgMore.setOnClickListener(v -> {

        });
        // Creates the shared player and mTikTokController. This must run before
        // setOnItemClickListener below, which would otherwise be called on a null controller.
        initPlayView();
        videoMsgLiveData = VideoMsgLiveData.getInstance();

        // Reads the full display size, using real metrics from API 17 on so that the system bars
        // are included. The two sizes go to the VideoAdapter constructor as width and height.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT < 17) {
            display.getMetrics(metrics);
        } else {
            display.getRealMetrics(metrics);
        }
        mVideoAdapter = new VideoAdapter(metrics.widthPixels, metrics.heightPixels);

        layoutManager = new PagerLayoutManager(
                getContext(), OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mVideoAdapter);
        // Hooks the pager events only after the adapter is set. The first onInitComplete can then
        // bind item 0.
        initLayoutManager();

        // Shows the stored main-area city only when it has a name; otherwise the label keeps its
        // layout text.
        if(!TextUtils.isEmpty((CharSequence) LocationInfoManager.getInstance().getMainLocationArea().getCityName()))
        tvSelectCity.setText(LocationInfoManager.getInstance().getMainLocationArea().getCityName());
        // The city label opens nothing itself: it posts a DataSynEvent with key 3006 for another
        // subscriber. Keys 3029 and 3039 in onDataSynEvent update the label.
        RxView.clicks(tvSelectCity).subscribe(o -> {
            EventBus.getDefault().post(new DataSynEvent<>(3006, "area_list_wai"));
        });

        // The personal-center icon requires a login bean. Without one, isLogin() starts its own
        // screen and the click stops there.
        imgPersonalCenter.setOnClickListener(v -> {
            if (!isLogin())
                return;
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("key_fragment", 665);
            startActivity(intent);
        });

        // Search opens without any login check, unlike the personal-center icon.
        imgSearch.setOnClickListener(v -> {
            Intent intent1 = new Intent(getContext(), ContentActivity.class);
            intent1.putExtra("key_fragment", 12289);
            startActivity(intent1);
        });


        mStatusLayoutManager.showLoadingLayout();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mViewModel.reqRecommedVideoList(dymcId, page);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. The success branch then replaces all rows, clears
                // isNoMoreData and scrolls back to the top.
                page = 1;

                mViewModel.reqRecommedVideoList(dymcId, page);
            }
        });
        mTikTokController.setOnItemClickListener(new TikTokController.OnItemClickListener() {
            @Override
            public void onItem(boolean isPlay) {
                // isPlay reports the current state, so a single tap toggles: it pauses a playing
                // video and tries to start a paused one, subject to the checks in onVideoStart.
                if (isPlay) {
                    VideoHomeListFragment.this.onVideoPause();
                } else {
                    VideoHomeListFragment.this.onVideoStart();
                }
            }

            @Override
            public void onDoubleItem() {
                // A double tap can only like, never unlike. It returns when the like text is
                // already selected, and it passes false to reqLike, the same value the like button
                // passes when the item is not yet liked.
                if (!isLogin())
                    return;
                if (tvLike.isSelected()) return;
                //双重点击限制
                if (!NoFastClickUtils.isFastClick()) {
                    ivLike.setChecked(true);
                    mViewModel.reqLike(data.getDymcId(), false);
                }
            }

            @Override
            public void onPlayState(int playState) {
                switch (playState) {
                    // 播放中
                    case 3:
                        isRetract = true;
                        if (!isPlaying) {
                            isPlaying = true;
                            mHandler.removeMessages(retractWhatId);
                            mHandler.sendEmptyMessageDelayed(retractWhatId, retractTime);
                        }

                        mViewModel.reqDymcViewNum(data.getDymcId());
                        mCover.setVisibility(View.GONE);
                        mPausePlayImage.setVisibility(View.GONE);
                        break;
                    // 已暂停
                    case 4:
                        isPlaying = false;
                        isRetract = false;
                        mHandler.removeMessages(retractWhatId);
                        mHandler.sendEmptyMessageDelayed(retractWhatId, 10);
                        break;
                    // State 0 shows the cover again; onVideoPause checks this visibility to decide
                    // whether to show the pause icon.
                    case 0:
                        mCover.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        initLiveData();


    }

    /**
     * Every message posts isRetract as it stands when the message is delivered, not when it was
     * queued. A pause within the 2000 ms window therefore turns the pending true into false.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new StrKeyDataSynEvent<>("TabVisible", isRetract));
        }
    };

    /**
     * The PauseVideo observer is registered with observeForever, so it keeps running while the
     * fragment is hidden. onDestroy removes it through the saved pauseVideoObserver reference.
     */
    private void initLiveData() {


        /**
         * 视频轮播暂停
         */
        LiveEventBus.get()
                .with("PauseVideo", Boolean.class)
                .observeForever(pauseVideoObserver = b -> {
                    // A true value pauses playback. A false value only clears isHidden and does
                    // not start the player again.
                    isHidden = b;
                    if (b) {
                        onVideoPause();
                    }
                });



    }

    /**
     * 初始化方法
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The status values are 1 to 4, matching the log tags Loading, Content, Empty and Error.
        // Only status 2 changes the list.
        observerVideoList = lcee -> {
            switch (lcee.getStatus()) {
                case 1:
                    Log.e("--", "Loading");
                    break;
                case 2:
                    //成功
                    Log.e("--", "Content");
                    // Ends both refresh and load-more animations, whichever of the two started the
                    // request.
                    mSmartRefreshLayout.finishRefresh().finishLoadMore();
                    List<VideoListBean.RowsBean> rows = lcee.getData().getData() != null ? lcee.getData().getData().getRows() : null;
                    // A response counts as empty when the payload or its rows are missing, the
                    // code is not "0", or totalCount is "0". On page 1, or with an empty adapter,
                    // the empty state is shown. Otherwise the feed has run out, and isNoMoreData
                    // stops the prefetch.
                    if (lcee.getData().getData() == null
                            || rows == null || !"0".equals(lcee.getData().getCode()) || "0".equals(lcee.getData().getData().getTotalCount())) {
                        if (page == 1 || mVideoAdapter.getData().isEmpty())
                            mStatusLayoutManager.showEmptyLayout();
                        else
                            isNoMoreData = true;
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else if (page == 1 || isLogin) {
                        mRecyclerView.scrollToPosition(0);
                        mVideoAdapter.setNewData(rows);
                        isLogin = false;
                        isNoMoreData = false;
                    } else {
                        // Any other successful page is appended after the rows already loaded.
                        mVideoAdapter.addData(lcee.getData().getData().getRows());
                    }
                    // Fewer than 10 rows is taken as the last page. A page of 7 rows disables
                    // load-more, while a page of exactly 10 leaves it open.
                    if (lcee.getData().getData().getRows() != null && lcee.getData().getData().getRows().size() < 10) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mStatusLayoutManager.showSuccessLayout();
                    break;
                case 3:
                    //空布局
                    if (data == null)
                        mStatusLayoutManager.showEmptyLayout();
                    Log.e("--", "Empty");
                    break;
                case 4:
                    //错误布局
                    if (data == null)
                        mStatusLayoutManager.showErrorLayout();
                    Log.e("--", "Error");
                    break;
            }
        };
        mViewModel.getRecommedVideoList().observeForever(observerVideoList);

        // A successful like selects the like text, raises the current row's like count by one and
        // checks the button. A taskStatus of "1" also shows the task-complete dialog. The server
        // message is shown as a toast whether or not the code is "0".
        observerLike = datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    tvLike.setSelected(true);
                    data.setLikeNum(data.getLikeNum() + 1);
                    ivLike.setChecked(true);
                    if ("1".equals(datas.getData().getTaskStatus()))
                        new TaskCompleteTipsDialog(getActivity(), ChallengeTaskType.VIDEO_LIKE).show();

                }
                ToastMaker.showCenter(getContext(), datas.getMsg());
            }
        };
        mViewModel.getLike().observeForever(observerLike);
        // A successful unlike reverses the like: it deselects the text, lowers the count by one
        // and unchecks the button, then shows the server message.
        observerUnLike = datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    tvLike.setSelected(false);
                    data.setLikeNum(data.getLikeNum() - 1);
                    ivLike.setChecked(false);
                }
                ToastMaker.showCenter(getContext(), datas.getMsg());
            }
        };
        mViewModel.getUnLike().observeForever(observerUnLike);
        // One response handles both directions. A status of "1" marks the row collected and adds
        // one; any other status marks it uncollected and subtracts one. Only successful codes
        // change anything.
        mViewModel.getCollection().observeForever(datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    if ("1".equals(datas.getData().getStatus())) {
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
        mViewModel.getDymcViewNum().observeForever(datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                }
            }
        });
        // Carries out the share picked in the share sheet once reqDymcShare succeeds.
        // isShareTopItem and mSharePosition, both set by the sheet's handlers, choose the target.
        // Top positions 0 and 1 share inside the app through ShareUtils, and 2 and 3 go to Wechat
        // and WechatMoments. Bottom positions 0 to 2 go to QQ, QZone and SinaWeibo.
        mViewModel.getDymcShare().observeForever(datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                String myName = "来自" + data.getUserName() + "的乐享短视频";
                String demo = datas.getData().getRequestUrl();
                String title = data.getContent();
                String imageData = data.getCoverPath();
                String videoUrl = data.getVideoPath();
                // The external platforms get this page URL, built from the row id, while the
                // in-app shares pass the id directly.
                String webPagUrl = ShareUtils.getShareUrl("5", data.getDymcId());
                if (isShareTopItem) {
                    switch (mSharePosition) {
                        case 0:
                            ShareUtils.shareToApp(getContext(), title, title, imageData, data.getDymcId(), "短视频", "");
                            break;
                        case 1:
                            ShareUtils.shareToAppDynamice(getContext(), "5", title, data.getDymcId(), title, imageData, null);
                            break;
                        case 2:
                            ShareUtils.showShare(getContext(), Wechat.NAME, myName, webPagUrl, title, imageData, "");
                            break;
                        case 3:
                            ShareUtils.showShare(getContext(), WechatMoments.NAME, myName, webPagUrl, title, imageData, "");
                            break;

                    }
                } else {
                    switch (mSharePosition) {
                        case 0:
                            ShareUtils.showShare(getContext(), QQ.NAME, myName, webPagUrl, title, imageData, "");
                            break;
                        case 1:
                            ShareUtils.showShare(getContext(), QZone.NAME, myName, webPagUrl, title, imageData, "");
                            break;
                        case 2:
                            ShareUtils.showShare(getContext(), SinaWeibo.NAME, myName, webPagUrl, title, imageData, "");
                            break;
                    }
                }
            }
        });

    }

    /**
     * Item index from the share sheet; what it means depends on isShareTopItem.
     */
    int mSharePosition;
    boolean isShareTopItem = true;

    public void initLayoutManager() {
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            // The layout manager reports its first layout here, so the first item starts without
            // any scrolling.
            @Override
            public void onInitComplete(View view) {
                //自动播放第一条
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {

                // Releases the player only when the page leaving view is the one that was playing.
                if (mCurrentPosition == position && mPlayerView != null) {
                    mPlayerView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, boolean isNext, View view) {
                // Re-selecting the page that is already playing is ignored, so a small bounce does
                // not restart the video.
                if (mCurrentPosition == position) {
                    return;
                }
                startPlay(position);
                mCurrentPosition = position;
                if (isNoMoreData) return;
                // Prefetches the next page when the user lands eight items before the end, and
                // again on the last item. For example, with 20 rows loaded, landing on position 12
                // or 19 requests page + 1.
                if (mCurrentPosition == mVideoAdapter.getData().size() - 8) {

                    page++;
                    mViewModel.reqRecommedVideoList(dymcId, page);
                } else if (mCurrentPosition == mVideoAdapter.getData().size() - 1) {
                    page++;
                    mViewModel.reqRecommedVideoList(dymcId, page);
                }

            }
        });
    }

    @SuppressLint("ResourceType")
    private void startPlay(int position) {

        // For position 1 only, the player is released before it is rebound. Other positions depend
        // on the release in onPageRelease.
        if (1 == position && mPlayerView != null) {
            mPlayerView.release();
        }

        // The item view is taken as child 0 of the RecyclerView, not looked up by position. The
        // paging layout must therefore have the selected page as its first attached child when
        // this runs.
        View itemView = mRecyclerView.getChildAt(0);
        FrameLayout llVideoContent = itemView.findViewById(R.id.container);
        mCover = itemView.findViewById(R.id.mCover);
        mPausePlayImage = itemView.findViewById(R.id.image_pause_play);
        mTikTokController.getPausePlayImage().setVisibility(View.GONE);
        // From here on, every handler and observer works on this row.
        data = mVideoAdapter.getData().get(position);

        videoMsgLiveData.postValue(null);
        // A view can have only one parent. The player is removed from its old container first, or
        // addView would throw an IllegalStateException.
        ViewParent parent = mPlayerView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mPlayerView);
        }

        llVideoContent.addView(mPlayerView);
        mPlayerView.setUrl(data.getVideoPath());
        mPlayerView.setScreenScale(6);
        // onVideoStart may still keep the player paused, depending on the network, Wi-Fi and
        // hidden checks.
        onVideoStart();
        ConstraintLayout clUser = itemView.findViewById(R.id.clUser);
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
        tvMusic.setSelected(true);

        // These handlers are attached again each time an item is bound. They read the data field
        // at click time. A user whose type is "4" or "5" opens no profile.
        RxView.clicks(clUser).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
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
        RxView.clicks(tvMsg).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            VideoMsgBottomDialogFragment fragment = VideoMsgBottomDialogFragment.newInstance();
            // The comment dialog gets the row id and current comment count, plus the key under
            // which it reports count changes.
            fragment.setDymcId(data.getDymcId()).setMsgNumber(data.getDiscNum()).setUpdateMsgNumber("UPDATE_MSG_NUMBER");
            fragment.show(getChildFragmentManager());
        });
        // The click only runs the button's animation. The request is sent from the animation
        // callback below.
        RxView.clicks(rlLike).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            if (!isLogin())
                return;
            ivLike.setClick(!ivLike.isChecked());
        });
        // Passes the current selected state of the like text. The like and unlike observers then
        // flip that state once the server confirms.
        ivLike.setOnClickAnimation(isChecked -> {
            mViewModel.reqLike(data.getDymcId(), tvLike.isSelected());

        });

        RxView.clicks(tvShare).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            if (!isLogin())
                return;

            ShareBottomDialogFragment fragment = ShareBottomDialogFragment.newInstance();
            fragment.setTopData(ShareBottomDialogFragment.getShareTopData2());
            fragment.setBottomData(ShareBottomDialogFragment.getShareBottomData3());
            fragment.setBlack(false);
            fragment.show(getChildFragmentManager(), fragment.getTag());
            fragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
                @Override
                public void onTopItem(String userAssort, int position) {
                    mViewModel.reqDymcShare(data.getDymcId());
                    mSharePosition = position;
                    isShareTopItem = true;
                }

                @Override
                public void onBottomItem(String userAssort, int position) {

                    // Bottom item 3 saves the video to the device; items 0 to 2 go through the
                    // same share request as the top row.
                    switch (position) {
                        case 3:
                            VideoNoticeDialog dialog = new VideoNoticeDialog();
                            dialog.setContext("是否保存视频?").setOnItemClickListener(isCancel -> {
                                if (isCancel) {
                                    // The download starts only after the storage permission is
                                    // granted. It saves the file under the row id with an .mp4
                                    // extension.
                                    MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.storagePermission, null, new MyPermissionsUtils.JoinFunctionObserver() {
                                        @Override
                                        public void onGranted() {
                                            RetrofitManager.INSTANCE.downloadFile(data.getVideoPath())
                                                    .subscribe(new DownloadObserver(data.getDymcId() + ".mp4") {
                                                        @Override
                                                        protected void getDisposable(Disposable disposable) {
                                                            mProcessingDialog.show();
                                                        }

                                                        @Override
                                                        protected void onError(String error) {
                                                            // Errors are posted to the UI thread before the
                                                            // dialog is touched, since this callback may run on
                                                            // another thread.
                                                            getActivity().runOnUiThread(
                                                                    () -> {
                                                                        mProcessingDialog.dismiss();
                                                                        ToastUtils.INSTANCE.normal(error);
                                                                    }
                                                            );
                                                        }

                                                        @Override
                                                        protected void onSuccess(long fileSize, long fileCount, float progress, boolean isCompleted, String localUrl) {
                                                            // Progress is truncated to an int for the dialog, so
                                                            // 42.9 is shown as 42.
                                                            int progress1 = (int) progress;
                                                            Log.d(TAG, "" + progress1);
                                                            mProcessingDialog.setProgress(progress1);
                                                            // On completion the file is registered through
                                                            // SDCardUtil before the dialog closes and the
                                                            // success toast appears.
                                                            if (isCompleted) {
                                                                SDCardUtil.insertIntoMediaStore(getContext(), true, new File(localUrl), 0);
                                                                SDCardUtil.scanFile(getContext(), new File(localUrl));
                                                                mProcessingDialog.dismiss();
                                                                ToastMaker.showCenter(getContext(), "保存成功");
                                                                LogUtils.INSTANCE.w("file://" + localUrl + " file " + new File(localUrl));
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                                }
                            });
                            dialog.show(getChildFragmentManager(), dialog.getTag());
                            break;
                        case 0:
                        case 1:
                        case 2:
                            mViewModel.reqDymcShare(data.getDymcId());
                            mSharePosition = position;
                            isShareTopItem = false;
                            break;
                        default:
                            break;
                    }
                }
            });
        });
        RxView.clicks(rlCollection).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            if (!isLogin())
                return;
            // Like the like button, the click only runs the animation; the request is sent once
            // the animation ends.
            ivCollection.setClick(!ivCollection.isChecked());
        });
        ivCollection.setOnClickAnimation(new IOnClickAnimation() {
            @Override
            public void animationEnd(boolean isSelected) {
                // Only the row id is sent. The response's status decides whether the row is now
                // collected or uncollected.
                mViewModel.reqCollection(data.getDymcId());
            }
        });
        RxView.clicks(tvGift).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            // The gift button checks login through App.isGoLogin, not the isLogin() method used by
            // the other buttons.
            if (!App.isGoLogin(getContext()))
                return;
            // On your own video, the button lists the gifts received. On anyone else's, it opens
            // the gift-sending dialog.
            if (App.getLoginBean().getUserId().equals(data.getUserId())) {
                VideoGiftListDialogFragment fragment = VideoGiftListDialogFragment.newInstance();
                fragment.setBlack(true);
                fragment.setDymcId(data.getDymcId());
                fragment.show(getChildFragmentManager(), fragment.getTag());
            } else {
                MessageGiftDialogFragment fragment = MessageGiftDialogFragment.newInstance(data.getUserName(), data.getHeadImg(), data.getUserId(), "1", data.getDymcId(), "","2");
                fragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
                fragment.setOnItemClickListener(new MessageGiftDialogFragment.OnItemClickListener() {
                    @Override
                    public void onSuccess(GiftsListBean.GiftBean bean, int glodNum, String msg, String alias,String sendGiftContent, boolean isShowBlind) {
                        // A sent gift is replayed as a one-item animation in mLiveShowGiftView,
                        // using the chosen gift's code, name and icon.
                        VideoGiftsBean videoGiftsBean = new VideoGiftsBean();
                        videoGiftsBean.setCode(bean.getCode());
                        videoGiftsBean.setGiftsName(bean.getGiftsName());
                        videoGiftsBean.setShowNum(1);
                        videoGiftsBean.setIconPath(bean.getIconPath());
                        mLiveShowGiftView.addGift(videoGiftsBean, true);
                    }
                });
            }
        });
    }

    /**
     * Returns true when a login bean exists. Otherwise it starts ContentActivity with key_fragment
     * 768 and returns false, so callers just stop.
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
        mPlayerView = new CacheIjkVideoView(getContext());
        // The player loops, so a video keeps repeating until the page changes or playback is
        // paused.
        mPlayerView.setLooping(true);
        mTikTokController = new TikTokController(getContext());
        mPlayerView.setVideoController(mTikTokController);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both isHidden and the network flags are refreshed before the start or pause below reads
        // them.
        isHidden = hidden;
        isNetWork = App.getInstance().isNetWork;
        isWifi = App.getInstance().isWifi;
        if (mPlayerView != null)
            if (hidden) {
                // Muting along with pausing keeps a player that is still buffering silent while
                // the fragment is hidden.
                mPlayerView.setVolume(0f, 0f);
                onVideoPause();

            } else {
                mPlayerView.setVolume(1f, 1f);
                onVideoStart();

            }

    }

    @Override
    public void onVisible() {

        super.onVisible();

        isNetWork = App.getInstance().isNetWork;
        isWifi = App.getInstance().isWifi;
        // Clears the shared message LiveData, just as binding a new item does.
        videoMsgLiveData.postValue(null);
        // onVideoStart reads isHidden, so it is cleared first to let playback start.
        isHidden = false;
        onVideoStart();

    }

    @Override
    public void onInVisible() {
        super.onInVisible();

        // isHidden is set first so that a later onVideoStart cannot resume playback while the
        // fragment is off screen.
        isHidden = true;
        isNetWork = App.getInstance().isNetWork;
        isWifi = App.getInstance().isWifi;
        onVideoPause();
        if (mPlayerView != null)
            LogUtils.INSTANCE.w("onInVisible " + mPlayerView.isPlaying());

    }

    @Override
    public void onPause() {
        super.onPause();
        // After a pause, playback resumes only when onVisible or onHiddenChanged(false) clears
        // isHidden and calls onVideoStart.
        isHidden = true;
        onVideoPause();
        if (mPlayerView != null)
            LogUtils.INSTANCE.w("onPause " + mPlayerView.isPlaying());
    }

    @Override
    public void onDestroy() {
        // Removes the observers added with observeForever, which are not tied to the lifecycle.
        // Without this, they would keep the fragment reachable and keep firing after destroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mPlayerView != null)
            mPlayerView.release();
        mViewModel.getRecommedVideoList().removeObserver(observerVideoList);

        mViewModel.getLike().removeObserver(observerLike);

        mViewModel.getUnLike().removeObserver(observerUnLike);

        if (pauseVideoObserver != null)
            LiveEventBus.get().with("PauseVideo", Boolean.class).removeObserver(pauseVideoObserver);

    }


    /**
     * For example, on mobile data with SW_4G unset, isNetWork is true and isWifi false. The player
     * is paused at the SW_4G check, the wifi notice appears, and the final check pauses again.
     * Choosing to continue stores SW_4G as true and calls this method again, where isWifi is now
     * forced true and playback starts.
     */
    private void onVideoStart() {
        if (mPlayerView != null) {
            isNetWork = App.getInstance().isNetWork;
            isWifi = App.getInstance().isWifi;
            // A new dialog is built on every call, but it is shown only when no network notice is
            // already open.
            VideoNoticeDialog networkDialog = new VideoNoticeDialog();
            if (!isShowNetworkDialog && !isNetWork) {
                isShowNetworkDialog = true;
                networkDialog.setContext("当前网络不可用，请稍后再试")
                        .setCancel("取消").setComplete("去设置").setCancelOnTouchOut(false).setOnItemClickListener(isCancel -> {
                    if (isCancel) {
                        // A true value from the callback opens the system Wi-Fi settings. Any
                        // other value leaves the player paused.
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    } else {
                        onVideoPause();
                    }
                    isShowNetworkDialog = false;
                });
                networkDialog.show(getChildFragmentManager(), networkDialog.getTag());
            }
            // When SW_4G is false, the player is paused here even on Wi-Fi. The final check below
            // starts it again if playback is allowed.
            boolean sw4g = kv.getBoolean("SW_4G", false);
            if (sw4g) {
                // IS_PLAY_ON_MOBILE_NETWORK is a static field on BaseIjkVideoView, so it applies
                // to every player in the process.
                BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                isWifi = true;
            } else {
                BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = false;
                onVideoPause();
            }
            VideoNoticeDialog dialog = new VideoNoticeDialog();
            if (!isShowWifiDialog && !isWifi && isNetWork) {
                isShowWifiDialog = true;
                dialog.setContext("当前为非wifi环境，已为您暂停播放")
                        .setCancel("暂停播放").setComplete("继续播放").setCancelOnTouchOut(false).setOnItemClickListener(isCancel -> {
                    if (isCancel) {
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

                dialog.show(getChildFragmentManager(), dialog.getTag());
            }
            // Playback needs a network, a visible fragment and either Wi-Fi or mobile playback
            // allowed; in every other case the player is paused.
            if (isNetWork && !isHidden && isWifi) {
                synchronized (VideoHomeListFragment.this) {
                    mPlayerView.start();
                    mPlayerView.setVolume(1f, 1f);
                    if (mPausePlayImage != null)
                        mPausePlayImage.setVisibility(View.GONE);
                    mTikTokController.setPlay(true);
                }
            } else {
                onVideoPause();
            }
        }
    }

    private void onVideoPause() {
        if (mPlayerView != null) {
            synchronized (VideoHomeListFragment.this) {
                mPlayerView.pause();
                mPlayerView.setVolume(0f, 0f);
                if (mCover != null && mCover.getVisibility() == View.VISIBLE)
                    mPausePlayImage.setVisibility(View.VISIBLE);
                mTikTokController.setPlay(false);
            }
        }
    }

    /**
     * DataSynEvent 事件处理程序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 9011 && "刷新首页".equals(event.data)) {
            // autoRefresh runs the refresh listener set above, which resets page to 1.
            mSmartRefreshLayout.autoRefresh();
        }else if (event.key == 1638 && event.data.equals("LOGIN_OUT")) {
            // On logout the feed restarts from page 1 without touching isLogin.
            page = 1;
            mViewModel.reqRecommedVideoList(dymcId, page);
        } else if (event.key == 1638 && event.data.equals("LOGIN")) {

            // After login, page is incremented and isLogin is set so that the response replaces
            // the list. The request uses the current row's id. If no row is bound, nothing is
            // requested and isLogin stays set until the next successful response.
            page++;
            isLogin = true;
            if (data != null && !TextUtils.isEmpty(data.getDymcId()))
                mViewModel.reqRecommedVideoList(data.getDymcId(), page);
        } else if (event.key == 3029) {
            // Key 3029 carries an AreaBean whose city name replaces the label. Key 3039 reads the
            // stored main area instead.
            AreaBean areaBean = (AreaBean) event.data;
            tvSelectCity.setText(areaBean.getCityName());
        } else if (event.key == 3039) {
            AreaBean mainLocationArea = LocationInfoManager.getInstance().getMainLocationArea();
            tvSelectCity.setText(mainLocationArea.getCityName());
            //网络状态切换监听
        } else if (event.key == 16 && !isHidden) {
            int network = (int) event.data;
            switch (network) {
                //当前网络可用
                case 1:
                    // A network that comes back sets both flags but does not start playback again;
                    // that takes a later onVideoStart.
                    isNetWork = true;
                    isWifi = true;
                    break;
                //当前网络不可用
                case -1:
                    // Losing the network pauses at once, then shows the network notice if none is
                    // open yet.
                    isNetWork = false;
                    onVideoPause();
                    VideoNoticeDialog dialog = new VideoNoticeDialog();
                    if (!isShowNetworkDialog && !isNetWork && !isHidden) {
                        isShowNetworkDialog = true;
                        dialog.setContext("当前为非wifi环境，已为您暂停播放")
                                .setCancel("取消").setComplete("去设置").setCancelOnTouchOut(false).setOnItemClickListener(isCancel -> {
                            if (isCancel) {
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            } else {
                                onVideoPause();
                            }
                            isShowNetworkDialog = false;
                        });
                        dialog.show(getChildFragmentManager(), dialog.getTag());
                    }
                    break;
                //通过wifi变为流量
                case 0:
                    // Switching to mobile data pauses playback in any case. With SW_4G already
                    // set, isWifi is forced true, so no notice appears and the next onVideoStart
                    // plays.
                    isNetWork = true;
                    isWifi = false;
                    boolean sw4g = kv.getBoolean("SW_4G", false);
                    if (sw4g) {
                        BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                        isWifi = true;
                    }
                    onVideoPause();
                    VideoNoticeDialog dialog2 = new VideoNoticeDialog();
                    // Unlike the notice in onVideoStart, this one also requires a bound row.
                    if (!isShowWifiDialog && isNetWork && !isWifi && data != null && !isHidden) {
                        isShowWifiDialog = true;
                        dialog2.setContext("当前为非wifi环境，已为您暂停播放")
                                .setCancel("暂停播放").setComplete("继续播放").setCancelOnTouchOut(false).setOnItemClickListener(isCancel -> {
                            // Continuing stores SW_4G as true and restarts through onVideoStart.
                            // Declining stores false and keeps the player paused.
                            if (isCancel) {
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

                        dialog2.show(getChildFragmentManager(), dialog2.getTag());
                    }
                    break;
            }

        }
    }

}
