/*
 * Loads one law firm's detail record and toggles a collect entry for it, passing each server
 * response to the attached ILawFirmDetailsView. Both methods follow the same path: build a
 * parameter map from RequestMapUtil.getMap, show progress, subscribe to the matching mApiWrapper
 * call, hand the onNext data to the view, and call the view's onCompleted after the inherited
 * completion handling. Each subscription is added to the shared mCompositeSubscription, so
 * unsubscribing that composite cancels it together with the presenter's other requests.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LawFirmInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawFirmDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.Map;

import rx.Subscription;

public class LawFirmDetailsPresenter extends BasePresenter<ILawFirmDetailsView> {
    public LawFirmDetailsPresenter(App app) {
        super(app);
    }

    public void getLawfirmDeail(String infoId){
        Map<String,String> map = RequestMapUtil.getMap();
        map.put("lawfirmUserId",infoId);

        // When no user is logged in, loginUserId is sent as an empty string rather than being left
        // out.
        map.put("loginUserId",App.getLoginBean()!=null?App.getLoginBean().getUserId():"");
        getView().showProgress();
        Subscription subscription = mApiWrapper.getLawfirmDeail(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawFirmInfoBean>>() {

                    @Override
                    public void onNext(ResponseData<LawFirmInfoBean> data) {
                        getView().lawfirmDeailSuccess(data);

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
     * Sends the fixed values "2" for infoType and levelId; the lawyer detail screen sends "1" for
     * both through the same getLawCollect API.
     */
    public void getLawCollect(String infoId){
        Map<String,String> map = RequestMapUtil.getMap();
        map.put("infoId",infoId);
        map.put("infoType","2");
        map.put("levelId","2");
        map.put("userId",App.getLoginBean()!=null?App.getLoginBean().getUserId():"");
        getView().showProgress();
        Subscription subscription = mApiWrapper.getLawCollect(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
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
}
