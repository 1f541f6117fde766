/*
 * Shows one information video, chosen by the "infoId" string extra of the launching intent.
 * initViewObservable asks the view model for the details. When they arrive, the screen plays the
 * video, fills in the title, author, time and counters, lists related videos and adds a
 * comment-list fragment. The loaded bean is state shared by the click handlers and observers,
 * which read its id and adjust its counters. Like, collect, comment and share clicks each call a
 * view-model request, and the matching observer updates icons and counts on screen without
 * reloading. The player is paused, resumed and released along with the activity lifecycle.
 */
package com.jalnotro.helpservice.module_information;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.adapter.InfoVideoAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_information.bean.InfoVideoBean;
import com.jalnotro.helpservice.module_information.dialog.InfoMsgBottomDialogFragment;
import com.jalnotro.helpservice.module_information.fragments.InfoMsgFragment;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ShareUtils;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.FragmentUtils;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

/**
 * 资讯--视频详情
 */
public class InfoVideoDetailsActivity extends BaseMvvmActivity<InfoViewModel> {

    private ImageView ivBack;
    private TextView tvMsgNum, tvLikeNum, tvReply, tvName, tvTime, tvTitle, tvMore;
    private ImageView ivCollection, ivLike, ivMsg, ivMore;
    private CacheIjkVideoView mVideo;
    private RecyclerView mRecyclerView;
    private VideoLoadingDialog loadingDialog;
    private InfoVideoAdapter mAdapter;
    /**
     * Set once from the intent in initView and used only for the details request; it is null if
     * the extra is missing.
     */
    private String infoId;
    /**
     * Null until the details observer gets status 2 with data; after that, handlers read its id
     * and observers change its like and comment counts in place.
     */
    InfoVideoBean bean;


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_video_details;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        infoId = getIntent().getStringExtra("infoId");
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvMsgNum = findViewById(R.id.tvMsgNum);
        tvLikeNum = findViewById(R.id.tvLikeNum);
        tvReply = findViewById(R.id.tvReply);
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);
        mVideo = findViewById(R.id.mVideo);
        ivCollection = findViewById(R.id.ivCollection);
        ivLike = findViewById(R.id.ivLike);
        ivMsg = findViewById(R.id.ivMsg);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvMore = findViewById(R.id.tvMore);
        ivMore = findViewById(R.id.ivMore);

        ivBack.setOnClickListener(v -> {
            finish();
        });

        // Shown before any data is requested; the details observer dismisses it for every status
        // except 1.
        loadingDialog = new VideoLoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());


        mAdapter = new InfoVideoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Opens a new instance of this screen for the tapped related video and finishes this one,
        // so Back does not return to the previous video.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(this, InfoVideoDetailsActivity.class);
            intent.putExtra("infoId", mAdapter.getData().get(position).getInfoId());
            startActivity(intent);
            finish();
        });


        //未登录时跳转登录
        RxView.clicks(ivLike).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Clicks arrive at most once per second; without a login bean this opens
            // ContentActivity with key_fragment 768 and makes no request.
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else {
                // The server's answer comes back through getDoLikeAndCancel, which flips the icon
                // and the count.
                mViewModel.reqDoLikeAndCancel(bean.getInfoId());
            }
        });
        //未登录时跳转登录
        RxView.clicks(ivCollection).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else {
                // The result is applied by the getCollectAndCancel observer.
                mViewModel.reqCollectAndCancel(bean.getInfoId());
            }
        });
        RxView.clicks(ivMsg).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Clicks that come before the details load are ignored; this entry needs no login.
            if (bean == null) {
                return;
            }
            InfoMsgBottomDialogFragment infoMsgBottomDialogFragment = new InfoMsgBottomDialogFragment();
            infoMsgBottomDialogFragment.setInfoId(bean.getInfoId());
            infoMsgBottomDialogFragment.show(getSupportFragmentManager());
        });
        RxView.clicks(tvReply).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else {
                // The dialog starts with mOldText, the draft saved at its last dismissal, so
                // unsent text is kept when the dialog is reopened.
                VideoReplyDialog dialog = new VideoReplyDialog(mOldText, "留下你的精彩评论吧", new VideoReplyDialog.SendListener() {
                    @Override
                    public void sendComment(String text) {
                        // A successful post is handled by the getInfoDisc observer.
                        mViewModel.reqInfoDisc(text, bean.getInfoId());
                    }

                    @Override
                    public void onDismiss(String mOldText1) {
                        // Keeps the draft and shows it on the reply bar until the next time the
                        // dialog opens.
                        mOldText = mOldText1;
                        tvReply.setText(mOldText);
                    }
                });
                dialog.show(getSupportFragmentManager(), "ReplyDialog");
            }
        });
        RxView.clicks(tvMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Opens the same bottom comment dialog as ivMsg.
            InfoMsgBottomDialogFragment infoMsgBottomDialogFragment = new InfoMsgBottomDialogFragment();
            infoMsgBottomDialogFragment.setInfoId(bean.getInfoId());
            infoMsgBottomDialogFragment.show(getSupportFragmentManager());
        });
        RxView.clicks(ivMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else {
                // Asks for share data; the getThirdParty observer then opens the share dialog.
                mViewModel.reqThirdParty(bean.getInfoId());
            }
        });

    }


    /**
     * Draft reply text; it stays null until the reply dialog is dismissed for the first time.
     */
    String mOldText;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each event carries a change to the comment count, added to the bean; for example, a
        // count of 5 and an event of -1 gives 5 + (-1) = 4 on screen.
        LiveEventBus
                .get()
                .with("updateInfoMsgNumberType", Integer.class)
                .observe(this, integer -> {
                    bean.setDiscNum(bean.getDiscNum() + integer);
                    tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum()));
                });


        // The request is sent before the observer is attached; its result is delivered through
        // getVideoDetails.
        mViewModel.reqVideoDetails(infoId);
        mViewModel.getVideoDetails().observeForever(listLcee -> {
            // Status 1 is ignored and the loading dialog stays, status 2 carries the data, and any
            // other status only closes the dialog.
            switch (listLcee.getStatus()) {
                case 1:
                    break;
                case 2:
                    bean = listLcee.getData().getData();
                    if (bean != null) {
                        mVideo.setUrl(bean.getVideoPath());
                        // Loops the clip and turns caching off before the controller is attached
                        // and playback starts.
                        mVideo.setLooping(true);
                        mVideo.setCacheEnabled(false);
                        StandardVideoController controller = new StandardVideoController(this);
                        mVideo.setVideoController(controller);
                        mVideo.start();

                        tvTitle.setText(bean.getTitle());
                        tvName.setText(bean.getMediaName());
                        tvTime.setText(bean.getPublishDt());
                        tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum()));
                        tvLikeNum.setText(DataServer.amountConversion(bean.getLikeNum()));
                        // Only the string "1" marks the item as liked or collected; any other
                        // value, null included, leaves the icon unselected.
                        ivLike.setSelected("1".equals(bean.getIsLike()));
                        ivCollection.setSelected("1".equals(bean.getIsCollection()));

                        // The "more" link appears only above two comments: discNum 3 shows it,
                        // discNum 2 hides it.
                        tvMore.setVisibility(bean.getDiscNum() > 2 ? View.VISIBLE : View.GONE);

                        // An empty list leaves the adapter's current data untouched.
                        if (bean.getVideoList().size() > 0) {
                            mAdapter.setNewData(bean.getVideoList());
                        }

                        // The comment list for this info id is placed in mFrameLayout.
                        FragmentUtils.add(
                                getSupportFragmentManager(),
                                InfoMsgFragment.newInstance(bean.getInfoId()),
                                R.id.mFrameLayout
                        );
                    }

                    // Closes the dialog even when the response had no bean; allowing state loss
                    // lets it close after the activity state has been saved.
                    loadingDialog.dismissAllowingStateLoss();
                    break;

                default:
                    loadingDialog.dismissAllowingStateLoss();
                    break;
            }

        });


        //评论接口回调
        mViewModel.getInfoDisc().observeForever(infoMsgBeanRowsBeanDatas -> {
            // Code "0" means success. The shown count becomes discNum + 1 while the bean's own
            // discNum is left as it was. The new row is then posted on "getInfoDisc" for any
            // listeners.
            if (infoMsgBeanRowsBeanDatas != null && "0".equals(infoMsgBeanRowsBeanDatas.getCode())) {
                tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum() + 1));
                LiveEventBus
                        .get()
                        .with("getInfoDisc", InfoMsgBean.RowsBean.class)
                        .postValue(infoMsgBeanRowsBeanDatas.getData());
            }
        });

        //点赞/取消点赞
        mViewModel.getDoLikeAndCancel().observeForever(dataDatas -> {
            if ("0".equals(dataDatas.getCode())) {
                // Status "1" means the item is now liked: a count of 10 shows and stores 11; any
                // other status goes from 10 to 9 and clears the icon.
                if ("1".equals(dataDatas.getData().getStatus())) {
                    ivLike.setSelected(true);
                    tvLikeNum.setText(DataServer.amountConversion(bean.getLikeNum() + 1));
                    bean.setLikeNum(bean.getLikeNum() + 1);
                } else {
                    ivLike.setSelected(false);
                    tvLikeNum.setText(DataServer.amountConversion(bean.getLikeNum() - 1));
                    bean.setLikeNum(bean.getLikeNum() - 1);
                }
            }
        });

        //收藏/取消收藏
        mViewModel.getCollectAndCancel().observeForever(dataDatas -> {
            // The icon follows the returned status, and only "1" selects it.
            if ("0".equals(dataDatas.getCode()))
                ivCollection.setSelected("1".equals(dataDatas.getData().getStatus()));
        });

        //三方信息
        mViewModel.getThirdParty().observeForever(jsonObjectDatas -> {
            if ("0".equals(jsonObjectDatas.getCode())) {
                // The bean title serves as both intro and title, with the cover path as the image.
                // The dialog also gets the info id, "8" and "资讯视频".
                String intro = bean.getTitle();
                String subintroduction = jsonObjectDatas.getData().getRequestUrl();
                String title = bean.getTitle();
                String image = bean.getCoverPath();

                ShareUtils.newShowShareDialog(bean.getInfoId(), intro, image, title, "8", "资讯视频",
                        this, getSupportFragmentManager(), null, null);

            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity: paused here, resumed in onResume and released in
        // onDestroy.
        mVideo.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideo.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideo.release();
    }

    @Override
    public void onBackPressed() {
        // The player sees Back first, and the activity handles it only when the player returns
        // false.
        if (!mVideo.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
