/*
 * Drives the used-car details screen. Two signed requests fetch the car's details and its large
 * images. Three helper methods build dialogs for calling a number or showing more contact options.
 * The requests share one pattern: a signed parameter map, an mApiWrapper call, the result handed
 * unchanged to the view, and the subscription kept in mCompositeSubscription. The dialog methods
 * inflate a layout, show it through DialogUtils and wire RxView click streams that dismiss it or
 * open the phone dialer.
 */
package com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsImageBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarDetailsView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AutoUsedCarDetailsPresenter extends BasePresenter<IAutoUsedCarDetailsView> {

    public AutoUsedCarDetailsPresenter(App context){
        super(context);
    }

    //二手车详情详情
    public void usedCarDetail(String secondCarId, String userId) {
        Map<String, String> mapNot = RequestMapUtil.getNotSignMap();
        mapNot.put("secondCarId", secondCarId);
        // userId is put before the signature, so it is signed together with secondCarId.
        mapNot.put("userId", userId);
        mapNot.put("sign", SignUtil.generateSignature(mapNot));
        Subscription subscription = mApiWrapper.usedCarDetail(mapNot)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AutoUsedCarDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<AutoUsedCarDetailsBean> responseData) {
                        getView().usedCarDetailResult(responseData);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //二手车查看大图
    public void usedCarImageView(String secondCarId) {
        Map<String, String> mapNot = RequestMapUtil.getNotSignMap();
        mapNot.put("secondCarId", secondCarId);
        mapNot.put("sign", SignUtil.generateSignature(mapNot));
        Subscription subscription = mApiWrapper.usedCarImageView(mapNot)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AutoUsedCarDetailsImageBean>>() {
                    @Override
                    public void onNext(ResponseData<AutoUsedCarDetailsImageBean> responseData) {
                        getView().usedCarImageViewResult(responseData);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //打电话对话框
    public void showCallDialog(Context context,final String phone) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        // The widgets below are looked up in dialogView, the same view handed to DialogUtils, so
        // changes to them show in the displayed dialog.
        final android.support.v7.app.AlertDialog alertDialog = DialogUtils.showDialog(context, dialogView);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tvOk);
        TextView tvRemind = (TextView) dialogView.findViewById(R.id.tvRemind);
        // Touching outside closes the dialog, in addition to the cancel button.
        alertDialog.setCanceledOnTouchOutside(true);
        tvTitle.setText(phone);
        tvTitle.setTextColor(Color.parseColor("#1892FA"));
        // The shared dialog_remind layout is reused: the message line is hidden, the title shows
        // the phone number in blue, and the buttons are relabelled cancel and call.
        tvRemind.setVisibility(View.GONE);
        tvCancel.setText("取消");
        tvOk.setText("呼叫");
        alertDialog.show();
        // These click subscriptions are not added to mCompositeSubscription.
        RxView.clicks(tvCancel).subscribe(aVoid -> {
            alertDialog.dismiss();
        });

        RxView.clicks(tvOk).subscribe(aVoid -> {
            // ACTION_DIAL opens the dialer with the number prefixed by tel: already filled in, and
            // the user still has to place the call. The dialog closes after the dialer is started.
            Intent intent= new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            context.startActivity(intent);
            alertDialog.dismiss();
        });
    }

    //弹出热线对话框
    public void showHotlineDialog(Context context,final String phone) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_used_car_hotline, null);
        // Unlike showCallDialog, this uses showBottomDialog and its own layout, whose call row
        // displays the number and dials it when tapped.
        final android.support.v7.app.AlertDialog alertDialog = DialogUtils.showBottomDialog(context, dialogView);
        TextView tvCancle = (TextView) dialogView.findViewById(R.id.tvCancle);
        TextView tvCall = (TextView) dialogView.findViewById(R.id.tvCall);
        tvCall.setText(phone);
        alertDialog.show();
        RxView.clicks(tvCancle).subscribe(aVoid -> {
            alertDialog.dismiss();
        });

        RxView.clicks(tvCall).subscribe(aVoid -> {
            Intent intent= new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            context.startActivity(intent);
            alertDialog.dismiss();
        });


    }

    //弹出更多联系方式对话框
    public void showMoreContactDialog(Context context) {
        // Shows a fixed bottom dialog whose only wired control is the close icon.
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_localservice_auto_used_car_more_contact, null);
        final android.support.v7.app.AlertDialog alertDialog = DialogUtils.showBottomDialog(context, dialogView);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.ivClose);
        alertDialog.show();
        RxView.clicks(ivClose).subscribe(aVoid -> {
            alertDialog.dismiss();
        });
    }
}
