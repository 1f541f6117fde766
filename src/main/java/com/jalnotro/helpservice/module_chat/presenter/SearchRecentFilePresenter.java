/*
 * Searches recent files by name for a caller-given user id and hands the list reply to
 * SearchRecentFileView.searchFile.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.view.viewimp.SearchRecentFileView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class SearchRecentFilePresenter extends BasePresenter<SearchRecentFileView> {
    public SearchRecentFilePresenter(App application) {
        super(application);
    }

    public void searchFile(String userId, String fileName) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // userId and fileName are both put before signing, and neither is checked for null or
        // empty.
        signMap.put("userId",userId);
        signMap.put("fileName",fileName);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscribe = mApiWrapper.searchRecentFile(signMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<RecentFileBean>>() {
            @Override
            public void onNext(ResponseListData<RecentFileBean> responseListData) {
                // The whole ResponseListData reply is passed on; any filtering of the search
                // result happens on the server or in the view.
                getView().searchFile(responseListData);
            }
        }, getView()));
        mCompositeSubscription.add(subscribe);
    }
}
