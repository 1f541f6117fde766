/*
 * Form for publishing a legal consultation. The user enters a description, picks a two-level case
 * type from a popup and can tick an anonymous flag. Case types come from the presenter in two
 * levels, and the field type records which level the next caseTypeListSuccess response fills, so
 * it must be set before each getCaseTypeList call. Publishing needs a chosen second-level type id
 * and a non-empty description. On success it sets result code 2 on the activity and closes.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.IWantToConsultPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IIWantToConsultView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.popupWindow.LawCaseTypePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IWantToConsultFragment extends BaseFragment<IIWantToConsultView, IWantToConsultPresenter> implements IIWantToConsultView {

    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.etDescription)
    EditText mEtDescription;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.imgType)
    ImageView mImgType;
    @BindView(R.id.tvNum)
    TextView mTvNum;
    @BindView(R.id.cbAnonymous)
    CheckBox mCbAnonymous;
    @BindView(R.id.tvRelease)
    TextView mTvRelease;
    /**
     * Two-column case type picker, created in initUI and reused each time it is shown.
     */
    private LawCaseTypePopupWindow popupWindow;
    /**
     * First-level case types, requested with parent id "0"; dataTwo holds the children of the last
     * tapped first-level type.
     */
    private List<CaseTypeBean> dataOne = new ArrayList<>();
    private List<CaseTypeBean> dataTwo = new ArrayList<>();
    //0:一级，1:二级
    private int type = 0;
    /**
     * Set only when a second-level type is tapped; it stays empty until then, which blocks
     * publishing.
     */
    private String caseTypeId;

    @Override
    public IWantToConsultPresenter createPresenter() {
        return new IWantToConsultPresenter(getApp());
    }

    @Override
    public void initUI() {
        popupWindow = new LawCaseTypePopupWindow(context);
        RxView.clicks(mImgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    finish();
                });
        RxView.clicks(mTvType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showPop();
                });
        RxView.clicks(mTvRelease)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The flag is sent as the string "1" when the box is ticked and "0" otherwise.
                    String description = mEtDescription.getText().toString();
                    String anonymous = "0";
                    if (mCbAnonymous.isChecked()) {
                        anonymous = "1";
                    }
                    // The case type is checked before the description, so with both missing only
                    // the case type toast appears.
                    if (TextUtils.isEmpty(caseTypeId)) {
                        ToastMaster.toast("请选择案件类型");
                        return;
                    }
                    if (TextUtils.isEmpty(description)) {
                        ToastMaster.toast("咨询内容不能为空");
                        return;
                    }
                    getPresenter().getPublishConsult(caseTypeId, description, anonymous);
                });
    }

    /**
     * If the first level has not loaded yet, it is requested again as level 0. Otherwise the
     * children of the first entry are requested, so the second column opens showing that category.
     * The type label and arrow are highlighted while the popup is open, and onDismissClick
     * restores them.
     */
    private void showPop() {
        if (dataOne.size() == 0) {
            type = 0;
            getPresenter().getCaseTypeList("0");
        } else {
            type = 1;
            getPresenter().getCaseTypeList(dataOne.get(0).getId());
            popupWindow.setDataOne(dataOne);
        }
        mTvType.setTextColor(getResources().getColor(R.color.color_ff8422));
        mImgType.setImageResource(R.drawable.hq_lvshi_flzx_iocn14);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();

        popupWindow.setNeedPopupFade(true);
        popupWindow.showPopupWindow(mTvType);

        // The listener is set again on every show and reads dataOne and dataTwo at tap time.
        popupWindow.setOnClickItemListener(new LawCaseTypePopupWindow.OnClickItemListener() {
            @Override
            public void onItem(int position) {
                // type is set to 1 before the request so the response fills the second column.
                type = 1;
                getPresenter().getCaseTypeList(dataOne.get(position).getId());
            }

            @Override
            public void onItemChlid(int position) {
                mTvType.setText(dataTwo.get(position).getName());
                // The id is turned into a String by concatenation, and its presence is what the
                // release click checks.
                caseTypeId = dataTwo.get(position).getId() + "";
            }

            @Override
            public void onDismissClick() {
                mImgType.setImageResource(R.drawable.hq_lvshi_flzx_iocn13);
                mTvType.setTextColor(getResources().getColor(R.color.color_80000000));
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window by setting its alpha attribute.
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void initData() {
        // type starts at 0, so this first response fills dataOne.
        getPresenter().getCaseTypeList("0");
        mEtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows how many of the 500 characters are left: for example, 120 typed gives
                // "380字".
                int num = 500 - editable.length();
                mTvNum.setText(num + "字");
            }
        });
    }

    /**
     * This form needs no arguments; the bundle is empty.
     */
    public static IWantToConsultFragment newInstance() {
        Bundle bundle = new Bundle();
        IWantToConsultFragment fragment = new IWantToConsultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showProgress() {
        // Shows the delayed loading indicator, with the flag set to false here.
        showDelayLoading("loading...", false);
    }


    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void publishConsultSuccess(ResponseData data) {
        if (data.getStatus().equals("0")){
            // Result code 2 tells the calling activity that a consultation was published before
            // this page closes.
            getActivity().setResult(2);
            finish();
        }
        ToastMaster.toast(data.getMsg());

    }

    @Override
    public void caseTypeListSuccess(ResponseData<List<CaseTypeBean>> data) {
        if (data != null) {
            // Routes the list by the level recorded when the request was sent; both lists are
            // cleared and refilled in place, then handed to the popup.
            if (type == 0) {
                dataOne.clear();
                dataOne.addAll(data.getData());
                popupWindow.setDataOne(dataOne);
            } else {
                dataTwo.clear();
                dataTwo.addAll(data.getData());
                popupWindow.setDataTwo(dataTwo);
            }
        }
    }


    @Override
    public int getRootViewId() {
        // Layout that BaseFragment inflates for this form.
        return R.layout.fragment_iwant_to_consult;
    }

}
