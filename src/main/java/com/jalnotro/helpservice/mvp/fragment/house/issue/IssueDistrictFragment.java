/*
 * Collects a new-house listing's district figures (planned area, built area, planned households,
 * parking spaces, decoration state, plot ratio and greening rate) and returns them to the hosting
 * activity as intent extras. It follows the same flow as the developers form. newInstance keeps an
 * optional IssueNewHouseBean for initData to prefill. initUI wires a throttled picker for the
 * decoration state and a save button that validates every field before setting result code 303 and
 * closing. It uses the plain base presenter and view.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;
import com.jalnotro.helpservice.view.pickerview.popwindow.TextPickerPopWin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IssueDistrictFragment extends BaseFragment<BaseView, BasePresenter<BaseView >> {
    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;
    @BindView(R.id.etPlanArea)
    EditText etPlanArea;
    @BindView(R.id.etBuildArea)
    EditText etBuildArea;
    @BindView(R.id.etPlanHouseAmount)
    EditText etPlanHouseAmount;
    @BindView(R.id.etParkLotAmount)
    EditText etParkLotAmount;
    @BindView(R.id.etVolumeRate)
    EditText etVolumeRate;
    @BindView(R.id.etGreenRate)
    EditText etGreenRate;

    /**
     * Set only by newInstance; a null bean leaves the form blank in initData.
     */
    private IssueNewHouseBean issueNewHouseBean;
    /**
     * Options for the decoration picker: bare shell, simple finish, fine finish and luxury finish,
     * appended by initUI.
     */
    private List<String> sellDatas = new ArrayList<>();

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    public static IssueDistrictFragment newInstance(IssueNewHouseBean issueNewHouseBean){
        Bundle bundle = new Bundle();
        IssueDistrictFragment fragment = new IssueDistrictFragment();
        fragment.setArguments(bundle);
        fragment.issueNewHouseBean = issueNewHouseBean;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_news_issue_district;
    }

    @Override
    public void initUI() {
        // Leaving by the back button closes without any activity result.
        mIssueTitleView.setLeftClickListener(view -> finish());
        sellDatas.add("毛坯");
        sellDatas.add("简装");
        sellDatas.add("精装");
        sellDatas.add("豪华装修");
        // Only the first tap within each second opens the picker, so rapid taps don't stack
        // popups.
        RxView.clicks(mIisvDecoration)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o-> showTextPop(sellDatas,"装修状况"));
        mIssueTitleView.setRightClickListener(view -> {
            // Areas, counts and rates stay as trimmed strings; nothing here parses them or checks
            // a range, so they reach the extras as typed text.
            String planArea = etPlanArea.getText().toString().trim();
            String buildArea = etBuildArea.getText().toString().trim();
            String planHouseAmount = etPlanHouseAmount.getText().toString().trim();
            String parkLotAmount = etParkLotAmount.getText().toString().trim();
            String decoraState = mIisvDecoration.getRightText();
            String volumeRate = etVolumeRate.getText().toString().trim();
            String greenRate = etGreenRate.getText().toString().trim();
            // The first check that returns false ends the handler, so the user is prompted about
            // one field at a time and the result stays unset.
            if (!StringUtil.setTost(planArea, "请输入规划面积")) {
                return;
            }

            if (!StringUtil.setTost(buildArea, "请输入建筑面积")) {
                return;
            }

            if (!StringUtil.setTost(planHouseAmount, "请输入规划户数")) {
                return;
            }

            if (!StringUtil.setTost(parkLotAmount, "请输入停车位")) {
                return;
            }

            if (!StringUtil.setTost(decoraState, "请选择装修状况")) {
                return;
            }

            if (!StringUtil.setTost(volumeRate, "请输入容积率")) {
                return;
            }

            if (!StringUtil.setTost(greenRate, "请输入绿化率")) {
                return;
            }

            // The seven extras are keyed by field name, and result code 303 sets this form apart
            // from the developers form's 301.
            Intent intent = getIntent();
            intent.putExtra("planArea",planArea);
            intent.putExtra("buildArea",buildArea);
            intent.putExtra("planHouseAmount",planHouseAmount);
            intent.putExtra("parkLotAmount",parkLotAmount);
            intent.putExtra("decoraState",decoraState);
            intent.putExtra("volumeRate",volumeRate);
            intent.putExtra("greenRate",greenRate);
            getActivity().setResult(303, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        if (issueNewHouseBean != null){
            etPlanArea.setText(issueNewHouseBean.getPlanArea());
            etBuildArea.setText(issueNewHouseBean.getBuildArea());
            etPlanHouseAmount.setText(issueNewHouseBean.getPlanHouseAmount());
            etParkLotAmount.setText(issueNewHouseBean.getParkLotAmount());
            mIisvDecoration.setRightText(issueNewHouseBean.getDecoraState());
            etVolumeRate.setText(issueNewHouseBean.getVolumeRate());
            etGreenRate.setText(issueNewHouseBean.getGreenRate());
        }
    }

    /**
     * Shows the given options in a picker over the activity; the chosen text becomes the
     * decoration view's right text and the index is unused.
     */
    private void showTextPop(List<String> datas,String title) {
        new TextPickerPopWin(new TextPickerPopWin.Builder(context, new TextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int index, String item) {
                mIisvDecoration.setRightText(item);
            }
        })
                .textCancel("")
                .textConfirm("")
                .setDatas(datas)
                .title(title)
                .viewTextSize(16))
                .showPopWin(getActivity());
    }

    /**
     * Its right text serves both as what the user sees after picking and as the decoration value
     * that the save reads.
     */
    @BindView(R.id.iisvDecoration)
    IssueItemSelectView mIisvDecoration;
}
