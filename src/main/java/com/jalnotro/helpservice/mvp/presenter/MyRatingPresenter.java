/*
 * Sends the rating screen's comment requests (a user's comment page, deleting one comment,
 * clearing a user's comments, and paging the replies to one comment) and passes each result to the
 * attached IMyRatingView. Each request method takes a fresh map from RequestMapUtil and adds its
 * own keys. It computes the signature last, subscribes through newMySubscriber with the current
 * view, and stores the Subscription. Delete and clear report success through the same view method,
 * so the view cannot tell them apart from that callback alone. initMagicIndicator shares no state
 * with the requests; it builds a tab navigator over a list of titles and binds it to a ViewPager.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.CommentEstateBean;
import com.jalnotro.helpservice.bean.CommentListBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IMyRatingView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.ColorFlipPagerTitleView;

import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the rating screen. It loads, deletes and clears comments, loads replies, and
 * builds the tab strip. Every request is signed, and every subscription is kept in
 * mCompositeSubscription. ApiWrapper has no wrappers for these estate-comment calls, so they go
 * to its service directly, on the io scheduler with results on the main thread as ApiWrapper's.
 */
public class MyRatingPresenter extends BasePresenter<IMyRatingView> {

    /**
     * Passes the application to BasePresenter, from which mApiWrapper, mCompositeSubscription,
     * newMySubscriber, getView(), isViewAttached() and getApp() used below are inherited.
     */
    public MyRatingPresenter(App application){
        super(application);
    }

    /**
     * Requests one page of the logged-in user's comments. loginBean must be non-null, since its
     * user id and token are read at once. page and pageSize are sent as given, for example "1" and
     * "10".
     */
    public void getCommentList(LoginBean loginBean, String page, String pageSize){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("userId",loginBean.getUserId());
        params.put("page",page);
        params.put("pageSize",pageSize);
        params.put("token",loginBean.getToken());
        // The signature is computed over the map as it stands here, so it covers the base entries
        // and the four keys above; any key put after this line would be sent unsigned.
        params.put("sign", SignUtil.generateSignature(params));
        // The network call runs on the io scheduler, off the main thread, and results are observed
        // on the main thread so the callbacks below may touch the view.
        Subscription subscription = mApiWrapper.getService().getCommentList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CommentListBean>>() {
                    @Override
                    public void onNext(ResponseData<CommentListBean> responseData) {
                        // The whole response goes to the view whether the server reported success
                        // or not, so the view has to check it.
                        getView().commentListSuccess(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // A detached view gets nothing; an attached one gets onError with null, so
                        // the HttpExceptionBean details are not passed on.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Deletes one comment by dataId. No user id or token is added, so only dataId and the base
     * entries are signed.
     */
    public void deleteComment(String dataId){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("dataId",dataId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getService().getEstateDelete(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData >() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // Only a success signal reaches the view; on failure the server's message
                        // is shown as a toast and the view is not called.
                        if (responseData.isSuccess()){
                            getView().deleteCommentSuccess();
                        }else {
                            ToastMaster.toast(responseData.getMsg());
                        }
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
     * Clears by userId through a separate endpoint, but reports success through
     * deleteCommentSuccess as well and toasts the server message on failure.
     */
    public void clearComment(String userId){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("userId",userId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getService().getEstateClear(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData >() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.isSuccess()){
                            getView().deleteCommentSuccess();
                        }else {
                            ToastMaster.toast(responseData.getMsg());
                        }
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
     * Pages the replies to one comment. page and pageSize are optional: a null or empty value is
     * left out of the map, so it is neither sent nor signed. For page "" and pageSize "10", the
     * signed map holds evaluateId and pageSize only.
     */
    public void commentEstateReply(String evaluateId,String page,String pageSize){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("evaluateId",evaluateId);
        if (page != null && !"".equals(page)){
            params.put("page",page);
        }
        if (pageSize != null && !"".equals(pageSize)){
            params.put("pageSize",pageSize);
        }
        params.put("sign",SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getService().getCommentReplyList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CommentEstateBean>>() {
                    // Only onNext is overridden, so failures of this request are left to
                    // SimpleMyCallBack's own onError. On a reported failure, only a toast with the
                    // server message is shown.
                    @Override
                    public void onNext(ResponseData<CommentEstateBean> responseData) {
                        if (responseData.isSuccess()){
                            getView().commentEstateReplySuccess(responseData);
                        }else {
                            ToastMaster.toast(responseData.getMsg());
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sets up a tab strip with one title per entry of mDataList. The adapter keeps the list
     * reference and reads it whenever the navigator asks for the count or a title.
     */
    public void initMagicIndicator(MagicIndicator magicIndicator, List<String> mDataList,ViewPager viewPager) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        // Built with the application context from getApp(), not with an Activity context.
        CommonNavigator commonNavigator = new CommonNavigator(getApp());
        // Adjust mode lays all titles across the strip's width instead of scrolling. With
        // getTitleWeight returning 1.0 for every tab, three titles take a third each.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list is shown as zero tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#ADADAD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#5C5D5F"));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title switches the pager to that title's index; the indicator follows
                // through the binding made at the end of this method.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 20dp width set below instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                // A 100dp radius is far above the 3dp line height, so the line is drawn with fully
                // rounded ends.
                indicator.setRoundRadius(UIUtil.dip2px(context, 100));
                // Different interpolators for the line's start and end make its two edges move at
                // different speeds during a page change, so the line stretches and then shrinks.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#1892FA"));//指示线段的颜色
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets the pager's scroll and page-selected events drive the
        // indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
