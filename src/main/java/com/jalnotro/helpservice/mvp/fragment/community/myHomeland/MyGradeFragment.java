/*
 * Shows the "我的等级" (my grade) screen with two horizontal lists and a styled hint line. Both lists
 * are fed from the same gradeDatas list built from Constants.grade, one through
 * CommunityMyGradeAdapter and one through CommunityMyGradeBottomAdapter. initData sets the title
 * and the hint text. No request is made, and nothing on the screen depends on the user's data.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.Constants;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunityMyGradeAdapter;
import com.jalnotro.helpservice.mvp.adapter.CommunityMyGradeBottomAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.Arrays;
import java.util.List;

/**
 * <h2>我的等级 </h2>
 */
public class MyGradeFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.rvRecyclerView2)
    RecyclerView mRvRecyclerView2;
    @BindView(R.id.tvHine)
    TextView mTvHine;
    /**
     * Arrays.asList returns a fixed-size list backed by Constants.grade: add or remove throws
     * UnsupportedOperationException and set writes through to the array. Both adapters receive
     * this same list instance.
     */
    List<String> gradeDatas = Arrays.asList(Constants.grade);
    public static MyGradeFragment newInstance() {
        Bundle bundle = new Bundle();
        MyGradeFragment fragment = new MyGradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initUI() {
        // A click on the back icon finishes the host.
        RxView.clicks(mIvBack).subscribe(v -> finish());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRecyclerView.setLayoutManager(linearLayoutManager);
        mRvRecyclerView.setAdapter(new CommunityMyGradeAdapter(gradeDatas));
        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRecyclerView2.setLayoutManager(linearLayoutManager1);
        // The bottom row uses the same grade entries as the top row, so both show the same number
        // of items.
        CommunityMyGradeBottomAdapter adapter = new CommunityMyGradeBottomAdapter(gradeDatas);
        mRvRecyclerView2.setAdapter(adapter);

    }

    @Override
    public void initData() {

        mTvTitle.setText("我的等级");
        // Html.fromHtml turns the font tags into colored spans. The point figures and the
        // percentage are literal text in the markup, so they stay the same for every user.
        mTvHine.setText(Html.fromHtml("<font color=\"#5c5d5f\">我的积分</font><font color=\"#fe7453\">325</font><font color=\"#5c5d5f\">，超过</font><font color=\"#5cc790\">25.99%</font><font color=\"#5c5d5f\">的用户，还差</font><font color=\"#fe7453\">1125</font><font color=\"#5c5d5f\">点就成为黄金，获得更多权益</font>"));

    }


    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }


    @Override
    public int getRootViewId() {
        // The layout must contain every id bound above, including both RecyclerViews and tvHine.
        return R.layout.fragment_community_my_grade;
    }
}
