/*
 * Shows a pending request to bind with a partner and lets the user withdraw it. When both the
 * "nickname" and "headurl" extras are present, they give the partner's nickname and avatar.
 * Otherwise both are fetched through CommonViewModel.queryIsBindApply and filled in when the
 * result arrives. Tapping the cancel row sends cancelBindApply with the "bindUserId" extra and the
 * logged-in user's id, and a successful reply closes the screen.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.IsBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * 绑定申请页面，可以取消绑定申请
 */
public class BindApplyActivity extends LJBaseActivity {
    private static final String TAG = "BindApplyActivity";
    @BindView(R.id.iv_bind_apply_head) ImageView ivHead;
    @BindView(R.id.tv_bind_apply_nickname) TextView tvNickname;
    @BindView(R.id.ll_bind_apply_cancel_bind) LinearLayout layoutCancel;
    private CommonViewModel commonViewModel;
    /**
     * Filled from the launching intent in initData; each one stays null if the caller left its
     * extra out.
     */
    private String nickName, headUrl, bindUserId;

    @Override
    public int layoutId() {
        return R.layout.activity_bind_apply;
    }

    @Override
    public void initView() {
        setTitleText("绑定另一半");
        setImmersionBar(R.color.white, true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        nickName = intent.getStringExtra("nickname");
        headUrl = intent.getStringExtra("headurl");
        bindUserId = intent.getStringExtra("bindUserId");
        // Created before the branch because both the fetch path and the cancel observer use it.
        commonViewModel = ViewModelProviders.of(this, new CommonFactory()).get(CommonViewModel.class);
        // The network query is skipped only when both extras are present; if either is missing,
        // both values come from the server.
        if (nickName != null && headUrl != null) {
            tvNickname.setText(nickName);
            Glide.with(this).load(headUrl).into(ivHead);
        } else {
            // The observer is attached before the query starts and acts only on COMPLETE: success
            // fills the views, and failure shows the status message.
            commonViewModel.getIsBindApplyLiveData().observe(this, status -> {
                if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                    if (status.getData() != null && status.getData().isSuccess()) {
                        IsBindApplyBean data = status.getData().getData();
                        tvNickname.setText(data.getNickName());
                        Glide.with(this).load(data.getHeadImg()).into(ivHead);
                    } else {
                        ToastMaster.toast(status.getMsg());
                    }
                }
            });
            commonViewModel.queryIsBindApply(BindApplyActivity.this, App.getLoginBean().getUserId());
        }
        // Registered on both paths, so the cancel result is handled whether the profile came from
        // the extras or from the server.
        commonViewModel.getCancelBindApplyLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    ToastMaster.toast(status.getData().getMsg());
                    // The screen closes only after the server confirms the cancellation.
                    finish();
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.ll_bind_apply_cancel_bind}) public void onClick(View view) {
        int i = view.getId();
        // The id check limits the cancel request to clicks on the cancel row.
        if (i == R.id.ll_bind_apply_cancel_bind) {
            commonViewModel.cancelBindApply(BindApplyActivity.this,bindUserId, App.getLoginBean().getUserId());
        }
    }
}
