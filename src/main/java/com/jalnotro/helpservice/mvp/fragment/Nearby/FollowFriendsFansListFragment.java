/*
 * Shows one of four paged lists for a user: followed users, friends, fans or groups, chosen by the
 * "type" extra, inside a pull-to-refresh layout. initUI reads the extras and picks the adapter:
 * groups use GroupHomeListAdapter and every other type uses FandsAdapter. initData then calls
 * startRefresh, which asks the presenter for the current page of 20 rows. The callback methods
 * below fill or append to the adapter and switch between the list and the empty view. The page
 * counter, the last tapped row and its follow button are fields shared between the click handlers
 * and those callbacks.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.FansBean;
import com.jalnotro.helpservice.bean.dynamic.HomePageGroupListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.adapter.Nearby.FandsAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.GroupHomeListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.FollowFriendsFansListPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IFollowFriendsFansListView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 我的关注，我的好友，我的粉丝，我的群组
 */
public class FollowFriendsFansListFragment
        extends BaseFragment<IFollowFriendsFansListView, FollowFriendsFansListPresenter>
        implements IFollowFriendsFansListView {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivTitleRight)
    ImageView mIvTitleRight;
    @BindView(R.id.rlyTop)
    RelativeLayout rlyTop;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;
    @BindView(R.id.header)
    MaterialHeader mHeader;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mMSmartRefreshLayout;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvKongText)
    TextView tvKongText;

    private int page = 1;//页数
    private String type;//页面类型：1-关注，2-好友，3-粉丝，4-群组

    private FandsAdapter mFandsAdapter;
    /**
     * Holds only the rows from the latest fans response; the adapter keeps the accumulated list.
     */
    private List<FansBean.RowsBean> rowsBeans;
    private GroupHomeListAdapter mGroupHomeListAdapter;//我的群组、他的群组
    /**
     * Row, position and button of the last tapped item. The click handler saves them so
     * followSuccess can update that row when the follow response arrives.
     */
    private FansBean.RowsBean rowsBean;
    private LoginBean mLoginBean;
    private int currPosition;
    private TextView clickTextView;
    /**
     * Owner of the lists shown, taken from the "userId" extra.
     */
    private String userId;
    /**
     * Viewer id sent with each query. It is an empty string when nobody is logged in, and it is
     * compared with userId to decide whether the owner's visibility setting applies.
     */
    private String loginUserId;

    /**
     * The arguments bundle is left empty; initUI reads type and userId from getIntent(), so the
     * hosting intent must carry them.
     */
    public static FollowFriendsFansListFragment newInstance() {
        Bundle args = new Bundle();
        FollowFriendsFansListFragment fragment = new FollowFriendsFansListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_nearby_follow_friends_fans_list;
    }

    @Override
    public void initUI() {
        setStatusFontColorBlack();
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        mTvTitle.setTextColor(context.getResources().getColor(R.color.black_222222));

        mLoginBean = App.getLoginBean();
        // A type outside "1" to "4" leaves the title unchanged.
        switch (type) {
            case "1":
                mTvTitle.setText("关注");
                break;
            case "2":
                mTvTitle.setText("好友");
                break;
            case "3":
                mTvTitle.setText("粉丝");
                break;
            case "4":
                mTvTitle.setText("群组");
                break;
        }

        // Starts with the empty view shown and the list hidden until a response with rows arrives.
        mLlyKong.setVisibility(View.VISIBLE);
        ivKongBg.setImageResource(R.drawable.gz_jy_wuguanzhu);
        mRvRecyclerView.setVisibility(View.GONE);
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (type.equals("4")) {
            mGroupHomeListAdapter = new GroupHomeListAdapter();
            mRvRecyclerView.setAdapter(mGroupHomeListAdapter);
            mGroupHomeListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // For a joined group, App.isGoLogin gates entry to the group chat. Any other
                // isJoin value opens the screen from getFragmentIntent(393234) with the row's
                // groupId.
                if (mGroupHomeListAdapter.getItem(position).isJoin.equals("2")) {//已加入
                    if (App.isGoLogin(getActivity())) {
                        //启动一个会话
                        RongIM.getInstance().startGroupChat(getActivity(),
                                mGroupHomeListAdapter.getItem(position).getGroupId(),
                                mGroupHomeListAdapter.getItem(position).getGroupName());
                    }
                } else {
                    startActivity(getFragmentIntent(393234)
                            .putExtra("groupId", mGroupHomeListAdapter.getItem(position).groupId));
                }
            });
            mGroupHomeListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                if (view.getId() == R.id.tv_state) {

                    HomePageGroupListBean.RowsBean item = mGroupHomeListAdapter.getItem(position);

                    if (App.isGoLogin(getActivity())) {

                        // joinGroupType selects the join flow. "1" sends a join request at once,
                        // "2" to "4" open one screen and pass the type along, "5" and "7" each
                        // open their own screen, and any other value does nothing.
                        if (item.joinGroupType.equals("1")) {

                            // The third argument is sent empty, and the request message is the
                            // user's nickname followed by a fixed request text.
                            getPresenter().joinGroupByCheck(App.getLoginBean().getUserId(), item.groupId, "", App.getLoginBean().getNickName() + "申请加入群组", new SimpleMyCallBack<ResponseData>() {
                                @Override
                                public void onNext(ResponseData data) {

                                    if (data.isSuccess()) {

                                        // On success, only this row is marked joined locally and
                                        // redrawn; the page is not reloaded.
                                        item.isJoin = "2";
                                        mGroupHomeListAdapter.notifyItemChanged(position);
                                    } else {

                                        ToastMaster.toast(data.getMsg());
                                    }
                                }
                            });

                        } else if (item.joinGroupType.equals("2") || item.joinGroupType.equals("3") || item.joinGroupType.equals("4")) {

                            startActivity(getFragmentIntent(24585)
                                    .putExtra("groupId", item.groupId)
                                    .putExtra("joinGroupType", item.joinGroupType));
                        } else if (item.joinGroupType.equals("5")) {

                            startActivity(getFragmentIntent(24592)
                                    .putExtra("groupId", item.groupId));
                        } else if (item.joinGroupType.equals("7")) {

                            startActivity(getFragmentIntent(24593)
                                    .putExtra("groupId", item.groupId));
                        }
                    }

                }
            });
        } else {
            mFandsAdapter = new FandsAdapter();
            mFandsAdapter.setType(type);
            mRvRecyclerView.setAdapter(mFandsAdapter);

            mFandsAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                // Position and row are stored before the switch so followSuccess can find the row
                // later. A logged-out user is sent to login instead.
                if (App.isLogin()) {
                    currPosition = position;
                    rowsBean = mFandsAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tvFollow://关注
                            clickTextView = ((TextView) view);
                            // Only a row with relation "2" sends a follow request; taps on other
                            // rows do nothing. The loading dialog shown here is closed in
                            // followSuccess.
                            if (rowsBean.getUserRelation().equals("2")) {//未关注
                                showDelayLoading("加载中", true);
                                // The followed user's id goes first, then the logged-in user's id.
                                getPresenter().follow(rowsBean.getUserId(), mLoginBean.getUserId());
                            }
                            break;
                        case R.id.clyContent:
                            Intent i = getFragmentIntent(1795);
                            i.putExtra("UserId", rowsBean.getUserId());
                            startActivity(i);
                            break;

                    }
                } else {
                    startLogin();
                }

            });
        }

    }

    @Override
    public void initData() {
        // mLoginBean is set in initUI, so initUI must run before this method.
        if (mLoginBean == null) {
            loginUserId = "";
        } else {
            loginUserId = mLoginBean.getUserId();
        }
        showDelayLoading("加载中...", true);
        // The first load uses page 1, the field's initial value.
        startRefresh();

        //关闭页面
        RxView.clicks(mIvClose).subscribe(aVoid -> {
            finish();
        });
        //设置刷新加载
        mMSmartRefreshLayout.setEnableLoadMore(true);
        mMSmartRefreshLayout.setEnableRefresh(true);
        mMSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, after pages 1 and 2 have loaded, load more sets page to 3 and asks
                // for the third page of 20.
                page = page + 1;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                startRefresh();
                // Load more is switched back on here if it was off, so paging works again from
                // page 1.
                if (!mMSmartRefreshLayout.isEnableLoadMore()) {
                    mMSmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {

        // Only events with key 3027 and non-empty data are handled; the data is compared as a
        // string against each group id.
        if (event.key == 3027 && !TextUtils.isEmpty(event.data.toString())) {

            for (int i = 0; i < mGroupHomeListAdapter.getItemCount(); i++) {

                // Stops at the first matching group, sets its isJoin to "3" and redraws the whole
                // list.
                if (mGroupHomeListAdapter.getItem(i).groupId.equals(event.data.toString())) {

                    mGroupHomeListAdapter.getItem(i).isJoin = "3";
                    mGroupHomeListAdapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    @Override
    public FollowFriendsFansListPresenter createPresenter() {
        return new FollowFriendsFansListPresenter(getApp());
    }

    @Override
    public void queryDymcHomeFansListSuccess(ResponseData<FansBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();

            // The owner's visibility flag applies only to someone else's list. If the ids differ
            // and isShow is not "1", the empty view says the owner hides this content and the rows
            // are ignored.
            if (!userId.equals(loginUserId) && !"1".equals(data.getData().getIsShow())) {
                mLlyKong.setVisibility(View.VISIBLE);
                mRvRecyclerView.setVisibility(View.GONE);
                mMSmartRefreshLayout.finishLoadMore();
                tvKongText.setText("主人不展示该内容");
            } else {
                rowsBeans = data.getData().getRows();
                if (rowsBeans != null && rowsBeans.size() > 0) {
                    mLlyKong.setVisibility(View.GONE);
                    mRvRecyclerView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list and later pages append. For example, a refresh
                    // after three loaded pages resets page to 1, and setNewData drops the older
                    // rows.
                    if (page == 1) {
                        mFandsAdapter.setNewData(rowsBeans);
                    } else {
                        mFandsAdapter.addData(rowsBeans);
                    }
                } else {
                    // An empty page 1 shows the empty text for the type. An empty later page only
                    // marks that no more data remains and keeps the rows already shown.
                    if (page == 1) {
                        mLlyKong.setVisibility(View.VISIBLE);
                        mRvRecyclerView.setVisibility(View.GONE);
                        mMSmartRefreshLayout.finishLoadMore();
                        switch (type) {
                            case "1":
                                tvKongText.setText("暂无关注");
                                break;
                            case "2":
                                tvKongText.setText("暂无好友");
                                break;
                            case "3":
                                tvKongText.setText("暂无粉丝");
                                break;
                        }
                    } else {
                        mMSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } else {
            // On failure, the loading dialog closes with the server message and the list stays as
            // it was.
            closeDelayLoading(data.getMsg(), 500);
        }
        // Runs on success and on failure, so both the refresh and load-more indicators stop.
        finishOpt();
    }

    @Override
    public void queryHomePageGroupList(ResponseData<HomePageGroupListBean> data) {

        if (data.isSuccess()) {

            closeDelayLoading();

            // Unlike the fans handler, group rows are shown only when isShow is "1", even on the
            // viewer's own list.
            if ("1".equals(data.getData().isShow)) {

                List<HomePageGroupListBean.RowsBean> rows = data.getData().rows;

                if (rows != null && rows.size() > 0) {

                    mLlyKong.setVisibility(View.GONE);
                    mRvRecyclerView.setVisibility(View.VISIBLE);

                    if (page == 1) {
                        // Uses replaceData on page 1 and addData afterwards, the same paging as
                        // the fans handler.
                        mGroupHomeListAdapter.replaceData(rows);
                    } else {
                        mGroupHomeListAdapter.addData(rows);
                    }

                } else {
                    if (page == 1) {
                        mLlyKong.setVisibility(View.VISIBLE);
                        mRvRecyclerView.setVisibility(View.GONE);
                        mMSmartRefreshLayout.finishLoadMore();
                        tvKongText.setText("暂无群组");
                    } else {
                        mMSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                mLlyKong.setVisibility(View.VISIBLE);
                mRvRecyclerView.setVisibility(View.GONE);
                mMSmartRefreshLayout.finishLoadMore();
                tvKongText.setText("主人不展示该内容");
            }

        } else {
            closeDelayLoading(data.getMsg(), 500);
        }

        // Stops both indicators whatever the outcome.
        finishOpt();

    }

    /**
     * Unlike the list callbacks, this does not call finishOpt. On success it updates the saved
     * button and row.
     */
    @Override
    public void followSuccess(ResponseData baseBean) {
        if (baseBean.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("关注成功");
            // The button is changed directly and the row's relation is set to "1", so the redraw
            // from notifyItemChanged keeps the followed state.
            clickTextView.setSelected(false);
            clickTextView.setText("已关注");
            mFandsAdapter.getItem(currPosition).setUserRelation("1");
            mFandsAdapter.notifyItemChanged(currPosition);
        } else {
            closeDelayLoading(baseBean.getMsg(), 500);
        }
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

    /**
     * Ends both the refresh and load-more animations; the list callbacks call it after each
     * response.
     */
    private void finishOpt() {
        mMSmartRefreshLayout.finishRefresh();
        mMSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Sends the viewer id, owner id, current page as a string and a fixed page size of "20" to the
     * query that matches the type. An unknown type sends nothing.
     */
    private void startRefresh() {
        switch (type) {
            case "1":
                //关注列表
                getPresenter().queryFollowList(loginUserId, userId, page + "", "20");
                break;
            case "2":
                //好友列表
                getPresenter().queryDymcHomeFriends(loginUserId, userId, page + "", "20");
                break;
            case "3":
                //粉丝列表
                getPresenter().queryDymcHomeFansList(loginUserId, userId, page + "", "20");
                break;
            case "4":
                //群组列表
                getPresenter().queryHomePageGroupList(loginUserId, userId, page + "", "20");
                break;
        }
    }
}
