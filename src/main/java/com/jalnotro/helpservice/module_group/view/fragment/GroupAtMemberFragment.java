/*
 * Shows a group's members so that one can be picked as a chat mention, with a made-up "everyone"
 * row at the top. initData reads the group id and asks GroupInfoPresenter for the member list. The
 * groupMemberList callback splits the rows into owner and managers versus plain members, leaves
 * out the logged-in user, and hands the combined list to the adapter. The adapter's convert reads
 * managerList, groupMemberList and index to place section headers, and that callback sets all
 * three before it calls setNewData. Tapping a row passes a UserInfo to RongMentionManager and
 * closes the screen.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.net.Uri;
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
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.module_chat.view.activity.ConversationActivity;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GroupAtMemberFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {
    @BindView(R.id.ivBack)
    ImageView             ivBack;
    @BindView(R.id.tvTitle)
    TextView              tvTitle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout    mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView          mRecyclerView;
    GroupMenberListAdapter groupMenberListAdapter;

    private int page     = 1;
    /**
     * Sent as the page size on every request. Each response replaces the adapter's data rather
     * than appending to it, and a result shorter than this marks the list as complete.
     */
    private int pageSize = 5000;
    /**
     * Adapter position of the first plain member, set to managerList.size() + 1 after each
     * successful response.
     */
    private int index    = 0;
    private String groupId;

    /**
     * Rebuilt on each successful response and null until the first one. No row exists to bind
     * before then, so convert never sees these lists unset.
     */
    List<GroupMemberListBean.RowsBean> groupMemberList;
    List<GroupMemberListBean.RowsBean> managerList;
    List<GroupMemberListBean.RowsBean> allList;

    public static GroupAtMemberFragment newInstance() {
        Bundle               bundle  = new Bundle();
        GroupAtMemberFragment fragment = new GroupAtMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_at_member;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1,
                StrUtils.dip2px(getContext(), 20), 0,
                getResources().getColor(R.color.line_bg)));

        mRecyclerView.setHasFixedSize(true);

        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // Adapter positions match allList indexes one to one, because section headers are drawn
        // inside item views and are not separate rows.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Row 0 is always the made-up everyone row that groupMemberList inserts.
            if (i == 0) {//提醒全体成员

                Uri      uri      = Uri.parse("");
                // Mentions a placeholder user with id "0" and the label 所有人, and also sets the
                // static flag ConversationActivity.atAll to true.
                UserInfo userInfo = new UserInfo("0", "所有人", uri);
                RongMentionManager.getInstance().mentionMember(userInfo);
                ConversationActivity.atAll = true;
            } else {

                GroupMemberListBean.RowsBean item = groupMenberListAdapter.getItem(i);

                Uri      uri      = Uri.parse(item.getHeadImg());
                // The mention uses the member's group alias as the display name and the head image
                // as the avatar.
                UserInfo userInfo = new UserInfo(item.getUserId(), item.getGroupAlias(), uri);
                RongMentionManager.getInstance().mentionMember(userInfo);
            }
            // Both branches close the screen after one pick, so each visit mentions at most one
            // entry.
            finish();
        });

        /**
         * 刷新列表
         */

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the next page, but the callback replaces the list with
                // whatever that page holds.
                page++;
                getPresenter().groupMemberList(groupId, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1 with the same group id.
                page = 1;
                getPresenter().groupMemberList(groupId, page + "", pageSize + "");
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("群成员");

        // groupId comes from the host intent's "groupId" extra and is reused by refresh and load
        // more.
        groupId = getIntent().getStringExtra("groupId");
        getPresenter().groupMemberList(groupId, page + "", pageSize + "");
    }

    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_menber_manage);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMemberListBean.RowsBean item) {
            // Header choices use the adapter position, so they depend on allList order: the
            // everyone row, then managers, then members.
            int position = helper.getAdapterPosition();

            helper.setText(R.id.tv_name, item.getGroupAlias());

            // Role "3" shows the 群主 badge and "2" the 管理员 badge. Any other value hides the badge.
            if (item.getGroupRole().equals("3")) {
                helper.setGone(R.id.tv_groupRole, true);
                helper.setBackgroundRes(R.id.tv_groupRole, R.drawable.bg_5radius_ff6000);
                helper.setText(R.id.tv_groupRole, "群主");
            } else if (item.getGroupRole().equals("2")) {
                helper.setGone(R.id.tv_groupRole, true);
                helper.setBackgroundRes(R.id.tv_groupRole, R.drawable.bg_5radius_4f5fff);
                helper.setText(R.id.tv_groupRole, "管理员");
            } else {
                helper.setGone(R.id.tv_groupRole, false);
            }

            // Headers are keyed on position: 0 is the "所有人" row, 1 is the first manager, and index
            // is the first plain member. When managerList is empty, index is 1 and the manager
            // header is skipped, so that row shows the member header.
            if (position == 0) {
                helper.setVisible(R.id.tv_top_title, true);
            } else {
                if (position == 1 && !managerList.isEmpty()) {
                    helper.setVisible(R.id.tv_top_title, true);
                    helper.setText(R.id.tv_top_title, "群组管理员  (" + managerList.size() + "人)");
                } else {
                    if (position == index) {
                        helper.setVisible(R.id.tv_top_title, true);
                        helper.setText(R.id.tv_top_title, "群成员  (" + groupMemberList.size() + "人)");
                    } else {
                        helper.setGone(R.id.tv_top_title, false);
                    }
                }
            }
            // Avatars are cropped to a circle, with a default image shown while the URL loads.
            ImageView view = helper.getView(R.id.img_heat);

            Glide.with(context).load(item.getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(view);
        }
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Both indicators finish in a failed state, and the list keeps its earlier contents.
        mSmartRefreshLayout.finishLoadMore(false).finishRefresh(false);
    }

    @Override
    public void queryGroupData(ResponseData<GroupDataBean> quitGroup) {

    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> resp) {

    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> listResponseData) {
        // On a failed response or null data the list does not change; the refresh and load-more
        // indicators are still finished.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        if (listResponseData.isSuccess() && listResponseData.getData() != null) {

            GroupMemberListBean responseData = listResponseData.getData();

            // New lists on each response, so no rows from an earlier response carry over.
            allList = new ArrayList<>();
            managerList = new ArrayList<>();
            groupMemberList = new ArrayList<>();

            for (int i = 0; i < responseData.rows.size(); i++) {

                // The logged-in user is left out, so a user cannot mention themselves.
                if (!responseData.rows.get(i).getUserId().equals(App.getLoginBean().getUserId())) {

                    if (responseData.rows.get(i).getGroupRole().equals("3")) {
                        // The owner goes to the front of managerList and managers are appended
                        // after it, so the owner row comes first whatever the server order.
                        managerList.add(0, responseData.rows.get(i));
                    } else if (responseData.rows.get(i).getGroupRole().equals("2")) {
                        managerList.add(responseData.rows.get(i));
                    } else {
                        groupMemberList.add(responseData.rows.get(i));
                    }
                }
            }

            // Example: an owner, two managers, ten members and the current user give managerList
            // 3, groupMemberList 10 and index 4. Rows 1 to 3 are managers, and the member header
            // sits on row 4. With no managers, index is 1.
            index = managerList.size() + 1;

            allList.addAll(managerList);
            allList.addAll(groupMemberList);
            GroupMemberListBean.RowsBean rowsBean = new GroupMemberListBean.RowsBean();

            // The count is taken before the row is inserted, so it counts only real members: 13 in
            // the example above.
            rowsBean.groupAlias = "所有人 (" + allList.size() + ")";
            allList.add(0, rowsBean);
            groupMenberListAdapter.setNewData(allList);
            // The size includes the made-up row. 4998 real members make 4999 rows, which is below
            // 5000 and turns off load more. 4999 real members make 5000 rows and leave it on.
            if (groupMenberListAdapter.getData().size() < pageSize) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            groupMenberListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> data) {

    }

    @Override
    public void cancelGroupCreateResult(ResponseData data) {

    }
}
