/*
 * Shows one comment as a header above a paged list of its replies, in a near full-screen bottom
 * sheet, and lets a logged-in user like the comment or a reply, reply, report or delete a reply.
 * initViews builds the header and list, requests page 1 through NovelViewModel and registers
 * observers on the view model's LiveData results, which update the header, adapter and status
 * layout. Fields carry state from a click to its later result: page for paging, isHead with
 * replyListBean and the row views for likes, and mCurrent for deletion. Observers are added
 * through observeForever and removed in onDestroyView.
 */
package com.jalnotro.helpservice.module_novel.dialog;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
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
import com.jalnotro.helpservice.module_novel.adapter.NovelMsgListItemAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelMsgBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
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

public class NovelMsgListBottomDialogFragment extends BaseSheetDialog<NovelMsgListBottomDialogFragment> {

    private TextView tvLikeList;
    private LikeMsgButtonView ivLikeList;
    NovelMsgListItemAdapter ethnicMsgListItemAdapter;
    /**
     * Id of the comment whose replies are listed; it must be set before initViews runs, since page
     * 1 is requested with it there.
     */
    String mDiscId;
    private String mDymcId;
    /**
     * Reply draft shared by every reply dialog: each one opens with it and writes the dismissed
     * text back into it.
     */
    String mOldText;
    /**
     * Adapter position of the last tapped row; the delete observer removes whatever position this
     * holds when the result arrives.
     */
    int mCurrent = 0;

    // true when the pending like request targets the header comment, false for a reply in the list
    private boolean isHead = true;
    /**
     * Head comment from the latest successful page response; it stays null until the first one
     * arrives.
     */
    NovelMsgBean.RowsBean msgChildBean;
    /**
     * Reply whose like request is pending, read by the like observer when isHead is false.
     */
    private NovelMsgBean.RowsBean.ReplyListBean replyListBean;

    /**
     * Returns self() so the call chains with the BaseSheetDialog setters.
     */
    public NovelMsgListBottomDialogFragment setDiscId(String discId) {
        this.mDiscId = discId;
        return self();
    }
    public NovelMsgListBottomDialogFragment setDymcId(String dymcId) {
        mDymcId = dymcId;
        return self();
    }
    NovelViewModel mViewModel;

    @Override
    public void initViews(View view) {

        // Leaves a top gap of 5% of screen height, e.g. 100 px on a 2000 px tall screen.
        setDimAmount(0.5f).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setTopOffset((int) (ScreenUtils.INSTANCE.getScreenHeight()*.05f));

        // The view model is scoped to this fragment, so every observer below watches the same
        // instance.
        mViewModel = ViewModelProviders.of(this, new ViewModelProvider.AndroidViewModelFactory(App.getInstance())).get(NovelViewModel.class);

        // Inflated without a parent and added as an adapter header below, so it scrolls together
        // with the replies.
        View header = getLayoutInflater().inflate(R.layout.dialog_item_msg_list_head_layout, null);
        ImageView ivHead = header.findViewById(R.id.ivHead);
       TextView tvName = header.findViewById(R.id.tvName);
        TextView tvContext = header.findViewById(R.id.tvContext);
        TextView tvTime = header.findViewById(R.id.tvTime);
        TextView tvLike = header.findViewById(R.id.tvLike);
        TextView tvYear = header.findViewById(R.id.tvYear);
        TextView tvLevel = header.findViewById(R.id.tvLevel);
        RelativeLayout rlLike = header.findViewById(R.id.rlLike);
        LikeMsgButtonView ivLike = header.findViewById(R.id.ivLike);
        // throttleFirst lets only the first tap in each one-second window through, so quick
        // repeated taps send one like request.
        RxView.clicks(rlLike).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(getContext(), "请先登录");
                // Not logged in: opens ContentActivity with the same key_fragment extra that every
                // login check in this class uses.
                Intent loginIntent = new Intent(getContext(), ContentActivity.class);
                loginIntent.putExtra("key_fragment", 768);
                startActivity(loginIntent);
            } else {
                // Set before the request so the like observer applies the result to the header
                // rather than to a row.
                isHead = true;
                // The icon flips at once; the like observer confirms it or, on failure, resets it
                // from the bean.
                ivLike.setClick(!ivLike.isChecked());

                mViewModel.reqDoDiscLike(msgChildBean.getDiscId(), "1");
            }

        });
        ImageView ivBack = view.findViewById(R.id.ivBack);
        TextView tvReply = view.findViewById(R.id.tvReply);


        ethnicMsgListItemAdapter = new NovelMsgListItemAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.setAdapter(ethnicMsgListItemAdapter);

        ethnicMsgListItemAdapter.addHeaderView(header);


        View emptyView = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        TextView tvContent = emptyView.findViewById(R.id.tvContent);
        tvContent.setText("暂无评论内容");
        View errorView = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        TextView tvContentError = errorView.findViewById(R.id.tvContent);
        tvContentError.setText("请检查网络后重试");
        // Keeps the header visible while the empty view is shown.
        ethnicMsgListItemAdapter.setHeaderAndEmpty(true);
        ethnicMsgListItemAdapter.setEmptyView(emptyView);


        // Switches the list area between loading, error and content layouts; the "no comments"
        // empty state is handled by the adapter instead.
        final StatusLayoutManager statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .setErrorLayout(errorView)
                .build();



        statusLayoutManager.showLoadingLayout();

        // Page restarts at 1 whenever the view is built; the page observer replaces the list on
        // page 1 and appends on later pages.
        page = 1;
        mViewModel.reqFindForDiscReplyListByDiscId(mDiscId, page);
        ethnicMsgListItemAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request; on failure the observer decrements it again, so a
            // retry asks for the same page.
            page++;
            mViewModel.reqFindForDiscReplyListByDiscId(mDiscId, page);
        }, recyclerView);



        tvReply.setOnClickListener(v -> {
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(getContext(), "请先登录");
                Intent loginIntent = new Intent(getContext(), ContentActivity.class);
                loginIntent.putExtra("key_fragment", 768);
                startActivity(loginIntent);
            } else if (msgChildBean != null) {
                new VideoReplyDialog(mOldText, "回复 " + msgChildBean.getNickName() + " : ", new VideoReplyDialog.SendListener() {
                    @Override
                    public void sendComment(String inputText) {
                        // The head comment's discId is passed as the parent id and its userId as
                        // the user being answered.
                        mViewModel.reqDoNovelDiscReply(inputText, mDiscId, msgChildBean.getDiscId(), "2", msgChildBean.getUserId());

                    }

                    @Override
                    public void onDismiss(String outputText) {
                        // The assignment both stores the draft and shows it on the reply bar.
                        tvReply.setText(mOldText = outputText);
                    }
                }).show(getChildFragmentManager(), "VideoReplyDialog");
            }
        });


        ethnicMsgListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked view is the row's rlLike, so the lookups below find the text and
                // icon inside that row.
                if (view.getId() == R.id.rlLike) {


                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent loginIntent = new Intent(getContext(), ContentActivity.class);
                        loginIntent.putExtra("key_fragment", 768);
                        startActivity(loginIntent);
                    } else {

                        // Kept in fields so the like observer can update this row when the result
                        // arrives.
                        tvLikeList = view.findViewById(R.id.tvLike);
                        ivLikeList = view.findViewById(R.id.ivLike);
                        replyListBean = ethnicMsgListItemAdapter.getData().get(position);
                        isHead = false;
                        ivLikeList.setClick(!ivLikeList.isChecked());

                        mViewModel.reqDoDiscLike(replyListBean.getDiscReplyId(), "2");

                    }

                }

            }
        });

        // The menu always offers "回复"; with a login it also offers "举报" for another user's reply
        // or "删除" for the user's own, never both.
        ethnicMsgListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCurrent = position;
                List<String> listData = new ArrayList<>();
                listData.add("回复");

                BottomListDialog bottomListDialog = new BottomListDialog();
                NovelMsgBean.RowsBean.ReplyListBean mBean = ethnicMsgListItemAdapter.getData().get(position);
                if (App.getLoginBean() != null) {
                    if (!mBean.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        listData.add("举报");
                    }

                    if (mBean.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        listData.add("删除");
                    }

                }

                bottomListDialog.setData(listData)
                        .setOnItemClickListener(which -> {


                            // Login is checked again at selection time.
                            if (App.getLoginBean() == null) {
                                ToastMaker.showCenter(getContext(), "请先登录");
                                Intent loginIntent = new Intent(getContext(), ContentActivity.class);
                                loginIntent.putExtra("key_fragment", 768);
                                startActivity(loginIntent);
                            } else {

                                // Dispatch uses the chosen label text, so each case string must
                                // match a label added above.
                                switch (listData.get(which)) {

                                    case "回复":
                                        new VideoReplyDialog(mOldText, "回复 " + mBean.getFromUserName() + " : ", new VideoReplyDialog.SendListener() {
                                            @Override
                                            public void sendComment(String inputText) {
                                                mViewModel.reqDoNovelDiscReply(inputText, mDiscId, mBean.getDiscReplyId(), "2", mBean.getFromUserId());

                                            }

                                            @Override
                                            public void onDismiss(String outputText) {
                                                tvReply.setText(mOldText = outputText);
                                            }
                                        }).show(getChildFragmentManager(), "VideoReplyDialog");
                                        break;

                                    case "举报":

                                        Intent mIntents = new Intent(getContext(), InfoReportActivity.class);
                                        mIntents.putExtra("reportTarget", "4");
                                        mIntents.putExtra("reasonType", "2");
                                        // The reported target is the tapped reply's discReplyId.
                                        mIntents.putExtra("targetId", mBean.getDiscReplyId());
                                        startActivity(mIntents);
                                        break;

                                    case "删除":
                                        // Only the id is sent here; the delete observer removes
                                        // the row at mCurrent.
                                        mViewModel.reqDoDiscReplyDelete(mBean.getDiscReplyId(), "2");
                                        break;


                                }
                            }

                        });
                bottomListDialog.show(getChildFragmentManager(), bottomListDialog.getTag());
            }
        });


        LiveData<BaseDatas<NovelMsgBean.RowsBean>> findForDiscReplyListByDiscId = mViewModel.getFindForDiscReplyListByDiscId();
        // A response with code "0" is success; anything else, or null, fails, and failure handling
        // depends on the page number.
        observeForever(findForDiscReplyListByDiscId, datas -> {

            // A null response or a code other than "0" shows the error layout on the first page.
            // On later pages, load-more is marked failed so it can be retried.
            if (datas != null && "0".equals(datas.getCode())) {
                if (datas.getData() != null) {
                    // Every successful page replaces msgChildBean and redraws the header from it.
                    msgChildBean = datas.getData();

                    tvName.setText(msgChildBean.getNickName());
                    tvContext.setText(msgChildBean.getContent());
                    tvTime.setText(msgChildBean.getDiscTime());

                    // isLike equal to "1" gives the liked look, selected red text and a checked
                    // icon; any other value shows grey.
                    tvLike.setSelected("1".equals(msgChildBean.getIsLike()));
                    tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeNum()));

                    tvLike.setTextColor(Color.parseColor("1".equals(msgChildBean.getIsLike()) ? "#ED4261" : "#999999"));

                    ivLike.setChecked("1".equals(msgChildBean.getIsLike()));
                    tvYear.setText(msgChildBean.getAge());
                    tvLevel.setText("LV" + msgChildBean.getCurrActiveLevel());


                    // Sex "1" selects the man icon and its background; every other value selects
                    // the women icon.
                    if ("1".equals(msgChildBean.getSex())) {
                        tvYear.setBackgroundResource(R.drawable.bg_6radius_4f5fff_717eff);
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.man);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set first: intrinsic width by minimum height.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvYear.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        tvYear.setBackgroundResource(R.drawable.bg_6radius_ff3f90_ff76ae);
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.women);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvYear.setCompoundDrawables(drawable, null, null, null);
                    }


                    Glide.with(getContext()).load(msgChildBean.getHeadImg()).asBitmap()
                            .placeholder(R.drawable.head_image)
                            .error(R.drawable.head_image)
                            .centerCrop()
                            .into(ivHead);

                    // Page 1 replaces the list; later pages append.
                    if (page == 1) {
                        ethnicMsgListItemAdapter.setNewData(msgChildBean.getReplyList());


                    } else {
                        ethnicMsgListItemAdapter.addData(msgChildBean.getReplyList());
                    }
                    statusLayoutManager.showSuccessLayout();


                    // Fewer than 20 replies ends paging: 7 rows calls loadMoreEnd, while 20 calls
                    // loadMoreComplete and allows a further page.
                    if (msgChildBean.getReplyList().size() < 20) {

                        ethnicMsgListItemAdapter.loadMoreEnd();
                    } else {
                        ethnicMsgListItemAdapter.loadMoreComplete();
                    }

                } else {
                    // Success without data stops paging and shows the content layout with whatever
                    // is already listed.
                    ethnicMsgListItemAdapter.loadMoreEnd();
                    statusLayoutManager.showSuccessLayout();
                }


            } else if (page > 1) {
                // Undoes the increment done by load-more, so the retry triggered after
                // loadMoreFail asks for the same page.
                page--;
                ethnicMsgListItemAdapter.loadMoreFail();
            } else {
                // A failed first page has nothing to show, so the error layout replaces the list.
                statusLayoutManager.showErrorLayout();
            }


        });


        observeForever(mViewModel.getDoNovelDiscReply(), datas -> {

            if (datas != null && "0".equals(datas.getCode())) {

                // The new reply is added at the end of the list, and the list then scrolls to the
                // end.
                ethnicMsgListItemAdapter.addData(datas.getData());
                recyclerView.smoothScrollToPosition(ethnicMsgListItemAdapter.getData().size());
                // Publishes the new reply count on the event bus, read by code outside this
                // dialog.
                LiveEventBus.get().with("UPDATE_REPLY_DELETE_NUM", Integer.class).setValue(ethnicMsgListItemAdapter.getData().size());
                // Leaves the loading or error layout once the list holds at least one reply.
                if (ethnicMsgListItemAdapter.getData().size() != 0) {
                    statusLayoutManager.showSuccessLayout();
                }


            }


        });


        observeForever(mViewModel.getDoDiscLike(), datas -> {
            if (datas != null && "0".equals(datas.getCode())) {

                // isHead is read when the result arrives, so it reflects the most recent like tap.
                if (isHead) {
                    // Status "1" means liked: the count goes up by 1; any other status means
                    // unliked and the count goes down by 1, e.g. 12 becomes 11.
                    if ("1".equals(datas.getData().getStatus())) {
                        msgChildBean.setIsLike("1");
                        tvLike.setSelected(true);
                        msgChildBean.setLikeNum(msgChildBean.getLikeNum() + 1);
                        tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeNum()));
                        ivLike.setChecked(true);
                        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
                    } else {
                        msgChildBean.setIsLike("2");
                        tvLike.setSelected(false);
                        msgChildBean.setLikeNum(msgChildBean.getLikeNum() - 1);
                        tvLike.setText(DataServer.amountConversion(msgChildBean.getLikeNum()));
                        ivLike.setChecked(false);
                        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
                    }
                } else {

                    if ("1".equals(datas.getData().getStatus())) {
                        replyListBean.setIsLike("1");
                        tvLikeList.setSelected(true);
                        replyListBean.setLikeNum(replyListBean.getLikeNum() + 1);
                        tvLikeList.setText(DataServer.amountConversion(replyListBean.getLikeNum()));
                        ivLikeList.setChecked(true);
                        tvLikeList.setTextColor(Color.parseColor(tvLikeList.isSelected() ? "#ED4261" : "#999999"));
                    } else {
                        replyListBean.setIsLike("2");
                        tvLikeList.setSelected(false);
                        replyListBean.setLikeNum(replyListBean.getLikeNum() - 1);
                        tvLikeList.setText(DataServer.amountConversion(replyListBean.getLikeNum()));
                        ivLikeList.setChecked(false);

                        tvLikeList.setTextColor(Color.parseColor(tvLikeList.isSelected() ? "#ED4261" : "#999999"));
                    }

                }


            } else if (!isHead) {
                // On failure the row icon is reset from the bean's stored isLike, undoing the
                // immediate flip.
                ivLikeList.setChecked("1".equals(replyListBean.getIsLike()));
            } else if (msgChildBean != null) {
                ivLike.setChecked("1".equals(msgChildBean.getIsLike()));
            }


        });
        observeForever(mViewModel.getDoDiscReplyDelete(), datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                // Removes the row at mCurrent, the position of the last tapped row.
                ethnicMsgListItemAdapter.remove(mCurrent);
            }


        });




        ivBack.setOnClickListener(v -> getDialog().dismiss());


    }

    /**
     * Current 1-based page of replies, moved by load-more and by failed page loads.
     */
    private int page = 1;


    /**
     * The bundle is empty; ids arrive through setDiscId and setDymcId.
     */
    public static NovelMsgListBottomDialogFragment newInstance() {

        Bundle args = new Bundle();
        NovelMsgListBottomDialogFragment fragment = new NovelMsgListBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Removals of the observers that observeForever registered, run when the view goes. */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    /**
     * observeForever has no lifecycle owner, so the observer stays active until removed; the
     * removal is stored for onDestroyView.
     */
    private <T> void observeForever(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        observerRemovals.add(() -> data.removeObserver(observer));
    }

    @Override
    public void onDestroyView() {
        // Removing the observers here stops results from reaching views of a destroyed layout and
        // stops a rebuilt view from adding duplicates.
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        observerRemovals.clear();
        super.onDestroyView();
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_msg_list_layout;
    }
}
