/*
 * Shows one message: it reads the uid extra, asks the view model for that message's details, and
 * fills the title, an optional image and the content from the answer. The observer is attached
 * with observeForever before the request is made and is removed in onDestroy, so the answer
 * arriving on the view model's LiveData is not missed. The back arrow, throttled to one click per
 * second, and the back key both close the screen.
 */
package com.jalnotro.helpservice.module_zutaohui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_zutaohui.bean.MessageDetailsBean;
import com.jalnotro.helpservice.module_zutaohui.viewmodel.ZuTaoHuiViewModel;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class ZuTaoHuiMessageDetailsActivity extends BaseMvvmActivity<ZuTaoHuiViewModel> {
    ImageView ivLeft;

    /**
     * tvTitle holds the bar title; tvTitleZt shows the message's own title.
     */
    TextView tvTitle, tvTitleZt, tvContent;
    ImageView imageView;
    private LiveData<BaseDatas<MessageDetailsBean>> mMessageDetails;
    private Observer<BaseDatas<MessageDetailsBean>> mMessageDetailsObserver;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_zutaohui_message_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //修改状态栏颜色，4.4以上版本有效
        initUI();

        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitleZt = findViewById(R.id.tvTitleZt);
        imageView = findViewById(R.id.imageView);
        tvContent = findViewById(R.id.tvContent);

        // throttleFirst ignores further taps within one second of the first, so finish is not
        // called repeatedly.
        RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        tvTitle.setText("详情");

        // Code "-1" only toasts the server message and leaves the fields empty.
        // Observed until onDestroy. A lifecycle-bound observer would get the answer again on each
        // return to this screen and toast a "-1" message again.
        mMessageDetails = mViewModel.getMessageDetails();
        mMessageDetailsObserver = datas -> {
            if (datas.getCode().equals("-1")) {
                ToastMaster.toast(datas.getMsg());
                return;
            }
            // Any other code is treated as success, and data is read directly.
            MessageDetailsBean details = datas.getData();
            tvTitleZt.setText(details.getMessageTitle());
            // The image is loaded and shown only when its address is non-blank; otherwise the view
            // is hidden so no empty space remains.
            if (details.getMessageImg() != null && !details.getMessageImg().trim().equals("")) {
                // Glide is bound to this activity, so the load stops when the activity is
                // destroyed.
                Glide.with(this)
                        .load(details.getMessageImg())
                        .into(imageView);
                imageView.setVisibility(View.VISIBLE);

            } else {
                imageView.setVisibility(View.GONE);
            }
            tvContent.setText(details.getMessageContent());
        };
        mMessageDetails.observeForever(mMessageDetailsObserver);
        // uid comes from the intent the message list builds; a missing extra passes null.
        mViewModel.reqMessageDetails(getIntent().getStringExtra("uid"));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed so its fade transition also applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because observeForever has no lifecycle to detach it; without this the LiveData
        // would keep holding the observer, and through it this activity.
        mMessageDetails.removeObserver(mMessageDetailsObserver);
    }

    /**
     * Same status bar setup as the message list: a transparent bar with content drawn under it and
     * dark icons on 5.0 and later, and the translucent flag with fitsSystemWindows on 4.4.
     */
    public void initUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //5.0以上系统状态栏透明
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(0x00000000);
            window.getDecorView().setFitsSystemWindows(false);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setFitsSystemWindows(true);
        } else {
            window.getDecorView().setFitsSystemWindows(true);
        }

    }
}
