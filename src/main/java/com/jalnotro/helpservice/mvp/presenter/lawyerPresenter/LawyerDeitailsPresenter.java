/*
 * Backs the lawyer detail screen. It fetches a lawyer's details, toggles a collect entry, and
 * shows two popups: a task picker and a call-phone dialog. The network methods build a parameter
 * map, subscribe to mApiWrapper, forward results to ILawyerDeitailsView and register each
 * subscription in mCompositeSubscription. The popup methods work directly on the given Context.
 * showCallPhonePop dims the activity window through setBackgroundAlpha and restores it when the
 * popup is dismissed.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.LawyerDetailsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawyerDeitailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.popupWindow.TaskPopupWindow;

import java.util.Map;

import rx.Subscription;

public class LawyerDeitailsPresenter extends BasePresenter<ILawyerDeitailsView> {

    public LawyerDeitailsPresenter( App app) {
        super(app);
    }
    /**
     * 律师详情
     * */
    public void getLawyerDetails(String infoId){
        // Both keys are optional. lawyerUserId is left out for a null or empty id, and loginUserId
        // is added only when App.getLoginBean() is non-null. The map is signed with SignUtil only
        // after both checks.
        Map<String,String> notSignMap = RequestMapUtil.getNotSignMap();
        if(infoId!=null&&!"".equals(infoId)){
            notSignMap.put("lawyerUserId",infoId);
        }
        if(App.getLoginBean()!=null){
            notSignMap.put("loginUserId",App.getLoginBean().getUserId());
        }
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getLawyerDeailPageParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawyerDetailsBean>>() {

            @Override
            public void onNext(ResponseData<LawyerDetailsBean> data) {
                getView().lawyerDetailsSuccess(data);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }


        },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * The selection listener is attached after the popup is shown. Each chosen status string goes
     * straight to getView().onRenWuClick.
     */
    public void showTaskPop(Context context) {
        TaskPopupWindow window = new TaskPopupWindow(context);
        window.setNeedPopupFade(true);
        window.showPopupWindow();
        window.setOnClickItemListener(new TaskPopupWindow.OnClickItemListener() {
            @Override
            public void onSelectClick(String status) {
                getView().onRenWuClick(status);
            }
        });
    }
    /**
     * Same request as the law firm screen's getLawCollect, but with "1" for levelId and infoType.
     * The server's msg is toasted before the view is notified, so the user sees it whatever the
     * view then does.
     */
    public void getLawCollect(String infoId){
        Map<String,String> map = RequestMapUtil.getMap();
        map.put("infoId",infoId);
        map.put("levelId","1");
        map.put("infoType","1");
        map.put("userId",App.getLoginBean()!=null?App.getLoginBean().getUserId():"");
        getView().showProgress();
        Subscription subscription = mApiWrapper.getLawCollect(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        ToastMaster.toast(data.getMsg());
                        getView().lawCollectSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * view is a layout resource id, not used; the popup is shown over the activity's decor view.
     * context must be an Activity because setBackgroundAlpha casts it.
     */
    public void showCallPhonePop(Context context, int view, String phone) {
        // The layout is inflated with a null parent, so the MATCH_PARENT width and height set on
        // the PopupWindow decide its size.
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.pop_call_phone, null);
        PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //改变背景透明度
        setBackgroundAlpha(context, 0.5f);

        //设置动画
        pop.setAnimationStyle(R.style.dialog_animation);

        View ivClose = inflate.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v->{
            pop.dismiss();
        });
        TextView tvPhone = inflate.findViewById(R.id.tvPhone);
        tvPhone.setText(phone);

        TextView tvCall = inflate.findViewById(R.id.tvCall);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself; for example, phone "12345" becomes the URI tel:12345. The popup is dismissed
        // after the dialer starts, which also restores the background alpha.
        tvCall.setOnClickListener(v->{
            ToastMaster.toast(phone);
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:"+phone));

            context.startActivity(intent);
            pop.dismiss();
        });

        //当popWindow消失时恢复背景透明度
        pop.setOnDismissListener(() -> setBackgroundAlpha(context, 1.0f));
        // Because the alpha restore lives in the dismiss listener, it runs on every dismissal,
        // whether from the close icon, the call button or any other path.
        pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);


    }

    /**
     * 改变背景透明度
     */
    public void setBackgroundAlpha(Context mContext, float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 dims it and 1.0 restores full
        // opacity. The modified attributes must be written back with setAttributes for the change
        // to take effect.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
