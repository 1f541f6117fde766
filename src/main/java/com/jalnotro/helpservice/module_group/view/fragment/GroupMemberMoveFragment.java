/*
 * Shows a group's members in one list ordered owner, managers, then ordinary members, and lets the
 * user tick rows and delete the ticked members after a confirmation dialog. initData reads groupId
 * and groupRole from the intent and asks the presenter for the list. The presenter answers through
 * groupMemberList, which sorts rows by role, records where the manager and member sections start,
 * and resets the selection. Row clicks flip each row's isCheck flag and keep userIdList in step,
 * and tvRight's selected state shows whether anything is ticked. After a confirmed deletion the
 * removed rows leave the adapter, the section starts shift, and a DataSynEvent with code 3021 is
 * posted on EventBus.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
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

public class GroupMemberMoveFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvSeek)
    TextView tvSeek;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Request page number, sent as a string; onRefresh resets it to 1 and onLoadMore increments it
     * before requesting.
     */
    private int page = 1;

    /**
     * Rows asked for per request; groupMemberList compares the received count with it to decide
     * whether load-more stays enabled.
     */
    private int pageSize = 5000;

    GroupMenberListAdapter groupMenberListAdapter;

    private String groupId;
    /**
     * Viewer's role from the "groupRole" intent extra, compared with "2" and "3" by the click
     * guard and by convert, so initData must set it before rows are shown.
     */
    private String groupRole;

    public static GroupMemberMoveFragment newInstance() {
        Bundle args = new Bundle();
        GroupMemberMoveFragment fragment = new GroupMemberMoveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_member_move;
    }

    @Override
    public void initUI() {
        // The left text button closes the screen.
        RxView.clicks(tvLeft).subscribe(aVoid -> finish());
        // throttleFirst drops further taps within one second, so a burst of taps opens at most one
        // confirmation dialog.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showExitDialog(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL
                , StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        groupMenberListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 is the owner row and can never be ticked; a viewer with role "2" also
            // cannot tick the first manager row. Example: owner plus two managers gives
            // indexManager 1, so that viewer's taps on position 1 do nothing while position 2
            // still toggles.
            if (position == 0 || (position == indexManager && indexManager != indexMember && groupRole.equals("2"))) {
                return;
            }
            // userIdList holds the row objects themselves, so removing the same object keeps it
            // matching exactly the rows whose isCheck is true.
            if (groupMenberListAdapter.getItem(position).isCheck) {
                groupMenberListAdapter.getItem(position).isCheck =false;
                userIdList.remove(groupMenberListAdapter.getItem(position));
            }else {
                groupMenberListAdapter.getItem(position).isCheck =true;
                userIdList.add(groupMenberListAdapter.getItem(position));
            }
            // A full rebind redraws the check icons, which convert derives from isCheck.
            groupMenberListAdapter.notifyDataSetChanged();

            // tvRight is selected only while something is ticked; showExitDialog separately
            // returns early on an empty selection.
            if (userIdList.size() > 0){
                tvRight.setSelected(true);
            }else {
                tvRight.setSelected(false);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The next page is requested, but the response handler replaces the adapter
                // contents with setNewData rather than appending.
                page++;

                getPresenter().groupMemberList(groupId, "" + page, "" + pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getPresenter().groupMemberList(groupId, "" + page, "" + pageSize);
            }
        });

    }

    @Override
    public void initData() {
        ivBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("群成员列表");
        tvRight.setText("删除");
        tvRight.setVisibility(View.VISIBLE);
        tvSeek.setText("搜索好友");

        // Both extras are read once here and reused by every later request and by the role checks.
        groupId = getIntent().getStringExtra("groupId");
        groupRole = getIntent().getStringExtra("groupRole");

        getPresenter().groupMemberList(groupId, "" + page, "" + pageSize);
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }

    /**
     * Rebuilt from scratch on each successful response; allList is the owner, manager and member
     * lists joined in that order and handed to the adapter.
     */
    List<GroupMemberListBean.RowsBean> allList;
    List<GroupMemberListBean.RowsBean> managerList;
    List<GroupMemberListBean.RowsBean> groupMemberList;
    List<GroupMemberListBean.RowsBean> groupOwnerList;

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> responseData) {
        // On failure or null data the shown list is left as it was, yet the refresh and load-more
        // indicators are still finished below.
        if (responseData.isSuccess()) {
            if (responseData.getData() != null) {
                GroupMemberListBean listBean = responseData.getData();

                allList = new ArrayList<>();
                managerList = new ArrayList<>();
                groupMemberList = new ArrayList<>();
                groupOwnerList = new ArrayList<>();

                // Owner ("3") first, then managers ("2"), then ordinary members
                for (int i=0;i<listBean.rows.size();i++){
                    if (listBean.rows.get(i).getGroupRole().equals("3")){
                        // Owners are inserted at index 0, so if several rows carry "3" the last
                        // one received comes first; any role other than "3" or "2" counts as an
                        // ordinary member.
                        groupOwnerList.add(0, listBean.rows.get(i));
                    }else if (listBean.rows.get(i).getGroupRole().equals("2")){
                        managerList.add(listBean.rows.get(i));
                    }else {
                        groupMemberList.add(listBean.rows.get(i));
                    }
                }
                // These are the positions of the first manager row and the first ordinary member
                // row. For example, 1 owner and 2 managers give indexManager 1 and indexMember 3.
                // With no managers the two values are equal, and convert then shows the member header.
                indexManager = groupOwnerList.size();
                indexMember = managerList.size() + groupOwnerList.size();

                allList.addAll(groupOwnerList);
                allList.addAll(managerList);
                allList.addAll(groupMemberList);
                // setNewData discards the old rows and their ticks, so userIdList is cleared and
                // tvRight unselected to stay consistent with them.
                groupMenberListAdapter.setNewData(allList);
                userIdList.clear();
                tvRight.setSelected(false);

                // Fewer rows than pageSize means no further page, e.g. 120 rows against 5000 turns
                // off load-more.
                if (groupMenberListAdapter.getData().size() < pageSize) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                groupMenberListAdapter.notifyDataSetChanged();
            }
        }
        // Runs for every response so neither spinner is left running.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * The remaining view callbacks have no work on this screen; only the member list result and
     * the delete callback change it.
     */
    @Override
    public void queryFriends(ResponseData<AddressbookBean> responseData) {

    }

    @Override
    public void cancelGroupCreateResult(ResponseData responseData) {

    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> responseData) {

    }

    @Override
    public void queryGroupData(ResponseData<GroupDataBean> responseData) {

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


    /**
     * Ticked rows in the order they were ticked; the dialog names the first one and the ids are
     * joined from it only when deletion is confirmed.
     */
    List<GroupMemberListBean.RowsBean> userIdList = new ArrayList<>();

    /**
     * Comma-joined user ids built when deletion is confirmed and passed to the presenter.
     */
    private String userIds = "";

    /**
     * Binds item_group_remove rows; section headers are decided by comparing each row's position
     * with the fragment's indexManager and indexMember.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {
        public GroupMenberListAdapter() {
            super(R.layout.item_group_remove);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMemberListBean.RowsBean item) {

            if (item.isCheck) {
                helper.setImageResource(R.id.img_cheak, R.drawable.group_classify_yes);
            }else {
                helper.setImageResource(R.id.img_cheak, R.drawable.group_classify_no);
            }

            // The check icon is shown by default, then hidden for the owner row and, for role "2"
            // viewers, the first manager row, matching the click guard.
            int position = helper.getAdapterPosition();
            helper.setVisible(R.id.img_cheak, true);
            // Only the first row of each section gets a header. With indexManager 1 and
            // indexMember 3, position 0 shows "群主", 1 shows "管理员", 3 shows "群成员" and the others
            // hide it; with no managers the two indexes are equal and only the member header
            // appears.
            if (position == 0) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "群主");
                helper.setVisible(R.id.img_cheak,false);
            } else if (position == indexManager && indexManager != indexMember){
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "管理员");
                helper.setVisible(R.id.view, true);
                // A role "3" viewer keeps the checkbox on the first manager row; only role "2"
                // hides it.
                if (!groupRole.equals("3")) {
                    if (groupRole.equals("2")){
                        helper.setVisible(R.id.img_cheak,false);
                    }
                }
            }else if (position == indexMember){
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "群成员");
                helper.setVisible(R.id.view, true);
            } else{
                // setGone with false sets the title to GONE, so rows without a header take no
                // space for it.
                helper.setGone(R.id.tv_top_title, false);
            }

            TextView tvAgeRange = helper.getView(R.id.tvAgeRange);
            // The age badge appears only when an age is present; sex "1" gets the blue style and
            // man icon, any other value the pink style and women icon.
            if (!TextUtils.isEmpty(item.getAge())) {
                tvAgeRange.setText(item.getAge());
                if ("1".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable drawable = mContext.getResources().getDrawable(
                            R.drawable.man);
                    // setCompoundDrawables draws nothing without bounds, so the icon is sized here
                    // to its intrinsic width and minimum height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                            .getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                } else {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable drawable = mContext.getResources().getDrawable(
                            R.drawable.women);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                            .getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                }
                tvAgeRange.setVisibility(View.VISIBLE);
            } else {
                tvAgeRange.setVisibility(View.GONE);
            }
            helper.setText(R.id.tvName, item.getGroupAlias());
            // e.g. level 12 is shown as "LV12".
            helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));
            // setVisible with false makes the view INVISIBLE, so the distance keeps its space when
            // empty.
            if (!TextUtils.isEmpty(item.getDistance())) {
                helper.setVisible(R.id.tvDistance, true);
                helper.setText(R.id.tvDistance, item.getDistance());
            } else {
                helper.setVisible(R.id.tvDistance, false);
            }

            helper.setText(R.id.tv_sign, item.getSign());

            ImageView ivImg = helper.getView(R.id.ivImg);
            helper.addOnClickListener(R.id.ivImg);
            // Avatar is center-cropped into a circle, with a placeholder shown until it loads or
            // if it fails.
            Glide.with(context)
                    .load(item.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(ivImg);


        }
    }



    /**
     * Start positions of the manager and member sections, set by groupMemberList, shifted after
     * deletions, and read by the click guard and convert.
     */
    private int indexMember = 0;
    private int indexManager = 0;


    public void showExitDialog(Context context) {
        // Nothing selected: there is no member to delete
        if (userIdList.isEmpty()) {
            return;
        }
        View outerView = LayoutInflater.from(context).inflate(R.layout.dialog_group_base, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
        // Only the dialog's own buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_title = (TextView) outerView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) outerView.findViewById(R.id.tv_content);
        Button btn_left = (Button) outerView.findViewById(R.id.btn_left);
        Button btn_right = (Button) outerView.findViewById(R.id.btn_right);

        tv_title.setText("删除成员");
        btn_right.setText("不想这样");
        btn_left.setText("我要删除");
        // One selection names that member; more name the first and give the count, e.g. three
        // ticked rows show the first alias and 3.
        if (userIdList.size() == 1) {
            tv_content.setText("你确定删除群成员 " + userIdList.get(0).getGroupAlias() + " 吗？");
        } else {
            tv_content.setText("你确定删除包括 " + userIdList.get(0).getGroupAlias() + " 在内的" + userIdList.size() + "名成员吗？");
        }

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Each id is prefixed with a comma and the leading one removed, e.g. ids 7 and 9
                // give ",7,9" then "7,9".
                userIds = "";
                for (int i = 0; i < userIdList.size(); i++) {
                    userIds = userIds + "," + userIdList.get(i).getUserId();
                }
                userIds = userIds.replaceFirst(",", "");
                // The loading overlay is closed at the end of onNext in both the success and
                // failure branches.
                GroupMemberMoveFragment.this.showDelayLoading("正在提交...", true);
                getPresenter().delInactiveMember(App.getLoginBean().getUserId(), userIds, groupId, new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.isSuccess()) {
                            // Each row whose userId matches a selected member is removed; section
                            // starts after it move up by one and i steps back because later rows
                            // slide down. Example: indexManager 1, indexMember 3, removing the
                            // manager at position 1 leaves indexManager 1 and makes indexMember 2,
                            // so the next manager now heads its section.
                            for (int i = 0; i < groupMenberListAdapter.getItemCount(); i++) {
                                for (int j = 0; j < userIdList.size(); j++) {
                                    if (groupMenberListAdapter.getItem(i).getUserId().equals(userIdList.get(j).getUserId())){
                                        if (i < indexManager) indexManager--;
                                        if (i < indexMember) indexMember--;
                                        groupMenberListAdapter.remove(i);
                                        i--;
                                        break;
                                    }
                                }
                            }


                            userIdList.clear();
                            tvRight.setSelected(false);

                            groupMenberListAdapter.notifyDataSetChanged();
                            // Code 3021 with an empty payload tells EventBus subscribers that the
                            // membership changed.
                            EventBus.getDefault().post(new DataSynEvent<String>(3021, ""));
                        } else {
                            // On failure the server message is shown and the list and selection
                            // stay as they were.
                            ToastMaster.toast(responseData.getMsg());
                        }
                        GroupMemberMoveFragment.this.closeDelayLoading();
                    }

                });
            }
        });
        dialog.show();
    }

}
