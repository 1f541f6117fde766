/*
 * Shows a group's admin roster and lets the current user change it. initData reads groupId from
 * the hosting intent and asks GroupManagePresenter for the admin list. groupAdminListResult then
 * splits the returned rows by groupRole into two lists, each backed by its own
 * GroupMenberListAdapter. A row's delete button calls cancelAdmin, and a successful result reloads
 * the list. The tvRight button sends the checked rows of the first list to setAdmin; a successful
 * base response closes the screen and posts a DataSynEvent whose key makes onDataSynEvent reload
 * the list. Every presenter call reads groupId from the field set in initData.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupManagerSettingFragment extends BaseFragment<GroupManageView, GroupManagePresenter> implements GroupManageView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private int page = 1;
    private int pageSize = 2000;
    /**
     * Reset to empty at the start of each tvRight click, so ids from an earlier tap never carry
     * into the next request.
     */
    private String userIds = "";
    private int num = 0;
    /**
     * Adapter for rows with groupRole "2"; tvRight reads checked rows from this list only.
     */
    GroupMenberListAdapter groupMenberListAdapter;
    @BindView(R.id.mRecyclerView_qunzhu)
    RecyclerView mRecyclerViewQunzhu;
    /**
     * Adapter for rows with groupRole "3"; it uses the same item class, which hides the delete
     * button for these rows.
     */
    GroupMenberListAdapter groupQunzhuListAdapter;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tvAdminName)
    TextView tvAdminName;
    private String groupId;
    private String groupRole;

    /**
     * Passes an empty Bundle; the group id and role are read from the activity intent in initData,
     * not from these arguments.
     */
    public static GroupManagerSettingFragment newInstance() {

        Bundle args = new Bundle();

        GroupManagerSettingFragment fragment = new GroupManagerSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_manager_setting;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe(o -> finish());
        RxView.clicks(tvRight)
                .subscribe(o -> {
                    userIds = "";
                    // Each checked row's user id is appended with a leading comma, and the first
                    // comma is then stripped: checked ids 7 and 9 give ",7,9", then "7,9".
                    // replaceFirst takes a regex, but a comma has no special meaning there, so
                    // only the first literal comma is removed. With nothing checked the string
                    // stays empty and is still sent to setAdmin.
                    for (int i = 0; i < groupMenberListAdapter.getData().size(); i++) {

                        if (groupMenberListAdapter.getItem(i).isCheck) {
                            userIds = userIds + "," + groupMenberListAdapter.getItem(i).getUserId();
                        }
                    }
                    userIds = userIds.replaceFirst(",", "");
                    getPresenter().setAdmin(App.getLoginBean().getUserId(), userIds, groupId);
                });
        // Throttled to one tap per two seconds so repeated taps don't open the page twice; the
        // opened page receives groupId as an extra.
        RxView.clicks(constraintLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    startActivity(getFragmentIntent(393493)
                            .putExtra("groupId", groupId));
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Only the first list gets a 20dp divider; the second list has none.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                LinearLayoutManager.VERTICAL,
                StrUtils.dip2px(getContext(), 20),
                0,
                getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);

        mRecyclerViewQunzhu.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewQunzhu.setHasFixedSize(true);
        groupQunzhuListAdapter = new GroupMenberListAdapter();
        mRecyclerViewQunzhu.setAdapter(groupQunzhuListAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText("管理员设置");
        // groupId and groupRole come from the hosting activity's intent; every later presenter
        // call in this class passes this groupId.
        groupId = getIntent().getStringExtra("groupId");
        groupRole = getIntent().getStringExtra("groupRole");
        getPresenter().groupAdminList(App.getLoginBean().getUserId(), groupId);
    }

    @Override
    public GroupManagePresenter createPresenter() {
        return new GroupManagePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> data) {

    }

    @Override
    public void inactiveMembers(ResponseListData<GroupInactiveMembersBean> data) {

    }

    @Override
    public void baseResponseData(ResponseData data) {
        // On success the screen closes and a DataSynEvent is posted, so any subscriber handling
        // that key reloads its admin list. On failure the server message is toasted.
        // closeDelayLoading runs in both branches.
        if (data.isSuccess()) {
            finish();

            EventBus.getDefault().post(new DataSynEvent(3021, ""));
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Only this key triggers a reload; events with any other key are ignored.
        if (event.key == 3021) {
            getPresenter().groupAdminList(App.getLoginBean().getUserId(), groupId);
        }
    }

    @Override
    public void groupAdminListResult(ResponseData<GroupAdminListBean> data) {

        // Rows with groupRole "2" go to the first list and rows with "3" to the second; any other
        // role is dropped. For example, roles 2, 3 and 1 give one row in each list and discard the
        // third. The header count comes from adminNum in the response, not from either list's
        // size. A failed response, or one with no data, leaves both lists and the header
        // unchanged.
        if (data.isSuccess() && data.getData() != null) {
            List<GroupAdminListBean.RowsBean> data1 = new ArrayList<>();
            List<GroupAdminListBean.RowsBean> data3 = new ArrayList<>();
            for (int i = 0; i < data.getData().rows.size(); i++) {
                if (data.getData().rows.get(i).groupRole.equals("2")) {
                    data1.add(data.getData().rows.get(i));
                } else if (data.getData().rows.get(i).groupRole.equals("3")) {
                    data3.add(data.getData().rows.get(i));
                }

            }
            groupMenberListAdapter.setNewData(data1);
            groupQunzhuListAdapter.setNewData(data3);
            tvAdminName.setText("管理员（"+data.getData().adminNum+"）");
        }
    }

    @Override
    public void cancelAdminResult(ResponseData data) {
        // Only a success triggers a reload; a failed cancel leaves the list as it was and shows no
        // message.
        if (data.isSuccess()){
            getPresenter().groupAdminList(App.getLoginBean().getUserId(), groupId);
        }
    }


    /**
     * Binds one GroupAdminListBean.RowsBean per row. Both lists on this screen use it, and it
     * reaches groupId and the presenter through the enclosing fragment.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupAdminListBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_manager_remove);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupAdminListBean.RowsBean item) {
            TextView tvAgeRange = helper.getView(R.id.tvAgeRange);

            // The age badge shows only when age is non-empty. Sex "1" gets one background and
            // icon, and any other value, including null, gets the other pair.
            if (!TextUtils.isEmpty(item.age)) {
                tvAgeRange.setText(item.age);
                if ("1".equals(item.sex)) {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                    // setCompoundDrawables uses the drawable's bounds as given, so they are set
                    // first from its intrinsic width and minimum height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                } else {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                }

                tvAgeRange.setVisibility(View.VISIBLE);
            } else {
                tvAgeRange.setVisibility(View.GONE);
            }
            helper.setText(R.id.tvName, item.getGroupAlias());
            // Formats the level as, for example, LV5 for a currActiveLevel of 5.
            helper.setText(R.id.tvLevel, String.format("LV%s", item.currActiveLevel));
            // The distance view shows only when distance is non-empty, with the value converted
            // through DistanceUtil.toKm.
            if (!TextUtils.isEmpty(item.distance)) {
                String s1 = DistanceUtil.toKm(item.distance);
                helper.setVisible(R.id.tvDistance, true);
                helper.setText(R.id.tvDistance, s1);
            } else {
                helper.setVisible(R.id.tvDistance, false);
            }

            helper.setText(R.id.tv_sign, item.sign);
            ImageView ivImg = helper.getView(R.id.ivImg);
            // ivImg and tvGz are registered as child-click targets of the adapter, while tvDelete
            // gets its own listener below.
            helper.addOnClickListener(R.id.ivImg);
            // Loads the avatar center-cropped into a circle, showing the placeholder until the
            // image arrives.
            Glide.with(context)
                    .load(item.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(ivImg);
            helper.addOnClickListener(R.id.tvGz);
            helper.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes this row's user as admin of the current group; cancelAdminResult
                    // reloads the list on success.
                    getPresenter().cancelAdmin(App.getLoginBean().getUserId(), groupId, item.userId);
                }
            });
            // setGone with false hides tvDelete for role "3" rows, so those rows offer no remove
            // action here.
            if (item.groupRole.equals("3")) {
                helper.setGone(R.id.tvDelete, false);
            }
        }
    }
}
