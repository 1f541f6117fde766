/*
 * Shows the user's credit score as notice text. newInstance stores the score string in the
 * arguments, and initData formats it into a string resource and puts the result in tvNotice. The
 * back icon closes the fragment, and no request is made.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class UserCreditsScoreFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Static, so all instances share it; each instance shows the score kept in its own arguments.
     */
    static String score;

    public static UserCreditsScoreFragment newInstance(String s) {
        // Overwritten by every call to newInstance, so it holds the score of the most recently
        // created instance.
        score = s;
        Bundle args = new Bundle();
        args.putString("score", s);

        UserCreditsScoreFragment fragment = new UserCreditsScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_credits_score;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(v -> {
            finish();
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("信用分数");
        mTvRight.setVisibility(View.GONE);
        // Reads the score from the arguments rather than from the static field, and relies on the
        // fragment having been made by newInstance, which sets the Bundle. The resource string
        // needs a format specifier to take the score.
        tvNotice.setText(String.format(getResources().getString(R.string.xinyong), getArguments().getString("score")));
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
