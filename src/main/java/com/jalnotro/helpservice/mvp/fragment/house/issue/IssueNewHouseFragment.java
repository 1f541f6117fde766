/*
 * Builds the form for publishing or editing a new-house listing and gathers every value into one
 * IssueNewHouseBean. Typed fields and picker rows are read only when the right title action is
 * tapped. Photos, address and labels come back from child screens that are all started with
 * request code 505, and onActivityResult writes their results into the bean straight away. When
 * the fragment is created with a house id, initData asks the presenter for the stored listing, and
 * toEditNewHouseSuccess fills both the views and the bean from it. On submit, the bean is
 * validated field by field and forwarded to screen 25, along with the loaded EditNewHouseBean when
 * editing.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EditNewHouseBean;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueNewHousePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueNewHouseView;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.FlowLayout;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;
import com.jalnotro.helpservice.view.pickerview.popwindow.TextPickerPopWin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IssueNewHouseFragment extends BaseFragment<IIssueNewHouseView, IssueNewHousePresenter> implements IIssueNewHouseView {
    @BindView(R.id.itvTitle)
    IssueTitleView mItvTitle;
    @BindView(R.id.imageView31)
    ImageView mImageView31;
    @BindView(R.id.tvUploadPictures)
    TextView mTvUploadPictures;
    @BindView(R.id.textView389)
    TextView mTextView389;
    @BindView(R.id.textView382)
    TextView mTextView382;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.llySelectAddress)
    IssueItemSelectView mLlySelectAddress;
    @BindView(R.id.etPrice)
    EditText mEtPrice;
    @BindView(R.id.etDiscounts)
    EditText mEtDiscounts;
    @BindView(R.id.llySelectOpenTime)
    IssueItemSelectView mLlySelectOpenTime;
    @BindView(R.id.llyDeliveryTime)
    IssueItemSelectView mLlyDeliveryTime;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.llySellState)
    IssueItemSelectView mLlySellState;
    @BindView(R.id.flowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.tvNoDiscount)
    TextView tvNoDiscount;

    /**
     * Shared accumulator for the submit handler, onActivityResult and toEditNewHouseSuccess; it is
     * created in initUI, so it must exist before any of those write into it.
     */
    private IssueNewHouseBean issueNewHouseBean;
    /**
     * Options for the sell-state picker; initUI adds only two labels, so the third state can reach
     * the row only through a loaded listing.
     */
    private List<String> sellDatas = new ArrayList<>();
    private String houseId;//新房id
    /**
     * Set only by a successful load response, so it stays null in create mode or after a failed
     * load.
     */
    private EditNewHouseBean editNewHouseBean;

    /**
     * The id is kept in a field rather than in the arguments Bundle, which is passed in empty; a
     * null id means create mode.
     */
    public static IssueNewHouseFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        IssueNewHouseFragment fragment=new IssueNewHouseFragment();
        fragment.setArguments(args);
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public void initUI() {
        issueNewHouseBean = new IssueNewHouseBean();
        mItvTitle.setLeftClickListener(v -> {
            finish();
        });
        // Reads every field first, then checks them in a fixed order and stops at the first
        // missing one with a toast. Each value that passes is written to the bean before the next
        // check, so earlier fields stay set even when a later check fails.
        mItvTitle.setRightClickListener(v -> {
            String etName = mEtName.getText().toString().trim();
            String etPrice = mEtPrice.getText().toString().trim();
            String etDiscounts = mEtDiscounts.getText().toString().trim();
            String etPhone = mEtPhone.getText().toString().trim();
            String openTime = mLlySelectOpenTime.getRightText();
            String deliveryTime = mLlyDeliveryTime.getRightText();
            String sellState = mLlySellState.getRightText();
            // Stays "" when the row text matches none of the three labels, for example when
            // nothing was picked, so the check at setTost(sellStateCode, ...) fails.
            String sellStateCode = "";
            switch (sellState){
                case "待售":
                    sellStateCode ="1";
                    break;
                case "在售":
                    sellStateCode ="2";
                    break;
                case "售馨":
                    sellStateCode ="3";
                    break;
            }
            if (!setTost(etName,"请输入小区名称")) return;
                issueNewHouseBean.setProjectName(etName);
            if (!setTost(etPrice,"请输入均价")) return;
                issueNewHouseBean.setSellAvgPrice(etPrice);
            // A non-empty discount is stored only while the no-discount toggle is off. With the
            // toggle on, no discount is written and validation goes on. With empty text and the
            // toggle off, a toast is shown and submit stops.
            if(etDiscounts!=null&&!"".equals(etDiscounts)&&!tvNoDiscount.isSelected()){
                issueNewHouseBean.setDiscount(etDiscounts);
            }else {
                if(!tvNoDiscount.isSelected()) {
                    ToastMaster.toast("请输入折扣") ;
                    return;
                }
            }
            if (!setTost(etPhone,"请输入联系方式")) return;
                issueNewHouseBean.setSaleTel(etPhone);
            if (!setTost(openTime,"请选择开盘时间")) return;
                issueNewHouseBean.setOpenSellDate(openTime);
            if (!setTost(deliveryTime,"请选择交房时间")) return;
                issueNewHouseBean.setDeliverDate(deliveryTime);
            if (!setTost(sellStateCode,"请选择售卖状态")) return;
                issueNewHouseBean.setSellStatus(sellStateCode);
            Log.e("TAG",issueNewHouseBean.toString());
            // The bean is passed as an extra on the intent for screen 25.
            Intent intent = getFragmentIntent(25);
            intent.putExtra("issueNewHouseBean", issueNewHouseBean);
            // The loaded listing is attached only in edit mode.
            if(houseId!=null) intent.putExtra("editNewHouseBean", editNewHouseBean);
            startActivity(intent);
        });
        //上传照片
        RxView.clicks(mTvUploadPictures)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // throttleFirst lets through only the first click in each one-second window,
                    // so a double tap opens the screen once. The result arrives in
                    // onActivityResult with result code 202.
                    Intent intent = getFragmentIntent(23);
                    startActivityForResult(intent,505);
                });

        RxView.clicks(mLlySelectAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Returns result code 203 carrying the address fields.
                    Intent intent = getFragmentIntent(24);
                    startActivityForResult(intent,505);
                });

        RxView.clicks(mLlySelectOpenTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // true selects the open-time row as the target for the picked date.
                    showPop(true,"选择开盘时间");
                });
        RxView.clicks(mLlyDeliveryTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    showPop(false,"选择交房时间");
                });

        sellDatas.add("待售");
        sellDatas.add("在售");
        RxView.clicks(mLlySellState)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    showTextPop(sellDatas,"售卖状态");
                });
        // Not throttled. Selecting the toggle clears the discount text, and the text watcher then
        // keeps the toggle selected because the text is empty.
        RxView.clicks(tvNoDiscount).subscribe(v ->{
            if(tvNoDiscount.isSelected()){
                tvNoDiscount.setSelected(false);
            }else {
                tvNoDiscount.setSelected(true);
                mEtDiscounts.setText("");
            }
        });
        mEtDiscounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the toggle in step with the text: any character deselects it and empty
                // text selects it. For example, loading a listing whose discount is "9.5" turns
                // the toggle off.
                if(s.toString().length()>0){
                    tvNoDiscount.setSelected(false);
                }else {
                    tvNoDiscount.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_issue_news;
    }

    @Override
    public void initData() {
        // Edit mode only; the response is handled in toEditNewHouseSuccess.
        if(houseId!=null) getPresenter().getToEditNewHouse(houseId);
        tvNoDiscount.setSelected(true);
        // Converts 10dp to pixels for the current screen density.
        mFlowLayout.setChildViewHorizontalPadding(DensityUtil.dp2px(getContext(),10.0F));//设置水平内边距
        mFlowLayout.setChildViewVerticalPadding(DensityUtil.dp2px(getContext(),10.0F));//设置垂直内边距
        // The add-label tile is appended after the chips, so it stays the last child.
        addBianqianView();
    }

    /**
     * Returns false after showing toastStr when str is null or empty. Callers trim the input
     * first, so whitespace-only input also fails.
     */
    public boolean setTost(String str,String toastStr){
        if (str==null||"".equals(str)) {
            ToastMaster.toast(toastStr) ;
            return false;
        }else {
            return true;
        }
    }

    public void setFlowLayout(){

    }

    /**
     * Inserting at index keeps chips in list order ahead of the add tile. The delete icon removes
     * only this chip view and leaves the bean's label value unchanged.
     */
    private void addTextView(String str,int index){
        View view=LayoutInflater.from(context).inflate(R.layout.flow_label,null);
        TextView textView=view.findViewById(R.id.tvName);
        ImageView ivDelete=view.findViewById(R.id.ivDelete);
        textView.setText(str);
        ivDelete.setOnClickListener(view1 -> mFlowLayout.removeView(view));
        mFlowLayout.addView(view,index);
    }

    /**
     * Opens screen 50; the chosen labels come back with result code 201.
     */
    private void addBianqianView(){
        View view=LayoutInflater.from(context).inflate(R.layout.flow_add_label,null);
        view.setOnClickListener(v -> {
            Intent intent = getFragmentIntent(50);
            startActivityForResult(intent,505);
        });
        mFlowLayout.addView(view);
    }

    /**
     * Confirm and cancel texts are empty and the latest selectable year is 2050. The picked
     * dateDesc text goes to the open-time or delivery row, and submit later reads it back with
     * getRightText.
     */
    private void showPop(boolean isOpenTime,String title) {
        DatePickerPopWin pickerPopWin = new DatePickerPopWin(new DatePickerPopWin.Builder(context, (year, month, day, dateDesc) -> {
            if(dateDesc==null&&dateDesc.length()==0) return;
            if(isOpenTime){
                mLlySelectOpenTime.setRightText(dateDesc);
            }else {
                mLlyDeliveryTime.setRightText(dateDesc);
            }
        }).textCancel("")
                .textConfirm("")
                .maxYear(2050)
                .title(title)
                .viewTextSize(16));
        pickerPopWin.showPopWin(getActivity());
    }

    /**
     * The picked label is shown as is; the submit handler maps it to a numeric code.
     */
    private void showTextPop(List<String> list,String title) {
        TextPickerPopWin textPickerPopWin = new TextPickerPopWin(new TextPickerPopWin.Builder(context, new TextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int index, String time) {
                if(time==null&&time.length()==0) return;
                    mLlySellState.setRightText(time);
            }
        })
                .textCancel("")
                .textConfirm("")
                .setDatas(list)
                .title(title)
                .viewTextSize(16));
        textPickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen uses request code 505, so resultCode alone decides which result this
        // is.
        if(requestCode==505){
            switch (resultCode){
                case 201://标签返回
                    // The bean stores the labels as a JSON array, while the presenter receives
                    // them comma-separated: ["a","b"] prints as "[a, b]" and becomes "a, b". The
                    // chips are then rebuilt in order, and the add tile is appended last.
                    List<String> labelList = data.getStringArrayListExtra("Label");
                    issueNewHouseBean.setProjectLable(JSON.toJSONString(labelList));
                    getPresenter().getNewHouseRecommend(labelList.toString().replace("[", "").replace("]", ""));
                    mFlowLayout.removeAllViews();
                    Gson gson=new Gson();
                    Log.e("TAG","标签内容："+labelList.toString().replace("[", "").replace("]", ""));
                    for (int i = 0; i < labelList.size(); i++) {
                        addTextView(labelList.get(i),i);
                    }
                    addBianqianView();
                    break;
                case 202://上传照片返回
                    // Photo groups come back under the keys "1", "2" and "3". The first entry of
                    // group "1" is shown as the preview.
                    if(data.getStringArrayListExtra("1")!=null&&data.getStringArrayListExtra("1").size()>0) {
                        Glide.with(context).load(data.getStringArrayListExtra("1").get(0)).into(mImageView31);
                    }
                    issueNewHouseBean.setXiaoGuoTus(data.getStringArrayListExtra("1"));
                    issueNewHouseBean.setShiJingTus(data.getStringArrayListExtra("2"));
                    issueNewHouseBean.setYangBanJians(data.getStringArrayListExtra("3"));
                    break;
                case 203:
                    // Copies the address text and the names and codes for county, city and
                    // province; the row shows only the address.
                    String address = data.getStringExtra("address");
                    issueNewHouseBean.setAddress(address);
                    issueNewHouseBean.setLandmark(data.getStringExtra("landmark"));
                    issueNewHouseBean.setCounty(data.getStringExtra("county"));
                    issueNewHouseBean.setCity(data.getStringExtra("city"));
                    issueNewHouseBean.setProvince(data.getStringExtra("province"));
                    issueNewHouseBean.setCountyCode(data.getStringExtra("countyCode"));
                    issueNewHouseBean.setCityCode(data.getStringExtra("cityCode"));
                    issueNewHouseBean.setProvinceCode(data.getStringExtra("provinceCode"));
                    mLlySelectAddress.setRightText(address);
                    break;
            }
        }
    }

    private void selectAddress() {

    }

    @Override
    public IssueNewHousePresenter createPresenter() {
        return new IssueNewHousePresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void toEditNewHouseSuccess(ResponseData<EditNewHouseBean> responseData) {
        // On failure, only the server message is shown and the form is left untouched.
        if(responseData.isSuccess()){
            editNewHouseBean = responseData.getData();
            EditNewHouseBean.NewHouseVoBean newHouseVoBean=editNewHouseBean.getNewHouseVo();
            mEtName.setText(newHouseVoBean.getProjectName());
            mEtPrice.setText(newHouseVoBean.getSellAvgPrice());
            mEtDiscounts.setText(newHouseVoBean.getDiscount());
            mEtPhone.setText(newHouseVoBean.getSaleTel());
            mLlySelectOpenTime.setRightText(newHouseVoBean.getOpenSellDate());
            mLlyDeliveryTime.setRightText(newHouseVoBean.getDeliverDate());
            String ztaiText = "";
            String ztai = newHouseVoBean.getSellStatus();
            // Reverse of the submit mapping; an unknown code leaves the row text empty.
            switch (ztai){
                case "1":
                    ztaiText ="待售";
                    break;
                case "2":
                    ztaiText ="在售";
                    break;
                case "3":
                    ztaiText ="售馨";
                    break;
            }
            mLlySellState.setRightText(ztaiText);

            mFlowLayout.removeAllViews();
            List<String> biaoqianList = newHouseVoBean.getProjectLable();
            // The labels are stored comma-separated: [a, b] becomes "a, b".
            issueNewHouseBean.setProjectLable(biaoqianList.toString().replace("[", "").replace("]", ""));
            for (int i = 0; i < biaoqianList.size(); i++) {
                addTextView(biaoqianList.get(i),i);
            }
            addBianqianView();
            // The preview URL is imgPath, then "/", then mainImg.
            Glide.with(context).load(editNewHouseBean.getImgPath()+"/"+newHouseVoBean.getMainImg()).into(mImageView31);
            // Photos and address go into the bean so that submit forwards them even if the user
            // never reopens those screens.
            issueNewHouseBean.setXiaoGuoTus(newHouseVoBean.getXiaoguotu());
            issueNewHouseBean.setShiJingTus(newHouseVoBean.getShijingtu());
            issueNewHouseBean.setYangBanJians(newHouseVoBean.getYangbanjian());
            issueNewHouseBean.setAddress(newHouseVoBean.getAddress());
            issueNewHouseBean.setLandmark(newHouseVoBean.getLandmark());
            issueNewHouseBean.setCounty(newHouseVoBean.getCounty());
            issueNewHouseBean.setCity(newHouseVoBean.getCity());
            issueNewHouseBean.setProvince(newHouseVoBean.getProvince());
            issueNewHouseBean.setCountyCode(newHouseVoBean.getCountyCode());
            issueNewHouseBean.setCityCode(newHouseVoBean.getCityCode());
            issueNewHouseBean.setProvinceCode(newHouseVoBean.getProvinceCode());
            mLlySelectAddress.setRightText(newHouseVoBean.getAddress());
        }else ToastMaster.toast(responseData.getMsg());
    }
}
