/*
 * Shows four vertical family lists plus a tvAllTen link to another screen. initUI builds one local
 * list of three empty MyGroupBean.RowsBean items and gives that same list to four
 * CommunityHomeRecommendFamilyAdapter instances. Only the rvTopTenFamily adapter reacts to item
 * child clicks, by opening a bottom dialog to apply to join. initData and the IFamilyZoneView
 * callbacks are empty, so FamilyZonePresenter loads nothing here.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeRecommendFamilyAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.FamilyZonePresenter;
import com.jalnotro.helpservice.mvp.view.IFamilyZoneView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class FamilyZoneFragment extends BaseFragment<IFamilyZoneView, FamilyZonePresenter> implements IFamilyZoneView {

    @BindView(R.id.tvAllTen)
    TextView mTvAllTen;
    @BindView(R.id.rvTopTenFamily)
    RecyclerView mRvTopTenFamily;
    @BindView(R.id.rvThisMonthActivityFamily)
    RecyclerView mRvThisMonthActivityFamily;
    @BindView(R.id.rvNewFamily)
    RecyclerView mRvNewFamily;
    @BindView(R.id.rvRecommendFamily)
    RecyclerView mRvRecommendFamily;

    public static FamilyZoneFragment newInstance() {
        Bundle bundle = new Bundle();
        FamilyZoneFragment fragment = new FamilyZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // Unthrottled: each tap on tvAllTen starts the intent from getFragmentIntent(133).
        RxView.clicks(mTvAllTen).subscribe(a ->
                startActivity(getFragmentIntent(133)));
        // The same list object is passed to all four adapters below; each row is a
        // default-constructed RowsBean with no data set here.
        List<MyGroupBean.RowsBean> list = new ArrayList<>();
        list.add(new MyGroupBean.RowsBean());
        list.add(new MyGroupBean.RowsBean());
        list.add(new MyGroupBean.RowsBean());
        mRvTopTenFamily.setLayoutManager(new LinearLayoutManager(context));
        CommunityHomeRecommendFamilyAdapter adapter = new CommunityHomeRecommendFamilyAdapter(list);
        mRvTopTenFamily.setAdapter(adapter);
        // Only the first list reacts to child-view clicks. The position is ignored, so every row
        // opens the same join dialog.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            showJoinFamilyDialog();
        });

        mRvThisMonthActivityFamily.setLayoutManager(new LinearLayoutManager(context));
        mRvThisMonthActivityFamily.setAdapter(new CommunityHomeRecommendFamilyAdapter(list));

        mRvNewFamily.setLayoutManager(new LinearLayoutManager(context));
        mRvNewFamily.setAdapter(new CommunityHomeRecommendFamilyAdapter(list));

        mRvRecommendFamily.setLayoutManager(new LinearLayoutManager(context));
        mRvRecommendFamily.setAdapter(new CommunityHomeRecommendFamilyAdapter(list));
    }

    /**
     * Builds a fresh dialog on every call. It inflates dialog_apply_join_family with no parent,
     * finds the close and submit views, and hands the view to DialogUtils.showButtomDialog, whose
     * AlertDialog is used below.
     */
    private void showJoinFamilyDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_join_family, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tvSubmit);
        AlertDialog dialog = DialogUtils.showButtomDialog(context, view);
        ivClose.setOnClickListener(view1 -> dialog.dismiss());
        // Submit only shows a toast meaning "application submitted" and dismisses the dialog;
        // nothing is sent to the presenter.
        tvSubmit.setOnClickListener(view1 -> {
            ToastMaster.toast("提交申请成功");
            dialog.dismiss();
        });
        // show is called only after both listeners are attached to the returned dialog.
        dialog.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public FamilyZonePresenter createPresenter() {
        return new FamilyZonePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_family_zone;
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
}
