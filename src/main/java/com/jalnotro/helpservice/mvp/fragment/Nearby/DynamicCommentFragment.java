/*
 * Shows one comment with a paged list of its replies, and lets the user like or unlike the comment
 * or a reply, reply to either, and delete their own reply or report another's through a bottom
 * menu. initData reads the comment bean from the arguments and calls startRefresh. startRefresh
 * asks the presenter for one page of replies, and findByDiscIdForDymcDiscReplyListSuccess fills
 * the header views and then replaces or appends list rows. Successful like, unlike and delete
 * calls reset page to 1 and reload. The replyListBean field chooses the reply target: item clicks
 * and long clicks set it to a reply, and a header click clears it so the next send answers the
 * comment itself. Actions that need a user open login when loginBean, re-read on every resume, is
 * null.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentAdapter;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;
import com.jalnotro.helpservice.module_video.view.dialog.BottomListDialog;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.DynamicCommentPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicCommentView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.EmojiInputKeyboardView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The generic arguments tie this fragment to its view interface and to the presenter built in
 * createPresenter.
 */
public class DynamicCommentFragment extends BaseFragment<IDynamicCommentView, DynamicCommentPresenter> implements IDynamicCommentView {
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvDianZan)
    TextView tvDianZan;
    @BindView(R.id.tvContext)
    TextView tvContext;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.clyTop)
    ConstraintLayout clyTop;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.emojiKeboardView)
    EmojiInputKeyboardView emojiKeboardView;

    private DynamicCommentAdapter dynamicCommentAdapter;
    private DynamicCommentBean dynamicCommentBean;
    /**
     * Holds only the replies from the most recent page response; the adapter keeps the full
     * accumulated list.
     */
    private List<DynamicCommentBean.ReplyListBean> replyListBeans;
    private FindDymcDiscPageBean.RowsBean rowsBean;
    /**
     * The bean is kept in a field and in the arguments Bundle. startRefresh reads
     * rowsBean.getDiscId(), so create the fragment only through this method and with a non-null
     * bean.
     */
    public static DynamicCommentFragment newInstance(FindDymcDiscPageBean.RowsBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("rowsBean", bean);
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        fragment.setArguments(args);
        fragment.rowsBean = bean;
        return fragment;
    }

    @Override
    public void initUI() {
        // Finishes the host and plays the close animation pair right after finish.
        RxView.clicks(ivClose).subscribe(v -> {
            finish();
            getActivity().overridePendingTransition(R.anim.activity_botton_silent,
                    R.anim.activity_top_to_button);
        });
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; the first successful page callback fills it through setNewData.
        dynamicCommentAdapter = new DynamicCommentAdapter(null);
        rvRecyclerView.setAdapter(dynamicCommentAdapter);
        dynamicCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped reply is stored before the switch, so every branch, and any later send,
            // targets it.
            replyListBean = dynamicCommentAdapter.getItem(position);
            switch (view.getId()) {
                // Fills the input with the reply's text and sets a hint of "reply" plus the
                // author's name, making the next send a reply to this reply.
                case R.id.clyContent:
                    DynamicCommentFragment.this.position = position;
                    emojiKeboardView.setText(replyListBean.getReplyContent());
                    emojiKeboardView.setHint("回复" + replyListBean.getFromUserName());
                    break;
                case R.id.ivImg:
                    // open the replying user's profile page
                    Intent intent = getFragmentIntent(1795);
                    intent.putExtra("UserId", replyListBean.getFromUserId());
                    startActivity(intent);
                    break;
                // Type "2" marks a reply like, against "1" for the comment like; the view's
                // selected state picks unlike over like.
                case R.id.tvZan:
                    if (loginBean == null) {
                        startLogin();
                        return;
                    }
                    isItem = true;
                    dianzPosition = position;
                    if (view.isSelected()) {
                        getPresenter().doNoDiscLike(replyListBean.getDiscReplyId(), loginBean.getUserId(), "2");
                    } else {
                        getPresenter().doDiscLike(replyListBean.getDiscReplyId(), loginBean.getUserId(), "2");
                    }
                    break;
            }
        });
        dynamicCommentAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // A long press also makes this reply the current target before the menu opens;
            // returning false leaves the event unconsumed.
            replyListBean = dynamicCommentAdapter.getItem(position);
            showMyDialog();
            return false;
        });
        // The input is hidden and cleared before the login and data checks, so text sent while
        // logged out or before the first load is discarded.
        emojiKeboardView.setOnSendListener(content -> {
            emojiKeboardView.hideKeyboard();
            emojiKeboardView.setText("");
            if (loginBean == null) {
                startLogin();
                return;
            }
            if (dynamicCommentBean == null) {
                return;
            }
            // Only trimmed text is sent; input of only spaces, such as "   ", trims to length 0
            // and shows the empty-input toast instead.
            if (content.trim().length() > 0) {
                // With a reply selected, its reply id and author id go with the post; with none,
                // both are null and the post answers the comment directly.
                if (replyListBean != null) {
                    getPresenter().doReplyToUser(dynamicCommentBean.getDiscId(), replyListBean.getDiscReplyId(), dynamicCommentBean.getDymcId(), loginBean.getUserId(), content.trim(), replyListBean.getFromUserId());
                } else {
                    getPresenter().doReplyToUser(dynamicCommentBean.getDiscId(), null, dynamicCommentBean.getDymcId(), loginBean.getUserId(), content.trim(), null);
                }
            } else {
                ToastMaster.toast("不能输入空字符");
            }
        });

        RxView.clicks(clyTop).subscribe(v -> {
            if (dynamicCommentBean == null) {
                return;
            }
            // Tapping the header resets the target to the comment itself: position -1 and no
            // selected reply.
            DynamicCommentFragment.this.position = -1;
            replyListBean = null;
            emojiKeboardView.setText(dynamicCommentBean.getReplyContent());
            emojiKeboardView.setHint(getString(R.string.hint_reply));
        });

        RxView.clicks(tvDianZan).subscribe(v -> {
            if (dynamicCommentBean == null) {
                return;
            }
            if (loginBean == null) {
                startLogin();
                return;
            }
            isItem = false;
            // Comment likes use the comment's own disc id with type "1"; the selected state
            // decides like or unlike.
            if (tvDianZan.isSelected()) {
                getPresenter().doNoDiscLike(dynamicCommentBean.getDiscId(), loginBean.getUserId(), "1");
            } else {
                getPresenter().doDiscLike(dynamicCommentBean.getDiscId(), loginBean.getUserId(), "1");
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more moves to the next page; if that page fails, the callback steps page
                // back so the next attempt asks for the same page again.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes the callback replace the list
                // rather than append.
                page = 1;
                startRefresh();
            }
        });
    }

    /**
     * Builds the menu with "reply" always first, then "delete" when the selected reply's author
     * matches the logged-in user, otherwise "report".
     */
    private void showMyDialog() {
        List<String> list = new ArrayList<>();
        list.add("回复");
        // The keyboard view is made focusable and focused now so the reply option's soft-input
        // toggle has a target.
        emojiKeboardView.setFocusable(true);
        emojiKeboardView.setFocusableInTouchMode(true);
        emojiKeboardView.requestFocu();
        emojiKeboardView.findFocus();
        // own replies can be deleted, others can only be reported
        if (loginBean!=null&&replyListBean!=null&&replyListBean.getFromUserId().equals(loginBean.getUserId())) {
            list.add("删除");
        } else {
            list.add("举报");
        }
        BottomListDialog bottomListDialog = new BottomListDialog();
        bottomListDialog.setData(list).setOnItemClickListener((position) -> {
            if (loginBean == null) {
                startLogin();
                return;
            }
            // Dispatches on the label text, so these cases must match the strings added to the
            // list above exactly.
            switch (list.get(position)) {
                case "回复":
                    bottomListDialog.dismiss();
                    // Replying only opens the soft keyboard; the long press has already set
                    // replyListBean, so the next send targets that reply.
                    InputMethodManager inputManager = (InputMethodManager) emojiKeboardView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    break;
                case "举报":
                    if (loginBean != null) {
                        // open the report page
                        Intent intent1 = getFragmentIntent(1797);
                        intent1.putExtra("reportTarget", "2");
                        // With no selected reply, the report falls back to the author of the
                        // comment bean.
                        if (replyListBean == null) {
                            intent1.putExtra("targetId", rowsBean.getUserId());
                        } else {
                            intent1.putExtra("targetId", replyListBean.getFromUserId());
                        }
                        startActivity(intent1);
                    } else {
                        startLogin();
                    }
                    bottomListDialog.dismiss();
                    break;
                case "删除":
                    if (loginBean != null) {
                        // Deletes the selected reply as type "2"; the success callback reloads
                        // from page 1 so the removed row disappears.
                        getPresenter().doReplyDelete(replyListBean.getDiscReplyId(), "2", loginBean.getUserId());

                    } else {
                        startLogin();
                    }
                    bottomListDialog.dismiss();
                    break;
            }
        });
        bottomListDialog.show(getChildFragmentManager(), bottomListDialog.getTag());
    }

    @Override
    public void initData() {
        // The loading dialog is closed by the list callback, either silently on success or with
        // the server message on failure. The bean comes through the arguments when the fragment is
        // recreated.
        rowsBean = (FindDymcDiscPageBean.RowsBean) getArguments().getSerializable("rowsBean");
        showDelayLoading("加载中...", true);
        startRefresh();
    }

    /**
     * Page and size go to the presenter as strings, for example page 2 with size 10 sends "2" and
     * "10"; logged-out users send an empty user id.
     */
    private void startRefresh() {

        if (loginBean != null) {
            getPresenter().findByDiscIdForDymcDiscReplyList(rowsBean.getDiscId(), loginBean.getUserId(), page + "", pageSize + "");
        } else {
            getPresenter().findByDiscIdForDymcDiscReplyList(rowsBean.getDiscId(), "", page + "", pageSize + "");
        }
    }

    @Override
    public DynamicCommentPresenter createPresenter() {
        return new DynamicCommentPresenter(getApp());
    }

    private boolean isItem;

    @Override
    public void findByDiscIdForDymcDiscReplyListSuccess(ResponseData<DynamicCommentBean> responseData) {
        // The header views are refilled from every successful page response, so like count and
        // state stay current after each reload.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            dynamicCommentBean = responseData.getData();
            Glide.with(context).load(dynamicCommentBean.getUserHeadImg()).error(R.drawable.head_image).placeholder(R.drawable.head_image).
                    fallback(R.drawable.head_image).bitmapTransform(new CropCircleTransformation(context)).into(ivImg);
            tvName.setText(dynamicCommentBean.getUserName());
            tvContext.setText(dynamicCommentBean.getContent());
            tvTime.setText(dynamicCommentBean.getDiscDt());
            tvDianZan.setText(dynamicCommentBean.getLikeCount() + "");
            // Only the exact value "1" marks the comment as liked; any other value, including
            // null, clears the selected state.
            if ("1".equals(dynamicCommentBean.getLike())) {
                tvDianZan.setSelected(true);
            } else {
                tvDianZan.setSelected(false);
            }
            replyListBeans = dynamicCommentBean.getReplyList();
            // An empty or null page on page 1 clears the list; on any page it tells the refresh
            // layout there is no more data to load.
            if (null == replyListBeans || replyListBeans.size() == 0) {
                if (page == 1) {
                    dynamicCommentAdapter.setNewData(replyListBeans);
                }
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Page 1 replaces the rows and later pages append; a short but non-empty page does
                // not end loading, the next empty page does.
                if (page == 1) {
                    dynamicCommentAdapter.setNewData(replyListBeans);
                } else {
                    dynamicCommentAdapter.addData(replyListBeans);
                }
            }
        } else {
            // Shows the server message, then undoes the page step from load more, e.g. a failed
            // page 3 leaves page at 2; page 1 is never decremented.
            closeDelayLoading(responseData.getMsg(), 500L);
            if (page > 1) {
                page--;
            }
        }
        // Runs after both outcomes so the refresh and load-more indicators always stop.
        finishOpt();
    }

    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    /**
     * Set to -1 when the comment itself is the target and to the tapped row's index after a
     * content tap.
     */
    private int position = -1;
    private DynamicCommentBean.ReplyListBean replyListBean;
    /**
     * Index of the reply row whose like button was last tapped.
     */
    private int dianzPosition;

    @Override
    public void doReplyToUserSuccess(ResponseData<DynamicCommentBean.ReplyListBean> response) {
        // A new reply is appended to the end of the adapter from the response, without reloading
        // the list.
        if (response.isSuccess()) {
            DynamicCommentBean.ReplyListBean replyBean = response.getData();
            dynamicCommentAdapter.addData(replyBean);
        } else {
            ToastMaster.toast(response.getMsg());
        }
    }

    /**
     * Presenter error, progress and completion signals cause no UI change in this fragment.
     */
    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Read when the instance is created and read again on every resume.
     */
    private LoginBean loginBean = App.getLoginBean();

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume lets a login done in another screen apply when the user comes back.
        loginBean = App.getLoginBean();
    }

    @Override
    public void doDiscLikeSuccess(ResponseData responseData) {
        // Reloads from page 1 so the like count and selection come from the server; any later
        // pages loaded before are replaced.
        if (responseData.isSuccess()) {
            page = 1;
            startRefresh();
        } else {
            ToastMaster.toast(responseData.getMsg());

        }
    }

    @Override
    public void doNoDiscLikeSuccess(ResponseData responseData) {
        // Same reload as a like, so unliking also rebuilds the list from page 1.
        if (responseData.isSuccess()) {
            page = 1;
            startRefresh();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void doReplyDeleteSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            page = 1;
            startRefresh();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_dynamic_comment;
    }

    /**
     * Page numbers start at 1; each request asks for 10 replies.
     */
    private int pageSize = 10;
    private int page = 1;
}
