/*
 * Submits reports about users or posts and fetches the list of report reasons. Each method builds
 * a map from RequestMapUtil.getNotSignMap(), adds its fields, signs the map, and stores the
 * signature under "sign". The signed map goes to mApiWrapper, and the subscription is registered
 * in mCompositeSubscription. Both submit methods deliver success to executeReportVoSuccess and
 * failure to onError(null) while the view is attached. The reason list goes only to the caller's
 * callback.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.ReportReasonListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonReportView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class PersonReportPresenter extends BasePresenter<IPersonReportView>{
    public PersonReportPresenter(App appContext) {
        super(appContext);
    }
    /**
     * 执行举报
     */
    public void executeReportVo(String content, String loginUserId,String reportTarget, String reportType,String targetId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // The free-text content is optional and is dropped when it is null or empty, while the
        // four identifying fields below are always put in as given.
        if(content != null && !"".equals(content)) params.put("content",content);
        params.put("loginUserId", loginUserId);
        params.put("reportTarget", reportTarget);
        params.put("reportType", reportType);
        params.put("targetId", targetId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.executeReportVo(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                                               @Override
                                               public void onNext(ResponseData responseData) {
                                                   // An untyped ResponseData is passed to the view,
                                                   // which receives the same callback for a user report
                                                   // and for a post report.
                                                   getView().executeReportVoSuccess(responseData);
                                               }

                                               @Override
                                               public void onError(HttpExceptionBean e) {
                                                   // The exception details are discarded, and the view
                                                   // is notified only if it is still attached.
                                                   if (isViewAttached()) getView().onError(null);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**举报动态*/
    public void getSocialReportDymc(String isBlacklist, String loginUserId,String reportTypeId, String dymcId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // isBlacklist is optional and is left out when it is null or empty. The other three fields
        // are sent without checks.
        if(isBlacklist != null && !"".equals(isBlacklist)) params.put("isBlacklist",isBlacklist);
        params.put("loginUserId", loginUserId);
        params.put("reportTypeId", reportTypeId);
        params.put("dymcId", dymcId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getSocialReportDymc(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                                               @Override
                                               public void onNext(ResponseData responseData) {
                                                   // A post report reuses executeReportVoSuccess, so
                                                   // the view cannot tell from the callback which kind
                                                   // of report finished.
                                                   getView().executeReportVoSuccess(responseData);
                                               }

                                               @Override
                                               public void onError(HttpExceptionBean e) {
                                                   if (isViewAttached()) getView().onError(null);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取举报类型 (reportTarget "2": a post)
     */
    public void reportReason(String reportTarget, SimpleMyCallBack<ResponseData<ReportReasonListBean>> callBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("reportTarget", reportTarget);
        // The argument is evaluated before put runs, so the signature covers the base map plus
        // reportTarget but not the "sign" entry itself.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.reportReason(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
