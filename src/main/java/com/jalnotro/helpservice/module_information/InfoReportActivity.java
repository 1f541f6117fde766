/*
 * Collects a report against a target, with the target, default type, target id and reason category
 * all taken from the launching intent. Reasons for the category are loaded into a single-choice
 * list; the first one is preselected and its report type replaces the intent's. Tapping a row
 * moves the check and the report type to that row. Save sends the typed text with the chosen type,
 * and a response code of "0" shows a toast and closes the screen.
 */
package com.jalnotro.helpservice.module_information;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_information.adapter.InfoReportAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoStatusBean;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import org.jetbrains.annotations.Nullable;

public class InfoReportActivity extends BaseMvvmActivity<InfoViewModel> {

    private RecyclerView mRecyclerView;
    private TextView tvSave;
    private ImageView ivBack;
    private EditText etContent;

    private InfoReportAdapter mAdapter;
    /**
     * Passed to the reason list request to choose which set of reasons loads.
     */
    private String reasonType;
    /**
     * Starts as the intent value and is overwritten by the preselected or tapped reason; it is the
     * type sent on save.
     */
    private String reportType;
    private String reportTarget;
    private String targetId;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_report;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        reportTarget = getIntent().getStringExtra("reportTarget");
        reportType = getIntent().getStringExtra("reportType");
        targetId = getIntent().getStringExtra("targetId");
        reasonType = getIntent().getStringExtra("reasonType");
        mRecyclerView = findViewById(R.id.mRecyclerView);
        ivBack = findViewById(R.id.ivBack);
        tvSave = findViewById(R.id.tvSave);
        etContent = findViewById(R.id.etContent);
        ivBack.setOnClickListener(v -> finish());
        tvSave.setOnClickListener(v -> {
            // Free text is required only when the chosen type is "6". For every other type an
            // empty text is submitted as it is.
            if ("6".equals(reportType) && TextUtils.isEmpty(etContent.getText().toString())) {
                ToastUtils.INSTANCE.normal("内容不能为空");
                return;
            }
            mViewModel.reqExecuteReport(etContent.getText().toString(), reportTarget, reportType, targetId);
        });

        mAdapter = new InfoReportAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16.0F), ScreenUtils.INSTANCE.dip2px(16.0F), Color.parseColor("#EAEAEA")));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clearing every row before checking the tapped one keeps exactly one reason checked.
            // Tapping position 2 leaves only row 2 marked.
            for (InfoStatusBean.RowsBean rowsBean : mAdapter.getData()) {
                rowsBean.setChecked(false);
            }
            reportType = mAdapter.getData().get(position).getReportType();
            mAdapter.getData().get(position).setChecked(true);
            // A full refresh is used because both the old and the new checked rows change.
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.reqReportReasonList(reasonType);
        mViewModel.getReportReasonList().observeForever(data -> {
            if (data.getData().getRows().size() > 0) {
                // Preselecting row 0 keeps reportType in step with a visible checked reason even
                // if the user never taps. An empty list keeps the intent's type.
                data.getData().getRows().get(0).setChecked(true);
                reportType = data.getData().getRows().get(0).getReportType();
                mAdapter.setNewData(data.getData().getRows());
            }
        });
        mViewModel.getExecuteReport().observeForever(data -> {
            // Any other code leaves the screen open with no message.
            if ("0".equals(data.getCode())) {
                ToastUtils.INSTANCE.normal("举报成功");
                finish();
            }
        });
    }
}
