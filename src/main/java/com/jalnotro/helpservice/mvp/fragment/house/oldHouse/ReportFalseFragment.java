/*
 * Shows a form for reporting a house listing as false and sends the report through
 * ReportFalsePresenter. newInstance stores the house id and source type in the arguments; initUI
 * restores them and subscribes to the close and submit clicks. On submit, the numbers of the
 * checked reason boxes, the trimmed description and the phone are validated and passed to
 * getHouseAgainst. The presenter's answer arrives in gainstSuccess, which shows the server message
 * and closes the screen only on success.
 */
package com.jalnotro.helpservice.mvp.fragment.house.oldHouse;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ReportFalsePresenter;
import com.jalnotro.helpservice.mvp.view.IReportFalseView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportFalseFragment extends BaseFragment<IReportFalseView, ReportFalsePresenter> implements IReportFalseView {
   @BindView(R.id.ivClose)
   ImageView mIvClose;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
   @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.checkBox1)
    CheckBox checkBox1;
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;
    @BindView(R.id.checkBox3)
    CheckBox checkBox3;
    @BindView(R.id.checkBox4)
    CheckBox checkBox4;
    @BindView(R.id.checkBox5)
    CheckBox checkBox5;


    private String houseId;     //房屋id
    private String sourceType;  //房屋资源类型


    /**
     * houseId and sourceType are put in the arguments Bundle so they survive recreation, and are
     * read back from it in initUI.
     */
    public static ReportFalseFragment newInstance(String houseId, String sourceType) {

        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        args.putString("sourceType", sourceType);

        ReportFalseFragment fragment = new ReportFalseFragment();
        fragment.setArguments(args);
        // Assigning the fields directly as well gives them values before initUI runs; initUI then
        // overwrites them with the same strings from the arguments.
        fragment.houseId = houseId;
        fragment.sourceType = sourceType;

        return fragment;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        Bundle args = getArguments();
        // Without arguments the fields keep their current values, which are null unless
        // newInstance set them.
        if (args != null) {
            houseId = args.getString("houseId");
            sourceType = args.getString("sourceType");
        }
        RxView.clicks(mIvClose).subscribe((aVoid -> finish()));

        RxView.clicks(mTvSubmit).subscribe((aVoid -> {
            // Reason codes are added in checkbox order, so the list is always ascending. For
            // example, boxes 1 and 3 checked give [1, 3], and none checked gives an empty list.
            List<String>list = new ArrayList<>();
            String content = etContent.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            if (checkBox1.isChecked()){
                list.add("1");
            }
            if (checkBox2.isChecked()){
                list.add("2");
            }
            if (checkBox3.isChecked()){
                list.add("3");
            }
            if (checkBox4.isChecked()){
                list.add("4");
            }
            if (checkBox5.isChecked()){
                list.add("5");
            }
            // Emptiness is checked before length, so a blank phone gets the incomplete-information
            // toast, not the phone toast. The length test only counts characters: ten characters
            // fail and any eleven pass.
            if (content.isEmpty() || phone.isEmpty()){
                ToastMaster.toast("请填写完整的信息");
            }else {
                if (phone.length()!=11){
                    ToastMaster.toast("请填写正确的手机号");
                }else {
                    // The reasons are joined through List.toString with the brackets stripped, so
                    // [1, 3] is sent as "1, 3" (comma plus space) and an empty list as an empty
                    // string.
                    getPresenter().getHouseAgainst(houseId,sourceType,list.toString().replace("[","").replace("]",""),content,phone);
                }
            }
        }));
    }

    @Override
    public ReportFalsePresenter createPresenter() {
        return new ReportFalsePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_report_false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void gainstSuccess(ResponseData responseData) {
        // The server message is toasted whatever the outcome; only a success result closes the
        // screen, otherwise the filled-in form stays open.
        ToastMaster.toast(responseData.getMsg());
        if (responseData.isSuccess()){
            finish();
        }
    }
}
