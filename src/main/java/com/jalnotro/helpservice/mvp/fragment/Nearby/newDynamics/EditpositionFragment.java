/*
 * Lets the user pick one work area from a list fetched through EditPersonalInfoPresenter, and
 * returns it to the calling activity. initUI reads the current choice from the intent's "position"
 * extra. initData sets the label spacing and asks the presenter for all positions, and
 * getAllPositionSuccess adds one label per entry to the flow layout. Tapping a label writes its
 * text back into the same intent under "position", sets RESULT_OK and closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.PersonalInfoBean;
import com.jalnotro.helpservice.bean.dynamic.PositionBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.EditPersonalInfoPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditPersonalInfoView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.FlowLabelLayout;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

/**
 * 工作领域选择，选中的领域通过 "position" 返回
 */

public class EditpositionFragment extends BaseFragment<IEditPersonalInfoView, EditPersonalInfoPresenter> implements IEditPersonalInfoView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.fl_label)
    FlowLabelLayout flLabel;

    private List<String> positions;
    /**
     * The current choice taken from the intent; null when the caller passed none.
     */
    private String selectPosition;

    public static EditpositionFragment newInstance() {
        Bundle args = new Bundle();
        EditpositionFragment fragment = new EditpositionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EditPersonalInfoPresenter createPresenter() {
        return new EditPersonalInfoPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_position;
    }

    @Override
    public void initUI() {
        tvTitle.setText("工作领域");
        // Read from the same extra key that the chosen label is written back under.
        selectPosition = getIntent().getStringExtra("position");
        //返回
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
    }

    @Override
    public void initData() {
        // 10 dp is converted to pixels for the current screen density, for both gaps between
        // labels.
        flLabel.setHorizontalSpacing(DpUtils.dip2px(context, 10));
        flLabel.setVerticalSpacing(DpUtils.dip2px(context, 10));
        getPresenter().getAllPosition();
    }

    @Override
    public void getAllPositionSuccess(ResponseData<PositionBean> responseData) {
        if (responseData.isSuccess()) {
            PositionBean positionBean = responseData.getData();
            // Labels are added in the order the server returns them. A null selection becomes "",
            // so no label matches it and every label gets the normal style.
            for (String label : positionBean.getPosition()) {
                addTextView(flLabel, label, selectPosition == null ? "" : selectPosition);
            }
        } else {
            // On failure only the server message is shown, and the layout stays empty.
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Builds one label for textStr and highlights it only when it equals str exactly, case and
     * spaces included.
     */
    public void addTextView(ViewGroup viewGroup, String textStr, String str) {
        // Inflated without a parent; the addView call at the end attaches it to viewGroup.
        TextView mTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_personalcenter_edit_label, null);
        mTextView.setText(textStr);
        // 高亮当前已选中的领域
        if (str.equals(textStr)) {
            mTextView.setTextColor(getResources().getColor(R.color.color_4f5fff));
            mTextView.setBackgroundResource(R.drawable.bg_5radius_1bord4f5fff);
        } else {
            mTextView.setTextColor(getResources().getColor(R.color.color_1f2336));
            mTextView.setBackgroundResource(R.drawable.bg_5radius_1bordb0b3bf);
        }

        mTextView.setOnClickListener(v -> {
            Intent intent = getIntent();
            // The text is trimmed before it is returned, so whitespace around a label is dropped
            // from the result.
            intent.putExtra("position", mTextView.getText().toString().trim());
            getActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        });
        viewGroup.addView(mTextView);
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

    @Override
    public void getUpdateNikeNameAndBirthdaySuccess(ResponseData<PersonalInfoBean> responseData) {

    }
}
