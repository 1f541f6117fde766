/*
 * Shows a paged list of one group's notices. It requests pages through the presenter and renders
 * them with the inner adapter. initData reads groupId and editable from the intent and asks for
 * page 1. Pull-to-refresh and event key 3031 reset page to 1, while load-more increments it. Each
 * response arrives in afficheList, which replaces the list when page is 1 and appends otherwise,
 * so the shared page field must be set before the request it describes. The publish button and
 * item taps open other screens through getFragmentIntent and pass groupId along.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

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
import com.jalnotro.helpservice.module_group.bean.GroupAfficheDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAffichePublishBean;
import com.jalnotro.helpservice.module_group.imp.GroupNoticeView;
import com.jalnotro.helpservice.module_group.presenter.GroupNoticePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Intro: 通知页面
 */

public class GroupNoticeListFragment extends BaseFragment<GroupNoticeView, GroupNoticePresenter> implements GroupNoticeView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initUI; afficheList fills it and reads its item count to decide whether to show
     * the empty placeholder.
     */
    private GroupNoticeListAdapter groupNoticeListAdapter;

    /**
     * The Bundle stays empty: groupId and editable are read from the host activity's intent in
     * initData, not from fragment arguments.
     */
    public static GroupNoticeListFragment newInstance() {
        Bundle args = new Bundle();
        GroupNoticeListFragment fragment = new GroupNoticeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_notice_list;
    }

    /**
     * 1-based page index shared by every request path; afficheList reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Sent with each request and compared against the returned count to detect the last page.
     */
    private int pageSize = 20;
    /**
     * Empty until initData reads the intent extra, and null if that extra is absent.
     */
    private String groupId = "";
    /**
     * Only the exact value "yes" makes the publish button visible.
     */
    private String editable = "";

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> GroupNoticeListFragment.this.finish());


        // throttleFirst ignores further taps for one second after the first, so a double tap opens
        // the publish screen once.
        RxView.clicks(tvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(getFragmentIntent(393575)
                            .putExtra("type", "pubilsh")
                            .putExtra("groupId", groupId));
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The 20dp divider height is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(0, StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupNoticeListAdapter = new GroupNoticeListAdapter();
        mRecyclerView.setAdapter(groupNoticeListAdapter);

        // position indexes the adapter's data, whose afficheId is passed on as noticeId.
        groupNoticeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(getFragmentIntent(393574)
                    .putExtra("noticeId", groupNoticeListAdapter.getItem(position).getAfficheId())
                    .putExtra("groupId", groupId));
        });


        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the response sees page > 1 and appends; after
                // the first load page goes from 1 to 2.
                page++;
                getPresenter().afficheList(App.getLoginBean().getUserId(), groupId, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset first so the response replaces the current items instead of appending to
                // them.
                page = 1;
                getPresenter().afficheList(App.getLoginBean().getUserId(), groupId, page + "", pageSize + "");
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("群公告");
        groupId = getIntent().getStringExtra("groupId");
        editable = getIntent().getStringExtra("editable");

        // isEmpty guards the null case before equals is called on editable.
        if (!TextUtils.isEmpty(editable) && editable.equals("yes")) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("发布");
            tvRight.setSelected(true);
        }

        // First request, with page still at its initial value 1.
        getPresenter().afficheList(App.getLoginBean().getUserId(), groupId, page + "", pageSize + "");
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void baseResponseData(ResponseData stringResponseData) {

    }

    @Override
    public void afficheList(ResponseData<GroupAfficheListBean> listResponseData) {
        // A failed response or null data leaves the list untouched, but the spinners below are
        // still stopped.
        if (listResponseData.isSuccess()) {
            if (listResponseData.getData() != null) {
                GroupAfficheListBean dataListBeanList = listResponseData.getData();
                if (page == 1) {
                    // Replaces all items: a refresh after three loaded pages drops the old 60
                    // rows.
                    groupNoticeListAdapter.setNewData(dataListBeanList.dataList);
                } else {
                    groupNoticeListAdapter.addData(dataListBeanList.dataList);
                }
                // This compares the last page received: a page shorter than pageSize stops load-more.
                if (dataListBeanList.dataList == null || dataListBeanList.dataList.size() < pageSize) {
                    // With pageSize 20, a reply of 7 items marks the end, so further pull-ups
                    // trigger no more requests.
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Hides the empty placeholder when there are items and shows it otherwise.
                if (groupNoticeListAdapter.getItemCount() > 0) {
                    ll_no_result.setVisibility(View.GONE);
                } else {
                    ll_no_result.setVisibility(View.VISIBLE);
                }
                groupNoticeListAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every response, successful or not, so neither the refresh nor the load-more
        // indicator stays spinning.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void afficheDetails(ResponseData<GroupAfficheDetailsBean> responseData) {

    }

    @Override
    public void releaseAffiche(ResponseData<GroupAffichePublishBean> responseData) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> upLoadImageBeanResponseData) {

    }

    /**
     * MAIN delivers the event on the UI thread; keys other than 3031 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3031:
                // Reloads from page 1 so the list is replaced.
                page = 1;
                getPresenter().afficheList(App.getLoginBean().getUserId(), groupId, page + "", pageSize + "");
                break;
        }
    }

    @Override
    public GroupNoticePresenter createPresenter() {
        return new GroupNoticePresenter(getApp());
    }


    /**
     * Inner, non-static class so it can use the fragment's context for Glide.
     */
    public class GroupNoticeListAdapter extends BaseQuickAdapter<GroupAfficheListBean.DataListBean, BaseViewHolder> {
        public GroupNoticeListAdapter() {
            super(R.layout.item_group_notice_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupAfficheListBean.DataListBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_name, item.getPublishUser());
            helper.setText(R.id.tv_time, item.getPublishDt());
            // viewNum is concatenated with a read-count suffix.
            helper.setText(R.id.tv_readNum, item.getViewNum() + "人已读");
            helper.setText(R.id.tv_content, item.getContent());
            // Both branches set visibility because rows are recycled; without the else, a reused
            // row could keep an earlier notice's image.
            if (!TextUtils.isEmpty(item.getImages())) {
                ImageView imageView = helper.getView(R.id.img_pic);
                imageView.setVisibility(View.VISIBLE);
                // The gray placeholder shows while the image loads from the images string.
                Glide.with(GroupNoticeListFragment.this.context).load(item.getImages()).placeholder(R.mipmap.group_list_img_gray).into(imageView);
            } else {
                helper.getView(R.id.img_pic).setVisibility(View.GONE);
            }
        }
    }

}
