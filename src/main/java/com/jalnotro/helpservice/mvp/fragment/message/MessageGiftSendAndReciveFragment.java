/*
 * Shows a paged list of gift records for one gift type and lets the user pull to refresh or scroll
 * to load more. initUI reads the type and wires the list, the adapter and the refresh listeners.
 * initData then asks the presenter for page 1. Every request goes through myGiftsList on the
 * presenter, and results come back in myGiftsList on this fragment. That callback replaces or
 * appends rows depending on the shared page counter, and switches between the list and the empty
 * view. When a request fails, the page counter is rolled back so the next load-more asks for the
 * same page again.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageGiftPresenter;
import com.jalnotro.helpservice.mvp.view.message.MessageGiftView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.List;

public class MessageGiftSendAndReciveFragment extends BaseFragment<MessageGiftView, MessageGiftPresenter> implements MessageGiftView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;

    /**
     * page is 1-based. It is raised before a load-more, reset to 1 on refresh, and lowered again
     * on failure. pageSize is both the requested count and the threshold for deciding that the
     * last page has arrived.
     */
    private int page = 1, pageSize = 20;
    /**
     * Passed unchanged to the presenter as the list filter. It defaults to "1" when no argument
     * was supplied.
     */
    private String type = "1";

    GiftListAdapter giftListAdapter;

    /**
     * The type is stored both in the arguments Bundle and in the field. A fragment the system
     * recreates through its empty constructor loses the field, so initUI restores it from the
     * arguments.
     */
    public static MessageGiftSendAndReciveFragment newInstance(String type) {
        Bundle args = new Bundle();
        MessageGiftSendAndReciveFragment fragment = new MessageGiftSendAndReciveFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        fragment.type = type;

        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_gift_send_and_recive;
    }

    @Override
    public void initUI() {
        if (getArguments() != null) {
            // The current field value is the fallback, so a missing key keeps "1" or whatever
            // newInstance set.
            type = getArguments().getString("type", type);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider is given 20dp converted to pixels for this screen's density, plus the
        // line_bg colour.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL,
                StrUtils.dip2px(getContext(), 20f), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);

        giftListAdapter = new GiftListAdapter();
        mRecyclerView.setAdapter(giftListAdapter);
        giftListAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request because myGiftsList uses page == 1 to
                // choose between replacing and appending. Any other value appends the rows.
                page++;
                getPresenter().myGiftsList(App.getLoginBean().getUserId(), type, "" + page, pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response replace the whole list through setNewData
                // instead of appending to stale rows.
                page = 1;
                getPresenter().myGiftsList(App.getLoginBean().getUserId(), type, "" + page, pageSize + "");
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().myGiftsList(App.getLoginBean().getUserId(), type, "" + page, pageSize + "");
    }

    @Override
    public MessageGiftPresenter createPresenter() {
        return new MessageGiftPresenter(getApp());
    }

    @Override
    public void giftsList(ResponseData<GiftsListBean> data) {

    }

    @Override
    public void myGiftsList(ResponseListData<MyGiftsListBean> data) {
        // A response counts only when it reports success and carries a list. For example, page 3
        // returning 12 rows appends them and, since 12 < 20, stops further load-more. A failed
        // page 2 sets page back to 1.
        if (data.isSuccess() && data.getData() != null) {
            List<MyGiftsListBean> zhuboList = data.getData();

            if (page == 1) {
                giftListAdapter.setNewData(zhuboList);
            } else {
                giftListAdapter.addData(zhuboList);
            }
            // A final page of exactly 20 rows does not trigger this. The next load-more then
            // returns 0 rows, and 0 < 20 ends paging.
            if (zhuboList.size() < pageSize) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            giftListAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }

        // This check runs on both success and failure, so a failed first load still shows the
        // ll_no_result view instead of an empty list.
        if (giftListAdapter.getItemCount() == 0){
            mSmartRefreshLayout.setVisibility(View.GONE);
            ll_no_result.setVisibility(View.VISIBLE);
        }else {
            ll_no_result.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        }

        // Both indicators are finished because the same callback serves refresh and load-more, and
        // only one of them is running.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Mirrors the failure branch of myGiftsList so a retried load-more asks for the page that
        // failed. Passing false marks both indicators as failed.
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore(false).finishRefresh(false);
    }

    /**
     * Binds each MyGiftsListBean to the item_message_gift_send_revice row layout and colours the
     * row by gift type and sex.
     */
    public class GiftListAdapter extends BaseQuickAdapter<MyGiftsListBean, BaseViewHolder> {

        public GiftListAdapter() {
            super(R.layout.item_message_gift_send_revice);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyGiftsListBean zhuboBean) {
            holder.setText(R.id.tvTitle, zhuboBean.userName);
            holder.setText(R.id.tvSexAge, (zhuboBean.age) + "岁");
            holder.setText(R.id.tvName, zhuboBean.name);
            holder.setText(R.id.tvNum, zhuboBean.price + "");
            holder.setText(R.id.tvDate, TimeUtils.getMMDD(zhuboBean.sendDt));
            holder.setText(R.id.tvContent, zhuboBean.sceneTargetName);
            ImageView ivLogo = holder.getView(R.id.ivLogo);
            Glide.with(context).load(zhuboBean.iconPath).centerCrop().into(ivLogo);
            // Only "1" selects the first icon, label and colour. Every other value falls through
            // to the second set, and the same colour is applied to both the label and the number.
            if (zhuboBean.giftsType.equals("1")) {
                holder.setImageResource(R.id.ivType, R.mipmap.message_icon_bangzuan);
                holder.setText(R.id.tvGiftType, "邦钻礼物");
                holder.setTextColor(R.id.tvGiftType, context.getResources().getColor(R.color.color_4F5FFF));
                holder.setTextColor(R.id.tvNum, context.getResources().getColor(R.color.color_4F5FFF));
            } else {
                holder.setImageResource(R.id.ivType, R.mipmap.message_icon_zubi);
                holder.setText(R.id.tvGiftType, "族币礼物");
                holder.setTextColor(R.id.tvGiftType, context.getResources().getColor(R.color.color_FFBD57));
                holder.setTextColor(R.id.tvNum, context.getResources().getColor(R.color.color_FFBD57));
            }

            TextView tvSexAge = holder.getView(R.id.tvSexAge);
            if (zhuboBean.sex.equals("1")) {//1：是男
                Drawable nan = context.getResources().getDrawable(R.mipmap.message_man);
                // setCompoundDrawables draws a drawable using its own bounds, so the bounds are
                // set to the minimum size first; without them the icon would not appear.
                nan.setBounds(0, 0, nan.getMinimumWidth(), nan.getMinimumHeight());
                tvSexAge.setCompoundDrawables(nan, null, null, null);
                tvSexAge.setBackgroundResource(R.mipmap.message_man_bg);
            } else {
                Drawable nv = context.getResources().getDrawable(R.mipmap.message_women);
                nv.setBounds(0, 0, nv.getMinimumWidth(), nv.getMinimumHeight());
                tvSexAge.setCompoundDrawables(nv, null, null, null);
                tvSexAge.setBackgroundResource(R.mipmap.message_women_bg);
            }
        }
    }
}
