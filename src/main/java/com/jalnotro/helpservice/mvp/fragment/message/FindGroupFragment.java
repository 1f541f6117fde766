/*
 * Drives a group-discovery screen with three parts. The three tabs set joinType and load a top row
 * of classifications through queryListForType. Selecting a classification loads its children into
 * an inner row through the same presenter call. Below these sits a paged list of recommended
 * groups, requested with presenter groupList; its rows arrive through the groupList callback,
 * which shares page and pageSize with the refresh and load-more listener. A DataSynEvent with key
 * 3027 marks one listed group's isJoin as "3".
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupHomeView;
import com.jalnotro.helpservice.module_group.presenter.GroupHomePresenter;
import com.jalnotro.helpservice.module_group.view.adapter.GroupListBaseAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.SpaceItemDecoration;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindGroupFragment extends BaseFragment<GroupHomeView, GroupHomePresenter> implements GroupHomeView {

    @BindView(R.id.tv_reminder)
    TextView tv_reminder;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.tvLine1)
    TextView tvLine1;
    @BindView(R.id.tvType2)
    TextView tvType2;
    @BindView(R.id.tvLine2)
    TextView tvLine2;
    @BindView(R.id.tvType3)
    TextView tvType3;
    @BindView(R.id.tvLine3)
    TextView tvLine3;

    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.rv_type_inside)
    RecyclerView rv_type_inside;
    @BindView(R.id.rv_tj)
    RecyclerView rv_tj;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the tab choice, "1", "2" or "3". It starts as "1", which initData uses for the first
     * top-row load.
     */
    private String joinType = "1";
    /**
     * Holds the page most recently requested for the recommended list. onRefresh resets it to 1
     * and onLoadMore raises it before the request. groupList reads it to choose replace or append,
     * and lowers it when a later page fails.
     */
    private int page = 1;
    /**
     * Sent with each refresh and load-more, and compared with the returned row count to detect the
     * last page. initData sends the literals "1" and "20", which match the starting page and
     * pageSize.
     */
    private int pageSize = 20;

    /**
     * The three adapters are created in initUI. The network callbacks and the event handler use
     * them, so they must exist before any response arrives.
     */
    GroupClassifyAdapter groupClassifyAdapter;
    GroupClassifyInsideAdapter groupClassifyInsideAdapter;
    GroupListBaseAdapter groupTuijianListAdapter;

    /**
     * Attaches an empty Bundle; the fragment reads no arguments.
     */
    public static FindGroupFragment newInstance() {
        Bundle args = new Bundle();
        FindGroupFragment fragment = new FindGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the position of the highlighted top-row item, which GroupClassifyAdapter.convert
     * compares with each row's position. Tab switches reset it to 0 because getTopData loads the
     * children of the first item.
     */
    int indexClassify = 0;

    @Override
    public void initUI() {
        // throttleFirst keeps only the first tap in any one-second window, so fast repeated taps
        // send one request. Each tab handler sets joinType, resets the highlight, shows only its
        // own underline and reloads the top row.
        RxView.clicks(tvType1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    joinType = "1";
                    indexClassify = 0;
                    tvLine1.setVisibility(View.VISIBLE);
                    tvLine2.setVisibility(View.INVISIBLE);
                    tvLine3.setVisibility(View.INVISIBLE);
                    getTopData(joinType);
                });
        RxView.clicks(tvType2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    joinType = "2";
                    indexClassify = 0;
                    tvLine1.setVisibility(View.INVISIBLE);
                    tvLine2.setVisibility(View.VISIBLE);
                    tvLine3.setVisibility(View.INVISIBLE);
                    getTopData(joinType);
                });
        RxView.clicks(tvType3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    joinType = "3";
                    indexClassify = 0;
                    tvLine1.setVisibility(View.INVISIBLE);
                    tvLine2.setVisibility(View.INVISIBLE);
                    tvLine3.setVisibility(View.VISIBLE);
                    getTopData(joinType);
                });

        // 设置横向滚动管理器
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type.setLayoutManager(manager);
        rv_type.setHasFixedSize(true);
        //横向
        rv_type_inside.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_type_inside.setHasFixedSize(true);

        // 群分类Adapter
        groupClassifyAdapter = new GroupClassifyAdapter();
        rv_type.setAdapter(groupClassifyAdapter);
        rv_type.addItemDecoration(new SpaceItemDecoration(StrUtils.dip2px(getContext(), 10), StrUtils.dip2px(getContext(), 15)));
        // Loads the children of the tapped classification and moves the highlight.
        // notifyDataSetChanged rebinds every row so the previous item loses its highlight colour.
        groupClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            getBottomData(groupClassifyAdapter.getItem(position).typeId);
            indexClassify = position;
            groupClassifyAdapter.notifyDataSetChanged();
        });

        // 群分类内Adapter
        groupClassifyInsideAdapter = new GroupClassifyInsideAdapter();
        rv_type_inside.setAdapter(groupClassifyInsideAdapter);
        rv_type_inside.addItemDecoration(new SpaceItemDecoration(StrUtils.dip2px(getContext(), 10), StrUtils.dip2px(getContext(), 15)));
        groupClassifyInsideAdapter.setOnItemClickListener((adapter, view, position) -> {
            String typeName = groupClassifyInsideAdapter.getItem(position).typeName;
            String typeId = groupClassifyInsideAdapter.getItem(position).typeId;
            // Opens another screen and passes the tapped inner item's name and id as the "type"
            // and "typeId" extras.
            startActivity(getFragmentIntent(393553).putExtra("type", typeName).putExtra("typeId", typeId));
        });

        // 群推荐list
        rv_tj.setLayoutManager(new LinearLayoutManager(context));
        groupTuijianListAdapter = new GroupListBaseAdapter(getActivity());
        rv_tj.setAdapter(groupTuijianListAdapter);
        groupTuijianListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When isJoin is "2" and App.isGoLogin returns true, opens a group chat via RongIM
            // with the row's groupId and groupName. Any other isJoin value opens another screen
            // with the groupId extra.
            if (groupTuijianListAdapter.getItem(position).isJoin.equals("2")) {
                if (App.isGoLogin(getActivity())) {
                    RongIM.getInstance().startGroupChat(getActivity(), groupTuijianListAdapter.getItem(position).groupId, groupTuijianListAdapter.getItem(position).groupName);
                }
            } else {
                startActivity(getFragmentIntent(393234).putExtra("groupId", groupTuijianListAdapter.getItem(position).groupId));
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If that page fails, groupList lowers it
                // again, so the next load-more retries the same page.
                page++;
                // Uses the same fixed arguments as initData, with page and pageSize sent as
                // strings.
                getPresenter().groupList(App.getLoginBean().getUserId(), "5", "", "", "", "", page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().groupList(App.getLoginBean().getUserId(), "5", "", "", "", "", page + "", pageSize + "");
            }
        });

        RxView.clicks(ll_search)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Opens the search screen with the "type" extra set to "group".
                    startActivity(getFragmentIntent(1653).putExtra("type", "group"));
                });
        tv_reminder.setText("群号/群昵称");
    }

    @Override
    public void initData() {
        // Loads the top row for tab "1" and the first page of recommended groups. The two requests
        // are independent.
        getTopData(joinType);
        getPresenter().groupList(App.getLoginBean().getUserId(), "5", "", "", "", "", "1", "20");
    }

    /**
     * On success with rows, replaces the top row and loads the children of its first item,
     * matching indexClassify 0. An empty row list leaves both rows as they were. A failed response
     * shows its message.
     */
    public void getTopData(String joinType) {
        getPresenter().queryListForType(joinType, new SimpleMyCallBack<ResponseData<QueryListForTypeBean>>() {
            @Override
            public void onNext(ResponseData<QueryListForTypeBean> responseData) {
                if (responseData != null && responseData.isSuccess() && responseData.getData() != null) {
                    List<QueryListForTypeBean.RowsBean> list = responseData.getData().rows;
                    if (list.size() > 0) {
                        groupClassifyAdapter.setNewData(list);
                        getBottomData(list.get(0).typeId);
                    }
                } else {
                    ToastMaster.toast(responseData.getMsg());
                }
            }
        });
    }

    /**
     * Shows a loading indicator and queries the same endpoint with a classification's typeId.
     * Non-empty rows replace the inner row; empty rows keep the old ones. closeDelayLoading runs
     * after either branch of onNext.
     */
    public void getBottomData(String typeId) {
        showDelayLoading("正在获取数据...", true);
        getPresenter().queryListForType(typeId, new SimpleMyCallBack<ResponseData<QueryListForTypeBean>>() {
            @Override
            public void onNext(ResponseData<QueryListForTypeBean> responseData) {
                if (responseData != null && responseData.isSuccess() && responseData.getData() != null) {
                    List<QueryListForTypeBean.RowsBean> list = responseData.getData().rows;
                    if (list.size() > 0) {
                        groupClassifyInsideAdapter.setNewData(list);
                    }
                } else {
                    ToastMaster.toast(responseData.getMsg());
                }
                closeDelayLoading();
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_find_group;
    }

    @Override
    public GroupHomePresenter createPresenter() {
        return new GroupHomePresenter(getApp());
    }

    /**
     * These GroupHomeView callbacks do nothing here. The refresh and load-more indicators are
     * finished only in groupList.
     */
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
     * Only a successful response with data changes the list. Page 1 replaces the list; later pages
     * append. A short page, e.g. 7 of 20 rows on page 3, ends paging.
     */
    @Override
    public void groupList(ResponseData<GroupListBean> responseData) {
        // Both indicators are finished on every response, whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (responseData.isSuccess() && responseData.getData() != null) {
            GroupListBean groupListBean = responseData.getData();
            if (groupListBean.rows.size() > 0) {
                // Page 1 is never checked against pageSize. A first page of 7 rows still allows
                // load-more, and only an empty page 2 then ends paging.
                if (page == 1) {
                    groupTuijianListAdapter.setNewData(groupListBean.rows);
                } else {
                    groupTuijianListAdapter.addData(groupListBean.rows);
                    if (groupListBean.rows.size() < pageSize) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                // An empty page, including page 1 after a refresh, leaves the current list
                // unchanged and only ends paging.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (page > 1) {
            // For example, a failed page 3 sets page back to 2, so the next onLoadMore requests
            // page 3 again. Page 1 stays at 1.
            page--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {
        // The event data is compared as a groupId string, and an empty string is ignored. Only the
        // first matching row is marked, and then the list is redrawn.
        if (dataSynEvent.key == 3027) {
            if (TextUtils.isEmpty(dataSynEvent.data.toString())) {
                return;
            }
            int len = groupTuijianListAdapter.getItemCount();
            for (int i = 0; i < len; i++) {
                if (groupTuijianListAdapter.getItem(i).groupId.equals(dataSynEvent.data.toString())) {
                    groupTuijianListAdapter.getItem(i).isJoin = "3";
                    groupTuijianListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Binds each top-row item's name and image. As an inner class it reads the fragment's
     * indexClassify to colour the selected item's text.
     */
    public class GroupClassifyAdapter extends BaseQuickAdapter<QueryListForTypeBean.RowsBean, BaseViewHolder> {
        public GroupClassifyAdapter() {
            super(R.layout.item_group_classify_horizontal);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryListForTypeBean.RowsBean item) {
            helper.setText(R.id.tv_classify, item.typeName);
            ImageView ivLogo =helper.getView(R.id.ivLogo);
            // Both adapters inflate item_group_classify_horizontal; only this one touches ivLogo,
            // setting it visible on each bind.
            ivLogo.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.typeImg).into(ivLogo);

            // Every bind sets one of the two colours, so a recycled row never keeps a stale
            // highlight.
            if (indexClassify == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_classify, context.getResources()
                        .getColor(R.color.color_4F5FFF));
            } else {
                helper.setTextColor(R.id.tv_classify, context.getResources()
                        .getColor(R.color.color_222222));
            }
        }
    }

    /**
     * Uses the same item layout as the top row, but binds only the name, at 14sp, and leaves
     * ivLogo untouched.
     */
    public class GroupClassifyInsideAdapter extends BaseQuickAdapter<QueryListForTypeBean.RowsBean, BaseViewHolder> {
        public GroupClassifyInsideAdapter() {
            super(R.layout.item_group_classify_horizontal);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryListForTypeBean.RowsBean item) {
            TextView tv_classify = helper.getView(R.id.tv_classify);
            tv_classify.setText(item.typeName);
            tv_classify.setTextSize(14);
        }
    }
}
