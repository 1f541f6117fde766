/*
 * Shows the members of one group in a searchable list so the owner can pick one to receive the
 * group. initData reads groupId and type from the host intent and asks the presenter for one page
 * of up to 3000 members. groupMemberList drops the first member whose groupRole is "3", fills the
 * adapter and keeps that list in allRowsBean. The search box then filters allRowsBean by alias.
 * Tapping a row opens a confirm dialog that calls transferGroup, and baseResponseData posts an
 * EventBus event and closes the screen on success.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.GroupAdminListBean;
import com.jalnotro.helpservice.module_group.bean.GroupInactiveMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.imp.GroupManageView;
import com.jalnotro.helpservice.module_group.presenter.GroupManagePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 转让群
 */

public class GroupTransferFragment extends BaseFragment<GroupManageView,GroupManagePresenter> implements GroupManageView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    /*分页数量*/
    private int page =1;
    /**
     * One request asks for up to 3000 rows; groupMemberList compares the adapter's row count
     * against this to decide that no more data exists.
     */
    private int pageSize=3000;

    GroupMenberListAdapter groupMenberListAdapter;

    //群组id
    private String groupId;
    //转让群的类型
    private String type;
    //群成员
    private List<GroupMemberListBean.RowsBean> allRowsBean;

    /**
     * The bundle stays empty because groupId and type are read from the host activity's intent in
     * initData, not from fragment arguments.
     */
    public static GroupTransferFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupTransferFragment groupTransferFragment = new GroupTransferFragment();
        groupTransferFragment.setArguments(bundle);
        return groupTransferFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_transfer;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        // Clearing the text fires afterTextChanged, which restores the full list and hides this
        // button; the field then takes focus and the keyboard is forced open.
        RxView.clicks(ivExit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            etSearch.setText("");
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);

        groupMenberListAdapter =new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // getItem reads the adapter's current data, which may be a filtered list, so the position
        // maps to the row the user actually tapped.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, position) -> {
            showExitDialog(getActivity(),groupMenberListAdapter.getItem(position).getUserId(),groupMenberListAdapter.getItem(position).getGroupAlias());

        });

        // Both callbacks only change page and close their indicator; page matters because
        // groupMemberList replaces the list when it is 1 and appends otherwise.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mSmartRefreshLayout.finishRefresh();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The match is a case-sensitive substring test on groupAlias; for example, typing
                // "an" keeps "Dan" and "Anna" is dropped.
                if (!TextUtils.isEmpty(editable) && allRowsBean != null) {
                    List<GroupMemberListBean.RowsBean> mRowsBeans = new ArrayList<>();
                    for (int i = 0;i<allRowsBean.size();i++) {
                        if (allRowsBean.get(i).getGroupAlias().contains(editable.toString())) {
                            mRowsBeans.add(allRowsBean.get(i));
                        }
                    }
                    // Matches go into a fresh list, so allRowsBean keeps every member for the next
                    // search.
                    groupMenberListAdapter.setNewData(mRowsBeans);
                } else {
                    // Empty text, or no response yet, puts the unfiltered list back.
                    groupMenberListAdapter.setNewData(allRowsBean);
                }
                groupMenberListAdapter.notifyDataSetChanged();
                if (editable.length() == 0) {
                    ivExit.setVisibility(View.GONE);
                } else {
                    ivExit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("转让群");
        etSearch.setHint("输入群成员名称");

        // These must be read before the request below and before any transfer, since both send
        // groupId and type.
        groupId =getIntent().getStringExtra("groupId");
        type =getIntent().getStringExtra("type");
        // page is still 1 here, so the response replaces the adapter data rather than appending.
        getPresenter().groupMemberList(groupId,page+"",pageSize+"");
    }

    @Override
    public GroupManagePresenter createPresenter() {
        return new GroupManagePresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Dismisses the loading indicator that the confirm button shows before calling
        // transferGroup.
        closeDelayLoading();
        ToastMaster.toast("网络异常，请稍后重试");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void cancelAdminResult(ResponseData data) {

    }

    @Override
    public void groupAdminListResult(ResponseData<GroupAdminListBean> data) {

    }

    @Override
    public void baseResponseData(ResponseData data) {
        // With type "2", event 3022 carries groupId and the screen closes at once; any other type
        // shows a message for 1000 ms and posts 3021 with an empty string.
        if (data.isSuccess()) {
            if (!TextUtils.isEmpty(type) && type.equals("2")) {
                EventBus.getDefault().post(new DataSynEvent(3022, groupId));
                finish();
            } else {
                closeDelayLoading("转让成功", 1000);
                EventBus.getDefault().post(new DataSynEvent(3021, ""));
                finish();
            }
        } else {
            // On failure the server's message is shown and the screen stays open so another member
            // can be chosen.
            closeDelayLoading();
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> data) {
        if (data.isSuccess()) {
            if (data.getData() != null) {
                GroupMemberListBean mGroupMemberListBean =data.getData();
                // Only the first row with groupRole "3" is removed; the break also stops the index
                // loop right after removal, so no row shifted into slot i is skipped or read past
                // the end.
                for (int i = 0;i<mGroupMemberListBean.rows.size();i++) {
                    if (mGroupMemberListBean.rows.get(i).groupRole.equals("3")) {
                        mGroupMemberListBean.rows.remove(i);
                        break;
                    }
                }
                if (page ==1) {
                    groupMenberListAdapter.setNewData(mGroupMemberListBean.rows);
                } else {
                    groupMenberListAdapter.addData(mGroupMemberListBean.rows);
                }
                // With 120 members, 120 < 3000, so the footer reports that no more data exists.
                if (groupMenberListAdapter.getData().size() < pageSize) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                groupMenberListAdapter.notifyDataSetChanged();
            }
        }
        // Taken after every response, successful or not, so the search filter always works on what
        // the adapter last loaded.
        allRowsBean =groupMenberListAdapter.getData();

        // Closes whichever indicator is running, whether the load came from a refresh or a
        // load-more.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void inactiveMembers(ResponseListData<GroupInactiveMembersBean> data) {

    }

    /**
     * 确认转让群主的对话框
     */
    public void showExitDialog(Context context, String receiveId, String groupAlias) {
        // The dialog body comes from a layout of its own, with its title, text and two buttons
        // looked up by id.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_group_base, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context,
                R.style.dialog).setView(v)
                .create();
        // Only the two buttons can close the dialog, so a stray tap outside cannot skip the
        // choice.
        alertDialog.setCanceledOnTouchOutside(false);
        TextView title = v.findViewById(R.id.tv_title);
        TextView content = v.findViewById(R.id.tv_content);
        Button leftButton = v.findViewById(R.id.btn_left);
        Button rightButton = v.findViewById(R.id.btn_right);
        title.setText("“" + groupAlias + "”将成为群主，");
        content.setText("确定后你将立即失去群主身份");
        leftButton.setText("取消");
        rightButton.setText("确定");
        title.setTextSize(14);
        content.setTextColor(Color.BLACK);
        leftButton.setTextColor(Color.BLACK);
        rightButton.setTextColor(Color.BLUE);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer sends the chosen member's id, the logged-in user's id, groupId and
                // type; its result arrives in baseResponseData or onError.
                alertDialog.cancel();
                showDelayLoading("正在提交...", true);
                getPresenter().transferGroup(receiveId, App.getLoginBean().getUserId(), groupId, type);
            }
        });
        alertDialog.show();
    }

    /**
     * Binds one member row: an age badge, name, level, optional distance, signature and a round
     * avatar.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_manager_settings);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMemberListBean.RowsBean model) {

            // The badge appears only when age is non-empty.
            TextView tvAgeRange = helper.getView(R.id.tvAgeRange);
            if (!TextUtils.isEmpty(model.age)) {
                tvAgeRange.setText(model.age);
                // sex "1" picks one background and icon; any other value, null included, picks the
                // other pair.
                if ("1".equals(model.sex)) {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                    // setCompoundDrawables draws nothing without bounds, so they are set here from
                    // the drawable's own size.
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

            helper.setText(R.id.tvName, model.getGroupAlias());
            // A currActiveLevel of 5 shows as "LV5".
            helper.setText(R.id.tvLevel, String.format("LV%s", model.currActiveLevel));

            // An empty distance hides the field instead of leaving a blank gap.
            if (!TextUtils.isEmpty(model.distance)) {
                helper.setVisible(R.id.tvDistance, true);
                helper.setText(R.id.tvDistance, model.distance);
            } else {
                helper.setVisible(R.id.tvDistance, false);
            }

            helper.setText(R.id.tv_sign, model.sign);

            ImageView mHeadView = helper.getView(R.id.ivImg);


            // Clicks on the avatar go to the adapter's child-click listener, apart from the row
            // click that opens the dialog.
            helper.addOnClickListener(R.id.ivImg);

            // The avatar is center-cropped into a circle, with the default head image shown until
            // it loads.
            Glide.with(context).load(model.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .
                            into(mHeadView);
            helper.addOnClickListener(R.id.tvGz);

        }
    }
}
