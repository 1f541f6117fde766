/*
 * Shows a home screen with two recommendation lists, one of lawyers and one of law firms, inside a
 * pull-to-refresh layout, and opens other screens through getFragmentIntent when entries or links
 * are tapped. initUI wires click streams to navigation, and initData sets up both lists before
 * showing a loading dialog and calling refreshData. refreshData asks the presenter for both lists,
 * and the presenter answers through lawyerRecommendSuccess, lawfirmRecommendSuccess or onError.
 * Both requests share one loading dialog and one refresh layout, so each callback closes the
 * dialog and ends the refresh on its own.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LawfirmRecommendBean;
import com.jalnotro.helpservice.bean.LawyerRecommendBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.LawfirmRecommendAdapter;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.LawyerRecommendAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LawyerHomePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawyerHomeView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LawyerHomeFragment extends BaseFragment<ILawyerHomeView, LawyerHomePresenter> implements ILawyerHomeView {

    @BindView(R.id.rvRecyclerView1)
    RecyclerView rvRecyclerView1;
    @BindView(R.id.rvRecyclerView2)
    RecyclerView rvRecyclerView2;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMoreLawyer)
    TextView tvMoreLawyer;
    @BindView(R.id.tvMoreLawfirm)
    TextView tvMoreLawfirm;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvApply)
    TextView tvApply;

    @BindView(R.id.clLegalAdvice)
    ConstraintLayout mClLegalAdvice;
    @BindView(R.id.clLawFirm)
    ConstraintLayout mClLawFirm;
    @BindView(R.id.clySearchLawyer)
    ConstraintLayout clySearchLawyer;
    @BindView(R.id.tvLawsAndReg)
    TextView tvLawsAndReg;
    @BindView(R.id.tvAddressReg)
    TextView tvAddressReg;
    @BindView(R.id.tvNewsReg)
    TextView tvNewsReg;


    /**
     * Both adapters are created in initData with null data, and the callbacks replace their whole
     * contents with setNewData, so initData must run before any presenter callback.
     */
    private LawyerRecommendAdapter lawyerRecommendAdapter;
    private LawfirmRecommendAdapter lawfirmRecommendAdapter;

    /**
     * The arguments bundle is empty, so this fragment reads no arguments of its own.
     */
    public static LawyerHomeFragment newInstance() {
        Bundle args = new Bundle();

        LawyerHomeFragment fragment = new LawyerHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        //返回
        RxView.clicks(ivBack).subscribe(v -> finish());
        //更多律师
        RxView.clicks(tvMoreLawyer).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(getFragmentIntent(320));
        });
        //法律咨询
        RxView.clicks(mClLegalAdvice).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(getFragmentIntent(288));
        });
        // Opens the same target, 320, as the "more lawyers" link.
        RxView.clicks(clySearchLawyer).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(getFragmentIntent(320));
        });

        //搜索律师事务所
        RxView.clicks(mClLawFirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(getFragmentIntent(292));
        });
        //更多律师事务所
        RxView.clicks(tvMoreLawfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(getFragmentIntent(292));
        });

        //法规查询
        RxView.clicks(tvLawsAndReg).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(getFragmentIntent(295));
        });
        //地方制度
        RxView.clicks(tvAddressReg).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            Intent intent = getFragmentIntent(296);
            intent.putExtra("laws", 1);
            if (App.getBaseCity() != null) {
                // Keeps the first two characters of the city id and appends "0000", e.g. "440305"
                // gives "440000"; the id needs at least two characters or substring throws, and
                // without a base city the extra is left out.
                intent.putExtra("provinceCode", App.getBaseCity().getId().substring(0, 2) + "0000");
            }
            startActivity(intent);
        });
        //国家制度
        RxView.clicks(tvNewsReg).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Uses the same target, 296, as the local-regulations link and differs only by "laws"
            // being 2 instead of 1.
            Intent intent = getFragmentIntent(296);
            intent.putExtra("laws", 2);
            startActivity(intent);
        });

        //申请成为律师
        RxView.clicks(tvApply).subscribe(v -> {
            // With no logged-in user the click returns with no effect; user type "1" is told by
            // toast to register as a merchant user.
            LoginBean loginBean = App.getLoginBean();
            if (loginBean == null) {
                return;
            } else {
                switch (loginBean.getUserType()) {
                    case "1":
                        ToastMaster.toast("你不是商家用户，请注册商家用户");
                        break;
                    case "2":

                        break;
                    case "3":

                        break;
                    case "4":

                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only pull-down refresh is enabled, and it calls refreshData directly without the loading
        // dialog used on first load.
        smartRefreshLayout.setEnableLoadMore(false);
        rvRecyclerView1.setLayoutManager(new LinearLayoutManager(context));
        rvRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
        lawyerRecommendAdapter = new LawyerRecommendAdapter(null);
        rvRecyclerView1.setAdapter(lawyerRecommendAdapter);
        lawfirmRecommendAdapter = new LawfirmRecommendAdapter(null);
        rvRecyclerView2.setAdapter(lawfirmRecommendAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        lawyerRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's lawyer user id is passed on to target 321 as the "lawyerUserId"
                // extra.
                LawyerRecommendBean bean = lawyerRecommendAdapter.getItem(position);
                String lawyerUserId = bean.getLawyerUserId();
                Intent intent = getFragmentIntent(321);
                intent.putExtra("lawyerUserId", lawyerUserId);
                startActivity(intent);
            }
        });
        lawfirmRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            String lawfirmUserId = lawfirmRecommendAdapter.getData().get(position).getLawfirmUserId();
            // A null or empty law firm id shows a "data error" toast instead of opening target
            // 293.
            if (TextUtils.isEmpty(lawfirmUserId)) {
                ToastMaster.toast("数据异常");
            } else {
                Intent intent = getFragmentIntent(293);
                intent.putExtra("lawfirmUserId", lawfirmUserId);
                startActivity(intent);
            }
        });

        // The dialog is shown once here and is closed by whichever callback arrives first.
        showDelayLoading("加载中...", true);
        refreshData();
    }

    /**
     * Sends two independent requests; their replies come back separately through the two success
     * callbacks, in either order.
     */
    public void refreshData() {
        getPresenter().getLawyerRecommend();
        getPresenter().getLawfirmRecommend();
    }

    @Override
    public int getRootViewId() {
        // rootView 绑定的布局
        return R.layout.fragment_lawyer_home;
    }

    @Override
    public LawyerHomePresenter createPresenter() {
        return new LawyerHomePresenter(getApp());
    }

    @Override
    public void lawyerRecommendSuccess(ResponseData<List<LawyerRecommendBean>> data) {
        // On success the dialog closes and the list is replaced; on failure the dialog closes with
        // the server's message and the value 200.
        if (data.isSuccess()) {
            closeDelayLoading();
            lawyerRecommendAdapter.setNewData(data.getData());
        } else {
            closeDelayLoading(data.getMsg(), 200);
        }
        // finishRefresh runs only while refresh is enabled, and because both callbacks call it,
        // the first reply to arrive ends the refresh.
        if (smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void lawfirmRecommendSuccess(ResponseData<List<LawfirmRecommendBean>> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            // Replaces the law firm list in the same way the lawyer callback replaces the lawyer
            // list.
            lawfirmRecommendAdapter.setNewData(data.getData());
        } else {
            closeDelayLoading(data.getMsg(), 200);
        }
        if (smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCompleted() {

    }

    /**
     * On an error, loading and refresh are ended here as they are in the two success callbacks.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        if (smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showProgress() {

    }
}
