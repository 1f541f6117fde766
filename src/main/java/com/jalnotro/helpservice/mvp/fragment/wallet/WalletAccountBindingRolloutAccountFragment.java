/*
 * Shows the linked WeChat or Alipay account's avatar and nickname and lets the user unbind it. The
 * account kind lives in `type`, which `newInstance` stores both in the field and in the arguments
 * bundle, and `readType` restores it before the UI or data setup uses it. `initData` picks the
 * title, avatar URL and nickname from the app-wide wallet bean for that kind. Tapping release
 * shows a loading dialog and asks the presenter to unbind, and `releaseSucceed` closes the dialog
 * and leaves the screen only on a successful status.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletAccountBindingRolloutAccountPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountBindingRolloutAccountView;
import com.jalnotro.helpservice.util.GlideRoundTransform;

import java.util.concurrent.TimeUnit;

public class WalletAccountBindingRolloutAccountFragment extends BaseFragment<IWalletAccountBindingRolloutAccountView, WalletAccountBindingRolloutAccountPresenter> implements IWalletAccountBindingRolloutAccountView {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvNiceName)
    TextView tvNiceName;
    @BindView(R.id.tvRelease)
    TextView tvRelease;
    @BindView(R.id.img_heat)
    ImageView imgHeat;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    /**
     * Filled by `initData` from the wallet bean for the current type, and null for any other type.
     */
    private String headImg;
    private String nickName;
    // 4129: WeChat account, 4130: Alipay account
    public int type;

    /**
     * type is kept in the arguments bundle and read back from it. Any value other than 4129
     * or 4130 leaves the title unset, the avatar and nickname null, and sends an empty id.
     */
    public static WalletAccountBindingRolloutAccountFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);

        WalletAccountBindingRolloutAccountFragment fragment = new WalletAccountBindingRolloutAccountFragment();
        fragment.setArguments(args);

        // Set directly as well as in the bundle, so `readType` has this value as its fallback when
        // the argument is missing.
        fragment.type = type;

        return fragment;
    }

    @Override
    public void initUI() {
        // Restores `type` before the release handler reads it, since the field may not survive a
        // recreated fragment while the arguments do.
        readType();

        RxView.clicks(ivLeft)
                .subscribe(b -> {
                    finish();
                });
        RxView.clicks(tvRelease)
                .throttleFirst(1, TimeUnit.SECONDS)     //防重复点击
                .subscribe(b -> {
                    // Maps the account kind to the id sent to the server, so 4129 sends "1" and
                    // 4130 sends "2".
                    String bankcardId = "";
                    if (type == 4129) {
                        bankcardId = "1";
                    } else if (type == 4130) {
                        bankcardId = "2";
                    }

                    // This dialog stays up until `releaseSucceed` closes it with the server's
                    // message.
                    showDelayLoading("正在解除绑定", true);
                    // The result comes back through `releaseSucceed`.
                    getPresenter().releaseBinding(App.getLoginBean().getUserId(), bankcardId);
                });
    }

    @Override
    public void initData() {
        // Read again here so the title and avatar match the arguments even when this runs without
        // `initUI` having set the field.
        readType();
        if (type == 4129) {
            mTvTitle.setText("绑定微信");
            headImg = App.getWalletBean().getPayAccountBindingBean().getWeixinHeadImg();
            nickName = App.getWalletBean().getPayAccountBindingBean().getWeixinNickName();
        } else if (type == 4130) {
            mTvTitle.setText("绑定支付宝");
            headImg = App.getWalletBean().getPayAccountBindingBean().getAlipayHeadImg();
            nickName = App.getWalletBean().getPayAccountBindingBean().getAlipayNickName();
        }


        // A failed load falls back to the `head_image` drawable.
        Glide.with(context)
                .load(headImg)
                .transform(new GlideRoundTransform(context, 5))
                .error(R.drawable.head_image)
                .into(imgHeat);

        tvNiceName.setText(nickName);


    }

    /**
     * Uses the current field as the default, so a bundle without "type" keeps the value set in
     * `newInstance`.
     */
    private void readType() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
    }

    @Override
    public WalletAccountBindingRolloutAccountPresenter createPresenter() {
        return new WalletAccountBindingRolloutAccountPresenter(getApp());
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
    public void releaseSucceed(ResponseData data) {
        // Shows the server's message as the dialog closes after 1000 ms, whether or not the unbind
        // worked.
        closeDelayLoading(data.getMsg(), 1000L);
        // Closes the screen only when the response is a success and its status is "0". Any other
        // status leaves the user here with the message shown.
        if (data.isSuccess()) {
            if (data.getStatus().equals("0")) {
                finish();
            }
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_account_binding_rolout_account;
    }
}
