/*
 * Shows a screen where a join fee for a group is entered and hands it back to the calling
 * activity. initUI wires the back button and a throttled confirm button. The confirm button checks
 * the amount against the 0.1 to 20 range and puts it in the result intent as "joinCost". A text
 * watcher clamps the input and trims its decimals while the user types. initData sets the title
 * and shows the confirm text, and the other view callbacks do nothing here.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

/**
 * 创建入群付费
 */
public class GroupCreateJionPayFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etPay)
    TextView etPay;

    /**
     * Holds the amount parsed on confirm; it is only read right after it is set.
     */
    private float pay;

    /**
     * Creates the fragment with an empty argument bundle, so no inputs are passed in.
     */
    public static GroupCreateJionPayFragment newInstance() {
        Bundle args = new Bundle();
        GroupCreateJionPayFragment fragment = new GroupCreateJionPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap cannot set the result and finish twice.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (TextUtils.isEmpty(etPay.getText().toString())) {
                ToastMaster.toast("请输入金额");
                return;
            }
            // Empty text has already been rejected above; the range check works on the parsed
            // float, so "0.0" gives 0 and is refused.
            pay = Float.parseFloat(etPay.getText().toString());

            if (pay > 20 || pay < 0.1) {
                ToastMaster.toast("输入金额0.1~20元");
                return;
            }

            Intent intent = new Intent();
            // The amount goes back as text, e.g. 5.5 becomes "5.5".
            intent.putExtra("joinCost", pay + "");
            getActivity().setResult(0, intent);

            finish();

        });

        etPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is skipped because it cannot be parsed as a number.
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    double price = Double.parseDouble(s.toString());
                    // Values above 20 are replaced by "20"; setText runs this watcher again, which
                    // then finds nothing to change.
                    if (price > 20) {
                        etPay.setText("20");
                        etPay.setFocusable(true);
                        etPay.setFocusableInTouchMode(true);
                        etPay.requestFocus();
                    }

                    // Only values strictly between 0 and 0.1 become "0.1"; an exact 0 is left for
                    // the confirm check to refuse.
                    if (price < 0.1 && price > 0) {
                        etPay.setText("0.1");
                        etPay.setFocusable(true);
                        etPay.setFocusableInTouchMode(true);
                        etPay.requestFocus();
                    }
                    String strings = s.toString();
                    int position = strings.indexOf(".");
                    // Keeps at most one digit after the point. For "1.25" the dot is at 1 and two
                    // digits follow, so delete(3, 4) drops the "5" to give "1.2". Text with a
                    // leading dot (position 0) is not trimmed.
                    if (position > 0) {
                        String substring = strings.substring(position, strings.length());
                        if (substring.length() - 1 > 1) {
                            s.delete(position + 2, position + 3);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("设置付费入群");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_jion_pay;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    @Override
    public void applyCreateGroup(ResponseData data) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> data) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> data) {

    }

    @Override
    public void alipayPaySuccess(String result) {

    }

    @Override
    public void alipayPayFail(String msg) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }
}
