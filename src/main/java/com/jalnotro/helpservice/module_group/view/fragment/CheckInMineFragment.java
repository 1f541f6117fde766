/*
 * Shows the fragment_check_in_mine layout under a title bar whose back button closes the screen.
 * It joins the same CheckInView and CheckInPresenter pairing as the check-in list and builds its
 * presenter from the app object. Its handler for the right-hand button, initData and every
 * presenter result method have empty bodies.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.ImgTemplateBean;
import com.jalnotro.helpservice.module_group.bean.SignListBean;
import com.jalnotro.helpservice.module_group.imp.CheckInView;
import com.jalnotro.helpservice.module_group.presenter.CheckInPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

public class CheckInMineFragment extends BaseFragment<CheckInView, CheckInPresenter>
    implements CheckInView {
  @BindView(R.id.ivBack) ImageView ivBack;
  @BindView(R.id.tvRight) TextView tvRight;
  @BindView(R.id.tvTitle) TextView tvTitle;

  public CheckInMineFragment() {
  }

  /**
   * The arguments bundle stays empty; nothing in this class reads arguments.
   */
  public static CheckInMineFragment newInstance() {
    Bundle args = new Bundle();
    CheckInMineFragment fragment = new CheckInMineFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getRootViewId() {
    return R.layout.fragment_check_in_mine;
  }

  @Override
  public void initUI() {
    RxView.clicks(ivBack).subscribe(aVoid -> {
      finish();
    });
    RxView.clicks(tvRight).subscribe(aVoid -> {
    });


  }

  @Override
  public void initData() {
  }

  @NonNull
  @Override
  public CheckInPresenter createPresenter() {
    // Built from the app object, in the same way as in the check-in list screen.
    return new CheckInPresenter(getApp());
  }

  @Override
  public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

  }

  @Override
  public void showProgress() {

  }

  @Override
  public void addSign(ResponseData result) {

  }

  @Override
  public void getImgTemplate(ResponseData<ImgTemplateBean> result) {

  }

  @Override
  public void giveLike(ResponseData result) {

  }

  @Override
  public void queryForSignList(ResponseData<SignListBean> result) {

  }

}
