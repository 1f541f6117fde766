/*
 * Drives the screen that lists every evaluation of a housing estate: paged evaluations,
 * per-dimension average scores, votes, reply lists and posting replies. Each method builds a map
 * from RequestMapUtil.getNotSignMap, puts its own keys, adds a sign computed over all of them
 * last, subscribes to the matching mApiWrapper call and stores the subscription in
 * mCompositeSubscription. Results go to a view callback named after the request. Only the paged
 * query overrides onError; the other callbacks keep SimpleMyCallBack's default error handling.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IDetailsAllCommentView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Subscription;

public class DetailsAllCommentPresenter extends BasePresenter<IDetailsAllCommentView> {

    public DetailsAllCommentPresenter(App app) {
        super(app);
    }

    /**
     * 查询楼盘评论，分页
     * @param houseId 楼盘编号
     * @param evaluateLevel 评论等级
     */
    public void getQueryHouseEvaluatePage(String houseId,String evaluateLevel,int pageNum,int pageSize){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("houseId", houseId);
        // userId is sent only for a logged-in user, so someone who is not logged in can still page
        // through evaluations; the sign then covers whichever keys are present.
        if (App.isLogin())
        signMap.put("userId", App.getLoginBean().getUserId());
        signMap.put("evaluateLevel", evaluateLevel);
        // Page values are sent as decimal strings under the keys page and pagesize; for example
        // pageNum 2 and pageSize 10 become "2" and "10".
        signMap.put("page", pageNum + "");
        signMap.put("pagesize", pageSize + "");
        // sign must be put after every other key, since keys added later would not be covered by
        // it.
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getQueryHouseEvaluatePageParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<HouseEvaluateBean>>() {
                    @Override
                    public void onNext(ResponseData<HouseEvaluateBean> EvaluateResult) {
                        getView().houseEvaluateSuccess(EvaluateResult);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // onError(null) is only called while a view is attached, so a failure
                        // after the screen detaches is dropped, and the error details are not
                        // passed on.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * 查询楼盘各维度的平均分
     * @param houseId 楼盘编号
     */
    public void getEvaluateAvgScore(String houseId){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("houseId", houseId);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getEvaluateAvgScoreParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EvaluateAvgBean>>() {
                    @Override
                    public void onNext(ResponseData<EvaluateAvgBean> evaluateAvgBeanResponseData) {
                        getView().evaluateAvgScoreSuccess(evaluateAvgBeanResponseData);
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * 评价投票
     * @param evaluateId 评价编号
     * @param type 类型
     */
    public void getVoteEvaluate(String evaluateId,String type){
        LoginBean loginBean = App.getLoginBean();
        // Without a login no request is made; the user sees a toast asking them to log in and the
        // view gets no callback.
        if (loginBean == null){
            ToastMaster.toast("请先登录");
            return;
        }
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("evaluateId",evaluateId);
        signMap.put("type",type);
        signMap.put("userId", loginBean.getUserId());
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getVoteEvaluateParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // The server's message is toasted first, then the whole response goes to
                        // the view.
                        ToastMaster.toast(responseData.getMsg());
                        getView().voteEvaluateSuccess(responseData);
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * 查询评论的回复信息
     * @param evaluateId
     */
    public void getQueryListForEvaluateReply(String evaluateId){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("evaluateId",evaluateId);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        // The reply list comes back as a ResponseListData and is handed to the view unchanged.
        Subscription subscription = this.mApiWrapper.getQueryListForEvaluateReplyParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<EvaluateReplyBean>>() {
                    @Override
                    public void onNext(ResponseListData<EvaluateReplyBean> ReplyList) {
                        getView().queryListForEvaluateReplySuccess(ReplyList);
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * 评论的回复
     * @param evaluateId
     * @param replyContent
     * @param parentReplyId
     */
    public void getEstateReply(String evaluateId,String replyContent,String parentReplyId){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // Both user fields come from App.getLoginBean(), so the caller must ensure a user is
        // logged in before replying.
        signMap.put("userId", App.getLoginBean().getUserId());
        signMap.put("userName", App.getLoginBean().getUserName());
        signMap.put("replyContent", replyContent);
        signMap.put("evaluateId", evaluateId);
        // A null or empty parentReplyId leaves the key out of the map and out of the sign; any
        // other value is sent as given.
        if (!(parentReplyId == null || "".equals(parentReplyId)))
            signMap.put("parentReplyId", parentReplyId);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getReplyEvaluateParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().EstateReplySuccess(responseData);
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }

}
