/*
 * Shows a paged message list with pull-to-refresh and load-more, and opens
 * ZuTaoHuiMessageDetailsActivity with the tapped message's uid. A refresh clears the adapter and
 * asks the view model for page 1, and each load-more asks for the next page. Every answer on the
 * view model's message LiveData is appended and ends both loading states. intPageIndex and
 * intPageSize are shared by these steps and stay 0 until the first refresh sets them; autoRefresh
 * triggers that refresh.
 */
package com.jalnotro.helpservice.module_zutaohui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_zutaohui.adapter.ZuTaoHuiMessageAdapter;
import com.jalnotro.helpservice.module_zutaohui.bean.MessageListBean;
import com.jalnotro.helpservice.module_zutaohui.viewmodel.ZuTaoHuiViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class ZuTaoHuiMessageActivity extends BaseMvvmActivity<ZuTaoHuiViewModel> {


    ZuTaoHuiMessageAdapter zuTaoHuiMessageAdapter;
    /**
     * Both stay 0 until initPageInfo runs, and the page size is then fixed at 25.
     */
    int intPageIndex, intPageSize;

    SmartRefreshLayout mSmartRefreshLayout;
    ConstraintLayout llEmpty;
    RecyclerView recyclerView;
    ImageView ivLeft;
    TextView tvTitle;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_zutaohui_message;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //修改状态栏颜色，4.4以上版本有效
        initUI();

        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.recyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        llEmpty = findViewById(R.id.llEmpty);

        RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        tvTitle.setText("族淘惠消息");
        //初始化adapter
        zuTaoHuiMessageAdapter = new ZuTaoHuiMessageAdapter(null);
        //初始化recycleview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(zuTaoHuiMessageAdapter);

        zuTaoHuiMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ZuTaoHuiMessageActivity.this, ZuTaoHuiMessageDetailsActivity.class);
                // The details screen reads this uid extra to request the message.
                MessageListBean.MessageBean message = (MessageListBean.MessageBean) adapter.getItem(position);
                intent.putExtra("uid", message.getUid());
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Increments before requesting, so after a refresh (page 1) the first load-more asks for
        // page 2 with size 25; both numbers are passed as strings.
        mSmartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            intPageIndex++;
            mViewModel.reqMessagelist("" + intPageIndex, "" + intPageSize);
        });
        mSmartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            initPageInfo();
        });
        // Starts the first load by firing the refresh listener, which sets up paging and requests
        // page 1.
        mSmartRefreshLayout.autoRefresh();

        // Every answer ends both spinners. A non-null data part is appended, so a refresh relies
        // on initPageInfo having cleared the list first. A null data part marks that there is
        // nothing more to load. The empty view is rechecked last.
        mViewModel.getMessagelist().observeForever(datas -> {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            if (datas.getData() != null) {
                zuTaoHuiMessageAdapter.addData(datas.getData().getDataList());
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            checkDataEmpty();
        });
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //初始化消息列表页面数据//
    private void initPageInfo() {
        // Clearing first makes the page-1 answer, which the observer appends, replace the old list
        // rather than add to it.
        zuTaoHuiMessageAdapter.setNewData(null);
        intPageIndex = 1;
        intPageSize = 25;
        mViewModel.reqMessagelist("" + intPageIndex, "" + intPageSize);
    }

    /**
     * Shows the empty view only when the adapter holds no items, including after a refresh whose
     * answer had no data.
     */
    private void checkDataEmpty() {
        if (zuTaoHuiMessageAdapter.getData() == null || zuTaoHuiMessageAdapter.getData().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Lays content out under the status bar. On 5.0 and up, the translucent flag set first is
     * cleared again in favour of a transparent bar color. On 4.4, the translucent flag is used
     * together with fitsSystemWindows.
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
            // setSystemUiVisibility replaces the previous value, so after this call the light
            // status bar and fullscreen layout flags are in effect.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setFitsSystemWindows(true);
        } else {
            window.getDecorView().setFitsSystemWindows(true);
        }

    }
}
