/*
 * Edits three free-text descriptions of a new-house listing and returns them to the host as intent
 * extras. initData copies the bean given to newInstance into the three edit texts. initUI wires up
 * the rest: the title bar's left button closes the screen, and its right button checks that each
 * text is non-empty, puts all three into the intent and finishes with result code 304. A text
 * watcher on each edit text keeps its "n/300" label in step with the typed length. The three view
 * callbacks required by BaseFragment have empty bodies.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueProjectFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }
    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.tvScenery)
    TextView tvScenery;
    @BindView(R.id.tvSupporting)
    TextView tvSupporting;
    @BindView(R.id.etProjectDes)
    EditText etProjectDes;
    @BindView(R.id.etScenery)
    EditText etScenery;
    @BindView(R.id.etSupporting)
    EditText etSupporting;


    /**
     * Set directly on the instance rather than stored in the arguments Bundle, so it holds a value
     * only when the fragment comes from newInstance; an instance created through the no-argument
     * constructor starts with null, and initData then leaves the fields blank.
     */
    private IssueNewHouseBean issueNewHouseBean;

    public static IssueProjectFragment newInstance(IssueNewHouseBean issueNewHouseBean) {
        Bundle args = new Bundle();
        IssueProjectFragment fragment = new IssueProjectFragment();
        fragment.setArguments(args);
        fragment.issueNewHouseBean = issueNewHouseBean;
        return fragment;
    }
    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        return new IssueUploadPhotoPresenter(getApp());
    }

    @Override
    public void initUI() {
        // Closes without calling setResult, so no extras from this screen are returned.
        mIssueTitleView.setLeftClickListener(view -> {
            finish();
        });
        mIssueTitleView.setRightClickListener(view -> {
            // Each value is trimmed, so input made only of spaces counts as empty and is rejected
            // below.
            String projectDes = etProjectDes.getText().toString().trim();
            String scenery = etScenery.getText().toString().trim();
            String supporting = etSupporting.getText().toString().trim();
            // The checks run in field order and return at the first empty value, so the user sees
            // one toast at a time. Project text is checked first, then scenery, then supporting.
            if (projectDes==null||"".equals(projectDes)){
                ToastMaster.toast("请输入项目介绍内容");
                return;
            }
            if (scenery==null||"".equals(scenery)){
                ToastMaster.toast("请输入景观特色内容");
                return;
            }
            if (supporting==null||"".equals(supporting)){
                ToastMaster.toast("请输入配套设施内容");
                return;
            }
            // The extras are added to the intent getIntent returns, so anything that intent
            // already carries goes back with them. The host reads the keys projectDes, scenery and
            // supporting.
            Intent intent = getIntent();
            intent.putExtra("projectDes", projectDes);
            intent.putExtra("scenery", scenery);
            intent.putExtra("supporting", supporting);
            // setResult comes before finish so the code and data are in place when the screen
            // closes.
            getActivity().setResult(304, intent);
            finish();
        });
        etProjectDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the raw length, including spaces that the submit handler trims
                // away. For example, typing "abc " shows "4/300". The label only reports the
                // length; nothing here stops input past 300.
                tvProject.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        etScenery.addTextChangedListener(new TextWatcher() {



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvScenery.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        etSupporting.addTextChangedListener(new TextWatcher() {



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvSupporting.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_news_issue_project;
    }

    @Override
    public void initData() {
        // A null bean leaves the three fields as the layout defines them.
        if (issueNewHouseBean != null) {
            etProjectDes.setText(issueNewHouseBean.getProjectDes());
            etScenery.setText(issueNewHouseBean.getScenery());
            etSupporting.setText(issueNewHouseBean.getSupporting());
        }
    }
}
