/*
 * Shows the user's comic bookshelf as a three-column grid that is filled from the view model's
 * collection LiveData. A load is requested on every onResume, on pull-to-refresh, on each
 * deleteCollection event and through getData(), and the observer in initViewObservable replaces
 * the adapter's list and switches the empty-shelf container. Tapping a tile either posts
 * TO_FIND_CARICATURE, for the item whose comicId is "0", or opens the comic's H5 detail page.
 * delete() hands the current list to CaricatureEditBookshelfActivity, and a login prompt container
 * is shown while App has no login bean.
 */
package com.jalnotro.helpservice.module_caricature.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.CaricatureEditBookshelfActivity;
import com.jalnotro.helpservice.module_caricature.CaricatureWebViewActivity;
import com.jalnotro.helpservice.module_caricature.adapter.CaricatureBookshelfAdapter;
import com.jalnotro.helpservice.module_caricature.base.BaseFragment;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureCollectionBean;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @描述 看漫画书架界面
 */

public class WatchAndReadCaricatureBookshelfFragment extends BaseFragment<CaricatureViewModel> {
    private CaricatureBookshelfAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CardView mCardView;
    private TextView findComicBtn;
    private TextView loginBtn;
    private LinearLayout youjeContainer;
    private LinearLayout collectionContainer;
    private String bookId;

    public static WatchAndReadCaricatureBookshelfFragment newInstance() {

        Bundle args = new Bundle();

        WatchAndReadCaricatureBookshelfFragment fragment = new WatchAndReadCaricatureBookshelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mRecyclerView = fv(R.id.mRecyclerView);
        mSwipeRefreshLayout = fv(R.id.mSwipeRefreshLayout);
        mCardView = fv(R.id.mCardView);
        findComicBtn = fv(R.id.add_collection_tv);
        loginBtn = fv(R.id.collection_login_tv);
        youjeContainer = fv(R.id.youje_container);
        collectionContainer = fv(R.id.collection_container);

        // A pull only triggers the request; the spinner is stopped in the collection observer once
        // a response arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reqShowCollection());

    }

    @Override
    public void initViewData() {
        super.initViewData();

        mAdapter = new CaricatureBookshelfAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Three columns with 15dp spacing converted to pixels; the true flag tells the decoration
        // to include the outer edges, so for example seven comics fill three rows with the last
        // row holding one tile.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("0".equals(mAdapter.getData().get(position).getComicId())) {//点的是添加漫画按钮
                LiveEventBus.get().with("TO_FIND_CARICATURE", Integer.class).postValue(1);
                return;
            }
            // Items whose statusShelves is "0" are not clickable at all.
            if (mAdapter.getData().get(position).getStatusShelves().equals("0")) return;
            Bundle bundle = new Bundle();
            bundle.putString("name", "");
            // The name is left empty and the comic id is appended to the detail page's query, so
            // each tile opens its own comic.
            bundle.putString("url", "http://h5.comicsite.example/comics//#/comicsDetails?comicId=" + mAdapter.getData().get(position).getComicId() + "&enterType=othersPage");
            skipPage(CaricatureWebViewActivity.class, bundle);
        });
        findComicBtn.setOnClickListener(view -> {
            LiveEventBus.get().with("TO_FIND_CARICATURE", Integer.class).postValue(1);
        });
        // Scoped to the view lifecycle, so a deletion event only reloads the shelf while this
        // fragment's view exists.
        LiveEventBus.get().with("deleteCollection", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            mViewModel.reqShowCollection();
        });

        loginBtn.setOnClickListener(view -> {
            Bundle bnd = new Bundle();
            bnd.putInt("type", -1);
            bnd.putInt("key_fragment", 768);//登录页
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtras(bnd);
            startActivity(intent);
        });

    }

    /**
     * Does nothing except show a toast when the shelf is empty; otherwise it starts the edit
     * screen with the adapter's current list and a fade transition.
     */
    public void delete() {
        List<CaricatureCollectionBean.ComicListBean> data = mAdapter.getData();
        if (data.size() == 0) {
            ToastUtils.INSTANCE.normal("无编辑内容");
            return;
        }
        Intent intent = new Intent(getContext(), CaricatureEditBookshelfActivity.class);
        // The cast requires the adapter's list object to implement Serializable for it to travel
        // in the intent extra.
        intent.putExtra("data", (Serializable) data);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each response first clears the adapter, then either installs the new comic list and
        // hides the empty container, or sets null data, shows the empty container and hides
        // findComicBtn.
        mViewModel.getShowCollection().observe(getViewLifecycleOwner(), datas -> {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mAdapter.getData() != null) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
            }
            if (datas.getData() != null && datas.getData().getComicList() != null && datas.getData().getComicList().size() > 0) {
                mAdapter.setNewData(datas.getData().getComicList());
                collectionContainer.setVisibility(View.GONE);
            } else {
                mAdapter.setNewData(null);
                collectionContainer.setVisibility(View.VISIBLE);
                findComicBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Safe to call before the view model is set up: it returns early instead of requesting.
     */
    public void getData() {
        if (mViewModel == null) return;
        mViewModel.reqShowCollection();
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.reqShowCollection();//获取收藏
        // The prompt container follows the login state on every resume, so it disappears after the
        // user logs in and returns here.
        if (App.getLoginBean() == null) {
            youjeContainer.setVisibility(View.VISIBLE);
        } else {
            youjeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_caricature_bookshelf;
    }

}
