/*
 * Lets the user report a target by picking one of five preset reasons or typing custom text, then
 * submits through the presenter. `reportType` is the shared state: preset clicks set "1"–"5", any
 * typed text sets "6", and the save click reads it to decide whether to send the text. The result
 * callback toasts and closes on success.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.PersonReportPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonReportView;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * 功能描述：举报
 */
public class PersonReportFragment extends BaseFragment<IPersonReportView, PersonReportPresenter>
        implements IPersonReportView {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSave)
    TextView tvSave;
    /**
     * Read from the "reportTarget" intent extra and passed unchanged to the presenter.
     */
    private String reportTarget;
    private String targetId;//需要被举报的id
    private String reportType;//1~5：选中的预设类型，6：自定义内容


    @Override
    public int getRootViewId() {
        return R.layout.fragment_person_report;
    }

    /**
     * The arguments bundle is empty; the target values come from the host intent's extras in
     * `initData`.
     */
    public static PersonReportFragment newInstance() {
        Bundle args = new Bundle();
        PersonReportFragment fragment = new PersonReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // Preset 1 starts selected, so saving without any choice reports type "1".
        reportType = "1";
        tv1.setSelected(true);
        RxView.clicks(ivBack).subscribe(v -> finish());
        RxView.clicks(tv1).subscribe(v -> {
            reportType = "1";
            isSelect(true, false, false, false, false);
        });
        RxView.clicks(tv2).subscribe(v -> {
            reportType = "2";
            isSelect(false, true, false, false, false);
        });
        RxView.clicks(tv3).subscribe(v -> {
            reportType = "3";
            isSelect(false, false, true, false, false);
        });
        RxView.clicks(tv4).subscribe(v -> {
            reportType = "4";
            isSelect(false, false, false, true, false);
        });
        RxView.clicks(tv5).subscribe(v -> {
            reportType = "5";
            isSelect(false, false, false, false, true);
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text switches to custom type "6" and deselects every preset.
                // Clicking a preset afterwards switches back but leaves the text, which is then
                // not sent.
                if (charSequence.toString().length() > 0) {

                    reportType = "6";
                    isSelect(false, false, false, false, false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        RxView.clicks(tvSave).subscribe(v -> {
            String content = "";
            // Content is sent only for type "6"; preset reports send an empty string.
            if ("6".equals(reportType)) {
                content = etContent.getText().toString().trim();
            }
            // The save click reads `reportTarget` and `targetId` at click time, after `initData`
            // has filled them.
            getPresenter().executeReportVo(content, App.getLoginBean().getUserId(),
                    reportTarget, reportType, targetId);
        });
    }

    @Override
    public void initData() {
        // Both extras are null if the host intent lacks them.
        reportTarget = getIntent().getStringExtra("reportTarget");
        targetId = getIntent().getStringExtra("targetId");
    }

    /**
     * The arguments map to tv1 through tv5 in order; callers pass at most one true.
     */
    private void isSelect(boolean b, boolean b1, boolean b2, boolean b3, boolean b4) {
        tv1.setSelected(b);
        tv2.setSelected(b1);
        tv3.setSelected(b2);
        tv4.setSelected(b3);
        tv5.setSelected(b4);
    }


    @Override
    public PersonReportPresenter createPresenter() {
        return new PersonReportPresenter(getApp());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Network or presenter errors show a generic toast and keep the screen open.
        ToastMaster.toast("举报失败，请稍后重试");
    }

    @Override
    public void executeReportVoSuccess(ResponseData data) {
        // Only a successful response closes the screen; otherwise the server message is toasted.
        if (data.isSuccess()) {
            ToastMaster.toast("举报成功");
            finish();
        } else {
            ToastMaster.toast(data.getMsg());

        }
    }


}
