/*
 * Binds IIssueUploadPhotoView to BasePresenter without sending any requests of its own.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;

public class IssueUploadPhotoPresenter extends BasePresenter<IIssueUploadPhotoView> {


    public IssueUploadPhotoPresenter(App application) {
        super(application);
    }

}
