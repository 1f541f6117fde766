/*
 * Lists the votes of one group and lets the user open a vote or start a new one. initData reads
 * groupId from the intent and calls getData, which asks the presenter for the list. The answer
 * comes back in queryForVoteList, which replaces the outer adapter's rows and switches between the
 * list and an empty-state panel. Each outer row holds its own RecyclerView, filled by a fresh
 * ListInsideAdapter that draws one progress bar per option. A pull-to-refresh or a
 * GroupDataSynEvent carrying the vote-list key repeats the query. groupId is passed on to every
 * screen opened from here.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalnotro.helpservice.module_group.bean.GroupVoteListBean;
import com.jalnotro.helpservice.module_group.imp.GroupVoteListView;
import com.jalnotro.helpservice.module_group.presenter.GroupVoteListPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DisplayUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class GroupVoteListFragment extends BaseFragment<GroupVoteListView, GroupVoteListPresenter> implements GroupVoteListView {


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
    @BindView(R.id.llNoVote)
    LinearLayout llNoVote;
    @BindView(R.id.tvToRelease)
    BtnTextView tvToRelease;
    /**
     * Rows are replaced wholesale by setNewData on each successful response.
     */
    private ListAdapter listAdapter;
    /**
     * Read once in initData, sent with every list query and forwarded to the release and
     * vote-detail screens.
     */
    private String groupId;
    /**
     * The arguments bundle stays empty; groupId comes from the Activity's intent instead.
     */
    public static GroupVoteListFragment newInstance() {
        GroupVoteListFragment fragment = new GroupVoteListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GroupVoteListPresenter createPresenter() {
        return new GroupVoteListPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_vote_list;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // Starts ContentActivity with fragment key 393600 and the current groupId.
        RxView.clicks(tvRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 393600);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
            }
        });
        // Same target as the header action; this button sits in the empty-state panel.
        RxView.clicks(tvToRelease).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 393600);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider gets 15dp converted to pixels as its first argument, drawn in the window
        // background colour.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0, getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);

        // Refresh reruns the query. Load-more ends immediately with no more data, because all rows
        // arrive in one response.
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
        tvToRelease.setSelected(true);
        tvTitle.setText("投票");
        tvRight.setText("发布投票");
        // Must be set before getData, which sends groupId.
        groupId = getIntent().getStringExtra("groupId");
        getData();
    }

    /**
     * Delivered on the main thread; any event key other than GROUP_REFLISH_VOTE_LIST is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == GroupDataSynEvent.GROUP_REFLISH_VOTE_LIST){
            getData();
        }
    }

    private void getData(){
        // Sends the logged-in user's id from App together with groupId.
        getPresenter().queryForVoteList(App.getLoginBean().getUserId(),groupId);
    }


    @Override
    public void queryForVoteList(ResponseData<GroupVoteListBean> data) {
        // On failure or missing data, the rows already shown stay in place and only a toast
        // appears.
        if (data.isSuccess() && data.getData()!=null){
            listAdapter.setNewData(data.getData().rows);
        }else {
            ToastMaster.toast(data.getMsg());
        }
        // The panel is chosen from the adapter's current count, not from the response. For
        // example, a failed refresh after a successful load keeps the list visible and llNoVote
        // hidden. With no rows, tvRight is hidden, since tvToRelease offers the same action.
        if (listAdapter.getItemCount() > 0){
            llNoVote.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        }else {
            llNoVote.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }
        // Closes both the refresh and any load-more state.
        mSmartRefreshLayout.finishRefresh().finishLoadMore();
    }

    /**
     * Outer row: author, time, title, total votes, a status badge and an inner option list.
     */
    public class ListAdapter extends BaseQuickAdapter<GroupVoteListBean.RowsBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_group_vote);
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupVoteListBean.RowsBean item) {
            RecyclerView view = holder.getView(R.id.recyclerView);
            holder.setText(R.id.tvName, item.groupAlias);
            holder.setText(R.id.tvTime, item.releaseTime);
            holder.setText(R.id.tvTitle, item.themeTitle);
            holder.setText(R.id.tvAllVote, "共"+item.totalVotes+"票");
            // A releaseStatus of "1" is shown as running: blue badge and option bars visible. The
            // button text then depends on voteStatus: "1" invites voting, any other value reads as
            // already voted. Any other releaseStatus is shown as ended, with a grey badge and the
            // inner list hidden.
            if (item.releaseStatus.equals("1")){
                holder.setText(R.id.tvState,"进行中");
                holder.setTextColor(R.id.tvState, Color.parseColor("#4F5FFF"));
                holder.setBackgroundRes(R.id.tvState,R.drawable.bg_100radius_edefff_quarter);
                if (item.voteStatus.equals("1")){
                    holder.setText(R.id.tvStarVote,"参与投票");
                }else {
                    holder.setText(R.id.tvStarVote,"已投票，查看结果");
                }
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.GONE);
                holder.setText(R.id.tvState,"已结束");
                holder.setTextColor(R.id.tvState, Color.parseColor("#999999"));
                holder.setBackgroundRes(R.id.tvState,R.drawable.bg_100radius_f3f3f5_quarter);
                holder.setText(R.id.tvStarVote,"投票已结束，查看结果");
            }
            // Opens ContentActivity with fragment key 393592, carrying this row's voteId and
            // groupId. A new listener is set on every bind, so a recycled holder never keeps an
            // old row's vote.
            holder.setOnClickListener(R.id.tvStarVote, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 393592);
                    intent.putExtra("voteId", item.voteId);
                    intent.putExtra("groupId", groupId);
                    context.startActivity(intent);
                }
            });
            ImageView view1 = holder.getView(R.id.ivHead);
            // Circular avatar; touxiang is shown while the image loads.
            Glide.with(context)
                    .load(item.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(view1);
            // The inner list gets a new layout manager and adapter on every bind, because holders
            // are reused across rows.
            view.setLayoutManager(new LinearLayoutManager(context));
            // The tag marks inner views that already carry the 1dp white divider. Rebinding a
            // recycled holder therefore adds no second decoration, and the gaps do not grow.
            if (view.getTag(R.id.recyclerView) == null) {
                view.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 1), 0, 0, getResources().getColor(R.color.white)));
                view.setTag(R.id.recyclerView, Boolean.TRUE);
            }
            view.setHasFixedSize(true);
            ListInsideAdapter listInsideAdapter = new ListInsideAdapter();
            view.setAdapter(listInsideAdapter);
            listInsideAdapter.setNewData(item.themeContent);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stops both indicators; the rows and the empty-state panel stay as they were.
        mSmartRefreshLayout.finishRefresh().finishLoadMore();
    }

    /**
     * One option row: a bar sized as a share of the screen width, plus the option text, its vote
     * count and its percentage.
     */
    public class ListInsideAdapter extends BaseQuickAdapter<GroupVoteListBean.RowsBean.ThemeContentBean, BaseViewHolder> {
        public ListInsideAdapter() {
            super(R.layout.item_group_vote_inside);
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupVoteListBean.RowsBean.ThemeContentBean bean) {
            TextView view = holder.getView(R.id.tvProgress);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // voteRate is read as a fraction string. For example, "0.25" on a 1080 px wide screen
            // gives (int)(1080 × 0.25) = 270 px.
            layoutParams.width = (int) ((float) DisplayUtil.getScreenWidth() * Float.parseFloat(bean.voteRate));
            view.setLayoutParams(layoutParams);
            holder.setText(R.id.tvOption, bean.optContent);
            holder.setText(R.id.tvVoteNum, bean.voteNum + "票");
            // The same fraction times 100 is printed as a float, so "0.25" shows as (25.0%).
            holder.setText(R.id.tvVotePresent, "(" + Float.parseFloat(bean.voteRate)*100 + "%)");
        }
    }
}
