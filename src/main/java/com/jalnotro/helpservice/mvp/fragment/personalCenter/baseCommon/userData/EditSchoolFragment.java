/*
 * Lets the user enter a school name and an enrollment year, then submits them through the
 * presenter as a one-element JSON array. initData creates the working schoolBean and takes the
 * baseline name and year from the first school in the "data" intent extra. The click handlers,
 * text watcher and year picker all read or write schoolBean. The watcher and the picker call
 * showButtonState, which marks the save button selected only when the pair differs from that
 * baseline. The server reply arrives in updateSchoolInfo, or in onError on failure.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.bean.personalCenter.SchoolInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditSchoolPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditSchoolView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class EditSchoolFragment extends BaseFragment<EditSchoolView, EditSchoolPresenter> implements EditSchoolView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etSchool)
    EditText etSchool;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Year picker popup, built anew on each showPop call.
     */
    DatePickerPopWin timePickerPopWi;
    /**
     * Captured in initData; its year plus one caps the picker range.
     */
    Calendar cl;
    /**
     * Profile read from the host intent's "data" extra; stays null when no such extra was passed.
     */
    PersonalDataBean personalDataBean;
    /**
     * Payload list sent to the server; it is cleared and refilled with schoolBean alone before
     * each submit, so it always holds exactly one entry when serialized.
     */
    List<PersonalDataBean.SchoolBean> schoolBeanList;
    /**
     * Working copy that both the text field and the year picker write into.
     */
    PersonalDataBean.SchoolBean schoolBean;
    /**
     * Baseline values from the first stored school, used by showButtonState; they stay "" when the
     * profile has no school.
     */
    private String name = "";
    private String year = "";
    /**
     * The arguments bundle is empty; the profile comes from the host activity's intent instead.
     */
    public static EditSchoolFragment newInstance() {
        Bundle bundle = new Bundle();
        EditSchoolFragment fragment = new EditSchoolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_school;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> EditSchoolFragment.this.finish());
        // Save handler, throttled to one click per second, so rapid taps send at most one request
        // per second.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            String name = etSchool.getText().toString();
            if(name.isEmpty()){
                ToastMaster.toast("请输入学校名称！");
                return;
            }
            // A year of "0" is treated as not chosen, the same as an empty year.
            if(schoolBean.year.isEmpty()||schoolBean.year.equals("0")){
                ToastMaster.toast("请选择入学年份！");
                return;
            }
            schoolBean.name = name;
            // Clearing first drops any other schools copied from the profile, so only the edited
            // one is sent.
            schoolBeanList.clear();
            schoolBeanList.add(schoolBean);
            showDelayLoading("正在修改...",true);
            // Serializes the list with fastjson; the reply is delivered to updateSchoolInfo, or to
            // onError on failure.
            getPresenter().updateSchoolInfo(App.getLoginBean().getUserId(), JSONArray.toJSON(schoolBeanList).toString());
        });
        // The picker title starts as the current label text, such as the prefilled "…年入学" string.
        RxView.clicks(tvTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> EditSchoolFragment.this.showPop(tvTime.getText().toString()));
        etSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the bean in step with each keystroke so the button state reflects the
                // current text.
                schoolBean.name = s.toString();
                showButtonState(schoolBean.name,schoolBean.year);
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("添加学校");
        tvRight.setVisibility(View.VISIBLE);
        // Unselected means there are no changes yet.
        tvRight.setSelected(false);
        personalDataBean = (PersonalDataBean) getIntent().getSerializableExtra("data");
        schoolBean = new PersonalDataBean.SchoolBean();
        schoolBeanList = new ArrayList<>();
        // Only the first stored school is shown and edited, although the whole list is copied into
        // schoolBeanList.
        if (personalDataBean!=null&&personalDataBean.school!=null&&personalDataBean.school.size()>0) {
            schoolBeanList.addAll(personalDataBean.school);
            schoolBean.name = personalDataBean.school.get(0).name;
            schoolBean.year = personalDataBean.school.get(0).year;

            name = personalDataBean.school.get(0).name;
            year = personalDataBean.school.get(0).year;

            etSchool.setText(personalDataBean.school.get(0).name);
            etSchool.setFocusable(true);
            etSchool.setFocusableInTouchMode(true);
            etSchool.requestFocus();
            // Keeps the soft keyboard open so the prefilled name can be edited at once.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            tvTime.setText(personalDataBean.school.get(0).year + "年入学");
        }
        cl = Calendar.getInstance();
    }

    //年选择器
    private void showPop(String title) {

        // On confirm the int year is stored as a string, e.g. 2016 becomes "2016", and the label
        // and button state are refreshed.
        timePickerPopWi = new DatePickerPopWin(new DatePickerPopWin.Builder(context, (year, month, day, dateDesc) -> {
            tvTime.setText(year + "年入学");
            schoolBean.year = year + "";
            showButtonState(schoolBean.name,schoolBean.year);
        }).textCancel("取消").textConfirm("确定").maxYear(cl.get(Calendar.YEAR) + 1)//  年选择器结束年份
                .title(title).viewTextSize(16));
        // Hides the month and day wheels so only a year can be chosen.
        timePickerPopWi.onlyShowYearLoopView();//只显示年轮
        //设置初始选中年份
        if (personalDataBean!=null&&personalDataBean.school!=null&&personalDataBean.school.size()>0) {
            // The initial wheel position comes from the stored profile year, not from a year
            // picked earlier in this session.
            int year = Integer.parseInt(personalDataBean.school.get(0).year);
            timePickerPopWi.setYearPosition(year);
        }
        timePickerPopWi.showPopWin(getActivity());
        // Updates the title live while the wheel scrolls, before the user confirms.
        timePickerPopWi.setOnLoopMoveListener((year, month, day) -> timePickerPopWi.setTitleText(year + "年入学"));
    }

    /**
     * Compares against the baseline; e.g. baseline "A"/"2015": typing "AB" selects the button, and
     * deleting back to "A" unselects it.
     */
    public void showButtonState(String name, String year) {
        if (this.name.equals(name)&&this.year.equals(year)) {
            tvRight.setSelected(false);
        } else {
            tvRight.setSelected(true);
        }
    }

    @Override
    public EditSchoolPresenter createPresenter() {
        return new EditSchoolPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any request failure closes the loading dialog with a server-error message and the value
        // 500.
        closeDelayLoading("服务器出现错误！",500);
    }

    @Override
    public void addSchoolInfo(ResponseData<SchoolInfoBean> t) {

    }

    @Override
    public void updateSchoolInfo(ResponseData<SchoolInfoBean> t) {
        if(t==null){
            closeDelayLoading("服务器出现错误！",500);
            return;
        }
        // Success needs both isSuccess() and a status of "0"; otherwise the server's message is
        // shown.
        if(t.isSuccess()&&t.getStatus().equals("0")){
            closeDelayLoading("修改成功",500);
            // Posts the whole response on the default EventBus before closing, so subscribers can
            // react to the change.
            EventBus.getDefault().post(t);
            EditSchoolFragment.this.finish();
        }else{
            closeDelayLoading(t.getMsg(),500);
        }
    }
}
