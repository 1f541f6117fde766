/*
 * Shows the logged-in user's gift notifications in a ListView, fetched page by page through the
 * presenter's queryGiftsMsgs. intPageIndex counts the pages requested: initPageInfo resets it to 0
 * and empties the adapter, each request pre-increments it, and presenterFail steps it back.
 * queryMsgsSuccess appends a page. On an empty page it shows the footer built in addFooterView and
 * turns load-more off. The includeDataEmpty view appears whenever the adapter holds no rows after
 * a reply or failure.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.jalnotro.helpservice.bean.message.SearchMsgForUnReadBean;
import com.jalnotro.helpservice.mvp.adapter.message.MessageInteractiveNotificationGiftsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageInteractiveNotificationPresenter;
import com.jalnotro.helpservice.mvp.view.message.IMessageInteractiveNotificationView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

/**
 * Paged list of gift notifications of the given type ("2": the gifts sent). Page 1 loads on start
 * and on pull-to-refresh, and load-more fetches the next page.
 */
public class MessageInteractiveNotificationGiftsSendFragment extends BaseFragment<IMessageInteractiveNotificationView, MessageInteractiveNotificationPresenter>
        implements IMessageInteractiveNotificationView {

    MessageInteractiveNotificationGiftsAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lvBills)
    ListView lvBills;
    /**
     * Built by addFooterView during initData; initPageInfo and both result callbacks set its
     * visibility, so they need it to exist first.
     */
    TextView textViewFooter;
    final String type = "2";

    public static MessageInteractiveNotificationGiftsSendFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageInteractiveNotificationGiftsSendFragment fragment = new MessageInteractiveNotificationGiftsSendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: after page 1 has loaded, intPageIndex is 1, so this asks for page
                // 2 and leaves the index at 2.
                getPresenter().queryGiftsMsgs(type, App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset clears the rows and sets the index to 0, so the request below asks for
                // page 1, and its rows replace the old list instead of being appended to it.
                initPageInfo();
                getPresenter().queryGiftsMsgs(type, App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
            }
        });
    }

    @Override
    public void initData() {
        adapter = new MessageInteractiveNotificationGiftsAdapter(context, null);
        lvBills.setAdapter(adapter);
        // Order matters: initPageInfo, called next, clears the adapter and hides the footer, so
        // both must already exist.
        addFooterView();
        initPageInfo();
        getPresenter().queryGiftsMsgs(type, App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void queryMsgsSuccess(List beans) {
        // Both finish calls run whichever gesture started the request, so neither the refresh
        // header nor the load-more footer is left spinning.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // An empty page means there is no more data: the "no more" footer shows and load-more
        // stops.
        if (null == beans || beans.size() == 0) {
            textViewFooter.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            adapter.addListItem(beans);
        }
        // Checked after the branch, so an empty first page shows the placeholder and hides the "no
        // more data" footer rather than showing both.
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);//无数据，提示
            textViewFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void presenterFail(String msg) {
        // Undoes the pre-increment so the next load-more asks for the same page again. A failed
        // request for page 3 leaves the index at 2, and the guard keeps it from going below 0.
        if (intPageIndex > 0) intPageIndex--;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastMaster.toast(msg);
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);//无数据，提示
            textViewFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Back to page 0 with an empty list: load-more on, footer and placeholder hidden.
     */
    private void initPageInfo() {
        intPageIndex = 0;
        // Page number and size reach queryGiftsMsgs as strings, hence the String field here and
        // the "" + concatenation at each call.
        strPageSize = "20";
        // Turns load-more back on after an earlier empty page switched it off.
        refreshLayout.setEnableLoadMore(true);
        textViewFooter.setVisibility(View.GONE);
        adapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);//无数据，提示
    }

    private void addFooterView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewFooter = new TextView(context);
        textViewFooter.setText("没有更多数据了");
        textViewFooter.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the 50 above and below are raw pixels, not dp.
        textViewFooter.setPadding(0, 50, 0, 50);
        textViewFooter.setVisibility(View.GONE);
        textViewFooter.setLayoutParams(params);
        // The footer sits below the rows and stays hidden until an empty page arrives.
        lvBills.addFooterView(textViewFooter);
    }

    /**
     * The remaining view callbacks do nothing on this page.
     */
    @Override
    public void followSuccess(ResponseData responseData, TextView tvFollowCancel) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void serchMsgForUnreadResult(ResponseData<SearchMsgForUnReadBean> responseData) {

    }

    @Override
    public void doReplyToUserResult(ResponseData responseData) {

    }

    @Override
    public void doDiscLikeResult(ResponseData responseData, int position) {

    }

    @Override
    public void doNoDiscLikeResult(ResponseData responseData, int position) {

    }

    @Override
    public MessageInteractiveNotificationPresenter createPresenter() {
        return new MessageInteractiveNotificationPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_interactive_notification_page;
    }

    /**
     * Last page requested; 0 means none yet, so the first request is page 1.
     */
    int intPageIndex = 0;
    /**
     * The page size sent with every request; initPageInfo sets it to the same "20" again.
     */
    String strPageSize = "20";
}
