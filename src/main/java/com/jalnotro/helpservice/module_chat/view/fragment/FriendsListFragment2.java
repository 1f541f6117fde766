/*
 * Shows one of three contact lists (friends, followed users or fans, picked by type 0, 1 or 2) in
 * a RecyclerView with a search header and pull-to-refresh. initUI builds the adapter and header,
 * and initData wires the click and refresh listeners and starts the first query, so initUI must
 * run first. The presenter answers through queryFriends, queryFollowList or queryFansList, which
 * fill the adapter and end with ShowNum. ShowNum stops the refresh indicators, reports the count
 * to the parent's listener and toggles the empty view. Friend and follow lists get a synthetic
 * "分组" row at index 0, and sort() rebuilds the list from a copy of the server rows.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.AddressbookOfGroupBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.message.MessageAddressbookAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.home.HomeAddressBookFragment;
import com.jalnotro.helpservice.mvp.presenter.message.AddressbookPresenter;
import com.jalnotro.helpservice.mvp.view.message.AddressbookView;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one list, chosen by type, and also acts as the AddressbookView that the
 * presenter calls back.
 */
public class FriendsListFragment2 extends BaseFragment<AddressbookView, AddressbookPresenter> implements AddressbookView {
    @BindView(R.id.nestedScrollView_no_result)
    NestedScrollView nestedScrollView_no_result;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the displayed rows; click positions from its listeners index into this data, including
     * the synthetic group row.
     */
    MessageAddressbookAdapter friendAdapter;
    /**
     * May still be null when a fragment is recreated; initUI then takes the parent's listener, and
     * ShowNum needs it to be set.
     */
    HomeAddressBookFragment.ShowListNumView showListNumView;
    //0好友 1关注 2粉丝
    private int type = 0;
    /**
     * Sent to the search screen; initData sets it to match type, and this default matches type 0.
     */
    private String typeName = "好友";

    /**
     * Server rows copied before the group row is inserted, so sort() only ever orders real users.
     */
    List<AddressbookBean.RowsBean> rowsBeans;
    List<AddressbookBean.RowsBean> rowsBeansSort;
    /**
     * Last successful response; sort() reads kindNum from it, and it is always assigned before
     * rowsBeans.
     */
    AddressbookBean addressbookBean;
    /**
     * Time of the last accepted avatar tap, used for the one-second guard in initData.
     */
    Date oldDate;
    private View headView;
    RelativeLayout rlSeek;
    TextView tvSeek;

    /**
     * The type goes into its field and the arguments Bundle, and the listener into its field.
     * Type must be 0, 1 or 2; any other value loads nothing.
     */
    public static FriendsListFragment2 newInstance(int type, HomeAddressBookFragment.ShowListNumView listNumView) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FriendsListFragment2 fragment = new FriendsListFragment2();
        fragment.setArguments(args);
        fragment.type = type;
        fragment.showListNumView = listNumView;
        return fragment;
    }

    @Override
    public void initUI() {
        // A fragment the system recreated has only its arguments, and its parent's listener.
        type = getArguments().getInt("type");
        // The cast means this fallback works only when the parent fragment is a
        // HomeAddressBookFragment; any other parent throws ClassCastException.
        if (showListNumView == null) {
            showListNumView = ((HomeAddressBookFragment) getParentFragment()).showListNumView;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        friendAdapter = new MessageAddressbookAdapter(getActivity(), type);
        mRecyclerView.setAdapter(friendAdapter);
        //头布局
        headView = LayoutInflater.from(context).inflate(R.layout.include_search, (ViewGroup) mRecyclerView.getParent(), false);
        friendAdapter.addHeaderView(headView);
        /**
         * 搜索分组
         */
        rlSeek = (RelativeLayout) headView.findViewById(R.id.rlSeek);
        tvSeek = (TextView) headView.findViewById(R.id.tvSeek);
        // throttleFirst drops taps within one second of an accepted tap, so a double tap opens one
        // search screen; typeName is read at click time, so the value set later in initData
        // applies.
        RxView.clicks(rlSeek)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 1667);
                    intent.putExtra("type", typeName);
                    context.startActivity(intent);
                });
    }

    @Override
    public void initData() {
        // Rows whose userId is the "分组" marker are the synthetic group row and open the group
        // screen with type; any other row opens a RongIM private chat with that userId, titled by
        // nickName.
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (friendAdapter.getItem(position).userId.equals("分组")) {
                startActivity(getFragmentIntent(1648).putExtra("type", type));
            } else {
                RongIM.getInstance().startPrivateChat(getActivity(), friendAdapter.getItem(position).userId, friendAdapter.getItem(position).nickName);
            }
        });
        // The avatar opens the user screen for that row's userId, except on the group row; the
        // tvGz button sends a follow request and shows loading until followSuccess closes it.
        friendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressbookBean.RowsBean rowsBean = friendAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ivImg:
                    if (!friendAdapter.getItem(position).userId.equals("分组")) {
                        Date date = new Date(System.currentTimeMillis());   //获取当前时间
                        if (oldDate == null) {
                            oldDate = date;
                        } else {
                            //防止重复点击
                            if (date.getTime() - oldDate.getTime() < 1000) {
                                return;
                            }
                            oldDate = date;
                        }
                        Intent intent = getFragmentIntent(1795);
                        intent.putExtra("UserId", rowsBean.userId);
                        startActivity(intent);
                    }
                    break;
                case R.id.tvGz:
                    showDelayLoading("加载中...", true);
                    // Needs a logged-in user, because getLoginBean() is dereferenced here without
                    // a null check.
                    getPresenter().follow(rowsBean.userId, App.getLoginBean().getUserId());
                    break;
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a login nothing is queried, so the indicator has to be stopped here
                // instead of by ShowNum.
                if (App.getLoginBean() == null) {
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                // The answer arrives in the matching callback, which calls ShowNum and so ends
                // this refresh.
                if (type == 0) {
                    getPresenter().queryFriends(App.getLoginBean().getUserId(), "");
                } else if (type == 1) {
                    getPresenter().queryFollowList(App.getLoginBean().getUserId(), "");
                } else if (type == 2) {
                    getPresenter().queryFansList(App.getLoginBean().getUserId(), "");
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each query returns the whole list, so load-more ends at once and marks that
                // there is no more data.
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                friendAdapter.notifyDataSetChanged();
            }
        });
        // With no login, nothing is queried and the hint and typeName keep their defaults, but
        // ShowNum below still shows the empty view.
        if (App.getLoginBean() != null) {
            if (type == 0) {
                getPresenter().queryFriends(App.getLoginBean().getUserId(), "");
                tvSeek.setText("搜索好友");
                typeName = "好友";
            } else if (type == 1) {
                getPresenter().queryFollowList(App.getLoginBean().getUserId(), "");
                tvSeek.setText("搜索关注");
                typeName = "关注";
            } else if (type == 2) {
                getPresenter().queryFansList(App.getLoginBean().getUserId(), "");
                tvSeek.setText("搜索粉丝");
                typeName = "粉丝";
            }
        }
        // Runs before any answer arrives, so it reports 0 and shows the empty view until a
        // callback calls ShowNum again.
        ShowNum(type);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_friends_list;
    }

    @Override
    public AddressbookPresenter createPresenter() {
        return new AddressbookPresenter(getApp());
    }

    /**
     * Orders ascending by distance ("1"), lastActiveDt ("2"), followDt ("3") or letter ("4"); any
     * other name keeps server order. A null field or a failed parse throws, is caught and logged,
     * and the adapter then keeps its current rows.
     */
    public void sort(String name) {
        if (rowsBeans == null) {
            return;
        }
        // A fresh copy on each call means every sort starts from server order and the group row is
        // never compared.
        rowsBeansSort = new ArrayList<>();
        rowsBeansSort.addAll(rowsBeans);
        try {
            if (name.equals("1")) {
                Collections.sort(rowsBeansSort, new Comparator<AddressbookBean.RowsBean>() {
                    @Override
                    public int compare(AddressbookBean.RowsBean o1, AddressbookBean.RowsBean o2) {
                        // Only the sign of the difference is returned: distances "2.5" and "10"
                        // give -7.5, so the row with 2.5 comes first.
                        Double result = Double.parseDouble(o1.distance) - Double.parseDouble(o2.distance);
                        if (result < 0) {
                            return -1;
                        } else if (result > 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            } else if (name.equals("2")) {
                Collections.sort(rowsBeansSort, new Comparator<AddressbookBean.RowsBean>() {
                    @Override
                    public int compare(AddressbookBean.RowsBean o1, AddressbookBean.RowsBean o2) {
                        // For values "100" and "200" the difference is -100, so the row with the
                        // smaller value comes first.
                        long result = Long.parseLong(o1.lastActiveDt) - Long.parseLong(o2.lastActiveDt);
                        if (result < 0) {
                            return -1;
                        } else if (result > 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            } else if (name.equals("3")) {
                Collections.sort(rowsBeansSort, new Comparator<AddressbookBean.RowsBean>() {
                    @Override
                    public int compare(AddressbookBean.RowsBean o1, AddressbookBean.RowsBean o2) {
                        long result = Long.parseLong(o1.followDt) - Long.parseLong(o2.followDt);
                        if (result < 0) {
                            return -1;
                        } else if (result > 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            } else if (name.equals("4")) {
                Collections.sort(rowsBeansSort, new Comparator<AddressbookBean.RowsBean>() {
                    @Override
                    public int compare(AddressbookBean.RowsBean o1, AddressbookBean.RowsBean o2) {
                        // Natural String order, which is case-sensitive; a null letter throws and
                        // lands in the catch below.
                        return o1.letter.compareTo(o2.letter);
                    }
                });
            }
            // The group row is rebuilt here because rowsBeans never held it; for kindNum 3 the
            // sign reads "共有3个分组".
            AddressbookBean.RowsBean rowsBean = new AddressbookBean.RowsBean();
            rowsBean.sign = "共有" + addressbookBean.kindNum + "个分组";
            rowsBean.userId = "分组";
            rowsBean.headImg = "";
            rowsBean.dist = "";
            if (type == 0) {
                // As in the callbacks, the group row goes in only when the list is not empty; for
                // type 2 it is never inserted.
                if (rowsBeansSort.size() != 0) {
                    rowsBean.nickName = "好友分组";
                    rowsBean.headImg = "" + R.mipmap.icon_haoyoufenzhu;
                    rowsBeansSort.add(0, rowsBean);
                }
            } else if (type == 1) {
                if (rowsBeansSort.size() != 0) {
                    rowsBean.nickName = "关注分组";
                    rowsBean.headImg = "" + R.mipmap.icon_guanzhufenzhu;
                    rowsBeansSort.add(0, rowsBean);
                }
            } else if (type == 2) {
                rowsBean.nickName = "粉丝分组";
            }
            friendAdapter.setNewData(rowsBeansSort);
            friendAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.d("sort", e.toString());
        }

    }

    /**
     * For types 0 and 1 a non-empty adapter holds the group row, so one is taken off the count: 5
     * friends make 6 rows and 5 is reported. Fans have no group row, so type 2 reports the size as
     * is, and an empty adapter reports 0.
     */
    public void ShowNum(int type) {
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        if (friendAdapter.getData().size() >= 2) {
            if (type != 2) {
                showListNumView.queryListNum(friendAdapter.getData().size() - 1, type);
            } else {
                showListNumView.queryListNum(friendAdapter.getData().size(), type);
            }
        } else {
            showListNumView.queryListNum(friendAdapter.getData().size(), type);
        }
        // The empty view depends on the adapter's row count, so a non-empty friend or follow list
        // never shows it.
        if (friendAdapter.getData().size() == 0) {
            nestedScrollView_no_result.setVisibility(View.VISIBLE);
            if (type == 0) {
                rc_empty_tv.setText("暂无好友");
            } else if (type == 1) {
                rc_empty_tv.setText("暂无关注");
            } else if (type == 2) {
                rc_empty_tv.setText("暂无粉丝");
            }
        } else {
            nestedScrollView_no_result.setVisibility(View.GONE);
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryNewOwnGroupListEffect(ResponseListData<AddressbookOfGroupBean> responseListData) {

    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> responseData) {
        // On failure or null data the adapter keeps its old rows, but ShowNum still runs so the
        // refresh indicator stops.
        if (responseData.isSuccess() && responseData.getData() != null) {
            addressbookBean = responseData.getData();
            // Copied before the group row goes in, so sort() gets only user rows.
            rowsBeans = new ArrayList<>();
            if (addressbookBean.rows != null) {
                rowsBeans.addAll(addressbookBean.rows);
            }
            if (addressbookBean.rows != null && addressbookBean.rows.size() != 0) {
                AddressbookBean.RowsBean rowsBean = new AddressbookBean.RowsBean();
                rowsBean.sign = "共有" + addressbookBean.kindNum + "个分组";
                rowsBean.nickName = "好友分组";
                rowsBean.userId = "分组";
                rowsBean.headImg = "" + R.mipmap.icon_haoyoufenzhu;
                rowsBean.dist = "";
                // The group row goes into the response's own list, which becomes the adapter's
                // data with the group row at index 0.
                addressbookBean.rows.add(0, rowsBean);
            }
            friendAdapter.setNewData(addressbookBean.rows);
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            friendAdapter.notifyDataSetChanged();
        }
        ShowNum(type);
    }

    @Override
    public void queryFollowList(ResponseData<AddressbookBean> responseData) {
        if (responseData.isSuccess() && responseData.getData() != null) {
            addressbookBean = responseData.getData();
            rowsBeans = new ArrayList<>();
            if (addressbookBean.rows != null) {
                rowsBeans.addAll(addressbookBean.rows);
            }
            if (addressbookBean.rows != null && addressbookBean.rows.size() != 0) {
                AddressbookBean.RowsBean rowsBean = new AddressbookBean.RowsBean();
                rowsBean.sign = "共有" + addressbookBean.kindNum + "个分组";
                rowsBean.nickName = "关注分组";
                rowsBean.userId = "分组";
                rowsBean.headImg = "" + R.mipmap.icon_guanzhufenzhu;
                rowsBean.dist = "";
                addressbookBean.rows.add(0, rowsBean);
            }
            friendAdapter.setNewData(addressbookBean.rows);
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            friendAdapter.notifyDataSetChanged();
        }
        ShowNum(type);
    }

    @Override
    public void queryFansList(ResponseData<AddressbookBean> responseData) {
        // The fans list is shown as received with no group row inserted, which is why ShowNum does
        // not subtract one for type 2.
        if (responseData.isSuccess() && responseData.getData() != null) {
            addressbookBean = responseData.getData();
            rowsBeans = new ArrayList<>();
            if (addressbookBean.rows != null) {
                rowsBeans.addAll(addressbookBean.rows);
            }
            AddressbookBean.RowsBean rowsBean = new AddressbookBean.RowsBean();
            rowsBean.sign = "共有" + addressbookBean.kindNum + "个分组";
            rowsBean.nickName = "粉丝分组";
            rowsBean.userId = "分组";
            rowsBean.headImg = "";
            rowsBean.dist = "";
            friendAdapter.setNewData(addressbookBean.rows);
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            friendAdapter.notifyDataSetChanged();
        }
        ShowNum(type);
    }

    @Override
    public void delFansResult(ResponseData responseData) {

    }

    @Override
    public void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> responseData) {
        // Shows the "-1" notice only when the call succeeds with a non-empty relation equal to
        // "-1"; a failed call, null data or an empty relation shows the "无分享权限" toast.
        closeDelayLoading();
        if (responseData.isSuccess() && responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().relation)) {
            String relation = responseData.getData().relation;
            if (TextUtils.isEmpty(relation) || relation.equals("-1")) {
                ToastMaster.toast("对方仅接收关注者的消息");
            }
        } else {
            ToastMaster.toast("无分享权限");
        }

    }

    @Override
    public void followSuccess(ResponseData responseData) {
        // A successful follow runs autoRefresh, which calls onRefresh and reloads the current
        // list; a failure shows the server's message.
        closeDelayLoading();
        if (responseData.isSuccess()) {
            mSmartRefreshLayout.autoRefresh();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Gets String events on the main thread when registered with EventBus; only the fans list
     * (type 2) reloads, and only on "移除粉丝成功".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        if ("移除粉丝成功".equals(event)) {
            if (type == 2) {
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }
}
