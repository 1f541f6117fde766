/*
 * Shows the logged-in user's group notices as a paged list with pull-to-refresh and load-more, and
 * lets the user answer pending join requests and invitations inline. `initData` and both refresh
 * listeners call `getData`, which asks the presenter for one page. The answer comes back through
 * `querySystemNoticeByClassification` (or `onError`), which either replaces or extends the
 * adapter's rows, depending on the shared `page` counter. Each row's `params` JSON carries an
 * `auditStatus` that decides which buttons and labels `convert` shows. The button callbacks and
 * the `DataSynEvent` subscriber rewrite that JSON in place and redraw. A `GroupDataSynEvent` with
 * the matching key reloads the list from page 1.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.drawable.Drawable;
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
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.NotificationListPresenter;
import com.jalnotro.helpservice.mvp.view.message.NotificationListView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupNotificationFragment extends BaseFragment<NotificationListView, NotificationListPresenter> implements NotificationListView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * One-based page number sent with each request. Refresh resets it to 1, load-more increments
     * it before the request, and `onError` steps it back, so a failed load-more asks for the same
     * page next time.
     */
    private int page = 1;
    /**
     * Rows requested per page. It is also the threshold for deciding that the server has no
     * further pages.
     */
    private int pageSize = 20;

    GroupNotificationAdapter groupNotificationAdapter;

    /**
     * Stays at -1 until a row is tapped. After that it holds that row's adapter position, so an
     * incoming `DataSynEvent` knows which row to patch.
     */
    private int detailsIndex = -1;

    /**
     * Builds the fragment with an empty argument bundle. Nothing in this class reads arguments.
     */
    public static GroupNotificationFragment newInstance() {
        Bundle args = new Bundle();

        GroupNotificationFragment fragment = new GroupNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_notification;
    }

    @Override
    public void initUI() {
        final GroupNotificationFragment fragment = this;
        // Each tap on the back icon closes this fragment through `finish`.
        RxView.clicks(ivBack)
                .subscribe(aVoid -> {
                    fragment.finish();
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds a vertical divider in the `line_bg` colour. The two 20 values are each passed
        // through `StrUtils.dip2px` before use.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(), 20), StrUtils.dip2px(getContext(), 20), getResources().getColor(R.color.line_bg)));
        // This tells RecyclerView that adapter content changes never alter the list's own size, so
        // it can skip a relayout of the parent on updates.
        mRecyclerView.setHasFixedSize(true);
        groupNotificationAdapter = new GroupNotificationAdapter();
        mRecyclerView.setAdapter(groupNotificationAdapter);

        // The position is recorded before the details screen opens. The tapped row's bean goes
        // along as the "bean" extra, and the position lets later events target this row.
        groupNotificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            detailsIndex = position;
            startActivity(getFragmentIntent(393586).putExtra("bean", groupNotificationAdapter.getItem(position)));
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the rows instead of appending
                // them.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the response handler sees `page` > 1 and
                // appends the rows.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("群通知");
        // The first load runs with the initial `page` of 1, so the adapter's data is replaced on
        // arrival.
        getData();
    }

    /**
     * Shows a loading dialog, then asks the presenter for one page of notices. It passes the user
     * id, the fixed category "104", and `pageSize` and `page` as strings. The result arrives in
     * `querySystemNoticeByClassification` or `onError`, and both close the dialog.
     */
    public void getData() {
        showDelayLoading("正在请求...", true);
        getPresenter()
                .querySystemNoticeByClassification(App.getLoginBean().getUserId(), "104", pageSize + "", page + "");
    }

    @Override
    public NotificationListPresenter createPresenter() {
        return new NotificationListPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // This closes the dialog opened by getData, steps page back and stops both indicators.
        closeDelayLoading();
        // The guard keeps `page` at 1 or more. It only undoes the increment made by a load-more.
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryUnreadSystemNoticeByClassification(ResponseListData<UnreadSystemNoticeByClassificationBean> unreadSystemNoticeByClassificationBeanRes) {

    }

    @Override
    public void querySystemNoticeByClassification(ResponseData<SystemNoticeByClassificationBean> systemNoticeByClassificationBeanRes) {
        // The dialog is closed for every response, successful or not.
        closeDelayLoading();
        if (systemNoticeByClassificationBeanRes.isSuccess() && systemNoticeByClassificationBeanRes.getData() != null) {
            SystemNoticeByClassificationBean data = systemNoticeByClassificationBeanRes.getData();
            // Page 1 replaces the list and later pages append. For example, after two load-mores
            // `page` is 3, and its rows go after the 40 already shown.
            if (page == 1) {
                groupNotificationAdapter.setNewData(data.rows);
            } else {
                groupNotificationAdapter.addData(data.rows);
            }

            // The number of rows in this response is compared with pageSize. For
            // example, a page of 12 rows turns load-more off.
            if (data.rows == null || data.rows.size() < pageSize) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // This redraws every row after the data swap, including rows appended by `addData`.
            groupNotificationAdapter.notifyDataSetChanged();
        }

        // The empty layout depends on the adapter's total count after merging. A failed or empty
        // first page with no earlier rows shows the empty view. A failed later page leaves the
        // existing list visible.
        if (groupNotificationAdapter.getItemCount() == 0) {
            mSmartRefreshLayout.setVisibility(View.GONE);
            ll_no_result.setVisibility(View.VISIBLE);
        } else {
            ll_no_result.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        }

        // This stops whichever indicator started the request, whether pull-to-refresh or
        // load-more.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Acts only after a row has been opened. For key 3028, the `event.data` string becomes that
     * row's new `auditStatus` in its `params` JSON, and the list redraws with the matching buttons
     * or label. If the stored `params` is not valid JSON, the exception is logged and the row is
     * left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (detailsIndex >= 0) {
            switch (event.key) {
                case 3028:
                    try {
                        JSONObject object = new JSONObject(groupNotificationAdapter.getItem(detailsIndex).params);
                        object.put("auditStatus", event.data.toString());
                        groupNotificationAdapter.getItem(detailsIndex).params = object.toString();
                        groupNotificationAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * `autoRefresh` runs the refresh animation and fires the `onRefresh` listener set in `initUI`.
     * That resets `page` to 1 and reloads the whole list after the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        switch (event.key) {
            case GroupDataSynEvent.Group_add_sul:
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Binds one `RowsBean` per row with the `item_group_notification` layout. `convert` runs on
     * every bind, including for recycled holders, so each branch must set all the views it relies
     * on.
     */
    public class GroupNotificationAdapter extends BaseQuickAdapter<SystemNoticeByClassificationBean.RowsBean, BaseViewHolder> {

        public GroupNotificationAdapter() {
            super(R.layout.item_group_notification);
        }

        @Override
        protected void convert(BaseViewHolder holder, SystemNoticeByClassificationBean.RowsBean item) {
            // The button callbacks update the bound item itself when the server answers.
            holder.setText(R.id.tv_content, item.content);

            // `setGone(id, false)` hides a view and `true` shows it. Rows with an empty `detailId`
            // show the push time and hide the state block. Rows with a `detailId` do the reverse.
            if (TextUtils.isEmpty(item.detailId)) {
                holder.setGone(R.id.ll_state, false);
                holder.setGone(R.id.tv_time, true);
                holder.setText(R.id.tv_time, item.pushDt);
            } else {
                holder.setGone(R.id.ll_state, true);
                holder.setGone(R.id.tv_time, false);
            }

            // Everything after this point depends on `params` parsing as JSON. `optString` returns
            // "" for missing keys, so the string comparisons below do not see null. Any exception
            // jumps to the catch at the end, which only writes the title into the name view.
            try {
                JSONObject object = new JSONObject(item.params);
                String auditStatus = object.optString("auditStatus");
                String groupId = object.optString("groupId");
                String groupName = object.optString("groupName");
                object.optString("headImg");
                String sex = object.optString("sex");
                String age = object.optString("age");
                String uuId = object.optString("uuId");
                String beInvitedUserId = object.optString("beInvitedUserId");
                String invitedUserId = object.optString("invitedUserId");
                String userId = object.optString("userId");
                String joinText = object.optString("joinText");
                // The reason line is shown only when the notice carries a `joinText`.
                if (!TextUtils.isEmpty(joinText)) {
                    holder.setGone(R.id.tv_append, true);
                    holder.setText(R.id.tv_append, "申请理由：" + joinText);
                } else {
                    holder.setGone(R.id.tv_append, false);
                }

                // Recycled holders may still carry another row's backgrounds and click handlers.
                // Resetting them here means only rows with `auditStatus` "1" end up with active
                // buttons.
                holder.setBackgroundRes(R.id.tvLeft, R.drawable.bg_13radius_ffcccccc);
                holder.setBackgroundRes(R.id.tvRight, R.drawable.bg_13radius_ff3429ff);
                holder.getView(R.id.tvLeft).setOnClickListener(null);
                holder.getView(R.id.tvRight).setOnClickListener(null);
                // Status "1" is the only state with both buttons visible and clickable. Statuses
                // "2" to "5" show a single fixed label in `tvLeft`. Any other value, including a
                // missing key, hides both buttons. When `detailId` is "P10401", the audit call and
                // one label set are used; otherwise the invitation call and the other label set
                // are used.
                if (auditStatus.equals("1")) {
                    holder.setGone(R.id.tvRight, true);
                    holder.setGone(R.id.tvLeft, true);
                    if (item.detailId.equals("P10401")) {
                        holder.setText(R.id.tvLeft, "忽略");
                        holder.setText(R.id.tvRight, "同意");
                    } else {
                        holder.setText(R.id.tvLeft, "拒绝");
                        holder.setText(R.id.tvRight, "加入");
                    }

                    holder.getView(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The right button first asks for the group's join type. A
                            // `joinGroupType` of "5" or "7" opens another screen with the
                            // `groupId` instead of answering. Otherwise, "P10401" rows call
                            // `auditJoinGroup` and other rows call `agreedJoin`, both with "true".
                            // On success, `auditStatus` becomes "2" in this item's `params`, and
                            // the redraw swaps the buttons for a single label. On failure, the
                            // server message is toasted.
                            getPresenter().queryJoinType(groupId, new SimpleMyCallBack<ResponseData<JoinTypeBean>>() {
                                @Override
                                public void onNext(ResponseData<JoinTypeBean> resp) {
                                    if (resp.isSuccess()) {
                                        JoinTypeBean data = resp.getData();
                                        if (!TextUtils.isEmpty(data.joinGroupType) && data.joinGroupType.equals("5")) {
                                            startActivity(getFragmentIntent(24592).putExtra("groupId", groupId));
                                        } else if (!TextUtils.isEmpty(data.joinGroupType) && data.joinGroupType.equals("7")) {
                                            startActivity(getFragmentIntent(24593).putExtra("groupId", groupId));
                                        } else {
                                            if (item.detailId.equals("P10401")) {
                                                getPresenter().auditJoinGroup(App.getLoginBean().getUserId(), groupId, groupName, "true", userId, uuId, new SimpleMyCallBack<ResponseData>() {
                                                    @Override
                                                    public void onNext(ResponseData resp) {
                                                        if (resp.isSuccess()) {
                                                            try {
                                                                JSONObject object = new JSONObject(item.params);
                                                                object.put("auditStatus", "2");
                                                                item.params = object.toString();
                                                                groupNotificationAdapter.notifyDataSetChanged();
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            ToastMaster.toastTop(resp.getMsg(), false);
                                                        }
                                                    }
                                                });
                                            } else {
                                                getPresenter().agreedJoin(beInvitedUserId, groupId, invitedUserId, "true", new SimpleMyCallBack<ResponseData>() {
                                                    @Override
                                                    public void onNext(ResponseData resp) {
                                                        if (resp.isSuccess()) {
                                                            try {
                                                                JSONObject object = new JSONObject(item.params);
                                                                object.put("auditStatus", "2");
                                                                item.params = object.toString();
                                                                groupNotificationAdapter.notifyDataSetChanged();
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            ToastMaster.toastTop(resp.getMsg(), false);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        ToastMaster.toast(resp.getMsg());
                                    }
                                }
                            });
                        }
                    });

                    // The left button skips the join-type check and calls the same endpoint as the
                    // right button, with "false". On success, `auditStatus` becomes "3", so the
                    // row then shows a single label whose text depends on `detailId`.
                    holder.getView(R.id.tvLeft).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.detailId.equals("P10401")) {
                                getPresenter().auditJoinGroup(App.getLoginBean().getUserId(), groupId, groupName, "false", userId, uuId, new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData resp) {
                                        if (resp.isSuccess()) {
                                            try {
                                                JSONObject object = new JSONObject(item.params);
                                                object.put("auditStatus", "3");
                                                item.params = object.toString();
                                                groupNotificationAdapter.notifyDataSetChanged();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            ToastMaster.toastTop(resp.getMsg(), false);
                                        }
                                    }
                                });
                            } else {
                                getPresenter().agreedJoin(beInvitedUserId, groupId, invitedUserId, "false", new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData resp) {
                                        if (resp.isSuccess()) {
                                            try {
                                                JSONObject object = new JSONObject(item.params);
                                                object.put("auditStatus", "3");
                                                item.params = object.toString();
                                                groupNotificationAdapter.notifyDataSetChanged();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            ToastMaster.toastTop(resp.getMsg(), false);
                                        }
                                    }
                                });
                            }

                        }
                    });
                } else if (auditStatus.equals("2")) {
                    holder.setGone(R.id.tvRight, false);
                    holder.setGone(R.id.tvLeft, true);
                    holder.setText(R.id.tvLeft, "已同意");
                } else if (auditStatus.equals("3")) {
                    holder.setGone(R.id.tvRight, false);
                    holder.setGone(R.id.tvLeft, true);
                    if (item.detailId.equals("P10401")) {
                        holder.setText(R.id.tvLeft, "已忽略");
                    } else {
                        holder.setText(R.id.tvLeft, "已拒绝");
                    }
                } else if (auditStatus.equals("4")) {
                    holder.setGone(R.id.tvRight, false);
                    holder.setGone(R.id.tvLeft, true);
                    holder.setText(R.id.tvLeft, "待审核");
                } else if (auditStatus.equals("5")) {
                    holder.setGone(R.id.tvRight, false);
                    holder.setGone(R.id.tvLeft, true);
                    holder.setText(R.id.tvLeft, "审核不通过");
                } else {
                    holder.setGone(R.id.tvRight, false);
                    holder.setGone(R.id.tvLeft, false);
                }

                // The avatar and name source is chosen in order. An `invitedUserId` wins, then
                // `userId`, then `groupId`. With none of the three present, the row's title is
                // used as plain text.
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tvSexAge = holder.getView(R.id.tvSexAge);
                ImageView img_heat = holder.getView(R.id.img_heat);
                if (!TextUtils.isEmpty(invitedUserId)) {
                    UserInfoManager.getInstance().setUserImg(invitedUserId, img_heat, tv_name);
                } else if (TextUtils.isEmpty(invitedUserId) && !TextUtils.isEmpty(userId)) {
                    UserInfoManager.getInstance().setUserImg(userId, img_heat, tv_name);
                } else if (!TextUtils.isEmpty(groupId)) {
                    UserInfoManager.getInstance().setGroupImg(groupId, img_heat, tv_name);
                } else {
                    holder.setText(R.id.tv_name, item.title);
                }
                // The sex/age pill is hidden only when both values are empty. A `sex` of "1" or
                // "2" picks the pill's background and leading icon.
                if (TextUtils.isEmpty(sex) && TextUtils.isEmpty(age)) {
                    tvSexAge.setVisibility(View.GONE);
                } else {
                    tvSexAge.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(sex) && "1".equals(sex)) {
                        tvSexAge.setBackgroundResource(R.drawable.bg_9radius_0084ff_4ac3ff);
                        Drawable drawable = getContext().getResources().getDrawable(R.drawable.man);
                        // `setCompoundDrawables` draws using the drawable's own bounds, so these
                        // are set first. The width is the intrinsic width and the height is the
                        // minimum height.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvSexAge.setCompoundDrawables(drawable, null, null, null);
                    } else if (!TextUtils.isEmpty(sex) && "2".equals(sex)) {
                        tvSexAge.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                        Drawable drawable = getContext().getResources().getDrawable(R.drawable.women);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvSexAge.setCompoundDrawables(drawable, null, null, null);
                    }
                    if (!TextUtils.isEmpty(age)) {
                        tvSexAge.setText(age);
                    } else {
                        // Clearing the text stops a recycled holder from showing a previous row's
                        // age.
                        tvSexAge.setText("");
                    }
                }
            } catch (Exception e) {
                holder.setText(R.id.tv_name, item.title);
            }
        }
    }

}
