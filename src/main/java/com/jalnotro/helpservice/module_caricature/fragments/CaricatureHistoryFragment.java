/*
 * Lists the comics the user has recently read, as returned by the view model's history request,
 * and shows a login prompt when no login data is held. Each history reply first clears the
 * adapter. It then fills the adapter when the code is "0" and the list is non-empty, and sets the
 * no-data text from the result. Pull-to-refresh, a delete-history event and a login event each
 * issue the same request; the login event goes through getData, which also toggles the prompt.
 * Tapping a row opens the chapter screen unless the comic's shelf status is "0", and delete passes
 * the list to the edit screen.
 */
package com.jalnotro.helpservice.module_caricature.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.CaricatureChapterActivity;
import com.jalnotro.helpservice.module_caricature.CaricatureHistoryEditActivity;
import com.jalnotro.helpservice.module_caricature.adapter.CaricatureHistoryAdapter;
import com.jalnotro.helpservice.module_caricature.base.BaseFragment;
import com.jalnotro.helpservice.module_caricature.bean.ComicHistoryBean;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 我的历史
 */
public class CaricatureHistoryFragment extends BaseFragment<CaricatureViewModel> {
    private RecyclerView mRecyclerView;
    private CaricatureHistoryAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout youjeContainer;
    private TextView loginBtn;
    /**
     * Decides between replacing and appending in the history observer; it starts at 1.
     */
    private int page = 1;
    private TextView historyNodataTv;

    public static CaricatureHistoryFragment newInstance() {
        Bundle args = new Bundle();
        CaricatureHistoryFragment fragment = new CaricatureHistoryFragment();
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
        loginBtn = fv(R.id.collection_login_tv);
        youjeContainer = fv(R.id.youje_container);

        // SwipeRefreshLayout keeps a single listener, so the listener set later in initViewData
        // replaces this one if it runs afterwards.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reqShowCollection());
        historyNodataTv = fv(R.id.history_nodata_tv);

    }

    @Override
    public void initViewData() {
        super.initViewData();
        mAdapter = new CaricatureHistoryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // A pull re-requests history, and the observer stops the spinner when the reply arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewModel.reqHistory();
            }
        });

        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Rows whose shelf status is "0" ignore taps; the status must be non-null here or
            // equals throws a NullPointerException.
            if (mAdapter.getData().get(position).getStatusShelves().equals("0")) {
                return;
            }
            Bundle mBundle = new Bundle();
            mBundle.putString("comicId", mAdapter.getData().get(position).getComicId());
            mBundle.putString("name", mAdapter.getData().get(position).getComicName());
            mBundle.putInt("haveSeeIndexChapter", mAdapter.getData().get(position).getHaveSeeIndexChapter());
            skipPage(CaricatureChapterActivity.class, mBundle);
        }));


        // Opens ContentActivity with the type and key_fragment extras; the login state is
        // rechecked when the loginSuccessMh event calls getData.
        loginBtn.setOnClickListener(v -> {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", -1);
            mBundle.putInt("key_fragment", 768);
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        });

        // After the edit screen deletes history, the list is fetched again.
        LiveEventBus.get().with("deleteHistory", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            mViewModel.reqHistory();
        });

    }

    /**
     * Sends the whole current list to the history edit screen as one extra; with no history it
     * only shows a toast.
     */
    public void delete() {
        List<ComicHistoryBean.RecentlyListBean> mData = mAdapter.getData();
        if (mData.size() == 0) {
            ToastUtils.INSTANCE.normal("无编辑内容");
            return;
        }
        Intent intent = new Intent(getContext(), CaricatureHistoryEditActivity.class);
        intent.putExtra("data", (Serializable) mData);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The spinner is shown before the first request and turned off by the first reply of any
        // kind.
        mSwipeRefreshLayout.setRefreshing(true);
        mViewModel.reqHistory();
        mViewModel.getHistory().observe(getViewLifecycleOwner(), mBaseDatas -> {
            mSwipeRefreshLayout.setRefreshing(false);
            // Every reply, successful or not, first empties the list, so an error code leaves an
            // empty list with the no-data text shown.
            if (mAdapter.getData() != null) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
            }

            if ("0".equals(mBaseDatas.getCode())) {
                if (mBaseDatas.getData() != null && mBaseDatas.getData().getRecentlyList() != null) {

                    if (mBaseDatas.getData().getRecentlyList().size() > 0) {

                        // With page at 1 the reply replaces the list; any other page value would
                        // append to it.
                        if (page == 1) {
                            mAdapter.setNewData(mBaseDatas.getData().getRecentlyList());
                        } else {
                            mAdapter.addData(mBaseDatas.getData().getRecentlyList());
                        }
                        // A reply with fewer than 20 items marks the end: 12 items call
                        // loadMoreEnd, while exactly 20 allow another load-more.
                        if (mBaseDatas.getData().getRecentlyList().size() < 20) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }

                        if (mBaseDatas.getData().getRecentlyList().size() == 0) {
                            View emptyView = View.inflate(getActivity(), R.layout.layout_empty_ethnic_content, null);
                            mAdapter.setEmptyView(emptyView);
                        }
                        // The no-data text follows the adapter size after the update, not the size
                        // of the reply.
                        if (mAdapter.getData().size() <= 0) {
                            historyNodataTv.setVisibility(View.VISIBLE);
                        } else {
                            historyNodataTv.setVisibility(View.GONE);
                        }
                    } else {
                        if (mAdapter.getData().size() <= 0) {
                            historyNodataTv.setVisibility(View.VISIBLE);
                        } else {
                            historyNodataTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    historyNodataTv.setVisibility(View.VISIBLE);
                }

            } else {
                historyNodataTv.setVisibility(View.VISIBLE);
            }
        });


        // After login, getData fetches history again and hides the login prompt.
        LiveEventBus.get().with("loginSuccessMh", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            getData();
        });
    }

    /**
     * Does nothing while the view model is not yet set. Otherwise it requests history and shows
     * youjeContainer only while App.getLoginBean() is null.
     */
    public void getData() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.reqHistory();
        if (App.getLoginBean() == null) {
            youjeContainer.setVisibility(View.VISIBLE);
        } else {
            youjeContainer.setVisibility(View.GONE);
        }
    }

}
