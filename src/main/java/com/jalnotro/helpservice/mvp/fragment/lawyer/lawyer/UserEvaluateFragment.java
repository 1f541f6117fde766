/*
 * Shows the comments a lawyer has received, with summary scores above the list. initData shows a
 * loading indicator and calls startRefresh, which sends a single request for lawyerUserId; there
 * is no paging. On success, userEvaluateSuccess fills the total count, the overall score, three
 * score labels with their star bars, and replaces the adapter's rows. Any failure closes the
 * loading indicator with a message.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.UserEvaluateBean;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.UserEvaluateAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.UserEvaluatePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IUserEvaluateView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.List;

/**
 * 用户评论
 */
public class UserEvaluateFragment extends BaseFragment<IUserEvaluateView, UserEvaluatePresenter> implements IUserEvaluateView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;// 刷新
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;

    @BindView(R.id.tvTotalColligate)
    TextView tvTotalColligate;
    @BindView(R.id.xlhrTotalAttitude)
    XLHRatingBar xlhrTotalAttitude;
    @BindView(R.id.tvTotalAttitude)
    TextView tvTotalAttitude;
    @BindView(R.id.xlhrTotalProfe)
    XLHRatingBar xlhrTotalProfe;
    @BindView(R.id.tvTotalProfe)
    TextView tvTotalProfe;
    @BindView(R.id.xlhrTotalRespond)
    XLHRatingBar xlhrTotalRespond;
    @BindView(R.id.tvTotalRespond)
    TextView tvTotalRespond;

    @BindView(R.id.header)
    MaterialHeader header;
    /**
     * Set directly by newInstance, and read back from the arguments when it is null.
     */
    private String lawyerUserId;

    /**
     * lawyerUserId is kept in a field and in the arguments Bundle.
     */
    public static UserEvaluateFragment newInstance(String lawyerUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("lawyerUserId", lawyerUserId);
        UserEvaluateFragment fragment = new UserEvaluateFragment();
        fragment.setArguments(bundle);
        fragment.lawyerUserId = lawyerUserId;
        return fragment;
    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, StrUtils.dip2px(getContext(), 6), 0, getResources().getColor(R.color.line_bg)));

        // Created empty here; rows arrive only through userEvaluateSuccess.
        userEvaluateAdapter = new UserEvaluateAdapter();
        mRecyclerView.setAdapter(userEvaluateAdapter);
    }

    @Override
    public void initData() {
        showDelayLoading("加载中...", true);
        startRefresh();
    }

    @Override
    public UserEvaluatePresenter createPresenter() {
        return new UserEvaluatePresenter(getApp());
    }

    private void startRefresh() {
        // The field is null when the system recreates the fragment through its no-argument
        // constructor, but the arguments Bundle survives recreation, so the id is read back from
        // it.
        if (lawyerUserId == null && getArguments() != null) {
            lawyerUserId = getArguments().getString("lawyerUserId");
        }
        getPresenter().getUserEvaluate(lawyerUserId);
    }

    private UserEvaluateAdapter userEvaluateAdapter;

    @Override
    public void userEvaluateSuccess(ResponseData<UserEvaluateBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            UserEvaluateBean bean = data.getData();
            // Rows for the list; the summary numbers come from the same bean.
            List<UserEvaluateBean.ConsultUserListBean> consultUserListBeanList = bean.getConsultUserList();

            // The count label reads 收到的评论（N条）, with N being the server's total count.
            tvTotalCount.setText("收到的评论（" + bean.getTotalCount() + "条）");
            // Concatenating with "" turns the number into a string; TextView.setText(int) would
            // treat an int as a resource id.
            tvTotalColligate.setText("" + bean.getTotalColligateScore());
            // The (int) cast drops any fraction for the star bar; for example, an attitude score
            // of 4.8 selects 4 stars while the label next to it shows 4.8.
            xlhrTotalAttitude.setCountSelected((int) bean.getTotalAttitudeScore());
            tvTotalAttitude.setText("" + bean.getTotalAttitudeScore());
            xlhrTotalProfe.setCountSelected((int) bean.getTotalProfeScore());
            tvTotalProfe.setText("" + bean.getTotalProfeScore());
            xlhrTotalRespond.setCountSelected((int) bean.getTotalRespondScore());
            tvTotalRespond.setText("" + bean.getTotalRespondScore());

            // setNewData replaces any rows shown before.
            userEvaluateAdapter.setNewData(consultUserListBeanList);
        } else {
            // Shows the server's message as the loading indicator closes.
            closeDelayLoading(data.getMsg(), 200);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Request errors show a fixed failure text instead of a server message.
        closeDelayLoading("加载失败", 200);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_item_lawyer_user_evaluate;
    }
}
