/*
 * Shows the signed-in user's credit value on a scale and opens related screens from four tappable
 * sections. initData() asks CreditPresenter for the credit info, and the reply comes back through
 * getCredits(), which fills the text and moves the marker with setImageLeft(). Marker offsets
 * depend on colorWithe, which stays 0 until the first layout pass measures the first colour cell.
 * The score from the last reply is kept in a field and passed along when the record screen is
 * opened.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.Credits;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.CreditPresenter;
import com.jalnotro.helpservice.mvp.view.setting.ICreditsView;

public class UserFaithFragment extends BaseFragment<ICreditsView, CreditPresenter> implements ICreditsView {
  @BindView(R.id.ivBlack)
  ImageView mIvBlack;
  @BindView(R.id.tvTitle)
  TextView mTvTitle;
  @BindView(R.id.tvRight)
  TextView mTvRight;
  @BindView(R.id.ivJianTou)
  ImageView mIvJianTou;
  @BindView(R.id.tvColor1)
  TextView mTvColor1;
  @BindView(R.id.tvColor2)
  TextView mTvColor2;
  @BindView(R.id.tvColor3)
  TextView mTvColor3;
  @BindView(R.id.tvColor4)
  TextView mTvColor4;
  @BindView(R.id.tvColor5)
  TextView mTvColor5;
  @BindView(R.id.tvColor6)
  TextView mTvColor6;
  @BindView(R.id.tvColor7)
  TextView mTvColor7;
  @BindView(R.id.tvColor8)
  TextView mTvColor8;
  @BindView(R.id.tvColor9)
  TextView mTvColor9;
  @BindView(R.id.clyChangeCredit)
  ConstraintLayout mClyChangeCredit;
  @BindView(R.id.tvResult)
  TextView tvResult;
  @BindView(R.id.tvScore)
  TextView tvScore;
  @BindView(R.id.tvTime)
  TextView tvTime;
  @BindView(R.id.clRule)
  ConstraintLayout clRule;
  @BindView(R.id.llUpScore)
  LinearLayout llUpScore;
  @BindView(R.id.llRecord)
  LinearLayout llRecord;

  /**
   * Measured pixel width of one colour cell, used as the unit for every marker offset; it stays 0
   * until onGlobalLayout runs.
   */
  private double colorWithe;
  LoginBean loginBean;
  /**
   * Kept as text because it is passed on as a String extra; it is reset to "0" at the start of
   * every reply.
   */
  String score = "0";

  public static UserFaithFragment newInstance() {
    Bundle args = new Bundle();
    UserFaithFragment fragment = new UserFaithFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getRootViewId() {
    return R.layout.fragment_personal_center_credit_values;
  }

  @Override
  public void initUI() {
    RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
  }

  @Override
  public void initData() {
    mTvTitle.setText("信用值");
    mTvRight.setVisibility(View.GONE);
    loginBean = App.getLoginBean();
    // With no logged-in user, no request is sent and the loading indicator is never shown.
    if (loginBean != null) {
      showDelayLoading("正在获取数据...",true);
      getPresenter().getCreditInfo(loginBean.getUserId(),loginBean.getUserType());
    }

    // Widths are only known after layout, so the measurement waits for the first global layout
    // pass. The listener then removes itself so it runs once.
    mTvColor1.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                mTvColor1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTvColor1.getLayoutParams();
                colorWithe = mTvColor1.getMeasuredWidth();
                setImageLeft(9);
              }
            });
  }

  // Moves the arrow under the colour band that matches the given score
  public void setImageLeft(int level) {
    if (level <= 10){
      mIvJianTou.setPadding((int) ((colorWithe/10)*level), 0, 0, 0);
    }else if (level <= 30){
      mIvJianTou.setPadding((int) (colorWithe + (colorWithe/20)*(level-10)), 0, 0, 0);
    }else if (level <= 50){
      mIvJianTou.setPadding((int) (colorWithe*2 + (colorWithe/20)*(level-30)), 0, 0, 0);
    }else if (level < 60){
      mIvJianTou.setPadding((int) (colorWithe*3 + (colorWithe/10)*(level-50)), 0, 0, 0);
    }else if (level == 60){
      mIvJianTou.setPadding((int) (colorWithe*4 + colorWithe/2), 0, 0, 0);
    }else if (level < 80){
      mIvJianTou.setPadding((int) (colorWithe*5 + (colorWithe/20)*(level-60)), 0, 0, 0);
    } else if (level < 90){
      mIvJianTou.setPadding((int) (colorWithe*6 + (colorWithe/10)*(level-80)), 0, 0, 0);
    } else if (level < 100){
      mIvJianTou.setPadding((int) (colorWithe*7 + (colorWithe/10)*(level-90)), 0, 0, 0);
    } else if (level == 100){
      mIvJianTou.setPadding((int) (colorWithe*9) , 0, 0, 0);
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
  }

  @Override
  public CreditPresenter createPresenter() {
    return new CreditPresenter(getApp());
  }

  /**
   * Every section opens a screen built by getFragmentIntent with its own numeric code. Only the
   * record entry adds data: the current score string under the key "score".
   */
  @OnClick({R.id.clyChangeCredit,R.id.clRule,R.id.llUpScore,R.id.llRecord})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.clyChangeCredit:
        startActivity(getFragmentIntent(1286));
        break;
      case R.id.clRule:
        startActivity(getFragmentIntent(1284));
        break;
      case R.id.llUpScore:
        startActivity(getFragmentIntent(1285));
        break;
      case R.id.llRecord:
        Bundle bundle = new Bundle();
        bundle.putString("score", score);
        Intent intent = getFragmentIntent(1283);
        intent.putExtras(bundle);
        startActivity(intent);
        break;
    }
  }

  /**
   * Handles the presenter's reply. On success, a null score falls back to "0", the loading
   * indicator is closed, and the level text, score text and marker are updated. On failure or a
   * null reply, the indicator closes after 500 ms with the server message or a fixed text, and
   * score stays "0".
   */
  @Override
  public void getCredits(ResponseData<Credits> data) {
    score = "0";
    if (data != null){
      if (data.isSuccess()){
        Credits credit = data.getData();
        score = credit.score == null ? "0" : credit.score;
        closeDelayLoading();
        tvResult.setText("信用"+credit.scoreLevel);
        tvScore.setText("当前"+score+"分");
        // The score is parsed as a whole number; a value of 45 puts the marker at 2.75 cells.
        setImageLeft(Integer.parseInt(score));
      }else {
        closeDelayLoading(data.getMsg(),500L);
      }
    }else{
      closeDelayLoading("服务器出现异常，请稍后再试！", 500L);
    }
  }
}
