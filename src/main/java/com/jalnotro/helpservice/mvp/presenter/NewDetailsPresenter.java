/*
 * Serves the new-house details screen: it opens three popups over the host Activity and sends
 * signed requests for the house's details, collection, likes, house types, average score,
 * evaluations, recommendations and comment votes. Results go to the INewDetailsView or to a toast.
 * Two of the popups dim the Activity window to half opacity when shown and restore it from their
 * dismiss listeners, so the window comes back however the popup closes. Those popups cast the
 * Context to Activity, so callers must pass one. Each request signs its map after all other keys,
 * subscribes through newMySubscriber with the current view, and adds the Subscription to
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.NewDetailsBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.INewDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.popupWindow.TaskPopupWindow;

import java.util.Map;

import rx.Subscription;

public class NewDetailsPresenter extends BasePresenter<INewDetailsView> {

    /**
     * Passes the application to BasePresenter, which supplies mApiWrapper, mCompositeSubscription,
     * getView() and newMySubscriber used below.
     */
    public NewDetailsPresenter(App application){
        super(application);
    }

    /**
     * 显示提交任务弹框
     * @param mContext
     */
    public void showTaskPop(Context mContext){
        TaskPopupWindow mPopupWindow = new TaskPopupWindow(mContext);
        mPopupWindow.setNeedPopupFade(true);
        mPopupWindow.showPopupWindow();
        // The chosen item's id is forwarded unchanged to the view's onRenWuClick.
        mPopupWindow.setOnClickItemListener(new TaskPopupWindow.OnClickItemListener() {
            @Override
            public void onSelectClick(String id) {
                getView().onRenWuClick(id);
            }
        });
    }

    /**
     * Shows a centered full-window popup titled with title. viewId is a layout resource id; the
     * popup is positioned on the host Activity's window.
     */
    public void showPop(final Context mCtx,int viewId,String title){
        //加载弹窗布局文件
        View popView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_early_notification,null);
        // The inflated layout is always dialog_early_notification, and the popup is sized to fill
        // the window in both directions.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Dims the Activity behind the popup. The popup is its own window, so only the screen
        // under it fades, and the dismiss listener below returns the alpha to 1.0.
        setBackgroundAlpha(mCtx,0.5f);
        popupWindow.setAnimationStyle(R.style.dialog_animation);
        EditText etPhone = popView.findViewById(R.id.etPhone);
        EditText etSecutityCode = popView.findViewById(R.id.etSecurityCode);
        TextView tvTitle = popView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvConfirm = popView.findViewById(R.id.tvConfirm);
        ImageView ivClose = popView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            String code = etSecutityCode.getText().toString().trim();
            // Both fields are trimmed first, so input of only spaces counts as empty. With both
            // non-empty, the values are shown in a toast and the popup closes; otherwise an error
            // toast appears and the popup stays open. No request is sent either way.
            if (phone.length()>0 && code.length() > 0){
                ToastMaster.toast("手机号:"+phone+"  验证码:"+code);
                popupWindow.dismiss();
            }else {
                ToastMaster.toast("手机号或者验证码不能为空");
            }
        });
        // Runs on any dismissal, whether from the close icon or a valid confirm, so the dimming
        // set above is undone each time.
        popupWindow.setOnDismissListener(()->{
            setBackgroundAlpha(mCtx,1.0f);
        });
        //获取需要在其上方显示的控件的位置信息
        View locationview = ((Activity) mCtx).getWindow().getDecorView();
        //居中显示
        popupWindow.showAtLocation(locationview, Gravity.CENTER,0,0);
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     * 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(Context mCtx,float bgAlpha){
        // mCtx must be an Activity or this cast throws ClassCastException. The window's current
        // attributes are read, only alpha is changed, and they are written back, so the other
        // layout params are kept.
        Activity mAty = (Activity)mCtx;
        WindowManager.LayoutParams lp = mAty.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mAty.getWindow().setAttributes(lp);
    }

    /**
     * 展示手机打电话弹框
     * @param mCtx
     */
    public void showCallPhonePop(Context mCtx,int viewId){
        // Shows a full-window popup from pop_call_phone. Its tvPhone text is the number offered
        // for dialling; it comes from the layout and is not set here.
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        //加载弹窗布局文件
        View popupView = inflater.inflate(R.layout.pop_call_phone,null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Same dim-and-restore pairing as showPop, with the restore in the dismiss listener below.
        setBackgroundAlpha(mCtx,0.5f);
        popupWindow.setAnimationStyle(R.style.dialog_animation);
        ImageView ivClose = popupView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        TextView tvPhone = popupView.findViewById(R.id.tvPhone);
        TextView tvCall = popupView.findViewById(R.id.tvCall);
        tvCall.setOnClickListener(v -> {
           // The trimmed text becomes a tel: URI, e.g. "tel:12345". ACTION_DIAL opens the dialer
           // with that number filled in and places no call by itself.
           String phone =  tvPhone.getText().toString().trim();
            ToastMaster.toast(phone);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:"+phone);
            intent.setData(data);
            // Started from the Activity context passed in. The popup is dismissed afterwards,
            // which also restores the window alpha.
            mCtx.startActivity(intent);
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(()->{
            setBackgroundAlpha(mCtx,1.0f);
        });
        //获取需要在其上方显示的控件的位置信息
        View locationview = ((Activity) mCtx).getWindow().getDecorView();
        //居中显示
        popupWindow.showAtLocation(locationview, Gravity.CENTER,0,0);
    }

    /**
     * userId is added only when non-null, so a request without a user is signed without it.
     * first_view is always put as passed.
     */
    public void getNewHouseDeail(String houseId,String userId,String firstView){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId",houseId);
        if (userId!= null)
        params.put("userId",userId);
        params.put("first_view",firstView);
        params.put("sign", SignUtil.generateSignature(params));

        // No schedulers are applied here; the observable from mApiWrapper is subscribed as
        // returned, and the response goes to the view without a success check.
        Subscription subscription = mApiWrapper.getNewHouseDeailParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<NewDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<NewDetailsBean> responseData) {
                        getView().newHouseDetailsSuccess(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Collects the house with sourceType fixed to "1". The outcome is only toasted with the server
     * message; the view is not called.
     */
    public void getNewHouseCollect(String houseId,String userId){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId",houseId);
        params.put("userId",userId);
        params.put("sourceType","1");
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getNewHouseCollectParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        ToastMaster.toast(responseData.getMsg());
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The whole likes response, success or not, goes to newHouseLikesSuccess.
     */
    public void getNewHouseLikes(String houseId,String userId){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId",houseId);
        params.put("userId",userId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getNewHouseLikesParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().newHouseLikesSuccess(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches the house's types as a list response and passes it to the view unchecked.
     */
    public void getNewHouseType(String houseId){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId",houseId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getNewHouseTypeParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<NewHouseTypeBean> >() {
                    @Override
                    public void onNext(ResponseListData<NewHouseTypeBean> newHouseTypeBeanResponseListData) {
                       getView().newHouseTypeSuccess(newHouseTypeBeanResponseListData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches the house's average evaluation score and hands the response to the view unchecked.
     */
    public void getEvaluateAvgScore(String houseId){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId",houseId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getEvaluateAvgScoreParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EvaluateAvgBean> >() {
                    @Override
                    public void onNext(ResponseData<EvaluateAvgBean> evaluateAvgBeanResponseData) {
                       getView().evaluateAvgScoreSuccess(evaluateAvgBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Neither key is optional here; houseId and evaluateLevel are both sent and signed as given.
     */
    public void getQueryHouseEvaluatePage(String houseId, String evaluateLevel){
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId",houseId);
        params.put("evaluateLevel",evaluateLevel);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getQueryHouseEvaluatePageParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<HouseEvaluateBean>>() {
                    @Override
                    public void onNext(ResponseData<HouseEvaluateBean> HouseEvaBeanResponseData) {
                        getView().houseEvaluateSuccess(HouseEvaBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Requests recommendations for the house with type fixed to "1"; the list response goes to the
     * view.
     */
    public void getGuessYouLike(String houseId){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId",houseId);
        params.put("type","1");
        params.put("sign",SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getGuessYouLikeParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<GuessYouLike>>() {
                    @Override
                    public void onNext(ResponseListData<GuessYouLike> responseListData) {
                        getView().guessYouLikeSuccess(responseListData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Votes on an evaluation as the logged-in user, with type sent as given. If App has no
     * LoginBean, the method stops after a login toast, before any map is built or request
     * subscribed.
     */
    public void getVoteEvaluate(String evaluateId,String type){

        LoginBean loginBean = App.getLoginBean();
        if (loginBean == null){
            ToastMaster.toast("请先登录");
            return;
        }

        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("evaluateId",evaluateId);
        params.put("type",type);
        params.put("userId",loginBean.getUserId());
        params.put("sign",SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getVoteEvaluateParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // Only the server message is shown; the view is not told the vote's
                        // outcome.
                        ToastMaster.toast(responseData.getMsg());
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

}
