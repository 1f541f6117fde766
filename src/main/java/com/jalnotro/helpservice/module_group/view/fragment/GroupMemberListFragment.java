/*
 * Shows a group's members in a list with pull-to-refresh and load-more. initData reads the group
 * id from the intent and asks the presenter for page 1. Refresh resets page to 1 and load-more
 * advances it, and each then calls groupMemberList on the presenter. The presenter answers through
 * the groupMemberList callback, which replaces the adapter's rows on page 1, appends them on later
 * pages and closes both indicators. The page field is shared by the listeners and the callbacks,
 * and it is stepped back on failure so the next load-more asks for the same page again.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Paged list of the members of a group.
 */
public class GroupMemberListFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * One-based index of the page last requested; the rollbacks keep it from going below 1.
     */
    private int page = 1;
    /**
     * Rows asked for in each request, and also the row count under which a page counts as the last
     * one.
     */
    private int pageSize = 20;

    /**
     * Read in initData from the "groupId" extra and sent with every page request.
     */
    private String groupId;

    GroupMenberListAdapter groupMenberListAdapter;

    public static GroupMemberListFragment newInstance() {
        Bundle args = new Bundle();
        GroupMemberListFragment fragment = new GroupMemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {

        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                1,
                StrUtils.dip2px(getContext(), 20.0F), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // Tapping a row opens another screen and passes that row's userId as the "UserId" extra.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(getFragmentIntent(1795)
                        .putExtra("UserId", groupMenberListAdapter.getItem(position).userId)));

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; if it fails, groupMemberList or
                // onError steps it back, for example 2 → 3 → 2.
                page = page + 1;
                getPresenter().groupMemberList(groupId, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Because page is reset to 1, the result handler replaces the list instead of
                // appending to it.
                page = 1;
                getPresenter().groupMemberList(groupId, page + "", pageSize + "");
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("群成员");

        groupId = getIntent().getStringExtra("groupId");
        // This must run after groupId is read because the request carries it, and page is still 1
        // at this point.
        getPresenter().groupMemberList(groupId, page + "", pageSize + "");
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_member_list;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // This undoes the step made by onLoadMore so the failed page is asked for again; page 1 is
        // left alone so the counter never reaches 0.
        if (page > 1) {
            page = page - 1;
        }
    }

    /**
     * Binds one member row: the alias, a role badge and a round avatar.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_menber_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupMemberListBean.RowsBean bean) {
            holder.setText(R.id.tv_name, bean.getGroupAlias());
            // Roles "3" and "2" each get their own badge drawable and label; for any other role
            // the code passes false to setGone for the badge.
            if (bean.getGroupRole().equals("3")) {
                holder.setGone(R.id.tv_groupRole, true);
                holder.setBackgroundRes(R.id.tv_groupRole, R.drawable.bg_5radius_ff6000);
                holder.setText(R.id.tv_groupRole, "群主");
            } else if (bean.getGroupRole().equals("2")) {
                holder.setGone(R.id.tv_groupRole, true);
                holder.setBackgroundRes(R.id.tv_groupRole, R.drawable.bg_5radius_4f5fff);
                holder.setText(R.id.tv_groupRole, "管理员");
            } else {
                holder.setGone(R.id.tv_groupRole, false);
            }

            ImageView imgHeat = holder.getView(R.id.img_heat);

            // Loads the avatar center-cropped and cut to a circle, and shows the touxiang drawable
            // until the image arrives.
            Glide.with(context).load(bean.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(imgHeat);


        }
    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> data) {

    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void queryGroupData(ResponseData<GroupDataBean> data) {

    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> data) {
        // On failure or null data the list stays as it is, and a load-more page is rolled back the
        // same way onError does it.
        if (data.isSuccess() && data.getData() != null) {
            GroupMemberListBean groupMemberListBean = data.getData();
            // Page 1 (first load or refresh) replaces the rows and later pages append, so page
            // must still match the request that produced this result.
            if (page == 1) {
                groupMenberListAdapter.setNewData(groupMemberListBean.rows);
            } else {
                groupMenberListAdapter.addData(groupMemberListBean.rows);
            }
            // A page shorter than pageSize is the last one
            if (groupMemberListBean.rows == null || groupMemberListBean.rows.size() < pageSize) {
                // For example, 13 rows with pageSize 20, or null rows, turns off further
                // load-more.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            groupMenberListAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            page = page - 1;
        }
        // This runs for every outcome, so neither the refresh spinner nor the load-more spinner is
        // left open.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void cancelGroupCreateResult(ResponseData data) {

    }
}
