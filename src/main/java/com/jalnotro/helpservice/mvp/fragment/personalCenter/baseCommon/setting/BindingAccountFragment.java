/*
 * Shows one linked external account and lets the user unlink it. The type code, taken from the
 * arguments or the field, picks the title and the source key. The avatar and nickname come from
 * the host activity's intent extras. Tapping the release label shows a loading state and sends the
 * current user id and the source key to the presenter. releaseSucceed closes that loading state
 * and leaves the screen only when the reply is successful with status "0". The other view
 * callbacks are empty.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.BindingAccountPresenter;
import com.jalnotro.helpservice.mvp.view.setting.BindingAccountView;
import com.jalnotro.helpservice.util.GlideRoundTransform;

import java.util.concurrent.TimeUnit;

public class BindingAccountFragment extends BaseFragment<BindingAccountView, BindingAccountPresenter> implements BindingAccountView{

    @BindView(R.id.ivBack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvNiceName)
    TextView tvNiceName;
    @BindView(R.id.tvRelease)
    TextView tvRelease;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.img_heat)
    ImageView imgHeat;

    /**
     * Read from the host intent's extras in initData; it may be null when the extra is absent.
     */
    private String headImg;
    private String nickName;
    /**
     * Also kept in the arguments bundle by newInstance, and read back from it in initData.
     */
    public int type;
    public static BindingAccountFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        BindingAccountFragment fragment = new BindingAccountFragment();
        fragment.setArguments(bundle);
        bundle.putInt("type", type);
        // Also stored in the field, so it is set even before initData reads the bundle.
        fragment.type=type;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_binding;
    }
    @Override
    public void showProgress() {

    }
    @Override
    public void initUI() {
        // The back tap is not throttled.
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
        //解除绑定
        RxView.clicks(tvRelease).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The four type codes map to four source keys; any other type sends this initial value
            // unchanged.
            String sourceKey="";
            if (type==854){
                sourceKey="1";
            }else if (type==855){
                sourceKey="3";
            }else if (type==856){
                sourceKey="4";
            }else if (type==885){
                sourceKey="2";
            }
            // Shown before the request; releaseSucceed closes it.
            showDelayLoading("正在解除绑定",true);
            // Uses the logged-in user's id from the global login bean; the reply arrives in
            // releaseSucceed.
            getPresenter().releaseBinding(App.getLoginBean().getUserId(),sourceKey
            );
        });
    }

    @Override
    public void initData() {
        // The right-hand header action is not used on this screen.
        mTvRight.setVisibility(View.GONE);
        if (getArguments()!=null){
            // The field's current value is the default, so a bundle without "type" keeps whatever
            // newInstance set.
            type=getArguments().getInt("type",type);
        }
        // The intent belongs to the host activity, not to this fragment's arguments.
        Intent intent = getIntent();
        headImg = intent.getStringExtra("headImg");
        nickName = intent.getStringExtra("nickName");
        if (type==854){
            mTvTitle.setText("绑定微信");
        }else if (type==855){
            mTvTitle.setText("绑定QQ");
        }else if (type==856){
            mTvTitle.setText("绑定新浪");
        }else if (type==885){
            mTvTitle.setText("绑定支付宝");
        }
        // Loads the avatar with GlideRoundTransform (radius argument 5) into the avatar view.
        Glide.with(context).load(headImg).transform(new GlideRoundTransform(context,5)).into(imgHeat);
        tvNiceName.setText(nickName);
    }

    @Override
    public BindingAccountPresenter createPresenter() {
        return new BindingAccountPresenter(getApp());
    }

    /**
     * This callback and the following empty ones belong to BindingAccountView but are not used by
     * this screen.
     */
    @Override
    public void bindingStatusSuccess(ResponseData<BindingStatusBean> data) {

    }

    @Override
    public void logOffUserResult(ResponseData data) {

    }

    @Override
    public void releaseSucceed(ResponseData data) {
        // Closes the loading state with the server's message whatever the outcome, so failures are
        // reported in the same place.
        closeDelayLoading(data.getMsg(),1000);
        // Leaving the screen needs both the success flag and a status equal to the string "0";
        // otherwise the user stays here.
        if (data.isSuccess()&&data.getStatus().equals("0")){
            finish();
        }
    }

    @Override
    public void thirdauthCheckAllSuccess(ResponseData<AccountBindingBean> data) {

    }

    @Override
    public void bindingSucceed(ResponseData data) {

    }

    @Override
    public void presenterFail(String msg) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> data) {

    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> data) {

    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> data) {

    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> data) {

    }
}
