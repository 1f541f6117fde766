/*
 * A screen with only its title bar wired up: the left button closes it, and the layout otherwise
 * shows fixed content. It loads no data, returns no result and leaves every view callback empty;
 * the presenter is created only because BaseFragment requires one.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueSchoolHouseMsgFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView {

    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        return new IssueUploadPhotoPresenter(getApp());
    }

    @Override
    public void initUI() {
        // Closes without calling setResult, so the host receives no data from this screen.
        mIssueTitleView.setLeftClickListener(view -> {
            finish();
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_issue_school_house_message;

    }

    @Override
    public void initData() {

    }
}
