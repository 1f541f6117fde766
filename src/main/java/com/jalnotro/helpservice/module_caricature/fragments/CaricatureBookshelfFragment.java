/*
 * Shows the user's collected comics in a three-column grid, fed by
 * CaricatureViewModel.reqShowCollection and its getShowCollection LiveData. The adapter list
 * always ends with a placeholder entry whose comicId is "0". That entry acts as an add tile that
 * posts TO_FIND_CARICATURE, while real entries open a detail page in a web view. The list reloads
 * on pull-to-refresh, on every onResume, on a deleteCollection bus event and when the hosting
 * shelf calls getData. delete() hands the list to an edit screen only when it holds more than the
 * placeholder, and a login prompt container stays visible while no login bean exists.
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

public class CaricatureBookshelfFragment extends BaseFragment<CaricatureViewModel> {


    private RecyclerView mRecyclerView;
    private CaricatureBookshelfAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CardView mCardView;
    private TextView findComicBtn;
    private TextView loginBtn;
    private LinearLayout youjeContainer;
    private LinearLayout collectionContainer;
    private String bookId;

    public static CaricatureBookshelfFragment newInstance() {
        Bundle args = new Bundle();
        CaricatureBookshelfFragment fragment = new CaricatureBookshelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {

        return R.layout.fragment_caricature_bookshelf;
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

        // Each pull asks for the collection again; the refresh spinner is stopped in the LiveData
        // observer once the result arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reqShowCollection());
    }

    @Override
    public void initViewData() {
        super.initViewData();
        mAdapter = new CaricatureBookshelfAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerView.setHasFixedSize(true);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        // Turning off change animations stops cells from cross-fading when they are rebound; the
        // cast relies on the default item animator being a SimpleItemAnimator.
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        CaricatureCollectionBean.ComicListBean addComic = new CaricatureCollectionBean.ComicListBean();
        // comicId "0" marks the add tile; it is added before any data arrives, so the grid never
        // starts empty.
        addComic.setComicId("0");
        mAdapter.addData(addComic);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // "0".equals tolerates a null comicId; tapping the add tile posts 1 on
            // TO_FIND_CARICATURE, the same event the find button sends.
            if ("0".equals(mAdapter.getData().get(i).getComicId())) {
                LiveEventBus.get().with("TO_FIND_CARICATURE", Integer.class).postValue(1);
            } else if (mAdapter.getData().get(i).getStatusShelves().equals("0")) {

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("name", "");
                // The detail page gets the tapped comic's id as the comicId query parameter.
                bundle.putString("url", "http://h5.comics.example/comics/" + "/#/comicsDetails?comicId=" + mAdapter.getData().get(i).getComicId() + "&enterType=othersPage");
                skipPage(CaricatureWebViewActivity.class, bundle);
            }
        });
        findComicBtn.setOnClickListener(view ->
                LiveEventBus.get().with("TO_FIND_CARICATURE", Integer.class).postValue(1)
        );
        // The observer is tied to the view lifecycle and is removed when the view is destroyed.
        // Each deleteCollection event reloads the collection.
        LiveEventBus.get().with("deleteCollection", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            mViewModel.reqShowCollection();
        });
        loginBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", -1);
            bundle.putInt("key_fragment", 768);
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    public void delete() {
        List<CaricatureCollectionBean.ComicListBean> list = mAdapter.getData();
        // A size of 0 or 1 means there is at most the placeholder tile, so there is nothing to
        // edit and a toast is shown instead.
        if (list.size() <= 1) {
            ToastUtils.INSTANCE.normal("无编辑内容");
            return;
        }
        Intent intent = new Intent(getContext(), CaricatureEditBookshelfActivity.class);
        // The adapter's list is passed with the placeholder still at its end; the cast only
        // succeeds if the runtime List is Serializable.
        intent.putExtra("data", (Serializable) list);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getShowCollection().observe(getViewLifecycleOwner(), showCollectionBean -> {
            // Stops the pull-to-refresh spinner for any result, including the reloads that were
            // not started by a pull.
            mSwipeRefreshLayout.setRefreshing(false);
            if (mAdapter.getData() != null) {
                // Empties the grid before the new result is applied, so old entries never mix with
                // new ones.
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
            }
            // With data, e.g. 2 comics, the adapter ends up with 2 entries plus the placeholder, 3
            // in all, and the empty-collection container is hidden.
            if (showCollectionBean.getData() != null && showCollectionBean.getData().getComicList() != null && showCollectionBean.getData().getComicList().size() > 0) {
                mAdapter.setNewData(showCollectionBean.getData().getComicList());
                CaricatureCollectionBean.ComicListBean addComic = new CaricatureCollectionBean.ComicListBean();
                addComic.setComicId("0");
                mAdapter.addData(addComic);
                collectionContainer.setVisibility(View.GONE);
            } else {
                // A missing or empty result leaves only the placeholder tile and shows the
                // empty-collection container.
                mAdapter.setNewData(null);
                CaricatureCollectionBean.ComicListBean addComic = new CaricatureCollectionBean.ComicListBean();
                addComic.setComicId("0");
                mAdapter.addData(addComic);
                collectionContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getData() {
        // Guards calls from BookShelfFragment.getCollectionData that arrive before the view model
        // is assigned.
        if (mViewModel == null) return;
        mViewModel.reqShowCollection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which picks up changes made on the edit screen that delete()
        // starts.
        mViewModel.reqShowCollection();
        // The login prompt container shows only while App has no login bean.
        if (App.getLoginBean() == null) {
            youjeContainer.setVisibility(View.VISIBLE);
        } else {
            youjeContainer.setVisibility(View.GONE);
        }
    }

}
