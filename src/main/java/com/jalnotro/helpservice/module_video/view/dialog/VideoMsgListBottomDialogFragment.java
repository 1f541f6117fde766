/*
 * Shows one comment and a paged list of its replies in a full-width bottom sheet, and handles
 * liking, replying to, reporting and deleting them. initViews inflates a header for the parent
 * comment, requests page 1 of replies by mDiscId, and registers observers on VideoViewModel
 * answers. Each click handler only sends a request and records what the answer must update
 * (isHead, the clicked row's views and bean, mCurrent); the matching observer then changes the
 * views. The observers are registered through observeForever and removed in onDestroyView.
 * setDiscId and setDymcId must be called before the sheet is shown, because the first request and
 * later replies read those ids.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.VideoMsgListItemAdapter;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.bean.VideoMsgBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 评论列表
 */
public class VideoMsgListBottomDialogFragment extends BaseSheetDialog<VideoMsgListBottomDialogFragment> {

    /**
     * Chooses which target the like and unlike observers update: true for the header comment,
     * false for the reply row stored in tvLikeList, ivLikeList and replyListBean.
     */
    private boolean isHead = true;
    VideoViewModel mViewModel;
    VideoMsgListItemAdapter videoMsgListItemAdapter;
    /**
     * Parent comment taken from the latest reply-list answer; it stays null until the first
     * successful page arrives, so the reply button returns early until then.
     */
    VideoMsgBean.RowsBean msgChildBean;
    //回复文本
    String mOldText;
    /**
     * Id whose replies are loaded page by page; also passed as the comment id when replying to a
     * reply row.
     */
    String mDiscId;
    /**
     * Passed as the first argument of every reply request.
     */
    String mDymcId;
    /**
     * Data index of the last tapped row; the delete observer removes this index when the answer
     * arrives.
     */
    int mCurrent = 0;
    /**
     * Like views and bean of the reply row whose like was tapped last, kept so the asynchronous
     * like answer can update that row.
     */
    private TextView tvLikeList;
    private LikeMsgButtonView ivLikeList;
    private VideoMsgBean.RowsBean.ReplyListBean replyListBean;

    /**
     * Fluent setter; returns self() so calls can be chained before showing the sheet.
     */
    public VideoMsgListBottomDialogFragment setDiscId(String discId) {
        mDiscId = discId;
        return self();
    }
    public VideoMsgListBottomDialogFragment setDymcId(String dymcId) {
        mDymcId = dymcId;
        return self();
    }

    /**
     * Creates the sheet with an empty arguments Bundle; the ids come from the setters, not from
     * arguments.
     */
    public static VideoMsgListBottomDialogFragment newInstance() {
        Bundle args = new Bundle();
        VideoMsgListBottomDialogFragment fragment = new VideoMsgListBottomDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_msg_list_layout;
    }

    @Override
    public void initViews(View view) {
        // Sheet with no dim that fills the width, with its top pushed down by 15% of screen
        // height, e.g. 2000 px screen gives a 300 px offset.
        setDimAmount(0f)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setTopOffset((int) (ScreenUtils.INSTANCE.getScreenHeight() * 0.15f));

        // ViewModel scoped to this fragment, so the request methods and the LiveData observed
        // below belong to the same instance.
        mViewModel = ViewModelProviders.of(this, new ViewModelProvider.AndroidViewModelFactory(App.getInstance())).get(VideoViewModel.class);

        // Header for the parent comment, inflated without a parent; it is added to the adapter
        // below and filled by the reply-list observer.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_item_msg_list_head_layout, null);
        //头像
        ImageView ivHead = inflate.findViewById(R.id.ivHead);
        //姓名
        TextView tvName = inflate.findViewById(R.id.tvName);
        //内容
        TextView tvContext = inflate.findViewById(R.id.tvContext);
        //时间
        TextView tvTime = inflate.findViewById(R.id.tvTime);
        //点赞数
        TextView tvLike = inflate.findViewById(R.id.tvLike);
        //年龄
        TextView tvYear = inflate.findViewById(R.id.tvYear);
        //等级
        TextView tvLevel = inflate.findViewById(R.id.tvLevel);
        RelativeLayout rlLike = inflate.findViewById(R.id.rlLike);
        LikeMsgButtonView ivLike = inflate.findViewById(R.id.ivLike);
        //点赞
        RxView.clicks(rlLike).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                            // Without a logged-in user, shows a toast and opens ContentActivity
                            // with key_fragment 768 instead of sending a request; every other
                            // handler below repeats this check.
                            if (App.getLoginBean() == null) {
                                ToastMaker.showCenter(getContext(), "请先登录");
                                Intent intent = new Intent(getContext(), ContentActivity.class);
                                intent.putExtra("key_fragment", 768);
                                startActivity(intent);
                                return;
                            }
                            // Set before the request so the like or unlike observer updates the
                            // header views rather than a reply row.
                            isHead = true;
                            // Toggles the icon right away; the count and text color change only
                            // when the answer arrives.
                            ivLike.setClick(!ivLike.isChecked());
                            // Passes true when the comment's like flag is "1" and false otherwise;
                            // the observers set the flag to "1" after a like answer and "2" after
                            // an unlike answer.
                            if ("1".equals(msgChildBean.getLike()))
                                mViewModel.reqDiscLike(msgChildBean.getDiscId(), msgChildBean.getDiscType(), true);
                            else
                                mViewModel.reqDiscLike(msgChildBean.getDiscId(), msgChildBean.getDiscType(), false);
                        }
                );

        //关闭界面
        ImageView ivBack = view.findViewById(R.id.ivBack);
        //回复
        TextView tvReply = view.findViewById(R.id.tvReply);

        videoMsgListItemAdapter = new VideoMsgListItemAdapter();
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(videoMsgListItemAdapter);
        videoMsgListItemAdapter.addHeaderView(inflate);
        // 初始化当分页面数据为空
        View emptyLayout = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        ((TextView) emptyLayout.findViewById(R.id.tvContent)).setText("暂无评论内容");
        // 初始化网络错误显示
        View errorLayout = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        ((TextView) errorLayout.findViewById(R.id.tvContent)).setText("请检查网络后重试");
        // Keeps the header visible while the empty view is shown, so a comment with no replies
        // still shows itself above the empty text.
        videoMsgListItemAdapter.setHeaderAndEmpty(true);
        videoMsgListItemAdapter.setEmptyView(emptyLayout);
        // Wraps the list so it can switch between loading, error and content; the error layout is
        // the second inflated status view.
        StatusLayoutManager manager = new StatusLayoutManager.Builder(mRecyclerView)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .setErrorLayout(errorLayout)
                .build();
        // Loading stays up until the first reply-list answer shows content or the error layout.
        manager.showLoadingLayout();
        //初始下载
        page = 1;
        // Loads the first page; the observer treats page 1 as a replacement of the list rather
        // than an addition.
        mViewModel.reqDymcDiscReplyList(mDiscId, page);
        //加载更多
        videoMsgListItemAdapter.setOnLoadMoreListener(() -> {
            // Advances the page before the request, so the observer sees page > 1 and appends;
            // e.g. after page 1, scrolling to the end asks for page 2.
            page++;
            mViewModel.reqDymcDiscReplyList(mDiscId, page);
        }, mRecyclerView);
        //回复
        tvReply.setOnClickListener(v -> {
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(getContext(), "请先登录");
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }
            // The reply needs the parent comment's user and id, which exist only after the first
            // page has loaded.
            if (msgChildBean == null)
                return;
            // Opens the reply box prefilled with the saved draft mOldText and prompting with the
            // parent comment's author.
            VideoReplyDialog videoReplyDialog = new VideoReplyDialog(mOldText, "回复 "+msgChildBean.getUserName()+" : ", new VideoReplyDialog.SendListener() {

                @Override
                public void sendComment(String inputText) {
                    // Replies to the parent comment itself, so the last argument, a reply id, is
                    // empty.
                    mViewModel.reqReplyToUser(mDymcId, msgChildBean.getDiscId(), inputText, msgChildBean.getUserId(), "");

                }

                @Override
                public void onDismiss(String mCommentText) {
                    // Saves the unsent text as the draft and shows it on the reply button, so the
                    // next reply box starts with it.
                    tvReply.setText(mOldText = mCommentText);
                }
            });
            videoReplyDialog.show(getChildFragmentManager(), "VideoReplyDialog");

        });
        videoMsgListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like area of a row is handled; other child views reach this listener
                // without effect.
                if (view.getId() == R.id.rlLike) {

                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }

                    // view is the tapped rlLike of that row, so these lookups find the like text
                    // and icon inside that row.
                    tvLikeList = view.findViewById(R.id.tvLike);
                    ivLikeList = view.findViewById(R.id.ivLike);
                    // position indexes getData() directly, so it is a data index, not counting the
                    // header.
                    replyListBean = videoMsgListItemAdapter.getData().get(position);
                    // Directs the like answer to this row instead of the header.
                    isHead = false;
                    ivLikeList.setClick(!ivLikeList.isChecked());
                    // Reply likes always use type "2", while the header uses the parent comment's
                    // own disc type.
                    if ("1".equals(replyListBean.getLike()))
                        mViewModel.reqDiscLike(replyListBean.getDiscReplyId(), "2", true);
                    else
                        mViewModel.reqDiscLike(replyListBean.getDiscReplyId(), "2", false);
                }
            }
        });
        videoMsgListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept for the delete observer, which removes this index once the server confirms.
                mCurrent = position;
                // Builds the menu labels: "回复" always; when logged in, "举报" for another user's
                // reply or "删除" for one's own, since the two conditions exclude each other.
                List<String> list = new ArrayList<>();
                list.add("回复");
                BottomListDialog bottomListDialog = new BottomListDialog();
                VideoMsgBean.RowsBean.ReplyListBean mRowsBeanItem = videoMsgListItemAdapter.getData().get(position);
                if (App.getLoginBean() != null) {
                    if (!mRowsBeanItem.getFromUserId().equals(App.getLoginBean().getUserId()))
                        list.add("举报");
                    if (mRowsBeanItem.getFromUserId().equals(App.getLoginBean().getUserId()))
                        list.add("删除");
                }
                // The chosen index maps back to a label, so the switch below matches on these
                // exact strings.
                bottomListDialog.setData(list).setOnItemClickListener(which -> {
                            if (App.getLoginBean() == null) {
                                ToastMaker.showCenter(getContext(), "请先登录");
                                Intent intent = new Intent(getContext(), ContentActivity.class);
                                intent.putExtra("key_fragment", 768);
                                startActivity(intent);
                                return;
                            }
                            switch (list.get(which)) {
                                case "删除":
                                    // Only sends the request; the row is removed later by the
                                    // delete observer using mCurrent.
                                    mViewModel.reqReplyDelete(mRowsBeanItem.getDiscReplyId(), "2");
                                    break;
                                case "举报":
                                    // Opens a report screen (key_fragment 1797) aimed at the
                                    // reply's author, with reportTarget "1".
                                    Intent intent = new Intent(getContext(), ContentActivity.class);
                                    intent.putExtra("key_fragment", 1797);
                                    intent.putExtra("reportTarget","1");
                                    intent.putExtra("targetId",mRowsBeanItem.getFromUserId());
                                    startActivity(intent);
                                    break;
                                case "回复":
                                    VideoReplyDialog videoReplyDialog = new VideoReplyDialog(mOldText, "回复 "+mRowsBeanItem.getFromUserName()+" : ", new VideoReplyDialog.SendListener() {

                                        @Override
                                        public void sendComment(String inputText) {
                                            // Replies to a reply row: the parent comment id plus
                                            // this row's reply id and author.
                                            mViewModel.reqReplyToUser(mDymcId, mDiscId, inputText, mRowsBeanItem.getFromUserId(), mRowsBeanItem.getDiscReplyId());

                                        }

                                        @Override
                                        public void onDismiss(String mCommentText) {
                                            tvReply.setText(mOldText = mCommentText);
                                        }
                                    });
                                    videoReplyDialog.show(getChildFragmentManager(), "VideoReplyDialog");
                                    break;
                            }
                        }
                );
                bottomListDialog.show(getChildFragmentManager(), bottomListDialog.getTag());
            }
        });
        //评论回复列表下载回调
        LiveData<BaseDatas<VideoMsgBean.RowsBean>> dymcDiscReplyList = mViewModel.getDymcDiscReplyList();
        observeForever(dymcDiscReplyList, datas -> {
            // A code of "0" with data fills the header and list; "0" without data ends paging; any
            // other code or a null answer shows the error layout, even on a later page.
            if (datas != null && "0".equals(datas.getCode())) {
                if (datas.getData() != null) {
                    // Every page repeats the parent comment, so the header is refreshed on each
                    // answer.
                    msgChildBean = datas.getData();
                    tvName.setText(msgChildBean.getUserName());
                    tvContext.setText(msgChildBean.getContent());
                    tvTime.setText(msgChildBean.getDiscTime());
                    tvLike.setSelected("1".equals(msgChildBean.getLike()));
                    tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeCount()));
                    // The first color marks a liked comment, the grey one an unliked comment,
                    // matching the selected state set just above.
                    tvLike.setTextColor(Color.parseColor("1".equals(msgChildBean.getLike()) ? "#ED4261" : "#999999"));
                    ivLike.setChecked("1".equals(msgChildBean.getLike()));
                    tvYear.setText(msgChildBean.getAgeByBirth());
                    tvLevel.setText("LV" + msgChildBean.getCurrActiveLevel());

                    // Sex "1" gets the man icon and its background; any other value, including
                    // null, gets the women icon and background.
                    if ("1".equals(msgChildBean.getSex())) {
                        tvYear.setBackgroundResource(R.drawable.bg_9radius_0084ff_4ac3ff);
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.man);
                        // setCompoundDrawables draws nothing without bounds, so they are set from
                        // the drawable's own size first.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvYear.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        tvYear.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.women);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvYear.setCompoundDrawables(drawable, null, null, null);
                    }

                    Glide.with(getContext())
                            .load(msgChildBean.getUserHeadImg())
                            .asBitmap()
                            .placeholder(R.drawable.head_image)
                            .error(R.drawable.head_image)
                            .centerCrop()
                            .into(ivHead);
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1)
                        videoMsgListItemAdapter.setNewData(msgChildBean.getReplyList());
                    else
                        videoMsgListItemAdapter.addData(msgChildBean.getReplyList());
                    manager.showSuccessLayout();
                    // Fewer than 20 replies is taken as the last page, e.g. page 2 with 7 replies
                    // appends them and stops further loading; exactly 20 allows another request.
                    if (msgChildBean.getReplyList().size() < 20)
                        videoMsgListItemAdapter.loadMoreEnd();
                    else
                        videoMsgListItemAdapter.loadMoreComplete();
                } else {
                    videoMsgListItemAdapter.loadMoreEnd();
                }
            } else {
                manager.showErrorLayout();
            }
        });
        //回复用户回调
        observeForever(mViewModel.getReplyToUser(), datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    // Appends the new reply that the server returned at the end of the list.
                    videoMsgListItemAdapter.addData(datas.getData());
                    // The header takes adapter position 0, so the data count equals the adapter
                    // position of the new last row.
                    mRecyclerView.smoothScrollToPosition(videoMsgListItemAdapter.getData().size());
                    // Posts the new reply count on the event bus for listeners outside this sheet.
                    LiveEventBus.get().with("UPDATE_REPLY_DELETE_NUM", Integer.class).setValue(videoMsgListItemAdapter.getData().size());
                    if (videoMsgListItemAdapter.getData().size() != 0)
                        manager.showSuccessLayout();
                }
            }
        });
        //点赞回调
        LiveData<BaseDatas> discLike = mViewModel.getDiscLike();
        observeForever(discLike, datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    // Updates whichever target the last like tap recorded: the header comment or
                    // the stored reply row.
                    if (isHead) {
                        msgChildBean.setLike("1");
                        tvLike.setSelected(true);
                        // Adds one to the stored count and shows it through amountConversion, e.g.
                        // 9 becomes 10.
                        msgChildBean.setLikeCount(msgChildBean.getLikeCount()+1);
                        tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeCount()));
                        ivLike.setChecked(true);
                        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));

                    }else {
                        // Changes the bean and the views captured at tap time, not a fresh lookup,
                        // so the row is updated in place.
                        replyListBean.setLike("1");
                        tvLikeList.setSelected(true);
                        replyListBean.setLikeCount(replyListBean.getLikeCount()+1);
                        tvLikeList.setText(DataServer.amountConversion(replyListBean.getLikeCount()));
                        ivLikeList.setChecked(true);
                        tvLikeList.setTextColor(Color.parseColor(tvLikeList.isSelected() ? "#ED4261" : "#999999"));
                    }
                }
            }
        });
        //取消点赞回调
        observeForever(mViewModel.getUnDiscLike(), datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    // Mirror of the like observer: sets the flag to "2", clears the selection and
                    // subtracts one from the count.
                    if (isHead) {
                        msgChildBean.setLike("2");
                        tvLike.setSelected(false);
                        msgChildBean.setLikeCount(msgChildBean.getLikeCount()-1);
                        tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeCount()));
                        ivLike.setChecked(false);
                        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));

                    }else {
                        replyListBean.setLike("2");
                        tvLikeList.setSelected(false);
                        replyListBean.setLikeCount(replyListBean.getLikeCount()-1);
                        tvLikeList.setText(DataServer.amountConversion(replyListBean.getLikeCount()));
                        ivLikeList.setChecked(false);
                        tvLikeList.setTextColor(Color.parseColor(tvLikeList.isSelected() ? "#ED4261" : "#999999"));
                    }
                }
            }
        });
        //用户删除回复列表回调
        observeForever(mViewModel.getReplyDelete(), datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    // Removes the row by the index recorded when its menu was opened, then posts
                    // the answer's data on the event bus.
                    videoMsgListItemAdapter.remove(mCurrent);
                    LiveEventBus.get().with("UPDATE_REPLY_DELETE", VideoMsgBean.RowsBean.class).setValue(datas.getData());
                }
            }
        });

        // Closes the whole sheet.
        ivBack.setOnClickListener(v -> getDialog().dismiss());

    }

    /**
     * Current reply page; set to 1 for the first request and increased by load-more before each
     * further request.
     */
    private int page = 1;

    /** Removals of the observers that observeForever registered, run when the view is destroyed. */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    /**
     * Observes a ViewModel answer until the view is destroyed. A lifecycle-bound observer would get
     * the last answer again each time the sheet starts again and apply it a second time.
     */
    private <T> void observeForever(LiveData<T> data, Observer<T> observer) {
        // Registered without an owner, so it keeps receiving until the removal below runs.
        data.observeForever(observer);
        // The removal captures this exact LiveData and observer pair, so each one is unregistered
        // individually.
        observerRemovals.add(() -> data.removeObserver(observer));
    }

    @Override
    public void onDestroyView() {
        // Detaches every ViewModel observer before the views they update are destroyed.
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        // Cleared so a later initViews starts with an empty list and removals do not run twice.
        observerRemovals.clear();
        super.onDestroyView();
    }
}
