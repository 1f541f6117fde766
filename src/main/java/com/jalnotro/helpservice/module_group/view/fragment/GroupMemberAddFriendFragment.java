/*
 * Shows the logged-in user's friends who are not yet members of a group, so that some can be
 * picked and invited. initData reads the group id and requests the member list. groupMemberList
 * stores and broadcasts those members, then requests the friend list. queryFriends removes friends
 * who are already members, puts special friends first and fills the adapter. Tapping a row toggles
 * its id in userIdList, which sets the check icons and is broadcast; applyJoinGroup sends that
 * selection as one comma-joined invite. An event keyed 3053 can replace the selection from
 * outside.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加好友
 */
public class GroupMemberAddFriendFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {


    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Empty-state view. initUI shows it, and queryFriends hides it once at least one row is
     * displayed.
     */
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;

    /**
     * Set back to 1 by pull-to-refresh and increased by load-more. queryFriends reads it to choose
     * between replacing and appending adapter rows.
     */
    private int page = 1;
    /**
     * Sent as the member-list page size and compared with the adapter's row count to end
     * load-more. With load-more disabled in initUI, members are fetched in one large page.
     */
    private int pageSize = 5000;
    GroupMenberListAdapter groupMenberListAdapter;
    private String groupId;
    private String lat = "";
    private String lon = "";
    /**
     * Ids of the selected friends, in tap order. convert reads this list to pick each row's icon,
     * and event 3053 can swap it for another list object.
     */
    List<String> userIdList = new ArrayList<>();
    private String userIds = "";
    private String groupRole;
    /**
     * Current group members from the last successful groupMemberList. While it is null or empty,
     * queryFriends filters no friend out.
     */
    List<GroupMemberListBean.RowsBean> rowsBean;

    /**
     * The arguments bundle stays empty; the group id is read from the host intent's "groupId"
     * extra in initData.
     */
    public static GroupMemberAddFriendFragment newInstance() {
        Bundle args = new Bundle();
        GroupMemberAddFriendFragment fragment = new GroupMemberAddFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview_common;
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // Only checkable rows react. If the row's id is already selected, the row is unchecked and
        // the id removed; otherwise it is checked and appended. The whole list then redraws, and
        // the same list object is posted under key 3052.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (groupMenberListAdapter.getItem(i).cheakable) {
                if (userIdList.contains(groupMenberListAdapter.getItem(i).userId)) {
                    groupMenberListAdapter.getItem(i).isCheak = false;
                    userIdList.remove(groupMenberListAdapter.getItem(i).userId);
                } else {
                    groupMenberListAdapter.getItem(i).isCheak = true;
                    userIdList.add(groupMenberListAdapter.getItem(i).userId);
                }
                groupMenberListAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new DataSynEvent<>(3052, userIdList));
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A refresh or load-more reloads members first; the friend list follows through
                // groupMemberList → queryFriends.
                page++;
                getPresenter().groupMemberList(groupId, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().groupMemberList(groupId, page + "", pageSize + "");
            }
        });
        // Only pull-to-refresh can re-request data. The empty state shows until the first friend
        // response fills the list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra("groupId");
        // lat and lon come from the main location area.
        lat = LocationInfoManager.getInstance().getMainLocationArea().getLat();
        lon = LocationInfoManager.getInstance().getMainLocationArea().getLon();
        // The page and size literals here match the initial field values, so the first load equals
        // a refresh.
        getPresenter().groupMemberList(groupId, "1", "5000");
    }


    /**
     * Ids of every friend shown after filtering; rebuilt on each queryFriends.
     */
    List<String> allUserIdList = new ArrayList<>();

    @Override
    public void queryFriends(ResponseData<AddressbookBean> responseData) {
        if (responseData.isSuccess()) {
            AddressbookBean addressbookBean = responseData.getData();
            List<AddressbookBean.RowsBean> list = new ArrayList<>();
            if (addressbookBean.rows != null) {
                list.addAll(addressbookBean.rows);
            }
            // Every friend is compared with every member by userId. A match is marked not
            // checkable and removed from the displayed copy, while addressbookBean.rows keeps it
            // so the loop indices stay valid.
            if (addressbookBean.rows != null && rowsBean != null && rowsBean.size() > 0) {
                for (int i = 0; i < addressbookBean.rows.size(); i++) {
                    for (int j = 0; j < rowsBean.size(); j++) {
                        if (addressbookBean.rows.get(i).userId.equals(rowsBean.get(j).userId)) {
                            addressbookBean.rows.get(i).cheakable = false;
                            list.remove(addressbookBean.rows.get(i));
                        }
                    }
                }
            }

                // The lists are rebuilt from scratch on every response, so earlier pages never
                // leak into the section split.
                allList = new ArrayList<>();
                notAtGroupSpecialFriendList = new ArrayList<>();
                notAtGroupGeneralFriendList = new ArrayList<>();
                indexNotAtGroupGeneralFriend = 0;
                allUserIdList.clear();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isSpecialFriend.equals("2")) {
                        notAtGroupSpecialFriendList.add(0, list.get(j));
                    } else {
                        notAtGroupGeneralFriendList.add(list.get(j));
                    }
                    allUserIdList.add(list.get(j).userId);
                }
                // The number of special friends equals the adapter position where general friends
                // begin, which convert uses to place headers.
                indexNotAtGroupGeneralFriend = notAtGroupSpecialFriendList.size();
                allList.addAll(notAtGroupSpecialFriendList);
                allList.addAll(notAtGroupGeneralFriendList);
            if (page == 1) {
                groupMenberListAdapter.setNewData(allList);
            } else {
                groupMenberListAdapter.addData(allList);
            }
            // Once the adapter holds fewer rows than pageSize, load-more is marked as finished
            // with no more data.
            if (groupMenberListAdapter.getData().size() < pageSize) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            groupMenberListAdapter.notifyDataSetChanged();
            if (groupMenberListAdapter.getData() != null && groupMenberListAdapter.getData().size() > 0) {
                llEmpty.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
        }

        // Runs whether or not the response succeeded, so both the refresh and load-more spinners
        // always stop.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();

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
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> responseData) {

    }

    @Override
    public void queryGroupData(ResponseData<GroupDataBean> responseData) {

    }

    @Override
    public void cancelGroupCreateResult(ResponseData responseData) {

    }


    /**
     * A failed or empty response leaves rowsBean unchanged. The 3054 event and the friend request
     * are still sent, so the friend list is filtered against the last known members, or none at
     * all.
     */
    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> responseData) {
        if (responseData.isSuccess()) {
            if (responseData.getData() != null) {
                rowsBean = responseData.getData().rows;
            }
        }
        EventBus.getDefault().post(new DataSynEvent<>(3054, rowsBean));
        getPresenter().queryFriends(App.getLoginBean().getUserId(), "");
    }


    /**
     * Called from outside this class. Example: a selection of ["u1","u2"] builds ",u1,u2", and
     * removing the first comma gives "u1,u2". With no selection, a prompt is shown and nothing is
     * sent.
     */
    public void applyJoinGroup() {
        if (userIdList.size() == 0) {
            ToastMaster.toast("请选择新成员");
            return;
        }
        userIds = "";
        for (int i = 0; i < userIdList.size(); i++) {
            userIds += "," + userIdList.get(i);
        }
        userIds = userIds.replaceFirst(",", "");

        showDelayLoading("正在提交...", true);
        // On success the host closes and key 3021 is posted with an empty string; otherwise the
        // server message is shown. The loading dialog closes in both cases.
        getPresenter().joinGroupByInvite(userIds, groupId, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData baseResponData) {
                if (baseResponData.isSuccess()) {
                    ToastMaster.toast("发送邀请成功");
                    finish();
                    EventBus.getDefault().post(new DataSynEvent<>(3021, ""));
                } else {
                    ToastMaster.toast(baseResponData.getMsg());
                }
                closeDelayLoading();
            }
        });
    }

    List<AddressbookBean.RowsBean> allList;
    List<AddressbookBean.RowsBean> notAtGroupSpecialFriendList;   //非群成员特别好友
    List<AddressbookBean.RowsBean> notAtGroupGeneralFriendList;//非群成员普通好友
    /**
     * Adapter position of the first general friend. It is 0 when there are no special friends.
     */
    private int indexNotAtGroupGeneralFriend = 0;

    /**
     * Renders one friend row: name, a check icon, a circle-cropped avatar and an optional section
     * header.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<AddressbookBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_add);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressbookBean.RowsBean item) {
            helper.setText(R.id.tv_name, item.nickName);
            // A row that is not checkable gets the third icon, whatever the selection state.
            if (userIdList != null && userIdList.contains(item.userId)) {
                helper.setImageResource(R.id.img_cheak, R.drawable.group_classify_yes);
            } else {
                helper.setImageResource(R.id.img_cheak, R.drawable.group_classify_no);
            }
            if (!item.cheakable) {
                helper.setImageResource(R.id.img_cheak, R.drawable.group_classify_uncheak);
            }
            ImageView ivDynamicCover = helper.getView(R.id.img_heat);
            Glide.with(context)
                    .load(item.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(ivDynamicCover);
            // The divider is hidden again on every bind, because recycled rows may still carry it
            // from an earlier position.
            helper.setGone(R.id.view, false);
            int dataPos = helper.getAdapterPosition();
            //判断是否是特别好友起始处，
            if (dataPos == 0 && (indexNotAtGroupGeneralFriend != 0)) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "特别好友");
            } else if (dataPos == indexNotAtGroupGeneralFriend) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "好友");
                if (indexNotAtGroupGeneralFriend != 0)
                    helper.setVisible(R.id.view, true);
            } else {
                helper.setGone(R.id.tv_top_title, false);
            }
        }
    }

    /**
     * Delivered on the main thread. Key 3053 replaces userIdList with the event's list, cast
     * without checks, and redraws; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3053:
                userIdList = (List<String>) event.data;
                groupMenberListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public void syncData(List<String> asList, List<String> selectedIdsList) {
    }


}
