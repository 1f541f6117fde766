package com.jalnotro.helpservice.module_lovejourney.base;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.loading.LoadingDialog;

/**
 * Base of the love journey screens: the layout layoutId() is set and bound, then initView and
 * initData run. A layout may hold the common top bar (rlayout_common_top with the back icon
 * iv_common_top_left, the title tv_common_top_title and the right text tv_common_top_right); its
 * back icon closes the screen unless the screen binds it itself.
 */
public abstract class LJBaseActivity extends AppCompatActivity {

    protected Resources mResources;
    private Unbinder unbinder;
    private ImmersionBar mImmersionBar;
    private LoadingDialog delayDialog;

    public abstract int layoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResources = getResources();
        setContentView(layoutId());
        View back = findViewById(R.id.iv_common_top_left);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Title of the top bar.
     */
    public void setTitleText(String title) {
        TextView tvTitle = findViewById(R.id.tv_common_top_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Shows the right text of the top bar with the given text, colour resource (0 keeps the
     * layout's colour) and click action.
     */
    public void setTvRight(int colorRes, String text, View.OnClickListener listener) {
        TextView tvRight = findViewById(R.id.tv_common_top_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
            if (colorRes != 0) {
                tvRight.setTextColor(mResources.getColor(colorRes));
            }
            tvRight.setOnClickListener(listener);
        }
    }

    /**
     * Status bar in the colour resource color, with dark or light icons; the content starts below
     * it.
     */
    public void setImmersionBar(int color, boolean isDarkFont) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(isDarkFont)
                .init();
    }

    /**
     * Translucent status bar drawn over the content.
     */
    public void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    public void setStatusFontColorBlack() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).init();
    }

    /**
     * One loading dialog per screen, made on first use.
     */
    public void showDelayLoading(String message, boolean cancelable) {
        if (delayDialog == null) {
            delayDialog = new LoadingDialog(this, message + "", cancelable);
        } else {
            delayDialog.setResult(message + "");
        }
        delayDialog.show();
    }

    public void closeDelayLoading() {
        if (delayDialog != null) {
            delayDialog.close();
        }
    }

    @Override
    protected void onDestroy() {
        closeDelayLoading();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
