/*
 * Shows a group list with a two-way territory/industry toggle and a join-group dialog flow. initUI
 * wires the two toggle labels to setSelectTerritory, which keeps exactly one of them selected.
 * initData fills the RecyclerView with placeholder rows and routes row clicks to a new screen. A
 * click on a row's ivAdd child opens the apply dialog, whose submit button opens the success
 * dialog. The view fields are filled by the generated binding before these hooks use them.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeRecommendFamilyAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class GroupZoneFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    //构造方法
    public static GroupZoneFragment newInstance() {
        // The Bundle is empty; nothing reads arguments back in this fragment.
        Bundle bundle = new Bundle();
        GroupZoneFragment fragment = new GroupZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_group;
    }

    @Override
    public void initUI() {

        // Territory starts selected so the toggle has a defined state before any click arrives.
        mTvTerritory.setSelected(true);
        // Neither subscription is throttled, so repeated taps simply re-apply the same selection.
        RxView.clicks(mTvTerritory).subscribe(aVoid -> {
            setSelectTerritory(true);
        });

        RxView.clicks(mTvIndustry).subscribe(aVoid -> {
            setSelectTerritory(false);
        });
    }

    @Override
    public void initData() {

        // Three default-constructed RowsBean objects act as list rows, so the list always shows
        // three items whatever the server holds.
        List<MyGroupBean.RowsBean> list = new ArrayList<>();
        list.add(new MyGroupBean.RowsBean());
        list.add(new MyGroupBean.RowsBean());
        list.add(new MyGroupBean.RowsBean());

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        CommunityHomeRecommendFamilyAdapter adapter = new CommunityHomeRecommendFamilyAdapter(list);
        mRvRecyclerView.setAdapter(adapter);

        //列表点击
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Every row opens the same screen, built from code 261 by the base class's
            // getFragmentIntent; position is ignored.
            startActivity(getFragmentIntent(261));
        });

        //列表子控件点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Only the ivAdd child reacts; child clicks from any other registered view id fall
                // through and do nothing.
                if (view.getId() == R.id.ivAdd) {
                    showJoinGroupDialog();
                }

            }
        });

    }

    //加入群组dialog
    private void showJoinGroupDialog() {
        // Inflating with a null parent means layout params from the XML root are not applied; the
        // dialog helper hosts the view instead.
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_join_group, null);
        ImageView ivClose = dialog_view.findViewById(R.id.ivClose);
        TextView tvSubmit = dialog_view.findViewById(R.id.tvSubmit);
        AlertDialog dialog = DialogUtils.showButtomDialog(context, dialog_view);
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // The success dialog is opened before this one is dismissed, so both exist for a moment
        // and the success one ends up in front.
        tvSubmit.setOnClickListener(view -> {
            ToastMaster.toast("提交申请成功");
            showJoinGroupDialogSuccess();
            dialog.dismiss();
        });

        dialog.show();
    }

    //申请加入成功dialog
    private void showJoinGroupDialogSuccess() {
        // Uses the same ivClose/tvSubmit ids as the apply dialog but a different layout, so both
        // dialogs share one wiring pattern.
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_join_group_success, null);
        ImageView ivClose = dialog_view.findViewById(R.id.ivClose);
        TextView tvSubmit = dialog_view.findViewById(R.id.tvSubmit);
        AlertDialog dialog = DialogUtils.showButtomDialog(context, dialog_view);
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Submit here only toasts and closes; it opens no further dialog, which ends the chain.
        tvSubmit.setOnClickListener(view -> {
            ToastMaster.toast("提交申请成功");
            dialog.dismiss();
        });

        dialog.show();
    }

    //设置地域行业
    private void setSelectTerritory(boolean territory){
        // Each branch sets both labels, so the two are never selected at the same time: true
        // selects territory, false selects industry.
        if (territory){
            mTvTerritory.setSelected(true);
            mTvIndustry.setSelected(false);
        }else {
            mTvTerritory.setSelected(false);
            mTvIndustry.setSelected(true);
        }
    }


    /**
     * These three fields are assigned by GroupZoneFragment_ViewBinding and are null after unbind.
     */
    @BindView(R.id.tvTerritory)
    TextView mTvTerritory;

    @BindView(R.id.tvIndustry)
    TextView mTvIndustry;

    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;


    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }
}
