/*
 * Shows one dynamic post and a paged list of its comments. The post has an author header, content,
 * images or video, and gift senders. One shared input box is used to comment on the post, reply to
 * a comment, or reply to a reply. initData reads dymcId from the host activity's intent, and
 * startRefresh asks the presenter for both the post details and a comment page. Results come back
 * through the IDynamicDeitailsView callbacks, which fill the views and set the selected states of
 * the follow, like and collect buttons. Click handlers set the shared target state (isDymc,
 * isPinlun, isHuifu, rowsBean, replyBean, commentPosition, dialogUserId) before the input or the
 * bottom dialog is used, and the send and delete actions read it back.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.module_video.view.dialog.BottomListDialog;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicCommentAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicItemAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.DynamicDeitailsPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicDeitailsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.EmojiInputKeyboardView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for DynamicDeitailsPresenter: requests go out through getPresenter() and each
 * result comes back through one of the Success callbacks below, most of which check
 * responseData.isSuccess() before touching any view.
 */
public class DynamicDeitailsFragment extends BaseFragment<IDynamicDeitailsView,DynamicDeitailsPresenter> implements IDynamicDeitailsView {


    /**
     * The arguments bundle stays empty; the post id is read later from the host activity's intent
     * extra "dymcId" in initData, so callers must put it there rather than in the arguments.
     */
    public static DynamicDeitailsFragment newInstance() {
        Bundle args = new Bundle();
        DynamicDeitailsFragment fragment = new DynamicDeitailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_dynamic_details;
    }

    /**
     * Views bound from fragment_dynamic_details; the author header, gift strip and action bar are
     * filled from rowBean in findDymcTweetByDymcIdSuccess.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivHead1)
    ImageView ivHead1;
    @BindView(R.id.ivHead2)
    ImageView ivHead2;
    @BindView(R.id.ivHead3)
    ImageView ivHead3;
    /**
     * Shows either the invitation text or the gift-sender count, both set by showGiftUsers.
     */
    @BindView(R.id.tvSendCount)
    TextView tvSendCount;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvYear)
    TextView tvYear;
    /**
     * Follow toggle: its selected state stands for the follow state and decides whether a tap
     * follows or unfollows.
     */
    @BindView(R.id.tvGZ)
    TextView tvGZ;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Sort toggle for the comment list; its selected state and label track the sort field.
     */
    @BindView(R.id.tvDaoxu)
    TextView tvDaoxu;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvPingLun)
    TextView tvPingLun;
    @BindView(R.id.tvDianZan)
    TextView tvDianZan;
    @BindView(R.id.tvLiaoTan)
    TextView tvLiaoTan;
    /**
     * Overlay shown while no login is present; initData and onResume set its visibility and a tap
     * on it starts login.
     */
    @BindView(R.id.mskView)
    View mskView;


    /**
     * Adapter for the post's images or video cover in recyclerView2; created in initUI and given
     * new data on every successful post fetch.
     */
    private DynamicItemAdapter dynamicItemAdapter;
    /**
     * Adapter for the comment list in rvRecyclerView; page 1 replaces its data and later pages
     * append to it.
     */
    private DynamicCommentAdapter dynamicCommentAdapter;
    /**
     * Index into the comment adapter's data of the comment chosen by the latest header tap or long
     * press.
     */
    private int commentPosition;
    /**
     * Id of the shown post, read from the host intent in initData and passed to every presenter
     * call about the post.
     */
    private String dymcId;
    /**
     * Number of comments requested per page, sent as a string.
     */
    private int pageSize = 20;
    /**
     * 1-based comment page. It is reset to 1 on pull-to-refresh, on a sort change and after a new
     * comment, and bumped by load-more. findDymcDiscPageSuccess compares it with 1 to choose
     * between replace and append.
     */
    private int page = 1;
    /**
     * Read when the fragment is created and again on each resume. Most handlers use this field. The chat
     * and comment buttons read App.getLoginBean() at click time instead.
     */
    private LoginBean loginBean = App.getLoginBean();
    /**
     * Post details from the last successful fetch; null until then, which the share and chat
     * handlers check for.
     */
    private DynamicDetailsBean.RowBean rowBean;
    /**
     * isDymc, isPinlun and isHuifu pick what the input sends to and what the dialog's delete
     * removes: the post, the comment in rowsBean, or the reply in replyBean. Handlers always set
     * all three together with exactly one true. At start both isDymc and isPinlun are true, and
     * because isDymc is tested first the post is the initial target.
     */
    private boolean isPinlun = true;
    private boolean isDymc = true;
    private boolean isHuifu = false;
    /**
     * Reply chosen by a long press on it; read only in the reply-to-reply branches of send and
     * delete.
     */
    private FindDymcDiscPageBean.ReplyListBean replyBean;
    /**
     * Comment chosen by the latest tap or long press; supplies the disc id, post id and user id
     * for replies and deletes.
     */
    private FindDymcDiscPageBean.RowsBean rowsBean;
    /**
     * Comment sort sent to findDymcDiscPage, either "1" or "2"; tvDaoxu flips it.
     */
    private String sort = "2";
    /**
     * User who owns what the bottom dialog acts on. If it equals the logged-in user the dialog
     * offers the delete entry, otherwise the report entry, and reporting sends this id.
     */
    private String dialogUserId;


    @Override
    public void initUI() {
        // Asks for dark status-bar icons on the host window.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        // Opens the bottom dialog aimed at the post itself. The author becomes dialogUserId, so
        // the author gets the delete entry (which removes the whole post through
        // personalDymcDelete) and others get report. Taps are ignored until the post has loaded.
        RxView.clicks(ivShare).subscribe(aVoid -> {
            if (rowBean == null) {
                return;
            }
            isDymc = true;
            isPinlun = false;
            isHuifu = false;
            emojiKeyboardView.setHint("留下你的精彩评论吧...");
            dialogUserId = rowBean.getUserId();
            showMyDialog();
        });

        // throttleFirst drops further taps for one second after the first, so one tap sends one
        // request. The button's selected state decides unfollow versus follow, and the success
        // callbacks flip it.
        RxView.clicks(tvGZ).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (tvGZ.isSelected()) {
                if (loginBean != null) {
                    showDelayLoading("加载中", true);
                    getPresenter().unFollow(rowBean.getUserId(), loginBean.getUserId());
                } else {
                    startLogin();
                }
            } else {
                if (loginBean != null) {
                    showDelayLoading("加载中", true);
                    getPresenter().follow(rowBean.getUserId(), loginBean.getUserId());
                } else {
                    startLogin();
                }
            }
        });

        // Opens the author's profile screen with the author's UserId as extra.
        RxView.clicks(ivImg).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(1795);
            intent.putExtra("UserId", rowBean.getUserId());
            startActivity(intent);
        });

        // Toggles the comment sort order and reloads the first page
        RxView.clicks(tvDaoxu).subscribe(aVoid -> {
            showDelayLoading("加载中...",true);
            // Worked case: sort "1" becomes "2" with the button selected; any other value becomes
            // "1" with it deselected. page is reset so the result replaces the list.
            if ("1".equals(sort)) {
                sort = "2";
                tvDaoxu.setSelected(true);
                tvDaoxu.setText("倒序查看");

            } else {
                sort = "1";
                tvDaoxu.setSelected(false);
                tvDaoxu.setText("正序查看");
            }
            page = 1;
            getPresenter().findDymcDiscPage(
                    dymcId,
                    loginBean != null ? loginBean.getUserId() : "",
                    sort,
                    page + "",
                    pageSize + ""
            );
        });

        // Starts a private RongIM conversation with the post author, passing the nickname as title
        // and a MESSAGE_TYPE extra in the bundle.
        RxView.clicks(tvLiaoTan).subscribe(aVoid -> {
            if(App.getLoginBean() == null){
                startLogin();
            }else{
                if (rowBean != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("MESSAGE_TYPE","A01");
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, rowBean.getUserId(), rowBean.getNickName(), bundle);
                }
            }
        });

        // Switches the input to commenting on the post, then toggleSoftInput raises the keyboard
        // if it is hidden and the input takes focus.
        RxView.clicks(tvPingLun).subscribe(aVoid -> {
            if (App.getLoginBean()==null){
                startLogin();
                return;
            }
            isDymc = true;
            isPinlun = false;
            isHuifu = false;
            emojiKeyboardView.setHint("留下你的精彩评论吧...");
            InputMethodManager imm = (InputMethodManager)emojiKeyboardView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            emojiKeyboardView.requestFocus();
        });

        // A tap on the input while logged out goes to login instead.
        RxView.clicks(emojiKeyboardView).subscribe(aVoid -> {
            if (loginBean == null){
                startLogin();
            }
        });

        mskView.setOnClickListener(v->startLogin());


        // Stops here when App.isGoLogin returns false; otherwise opens the gift dialog for the
        // post author with this post's id.
        tvSongLi.setOnClickListener(v -> {
            if(!App.isGoLogin(context)){
                return;
            }
            messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(rowBean.getNickName(),rowBean.getHeadImg(),rowBean.getUserId(),"2",rowBean.getDymcId(),"","1");
            messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
            // When a gift is sent, the current user's avatar moves to the front of the sender
            // list. An entry with the same head image is removed first, so [A, me, B] becomes [me,
            // A, B] with no duplicate. A post with no list gets a new one. The three avatar slots
            // are then redrawn.
            messageGiftDialogFragment.setOnItemClickListener((targetId, coinNum, companyRpt, giftsId, groupId,isGroup) -> {
                List<DynamicDetailsBean.RowBean.SendGiftsListBean> sendGiftsList = rowBean.getSendGiftsList();
                if (sendGiftsList == null){
                    sendGiftsList = new ArrayList<>();
                }
                DynamicDetailsBean.RowBean.SendGiftsListBean sendGiftsListBean = new DynamicDetailsBean.RowBean.SendGiftsListBean();
                sendGiftsListBean.setHeadImg(App.getLoginBean().getHeadImg());
                for (DynamicDetailsBean.RowBean.SendGiftsListBean send:sendGiftsList){
                    if (send.getHeadImg().equals(sendGiftsListBean.getHeadImg())){
                        sendGiftsList.remove(send);
                        break;
                    }
                }
                sendGiftsList.add(0,sendGiftsListBean);
                rowBean.setSendGiftsList(sendGiftsList);
                showGiftUsers();

            });
        });

        // Collect toggle with the same throttle and selected-state logic as follow; the collect
        // calls pass type "1" with the post id.
        RxView.clicks(tvShouCang).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (tvShouCang.isSelected()) {
                if (loginBean != null) {
                    showDelayLoading("加载中",true);
                    getPresenter().deleteCollectVo(dymcId,"1",loginBean.getUserId());
                } else {
                    startLogin();
                }
            } else {
                if (loginBean != null) {
                    showDelayLoading("加载中",true);
                    getPresenter().executeCollectVo(dymcId,"1",loginBean.getUserId());
                } else {
                    startLogin();
                }
            }
        });

        // Like toggle with the same pattern; selected means liked, so a tap cancels the like.
        RxView.clicks(tvDianZan).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {

            if (tvDianZan.isSelected()) {
                if (loginBean != null) {
                    showDelayLoading("加载中",true);
                    getPresenter().cancelDymcLikeVo(dymcId,loginBean.getUserId());
                } else {
                    startLogin();
                }
            } else {
                if (loginBean != null) {
                    showDelayLoading("加载中",true);
                    getPresenter().executeDymcLikeVo(dymcId,"1",loginBean.getUserId());
                } else {
                    startLogin();
                }
            }

        });


        dynamicItemAdapter = new DynamicItemAdapter();
        // Image taps branch on the post's attach type. "1" opens the image viewer with the full
        // path list and the tapped index, animating the tapped view as shared element
        // "transitionImage". "2" opens VideoPreviewActivity with the video path. Any other type
        // does nothing.
        dynamicItemAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.ivImg) {
                Intent intent;
                switch (rowBean.getAttachType()){
                    case "1":
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), new Pair<View, String>(view1, "transitionImage"));
                        intent = getFragmentIntent(1794);
                        intent.putExtra("data", rowBean.getImagePath());
                        intent.putExtra("position", position);
                        startActivity(intent, optionsCompat.toBundle());
                        break;
                    case "2":
                        intent = new Intent(getContext(), VideoPreviewActivity.class);
                        intent.putExtra("videoPath", rowBean.getVideoPath());
                        startActivity(intent);

                        break;
                }

            }
        });
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; findDymcDiscPageSuccess fills it.
        dynamicCommentAdapter = new DynamicCommentAdapter(null);
        rvRecyclerView.setAdapter(dynamicCommentAdapter);
        // Every child tap records the tapped comment in rowsBean before branching.
        dynamicCommentAdapter.setOnItemChildClickListener((adapter, view1, i) -> {
            rowsBean = dynamicCommentAdapter.getItem(i);
            Intent intent;
            switch (view1.getId()) {
                // The avatar opens that commenter's profile screen.
                case R.id.ivHead:
                    intent = getFragmentIntent(1795);
                    intent.putExtra("UserId", rowsBean.getUserId());
                    startActivity(intent);
                    break;
                case R.id.mRecyclerView:
                    intent = getFragmentIntent(1798);
                    startActivity(intent);
                    break;
                // Switches the send target to this comment and records commentPosition.
                case R.id.clyTop:
                    commentPosition = i;
                    // toggleSoftInput raises the keyboard if hidden; the flags then aim the next
                    // send at this comment.
                    InputMethodManager imm = (InputMethodManager)emojiKeyboardView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    isDymc = false;
                    isPinlun = true;
                    isHuifu = false;
                    emojiKeyboardView.setHint("回复 " + rowsBean.getUserName());
                    break;
            }
        });

        dynamicCommentAdapter.setOnCommentClickListener(new DynamicCommentAdapter.OnCommentClickListener() {

            @Override
            public void onCommentClick(int position) {
                // This local rowsBean shadows the field, so a plain tap on a comment opens its
                // detail screen without changing the reply target.
                FindDymcDiscPageBean.RowsBean rowsBean = dynamicCommentAdapter.getItem(position);
                Intent intent = getFragmentIntent(1798);
                intent.putExtra("rowsBean", rowsBean);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_button_to_top, R.anim.activity_botton_silent);
            }

            @Override
            public void onCommentLongClick(FindDymcDiscPageBean.ReplyListBean replyBean, int commentPosition) {
                DynamicDeitailsFragment.this.commentPosition = commentPosition;
                rowsBean = dynamicCommentAdapter.getItem(commentPosition);
                DynamicDeitailsFragment.this.replyBean = replyBean;
                dialogUserId = replyBean.getFromUserId();

                isDymc = false;
                isPinlun = false;
                isHuifu = true;
                emojiKeyboardView.setHint("回复 " + replyBean.getFromUserName());
                showMyDialog();

            }
        });

        // commentPosition is recorded for a long press on any child, but only the comment header
        // changes the target and opens the dialog. Returning true consumes the long press.
        dynamicCommentAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            commentPosition = position;
            if (view.getId() == R.id.clyTop) {
                rowsBean = dynamicCommentAdapter.getItem(position);
                isDymc = false;
                isPinlun = true;
                isHuifu = false;
                emojiKeyboardView.setHint("回复 " + rowsBean.getUserName());
                dialogUserId = rowsBean.getUserId();
                showMyDialog();
            }
            return true;
        });
        // Load-more starts enabled; an empty page later calls finishLoadMoreWithNoMoreData.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request, so its result goes through the append
                // path.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                startRefresh();
                // Also ends the load-more indicator, passing false as its success flag.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
        // The keyboard is hidden on every send. Text is trimmed, so "  hi " sends "hi", and
        // all-blank text only shows a toast. The flags are checked in the order post, comment,
        // reply.
        emojiKeyboardView.setOnSendListener(text -> {
            emojiKeyboardView.hideKeyboard();
            if (loginBean != null) {
                if (text.trim().length() > 0) {
                    if (isDymc) {// 对动态评论
                        getPresenter().doDymcDiscReply(dymcId,loginBean.getUserId(),text.trim());
                    } else if (isPinlun) {//对评论回复

                        // Reply to a comment: no parent reply id, addressed to the comment's
                        // author.
                        getPresenter().doReplyToUser(
                                rowsBean.getDiscId(),
                                null,
                                rowsBean.getDymcId(),
                                loginBean.getUserId(),
                                text.trim(),
                                rowsBean.getUserId()
                        );

                    } else if (isHuifu) {//对回复二次评论 parentReplyId
                        // Reply to a reply: the parent reply id is passed and the reply's author
                        // is addressed.
                        getPresenter().doReplyToUser(
                                rowsBean.getDiscId(),
                                replyBean.getDiscReplyId(),
                                rowsBean.getDymcId(),
                                loginBean.getUserId(),
                                text.trim(),
                                replyBean.getFromUserId()
                        );
                    }

                } else {
                    ToastMaster.toast("不能输入空字符");
                }
            } else {
                startLogin();
            }

        });

    }

    @NotNull
    @Override
    public DynamicDeitailsPresenter createPresenter() {
        return new DynamicDeitailsPresenter(getApp());
    }

    @Override
    public void initData() {
        // Same mask rule as onResume, applied once before the first load.
        if (loginBean == null){
            mskView.setVisibility(View.VISIBLE);
        }
        dymcId = getIntent().getStringExtra("dymcId");
        showDelayLoading("加载中",true);
        startRefresh();

        // After 300 of delay on a Handler bound to the calling thread's looper, reports a view of
        // the post through dymcViewNum.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().dymcViewNum(dymcId);
            }
        },300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the mask while no login is present; tapping the mask starts login.
        loginBean = App.getLoginBean();
        if (loginBean == null){
            mskView.setVisibility(View.VISIBLE);
        }else{
            mskView.setVisibility(View.GONE);
        }
    }

    public void startRefresh() {
        // Every refresh and every load-more requests the sort that tvDaoxu currently shows.
        // Each call also refetches the post details, so counts and follow state are refreshed on
        // load-more as well.
        String userId = loginBean != null ? loginBean.getUserId() : "";
        getPresenter().findDymcTweetByDymcId(dymcId, userId);
        getPresenter().findDymcDiscPage(
                dymcId,
                userId,
                sort,
                page + "",
                pageSize + ""
        );
    }

    /**
     * 评论 刷新
     */
    public void doDymcDiscReplyRefresh() {
        // After a new comment the list is reloaded from page 1 in sort "2". If the sort is already
        // "2" it reloads directly; otherwise clicking tvDaoxu flips it to "2" and reloads.
        if ( sort ==  "2"){
            page = 1;
            startRefresh();
        }else {
            tvDaoxu.performClick();
        }


    }

    /**
     * 回复 刷新
     */
    public void doReplyToUserRefresh(DynamicCommentBean.ReplyListBean replyListBean2) {

        // Converts the reply returned by the server into the list's bean type field by field; the
        // like count becomes a string.
        FindDymcDiscPageBean.ReplyListBean replyListBean = new FindDymcDiscPageBean.ReplyListBean();
        replyListBean.setContent(replyListBean2.getContent());
        replyListBean.setDiscReplyId(replyListBean2.getDiscReplyId());
        replyListBean.setFromUserHeadImg(replyListBean2.getFromUserHeadImg());
        replyListBean.setFromUserId(replyListBean2.getFromUserId());
        replyListBean.setFromUserName(replyListBean2.getFromUserName());
        replyListBean.setLike(replyListBean2.getLike());
        replyListBean.setLikeCount(replyListBean2.getLikeCount() + "");
        replyListBean.setReplyDt(replyListBean2.getReplyDt());
        replyListBean.setReplyTime(replyListBean2.getReplyTime());
        replyListBean.setReplyType(replyListBean2.getReplyType());
        replyListBean.setToUserId(replyListBean2.getToUserId());
        replyListBean.setToUserName(replyListBean2.getToUserName());

        // commentPosition must still point at the comment that was replied to. It is set by the
        // long-press handlers and by a tap on a comment header. The reply total is stored as a
        // string and bumped by one, e.g. "5"
        // becomes "6". A value that does not parse is written back unchanged.
        String replyTotal = dynamicCommentAdapter.getData().get(commentPosition).getReplyTotal();
        try {
            replyTotal = (Integer.parseInt(replyTotal) + 1) + "";
        }catch (Exception e){
        }
        dynamicCommentAdapter.getData().get(commentPosition).setReplyTotal(replyTotal);

        // Only the first two replies are kept inline under a comment. With 0 or 1 shown the new
        // reply is appended; with 2 the total still rises but the preview is unchanged.
        if (dynamicCommentAdapter.getData().get(commentPosition).getReplyList().size() < 2) {
            dynamicCommentAdapter.getData().get(commentPosition).getReplyList().add(replyListBean);
        }
        // Redraws just that comment row.
        dynamicCommentAdapter.notifyItemChanged(commentPosition);
    }

    private void showMyDialog() {
        // Entries are matched by their text in the click switch below, so these labels and the
        // case labels must stay identical.
        List<String> data = new ArrayList<>();
        data.add("回复");

        // Makes the input focusable so the reply entry can raise the keyboard for it.
        emojiKeyboardView.setFocusable(true);
        emojiKeyboardView.setFocusableInTouchMode(true);
        emojiKeyboardView.requestFocu();
        emojiKeyboardView.findFocus();

        // dialogUserId must be set before this call, and each caller assigns it first.
        if (loginBean != null && dialogUserId.equals(loginBean.getUserId())) {
            data.add("删除");
        } else {
            data.add("举报");
        }
        BottomListDialog dialog = new BottomListDialog();


        // Every entry requires login.
        dialog.setData(data).setOnItemClickListener(position -> {
            if (loginBean == null) {
                startLogin();
                return;
            }
            switch (data.get(position)) {
                case "回复":// 开启键盘

                    dialog.dismiss();
                    InputMethodManager imm = (InputMethodManager)emojiKeyboardView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    break;
                case "举报":
                    if (loginBean != null) {
                        // The report screen gets target type "2" and the dialog's user id as
                        // target.
                        Intent intent = getFragmentIntent(1797);
                        intent.putExtra("reportTarget", "2");
                        intent.putExtra("targetId", dialogUserId);
                        startActivity(intent);

                    } else {
                        startLogin();
                    }
                    dialog.dismiss();
                    break;
                case "删除":
                    if (loginBean != null) {

                        // Delete follows the current target flags. It removes the whole post, a
                        // comment (type "1" with the disc id), or a reply (type "2" with the reply
                        // id).
                        if (isDymc) {
                            getPresenter().personalDymcDelete(dymcId, loginBean.getUserId());
                        } else if (isPinlun) {
                            getPresenter().doReplyDelete(rowsBean.getDiscId(), "1", loginBean.getUserId());
                        } else if (isHuifu) {
                            getPresenter().doReplyDelete(replyBean.getDiscReplyId(), "2", loginBean.getUserId());
                        }
                    } else {
                        startLogin();
                    }
                    dialog.dismiss();
                    break;
            }
        });


        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @BindView(R.id.llyLiwu)
    LinearLayout llyLiwu;
    @BindView(R.id.tvSongLi)
    TextView tvSongLi;
    @BindView(R.id.tvShouCang)
    TextView tvShouCang;
    @BindView(R.id.emojiKeboardView)
    EmojiInputKeyboardView emojiKeyboardView;
    /**
     * Gift dialog, recreated on each tap of tvSongLi.
     */
    private MessageGiftDialogFragment messageGiftDialogFragment;
    @BindView(R.id.mLiveShowGiftView)
    LiveShowGiftView mLiveShowGiftView;
    /**
     * Empty-comments notice, shown only for an empty first page.
     */
    @BindView(R.id.tvKongPl)
    TextView tvKongPl;

    // 查询单个动态更新
    @Override
    public void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> responseData) {
        // Success fills the header and leaves the shared loading indicator to
        // findDymcDiscPageSuccess, which closes it. On failure the server message is passed to
        // closeDelayLoading.
        if (responseData.isSuccess()){
            rowBean = responseData.getData().getRow();
            Glide.with(context)
                    .load(rowBean.getHeadImg())
                    .error(R.drawable.head_image)
                    .placeholder(R.drawable.head_image)
                    .fallback(R.drawable.head_image)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(ivImg);
            tvName.setText(rowBean.getNickName());
            tvLevel.setText(String.format("LV%s", rowBean.getCurrActiveLevel()));

            // The age badge appears only with a non-empty age. Sex "1" gets one background and
            // icon, and any other value gets the other. setBounds is needed because
            // setCompoundDrawables draws a drawable only within its bounds.
            if (!TextUtils.isEmpty(rowBean.getAge())) {
                tvYear.setText(rowBean.getAge());
                if ("1".equals(rowBean.getSex())) {
                    tvYear.setBackgroundResource(R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable nan = context.getResources().getDrawable(R.drawable.man);
                    nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                    tvYear.setCompoundDrawables(nan, null, null, null);
                } else {
                    tvYear.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable nv = context.getResources().getDrawable(R.drawable.women);
                    nv.setBounds(0, 0, nv.getIntrinsicWidth(), nv.getMinimumHeight());
                    tvYear.setCompoundDrawables(nv, null, null, null);
                }

                tvYear.setVisibility(View.VISIBLE);
            }else{
                tvYear.setVisibility(View.GONE);
            }

            // Shown as followed if either isFriend or followStatus is "1".
            if ("1".equals(rowBean.getIsFriend())) {
                tvGZ.setSelected(true);
                tvGZ.setText("已关注");
            } else {
                if("1".equals(rowBean.getFollowStatus())) {
                    tvGZ.setSelected(true);
                    tvGZ.setText("已关注");
                } else {
                    tvGZ.setSelected(false);
                    tvGZ.setText("关注TA");
                }
            }

            tvContent.setText(rowBean.getContent());
            // An old time equal to the literal "null" becomes empty, so the text then starts with
            // the · separator followed by the view count.
            tvTime.setText(String.format("%s·%s查看", rowBean.getOldTime().equals("null") ? "" : rowBean.getOldTime(), rowBean.getViewNum()));
            if ("1".equals(rowBean.getLikeStatus())) {
                tvDianZan.setSelected(true);
            } else {
                tvDianZan.setSelected(false);
            }

            if ("1".equals(rowBean.getCollectStatus())) {
                tvShouCang.setSelected(true);
            } else {
                tvShouCang.setSelected(false);
            }

            // More than two images use a three-column grid; one or two lay out in a horizontal
            // row. A null path list leaves the image list as it was.
            List<String> imagePaths = rowBean.getImagePath();
            if (imagePaths != null) {
                RecyclerView.LayoutManager layoutManager;
                if (imagePaths.size() > 2) {
                    layoutManager = new GridLayoutManager(context, 3);
                } else {
                    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                }
                recyclerView2.setLayoutManager(layoutManager);
                dynamicItemAdapter.setAttachType(rowBean.getAttachType());
                dynamicItemAdapter.setNewData(imagePaths);
                recyclerView2.setAdapter(dynamicItemAdapter);
            }
            // Redraws the gift avatars from the freshly fetched sender list.
            showGiftUsers();
        }else{
            closeDelayLoading(responseData.getMsg(),500);
        }
    }

    /**
     * Fills up to three avatar slots from sendGiftsList in list order; rowBean must already be
     * loaded.
     */
    private void showGiftUsers(){

        final List<DynamicDetailsBean.RowBean.SendGiftsListBean> sendGiftsList = rowBean.getSendGiftsList();

        // With no senders, the first slot shows the placeholder drawable next to the invitation
        // text.
        if (sendGiftsList == null || sendGiftsList.isEmpty()){
            ivHead1.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.fj_fjdt_xwyd)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(ivHead1);
            tvSendCount.setText("虚位以待,送礼立即上榜");
        }else{

            // The count shown comes from the server's giftsNum, not from the list size.
            tvSendCount.setText(String.format("等%s人送礼", rowBean.getGiftsNum()));

            ivHead1.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(sendGiftsList.get(0).getHeadImg())
                    .error(R.drawable.head_image)
                    .placeholder(R.drawable.head_image)
                    .fallback(R.drawable.head_image)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(ivHead1);
            // Slots two and three are filled only when the list has that many entries; this method
            // only ever sets them visible.
            if (sendGiftsList.size() >= 2){
                ivHead2.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(sendGiftsList.get(1).getHeadImg())
                        .error(R.drawable.head_image)
                        .placeholder(R.drawable.head_image)
                        .fallback(R.drawable.head_image)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(ivHead2);
            }
            if (sendGiftsList.size() >= 3){
                ivHead3.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(sendGiftsList.get(2).getHeadImg())
                        .error(R.drawable.head_image)
                        .placeholder(R.drawable.head_image)
                        .fallback(R.drawable.head_image)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(ivHead3);

            }
        }


    }

    /**
     * Progress is shown through showDelayLoading and closeDelayLoading instead, so these callbacks
     * are left empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    // 关注
    @Override
    public void followSuccess(ResponseData responseData) {
        // Each toggle callback changes the button state only after the server confirms. A failure
        // keeps the old state and passes the message and 500 to closeDelayLoading.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("关注成功");
            tvGZ.setSelected(true);
            tvGZ.setText("已关注");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    //取消关注
    @Override
    public void unFollowSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消关注成功");
            tvGZ.setSelected(false);
            tvGZ.setText("关注TA");

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    //对动态点赞
    @Override
    public void executeDymcLikeVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");
            tvDianZan.setSelected(true);

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    //取消对动态点赞
    @Override
    public void cancelDymcLikeVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消点赞成功");
            tvDianZan.setSelected(false);

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    //对动态收藏
    @Override
    public void executeCollectVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("收藏成功");
            tvShouCang.setSelected(true);

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    //取消对动态收藏
    @Override
    public void deleteCollectVoVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消收藏成功");
            tvShouCang.setSelected(false);

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    // 评论列表
    @Override
    public void findDymcDiscPageSuccess(ResponseData<FindDymcDiscPageBean> responseData) {
        // An empty or null page ends load-more with no-more-data. On page 1 it also shows the
        // empty notice, clears the list, raises the keyboard and focuses the input. On later pages
        // the existing rows stay.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            List<FindDymcDiscPageBean.RowsBean> rowsBeans = responseData.getData().getRows();
            if (rowsBeans != null && rowsBeans.size() != 0) {

                tvKongPl.setVisibility(View.GONE);
                if (page == 1) {
                    dynamicCommentAdapter.setNewData(rowsBeans);
                } else {
                    dynamicCommentAdapter.addData(rowsBeans);
                }
            } else {
                if (page == 1) {

                    tvKongPl.setVisibility(View.VISIBLE);

                    dynamicCommentAdapter.setNewData(rowsBeans);
                    InputMethodManager imm = (InputMethodManager)emojiKeyboardView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    emojiKeyboardView.requestFocus();
                } else {
                    tvKongPl.setVisibility(View.GONE);
                }
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
        // Both refresh indicators are stopped whatever the result.
        finishOpt();
    }

    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    // 动态评论
    @Override
    public void doDymcDiscReplySuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            // The input is cleared only when the server accepted the comment, so rejected text
            // stays for another try.
            emojiKeyboardView.setText("");
            ToastMaster.toast("评论成功");
            doDymcDiscReplyRefresh();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void doReplyToUserSuccess(ResponseData<DynamicCommentBean.ReplyListBean> responseData) {
        if (responseData.isSuccess()) {
            ToastMaster.toast("评论成功");
            emojiKeyboardView.setText("");
            // A reply is patched into its comment row locally instead of reloading the page.
            doReplyToUserRefresh(responseData.getData());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    // 删除动态
    @Override
    public void personalDymcDeleteSuccess(ResponseData responseData) {
        // Shows the server message and closes the screen without checking isSuccess.
        ToastMaster.toast(responseData.getMsg());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open keyboard and leaves the screen only when it is already
        // closed.
        if (emojiKeyboardView.isKeyboardOpening()){
            emojiKeyboardView.hideKeyboard();
        }else{
            super.onBackPressed();
        }
    }
}
