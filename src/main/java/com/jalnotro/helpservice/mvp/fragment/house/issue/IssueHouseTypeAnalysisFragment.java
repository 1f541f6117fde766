/*
 * Edits a free-text house-type analysis and hands it back to the activity that opened this screen.
 * While the user types, a counter shows the length as "n/300". The right title button trims the
 * text, puts it in an intent under "introduce", sets result code 404 on the host activity and
 * finishes. The left button only finishes, so no result is set.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;
import com.jalnotro.helpservice.view.IssueTitleView;

/**
 * 户型分析
 */
public class IssueHouseTypeAnalysisFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView {

    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;
    @BindView(R.id.tvHead)
    TextView mTvHead;
    @BindView(R.id.tvBody)
    EditText mTvBody;
    @BindView(R.id.tvStatistics)
    TextView mTvStatistics;
    @BindView(R.id.tvHint)
    TextView mTvHint;

    public static IssueHouseTypeAnalysisFragment newInstance() {
        Bundle bundle = new Bundle();
        IssueHouseTypeAnalysisFragment fragment = new IssueHouseTypeAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_issue_house_type_analysis;
    }

    @Override
    public void initUI() {
        // The hint is hidden unconditionally. mTvHead is bound but never set in this class.
        mTvHint.setVisibility(View.GONE);
        mIssueTitleView.setLeftClickListener((View.OnClickListener) view -> finish());
        mTvBody.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is of the untrimmed text. For example, "ab " shows 3/300 even though
                // only "ab" is returned.
                mTvStatistics.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mIssueTitleView.setRightClickListener((View.OnClickListener) view ->
        {

            // Trimming drops leading and trailing whitespace, so text made only of spaces comes
            // back as an empty string.
            String introduce = mTvBody.getText().toString().trim();
            Intent intent = getIntent();
            intent.putExtra("introduce", introduce);
            // The result is set on the host activity, so code 404 and the "introduce" extra reach
            // whoever started that activity.
            getActivity().setResult(404, intent);
            finish();

        });
    }

    @Override
    public void initData() {
        // Sets the counter once at start, because the watcher fires only on later edits.
        mTvStatistics.setText(mTvBody.getText().length() + "/300");
    }

    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        return new IssueUploadPhotoPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
