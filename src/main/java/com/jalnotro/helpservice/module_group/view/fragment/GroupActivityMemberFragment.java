/*
 * Shows the paged list of members signed up for one activity, using the activity and initiator ids
 * read from the hosting intent. initData sends the first request, and pull-to-refresh and
 * load-more resend it through the presenter using the shared page counter. The presenter's reply
 * arrives in activityInitiatMember, which either replaces or appends the adapter rows depending on
 * that counter, then closes the refresh and load-more indicators. Each row shows the member's
 * alias and avatar, and shows the phone only when the logged-in user is the activity's initiator.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.module_group.imp.GroupActivityView;
import com.jalnotro.helpservice.module_group.presenter.GroupActivityPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Of the view callbacks, only activityInitiatMember does any work, because the member request is
 * the only one this screen sends.
 */
public class GroupActivityMemberFragment extends BaseFragment<GroupActivityView, GroupActivityPresenter>
        implements GroupActivityView {
    /**
     * Page of the latest member request, starting at 1; onRefresh resets it, onLoadMore increments
     * it before sending, and activityInitiatMember reads it to decide whether to replace or append
     * rows.
     */
    private int page = 1;
    /**
     * Number of rows asked for per page; it is also the size below which a returned page counts as
     * the last one.
     */
    private int pageSize = 20;
    /**
     * Stays empty until initData copies it from the intent, and becomes null if the host did not
     * supply the extra.
     */
    private String activityId = "";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter compares this with the logged-in user's id to decide whether phone numbers are
     * shown.
     */
    private String initiatorId = "";
    /**
     * The argument bundle stays empty; the ids this screen needs come from the host's intent in
     * initData instead.
     */
    public static GroupActivityMemberFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupActivityMemberFragment fragment = new GroupActivityMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_activity_member;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid ->
                GroupActivityMemberFragment.this.finish()
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Puts a line_bg coloured divider between rows, with the 20dp value converted to pixels
        // for the device density.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1,
                StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // Tapping a row opens another screen and passes that row's userId as the "UserId" extra.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, i) -> {
            //详情
            startActivity(getFragmentIntent(1795)
                    .putExtra("UserId",
                            groupMenberListAdapter.getItem(i).userId));
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the reply sees a page above 1 and appends; for
                // example, after the first page, loading more asks for page 2.
                page++;
                getPresenter().activityInitiatMember(App.getLoginBean().getUserId(), activityId, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the whole list instead of appending to
                // it.
                page = 1;
                getPresenter().activityInitiatMember(App.getLoginBean().getUserId(), activityId, page + "", pageSize + "");
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("报名成员");
        activityId = getIntent().getStringExtra("activityId");
        initiatorId = getIntent().getStringExtra("initiatorId");
        // First load; page is still 1 here, so the reply replaces any rows in the adapter.
        getPresenter().activityInitiatMember(App.getLoginBean().getUserId(), activityId, page + "", pageSize + "");
    }

    @Override
    public GroupActivityPresenter createPresenter() {
        return new GroupActivityPresenter(getApp());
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
    public void baseResponseData(ResponseData baseResponseData) {

    }

    GroupMenberListAdapter groupMenberListAdapter;

    @Override
    public void activityInitiatMember(ResponseData<ActivityInitiatMemberBean> data) {
        // When the request fails or has no body, the list is left as it is, but the indicators are
        // still closed below.
        if (data.isSuccess()) {
            if (null != data.getData()) {
                ActivityInitiatMemberBean listBean = data.getData();
                // Page 1 means a first load or a refresh, so its rows replace the list; later
                // pages are added to the end.
                if (page == 1) {
                    groupMenberListAdapter.setNewData(listBean.data);
                } else {
                    groupMenberListAdapter.addData(listBean.data);
                }
                // a page shorter than pageSize is the last one
                if (listBean.data == null || listBean.data.size() < pageSize) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                groupMenberListAdapter.notifyDataSetChanged();
            }
        }
        // Both indicators are finished because the same handler serves both gestures, so whichever
        // one is active gets stopped.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void activityList(ResponseData<ActivityListBean> data) {

    }

    @Override
    public void activityDetails(ResponseData<ActivityDetailsBean> data) {

    }

    @Override
    public void activityInitiate(ResponseData<ActivityPubilshBean> data) {

    }

    @Override
    public void activityShareActivity(ResponseData<ActivityShareBean> data) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    /**
     * An inner class, so convert can read the fragment's initiatorId.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<ActivityInitiatMemberBean.DataBean, BaseViewHolder> {
        public GroupMenberListAdapter() {
            super(R.layout.item_group_activity_member);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActivityInitiatMemberBean.DataBean item) {
            helper.setText(R.id.tv_name, item.getGroupAlias());
            // Cleared first because row views are recycled; without this, a reused row could still
            // show a previous member's phone.
            helper.setText(R.id.tv_phone, "");
            if (!TextUtils.isEmpty(item.getPhone())) {
                // An empty initiatorId, or one that differs from the logged-in user's id, leaves
                // the phone hidden even when the member has one.
                if (!TextUtils.isEmpty(initiatorId)) {
                    if (initiatorId.equals(App.getLoginBean().getUserId())) {
                        helper.setText(R.id.tv_phone, "手机号码：" + item.getPhone());
                    }
                }
            }
            ImageView imageView = helper.getView(R.id.img_heat);
            // The avatar is centre-cropped and then clipped to a circle, with a placeholder
            // drawable shown while it loads.
            Glide.with(context).load(item.getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(imageView);
        }
    }
}
