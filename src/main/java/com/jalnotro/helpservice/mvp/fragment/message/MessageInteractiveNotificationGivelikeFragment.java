/*
 * Pages through messages that the presenter returns from queryGivelikeMsgs for the logged-in user,
 * and shows them in a ListView inside a pull-to-refresh layout. initUI wires refresh and load-more
 * gestures, and initData builds the adapter and footer and then asks for the first page. The
 * presenter answers through queryMsgsSuccess or presenterFail, which stop the spinners and then
 * either append the page or roll the page counter back. All requests share intPageIndex and
 * strPageSize, and initPageInfo resets both. That reset also clears the adapter and hides the
 * footer, so both must exist before it runs.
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
import com.jalnotro.helpservice.mvp.adapter.message.MessageInteractiveNotificationGivelikeAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageInteractiveNotificationPresenter;
import com.jalnotro.helpservice.mvp.view.message.IMessageInteractiveNotificationView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

/**
 * The fragment is the presenter's view. Only queryMsgsSuccess and presenterFail react to results;
 * the other view callbacks have empty bodies.
 */
public class MessageInteractiveNotificationGivelikeFragment extends BaseFragment<IMessageInteractiveNotificationView, MessageInteractiveNotificationPresenter>
        implements IMessageInteractiveNotificationView {

    /**
     * Created in initData with a null list and filled by appending each page that arrives.
     */
    MessageInteractiveNotificationGivelikeAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lvBills)
    ListView lvBills;
    /**
     * End-of-list footer built in addFooterView. It stays hidden until a page comes back empty.
     */
    TextView textViewFooter;
    final String type = "2";

    /**
     * Arguments are an empty Bundle, so the fragment takes no input from its caller.
     */
    public static MessageInteractiveNotificationGivelikeFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageInteractiveNotificationGivelikeFragment fragment = new MessageInteractiveNotificationGivelikeFragment();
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
                // The page index is pre-incremented before it is sent as text. If page 1 is
                // loaded, a load-more asks for "2".
                getPresenter().queryGivelikeMsgs(App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting sets the index to 0 and empties the list, so the increment below
                // requests page "1" again.
                initPageInfo();
                getPresenter().queryGivelikeMsgs(App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
            }
        });
    }

    @Override
    public void initData() {
        adapter = new MessageInteractiveNotificationGivelikeAdapter(context, null);
        lvBills.setAdapter(adapter);
        addFooterView();
        initPageInfo();
        // First request after the reset: 0 becomes 1, so page "1" of size "20" is requested.
        getPresenter().queryGivelikeMsgs(App.getLoginBean().getUserId(), "" + (++intPageIndex), strPageSize);
    }

    @Override
    public void queryMsgsSuccess(List beans) {
        // Both finish calls run whichever gesture started the request, so any running spinner
        // stops.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null or empty page means the end of the data. The footer is shown, and load-more is
        // turned off so no later page is asked for.
        if (null == beans || beans.size() == 0) {
            textViewFooter.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            adapter.addListItem(beans);
        }
        // This is checked after any append, so it only fires when the list holds nothing at all.
        // If the first page is empty, the footer just shown is hidden again and the empty
        // placeholder takes its place.
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);//无数据，提示
            textViewFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void presenterFail(String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // This undoes the pre-increment so the next load-more retries the same page. If page 3
        // fails, the index drops back to 2, and the next load-more asks for "3" again. The guard
        // keeps the index from going below 0.
        if (intPageIndex > 0) {
            intPageIndex--;
        }
        ToastMaster.toast(msg);
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);//无数据，提示
            textViewFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Returns paging and the list to their starting state. It also turns load-more back on after
     * an earlier empty page turned it off.
     */
    private void initPageInfo() {
        intPageIndex = 0;
        strPageSize = "20";
        refreshLayout.setEnableLoadMore(true);
        hiddenFooterView();
        adapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);//无数据，提示
    }

    private void addFooterView() {
        // Full-width footer with 50 px of padding above and below, attached to the ListView and
        // hidden at first.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewFooter = new TextView(context);
        textViewFooter.setText("没有更多数据了");
        textViewFooter.setGravity(Gravity.CENTER);
        textViewFooter.setPadding(0, 50, 0, 50);
        textViewFooter.setVisibility(View.GONE);
        textViewFooter.setLayoutParams(params);
        lvBills.addFooterView(textViewFooter);
    }

    private void hiddenFooterView() {
        textViewFooter.setVisibility(View.GONE);
    }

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
        // Presenter built from the application object; its results come back through the view
        // methods above.
        return new MessageInteractiveNotificationPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_interactive_notification_page;
    }

    /**
     * Last requested page number; 0 means nothing has been requested since the last reset.
     */
    int intPageIndex = 0;
    /**
     * Page size sent with every request as a string.
     */
    String strPageSize = "20";
}
