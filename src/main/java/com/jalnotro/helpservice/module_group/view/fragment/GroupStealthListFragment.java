/*
 * Shows the signed-in user's hidden groups and lets the user un-hide one. getData asks the
 * presenter for the list, passing the user id and "2". It runs from initData, from pull-to-refresh
 * and from a GroupDataSynEvent whose key is 1002. The presenter answers through the
 * GroupStealthView callbacks: queryGroupHiddenList fills the adapter and toggles the empty view,
 * and stealthGroup triggers a reload on success. Tapping a row opens a two-entry dialog, and
 * choosing the first entry sends that row's group id through setStealth.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.module_group.bean.QueryGroupHiddenListBean;
import com.jalnotro.helpservice.module_group.imp.GroupStealthView;
import com.jalnotro.helpservice.module_group.presenter.GroupStealthPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.GroupClassifyColorUtil;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the screen and as the view the presenter reports back to. The presenter comes from
 * createPresenter and is reached through getPresenter.
 */
public class GroupStealthListFragment extends BaseFragment<GroupStealthView, GroupStealthPresenter>
        implements GroupStealthView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;


    private GroupStealthListAdapter groupStealthListAdapter;
    /**
     * Rebuilt on every row tap, so entries from an earlier tap never pile up in the dialog.
     */
    List<ListDialogBean> list;
    /**
     * Kept in a field because the dialog's own item listener has to dismiss it. That listener can
     * only run after showListDialog has returned and the field is set.
     */
    android.support.v7.app.AlertDialog dialogUtils;

    /**
     * Arguments are an empty Bundle; nothing is read back from them.
     */
    public static GroupStealthListFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupStealthListFragment fragment = new GroupStealthListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_stealth;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> GroupStealthListFragment.this.finish());

        RxView.clicks(ivRight).subscribe(aVoid -> {
            // Opens whatever screen getFragmentIntent maps 393497 to; the number is passed through
            // unchanged.
            startActivity(getFragmentIntent(393497));
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider height is 15dp, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(
                new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0,
                        getResources().getColor(R.color.window_background)));

        mRecyclerView.setHasFixedSize(true);
        this.groupStealthListAdapter = new GroupStealthListAdapter();
        mRecyclerView.setAdapter(groupStealthListAdapter);

        groupStealthListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                list = new ArrayList<>();
                list.add(new ListDialogBean("取消隐身", GroupStealthListFragment.this.getActivity().getResources().getColor(R.color.color_ff222222), "0", false));
                list.add(new ListDialogBean("取消", GroupStealthListFragment.this.getActivity().getResources().getColor(R.color.color_ff222222), "1", true));

                dialogUtils = DialogUtils.showListDialog(GroupStealthListFragment.this.getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                        dialogUtils.dismiss();
                        // position1 is the index of the chosen dialog entry, and only 0 (the first
                        // entry) acts. position is the list row that was tapped, captured from the
                        // outer listener and looked up in the adapter when the choice is made.
                        if (position1 == 0) {

                            setStealth(groupStealthListAdapter.getItem(position).groupId);
                        }
                    }
                });

            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The whole list comes back in one response, so a load-more request ends at once
                // with "no more data". Load-more is also turned off below.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        tvTitle.setText("群组隐身");
        ivRight.setImageResource(R.drawable.icon_group_add_white);
        ivRight.setVisibility(View.VISIBLE);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        // Any other key is ignored, so only a 1002 sync event reloads the list.
        if (event.key == 1002)
            getData();
    }

    private void getData() {
        // Always sends the same query: the logged-in user's id and the literal "2".
        getPresenter().queryGroupHiddenList(App.getLoginBean().getUserId(), "2");
    }

    private void setStealth(String groupId) {
        // Sends the group id with the literal "1"; the result comes back in stealthGroup.
        getPresenter().stealthGroup(App.getLoginBean().getUserId(), groupId, "1");
    }

    @Override
    public GroupStealthPresenter createPresenter() {
        return new GroupStealthPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stops the refresh spinner so it does not keep turning after a failure. The adapter data
        // and the empty view are left as they were.
        mSmartRefreshLayout.finishRefresh();
        ToastMaster.toast("网络异常，请稍后重试");
    }

    @Override
    public void queryGroupHiddenList(ResponseListData<QueryGroupHiddenListBean> data) {
        // The spinner is stopped first, whatever the outcome. On failure the adapter keeps its
        // previous rows, so the visibility check below reflects the old contents. For example, a
        // successful response with an empty list gives a count of 0, which shows llNoData.
        mSmartRefreshLayout.finishRefresh();
        if (data.isSuccess()) {
            List<QueryGroupHiddenListBean> list = data.getData();
            groupStealthListAdapter.setNewData(list);
        } else {
            ToastMaster.toast(data.getMsg());
        }
        if (groupStealthListAdapter.getItemCount() > 0) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stealthGroup(ResponseData data) {
        // A success does not remove the row locally. It re-runs the full query, so the list shows
        // whatever that query returns.
        if (data.isSuccess()) {
            getData();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Renders one hidden group per row. In this library, setGone(id, true) makes a view VISIBLE
     * and false makes it GONE. Every branch sets visibility explicitly, so a recycled holder never
     * keeps the previous row's badges.
     */
    public class GroupStealthListAdapter extends BaseQuickAdapter<QueryGroupHiddenListBean, BaseViewHolder> {

        public GroupStealthListAdapter() {
            super(R.layout.item_group_stealth_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, QueryGroupHiddenListBean bean) {

            holder.setText(R.id.tv_name, bean.groupName);
            // labelList itself is dereferenced without a check. A null rear or an empty vip gives
            // the plain name color and hides both badges. A non-empty vip other than "1" to "4"
            // does the same.
            if (bean.labelList.rear != null && !TextUtils.isEmpty(bean.labelList.rear.vip)) {
                // For example, vip "2" gives the orange name (#FF804D) with the vip badge pair,
                // and vip "4" gives the same color with the svip pair.
                if (bean.labelList.rear.vip.equals("1") || bean.labelList.rear.vip.equals("2")) {
                    holder.setTextColor(R.id.tv_name, Color.parseColor("#FF804D"));
                    holder.setGone(R.id.ivLevelBg, true);
                    holder.setGone(R.id.ivLevel, true);
                    holder.setImageResource(R.id.ivLevelBg, R.drawable.group_vip_bg);
                    holder.setImageResource(R.id.ivLevel, R.drawable.group_vip);
                } else if (bean.labelList.rear.vip.equals("3") || bean.labelList.rear.vip.equals("4")) {
                    holder.setTextColor(R.id.tv_name, Color.parseColor("#FF804D"));
                    holder.setGone(R.id.ivLevelBg, true);
                    holder.setGone(R.id.ivLevel, true);
                    holder.setImageResource(R.id.ivLevelBg, R.drawable.group_svip_bg);
                    holder.setImageResource(R.id.ivLevel, R.drawable.group_svip);
                } else {
                    holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.color_222222));
                    holder.setGone(R.id.ivLevelBg, false);
                    holder.setGone(R.id.ivLevel, false);
                }
            } else {
                holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.color_222222));
                holder.setGone(R.id.ivLevelBg, false);
                holder.setGone(R.id.ivLevel, false);
            }

            // Any non-empty pay value shows the pay icon; the value itself is not inspected.
            if (bean.labelList.rear != null && !TextUtils.isEmpty(bean.labelList.rear.pay)) {
                holder.setGone(R.id.ivGroupPay, true);
            } else {
                holder.setGone(R.id.ivGroupPay, false);
            }


            // Same rule as pay: any non-empty certification value shows the certification icon.
            if (bean.labelList.rear != null && !TextUtils.isEmpty(bean.labelList.rear.certification)) {
                holder.setGone(R.id.ivGroupCertification, true);
            } else {
                holder.setGone(R.id.ivGroupCertification, false);
            }

            // Each "below" label gets its own null and empty check, so each one can show or hide
            // independently of the others.
            if (bean.labelList.below != null && !TextUtils.isEmpty(bean.labelList.below.groupLevel)) {
                holder.setGone(R.id.tv_level, true);
                holder.setText(R.id.tv_level, bean.labelList.below.groupLevel);
            } else {
                holder.setGone(R.id.tv_level, false);
            }
            if (bean.labelList.below != null && !TextUtils.isEmpty(bean.labelList.below.totalMember)) {
                holder.setGone(R.id.tv_num, true);
                // The member count is shown with "人" appended, so "35" becomes "35人".
                holder.setText(R.id.tv_num, bean.labelList.below.totalMember + "人");
            } else {
                holder.setGone(R.id.tv_num, false);
            }
            if (bean.labelList.below != null && !TextUtils.isEmpty(bean.labelList.below.agePeriod)) {
                // setVisible(true) makes the view VISIBLE, and the else branch removes it with
                // GONE rather than leaving a blank gap.
                holder.setVisible(R.id.tv_age, true);
                holder.setText(R.id.tv_age, bean.labelList.below.agePeriod);
            } else {
                holder.setGone(R.id.tv_age, false);
            }
            if (bean.labelList.below != null && !TextUtils.isEmpty(bean.labelList.below.active)) {
                holder.setVisible(R.id.tv_active, true);
                holder.setText(R.id.tv_active, bean.labelList.below.active);
            } else {
                holder.setGone(R.id.tv_active, false);
            }
            if (bean.labelList.below != null && !TextUtils.isEmpty(bean.labelList.below.supergroup)) {
                holder.setVisible(R.id.tv_NumType, true);
                holder.setText(R.id.tv_NumType, bean.labelList.below.supergroup);
            } else {
                holder.setGone(R.id.tv_NumType, false);
            }
            holder.setText(R.id.tv_introduce, bean.discription);
            holder.setText(R.id.tv_type, bean.groupTypeName);
            // Text and background colors come from GroupClassifyColorUtil, keyed by groupTypeId.
            // The tag is shown first and then hidden again when the type name is null or empty.
            holder.setTextColor(R.id.tv_type, GroupClassifyColorUtil.getTextColor(bean.groupTypeId));
            holder.setBackgroundRes(R.id.tv_type, GroupClassifyColorUtil.getBgColor(bean.groupTypeId));
            holder.setGone(R.id.tv_type, true);
            if (bean.groupTypeName == null || bean.groupTypeName.equals("")) {
                holder.setGone(R.id.tv_type, false);
            }

            // The state label is shown on every row, with no condition.
            holder.setGone(R.id.tv_state, true);

            ImageView view = holder.getView(R.id.img_heat);
            // Glide loads the head image, center-crops it into a circle and shows the grey
            // placeholder until the image arrives.
            Glide.with(context)
                    .load(bean.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.group_list_img_gray)
                    .into(view);
        }
    }
}
