/*
 * Shows a label picker: a title tile that opens a dialog for custom labels, then eight preset
 * label tiles in a FlowLayout. Tapping a tile toggles it, and the selected names are kept in
 * labels, with count capped at four. Label tiles set up in initData share count and labels through
 * their click listeners. The right bar button returns labels to the host activity as a result; the
 * left one closes without a result.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.view.FlowLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AddLabelFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView {
    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvSelectLabel)
    TextView mTvSelectLabel;
    @BindView(R.id.flowLayout)
    FlowLayout mFlowLayout;

    /**
     * The bundle is empty: the fragment takes no arguments.
     */
    public static AddLabelFragment newInstance() {

        Bundle bundle = new Bundle();
        AddLabelFragment fragment = new AddLabelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // run finish or the save twice.
        RxView.clicks(mTvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        RxView.clicks(mTvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The host activity's own intent is reused as the result intent, carrying the selected
            // names under "Label" with result code 201.
            Intent intent = getIntent();
            intent.putStringArrayListExtra("Label", labels);
            getActivity().setResult(201, intent);
            finish();
        });

    }

    /**
     * count tracks how many names are in labels, and the tile listeners keep it between 0 and 4.
     */
    private int count = 0;
    private ArrayList<String> labels = new ArrayList<>();

    @Override
    public void initData() {
        mTvLeft.setText("取消");
        mTvRight.setText("保存");
        mTvTitle.setText("添加标签");

        // Ten dp is converted to pixels for the gaps between tiles in both directions.
        mFlowLayout.setChildViewHorizontalPadding(DensityUtil.dp2px(getContext(), 10));
        mFlowLayout.setChildViewVerticalPadding(DensityUtil.dp2px(getContext(), 10));

        // The title tile is added first, so it sits at index 0 and custom labels inserted at index
        // 1 come right after it.
        addLabelTitleView();

        addLabelView("国税二分局宿舍", false);
        addLabelView("双阳台", false);
        addLabelView("名校周边", false);
        addLabelView("1号线", false);
        addLabelView("大型社区", false);
        addLabelView("幼儿园", false);
        addLabelView("繁华地段", false);
        addLabelView("带泳池", false);
    }

    /**
     * 添加一个标签的标题
     */
    private void addLabelTitleView() {
        // The view is inflated without a parent and attached to the FlowLayout afterwards.
        View labelView = LayoutInflater.from(context).inflate(R.layout.view_add_label, null);
        RxView.clicks(labelView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showAddLabelDialog();

        });

        mFlowLayout.addView(labelView);
    }

    /**
     * 显示添加的标签对话框
     */
    private void showAddLabelDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_label, null);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        EditText etBody = dialogView.findViewById(R.id.etBody);
        TextView tvAddress = dialogView.findViewById(R.id.tvAddress);

        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(dialogView).create();
        alertDialog.setCanceledOnTouchOutside(false);

        ivClose.setOnClickListener(v -> alertDialog.dismiss());
        tvAddress.setOnClickListener(v -> {
            String labelName = etBody.getText().toString();
            // Empty input is ignored and the dialog stays open; text is not trimmed, so spaces
            // alone still make a label.
            if (labelName.length()==0) return;
            addLabelView(labelName, true);
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * 添加一个标签
     *
     * @param labelName   标签名字
     * @param customCount 是否需要添加到自定义栏目中
     */
    private void addLabelView(String labelName, boolean customCount) {
        View labelView = LayoutInflater.from(context).inflate(R.layout.view_label, null);
        TextView tvLabel = (TextView) labelView;
        tvLabel.setText(labelName);
        // Each tile toggles its own selection. For example, with count at 4, tapping an unselected
        // tile returns early, while tapping a selected one removes its name and drops count to 3.
        labelView.setOnClickListener(v -> {
            if (this.count > 4) return;
            if (v.isSelected()) {
                // remove drops the first equal string, so a custom label with the same name as a
                // preset one still removes just one entry.
                labels.remove(labelName);
                v.setSelected(false);
                this.count--;

            } else {
                if (this.count == 4) return;
                labels.add(labelName);
                v.setSelected(true);
                this.count++;

            }
            // The counter text shows the current count out of 4.
            mTvSelectLabel.setText("最多四个标签（已选" + this.count + "/4)");
        });
        // A new custom label starts selected only when fewer than four are chosen; otherwise it is
        // added unselected.
        if (customCount) {
            if (count < 4) {
                labels.add(labelName);
                labelView.setSelected(true);
                this.count++;
            }
            // Inserting at index 1 puts the newest custom label right after the title, ahead of
            // older ones.
            mFlowLayout.addView(labelView, 1);
        } else {
            mFlowLayout.addView(labelView);
        }
    }

    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        // The presenter is built from the application object returned by getApp.
        return new IssueUploadPhotoPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        // The layout holding the bar, the counter text and the FlowLayout.
        return R.layout.fragment_issue_select_label;
    }

    @Override
    public void showProgress() {
        ;
    }

    @Override
    public void onCompleted() {
        ;
    }

    @Override
    public void onError(Throwable throwable) {

    }

}
