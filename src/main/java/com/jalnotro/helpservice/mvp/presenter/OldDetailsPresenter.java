/*
 * Presenter for the detail screen of a second-hand home, shop or office listing. It loads the
 * listing, its "guess you like" list, and likes and favourites through the inherited API wrapper,
 * and hands each result to the attached IOldDetailsView. It also shows a call popup, a task popup
 * and a "more" menu whose clicks are passed to the same view. Every request follows one order:
 * start from RequestMapUtil.getNotSignMap(), add fields, put "sign" last, subscribe, then store
 * the Subscription in the inherited mCompositeSubscription. The view is fetched with getView()
 * when a response arrives, not when the request starts.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.OldDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IOldDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.popupWindow.MenuPopupWindow;
import com.jalnotro.helpservice.view.popupWindow.TaskPopupWindow;

import java.util.Map;

import rx.Subscription;

public class OldDetailsPresenter extends BasePresenter<IOldDetailsView> {


    public OldDetailsPresenter(App app) {
        super(app);
    }

    /**
     * 根据房源id获取二手房/商铺/写字楼 详情信息
     */
    public void getSecondHouseDetail(String houseId, String userId, String first_view) {
        // Fields go in before "sign" because SignUtil.generateSignature is given the map as it
        // stands at that call, so a key put afterwards would not be part of its input.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        // A null userId leaves the key out entirely, so an anonymous request carries only houseId,
        // first_view and sign on top of what getNotSignMap supplies.
        if (userId != null)
            map.put("userId", userId);
        map.put("first_view", first_view);
        map.put("sign", SignUtil.generateSignature(map));
        // newMySubscriber receives the callback and the current view; only onNext is overridden
        // here, so error and completion handling is whatever SimpleMyCallBack and newMySubscriber
        // provide.
        Subscription rxSubscription = mApiWrapper.getSecondHouseDetailParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<OldDetailsBean>>() {

                    @Override
                    public void onNext(ResponseData<OldDetailsBean> response) {
                        // getView() is evaluated when the response is delivered, so the result
                        // goes to whichever view is attached at that moment.
                        getView().secondHouseDetailSuccess(response);
                    }

                }, getView()));
        // The method returns nothing, so the composite subscription is the only place this
        // request's Subscription is kept.
        this.mCompositeSubscription.add(rxSubscription);
    }

    /**
     * 猜你喜欢
     */
    public void getGuessYouLike(String houseId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        // Type "2" selects the second-hand/shop/office recommendations; RentingDetailsPresenter
        // calls the same endpoint with "3".
        map.put("type", "2");//房源类型（1-新房，2-二手房/商铺/写字楼，3-租房
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.getGuessYouLikeParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<GuessYouLike>>() {

                    @Override
                    public void onNext(ResponseListData<GuessYouLike> response) {
                        getView().guessYouLikeSuccess(response);
                    }

                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);
    }


    /**
     * 点赞
     */
    public void getSecondHouseDetailLikes(String houseId, String userId) {
        // Unlike getNewHouseLikes below, userId is optional here and is skipped when null.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        if (userId != null)
            map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        // This uses the same likes endpoint as getNewHouseLikes, and the result goes to the view
        // instead of a toast.
        Subscription rxSubscription = mApiWrapper.getNewHouseLikesParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData response) {
                        getView().secondHouseDetailLikesSuccess(response);
                    }


                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);

    }


    /**
     * Shows a full-screen call dialog over a dimmed window. The context must be an Activity,
     * because setBackgroundAlpha casts it. layout is not used; the popup is shown over the
     * activity's decor view.
     */
    public void showCallPhonePop(final Context context, int layout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the layout's root layout_* attributes are not
        // applied; the MATCH_PARENT sizes given to the PopupWindow decide its size instead.
        final View mTaskView = inflater.inflate(R.layout.pop_call_phone, null);
        final PopupWindow mPopWindow = new PopupWindow(mTaskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The window is dimmed before the popup appears, and only the dismiss listener restores
        // it. Both the close button and the call button go through dismiss(), so either way the
        // alpha returns to 1.
        setBackgroundAlpha(context, 0.5f);
        mPopWindow.setAnimationStyle(R.style.dialog_animation);
        mTaskView.findViewById(R.id.ivClose).setOnClickListener(v -> {
            mPopWindow.dismiss();
        });

        // 号码
        TextView tvPhone = mTaskView.findViewById(R.id.tvPhone);

        TextView tvCall = mTaskView.findViewById(R.id.tvCall);
        tvCall.setOnClickListener(v -> {
            // The number is read and trimmed when tvCall is tapped, not when the popup is built.
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            final String phone = tvPhone.getText().toString().trim();
            ToastMaster.toast(phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            context.startActivity(intent);
            mPopWindow.dismiss();

        });
        //消失后恢复
        mPopWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(context, 1f);
        });

        // The popup fills the screen and is centred over the activity's decor view with no offset.
        mPopWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(Context context, float bgAlpha) {
        // The attributes are copied out, changed and written back with setAttributes, because
        // changing the LayoutParams object alone does not update the window. For example, 0.5f
        // draws the window at half opacity and 1f fully opaque.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    //--------------------------我的任务---------------------------------------------
    public void showTaskPop(Context context) {
        // The popup fades in and out; a selection passes the chosen title straight to the view's
        // onRenWuClick.
        final TaskPopupWindow taskDialog = new TaskPopupWindow(context);
        taskDialog.setNeedPopupFade(true);
        taskDialog.showPopupWindow();
        taskDialog.setOnClickItemListener(new TaskPopupWindow.OnClickItemListener() {
            @Override
            public void onSelectClick(String title) {
                getView().onRenWuClick(title);
            }
        });
    }


    /*--------------------点赞和收藏-------------------------*/
    /**
     * 收藏sourceType房源类型（1-新房，2-二手房/商铺/写字楼，3-租房
     */
    public void getNewHouseCollect(String houseId, String userId) {
        // The result is only shown as a toast of the server's msg and is never passed to the view.
        // sourceType "2" marks a second-hand/shop/office listing, where RentingDetailsPresenter
        // sends "3".
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        map.put("userId", userId);
        map.put("sourceType", "2");//房源类型（1-新房，2-二手房/商铺/写字楼，3-租房
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.getCollectParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData response) {
                        ToastMaster.toast(response.getMsg());
                    }


                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);
    }


    /**
     * 点赞
     */
    public void getNewHouseLikes(String houseId, String userId) {
        // userId is put even when null, unlike getSecondHouseDetailLikes. Both call
        // getNewHouseLikesParam but report to different view methods.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.getNewHouseLikesParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData response) {
                        getView().newHouseLikesSuccess(response);
                    }


                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);

    }


    //--------------------------更多---------------------------------------------
    public void showMorePop(final Context context, View anchor) {
        // Home shows a toast and then calls the view, feedback calls the view and then shows a
        // toast, share only calls the view, and dismiss does nothing.
        final MenuPopupWindow taskDialog = new MenuPopupWindow(context);
        taskDialog.setNeedPopupFade(true);
        taskDialog.showPopupWindow(anchor);
        taskDialog.setOnClickItemListener(new MenuPopupWindow.OnClickItemListener() {
            @Override
            public void onHomeClick() {
                ToastMaster.toast("首页");
                getView().moreClickMoreHome();
            }

            @Override
            public void onFeedbackClick() {
                getView().moreClickFeedBack();
                ToastMaster.toast("反馈");
            }

            @Override
            public void onShareClick() {
                getView().moreClickShare();
            }

            @Override
            public void onDismissClick() {

            }
        });
    }


}
