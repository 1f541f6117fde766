/*
 * Shows one paged list of notifications whose kind is chosen by a type code. initUI reads the code
 * once and picks the title, the empty-list text, one of four adapters and what a tapped row opens.
 * initData requests page 1. Pull-to-refresh goes back to page 1, and load-more moves to the next
 * page. Each request goes through the presenter, which answers in
 * querySystemNoticeByClassification. On page 1 that method replaces the rows, on later pages it
 * appends them, and then it updates the no-more-data state and the empty view. The page field is
 * shared by the callers and the handler, so the handler reads the page of the latest request.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_stationmaster.StationmasterWebViewActivity;
import com.jalnotro.helpservice.mvp.adapter.message.MessageActivityNotificationListAdapter;
import com.jalnotro.helpservice.mvp.adapter.message.MessageEarningsNotificationListAdapter;
import com.jalnotro.helpservice.mvp.adapter.message.MessageSystemNotificationListAdapter;
import com.jalnotro.helpservice.mvp.adapter.message.MessageWalletNotificationListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.NotificationListPresenter;
import com.jalnotro.helpservice.mvp.view.message.NotificationListView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessageNotificationListFragment extends BaseFragment<NotificationListView, NotificationListPresenter>
    implements NotificationListView {

  /**
   * Classification code sent with every request and compared in every branch. It stays "" until
   * newInstance or onCreate sets it, and "" matches no branch.
   */
  private String type = "";

  /**
   * The type is stored in a field and in the arguments Bundle. A code other than 101, 102, 103 or
   * 105 leaves every adapter null.
   */
  public static MessageNotificationListFragment newInstance(String type) {
    Bundle args = new Bundle();
    args.putString("type", type);
    MessageNotificationListFragment fragment = new MessageNotificationListFragment();
    fragment.setArguments(args);
    fragment.type = type;
    return fragment;
  }

  /**
   * Reads the code back from the arguments before the base onCreate runs, so a fragment the system
   * re-creates with a fresh "" field still gets its code. The field's current value is only the
   * fallback when the key is missing.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    if (getArguments() != null) {
      type = getArguments().getString("type", type);
    }
    super.onCreate(savedInstanceState);
  }

  @BindView(R.id.ivLeft) ImageView ivLeft;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.nestedScrollView_no_result) NestedScrollView nestedScrollViewNoResult;
  @BindView(R.id.ll_no_result) LinearLayout ll_no_result;
  @BindView(R.id.rc_empty_tv) TextView rc_empty_tv;
  @BindView(R.id.mSmartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

  /**
   * initUI creates at most one of these, the one matching type. Every later use branches on type
   * the same way, so only that adapter is touched.
   */
  MessageSystemNotificationListAdapter messageSystemNotificationListAdapter;
  MessageWalletNotificationListAdapter messageWalletNotificationListAdapter;
  MessageActivityNotificationListAdapter messageActivityNotificationListAdapter;
  MessageEarningsNotificationListAdapter messageEarningsNotificationListAdapter;

  /**
   * One-based number of the most recently requested page. onRefresh and onHiddenChanged reset it
   * to 1 and onLoadMore adds 1, and the response handler reads it to choose between replacing and
   * appending rows.
   */
  private int page = 1;
  /**
   * Rows asked for per request, and also the threshold the response handler uses to detect the
   * last page.
   */
  private int pageSize = 20;

  @Override public void initUI() {
    RxView.clicks(ivLeft).subscribe(v -> finish());

    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    // Adds a divider built from a 20 dp value converted to pixels and the line_bg colour.
    mRecyclerView.addItemDecoration(
        new SakaRecyclerViewDivider(0, StrUtils.dip2px(getContext(), 20.0F), 0,
            getResources().getColor(R.color.line_bg)));
    mRecyclerView.setHasFixedSize(true);

    // Only the codes 101, 102, 103 and 105 set up the list, and the 102 branch attaches no click
    // listener.
    if (type.equals("101")) {
      tvTitle.setText("系统消息");
      rc_empty_tv.setText("暂无系统消息");

      messageSystemNotificationListAdapter = new MessageSystemNotificationListAdapter();
      mRecyclerView.setAdapter(messageSystemNotificationListAdapter);

      messageSystemNotificationListAdapter.setOnItemClickListener((adapter, view, position) -> {

        // A row with isRead "1" is set to "0" and the list is redrawn. The change is local only
        // and nothing is sent from here.
        if (messageSystemNotificationListAdapter.getData().get(position).isRead.equals("1")) {
          messageSystemNotificationListAdapter.getData().get(position).isRead = "0";
          messageSystemNotificationListAdapter.notifyDataSetChanged();
        }

        // A row whose params hold operate P10101 stops here. A params value that fails to parse as
        // JSON is ignored and falls through to the detailId routing.
        try {
          JSONObject object =
              new JSONObject(messageSystemNotificationListAdapter.getData().get(position).params);
          String operate = object.optString("operate");
          if ("P10101".equals(operate)) {
            // operate P10101 opens no detail page
            return;
          }
        } catch (Exception e) {
        }

        // Routing by detailId: P10102 opens fragment intent 22017, P10103 opens a web page built
        // from params, and any other non-empty detailId opens fragment intent 1557 with the row's
        // uid. An empty detailId opens nothing.
        if (!TextUtils.isEmpty(messageSystemNotificationListAdapter.getItem(position).detailId)
            && "P10102".equals(
            messageSystemNotificationListAdapter.getData().get(position).detailId)) {
          startActivity(getFragmentIntent(22017));
        } else if (!TextUtils.isEmpty(
            messageSystemNotificationListAdapter.getItem(position).detailId) && "P10103".equals(
            messageSystemNotificationListAdapter.getData().get(position).detailId)) {
          try {
            JSONObject object =
                new JSONObject(messageSystemNotificationListAdapter.getData().get(position).params);
            String jumpUrl = object.optString("jumpUrl");
            String paper = object.optString("paper");

            // The page opens only when the network is available and App.isGoLogin returns true.
            // Otherwise the tap ends after the read flag is cleared.
            if (NetworkUtil.isNetworkAvailable(context) && App.isGoLogin(getActivity())) {
              // 站长招募
              Intent intent = new Intent(context, StationmasterWebViewActivity.class);
              intent.putExtra("name", "站长招募");
              // optString yields "" for a missing key. For example, jumpUrl "/recruit" with paper
              // "7" gives "/recruit?paper=7", and a missing paper gives "/recruit?paper=".
              intent.putExtra("url", jumpUrl + "?paper=" + paper);

              // SINGLE_TOP reuses the web activity when it is already on top of the task instead
              // of stacking a second copy.
              intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
              startActivity(intent);
            }
          } catch (Exception e) {
          }
        } else {
          if (!TextUtils.isEmpty(messageSystemNotificationListAdapter.getItem(position).detailId)) {
            startActivity(
                getFragmentIntent(1557).putExtra("uid",
                    messageSystemNotificationListAdapter.getItem(position).uid));
          }
        }
      });
    } else if (type.equals("102")) {
      tvTitle.setText("钱包消息");
      rc_empty_tv.setText("暂无钱包消息");

      messageWalletNotificationListAdapter = new MessageWalletNotificationListAdapter(getActivity());
      mRecyclerView.setAdapter(messageWalletNotificationListAdapter);
    } else if (type.equals("103")) {
      tvTitle.setText("活动消息");
      rc_empty_tv.setText("暂无活动通知");
      messageActivityNotificationListAdapter = new MessageActivityNotificationListAdapter();
      mRecyclerView.setAdapter(messageActivityNotificationListAdapter);
      messageActivityNotificationListAdapter.setOnItemClickListener((adapter, view, position) -> {
        Intent intent = new Intent(context, LaxinrankWebViewActivity.class);
        intent.putExtra("name", "活动");

        // A row with a null or empty jumpUrl opens nothing, and the intent built above is dropped.
        if (messageActivityNotificationListAdapter.getItem(position).jumpUrl == null
            || "".equals(messageActivityNotificationListAdapter.getItem(position).jumpUrl)) {
          return;
        } else {
          intent.putExtra("url", messageActivityNotificationListAdapter.getItem(position).jumpUrl);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
      });
    } else if (type.equals("105")) {
      tvTitle.setText("收益消息");
      rc_empty_tv.setText("暂无收益消息");

      messageEarningsNotificationListAdapter = new MessageEarningsNotificationListAdapter();
      mRecyclerView.setAdapter(messageEarningsNotificationListAdapter);

      messageEarningsNotificationListAdapter.setOnItemClickListener((adapter, view, position) -> {

        // Clears the read flag locally in the same way as the system list.
        if (messageEarningsNotificationListAdapter.getData().get(position).isRead.equals("1")) {
          messageEarningsNotificationListAdapter.getData().get(position).isRead = "0";
          messageEarningsNotificationListAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(
            messageEarningsNotificationListAdapter.getItem(position).detailId)) {
          // Only detailId P10501 opens a screen, fragment intent 22273. Any other value does
          // nothing.
          if ("P10501".equals(
              messageEarningsNotificationListAdapter.getData().get(position).detailId)) {
            startActivity(getFragmentIntent(22273));
          }
        }
      });
    }

    // Load-more increments page before requesting it, so page always names the page in flight.
    // Refresh sets it back to 1, which makes the handler replace the whole list.
    mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getPresenter().querySystemNoticeByClassification(App.getLoginBean().getUserId(),
            "" + type, "" + pageSize, "" + page);
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().querySystemNoticeByClassification(App.getLoginBean().getUserId(),
            "" + type, "" + pageSize, "" + page);
      }
    });
  }

  /**
   * First load, with page still at its initial value 1.
   */
  @Override public void initData() {
    getPresenter().querySystemNoticeByClassification(App.getLoginBean().getUserId(), "" + type,
        "" + pageSize, "" + page);
  }

  /**
   * When the fragment is shown again with a logged-in user, page 1 is reloaded only for code 101
   * or 102, and only while that code's unread counter is above zero. Other codes keep their
   * current rows.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && App.isLogin()) {
      if (type.equals("101") && MessageManagaUtil.unRead_XTTZ > 0) {
        page = 1;
        getPresenter().querySystemNoticeByClassification(App.getLoginBean().getUserId(),
            "" + type, "" + pageSize, "" + page);
      } else if (type.equals("102") && MessageManagaUtil.unRead_QBXX > 0) {
        page = 1;
        getPresenter().querySystemNoticeByClassification(App.getLoginBean().getUserId(),
            "" + type, "" + pageSize, "" + page);
      }
    }
  }

  @Override public NotificationListPresenter createPresenter() {
    return new NotificationListPresenter(getApp());
  }

  @Override public int getRootViewId() {
    return R.layout.fragment_message_notification_list;
  }

  /**
   * Progress, completion and error callbacks produce no UI change in this fragment.
   */
  @Override public void showProgress() {

  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

  }

  /**
   * Unread counts by classification are not shown by this fragment.
   */
  @Override public void queryUnreadSystemNoticeByClassification(
      ResponseListData<UnreadSystemNoticeByClassificationBean> data) {

  }

  /**
   * A response that is unsuccessful or has null data skips the list update but still reaches the
   * event post and the indicator calls at the end.
   */
  @Override
  public void querySystemNoticeByClassification(ResponseData<SystemNoticeByClassificationBean> data) {
    if (data.isSuccess()) {
      if (data.getData() != null) {
        // Page 1 replaces all rows. For example, a refresh after three loaded pages swaps 60 rows
        // for the 20 just returned, while page 2 or later appends.
        if (page == 1) {
          if (type.equals("101")) {
            messageSystemNotificationListAdapter.setNewData(data.getData().rows);
          } else if (type.equals("102")) {
            messageWalletNotificationListAdapter.setNewData(data.getData().rows);
          } else if (type.equals("103")) {
            messageActivityNotificationListAdapter.setNewData(data.getData().rows);
          } else if (type.equals("105")) {
            messageEarningsNotificationListAdapter.setNewData(data.getData().rows);
          }
        } else {

          if (type.equals("101")) {
            messageSystemNotificationListAdapter.addData(data.getData().rows);
          } else if (type.equals("102")) {
            messageWalletNotificationListAdapter.addData(data.getData().rows);
          } else if (type.equals("103")) {
            messageActivityNotificationListAdapter.addData(data.getData().rows);
          } else if (type.equals("105")) {
            messageEarningsNotificationListAdapter.addData(data.getData().rows);
          }
        }

        // The check uses only the rows returned by this request. With a pageSize of 20, a page
        // with fewer than 20 rows sets no-more-data.
        boolean lastPage = data.getData().rows == null || data.getData().rows.size() < pageSize;
        if (type.equals("101")) {
          if (lastPage) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
          // The empty view is hidden while the list has rows and shown again when it is empty.
          if (messageSystemNotificationListAdapter.getItemCount() > 0) {
            nestedScrollViewNoResult.setVisibility(View.GONE);
          } else {
            nestedScrollViewNoResult.setVisibility(View.VISIBLE);
          }
        } else if (type.equals("102")) {
          if (lastPage) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
          if (messageWalletNotificationListAdapter.getItemCount() > 0) {
            nestedScrollViewNoResult.setVisibility(View.GONE);
          } else {
            nestedScrollViewNoResult.setVisibility(View.VISIBLE);
          }
        } else if (type.equals("103")) {
          if (lastPage) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
          if (messageActivityNotificationListAdapter.getItemCount() > 0) {
            nestedScrollViewNoResult.setVisibility(View.GONE);
          } else {
            nestedScrollViewNoResult.setVisibility(View.VISIBLE);
          }
        } else if (type.equals("105")) {
          if (lastPage) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
          if (messageEarningsNotificationListAdapter.getItemCount() > 0) {
            nestedScrollViewNoResult.setVisibility(View.GONE);
          } else {
            nestedScrollViewNoResult.setVisibility(View.VISIBLE);
          }
        }
      }
    }

    // Runs after every response, successful or not, and posts event 3013 while either unread
    // counter is above zero.
    if (MessageManagaUtil.unRead_XTTZ > 0 || MessageManagaUtil.unRead_QBXX > 0) {
      EventBus.getDefault().post(new DataSynEvent<>(3013, ""));
    }

    // Stops both the refresh and the load-more indicators, so the call is correct whichever one
    // started the request.
    mSmartRefreshLayout.finishLoadMore().finishRefresh();
  }
}
