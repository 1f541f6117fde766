/*
 * Chooser screen that runs in one of two modes, register or login, set by newInstance. Each of the
 * three account options opens the next screen with a type of "1", "2" or "3" by option, then
 * closes this one. In login mode all three open screen 112; in register mode the first two open
 * 116 and the third opens 115. The header link switches modes by reopening screen 105 with
 * key_SELECT_TYPE set to the opposite of isRegister. The presenter is a plain BasePresenter, and
 * nothing here calls it.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.concurrent.TimeUnit;

public class SelectLoginStatusFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvRegister)
    TextView mTvRegister;
    @BindView(R.id.llyPt)
    ConstraintLayout mLlyPt;
    @BindView(R.id.clyGrsj)
    ConstraintLayout mClyGrsj;
    @BindView(R.id.clyQysj)
    ConstraintLayout mClyQysj;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Defaults to login mode; only newInstance changes it, and it picks both the labels in
     * initData and the targets in initUI.
     */
    private boolean isRegister = false;

    public static SelectLoginStatusFragment newInstance(boolean isRegister) {
        Bundle args = new Bundle();
        SelectLoginStatusFragment messageDetailFragment = new SelectLoginStatusFragment();
        messageDetailFragment.setArguments(args);
        messageDetailFragment.isRegister = isRegister;
        return messageDetailFragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBack).subscribe(aVoid -> {
            finish();
        });
        // Each option passes one click per second and then finishes, so the chooser is closed once
        // a choice is made.
        RxView.clicks(mLlyPt).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (isRegister) {
                Intent intent = getFragmentIntent(116);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else {
                Intent intent = getFragmentIntent(112);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            finish();
        });
        RxView.clicks(mClyGrsj).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (isRegister) {
                Intent intent = getFragmentIntent(116);
                intent.putExtra("type", "2");
                startActivity(intent);
            } else {
                Intent intent = getFragmentIntent(112);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
            finish();
        });
        // The third option differs from the other two only in register mode, where it opens 115
        // instead of 116.
        RxView.clicks(mClyQysj).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (isRegister) {
                Intent intent = getFragmentIntent(115);
                intent.putExtra("type", "3");
                startActivity(intent);
            } else {
                Intent intent = getFragmentIntent(112);
                intent.putExtra("type", "3");
                startActivity(intent);
            }
            finish();
        });
        // Not throttled. The extra is the inverse of isRegister, so register mode sends false and
        // login mode sends true.
        RxView.clicks(mTvRegister).subscribe(aVoid -> {
            if (isRegister) {
                //登录
                Intent intent = getFragmentIntent(105);
                intent.putExtra("key_SELECT_TYPE", false);
                startActivity(intent);
            } else {
                //注册
                Intent intent = getFragmentIntent(105);
                intent.putExtra("key_SELECT_TYPE", true);
                startActivity(intent);
            }
            finish();
        });
    }

    @Override
    public void initData() {
        // The title names the current mode and the link names the other one, matching where the
        // link's click leads.
        if (isRegister) {
            mTvTitle.setText("注册");
            mTvRegister.setText("登录");
        } else {
            mTvTitle.setText("登录");
            mTvRegister.setText("注册");
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_select_login_status;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

}
