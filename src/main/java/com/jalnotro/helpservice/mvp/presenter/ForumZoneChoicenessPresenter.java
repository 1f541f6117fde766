/*
 * Loads a page of selected forum posts and passes the EliteListPageResult to an
 * IForumZoneChoicenessView.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IForumZoneChoicenessView;

import java.util.Map;

import rx.Subscription;

public class ForumZoneChoicenessPresenter extends BasePresenter<IForumZoneChoicenessView> {
    public ForumZoneChoicenessPresenter(App app) {
        super(app);
    }
    /**
     * The caller builds, and signs where needed, the whole parameter map. getTieZi forwards it to
     * getDeviceParam without adding or checking any key.
     */
    public void getTieZi(Map<String,String>stringStringMap) {
        Subscription subscription = mApiWrapper.getDeviceParam(stringStringMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<EliteListPageResult>>() {

                    @Override
                    public void onNext(ResponseData<EliteListPageResult> responseData) {
                        // Logs the response body at error level under the tag TAG, then hands the
                        // same object to choicenessDatas.
                        Log.e("TAG", responseData.getData().toString());
                        getView().choicenessDatas(responseData.getData());
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);

    }

}
