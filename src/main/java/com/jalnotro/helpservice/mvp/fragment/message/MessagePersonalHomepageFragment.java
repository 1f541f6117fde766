/*
 * Shows a screen with a back button that finishes the host. initData copies the host intent's "id"
 * extra into userId. Its presenter is the plain base presenter, so the screen makes no requests of
 * its own.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 用户个人主页
 */
public class MessagePersonalHomepageFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

  @BindView(R.id.ivBack) ImageView ivBack;
  private String userId = "";

  /**
   * The Bundle stays empty because the user id is read from the host's intent, not from the
   * arguments.
   */
  public static MessagePersonalHomepageFragment newInstance() {
    Bundle args = new Bundle();
    MessagePersonalHomepageFragment fragment = new MessagePersonalHomepageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void initUI() {
    RxView.clicks(ivBack).subscribe(v -> {
      finish();
    });
  }

  @Override public void initData() {
    Intent i = getIntent();
    // getStringExtra returns null when the extra is absent, replacing the "" default.
    userId = i.getStringExtra("id");
  }

  @Override public BasePresenter<BaseView> createPresenter() {
    return new BasePresenter<>(getApp());
  }

  @Override public int getRootViewId() {
    return R.layout.fragment_message_personal_homepage;
  }
}
