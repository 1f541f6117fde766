/*
 * Builds the search form of the statute library. On start it asks the presenter for the level
 * list, the status list and the child areas of code 100000, and each success callback stores its
 * list for the popups; the level list also fills a three-column grid. Tapping a filter field opens
 * a list or date popup that writes the chosen name or date into the field. Search reads the fields
 * back, maps each shown name to its value through the stored lists, and starts the list screen
 * with them as extras. Tapping a grid item starts the same screen with only that level.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawsAndRegulations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.LawLevelAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LawsAndRegulationsPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.LawsAndRegulationsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;
import com.jalnotro.helpservice.view.popupWindow.ListSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律法规库
 */
public class LawsAndRegulationsFragment extends BaseFragment<LawsAndRegulationsView, LawsAndRegulationsPresenter> implements LawsAndRegulationsView {
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvRecy)
    RecyclerView rvRecy;
    @BindView(R.id.etSearchKeyWord)
    EditText etSearchKeyWord;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvLevelState)
    TextView tvLevelState;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvPublishDept)
    TextView tvPublishDept;
    @BindView(R.id.tvPublishDt)
    TextView tvPublishDt;
    @BindView(R.id.tvEffectDt)
    TextView tvEffectDt;
    /**
     * Grid adapter; it gets the level list once that list arrives.
     */
    private LawLevelAdapter lawLevelAdapter;
    /**
     * Level options, shared by the grid and the tvLevel popup; null until getLawLevelListSuccess
     * succeeds.
     */
    private List<LawLevelBean> lawLevelBeans;
    /**
     * Status options for the tvLevelState popup, also used to map that field's label back to a
     * value on search.
     */
    private List<LawLevelBean> lawStatusList;
    /**
     * Area options built from the child-area reply: the name comes from the short name and the
     * value from the id.
     */
    private List<LawLevelBean> addressList;
    private List<LawLevelBean> publishDepts;
    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    public static LawsAndRegulationsFragment newInstance() {
        Bundle bundle = new Bundle();
        LawsAndRegulationsFragment fragment = new LawsAndRegulationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.laws_and_regulations;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {
        // Back icon closes the host screen.
        RxView.clicks(ivBlack).subscribe(aVoid -> finish());

        rvRecy.setLayoutManager(new GridLayoutManager(context, 3));

        // Each lambda reads the list field at click time, so a popup opened before its request
        // succeeds is handed null.
        RxView.clicks(tvLevelState).subscribe(aVoid -> showTypePop(tvLevelState,lawStatusList));
        RxView.clicks(tvAddress).subscribe(aVoid -> showTypePop(tvAddress,addressList));
        RxView.clicks(tvLevel).subscribe(aVoid -> showTypePop(tvLevel,lawLevelBeans));
        // Date fields open a picker whose chosen date text replaces the field's text.
        RxView.clicks(tvPublishDt).subscribe(aVoid -> showPop(tvPublishDt,"颁发日期"));
        RxView.clicks(tvEffectDt).subscribe(aVoid -> showPop(tvEffectDt,"生效日期"));


        // Search sends every filter, but only the status is required; the others may be empty
        // strings, or null when a label maps to no value.
        RxView.clicks(tvSearch).subscribe(aVoid -> {
            // Dashes are stripped from the shown date, so a text like 'a-b-c' is sent as 'abc'; an
            // empty field is sent as an empty string.
            String publishDt = tvPublishDt.getText().toString().replace("-","");
            String effectDt = tvEffectDt.getText().toString().replace("-","");
            // Labels are mapped back to values through the same lists that filled the popups;
            // getValue gives null for an empty label or a list that has not loaded.
            String status = getValue(tvLevelState.getText().toString(),lawStatusList);
            String provinceCode = getValue(tvAddress.getText().toString(),addressList);
            String level = getValue(tvLevel.getText().toString(),lawLevelBeans);
            String requirement = etSearchKeyWord.getText().toString();
            // Stops here when no status was picked or its label matched nothing, so the list
            // screen is never opened without a status.
            if(status==null||status.length()==0){
                ToastMaster.toast("请选择效力级别");
                return;
            }
            // 296 selects the screen to open; the grid tap below opens the same one.
            Intent intent = getFragmentIntent(296);
            intent.putExtra("publishDt",publishDt);
            intent.putExtra("effectDt",effectDt);
            intent.putExtra("status",status);
            intent.putExtra("provinceCode",provinceCode);
            // The publishing department is sent as the shown text, with no mapping to a value.
            intent.putExtra("publishDept",tvPublishDept.getText().toString());
            intent.putExtra("level",level);
            intent.putExtra("requirement",requirement);
            startActivity(intent);
        });
        // Reset clears only the fields; the loaded option lists are kept, so the popups keep
        // working without a reload.
        RxView.clicks(tvReset).subscribe(aVoid -> {
            tvLevelState.setText("");
            tvPublishDept.setText("");
            tvLevel.setText("");
            tvPublishDt.setText("");
            tvEffectDt.setText("");

            etSearchKeyWord.setText("");
            tvAddress.setText("");
        });

        lawLevelAdapter = new LawLevelAdapter();
        rvRecy.setAdapter(lawLevelAdapter);
        // A grid tap skips the form and sends only the tapped level's value, so the list screen
        // reads every other extra as null and, with no 'laws' extra, runs in mode 0.
        lawLevelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LawLevelBean bean = lawLevelAdapter.getItem(position);
            Intent intent = getFragmentIntent(296);
            intent.putExtra("level",bean.getValue());
            startActivity(intent);
        });
    }
    /**
     * Returns the value of the first entry whose name contains the label. Returns null when the
     * list is not loaded, the label is empty or nothing matches. The match is by substring.
     */
    private String getValue(String name,List<LawLevelBean> list){
        if(list!=null&&name.length()>0){
            for(LawLevelBean bean:list){
                if(bean.getName().contains(name)){
                    return bean.getValue();
                }
            }
        }
        return null;
    }
    /**
     * The picker callback writes its date text into the field that opened it.
     */
    private void showPop(TextView textView,String title){
        new DatePickerPopWin(new DatePickerPopWin.Builder(context, (year, month, day, dateDesc) -> textView.setText(dateDesc)).textCancel("").textConfirm("").title(title).viewTextSize(16)).showPopWin(getActivity());
    }
    /**
     * Three independent requests; each reply lands in its own success callback below.
     */
    public void startReFresh(){
        getPresenter().getLawLevelList();
        getPresenter().getLawStatusList();
        getPresenter().getChildArea("100000");
    }
    @Override
    public void initData() {
        tvTitle.setText("法律法规库");
        tvRight.setVisibility(View.GONE);
        // The loader is shown before the requests; a successful reply closes it, and a failed
        // reply closes it with the server message after a 200 delay.
        showDelayLoading("加载中...", true);
        startReFresh();
    }

    @Override
    public LawsAndRegulationsPresenter createPresenter() {
        LawsAndRegulationsPresenter presenter = new LawsAndRegulationsPresenter(getApp());
        return presenter;
    }
    private void showTypePop(TextView textView,List<LawLevelBean> lawLevelBeans){
        // The popup is as wide as the tapped field and 200dp tall; its list is set after it is
        // shown.
        ListSelectPopupWindow listSelectPopupWindow = new ListSelectPopupWindow(context, textView.getWidth(), DpUtils.dip2px(context, 200f));
        listSelectPopupWindow.setNeedPopupFade(true);
        listSelectPopupWindow.showPopupWindow(textView);
        listSelectPopupWindow.setCaseTypeBeanList(lawLevelBeans);
        listSelectPopupWindow.setOnClickItemListener(new ListSelectPopupWindow.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                // Only the name goes into the field, not the value; search maps it back later with
                // getValue.
                ToastMaster.toast(lawLevelBeans.get(position).getName());
                textView.setText(lawLevelBeans.get(position).getName());
            }

            @Override
            public void onDismissClick() {

            }
        });
    }
    @Override
    public void getLawLevelListSuccess(ResponseListData<LawLevelBean> data) {
        // On failure the stored list keeps its previous value, which is null before the first
        // success.
        if(data.isSuccess()){
            closeDelayLoading();
            lawLevelBeans = data.getData();
            lawLevelAdapter.setNewData(lawLevelBeans);
        }else {
            closeDelayLoading(data.getMsg(),200);
        }
    }

    @Override
    public void getLawStatusListSuccess(ResponseListData<LawLevelBean> data) {
        if(data.isSuccess()){
            closeDelayLoading();
            lawStatusList = data.getData();
        }else {
            closeDelayLoading(data.getMsg(),200);
        }
    }

    @Override
    public void getLawPublishDeptListSuccess(ResponseListData<LawLevelBean> data) {
        if(data.isSuccess()){
            closeDelayLoading();
            publishDepts = data.getData();
        }else {
            closeDelayLoading(data.getMsg(),200);
        }
    }

    @Override
    public void childAreaSuccess(ResponseListData<AddressBean> data) {
        // The area list is rebuilt from scratch on each reply, so a repeated call replaces it
        // instead of appending duplicates.
        if(data.isSuccess()){
            closeDelayLoading();
            List<AddressBean> addressBeans = data.getData();
            addressList = new ArrayList<>();
            for(AddressBean addressBean:addressBeans){
                LawLevelBean lawLevelBean = new LawLevelBean();
                lawLevelBean.setName(addressBean.getShortName());
                lawLevelBean.setValue(addressBean.getId());
                addressList.add(lawLevelBean);
            }
        }else {
            closeDelayLoading(data.getMsg(),200);
        }
    }
}
