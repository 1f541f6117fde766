/*
 * Shows four display-area choices, marks the current one and hands the picked choice back to the
 * calling activity. initData reads the districtMark extra from the launching intent, and setType
 * shows only the check image for that mark. Each row click sets the label text and the mark,
 * redraws the check, then resultData puts both into a result intent and closes the screen. The
 * fields type and districtMark are the state shared by the click handlers, setType and resultData.
 * The GroupCreateView callbacks all have empty bodies.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.concurrent.TimeUnit;

public class GroupCreateAreaSelectFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView{

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    //************控件************
    @BindView(R.id.llivSelect1)
    LinearLayout llivSelect1;
    @BindView(R.id.llivSelect2)
    LinearLayout llivSelect2;
    @BindView(R.id.llivSelect3)
    LinearLayout llivSelect3;
    @BindView(R.id.llivSelect4)
    LinearLayout llivSelect4;
    @BindView(R.id.ivSelect1)
    ImageView ivSelect1;
    @BindView(R.id.ivSelect2)
    ImageView ivSelect2;
    @BindView(R.id.ivSelect3)
    ImageView ivSelect3;
    @BindView(R.id.ivSelect4)
    ImageView ivSelect4;
    //************参数************
    private String type = "";
    /**
     * Holds "1" to "4" after a row click; before that it holds whatever the launching intent
     * carried, which may be null.
     */
    private String districtMark = "";

    //************创建************
    public static GroupCreateAreaSelectFragment newInstance() {
        // The bundle stays empty; the starting mark comes from the activity intent in initData,
        // not from fragment arguments.
        Bundle args = new Bundle();
        GroupCreateAreaSelectFragment fragment = new GroupCreateAreaSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //************重载************
    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_area_select;
    }

    //************重载************
    @Override
    public void initUI() {
        // The back click is not throttled and calls finish without resultData, so no result intent
        // is set on this path.
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap cannot run resultData twice. Both fields must be set before setType and
        // resultData, since both read them.
        RxView.clicks(llivSelect1).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            type = "全国显示";
            districtMark = "1";
            setType();
            resultData();
        });

        RxView.clicks(llivSelect2).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            type = "全省显示";
            districtMark = "2";
            setType();
            resultData();
        });

        // Same steps as the first row; here the mark "3" makes setType show ivSelect3 only.
        RxView.clicks(llivSelect3).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            type = "同城显示";
            districtMark = "3";
            setType();
            resultData();
        });

        // For example, tapping this row sends data "本地显示" with districtMark "4".
        RxView.clicks(llivSelect4).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            type = "本地显示";
            districtMark = "4";
            setType();
            resultData();
        });
    }

    //************重载************
    @Override
    public void initData() {
        tvTitle.setText("显示区域");
        // getStringExtra returns null when the extra is absent; setType then matches no branch and
        // leaves the check images as the layout set them.
        districtMark = getIntent().getStringExtra("districtMark");
        setType();
    }

    //************设置************
    private void setType() {
        // Each string constant is the receiver of equals, so a null mark takes no branch. Exactly
        // one check image turns VISIBLE; the others become INVISIBLE, which keeps their space so
        // the rows do not shift. A mark such as "5" changes nothing.
        if ("1".equals(districtMark)) {
            ivSelect1.setVisibility(View.VISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);
        } else if ("2".equals(districtMark)) {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.VISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);
        } else if ("3".equals(districtMark)) {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.VISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);
        } else if ("4".equals(districtMark)) {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.VISIBLE);
        }
    }

    //************重载************
    @Override
    public GroupCreatePresenter createPresenter() {
        // The presenter is built from the app object; this fragment sends no presenter request of
        // its own.
        return new GroupCreatePresenter(getApp());
    }

    /**
     * Empty bodies: none of the GroupCreateView callbacks below does any work on this screen.
     */
    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> uploadImageBeanResponseData) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> listForPermissionsBeanResponseData) {

    }

    @Override
    public void applyCreateGroup(ResponseData responseData) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> groupTypeListBeanResponseListData) {

    }

    @Override
    public void alipayPaySuccess(String aliPaySuccess) {

    }

    @Override
    public void alipayPayFail(String aliPayFail) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> accountBeanResponseData) {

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

    //************返回************
    private void resultData() {
        // Tapping the second row gives data "全省显示" and districtMark "2". The result is set on the
        // host activity with code 0 before finish, so the caller can read both extras when this
        // screen closes.
        Intent intent = new Intent();
        intent.putExtra("data", type);
        intent.putExtra("districtMark", districtMark);
        getActivity().setResult(0, intent);
        finish();
    }
}
