/*
 * Sends a signed request that sets a recent file's download flag, identified by uid, and hands the
 * reply to UpdateRecentFileStatusView.updateDownloadStatus.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.view.viewimp.UpdateRecentFileStatusView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class UpdateRecentFilePresenter extends BasePresenter<UpdateRecentFileStatusView> {
    public UpdateRecentFilePresenter(App application) {
        super(application);
    }

    public void updateDownloadStatus(String isDown, String uid) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // This request uses uid and isDown as keys, with no userId; both are put before signing.
        signMap.put("uid",uid);
        signMap.put("isDown",isDown);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = mApiWrapper.updateRecentFilesDownloadStatus(signMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData responseData) {
                // The plain ResponseData reply is passed on without checks here.
                getView().updateDownloadStatus(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
