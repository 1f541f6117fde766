/*
 * Requests the recent-file list for a caller-given user id and file type, and passes the list
 * reply to GetRecentFileView.getRecentFile.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.view.viewimp.GetRecentFileView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GetRecentFilePresenter extends BasePresenter<GetRecentFileView> {
    public GetRecentFilePresenter(App application) {
        super(application);
    }

    public void getRecentFiles(String userId, String fileType) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // The user id comes from the caller, not App's login bean; both parameters are put before
        // signing so the signature covers them.
        signMap.put("userId",userId);
        signMap.put("fileType",fileType);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        // newMySubscriber wraps the callback together with the view, and the subscription is then
        // kept in the inherited composite.
        Subscription subscription = mApiWrapper.queryRecentFiles(signMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<RecentFileBean>>() {
            @Override
            public void onNext(ResponseListData<RecentFileBean> responseListData) {
                getView().getRecentFile(responseListData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
