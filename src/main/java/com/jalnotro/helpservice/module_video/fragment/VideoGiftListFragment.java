/*
 * Shows one ranking list of gifts for a given dynamic item and user, styled for a dark or light
 * background. initView reads the arguments and requests the list from the view model, initViewData
 * builds the adapter, the empty view and the status layout, and initViewObservable switches
 * between loading, list and empty layouts as the view model's ranking data changes. The observer
 * uses the adapter and the status manager built in initViewData.
 */
package com.jalnotro.helpservice.module_video.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.VideoGiftListAdapter;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class VideoGiftListFragment extends BaseMvvmFragment<VideoViewModel> {


    private int index = 0;
    private String dymcId;
    private boolean isBlack;
    private VideoGiftListAdapter videoGiftListAdapter;
    private String userId;
    private RecyclerView mRecyclerView;
    private StatusLayoutManager mStatusLayoutManager;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Each key falls back to a default when absent; isBlack defaults to true.
        index = getArguments().getInt("index", 0);
        dymcId = getArguments().getString("dymcId", "");
        userId = getArguments().getString("userId", "");
        isBlack = getArguments().getBoolean("isBlack", true);
        mRecyclerView = (RecyclerView) fv(R.id.mRecyclerView);
        // The request number is one-based: index 0 asks for list 1, index 1 for list 2.
        mViewModel.reqRankingList(index + 1, dymcId, userId);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Index 0 uses one item layout, and every other index uses the second layout.
        videoGiftListAdapter = new VideoGiftListAdapter(index == 0 ? R.layout.item_gift_list_gold_coin_layout : R.layout.item_gift_list_gold_bean_layout, isBlack);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(videoGiftListAdapter);
        View emptyView = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tvContent);
        tvEmpty.setText("暂无内容");
        // The empty text contrasts with the background: white text on the black background, black
        // text on the white one.
        tvEmpty.setTextColor(isBlack ? Color.WHITE : Color.BLACK);
        videoGiftListAdapter.setEmptyView(emptyView);
        mStatusLayoutManager = new StatusLayoutManager.Builder(mRecyclerView)
                .setDefaultLayoutsBackgroundColor(isBlack ? Color.BLACK : Color.WHITE)
                .build();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getRankingList().observeForever(birdDataLcee -> {
            // status: 1 loading, 2 success, 3 empty
            switch (birdDataLcee.getStatus()) {
                case 1:
                    mStatusLayoutManager.showLoadingLayout();
                    break;
                case 2:
                    // A null inner list leaves the previous items in place, yet the success layout
                    // is still shown.
                    if (birdDataLcee.getData().getData() != null) {
                        videoGiftListAdapter.setNewData(birdDataLcee.getData().getData());
                    }
                    mStatusLayoutManager.showSuccessLayout();
                    break;
                case 3:
                    mStatusLayoutManager.showEmptyLayout();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Argument keys here must match the keys read in initView.
     */
    public static VideoGiftListFragment newInstance(int index, String dymcId, boolean isBlack, String userId) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("dymcId", dymcId);
        args.putBoolean("isBlack", isBlack);
        args.putString("userId", userId);
        VideoGiftListFragment fragment = new VideoGiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_video_gift_list;
    }
}
