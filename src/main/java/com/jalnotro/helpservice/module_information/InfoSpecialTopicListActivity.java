/*
 * Shows one special topic: a header with an optional cover image, title, publish time and view
 * count, then a list of the topic's articles. initView reads the "infoId" extra, binds the views,
 * shows a loading dialog and a skeleton over the list, and sets the click handlers.
 * initViewObservable asks the view model for the topic details and registers three observers that
 * stay attached until onDestroy removes them. The details observer fills the header, stores the
 * response in bean and feeds the rows to the adapter. The collect and share handlers read bean,
 * and the share dialog records which item was picked so the third-party observer can choose the
 * share target when the share URL arrives.
 */
package com.jalnotro.helpservice.module_information;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jakewharton.rxbinding2.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_information.adapter.InfoTypeListAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoStatusBean;
import com.jalnotro.helpservice.module_information.bean.InfoTypeListBean;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

/**
 * 资讯专题列表
 */
public class InfoSpecialTopicListActivity extends BaseMvvmActivity<InfoViewModel> {

    private ImageView ivBack;

    private ImageView ivPic;

    private RecyclerView mRecyclerView;

    private TextView tvTitle;

    private TextView tvTime;

    private NestedScrollView mScrollView;

    private ConstraintLayout clTitle;

    /**
     * Topic id from the launching intent; it is the argument of the details request.
     * getStringExtra gives null when the extra is absent.
     */
    private String infoId;

    private ImageView ivCollect;

    private ImageView ivMore;

    private TextView tvPageviews;

    /**
     * Header view that is set to GONE when the topic has no cover image.
     */
    private View view;

    /**
     * Placeholder rows bound over the list until the first details response hides them.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Shown as soon as the views are bound and dismissed by the details observer.
     */
    private VideoLoadingDialog loadingDialog;

    private InfoTypeListAdapter mAdapter;

    /**
     * Last details response. It stays null until the details observer runs, and the collect click,
     * both share dialog callbacks and the third-party observer read it.
     */
    InfoTypeListBean bean;

    /**
     * Index of the item tapped in the share dialog, read together with isShareTopItem when the
     * share URL comes back.
     */
    int mSharePosition;

    /**
     * True when mSharePosition counts items in the dialog's top row, false when it counts items in
     * the bottom row.
     */
    boolean isShareTopItem = true;

    /**
     * Each LiveData is kept next to its observer so onDestroy can remove the observer from the
     * same LiveData it was added to.
     */
    private LiveData<BaseDatas<InfoTypeListBean>> mSpecialDetails;
    private Observer<BaseDatas<InfoTypeListBean>> mSpecialDetailsObserver;
    private LiveData<BaseDatas<InfoStatusBean>> mCollectAndCancel;
    private Observer<BaseDatas<InfoStatusBean>> mCollectAndCancelObserver;
    private LiveData<BaseDatas<InfoStatusBean>> mThirdParty;
    private Observer<BaseDatas<InfoStatusBean>> mThirdPartyObserver;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_special_topic_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Read here, before initViewObservable sends it with the details request.
        infoId = getIntent().getStringExtra("infoId");

        ivBack = findViewById(R.id.ivBack);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        ivPic = findViewById(R.id.ivPic);
        tvTitle = findViewById(R.id.tvTitle);
        tvTime = findViewById(R.id.tvTime);
        tvPageviews = findViewById(R.id.tvPageviews);
        mScrollView = findViewById(R.id.mScrollView);
        clTitle = findViewById(R.id.clTitle);
        ivCollect = findViewById(R.id.ivCollect);
        ivMore = findViewById(R.id.ivMore);
        view = findViewById(R.id.view);

        // The dialog covers the screen until the details observer dismisses it with
        // dismissAllowingStateLoss.
        loadingDialog = new VideoLoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());

        ivBack.setOnClickListener(v -> {
            finish();
        });

        mAdapter = new InfoTypeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider gets 1, two 16dp values converted to pixels by dip2px, and a light grey
        // color.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);


        // The real adapter is passed in so the list can show it again when the details observer
        // calls hide().
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(mAdapter)
                .load(R.layout.item_skeleton_info_news)
                .show();

        // position indexes the adapter's data, which setNewData fills from bean.getRows(), so each
        // tap opens that row's article by its infoId.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(InfoSpecialTopicListActivity.this, InfoArticleDetailsActivity.class);
            intent.putExtra("infoId", mAdapter.getData().get(position).getInfoId());
            startActivity(intent);
        });


        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the scroll passes the title's top, the bar turns opaque white with dark
                // icons. Above that point it is transparent, with white icons over a header image
                // and dark icons without one.
                if (scrollY > tvTitle.getTop()) {
                    clTitle.setBackgroundColor(Color.WHITE);
                    ivBack.setColorFilter(Color.parseColor("#222222"));
                    if (!ivCollect.isSelected()) {
                        ivCollect.setColorFilter(Color.parseColor("#222222"));
                    }
                    ivMore.setColorFilter(Color.parseColor("#222222"));
                } else {
                    clTitle.setBackgroundColor(Color.TRANSPARENT);
                    int iconColor = ivPic.getVisibility() == View.VISIBLE ? Color.parseColor("#ffffff") : Color.parseColor("#222222");
                    ivBack.setColorFilter(iconColor);
                    if (!ivCollect.isSelected()) {
                        ivCollect.setColorFilter(iconColor);
                    }
                    ivMore.setColorFilter(iconColor);
                }
            }
        });

        // throttleFirst lets the first tap through and drops further taps for one second, so quick
        // double taps send one request.
        RxView.clicks(ivCollect).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // With no login bean, the tap opens ContentActivity with key_fragment 768 and
                    // returns without sending a request.
                    if (App.getLoginBean() == null) {
                        Intent intent = new Intent(this, ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }

                    // The toggle result arrives in mCollectAndCancelObserver, which sets the icon
                    // state.
                    mViewModel.reqCollectAndCancel(bean.getSyncMap().getInfoId());
                });


        // Same one-second throttle and login check as the collect button.
        RxView.clicks(ivMore).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                            if (App.getLoginBean() == null) {
                                Intent intent = new Intent(this, ContentActivity.class);
                                intent.putExtra("key_fragment", 768);
                                startActivity(intent);
                                return;
                            }

                            // The dialog gets its top and bottom item lists from
                            // ShareBottomDialogFragment's own data getters, with the bottom row
                            // shown.
                            ShareBottomDialogFragment dialogFragment = ShareBottomDialogFragment.newInstance();
                            dialogFragment.setTopData(ShareBottomDialogFragment.getShareTopData2());
                            dialogFragment.setBottomData(ShareBottomDialogFragment.getShareBottomData2());
                            dialogFragment.setBlack(false);
                            dialogFragment.setShowBottom(true);
                            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
                            // Both callbacks request a share URL for the topic and record the
                            // tapped row and position, which the third-party observer reads to
                            // pick the target.
                            dialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
                                @Override
                                public void onTopItem(String title, int position) {
                                    mViewModel.reqThirdParty(bean.getSyncMap().getInfoId());
                                    mSharePosition = position;
                                    isShareTopItem = true;
                                }

                                @Override
                                public void onBottomItem(String title, int position) {
                                    mViewModel.reqThirdParty(bean.getSyncMap().getInfoId());
                                    mSharePosition = position;
                                    isShareTopItem = false;
                                }
                            });
                        }
                );
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The request goes out before the observers below are added. LiveData hands its current
        // value to an observer as it is added, so a response that is already set is still
        // delivered.
        mViewModel.reqSpecialDetails(infoId);

        // These observers stay registered until onDestroy removes them. Lifecycle-bound ones
        // would get the last answer again on each return to this screen, and share again. bean is
        // assigned only here, and the collect and share handlers read it.
        mSpecialDetails = mViewModel.getSpecialDetails();
        mSpecialDetailsObserver = datas -> {
            bean = datas.getData();
            // Both placeholders are cleared on every response, including one whose body has no
            // header or rows.
            loadingDialog.dismissAllowingStateLoss();
            skeletonScreen.hide();

            // The header is filled only when syncMap is present. Otherwise only the rows are used.
            if(bean.getSyncMap() != null) {
                // isCollection "1" marks the topic as collected. The tint code here, in the scroll
                // listener and in the collect observer checks this selected state and leaves the
                // collected tint alone.
                ivCollect.setSelected("1".equals(bean.getSyncMap().getIsCollection()));
                // With a cover image, the status and navigation bars turn translucent on API 19
                // and up, the decor view fits system windows, and Glide loads the image with
                // ic_error as the fallback. Icons are white, and a collected star gets the #FFB600
                // highlight.
                if (!TextUtils.isEmpty(bean.getSyncMap().getImgPath())) {
                    // 设置状态栏透明
                    Window window = getWindow();
                    // 状态栏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    }

                    window.getDecorView().setFitsSystemWindows(true);
                    Glide.with(this).load(bean.getSyncMap().getImgPath()).error(R.drawable.ic_error).into(ivPic);
                    if (!ivCollect.isSelected()) {
                        ivCollect.setColorFilter(Color.parseColor("#ffffff"));
                    } else {
                        ivCollect.setColorFilter(Color.parseColor("#FFB600"));
                    }
                    ivMore.setColorFilter(Color.parseColor("#ffffff"));

                }else{
                    // Without a cover image, ivPic shrinks to 120dp and becomes INVISIBLE, so it
                    // still takes up space. The title and icons turn dark. Because ivPic is not
                    // VISIBLE, the scroll listener and collect observer keep dark icons too.
                    ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams)ivPic.getLayoutParams());
                    layoutParams.height = ScreenUtils.INSTANCE.dip2px(120);
                    ivPic.setLayoutParams(layoutParams);
                    ivPic.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.GONE);
                    tvTitle.setTextColor(Color.parseColor("#222222"));
                    ivBack.setColorFilter(Color.parseColor("#222222"));
                    if (!ivCollect.isSelected()) {
                        ivCollect.setColorFilter(Color.parseColor("#222222"));
                    }
                    ivMore.setColorFilter(Color.parseColor("#222222"));
                }

                tvTitle.setText(bean.getSyncMap().getTitle());
                tvTime.setText(bean.getSyncMap().getPublishDt());
                // The view count is followed by the suffix "阅读".
                tvPageviews.setText(bean.getSyncMap().getViewNum()+ "阅读");
            }

            // Each row gets an infoType string from its itemType and attachment count. For
            // itemType 1: 2 attachments give "11", 3 give "12", and an empty list gives "1". With
            // a null attach list, the row falls through to the itemType 2 and 4 checks, and if
            // neither matches, its infoType is left unchanged.
            if(bean.getRows().size() > 0) {
                for (int i = 0; i < bean.getRows().size(); i++) {
                    if ((bean.getRows().get(i).getAttach() != null) && (bean.getRows().get(i).getItemType() == 1)) {
                        if ((bean.getRows().get(i).getAttach().size() > 0) && (bean.getRows().get(i).getAttach().size() < 3)) {
                            bean.getRows().get(i).setInfoType("11");
                        } else if (bean.getRows().get(i).getAttach().size() > 2) {
                            bean.getRows().get(i).setInfoType("12");
                        } else {
                            bean.getRows().get(i).setInfoType("1");
                        }
                    } else if (bean.getRows().get(i).getItemType() == 2) {
                        bean.getRows().get(i).setInfoType("21");
                    } else if (bean.getRows().get(i).getItemType() == 4) {
                        bean.getRows().get(i).setInfoType("41");
                    }
                }

                // Rows reach the adapter only when there is at least one. An empty list leaves the
                // adapter unchanged, with the skeleton already hidden.
                mAdapter.setNewData(bean.getRows());
            }

        };
        mSpecialDetails.observeForever(mSpecialDetailsObserver);

        mCollectAndCancel = mViewModel.getCollectAndCancel();
        mCollectAndCancelObserver = datas -> {
            // Only code "0" updates the icon. A status of "1" means collected, which gets the
            // highlight tint, and anything else means uncollected, which gets the bar's current
            // icon color.
            if ("0".equals(datas.getCode())) {
                ivCollect.setSelected("1".equals(datas.getData().getStatus()));
                if(ivCollect.isSelected()){
                    ivCollect.setColorFilter(Color.parseColor("#FFB600"));
                }else {
                    // Same rule as the scroll listener: the bar is dark when there is no visible
                    // cover or when the view is scrolled past the title.
                    boolean darkBar = ivPic.getVisibility() != View.VISIBLE || mScrollView.getScrollY() > tvTitle.getTop();
                    ivCollect.setColorFilter(Color.parseColor(darkBar ? "#222222" : "#ffffff"));
                }
            }
        };
        mCollectAndCancel.observeForever(mCollectAndCancelObserver);

        mThirdParty = mViewModel.getThirdParty();
        mThirdPartyObserver = datas -> {
            // Only code "0" starts a share. The requestUrl is the link, the topic title serves as
            // both title and text, and imgPath is the image.
            if ("0".equals(datas.getCode())) {
                String Url = datas.getData().getRequestUrl();
                String title = bean.getSyncMap().getTitle();
                String text = bean.getSyncMap().getTitle();
                ArrayList<String> imageUrl = new ArrayList<>();
                String url = bean.getSyncMap().getImgPath();
                if (isShareTopItem) {
                    switch (mSharePosition) {
                        case 0:
                            // Top item 0 goes through ShareUtils.shareToApp with the topic's
                            // infoId and the label "资讯专题" instead of the returned URL.
                            ShareUtils.shareToApp(this, title, text, url, bean.getSyncMap().getInfoId(), "资讯专题", "");
                            break;
                        case 1:
                            // Top item 1 only shows a toast.
                            ToastMaster.toast("站内动态");
                            break;
                        case 2:
                            ShareUtils.showShare(this, Wechat.NAME, title, Url, text, url, null);
                            break;
                        case 3:
                            ShareUtils.showShare(this, WechatMoments.NAME, title, Url, text, url, null);
                            break;
                        default:
                            break;
                    }

                } else {
                    // In the bottom row, 0, 1 and 2 share to QQ, QZone and Sina Weibo. Position 3
                    // and any other value do nothing.
                    switch (mSharePosition) {
                        case 0:
                            ShareUtils.showShare(this, QQ.NAME, title, Url, text, url, null);
                            break;
                        case 1:
                            ShareUtils.showShare(this, QZone.NAME, title, Url, text, url, null);
                            break;
                        case 2:
                            ShareUtils.showShare(this, SinaWeibo.NAME, title, Url, text, url, null);
                            break;
                        case 3:
                            break;
                        default:
                            break;
                    }
                }
            }

        };
        mThirdParty.observeForever(mThirdPartyObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // observeForever is not tied to the lifecycle, so without these removals the observers,
        // and the activity they capture, would stay attached to the view model's LiveData after
        // the screen closes.
        mSpecialDetails.removeObserver(mSpecialDetailsObserver);
        mCollectAndCancel.removeObserver(mCollectAndCancelObserver);
        mThirdParty.removeObserver(mThirdPartyObserver);
    }
}
