/*
 * Shows other ways to reach a house's contact, a QQ number, an email and a WeChat QR image, and
 * closes on the close button. newInstance stores the id and type, and initData reads them from the
 * arguments and asks OtherConsultingPresenter for the contacts. The presenter answers through
 * otherConsultation, which fills the views.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.OtherTelBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.OtherConsultingPresenter;
import com.jalnotro.helpservice.mvp.view.IOtherConsultingView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class OtherConsultingFragment extends BaseFragment<IOtherConsultingView, OtherConsultingPresenter> implements IOtherConsultingView {
    @BindView(R.id.tvQq)
    TextView tvQq;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    private String otherHouseId;
    private String otherType;

    /**
     * Id and type are kept in fields and in the arguments Bundle.
     */
    public static OtherConsultingFragment newInstance(String otherHouseId, String otherType) {
        Bundle bundle = new Bundle();
        bundle.putString("otherHouseId", otherHouseId);
        bundle.putString("otherType", otherType);
        OtherConsultingFragment fragment = new OtherConsultingFragment();
        fragment.setArguments(bundle);
        fragment.otherHouseId = otherHouseId;
        fragment.otherType = otherType;
        return fragment;
    }

    @Override
    public void initUI() {
        // Closes the screen; further taps within one second of the first are ignored.
        RxView.clicks(mIvClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        });
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // With no arguments, the fields set by newInstance stay in use.
        if (args != null) {
            otherHouseId = args.getString("otherHouseId");
            otherType = args.getString("otherType");
        }

        // Starts the request as soon as data is initialised; the answer arrives in
        // otherConsultation.
        getPresenter().getOtherConsultation(otherHouseId, otherType);

    }

    @Override
    public OtherConsultingPresenter createPresenter() {
        return new OtherConsultingPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_other_consulting;
    }

    @Override
    public void otherConsultation(ResponseData<OtherTelBean> otherTelBeanResponseData) {
        // On failure only the server message is shown, and the views keep their layout contents.
        if (otherTelBeanResponseData.isSuccess()) {
            OtherTelBean otherTelBean = otherTelBeanResponseData.getData();
            // An empty QQ or email keeps the layout's default text instead of blanking it.
            if (!"".equals(otherTelBean.getQq())) {
                tvQq.setText(otherTelBean.getQq());
            }
            if (!"".equals(otherTelBean.getEmail())) {
                tvEmail.setText(otherTelBean.getEmail());
            }

            // The placeholder stays until the QR image loads; the image then fades in over 1000 ms
            // and is cropped to fill ivWeChat.
            Glide.with(context).load(otherTelBean.getWeixinQrcode())
                    .placeholder(R.drawable.zhufu_quesheng_img)
                    .crossFade(1000)
                    .centerCrop()
                    .into(ivWeChat);

        } else {
            ToastMaster.toast(otherTelBeanResponseData.getMsg());
        }
    }
}
