/*
 * Shows image-say items in a two-column grid filled from the view model's list request. Tapping an
 * item posts an empty value on the "FinishDetailsActivity" event key, opens
 * InfoGraphDetailsActivity with that item's infoId, and closes this screen.
 */
package com.jalnotro.helpservice.module_information;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_information.adapter.InfoRecommendGraphAdapter;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import org.jetbrains.annotations.Nullable;

public class InfoRecommendGraphActivity extends BaseMvvmActivity<InfoViewModel> {

    private RecyclerView mRecyclerView;
    private InfoRecommendGraphAdapter mAdapter;
    private ImageView ivBack;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_recommend_graph;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivBack = findViewById(R.id.ivBack);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        ivBack.setOnClickListener(v -> finish());
        //recyclerView初始化
        mAdapter = new InfoRecommendGraphAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The first argument matches the layout manager's two spans; spacing is 16dp converted to
        // pixels.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.INSTANCE.dip2px(16.0F), true));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        //事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The event goes out before the details screen starts, so observers of this key hear
            // it before the new screen exists.
            LiveEventBus.get().with("FinishDetailsActivity").postValue("");
            Intent intent = new Intent(this, InfoGraphDetailsActivity.class);
            intent.putExtra("infoId", mAdapter.getData().get(position).getInfoId());
            startActivity(intent);
            // Closing here means going back from the details screen skips this grid.
            finish();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.reqQueryImageSayList();
        mViewModel.getQueryImageSayList().observeForever(data -> {
            // An empty row list leaves the grid's current data unchanged.
            if (data.getData().getRows().size() > 0)
                mAdapter.setNewData(data.getData().getRows());
        });
    }
}
