/*
 * Presenter for the rental listing detail screen. It loads the rental detail, "guess you like"
 * items, similar rentals, thumb-ups, likes and favourites, and passes each result to
 * IRentingDetailsView, except favourites, which only show a toast. It also shows the same "more"
 * menu and task popup as OldDetailsPresenter. Each request fills the base map, puts "sign" last
 * over all other entries, subscribes through newMySubscriber with the current view, and stores the
 * Subscription in the inherited composite. getView() is read when each response arrives.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.LeaseHouseAlikeBean;
import com.jalnotro.helpservice.bean.RentingDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IRentingDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.popupWindow.MenuPopupWindow;
import com.jalnotro.helpservice.view.popupWindow.TaskPopupWindow;

import java.util.Map;

import rx.Subscription;

public class RentingDetailsPresenter extends BasePresenter<IRentingDetailsView> {

    public RentingDetailsPresenter(App app) {
        super(app);
    }

    /**
     * 获取租房详情信息
     */
    public void getLeaseHouse(String houseId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        // A null userId is left out of the map, so the detail can be requested without a user.
        if (userId != null)
            map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.getLeaseHouseDetailsParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RentingDetailsBean>>() {

                    @Override
                    public void onNext(ResponseData<RentingDetailsBean> response) {
                        getView().leaseHouseSuccess(response);
                    }

                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);
    }

    /**
     * 猜你喜欢
     */
    public void getGuessYouLike(String houseId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        // Type "3" selects rental recommendations from the same endpoint that OldDetailsPresenter
        // calls with "2".
        map.put("type", "3");//房源类型（1-新房，2-二手房/商铺/写字楼，3-租房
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
     * 其他推荐
     */
    public void getLeaseHouseAlike(String houseId, String count) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        // count is sent as the caller's string, unchecked and not null-guarded here.
        map.put("count", count);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.getLeaseHouseAlikeParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LeaseHouseAlikeBean>>() {

                    @Override
                    public void onNext(ResponseListData<LeaseHouseAlikeBean> response) {
                        getView().leaseHouseAlikeSuccess(response);
                    }

                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);

    }

    /**
     * 点赞和取消 点赞
     */
    public void getLeaseHouseThumbUp(String houseId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        // The thumb-up endpoint is separate from getNewHouseLikesParam, which getNewHouseLikes
        // below also calls; results go to different view methods.
        Subscription rxSubscription = mApiWrapper.getLeaseHouseThumbUpParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData response) {
                        getView().leaseHouseThumbUpSuccess(response);
                    }

                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);
    }

    //--------------------------更多---------------------------------------------
    public void showMorePop(final Context context, ImageView anchor) {
        // The anchor is typed as ImageView here, but the menu is built and wired the same way as
        // in OldDetailsPresenter.
        final MenuPopupWindow taskDialog = new MenuPopupWindow(context);
        taskDialog.setNeedPopupFade(true);
        taskDialog.showPopupWindow(anchor);
        taskDialog.setOnClickItemListener(new MenuPopupWindow.OnClickItemListener() {
            @Override
            public void onHomeClick() {
                // Home toasts before calling the view, while feedback below calls the view before
                // toasting.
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

    //--------------------------我的任务---------------------------------------------
    public void showTaskPop(Context context) {
        // A selected task title is passed unchanged to the view's onRenWuClick.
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
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        map.put("userId", userId);
        // sourceType "3" marks a rental. The response is only toasted, so the view is not told
        // whether the favourite changed.
        map.put("sourceType", "3");//房源类型（1-新房，2-二手房/商铺/写字楼，3-租房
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
     // Shares getNewHouseLikesParam with OldDetailsPresenter. userId is put even when null, and
     // the result goes to newHouseLikesSuccess rather than leaseHouseThumbUpSuccess.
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
}
