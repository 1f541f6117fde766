/*
 * Shows one ranking list in a RecyclerView for a type and user id taken from the fragment
 * arguments. onCreate copies the arguments into fields; initUI sets up the list with the empty
 * view showing; initData asks the presenter for the list when someone is logged in. The presenter
 * replies through queryRankingListSuccess, which fills the adapter or keeps the empty view. Errors
 * and progress callbacks do nothing.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListItemBean;
import com.jalnotro.helpservice.mvp.adapter.Nearby.ServeCoinListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.ServeCoinListItemPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IServeCoinListItemView;

import java.util.List;

public class ServeCoinListItemFragment extends BaseFragment<IServeCoinListItemView, ServeCoinListItemPresenter> implements IServeCoinListItemView {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.llyKong)
  LinearLayout llyKong;
  private ServeCoinListAdapter serveCoinListAdapter;
  private String type;
  private String userId;
  /**
   * type and userId are kept in the arguments bundle and read back in onCreate.
   */
  public static ServeCoinListItemFragment newInstance(String type,String userId) {
    Bundle args = new Bundle();
    ServeCoinListItemFragment fragment = new ServeCoinListItemFragment();
    fragment.setArguments(args);
    args.putString("type", type);
    args.putString("userId", userId);
    return fragment;
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, type and userId stay null and are passed on as null to the adapter and to
    // the query.
    if (getArguments() != null) {
      type = getArguments().getString("type");
      userId = getArguments().getString("userId");
    }
  }
  @Override
  public void initUI() {
    // The empty view starts visible, so a user who is not logged in, or a query that never
    // answers, sees it instead of a blank list.
    llyKong.setVisibility(View.VISIBLE);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // The adapter starts with a null list and gets its rows later through setNewData. It also
    // receives type.
    serveCoinListAdapter = new ServeCoinListAdapter(null, type);
    recyclerView.setAdapter(serveCoinListAdapter);
    serveCoinListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
        default:
          break;
      }
    });
  }
  @Override

  public void initData() {
    // No login bean means no query is sent, so the empty view set in initUI stays.
    if (App.getLoginBean() != null) {
      getPresenter().queryRankingList(type, userId);
    }

  }
  @Override
  public ServeCoinListItemPresenter createPresenter() {
    return new ServeCoinListItemPresenter(getApp());
  }
  @Override
  public void queryRankingListSuccess(ResponseListData<ServeCoinListItemBean> responseListData) {
    // The empty view is hidden first and shown again when the list is null or has no items. An
    // unsuccessful response also shows it and leaves the adapter's current rows as they are.
    if (responseListData.isSuccess()) {
      llyKong.setVisibility(View.GONE);
      List<ServeCoinListItemBean> infoList = responseListData.getData();
      if (infoList != null&&infoList.size()>0) {
        serveCoinListAdapter.setNewData(infoList);
      }else {
        llyKong.setVisibility(View.VISIBLE);
      }
    }else {
      llyKong.setVisibility(View.VISIBLE);
    }

  }
  @Override
  public int getRootViewId() {
    return R.layout.layout_recycleview;
  }
  @Override
  public void onCompleted() {

  }
  @Override
  public void onError(Throwable e) {

  }
  @Override
  public void showProgress() {

  }
}
