/*
 * Lists comment notifications page by page in a ListView and sends like, unlike and reply actions
 * to the presenter. initUI attaches the refresh and load-more listeners. initData creates the
 * adapter and the footer, then requests the first page. It must run before initPageInfo, which
 * clears the adapter and hides the footer. Paging state lives in intPageIndex, and like requests
 * wait in pendingLikeItems until the presenter answers with the same position. Results update the
 * item locally and redraw the list.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.CommentMsgsBean;
import com.jalnotro.helpservice.bean.message.SearchMsgForUnReadBean;
import com.jalnotro.helpservice.mvp.adapter.message.MessageInteractiveNotificationCommentAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageInteractiveNotificationPresenter;
import com.jalnotro.helpservice.mvp.view.message.IMessageInteractiveNotificationView;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.ReplyDialog;

import java.util.List;

public class MessageInteractiveNotificationCommentFragment extends BaseFragment<IMessageInteractiveNotificationView, MessageInteractiveNotificationPresenter> implements IMessageInteractiveNotificationView {


    MessageInteractiveNotificationCommentAdapter adapter;
    @BindView(R.id.lvBills)
    ListView lvBills;
    /**
     * Built in addFooterView rather than bound from the layout. It is shown only after an empty
     * page and hidden again whenever the list resets.
     */
    TextView textViewFooter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 means nothing has been requested yet. Each request pre-increments it, so the first call
     * asks for page "1". presenterFail steps it back after a failure.
     */
    int intPageIndex = 0;
    /**
     * Kept as a string because the presenter takes every paging argument as text. initPageInfo
     * resets it to "20".
     */
    String strPageSize = "20";
    /**
     * Items with a like or unlike request in flight, keyed by the position passed to the presenter.
     */
    SparseArray<CommentMsgsBean.CommentMsgBean> pendingLikeItems = new SparseArray<>();

    @Override
    public MessageInteractiveNotificationPresenter createPresenter() {
        return new MessageInteractiveNotificationPresenter(getApp());
    }

    public static MessageInteractiveNotificationCommentFragment newInstance() {
        Bundle args = new Bundle();
        MessageInteractiveNotificationCommentFragment fragment = new MessageInteractiveNotificationCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment advances to the next page. If the request fails, presenterFail
                // undoes it.
                getPresenter().queryCommentMsgs(App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the adapter and sets the index back to 0, so the following request asks
                // for page 1 and the list is rebuilt from scratch.
                initPageInfo();
                getPresenter().queryCommentMsgs(App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
            }
        });
    }

    @Override
    public void initData() {
        // Starts with no items. Rows arrive only through addListItem in queryMsgsSuccess.
        adapter = new MessageInteractiveNotificationCommentAdapter(context, null);

        adapter.setOnMyItemClickListener(new MessageInteractiveNotificationCommentAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemGivelikeClick(int pos) {
                CommentMsgsBean.CommentMsgBean cmb = (CommentMsgsBean.CommentMsgBean) adapter.getItem(pos);
                // The item is remembered under its position, and the same position is passed to
                // the presenter and echoed back to doDiscLikeResult. Another tap at that position
                // before the answer replaces the stored entry.
                pendingLikeItems.put(pos, cmb);
                getPresenter().doDiscLike(cmb.getMsgId(), cmb.getDiscType(), App.getLoginBean().getUserId(), pos);
            }

            @Override
            public void onMyItemRemoveGivelikeClick(int pos) {
                CommentMsgsBean.CommentMsgBean cmb = (CommentMsgsBean.CommentMsgBean) adapter.getItem(pos);
                pendingLikeItems.put(pos, cmb);
                getPresenter().doNoDiscLike(cmb.getMsgId(), cmb.getDiscType(), App.getLoginBean().getUserId(), pos);
            }

            @Override
            public void onMyItemReplyClick(int pos) {

                CommentMsgsBean.CommentMsgBean cmb = (CommentMsgsBean.CommentMsgBean) adapter.getItem(pos);
                showReplyDialog(cmb);

            }
        });

        lvBills.setAdapter(adapter);

        addFooterView();

        initPageInfo();
        getPresenter().queryCommentMsgs(App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
    }

    private void showReplyDialog(CommentMsgsBean.CommentMsgBean cmb) {
        ReplyDialog rd = new ReplyDialog("回复 " + cmb.getUserName() + "：", new ReplyDialog.SendListener() {
            @Override
            public void sendComment(String text) {

                // Otherwise the item's detailId goes first and its msgId second in the reply
                // request.
                if (cmb.getDiscType().equals("1")) { // 回复的是主评论
                    getPresenter().doReplyToUser(cmb.getMsgId(), null, null, App.getLoginBean().getUserId(), text, cmb.getToUserId());
                } else {
                    getPresenter().doReplyToUser(cmb.getDetailId(), cmb.getMsgId(), null, App.getLoginBean().getUserId(), text, cmb.getToUserId());
                }
            }

            @Override
            public void onDismiss() {
                // Hides the soft keyboard the reply input opened once the dialog closes.
                SoftInputKeyboardUtils.closeKeyboard(getActivity());
            }
        });
        rd.show(getChildFragmentManager(), "ReplyDialog");
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_interactive_notification_page;
    }

    @Override
    public void queryMsgsSuccess(List msgs) {
        // Both indicators are finished because this callback serves refresh, load-more and the
        // first load alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // An empty or null page marks the end. For example, if page 3 returns 0 rows, the footer
        // appears and load-more is disabled. A short but non-empty page keeps load-more enabled
        // until an empty one arrives.
        if (msgs == null || msgs.size() == 0) {
            textViewFooter.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            adapter.addListItem(msgs);
        }
        // 没有数据的时候显示提示
        if (adapter.getCount() == 0) {
            // When no rows exist at all, the empty view replaces the footer so the two never show
            // together.
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
            textViewFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void doDiscLikeResult(ResponseData data, int position) {
        // The entry is removed before success is checked, so failed requests leave nothing behind.
        // A null entry means there is no item to update.
        CommentMsgsBean.CommentMsgBean cmb = pendingLikeItems.get(position);
        pendingLikeItems.remove(position);
        if (data.isSuccess() && cmb != null) {

            //回执后刷新点赞
            cmb.setIsLike("1");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doNoDiscLikeResult(ResponseData data, int position) {
        // Same lookup as the like result, but on success the item is marked "2".
        CommentMsgsBean.CommentMsgBean cmb = pendingLikeItems.get(position);
        pendingLikeItems.remove(position);
        if (data.isSuccess() && cmb != null) {
            cmb.setIsLike("2");// 本地更新
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void followSuccess(ResponseData data, TextView tv) {

    }

    @Override
    public void doReplyToUserResult(ResponseData data) {
        // On failure the server's own message is shown.
        if (data.isSuccess()) {
            ToastMaster.toast("评论成功");
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void presenterFail(String msg) {
        // Steps back the page that just failed. For example, a failed page 3 leaves the index at
        // 2, so the next load-more asks for 3 again. A failed first load returns it to 0.
        if (intPageIndex > 0) intPageIndex--;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastMaster.toast(msg);
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
            textViewFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * Depends on adapter and textViewFooter already existing, which is why initData calls it only
     * after creating both. It re-enables load-more that an earlier empty page turned off.
     */
    private void initPageInfo() {
        intPageIndex = 0;
        strPageSize = "20";
        refreshLayout.setEnableLoadMore(true);
        hiddenFooterView();
        adapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);
    }

    // 添加尾部“没有更多数据”提示视图
    private void addFooterView() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewFooter = new TextView(context);
        textViewFooter.setText("没有更多数据了");
        textViewFooter.setGravity(Gravity.CENTER);
        // The 50 here are raw pixels, not dp.
        textViewFooter.setPadding(0, 50, 0, 50);
        textViewFooter.setVisibility(View.GONE);// 隐藏
        textViewFooter.setLayoutParams(layoutParams);
        lvBills.addFooterView(textViewFooter);
    }

    // 隐藏尾部提示视图
    private void hiddenFooterView() {
        textViewFooter.setVisibility(View.GONE);
    }

    @Override
    public void serchMsgForUnreadResult(ResponseData<SearchMsgForUnReadBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
