/*
 * Saves one recent-file record with a signed request built from the caller's fields. The server's
 * reply is delivered only to the caller's own callback, since the view type is the generic
 * BaseView.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Typed to BaseView because it never calls a view result method; newMySubscriber still receives
 * the view.
 */
public class SaveRecentFilePresenter extends BasePresenter<BaseView> {
    public SaveRecentFilePresenter(App application) {
        super(application);
    }

    public void saveRecentFiles(String loginUserId, String userId, String userName, String fileName, String fileLocalPath, String filePath, String fileSize, String fileSuffix, String fromName, String fromSource, String fromType, String isDown, SimpleMyCallBack<ResponseData> simpleMyCallBack) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("loginUserId",loginUserId);
        // userId and userName are optional: TextUtils.isEmpty treats null and "" alike, so either
        // one is left out of the request and the signature.
        if (!TextUtils.isEmpty(userId)){
            signMap.put("userId",userId);
        }if (!TextUtils.isEmpty(userName)){
            signMap.put("userName",userName);
        }
        // The remaining file fields are put unconditionally, even when null or empty, so they
        // always take part in signing.
        signMap.put("fileName",fileName);
        signMap.put("fileLocalPath",fileLocalPath);
        signMap.put("filePath",filePath);
        signMap.put("fileSize",fileSize);
        signMap.put("fileSuffix",fileSuffix);
        signMap.put("fromName",fromName);
        signMap.put("fromSource",fromSource);
        signMap.put("fromType",fromType);
        signMap.put("isDown",isDown);
        // sign is computed last, over loginUserId, any optional ids and all file fields present at
        // this point.
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscribe = mApiWrapper.saveRecentFiles(signMap).subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscribe);
    }
}
