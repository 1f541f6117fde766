/*
 * Sets up a posting screen with a header and a text field; tapping the left header label closes
 * the screen, and initData fills the title and the right label.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class IssuePostFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.editText16)
    EditText mEditText16;

    public static IssuePostFragment newInstance() {
        Bundle bundle = new Bundle();
        IssuePostFragment fragment = new IssuePostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {

        // RxView.clicks emits once per click, so each tap on the left label calls finish().
        RxView.clicks(mTvLeft).subscribe(aVoid -> {
            finish();
        });

    }

    @Override
    public void initData() {
        // The header texts are written here, so the layout itself does not need to hold this
        // screen's title or button label.
        mTvTitle.setText("发帖");
        mTvRight.setText("发布");
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_issue_post;
    }
}
