/*
 * Shows the logged-in user's groups in a pull-to-refresh list where each row can be ticked, and
 * submits the ticked group ids through the presenter. initUI wires the back and confirm clicks,
 * the refresh listener and the adapter, then initData sets the header texts and starts the first
 * load. The presenter answers through queryGroupHiddenList, which fills the adapter, and
 * stealthGroup, which reloads the list on success. Selection lives only in each row bean's isCheck
 * flag: the row checkbox writes it and setStealth reads it back from the adapter.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.jalnotro.helpservice.module_group.bean.QueryGroupHiddenListBean;
import com.jalnotro.helpservice.module_group.imp.GroupStealthView;
import com.jalnotro.helpservice.module_group.presenter.GroupStealthPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.GroupClassifyColorUtil;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:群组隐身
 */
public class GroupStealthFragment extends BaseFragment<GroupStealthView, GroupStealthPresenter> implements GroupStealthView
{
    /**
     * Holds the rows, and is also the only place setStealth reads the user's selection from.
     */
    private GroupStealthListAdapter groupStealthListAdapter;
    /**
     * Comma-joined ids from the last setStealth call; it is rebuilt on every confirm click, so it
     * never carries over a stale value.
     */
    private String groupId = "";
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
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoDataContent)
    TextView tvNoDataContent;

    /**
     * Creates the fragment with an empty argument bundle, so no caller-supplied values are read.
     */
    public static GroupStealthFragment newInstance()
    {
        Bundle bundle = new Bundle();
        GroupStealthFragment fragment = new GroupStealthFragment();
        fragment.setArguments(bundle);
        return fragment;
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

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_stealth;
    }

    @Override
    public void initUI() {

        // The back arrow closes the screen; tvRight, shown as the confirm button in initData,
        // submits the selection.
        RxView.clicks(ivBack).subscribe(aVoid ->{
            finish();
        });

        RxView.clicks(tvRight).subscribe(aVoid ->{
            setStealth();
        });

        tvNoDataContent.setText("暂无内容");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0, getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);
        groupStealthListAdapter = new GroupStealthListAdapter();
        mRecyclerView.setAdapter(groupStealthListAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData(); //将不会再次触发加载更多事件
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
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        getData();
    }

    private void getData() {
        // Queries by the logged-in user id with the fixed argument "1". The reply arrives in
        // queryGroupHiddenList, which also ends the refresh spinner.
        getPresenter().queryGroupHiddenList(App.getLoginBean().getUserId(), "1");
    }

    /**
     * Builds the request from checked rows in adapter order, putting a comma before each id. For
     * example, if rows with ids 7 and 9 are ticked, the buffer holds ",7,9". If none are ticked,
     * the string is empty, a toast asks for a choice and no request is sent. Otherwise
     * replaceFirst removes only the leading comma, giving "7,9", which is sent with the fixed
     * argument "2".
     */
    private void setStealth() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < groupStealthListAdapter.getItemCount(); i++) {
            if (groupStealthListAdapter.getItem(i).isCheck == true) {
                stringBuffer.append(",").append(groupStealthListAdapter.getItem(i).groupId);
            }
        }
        groupId = stringBuffer.toString();
        if (TextUtils.isEmpty(groupId)) {
            ToastMaster.toast("请选择需要隐身的群");
            return;
        }
        groupId = groupId.replaceFirst(",", "");
        getPresenter().stealthGroup(App.getLoginBean().getUserId(),groupId, "2");
    }

    @Override
    public GroupStealthPresenter createPresenter()
    {
        return new GroupStealthPresenter(getApp());
    }

    /**
     * On success the list is fetched again, so the rows and their check states come from the
     * server's new answer, and a GroupDataSynEvent with code 1002 is posted on the default
     * EventBus for any subscribers. On failure the server message is shown and the ticks stay as
     * they were.
     */
    @Override
    public void stealthGroup(ResponseData response) {
        if (response.isSuccess()) {
            getData();
            EventBus.getDefault().post(new GroupDataSynEvent<>(1002, ""));
        }else {
            ToastMaster.toast(response.getMsg());
        }
    }

    @Override
    public void queryGroupHiddenList(ResponseListData<QueryGroupHiddenListBean> response) {
        // Runs before the success check, so the spinner stops whether or not the query succeeded.
        mSmartRefreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<QueryGroupHiddenListBean> list = response.getData();
            // setNewData replaces every row with the new bean objects, so any ticks set on the old
            // objects are dropped.
            groupStealthListAdapter.setNewData(list);
        } else {
            ToastMaster.toast(response.getMsg());
        }

        // Checked after both branches. After a failed query the earlier rows remain, so the empty
        // view appears only if nothing has been loaded yet.
        if (groupStealthListAdapter.getItemCount() > 0) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each QueryGroupHiddenListBean to an item_group_stealth_list row. Every view is set in
     * both branches of each check, because recycled rows would otherwise keep another group's
     * badges, texts or tick.
     */
    public class GroupStealthListAdapter extends BaseQuickAdapter<QueryGroupHiddenListBean, BaseViewHolder>{

        public GroupStealthListAdapter() {
            super(R.layout.item_group_stealth_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryGroupHiddenListBean item) {

            helper.setText(R.id.tv_name, item.groupName);
            //名称颜色切换
            if (item.labelList.rear != null && !TextUtils.isEmpty(item.labelList.rear.vip)) {
                if (item.labelList.rear.vip.equals("1") || item.labelList.rear.vip.equals("2")) {
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#FF804D"));
                    helper.setGone(R.id.ivLevelBg, true);
                    helper.setGone(R.id.ivLevel, true);
                    helper.setImageResource(R.id.ivLevelBg, R.drawable.group_vip_bg);
                    helper.setImageResource(R.id.ivLevel, R.drawable.group_vip);
                } else if (item.labelList.rear.vip.equals("3") || item.labelList.rear.vip.equals("4") ) {
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#FF804D"));
                    helper.setGone(R.id.ivLevelBg, true);
                    helper.setGone(R.id.ivLevel, true);
                    helper.setImageResource(R.id.ivLevelBg, R.drawable.group_svip_bg);
                    helper.setImageResource(R.id.ivLevel, R.drawable.group_svip);
                } else {
                    helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.color_222222));
                    helper.setGone(R.id.ivLevelBg, false);
                    helper.setGone(R.id.ivLevel, false);
                }
            } else {
                helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.color_222222));
                helper.setGone(R.id.ivLevelBg, false);
                helper.setGone(R.id.ivLevel, false);
            }

            // The pay and certification icons depend only on their field being non-empty, whatever
            // its value.
            if (item.labelList.rear != null && !TextUtils.isEmpty(item.labelList.rear.pay)) {
                helper.setGone(R.id.ivGroupPay, true);
            } else {
                helper.setGone(R.id.ivGroupPay, false);
            }

            if (item.labelList.rear != null && !TextUtils.isEmpty(item.labelList.rear.certification)) {
                helper.setGone(R.id.ivGroupCertification, true);
            } else {
                helper.setGone(R.id.ivGroupCertification, false);
            }

            if (item.labelList.below != null && !TextUtils.isEmpty(item.labelList.below.groupLevel)) {
                helper.setGone(R.id.tv_level, true);
                helper.setText(R.id.tv_level, item.labelList.below.groupLevel);
            } else {
                helper.setGone(R.id.tv_level, false);
            }

            if (item.labelList.below != null && !TextUtils.isEmpty(item.labelList.below.totalMember)) {
                helper.setGone(R.id.tv_num, true);
                // The member count is shown with the "人" suffix appended, for example "120"
                // becomes "120人".
                helper.setText(R.id.tv_num, item.labelList.below.totalMember + "人");
            } else {
                helper.setGone(R.id.tv_num, false);
            }

            // These three labels are shown with setVisible and removed with setGone, so when shown
            // they appear only if they are not otherwise collapsed.
            if (item.labelList.below != null && !TextUtils.isEmpty(item.labelList.below.agePeriod)) {
                helper.setVisible(R.id.tv_age, true);
                helper.setText(R.id.tv_age, item.labelList.below.agePeriod);
            } else {
                helper.setGone(R.id.tv_age, false);
            }

            if (item.labelList.below != null && !TextUtils.isEmpty(item.labelList.below.active)) {
                helper.setVisible(R.id.tv_active, true);
                helper.setText(R.id.tv_active, item.labelList.below.active);
            } else {
                helper.setGone(R.id.tv_active, false);
            }

            if (item.labelList.below != null && !TextUtils.isEmpty(item.labelList.below.supergroup)) {
                helper.setVisible(R.id.tv_NumType, true);
                helper.setText(R.id.tv_NumType, item.labelList.below.supergroup);
            } else {
                helper.setGone(R.id.tv_NumType, false);
            }

            helper.setText(R.id.tv_introduce, item.discription);
            helper.setText(R.id.tv_type, item.groupTypeName);
            // The type chip's text and background colours are looked up from groupTypeId,
            // independently of the name text.
            helper.setTextColor(R.id.tv_type, GroupClassifyColorUtil.getTextColor(item.groupTypeId));
            helper.setBackgroundRes(R.id.tv_type, GroupClassifyColorUtil.getBgColor(item.groupTypeId));

            //分类为空时直接隐藏
            helper.setGone(R.id.tv_type, true);
            // The chip is first forced visible, then hidden when groupTypeName is null or "", so a
            // recycled row cannot keep an earlier row's visibility.
            if(item.groupTypeName == null || item.groupTypeName.equals("")){
                helper.setGone(R.id.tv_type, false);
            }

            //群图片
            ImageView imageView = helper.getView(R.id.img_heat);
            // Loads the group image center-cropped into a circle, with the grey placeholder shown
            // until the image arrives.
            Glide.with(context)
                    .load(item.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.group_list_img_gray)
                    .into(imageView);

            // The checkbox is always shown, and its tick is restored from item.isCheck on each
            // bind rather than trusting the recycled view.
            helper.setGone(R.id.ck_select, true);
            if (item.isCheck == true) {
                helper.setChecked(R.id.ck_select, true);
            } else {
                helper.setChecked(R.id.ck_select, false);
            }
            final CheckBox checkBox = helper.getView(R.id.ck_select);
            // 选框点击事件
            helper.setOnClickListener(R.id.ck_select, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        item.isCheck = true;
                    } else {
                        item.isCheck = false;
                    }
                    notifyDataSetChanged();
                }
            });

        }
    }

}
