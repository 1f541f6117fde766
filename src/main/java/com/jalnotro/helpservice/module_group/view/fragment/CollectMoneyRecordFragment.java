/*
 * Shows the logged-in user's money-collection records for one group as a two-level list. initData
 * asks CollectMoneyPresenter for the records, using the groupId from the launching intent. The
 * presenter answers through queryCollectRecord, which either fills the outer adapter or shows the
 * empty-state layout. Each outer row holds a date and a nested RecyclerView, whose inside adapter
 * lists that date's records with a coloured status label. Tapping a record opens another screen
 * with the group, a type label and the record's collectId; the other CollectMoneyView callbacks
 * are left empty.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.CollectRecordBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.imp.CollectMoneyView;
import com.jalnotro.helpservice.module_group.presenter.CollectMoneyPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.NoDataLayout;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.List;

/**
 * 收钱记录
 */
public class CollectMoneyRecordFragment extends BaseFragment<CollectMoneyView, CollectMoneyPresenter> implements CollectMoneyView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llNoData)
    NoDataLayout llNoData;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once in initUI and refilled through setNewData only when a successful, non-empty
     * response arrives.
     */
    private CollectMoneyRecordOutsideAdapter collectMoneyRecordOutsideAdapter;
    /**
     * Set in initData from the intent and reused by the inside adapter when a record is opened, so
     * the query and the opened screen refer to the same group.
     */
    private String groupId;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_collect_money_record;
    }

    /**
     * The outer list starts empty here; it gets rows only when queryCollectRecord receives data.
     */
    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                1, StrUtils.dip2px(getContext(), 20), 0,
                getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        collectMoneyRecordOutsideAdapter = new CollectMoneyRecordOutsideAdapter();
        mRecyclerView.setAdapter(collectMoneyRecordOutsideAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText("收钱记录");
        groupId = getIntent().getStringExtra("groupId");
        // Sends the logged-in user's ID together with the group ID; the presenter reports back
        // through queryCollectRecord.
        getPresenter().queryCollectRecord(App.getLoginBean().getUserId(), groupId);
    }

    @Override
    public CollectMoneyPresenter createPresenter() {
        return new CollectMoneyPresenter(getApp());
    }

    /**
     * 收钱记录
     *
     * @param data
     */
    @Override
    public void queryCollectRecord(ResponseListData<CollectRecordBean> data) {
        // There are three outcomes. A non-empty list replaces the adapter data. An empty list
        // shows llNoData with the no-records text and leaves the list as it was. An unsuccessful
        // response only shows the server message as a toast.
        if (data.isSuccess() && data.getData() != null) {
            List<CollectRecordBean> list = data.getData();
            if (list != null && list.size() > 0) {
                collectMoneyRecordOutsideAdapter.setNewData(list);
            }else{
                llNoData.setVisibility(View.VISIBLE);
                llNoData.setTextViewText("暂无记录");
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * These callbacks are required by CollectMoneyView but left empty, so completion, errors and
     * progress events from the presenter show nothing on this screen.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryHomeInform(ResponseData data) {

    }

    @Override
    public void alipayPayFail(String s) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> responseData) {

    }

    @Override
    public void payCollect(ResponseData data) {

    }

    @Override
    public void alipayPaySuccess(String s) {

    }

    @Override
    public void payCollectWX(ResponseData<GroupByPayWXBean> data, String collectId) {

    }

    @Override
    public void stopCollect(ResponseData data) {

    }

    @Override
    public void appoint(ResponseData data) {

    }

    @Override
    public void capitation(ResponseData data) {

    }

    /**
     * 收钱记录外层adapter
     */
    public class CollectMoneyRecordOutsideAdapter extends BaseQuickAdapter<CollectRecordBean, BaseViewHolder> {
        public CollectMoneyRecordOutsideAdapter() {
            super(R.layout.item_collect_money_record_outside);
        }

        /**
         * Binds one date group: the date text plus a nested list holding that date's records.
         */
        @Override
        protected void convert(BaseViewHolder helper, CollectRecordBean item) {

            helper.setText(R.id.tvDate, item.date);
            //================内层=======================
            RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Holders are recycled, so the tag stored under the R.id.mRecyclerView key marks an
            // inner list that already has its divider; without it, every rebind would add another
            // divider and the lines would stack.
            if (mRecyclerView.getTag(R.id.mRecyclerView) == null) {
                mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                        1, StrUtils.dip2px(getContext(), 20), 0,
                        getResources().getColor(R.color.line_bg)));
                mRecyclerView.setTag(R.id.mRecyclerView, Boolean.TRUE);
            }
            mRecyclerView.setHasFixedSize(true);
            // A fresh inner adapter is built on every bind, so a recycled holder never keeps
            // showing records from the date group it showed before.
            CollectMoneyRecordInsideAdapter collectMoneyRecordInsideAdapter = new CollectMoneyRecordInsideAdapter();
            mRecyclerView.setAdapter(collectMoneyRecordInsideAdapter);
            collectMoneyRecordInsideAdapter.setNewData(item.list);

        }
    }

    /**
     * 收钱记录内层adapter
     */
    public class CollectMoneyRecordInsideAdapter extends BaseQuickAdapter<CollectRecordBean.ListBean, BaseViewHolder> {
        public CollectMoneyRecordInsideAdapter() {
            super(R.layout.item_collect_money_record_inside);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectRecordBean.ListBean item) {
            // Title and release time are shown as given. Status 1 gets the accent colour, while 2
            // and 3 get grey; any other status sets neither the text nor the colour of tvState.
            helper.setText(R.id.tvTitle, item.content);
            helper.setText(R.id.tvTime, item.releaseDt);
            //收款状态:1进行中,2已结束,3已停止
            if (item.status.equals("1")) {
                helper.setText(R.id.tvState, "进行中");
                helper.setTextColor(R.id.tvState,context.getResources().getColor(R.color.color_4F5FFF));
            } else if (item.status.equals("2")) {
                helper.setText(R.id.tvState, "已结束");
                helper.setTextColor(R.id.tvState,context.getResources().getColor(R.color.color_666666));
            } else if (item.status.equals("3")) {
                helper.setText(R.id.tvState, "已停止");
                helper.setTextColor(R.id.tvState,context.getResources().getColor(R.color.color_666666));
            }

            // The listener captures the item from this bind, so each row opens its own record; it
            // passes the fragment's groupId, a fixed type label and the record's collectId to the
            // intent from getFragmentIntent.
            helper.setOnClickListener(R.id.rlItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(getFragmentIntent(393537).putExtra("groupId", groupId).putExtra("type","收钱记录").putExtra("collectId", item.collectId));
                }
            });
        }
    }

}
