/*
 * Shows novel categories in two panes: a fixed list of four channels on the left, built locally,
 * and a three-column grid on the right filled from NovelViewModel's library list. Selecting a
 * channel moves the selection flag, redraws the left list and requests that channel's library. The
 * observer then fills the grid from the first channel entry of the response. Tapping a grid item
 * opens NovelClassificationDetailsActivity with its type name and code, and the header buttons
 * post GO_BOOKSHELF or open NovelSearchActivity.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.NovelClassificationDetailsActivity;
import com.jalnotro.helpservice.module_novel.NovelSearchActivity;
import com.jalnotro.helpservice.module_novel.adapter.NovelClassificationLeftAdapter;
import com.jalnotro.helpservice.module_novel.adapter.NovelClassificationRightAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelChannelListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.utils.NoFastClickUtils;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NovelClassificationFragment extends BaseMvvmFragment<NovelViewModel> {


    private RecyclerView mRecyclerViewLeft;
    private RecyclerView mRecyclerViewRight;
    private NovelClassificationLeftAdapter leftAdapter;
    private NovelClassificationRightAdapter rightAdapter;
    private ImageView ivBack;
    private ImageView ivMore;

    private List<NovelChannelListBean> channelListBeans;
    private int index;
    /**
     * Position of the channel currently flagged as selected. It starts at 0 to match the first
     * channel, which is created with select set to true.
     */
    private int selection = 0;

    public static NovelClassificationFragment newInstance() {
        Bundle args = new Bundle();
        NovelClassificationFragment fragment = new NovelClassificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_classification;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerViewLeft = (RecyclerView) fv(R.id.mRecyclerViewLeft);
        mRecyclerViewRight = (RecyclerView) fv(R.id.mRecyclerViewRight);
        ivBack = (ImageView) fv(R.id.ivBack);
        ivMore = (ImageView) fv(R.id.ivMore);
        ivBack.setOnClickListener(v -> LiveEventBus.get().with("GO_BOOKSHELF", Integer.class).postValue(1));
        ivMore.setOnClickListener(v -> startActivity(new Intent(getContext(), NovelSearchActivity.class)));

        leftAdapter = new NovelClassificationLeftAdapter();
        rightAdapter = new NovelClassificationRightAdapter();

        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewLeft.setHasFixedSize(true);
        mRecyclerViewLeft.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, 0, 0, Color.parseColor("#f1f1f1")));
        ((SimpleItemAnimator) mRecyclerViewLeft.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewLeft.setAdapter(leftAdapter);


        mRecyclerViewRight.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The span count of 3 must match the GridLayoutManager above, and 15 dp is converted to
        // pixels for the spacing.
        mRecyclerViewRight.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15.0F), true));
        mRecyclerViewRight.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewRight.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewRight.setAdapter(rightAdapter);

        // Clears the flag on the previous selection before setting the new one, so only one
        // channel stays highlighted. Tapping the selected channel again resets the same row and
        // requests its library once more.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {


            channelListBeans.get(selection).setSelect(false);
            selection = position;
            channelListBeans.get(position).setSelect(true);
            // notifyDataSetChanged redraws both the old row and the new one.
            leftAdapter.notifyDataSetChanged();
            // The channel value of the tapped row selects which library the right grid shows.
            mViewModel.reqLibraryList(leftAdapter.getData().get(position).getChannelValue(), "LIBRARY");
        });


        rightAdapter.setOnItemClickListener((adapter, view, position1) -> {
            // A tap that follows too soon after the last one is dropped, so the details screen is
            // not opened twice.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), NovelClassificationDetailsActivity.class);
            intent.putExtra("typeName", rightAdapter.getData().get(position1).getTypeName());
            intent.putExtra("typeCode", rightAdapter.getData().get(position1).getTypeCode());
            startActivity(intent);
        });




        // The four channels (All, Popular, Boys, Girls) are built here rather than fetched, and
        // their channel values are what reqLibraryList receives.
        channelListBeans = new ArrayList<>();

        NovelChannelListBean bean = new NovelChannelListBean();
        bean.setChannelName("全部");
        bean.setChannelValue("3001");
        bean.setSelect(true);

        NovelChannelListBean bean1 = new NovelChannelListBean();
        bean1.setChannelName("热门");
        bean1.setChannelValue("3002");

        NovelChannelListBean bean2 = new NovelChannelListBean();
        bean2.setChannelName("男生");
        bean2.setChannelValue("3003");

        NovelChannelListBean bean3 = new NovelChannelListBean();
        bean3.setChannelName("女生");
        bean3.setChannelValue("3004");


        channelListBeans.add(bean);
        channelListBeans.add(bean1);
        channelListBeans.add(bean2);
        channelListBeans.add(bean3);

        leftAdapter.setNewData(channelListBeans);
    }



    @Override
    public void initViewData() {
        super.initViewData();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The first request uses 3001, the value of the channel preselected in initView, so the
        // grid and the highlight agree on first display.
        mViewModel.reqLibraryList("3001","LIBRARY");
        mViewModel.getLibraryList().observe(getViewLifecycleOwner(), datas -> {
            if ("0".equals(datas.getCode())) {

                // Only the first entry of channelList fills the grid. An empty channelList or a
                // code other than "0" leaves the grid as it was.
                if(datas.getData().getChannelList().size()>0){

                    rightAdapter.setNewData(datas.getData().getChannelList().get(0).getList());
                }


            }
        });
    }


    private List<String> getData(int count) {
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            dataList.add(i + "");
        }
        return dataList;
    }

}
