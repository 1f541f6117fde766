/*
 * Lists a group's inactive members with their last-speak time and lets the user open a member or
 * remove one. initData sets the title, reads the group id and requests the list. inactiveMembers
 * fills the adapter and toggles the no-result view. Each row's remove button calls
 * delInactiveMember, and baseResponseData requests the list again after any successful call.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.GroupAdminListBean;
import com.jalnotro.helpservice.module_group.bean.GroupInactiveMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.imp.GroupManageView;
import com.jalnotro.helpservice.module_group.presenter.GroupManagePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 不活跃成员管理
 */
public class GroupMemberInactivityListFragment extends BaseFragment<GroupManageView, GroupManagePresenter> implements GroupManageView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;

    GroupMenberListAdapter groupMenberListAdapter;
    private String groupId;

    public static GroupMemberInactivityListFragment newInstance() {
        Bundle args = new Bundle();
        GroupMemberInactivityListFragment fragment = new GroupMemberInactivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_member_inactivity_list;
    }

    @Override
    public GroupManagePresenter createPresenter() {
        return new GroupManagePresenter(getApp());
    }

    @Override
    public void initUI() {
        // Back closes the host.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds a SakaRecyclerViewDivider in line_bg colour between the rows.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // Starts the intent from getFragmentIntent(1795), carrying the tapped row's user id under
        // "UserId".
        groupMenberListAdapter.setOnItemClickListener((adapter, view, i) -> {
            startActivity(getFragmentIntent(1795).putExtra("UserId", groupMenberListAdapter.getItem(i).userId));
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("不活跃成员管理");
        // The group id comes from the host intent's "groupId" extra. Both the first load and every
        // reload use it.
        groupId = getIntent().getStringExtra("groupId");
        getPresenter().inactiveMembers(groupId);
    }


    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> responseData) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void groupAdminListResult(ResponseData<GroupAdminListBean> responseData) {

    }

    @Override
    public void cancelAdminResult(ResponseData baseResponseData) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * After a successful call the list is fetched again; a failure leaves the screen unchanged.
     */
    @Override
    public void baseResponseData(ResponseData responseData) {
        if (responseData.isSuccess()) {

            getPresenter().inactiveMembers(groupId);
        }
    }

    /**
     * Only a successful, non-null response replaces the rows. Otherwise the previous rows and
     * no-result state stay as they are.
     */
    @Override
    public void inactiveMembers(ResponseListData<GroupInactiveMembersBean> baseResponseData) {
        if (baseResponseData.isSuccess()) {
            if (baseResponseData.getData() != null) {
                groupMenberListAdapter.setNewData(baseResponseData.getData());
                if (groupMenberListAdapter.getItemCount() > 0) {
                    ll_no_result.setVisibility(View.GONE);
                } else {
                    ll_no_result.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupInactiveMembersBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_menber_inactivity_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupInactiveMembersBean item) {
            // Shows the group alias, and after the fixed label the last-speak value as received.
            helper.setText(R.id.tv_name, item.getGroupAlias());
            helper.setText(R.id.tv_time, "最后发言时间: " + item.getLastSpeakDt());
            ImageView ivDynamicCover = helper.getView(R.id.img_heat);
            Glide.with(context)
                    .load(item.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(ivDynamicCover);
            // The listener is set on every bind and captures the current item, so a recycled row
            // always removes the member it is showing. It passes the logged-in user's id, the
            // row's user id and groupId.
            helper.setOnClickListener(R.id.tv_remove, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().delInactiveMember(App.getLoginBean().getUserId(), item.getUserId(), groupId);
                }
            });
        }
    }

}
