/*
 * Lets a user pick ordinary group members to promote to group admin. initData reads the group id
 * from the host intent and asks the presenter for one large page of members. groupMemberList
 * splits the reply into selectable rows (roles other than "2" and "3") and existing admins (role
 * "2"). Each row tap flips that row's isCheck and fires tvRight's click handler, which joins the
 * checked ids with the existing admins' ids and sends them to setAdmin; baseResponseData closes
 * the screen on success. A text watcher filters the shown rows by alias, reading from the full
 * loaded list.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class GroupManagerAddFragment extends BaseFragment<GroupManageView, GroupManagePresenter> implements GroupManageView {


    /**
     * Builds the fragment with an empty argument Bundle; the group id and role are read from the
     * host activity's intent in initData, not from these arguments.
     */
    public static GroupManagerAddFragment newInstance() {
        Bundle args = new Bundle();
        GroupManagerAddFragment fragment = new GroupManagerAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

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

    @BindView(R.id.etSearch)
    EditText etSearch;  //搜索框的EditText
    @BindView(R.id.ivExit)
    ImageView ivExit;

    /**
     * Page counter sent to groupMemberList; with pageSize 3000 the whole membership normally
     * arrives in one request, and groupMemberList replaces the list only while this is 1.
     */
    private int page = 1;
    private int pageSize = 3000;
    GroupMenberListAdapter groupMenberListAdapter;
    /**
     * Full unfiltered member list captured after each load; the search watcher filters from it,
     * and until the first reply it is null, which the watcher passes straight to setNewData.
     */
    private List<GroupMemberListBean.RowsBean> allRowsBean;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    /**
     * userIds is rebuilt from scratch on every submit as a comma-joined id string.
     */
    private String groupId, groupRole, userIds = "";
    /**
     * Count of checked rows, moved up or down by each tap; it only decides whether tvRight is
     * drawn as selected.
     */
    private int num = 0;
    /**
     * Members whose groupRole is "2", refilled on every groupMemberList reply; their ids are
     * appended on every submit, so setAdmin receives the current admins plus the new picks.
     */
    List<GroupMemberListBean.RowsBean> groupAdminListBean = new ArrayList<>();

    @Override
    public void initUI() {
        etSearch.setHint("输入群成员名称");
        RxView.clicks(ivBack).subscribe(v -> finish());
        // Clears the search box, which makes the watcher restore the full list, then focuses it
        // and keeps the soft keyboard visible; throttleFirst drops repeat taps within one second.
        RxView.clicks(ivExit).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            etSearch.setText("");
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });

        // Walks the adapter's current data, which may be a filtered subset, so only checked rows
        // visible under the present search are included. Example: checked ids 7 and 9 plus admin 4
        // give ",7,9,4", and replaceFirst strips the leading comma to "7,9,4"; with nothing
        // checked and no admins the string stays empty.
        RxView.clicks(tvRight).subscribe(v -> {
            userIds = "";
            for (int i = 0; i < groupMenberListAdapter.getData().size(); i++) {
                if (groupMenberListAdapter.getItem(i).isCheck) {
                    userIds += "," + groupMenberListAdapter.getItem(i).getUserId();
                }
            }
            for (GroupMemberListBean.RowsBean rowsBean : groupAdminListBean) {
                userIds += "," + rowsBean.getUserId();
            }
            userIds = userIds.replaceFirst(",", "");
            // Sends the id list with the logged-in user's id and the group id; the outcome arrives
            // in baseResponseData.
            getPresenter().setAdmin(App.getLoginBean().getUserId(), userIds, groupId);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1,
                StrUtils.dip2px(getContext(), 20), 0,
                getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // position indexes the adapter's current, possibly filtered, data; isCheck is stored on
        // the bean itself, so a check survives filtering and clearing the search.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (groupMenberListAdapter.getItem(position).isCheck) {
                num--;
                groupMenberListAdapter.getItem(position).isCheck = false;
            } else {
                num++;
                groupMenberListAdapter.getItem(position).isCheck = true;
            }
            if (num > 0) {
                tvRight.setSelected(true);
            } else {
                tvRight.setSelected(false);
            }
            groupMenberListAdapter.notifyDataSetChanged();
            // performClick runs tvRight's click handler directly, so every tap, including an
            // uncheck, submits the whole selection even though initData hides tvRight.
            tvRight.performClick();

        });
        // Neither callback requests data: load-more only bumps page and refresh only resets it to
        // 1, each closing its spinner at once.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mSmartRefreshLayout.finishRefresh();
            }
        });
        //实时筛选群成员
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // 当输入框文字变化时实时更新列表
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty query or a list not yet loaded shows allRowsBean as is; otherwise rows
                // whose groupAlias contains the text, case-sensitively, go into a new list, e.g.
                // "an" matches "Dan" but not "Anna".
                if (TextUtils.isEmpty(editable) || allRowsBean == null) {
                    groupMenberListAdapter.setNewData(allRowsBean);
                } else {
                    List<GroupMemberListBean.RowsBean> rowsBeans = new ArrayList<>();
                    for (int i = 0; i < allRowsBean.size(); i++) {
                        if (allRowsBean.get(i).getGroupAlias().contains(editable.toString())) {
                            rowsBeans.add(allRowsBean.get(i));
                        }
                    }
                    groupMenberListAdapter.setNewData(rowsBeans);
                }
                groupMenberListAdapter.notifyDataSetChanged();
                // The clear button is shown only while there is text to clear.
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
        tvTitle.setText("添加管理员");
        tvRight.setText("确定");
        // With tvRight hidden, submission happens only through the row tap path.
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.group_icon_sort);
        ivRight.setVisibility(View.VISIBLE);
        groupId = getIntent().getStringExtra("groupId");
        groupRole = getIntent().getStringExtra("groupRole");
        // Page and size are sent as strings; the reply is handled in groupMemberList.
        getPresenter().groupMemberList(groupId, "" + page, "" + pageSize);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_manager_add;
    }

    @Override
    public GroupManagePresenter createPresenter() {
        return new GroupManagePresenter(getApp());
    }

    @Override
    public void groupAdminListResult(ResponseData<GroupAdminListBean> t) {

    }

    @Override
    public void cancelAdminResult(ResponseData data) {

    }

    @Override
    public void baseResponseData(ResponseData data) {
        // On success the screen closes and a DataSynEvent with code 3021 is posted on the default
        // EventBus; on failure the server message is toasted. The loading indicator is closed in
        // both cases.
        if (data.isSuccess()) {
            finish();
            EventBus.getDefault().post(new DataSynEvent<>(3021, ""));
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> t) {
        // Rows with role "3" or "2" are kept out of the selectable list, and role "2" rows go into
        // groupAdminListBean instead. Example: roles 1, 2, 3, 1 give two selectable rows and one
        // admin.
        if (t.isSuccess() && t.getData() != null) {
            List<GroupMemberListBean.RowsBean> rowsBeans = new ArrayList<>();
            groupAdminListBean.clear();
            for (int i = 0; i < t.getData().rows.size(); i++) {
                if ((!t.getData().rows.get(i).groupRole.equals("3")) && (!t.getData().rows.get(i).groupRole.equals("2"))) {
                    rowsBeans.add(t.getData().rows.get(i));
                }
                if (t.getData().rows.get(i).groupRole.equals("2")) {
                    groupAdminListBean.add(t.getData().rows.get(i));
                }
            }
            if (page == 1) {
                groupMenberListAdapter.setNewData(rowsBeans);
            } else {
                groupMenberListAdapter.addData(rowsBeans);
            }
            // Fewer rows than pageSize means the server had no more, e.g. 120 members against
            // 3000, so load-more is switched off.
            if (groupMenberListAdapter.getData().size() < pageSize) {
                //内容不满一页时
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Taken after setNewData or addData so it holds the complete unfiltered list the
            // search watcher reads from.
            allRowsBean = groupMenberListAdapter.getData();
            groupMenberListAdapter.notifyDataSetChanged();
        }
        // Runs whether or not the reply succeeded, so the refresh and load-more spinners always
        // stop.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void inactiveMembers(ResponseListData<GroupInactiveMembersBean> t) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Binds one member row: an age badge coloured and iconed by sex, alias, activity level,
     * optional distance, signature and a circular avatar.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_manager_settings);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMemberListBean.RowsBean item) {
            // The age badge is shown only when age is non-empty and hidden otherwise, so a
            // recycled row doesn't keep an earlier member's badge.
            TextView approvalBtn = helper.getView(R.id.tvAgeRange);
            //处理性别 1是男 其余按女显示
            if (!TextUtils.isEmpty(item.age)) {
                approvalBtn.setText(item.age);
                if ("1".equals(item.sex)) {

                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);

                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    approvalBtn.setCompoundDrawables(drawable, null, null, null);
                } else {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_ff66ad_ff0078);

                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    approvalBtn.setCompoundDrawables(drawable, null, null, null);
                }
                approvalBtn.setVisibility(View.VISIBLE);
            } else {
                approvalBtn.setVisibility(View.GONE);

            }

            // The level below comes from String.format, so currActiveLevel 5 reads "LV5" and a
            // null level reads "LVnull".
            helper.setText(R.id.tvName, item.getGroupAlias());
            //活跃等级
            helper.setText(R.id.tvLevel, String.format("LV%s", item.currActiveLevel));
            // Distance is hidden rather than left blank when missing, which also resets recycled
            // rows.
            if (!TextUtils.isEmpty(item.distance)) {
                helper.setVisible(R.id.tvDistance, true);
                helper.setText(R.id.tvDistance, item.distance);  //距离
            } else {
                helper.setVisible(R.id.tvDistance, false);
            }
            helper.setText(R.id.tv_sign, item.sign);
            String headImg;
            headImg = item.headImg;
            ImageView ivImg = helper.getView(R.id.ivImg);
            // Avatar and tvGz taps are registered as child clicks, delivered through the adapter's
            // item-child click listener rather than the row's item click.
            helper.addOnClickListener(R.id.ivImg);
            // Glide crops the avatar to a circle and shows the default head image until the load
            // completes.
            Glide.with(context)
                    .load(headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(ivImg);
            helper.addOnClickListener(R.id.tvGz);

        }
    }

}
