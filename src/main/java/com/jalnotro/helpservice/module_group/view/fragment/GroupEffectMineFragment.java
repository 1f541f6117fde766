/*
 * Lists the effects the user owns for one group in a two-column grid, with pull-to-refresh and
 * load-more paging. Each refresh or load-more changes page, and then getData asks the presenter
 * for that page. The presenter answers through queryOwnEffectList, which replaces the rows for
 * page 1 or appends them otherwise. Tapping a row asks the presenter to switch the group to that
 * effect, and a successful switch closes the screen. Failed loads move page back so the next
 * load-more asks for the same page again.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.EffectOwnListBean;
import com.jalnotro.helpservice.module_group.imp.GroupEffectView;
import com.jalnotro.helpservice.module_group.presenter.GroupEffectPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

/**
 * 功能描述：我的特效
 */

public class GroupEffectMineFragment extends BaseFragment<GroupEffectView, GroupEffectPresenter> implements GroupEffectView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ListAdapter listAdapter;
    /**
     * Page number starting at 1, sent as a string with a fixed page size of "20".
     */
    private int page = 1;
    private String pageSize = "20";

    private String groupId;
    @Override
    public int getRootViewId() {
        return R.layout.fragment_groupeffect_mine;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        // Adds a 15dp divider in the window background colour between grid cells.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(),15),0,0,getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);
        listAdapter=new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showDelayLoading("正在切换特效...",true);
                // Sends the tapped row's specialId; the loading dialog opened here is closed in
                // switchEffect or onError.
                getPresenter().switchEffect(App.getLoginBean().getUserId(),groupId,listAdapter.getItem(position).specialId);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request; a failed reply moves it back down,
                // so a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1, so the reply replaces the whole list.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        groupId=getIntent().getStringExtra("groupId");
        tvTitle.setText("我的特效");
        getData();
    }

    private void getData() {
        // Joining with an empty string turns the int page into text, for example 2 into "2".
        getPresenter().queryOwnEffectList(App.getLoginBean().getUserId(), groupId,""+page, pageSize);
    }


    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }


    @Override
    public void effectState(ResponseData data) {

    }

    @Override
    public void payEffect(ResponseData data) {

    }

    @Override
    public void queryEffectList(ResponseData data) {

    }

    @Override
    public void switchEffect(ResponseData data) {
        if(data.isSuccess()){
            ToastMaster.toastTop("切换成功",true);
            finish();
        }else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void queryOwnEffectList(ResponseData data) {
        if (data.isSuccess()) {
            EffectOwnListBean effectListBean = (EffectOwnListBean) data.getData();
            // Page 1 replaces the adapter data, which drops rows left from before a refresh; later
            // pages append.
            if (page == 1) {
                listAdapter.setNewData(effectListBean.rows);
            } else {
                listAdapter.addData(effectListBean.rows);
            }
        } else {
            // The guard keeps page from dropping below 1 when a page-1 request fails.
            if (page > 1) {
                page--;
            }
            ToastMaster.toast(data.getMsg());
        }
        // Both indicators are stopped because the reply could be for either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setEffectState(ResponseData data) {

    }

    @Override
    public GroupEffectPresenter createPresenter() {
        return new GroupEffectPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only an error during a load-more moves the page back; errors from the switch request or
        // from a refresh leave page unchanged.
        if (mSmartRefreshLayout.isLoading() && page > 1) {
            page--;
        }
        // Also closes the dialog opened by a pending effect switch.
        closeDelayLoading();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastMaster.toast("网络异常，请稍后重试");
    }

    /**
     * Each cell shows the effect name, its end date and its image, using the item_group_effect
     * layout.
     */
    public class ListAdapter extends BaseQuickAdapter<EffectOwnListBean.RowsBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_group_effect);
        }

        @Override
        protected void convert(BaseViewHolder helper, EffectOwnListBean.RowsBean item) {
            helper.setText(R.id.tvName,item.name);
            helper.setText(R.id.tvTime,item.endDt);
            // The boolean passed to setGone means visible, so true keeps the end date shown.
            helper.setGone(R.id.tvTime,true);
            ImageView ivEffect=(ImageView) helper.getView(R.id.ivEffect);
            // A grey placeholder image shows until the effect image has loaded.
            Glide.with(GroupEffectMineFragment.this.context).load(item.specialImg).centerCrop().placeholder(R.mipmap.group_list_img_gray).into(ivEffect);
        }
    }
}
