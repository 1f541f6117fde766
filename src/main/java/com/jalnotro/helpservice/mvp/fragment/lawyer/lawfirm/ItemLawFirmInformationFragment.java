/*
 * Shows a law firm's profile: contact fields, an expandable description and two three-column image
 * grids. initUI creates both grid adapters and wires a throttled expand/collapse toggle, so it
 * must run before initData, which uses those adapters. initData reads the firm id from the
 * arguments, asks the presenter for the base info, and fills both grids with five empty
 * placeholder entries. When the reply arrives, lawFirmBaseInfoSuccess writes the fields into the
 * text views and replaces each grid's data only when its list is non-null.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LawFirmBaseInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.ItemLawFirmInformationAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.ItemLawFirmInformationPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IItemLawFirmInformationView;
import com.jalnotro.helpservice.view.PhilExpandableTextView;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关于界面
 */
public class ItemLawFirmInformationFragment extends BaseFragment<IItemLawFirmInformationView, ItemLawFirmInformationPresenter> implements IItemLawFirmInformationView {
    /**
     * Overwritten in initData with the id stored by newInstance; this initial value only holds
     * until then.
     */
    private String lawfirmUserId = "107259496727990280";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvFax)
    TextView tvFax;
    @BindView(R.id.tvWeb)
    TextView tvWeb;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.tvDes)
    PhilExpandableTextView tvDes;
    /**
     * Backs the grid in mRecyclerView; businessLicenseAdapter backs the grid in mRecyclerView2.
     */
    private ItemLawFirmInformationAdapter honorImagesAdapter;
    private ItemLawFirmInformationAdapter businessLicenseAdapter;

    @Override
    public ItemLawFirmInformationPresenter createPresenter() {
        return new ItemLawFirmInformationPresenter(getApp());
    }

    @Override
    public void initUI() {
        honorImagesAdapter = new ItemLawFirmInformationAdapter();
        businessLicenseAdapter = new ItemLawFirmInformationAdapter();
        initRecyclerView(mRecyclerView, honorImagesAdapter);
        initRecyclerView(mRecyclerView2, businessLicenseAdapter);
        // throttleFirst keeps the first tap and drops any further taps for one second, so a double
        // tap cannot flip the state twice. The label is chosen from the status read before it is
        // flipped.
        RxView.clicks(tvOpen).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    boolean open = tvDes.getExpandableStatus();
                    tvOpen.setText((open) ? "收起" : "展开");
                    tvDes.setExpandable(!open);
                });


    }

    /**
     * Both grids use three columns, so the five placeholder entries from initData fill one full
     * row of three and a second row of two.
     */
    private void initRecyclerView(RecyclerView mRecyclerView, ItemLawFirmInformationAdapter itemLawFirmInformationAdapter) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(itemLawFirmInformationAdapter);
    }

    @Override
    public void initData() {
        // getArguments() is null unless the fragment was built through newInstance, and this call
        // then throws.
        lawfirmUserId = getArguments().getString("lawfirmUserId");
        getPresenter().getLawFirmBaseInfo(lawfirmUserId);
        // Both adapters receive this same list object, so until the reply arrives each grid shows
        // five empty cells.
        List<String> datas = new LinkedList<>();
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        honorImagesAdapter.setNewData(datas);
        businessLicenseAdapter.setNewData(datas);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_item_law_firm_information;
    }


    /**
     * Stores the id under the "lawfirmUserId" key that initData reads back.
     */
    public static ItemLawFirmInformationFragment newInstance(String lawFirmUserId) {
        final Bundle args = new Bundle();
        args.putString("lawfirmUserId", lawFirmUserId);
        ItemLawFirmInformationFragment fragment = new ItemLawFirmInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void lawFirmBaseInfoSuccess(ResponseData<LawFirmBaseInfoBean> progressResponseData) {


        // With null data every view keeps its current content, including the placeholder grids.
        if (progressResponseData.getData() != null) {
            tvName.setText(progressResponseData.getData().getDirector());
            tvMobile.setText(progressResponseData.getData().getLinkMobile());
            tvEmail.setText(progressResponseData.getData().getLinkEmail());
            tvWeb.setText(progressResponseData.getData().getWeb());
            // setFlags replaces all existing paint flags with underline only, so anti-aliasing has
            // to be switched back on after it.
            tvWeb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvWeb.getPaint().setAntiAlias(true);//抗锯齿
            tvFax.setText(progressResponseData.getData().getPortraiture());
            tvAddress.setText(progressResponseData.getData().getAddress());
            tvDes.setExpandable(true);
            // A null description is shown as empty text, since stringFilter does not accept null.
            String entDes = progressResponseData.getData().getEntDes();
            tvDes.setText(entDes != null ? stringFilter(entDes) : "");
            // A null list leaves the grid showing whatever it held before, such as the five
            // placeholders.
            if (progressResponseData.getData().getEntHonorImagesList() != null) {
                honorImagesAdapter.setNewData(progressResponseData.getData().getEntHonorImagesList());
            }
            if (progressResponseData.getData().getBusinessLicense() != null) {
                businessLicenseAdapter.setNewData(progressResponseData.getData().getBusinessLicense());
            }
        }
    }


    /**
     * Turns the full-width 【 】 ！ ： into [ ] ! :, deletes 『 and 』, then trims. For example "
     * 【A】：B！『C』 " becomes " [A]:B!C " and then "[A]:B!C". A null argument throws, which is why the
     * caller checks for null first.
     */
    public static String stringFilter(String str) {
        str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");// 替换中文标号
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public void showProgress() {
        showDelayLoading("loading...", true);
    }

    /**
     * Closes the delayed loading dialog opened in showProgress.
     */
    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
    }
}
