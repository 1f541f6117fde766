/*
 * Shows one consultation's question header and a paged list of its answers, with a presenter that
 * calls back into the view methods of this fragment. initUI sets up the throttled clicks and the
 * list. initData reads the consultation id and asks for the details. When the details arrive, the
 * header is filled, visibility is set by the user's level, and page 1 of the answers is requested.
 * The page field is shared by the refresh and load-more listeners, answerListSuccess (which
 * replaces or appends rows) and onError (which rolls the page back). Successful like, adopt and
 * reply calls reload the answers from page 1.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice;

import android.content.Intent;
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
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.ConsultationDetailsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.ConsultationDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IConsultationDetailsView;
import com.jalnotro.helpservice.util.GlideCircleTransform;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.ReplyDialog;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * 回答详情
 */

public class ConsultationDetailsFragment extends BaseFragment<IConsultationDetailsView, ConsultationDetailsPresenter> implements IConsultationDetailsView {
    @BindView(R.id.tvNum)
    TextView mTvNum;
    @BindView(R.id.tvReply)
    TextView mTvReply;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.tvShare)
    TextView mTvShare;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvType)
    TextView mTvType;

    //回答适配器
    private ConsultationDetailsAdapter consultationDetailsAdapter;
    /**
     * Consultation key read from the "consultId" argument in initData and passed to every
     * presenter request, so initData must run before any click or refresh listener can fire a
     * request.
     */
    private String consultId;
    //页数
    private int page = 1;
    /**
     * Header row from the last successful details load; it stays null until then, which is why the
     * share click returns early.
     */
    private MyConsultBean.RowsBean bean;

    @Override
    public ConsultationDetailsPresenter createPresenter() {
        return new ConsultationDetailsPresenter(getApp());
    }

    @Override
    public void initUI() {
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap does not close twice, open two popups or send duplicate requests.
        RxView.clicks(mImgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    finish();
                });
        RxView.clicks(mTvShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (bean == null) {
                        return;
                    }
                    // Share text, case type and avatar all come from bean, the loaded header.
                    ShareUtils.showSharePop(context, getRootViewId(), bean.getContent(), "http://dl.app-share.example/app.html",bean.getCaseType(),
                            bean.getHeadImg(), null);
                });
        //我也要回复
        RxView.clicks(mTvReply)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showDialog();
                });

        // The adapter shows the empty layout when its data list is empty; the new LinearLayout
        // only serves as a parent for inflating that layout.
        consultationDetailsAdapter = new ConsultationDetailsAdapter();
        //数据为空
        consultationDetailsAdapter.setEmptyView(R.layout.layout_consultation_details_empty, new LinearLayout(context));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Vertical list divider in the line_bg color; the 20 is in dp and is turned into pixels
        // through StrUtils.dip2px before it is passed.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        // The list does not take focus and has nested scrolling turned off, and fixed size tells
        // RecyclerView that adapter changes do not change its own size.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(consultationDetailsAdapter);


    }

    /**
     * Opens the reply dialog; on send it posts the text as a reply to consultId under the
     * logged-in user's id, and the result comes back in consultReplySuccess.
     */
    private void showDialog() {
        ReplyDialog fragment = new ReplyDialog("请输入回贴内容", new ReplyDialog.SendListener() {
            @Override
            public void sendComment(String content) {
                getPresenter().getConsultReply(consultId,App.getLoginBean().getUserId(),content);
            }

            @Override
            public void onDismiss() {
                // Hides the soft keyboard that the reply input left open.
                SoftInputKeyboardUtils.closeKeyboard(getActivity());
            }
        });
        // Showing through the child fragment manager ties the dialog to this fragment's lifecycle.
        fragment.show(getChildFragmentManager(), "ReplyDialog");
    }

    @Override
    public void initData() {
        // newInstance stored the id with putSerializable; since it is a String, getString reads it
        // back.
        consultId = getArguments().getString("consultId");
        getPresenter().getConsultDetails(consultId,"");

        //数据点击监听
        consultationDetailsAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        //数据点击监听
        consultationDetailsAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Child clicks are routed by view id, and position indexes the adapter's current data
            // list to find the answer row.
            if (view.getId() == R.id.tvComment) {
                // Opens the page for code 291 with the tapped answer as the Serializable extra
                // "data"; the cast needs the row type to be Serializable.
                Intent intent = getFragmentIntent(291);
                intent.putExtra("data", (Serializable) consultationDetailsAdapter.getData().get(position));
                startActivity(intent);
            } else if (view.getId() == R.id.tvLike) {
                consultLike(position);
            } else if (view.getId() == R.id.tvLike2){
                // Of the two like buttons, only tvLike2 checks for a logged-in user before liking.
                if ( App.getLoginBean()==null){
                    ToastMaster.toast("请先登录");
                    return;
                }
                consultLike(position);
            }else if (view.getId() == R.id.tvAdoption) {
                // Adopts the answer by its uid; the outcome is handled in adoptSuccess.
                getPresenter().getAdopt(consultationDetailsAdapter.getData().get(position).getUid());
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the load fails, onError steps it
                // back so the same page is asked for again.
                page += 1;
                getPresenter().getAnswerList(consultId,page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts over from the details request, whose success handler then asks
                // for answer page 1.
                page = 1;
                getPresenter().getConsultDetails(consultId,"");
            }
        });
    }

    /**
     * Likes the answer at the given adapter position by its uid; the reply lands in
     * consultLikeSuccess.
     */
    private void consultLike(int position) {
        getPresenter().getConsultLike(consultationDetailsAdapter.getData().get(position).getUid());
    }

    public static ConsultationDetailsFragment newInstance(String consultId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("consultId", consultId);
        ConsultationDetailsFragment fragment = new ConsultationDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showProgress() {
        // Shows the delayed loading indicator while a presenter request runs.
        showDelayLoading("loading...", true);
    }


    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The page is rolled back only when the failure happened during load-more (state Loading)
        // and page is above 1, so a failed refresh never drops page to 0. Example: loading page 3
        // fails, page becomes 2, and the next pull asks for 3 again.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page -= 1;
        }
        closeDelayLoading();
        // Both animations are ended so the layout does not keep spinning after a failure.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void consultDetailsSuccess(ResponseData<MyConsultBean.RowsBean> data) {
        // Only the response itself is null-checked; data.getData() is used as non-null.
        if (data != null) {
            Glide.with(context)
                    .load(data.getData().getHeadImg())
                    .placeholder(R.drawable.zhufu_quesheng_img)
                        .crossFade(1000)
                        .centerCrop()
                    .bitmapTransform(new GlideCircleTransform(context))
                    .into(mIvLogo);
            bean = data.getData();
            mTvName.setText(data.getData().getNickName());
            mTvTime.setText(data.getData().getConsultTime());
            mTvContent.setText(data.getData().getContent());
            mTvType.setText(data.getData().getCaseType());
            // For example, replyNumber 5 shows as "5人回答".
            mTvNum.setText(data.getData().getReplyNumber() + "人回答");

            // Levels 0 and 1 show the answer count and hide the reply button, and every other
            // level does the reverse. Only level 1 on a consultation whose publisher is "1" puts
            // the adapter in user mode.
            switch (App.getUserLevel()) {
                case 0:
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvReply.setVisibility(View.GONE);
                    consultationDetailsAdapter.setUser(false);
                    break;
                case 1:
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvReply.setVisibility(View.GONE);
                    if ("1".equals(data.getData().getPublisher())) {
                        consultationDetailsAdapter.setUser(true);
                    } else {
                        consultationDetailsAdapter.setUser(false);
                    }
                    break;
                default:
                    mTvNum.setVisibility(View.GONE);
                    mTvReply.setVisibility(View.VISIBLE);
                    consultationDetailsAdapter.setUser(false);
                    break;
            }
            // Answers are loaded only after the details succeed, always from page 1; refresh has
            // already set page to 1 to match.
            getPresenter().getAnswerList(consultId, 1);
        }
    }

    @Override
    public void answerListSuccess(ResponseData<MyConsultBean> data) {
        // Stops both indicators first, whichever one started this load.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        if (data != null) {
            // Page 1 replaces the list; later pages are appended to it.
            if (page == 1) {
                consultationDetailsAdapter.setNewData(data.getData().getRows());
            } else {
                consultationDetailsAdapter.addData(data.getData().getRows());
            }
            // Fewer than 20 rows marks the last page. For example, 20 rows leave load-more on, but
            // 7 rows show the no-more-data state.
            if (data.getData().getRows().size() < 20) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void adoptSuccess(ResponseData<String> data) {
        // Status "0" means the adoption went through, so the answers reload from page 1 to show
        // it; the server message is shown either way.
        if (data.getStatus().equals("0")){
            page = 1;
            getPresenter().getAnswerList(consultId, page);
        }
        ToastMaster.toast(data.getMsg());
    }

    @Override
    public void consultLikeSuccess(ResponseData<String> data) {
        // A successful like also reloads page 1 so the new like state is shown; the message is
        // shown either way.
        if (data.getStatus().equals("0")){
            page = 1;
            getPresenter().getAnswerList(consultId, page);
        }
        ToastMaster.toast(data.getMsg());
    }

    @Override
    public void consultReplySuccess(ResponseData<String> data) {
        // Unlike the adopt and like handlers, this one skips a null response, and then reloads
        // page 1 on status "0".
        if (data!=null){
            if (data.getStatus().equals("0")){
                page = 1;
                getPresenter().getAnswerList(consultId, page);
            }
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public int getRootViewId() {
        // Layout that BaseFragment inflates; share also passes it as the popup's root.
        return R.layout.fragment_consultation_details;
    }
}
