/*
 * Requests further pages of search results for a type and keyword and hands each result list to
 * the attached search view; the subscription joins the presenter's composite so it can be
 * cancelled along with the presenter's other requests.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.RowsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IWebSearchView;

import rx.Subscription;

public class WebSearchPresenter extends BasePresenter<IWebSearchView> {
    public WebSearchPresenter(App app) {
        super(app);
    }

    public void getMoreData(String type, int page, String keyword) {
        // The int page is sent as its decimal string, so page 3 goes out as "3".
        Subscription subscription = mApiWrapper.getMoreParam(type, "" + page,keyword).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<RowsBean>>() {

            @Override
            public void onNext(ResponseListData<RowsBean> data) {
                getView().moreDataSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
