/*
 * Shows who voted for one option of a group vote. initData reads voteId and option from the
 * hosting Activity's intent and calls getData, which asks the presenter for that option's details.
 * The presenter answers through queryYetVoteOptDetails. That callback fills the option header and
 * the voter count, hands the voter list to the inner adapter and ends the pull-to-refresh. Pulling
 * down repeats the same query, while load-more closes at once, so the list is a single page. The
 * adapter built in initUI must exist before any response arrives, because the callback writes into
 * it.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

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
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupYetVoteOptDetailsBean;
import com.jalnotro.helpservice.module_group.imp.GroupVoteDetailsView;
import com.jalnotro.helpservice.module_group.presenter.GroupVoteDetailsPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.functions.Action1;

/**
 * Implements the shared GroupVoteDetailsView, so it also receives the details, vote and delete
 * callbacks, which it leaves empty.
 */
public class GroupVoteDetailsOptionFragment extends BaseFragment<GroupVoteDetailsView, GroupVoteDetailsPresenter> implements GroupVoteDetailsView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvOption)
    TextView tvOption;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initUI, and its rows are replaced wholesale by setNewData on each successful
     * response.
     */
    private ListInsideHeadAdapter listInsideHeadAdapter;
    /**
     * Both ids are set from intent extras in initData and sent unchanged with every query,
     * refreshes included.
     */
    private String voteId = "";
    private String option = "";
    /**
     * The arguments bundle stays empty; the ids are read from the Activity's intent, not from
     * here.
     */
    public static GroupVoteDetailsOptionFragment newInstance() {
        GroupVoteDetailsOptionFragment fragment = new GroupVoteDetailsOptionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GroupVoteDetailsPresenter createPresenter() {
        return new GroupVoteDetailsPresenter(getApp());
    }

    @Override
    public void initUI() {
        // The back arrow closes the hosting screen.
        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Draws a divider in the line_bg colour between voter rows.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(0, 0, 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        listInsideHeadAdapter = new ListInsideHeadAdapter();
        mRecyclerView.setAdapter(listInsideHeadAdapter);

        // Refresh reruns the query. Load-more ends immediately in the no-more-data state, because
        // the whole voter list comes in one response.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("查看选项");
        // getStringExtra gives null when an extra is missing, replacing the empty default.
        voteId = getIntent().getStringExtra("voteId");
        option = getIntent().getStringExtra("option");
        // The first load runs here without the refresh animation; later loads come from
        // pull-to-refresh.
        getData();
    }

    private void getData(){
        // Uses the logged-in user's id from App, so a login bean must be present before this
        // screen opens.
        getPresenter().queryYetVoteOptDetails(App.getLoginBean().getUserId(),voteId,option);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_vote_details_option;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Passing false marks the refresh as failed, which stops the header spinning; the list
        // keeps what it showed before.
        mSmartRefreshLayout.finishRefresh(false);
    }

    /**
     * Empty, because this fragment only issues the option-details query.
     */
    @Override
    public void queryVoteDetails(ResponseData<GroupVoteDetailsBean> data) {

    }

    @Override
    public void vote(ResponseData data) {

    }

    @Override
    public void queryYetVoteOptDetails(ResponseData<GroupYetVoteOptDetailsBean> data) {
        // On success with a non-null voteUsers, the header and list are replaced; with a null
        // voteUsers nothing on screen changes. On failure the server message appears as a toast.
        if (data.isSuccess()){
            GroupYetVoteOptDetailsBean data1 = data.getData();
            if (data1.voteUsers!=null){
                tvOption.setText("选项："+data1.optContent);
                // For example, a voteNum of 3 gives 共有3人选择此项.
                tvNum.setText("共有"+data1.voteNum+"人选择此项");
                listInsideHeadAdapter.setNewData(data.getData().voteUsers);
            }
        }else {
            ToastMaster.toast(data.getMsg());
        }
        // Runs after every response, success or failure, so the refresh header never stays open.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void deleteVote(ResponseData data) {

    }

    /**
     * Voter row adapter: circular avatar, group alias and vote time.
     */
    public class ListInsideHeadAdapter extends BaseQuickAdapter<GroupYetVoteOptDetailsBean.VoteUsersBean, BaseViewHolder> {
        public ListInsideHeadAdapter() {
            super(R.layout.item_group_vote_details_option);
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupYetVoteOptDetailsBean.VoteUsersBean bean) {
            ImageView view = holder.getView(R.id.ivVoteHead);
            // The avatar is centre-cropped and then cut to a circle; touxiang_img shows if loading
            // fails.
            Glide.with(getContext())
                    .load(bean.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .error(R.drawable.touxiang_img)
                    .into(view);
            holder.setText(R.id.tvName,bean.groupAlias);
            // voteDt is formatted by TimeUtils.getYYYYMMDDHHmm, down to the minute.
            holder.setText(R.id.tvTime, TimeUtils.getYYYYMMDDHHmm(bean.voteDt));
        }
    }
}
