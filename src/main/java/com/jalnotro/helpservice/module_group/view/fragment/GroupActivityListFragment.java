/*
 * Shows one group's activities as a single list with ongoing ones first and all others after, each
 * group topped by a section label. initData reads groupId from the launching intent and asks the
 * presenter for the list, which returns through activityList. activityList sorts the items,
 * records the two section starts in posIng and posEnd, and reloads the adapter; the adapter's
 * convert reads those positions to place the labels. Pull-to-refresh and an event-bus message
 * repeat the same request, and both launch buttons open another screen with the same groupId.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.Color;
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
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.module_group.imp.GroupActivityView;
import com.jalnotro.helpservice.module_group.presenter.GroupActivityPresenter;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as the presenter's view. Only activityList does work here; the other callbacks are no-ops.
 */
public class GroupActivityListFragment extends BaseFragment<GroupActivityView, GroupActivityPresenter> implements GroupActivityView {


    @BindView(R.id.ivBack)
    ImageView ivBack;


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvRight)
    TextView tvRight;


    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;

    @BindView(R.id.tvToRelease)
    BtnTextView tvToRelease;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initUI and replaced with fresh data on every successful activityList response.
     */
    GroupActivityListAdapter groupActivityListAdapter;

    /**
     * page is reset to 1 before every request, so with a pageSize of 5000 a single request returns
     * the whole list.
     */
    private int page = 1, pageSize = 5000;
    private String groupId;

    // Adapter positions where the ongoing and the ended sections begin
    private int posIng = -1, posEnd = -1;

    /**
     * The arguments Bundle is empty; groupId comes from the activity intent in initData instead.
     */
    public static GroupActivityListFragment newInstance() {
        Bundle args = new Bundle();
        GroupActivityListFragment fragment = new GroupActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_activity_list;
    }

    /**
     * Wires the back, launch and item clicks, plus the list layout and refresh callbacks. Each
     * click handler reads groupId when it fires, so the value set in initData is the one used.
     */
    @Override
    public void initUI() {

        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // throttleFirst lets only the first tap in any one-second window through, so a double tap
        // starts the screen once.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(getFragmentIntent(393561).putExtra("groupId", groupId));
            }
        });
        RxView.clicks(tvToRelease).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the same screen as tvRight. tvToRelease sits inside the empty-state area,
                // which stands in for tvRight when tvRight is hidden.
                startActivity(getFragmentIntent(393561).putExtra("groupId", groupId));
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        // The list fills the RecyclerView's own bounds, so a data change does not resize the view.
        mRecyclerView.setHasFixedSize(true);
        groupActivityListAdapter = new GroupActivityListAdapter();
        mRecyclerView.setAdapter(groupActivityListAdapter);


        groupActivityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // getItem(i) indexes the reordered list from activityList, so the activityId
                // matches the row that was tapped.
                startActivity(getFragmentIntent(393560).putExtra("groupId", groupId).putExtra("activityId", groupActivityListAdapter.getItem(i).getActivityId()));


            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Because refresh already loads everything in one request, a load-more gesture
                // only stops the footer and shows that no more data exists.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Repeats the initial request; the response ends the refresh animation in
                // activityList.
                page = 1;
                getPresenter().activityList(App.getLoginBean().getUserId(), groupId, page + "", "" + pageSize);
            }
        });
    }

    @Override
    public void initData() {

        // These labels are set here rather than in the layout, and selected marks both launch
        // buttons as highlighted.
        tvTitle.setText("活动列表");
        tvRight.setText("发起");
        tvRight.setSelected(true);
        tvToRelease.setSelected(true);
        // groupId must be read before the request below, which sends it to the presenter.
        groupId = getIntent().getStringExtra("groupId");
        getPresenter().activityList(App.getLoginBean().getUserId(), groupId, page + "", "" + pageSize);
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
    public void baseResponseData(ResponseData responseData) {

    }

    @Override
    public void activityInitiate(ResponseData<ActivityPubilshBean> responseData) {

    }

    @Override
    public void activityShareActivity(ResponseData<ActivityShareBean> responseData) {

    }

    @Override
    public void activityDetails(ResponseData<ActivityDetailsBean> responseData) {

    }

    @Override
    public void activityInitiatMember(ResponseData<ActivityInitiatMemberBean> responseData) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {

    }

    /**
     * Sorts activities with activityStatus "1" ahead of all others, keeping the server's order
     * within each group. For statuses [2,1,2,1] the list becomes [1,1,2,2] with posIng=0 and
     * posEnd=2. With only non-"1" items, posIng=-1 and posEnd=0. An empty list leaves both at -1.
     */
    @Override
    public void activityList(ResponseData<ActivityListBean> responseData) {
        // On failure or null data the adapter keeps its previous rows. The empty-state toggle and
        // finishing the refresh below still run.
        if (responseData.isSuccess() && responseData.getData() != null) {
            ActivityListBean activityListBean = responseData.getData();
            List<ActivityListBean.DataListBean> listBeans = new ArrayList<>();
            List<ActivityListBean.DataListBean> listBeans1 = new ArrayList<>();
            List<ActivityListBean.DataListBean> dataListBeans = new ArrayList<>();
            for (int i = 0; i < activityListBean.dataList.size(); i++) {
                if (activityListBean.dataList.get(i).activityStatus.equals("1"))
                    listBeans.add(activityListBean.dataList.get(i));
                else
                    listBeans1.add(activityListBean.dataList.get(i));
            }
            dataListBeans.addAll(listBeans);
            dataListBeans.addAll(listBeans1);
            // Both markers are reset first, so a section missing from this response shows no label
            // left over from an earlier load.
            posIng = -1;
            posEnd = -1;
            if (listBeans.size() > 0) {
                posIng = 0;
                if (listBeans1.size() > 0)
                    posEnd = listBeans.size();
            } else {
                if (listBeans1.size() > 0)
                    posEnd = 0;

            }


            // setNewData replaces the adapter's list, and notifyDataSetChanged makes every row
            // rebind so convert re-reads the new posIng and posEnd.
            groupActivityListAdapter.setNewData(dataListBeans);
            groupActivityListAdapter.notifyDataSetChanged();
        }
        // The empty-state view and tvRight are swapped, so exactly one launch button shows at a
        // time.
        if (groupActivityListAdapter.getItemCount() > 0) {
            ll_no_result.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            ll_no_result.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }

        // Stops both the load-more and refresh indicators, whichever one started this request.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }


    /**
     * Runs on the main thread for any DataSynEvent and reloads the list only when the key is 3025.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3025) {
            page = 1;
            getPresenter().activityList(App.getLoginBean().getUserId(), groupId, page + "", "" + pageSize);
        }
    }


    @Override
    public GroupActivityPresenter createPresenter() {

        return new GroupActivityPresenter(getApp());
    }


    /**
     * Kept as an inner class so convert can read the fragment's posIng and posEnd.
     */
    public class GroupActivityListAdapter extends BaseQuickAdapter<ActivityListBean.DataListBean, BaseViewHolder> {

        public GroupActivityListAdapter() {
            super(R.layout.item_group_activity_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActivityListBean.DataListBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_time, "时间：" + TimeUtils.getMMDDHHmm(item.activityDt));
            helper.setText(R.id.tv_address, "地点：" + item.getAddress());
            helper.setText(R.id.tv_joinNum, item.getSignUpNum() + "人 已报名");
            // Rows are recycled, so the label is hidden first and shown again only where the
            // position matches.
            helper.setGone(R.id.ll_state, false);


            // A marker left at -1 matches no bound row, so a missing section gets no label.
            if (helper.getAdapterPosition()==posIng){
                helper.setText(R.id.tv_state,"报名进行中");
                helper.setGone(R.id.ll_state,true);
            }
            if (helper.getAdapterPosition()==posEnd){
                helper.setText(R.id.tv_state,"报名已结束");
                helper.setGone(R.id.ll_state,true);
            }


            // The join badge shows "joined" styling only for status "2"; any other value gets the
            // not-joined styling.
            if (item.status.equals("2")) {
                helper.setText(R.id.tvState, "已参加");
                helper.setTextColor(R.id.tvState, Color.parseColor("#FC5716"));
                helper.setBackgroundRes(R.id.tvState, R.drawable.bg_100radius_f9d9cc_quarter);
            } else {
                helper.setText(R.id.tvState, "未参加");
                helper.setTextColor(R.id.tvState, Color.parseColor("#999999"));
                helper.setBackgroundRes(R.id.tvState, R.drawable.bg_100radius_f3f3f5_quarter);
            }

            // Overrides the badge set above when the current user created the activity, whatever
            // its status. isEmpty stops a null or empty cteUserId from reaching equals.
            if (!TextUtils.isEmpty(item.cteUserId) && item.cteUserId.equals(App.getLoginBean().getUserId())) {
                helper.setText(R.id.tvState, "由我发起");
                helper.setTextColor(R.id.tvState, Color.parseColor("#4F5FFF"));
                helper.setBackgroundRes(R.id.tvState, R.drawable.bg_100radius_edefff_quarter);
            }

            final ImageView img_logo = helper.getView(R.id.img_logo);
            // The image is center-cropped and then rounded by GlideRoundTransform with a value of
            // 3.
            Glide.with(context).load(item.getActivityImg()).centerCrop().bitmapTransform(new GlideRoundTransform(App.getInstance(), 3)).into(img_logo);

        }
    }
}
