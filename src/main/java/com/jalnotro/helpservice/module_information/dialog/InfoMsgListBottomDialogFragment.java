/*
 * Shows one discussion comment as a header above its paged list of replies in a bottom sheet, and
 * lets the user like, reply to, report or delete them. initViews builds the header and the
 * RecyclerView, requests page 1 from InfoViewModel, and then observes four view-model streams: the
 * reply list, new replies, like results and delete results. setDiscId must be called before
 * initViews runs, because the first request reads mDiscId there. The fields isHead, replyListBean,
 * tvLikeList, ivLikeList and mCurrent record which row a pending request belongs to, so the
 * observer that gets the response knows what to update. Every action that needs a login sends a
 * user without one to ContentActivity instead.
 */
package com.jalnotro.helpservice.module_information.dialog;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProvider;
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
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.InfoReportActivity;
import com.jalnotro.helpservice.module_information.adapter.InfoMsgListItemAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;
import com.jalnotro.helpservice.module_video.view.dialog.BottomListDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * The setters return self() so they can be chained on this type, for example
 * newInstance().setDiscId(id).
 */
public class InfoMsgListBottomDialogFragment extends BaseSheetDialog<InfoMsgListBottomDialogFragment> {

    /**
     * Created in initViews. All requests go through it, and all four result streams observed below
     * come from it.
     */
    InfoViewModel mViewModel;
    InfoMsgListItemAdapter ethnicMsgListItemAdapter;
    private String mDymcId;
    private TextView tvLikeList;
    private LikeMsgButtonView ivLikeList;

    /**
     * Stores the value only; nothing else in this class reads mDymcId.
     */
    public InfoMsgListBottomDialogFragment setDymcId(String mDymcId) {
        this.mDymcId = mDymcId;
        return self();
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_msg_list_layout;
    }

    /**
     * True when the latest like request came from the header comment, false when it came from a
     * reply row. The like observer uses it to pick which bean and which views to update.
     */
    private boolean isHead = true;
    /**
     * mDiscId is the discussion whose replies are loaded. mOldText holds the unsent draft from the
     * last reply dialog and is passed into the next one.
     */
    String mDiscId, mOldText;
    public InfoMsgListBottomDialogFragment setDiscId(String id) {
        this.mDiscId = id;
        return self();
    }

    /**
     * The header comment taken from the latest successful list response. The header like handler,
     * the reply button and the like observer all read it, so they rely on a response having
     * already arrived.
     */
    InfoMsgBean.RowsBean msgChildBean;
    /**
     * The reply row whose like was last requested; the like observer updates this bean.
     */
    private InfoMsgBean.RowsBean.ReplyListBean replyListBean;

    @Override
    public void initViews(View view) {
        // The sheet fills the screen except for a top gap of 5% of the screen height; for example,
        // a 2000 px screen leaves 100 px.
        setDimAmount(0.5f).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setTopOffset((int) (ScreenUtils.INSTANCE.getScreenHeight() * 0.05f));

        // The factory gets the application instance, and the model is scoped to this fragment.
        mViewModel = ViewModelProviders.of(this, new ViewModelProvider.AndroidViewModelFactory(App.getInstance())).get(InfoViewModel.class);

        // Inflated without a parent because the adapter attaches it later as its header view.
        View headView = getLayoutInflater().inflate(R.layout.dialog_item_msg_list_head_layout, null);
        ImageView ivHead = headView.findViewById(R.id.ivHead);
        TextView tvName = headView.findViewById(R.id.tvName);
        TextView tvContext = headView.findViewById(R.id.tvContext);
        TextView tvTime = headView.findViewById(R.id.tvTime);
        TextView tvLike = headView.findViewById(R.id.tvLike);
        TextView tvYear = headView.findViewById(R.id.tvYear);
        TextView tvLevel = headView.findViewById(R.id.tvLevel);
        RelativeLayout rlLike = headView.findViewById(R.id.rlLike);
        LikeMsgButtonView ivLike = headView.findViewById(R.id.ivLike);
        // throttleFirst drops any further taps within one second of a tap, which limits duplicate
        // like requests.
        RxView.clicks(rlLike).throttleFirst(1, TimeUnit.SECONDS).subscribe(empty -> {
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(getContext(), "请先登录");
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }
            // Set before the request so that the like observer updates the header, not a reply
            // row.
            isHead = true;
            // Flips the button right away. When the server answers, the observer sets the checked
            // state from the returned status.
            ivLike.setClick(!ivLike.isChecked());
            mViewModel.reqDoDiscLike(msgChildBean.getDiscId(), "1");
        });

        ImageView ivBack = view.findViewById(R.id.ivBack);
        TextView tvReply = view.findViewById(R.id.tvReply);

        ethnicMsgListItemAdapter = new InfoMsgListItemAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(ethnicMsgListItemAdapter);

        // The header is added before the empty view. setHeaderAndEmpty(true) keeps it visible
        // while the list is empty.
        ethnicMsgListItemAdapter.addHeaderView(headView);

        View emptyView = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        TextView tvContent = emptyView.findViewById(R.id.tvContent);
        tvContent.setText("暂无评论内容");
        // The error view reuses the empty-state layout and only changes its text.
        View errorView = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        TextView etContent = errorView.findViewById(R.id.tvContent);
        etContent.setText("请检查网络后重试");
        ethnicMsgListItemAdapter.setHeaderAndEmpty(true);
        ethnicMsgListItemAdapter.setEmptyView(emptyView);
        // Wraps the RecyclerView so it can switch between the loading, error and content layouts.
        StatusLayoutManager statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .setErrorLayout(errorView)
                .build();
        // Loading stays visible until the first list response calls showSuccessLayout or
        // showErrorLayout.
        statusLayoutManager.showLoadingLayout();

        // page must be 1 here so that the list observer replaces the data instead of appending to
        // it.
        page = 1;
        mViewModel.reqInfoDiscReplyList(mDiscId, page);
        //加载更多
        ethnicMsgListItemAdapter.setOnLoadMoreListener(() -> {
            // Moves to the next page; because page is now above 1, the observer appends the
            // result.
            page += 1;
            mViewModel.reqInfoDiscReplyList(mDiscId, page);
        }, recyclerView);
        //动态回复
        tvReply.setOnClickListener(v -> {
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(getContext(), "请先登录");
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }
            // The reply targets the header comment, passing its discId and userId.
            new VideoReplyDialog(mOldText, "回复 " + msgChildBean.getNickName() + " : ", new VideoReplyDialog.SendListener() {
                @Override
                public void sendComment(String inputText) {
                    mViewModel.reqInfoDiscReply(inputText, mDiscId, msgChildBean.getDiscId(), "2", msgChildBean.getUserId());
                }

                @Override
                public void onDismiss(String oldText) {
                    // Keeps the unsent text so the next reply dialog opens with it, and shows it
                    // on the reply bar.
                    mOldText = oldText;
                    tvReply.setText(mOldText);
                }
            }).show(getChildFragmentManager(), "VideoReplyDialog");
        });
        //点赞
        ethnicMsgListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rlLike) {
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }
                    // The views are looked up inside the tapped like area and kept in fields so
                    // the like observer can update this row later.
                    tvLikeList = (TextView) view.findViewById(R.id.tvLike);
                    ivLikeList = (LikeMsgButtonView) view.findViewById(R.id.ivLike);
                    replyListBean = ethnicMsgListItemAdapter.getData().get(position);
                    // false sends the like result to the reply-row branch of the observer.
                    isHead = false;
                    ivLikeList.setClick(!ivLikeList.isChecked());
                    mViewModel.reqDoDiscLike(replyListBean.getDiscReplyId(), "2");
                }
            }
        });
        //条目点击
        ethnicMsgListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so the delete observer knows which row to remove.
                mCurrent = position;
                List<String> strings = new ArrayList<>();
                strings.add("回复");
                BottomListDialog dialog = new BottomListDialog();
                InfoMsgBean.RowsBean.ReplyListBean data = ethnicMsgListItemAdapter.getData().get(position);
                // "Reply" is always offered. A logged-in user also gets "Report" on others'
                // replies and "Delete" on their own; a user who is not logged in sees only
                // "Reply".
                if (App.getLoginBean() != null) {
                    if (!data.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        strings.add("举报");
                    }
                    if (data.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        strings.add("删除");
                    }
                }
                dialog.setData(strings).setOnItemClickListener(select -> {
                    // Login is checked again when an option is picked, because the option list is
                    // built before the choice is made.
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }
                    // Switches on the label text, so the case strings must match the labels added
                    // above.
                    switch (strings.get(select)) {
                        case "回复":
                            new VideoReplyDialog(mOldText, "回复 " + data.getFromUserName() + " : ", new VideoReplyDialog.SendListener() {
                                @Override
                                public void sendComment(String inputText) {
                                    // This replies to the tapped reply: it passes that reply's id
                                    // and its author's user id.
                                    mViewModel.reqInfoDiscReply(inputText, mDiscId, data.getDiscReplyId(), "2", data.getFromUserId());
                                }

                                @Override
                                public void onDismiss(String oldText) {
                                    mOldText = oldText;
                                    tvReply.setText(mOldText);
                                }
                            }).show(getChildFragmentManager(), "VideoReplyDialog");
                            break;
                        case "举报":
                            // Opens the report screen for the tapped reply, with fixed target and
                            // reason codes and the reply's id.
                            Intent intent = new Intent(getContext(), InfoReportActivity.class);
                            intent.putExtra("reportTarget", "4");
                            intent.putExtra("reasonType", "2");
                            intent.putExtra("targetId", data.getDiscReplyId());
                            startActivity(intent);
                            break;
                        case "删除":
                            // Removing the row waits for the delete observer, which removes it on
                            // a success response.
                            mViewModel.reqReplyDelete(data.getDiscReplyId(), "2");
                            break;
                    }
                });
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }
        });

        LiveData<BaseDatas<InfoMsgBean.RowsBean>> infoDiscReplyList = mViewModel.getInfoDiscReplyList();
        infoDiscReplyList.observeForever(datas -> {
            // A response counts as success only when its code is "0"; anything else, including
            // null, shows the error layout.
            if (datas != null && "0".equals(datas.getCode())) {

                if (datas.getData() != null) {
                    msgChildBean = datas.getData();
                    tvName.setText(msgChildBean.getNickName());//评论名字
                    tvContext.setText(msgChildBean.getContent());//内容
                    tvTime.setText(msgChildBean.getDiscTime());//时间

                    // isLike "1" means liked; it sets the selected state, the text color and the
                    // like button together.
                    tvLike.setSelected("1".equals(msgChildBean.getIsLike()));
                    // The raw like count is formatted by DataServer.amountConversion before it is
                    // shown.
                    tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeNum()));
                    tvLike.setTextColor(Color.parseColor(("1".equals(msgChildBean.getIsLike())) ? "#ED4261" : "#999999"));
                    ivLike.setChecked("1".equals(msgChildBean.getIsLike()));//改变点赞状态

                    tvYear.setText(msgChildBean.getAge());
                    tvLevel.setText("LV" + msgChildBean.getCurrActiveLevel());

                    // Sex "1" gets the man icon and the first background; any other value gets the
                    // women icon and the second.
                    if ("1".equals(msgChildBean.getSex())) {
                        tvYear.setBackgroundResource(R.drawable.bg_9radius_0084ff_4ac3ff);
                        Drawable yearUp = getActivity().getResources().getDrawable(R.drawable.man);
                        // setCompoundDrawables draws using the drawable's own bounds, so they must
                        // be set first or the icon will not show.
                        yearUp.setBounds(0, 0, yearUp.getIntrinsicWidth(), yearUp.getMinimumHeight());
                        tvYear.setCompoundDrawables(yearUp, null, null, null);
                    } else {
                        tvYear.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                        Drawable yearUp = getActivity().getResources().getDrawable(R.drawable.women);
                        yearUp.setBounds(0, 0, yearUp.getIntrinsicWidth(), yearUp.getMinimumHeight());
                        tvYear.setCompoundDrawables(yearUp, null, null, null);
                    }

                    Glide.with(getContext())
                            .load(msgChildBean.getHeadImg())
                            .asBitmap()//强制带图片格式
                            .placeholder(R.drawable.head_image)//加载中显示图片
                            .error(R.drawable.head_image)//错误时显示图片
                            .centerCrop()
                            .into(ivHead);

                    // The first page replaces the list; later pages from load-more are appended.
                    if (page == 1) {
                        ethnicMsgListItemAdapter.setNewData(msgChildBean.getReplyList());
                    } else {
                        ethnicMsgListItemAdapter.addData(msgChildBean.getReplyList());
                    }

                    statusLayoutManager.showSuccessLayout();

                    // A page with fewer than 20 replies is taken as the last one. For example, 12
                    // rows call loadMoreEnd and stop paging, while 20 rows call loadMoreComplete
                    // and allow another request.
                    if (msgChildBean.getReplyList().size() < 20) {
                        ethnicMsgListItemAdapter.loadMoreEnd();
                    } else {
                        ethnicMsgListItemAdapter.loadMoreComplete();
                    }
                } else {
                    //暂无数据
                    ethnicMsgListItemAdapter.loadMoreEnd();
                    // With no data object, paging stops and the list, or its empty view, is shown.
                    statusLayoutManager.showSuccessLayout();
                }
            } else {
                statusLayoutManager.showErrorLayout();
            }
        });

        // A reply that was posted is added at the end of the list, which then scrolls to it.
        mViewModel.getInfoDiscReply().observeForever(datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                ethnicMsgListItemAdapter.addData(datas.getData());
                recyclerView.smoothScrollToPosition(ethnicMsgListItemAdapter.getData().size());
                // Sends the number of replies now loaded to any other screen observing this event
                // key.
                LiveEventBus.get().with("UPDATE_REPLY_DELETE_NUM", Integer.class).setValue(ethnicMsgListItemAdapter.getData().size());
                if (ethnicMsgListItemAdapter.getData().size() != 0) {
                    statusLayoutManager.showSuccessLayout();
                }
            }
        });

        // Status "1" means the item is now liked: isLike becomes "1" and the count goes up by one,
        // for example 5 to 6. Any other status sets isLike to "2" and lowers the count by one.
        mViewModel.getDoDiscLike().observeForever(datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                if (isHead) {
                    if ("1".equals(datas.getData().getStatus())) {
                        msgChildBean.setIsLike("1");
                        tvLike.setSelected(true);
                        msgChildBean.setLikeNum(msgChildBean.getLikeNum() + 1);
                        tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeNum()));
                        ivLike.setChecked(true);//改变点赞状态
                        // The color follows the selected state that was just set.
                        tvLike.setTextColor(Color.parseColor((tvLike.isSelected()) ? "#ED4261" : "#999999"));
                    } else {
                        msgChildBean.setIsLike("2");
                        tvLike.setSelected(false);
                        msgChildBean.setLikeNum(msgChildBean.getLikeNum() - 1);
                        tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeNum()));
                        ivLike.setChecked(false);//改变点赞状态
                        tvLike.setTextColor(Color.parseColor((tvLike.isSelected()) ? "#ED4261" : "#999999"));
                    }
                } else {
                    // This branch updates the views captured when the row's like area was tapped.
                    if ("1".equals(datas.getData().getStatus())) {
                        replyListBean.setIsLike("1");
                        tvLikeList.setSelected(true);
                        replyListBean.setLikeNum(replyListBean.getLikeNum() + 1);
                        tvLikeList.setText(DataServer.amountConversion(replyListBean.getLikeNum()));
                        ivLikeList.setChecked(true);//改变点赞状态
                        tvLikeList.setTextColor(Color.parseColor((tvLikeList.isSelected()) ? "#ED4261" : "#999999"));
                    } else {
                        replyListBean.setIsLike("2");
                        tvLikeList.setSelected(false);
                        replyListBean.setLikeNum(replyListBean.getLikeNum() - 1);
                        tvLikeList.setText(DataServer.amountConversion(replyListBean.getLikeNum()));
                        ivLikeList.setChecked(false);//改变点赞状态
                        tvLikeList.setTextColor(Color.parseColor((tvLikeList.isSelected()) ? "#ED4261" : "#999999"));
                    }
                }
            }
        });

        mViewModel.getReplyDelete().observeForever(datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                // Removes the row at the position stored by the last item click.
                ethnicMsgListItemAdapter.remove(mCurrent);
            }
        });

        // The back icon closes the dialog.
        ivBack.setOnClickListener(v -> {
            getDialog().dismiss();
        });

    }

    /**
     * Adapter data index of the reply the options dialog was last opened for.
     */
    int mCurrent = 0;
    /**
     * The reply page being requested, counted from 1. Both the load-more listener and the list
     * observer read it.
     */
    private int page = 1;

    /**
     * Creates the dialog with an empty arguments Bundle; callers then set the discussion id
     * through the chained setters.
     */
    public static InfoMsgListBottomDialogFragment newInstance() {
        Bundle args = new Bundle();
        InfoMsgListBottomDialogFragment fragment = new InfoMsgListBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
