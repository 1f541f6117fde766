/*
 * Shows the comics downloaded to the device, read from the local database, and how much storage
 * they use. fromSDLoadData queries the download items on an IO thread. On the main thread it then
 * refills the adapter, stops the refresh spinner, starts resetCacheData to sum the comics' folder
 * sizes off the main thread, and asks the view model for reading history. The history observer
 * copies each matching record's last-read chapter onto the download item with the same comicId.
 * Download-finished and delete events from the event bus rerun the whole load, and delete hands
 * the current list to the edit screen.
 */
package com.jalnotro.helpservice.module_caricature.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.CaricatureChapterActivity;
import com.jalnotro.helpservice.module_caricature.CaricatureEditDownLoadActivity;
import com.jalnotro.helpservice.module_caricature.adapter.CaricatureDownLoadAdapter;
import com.jalnotro.helpservice.module_caricature.base.BaseFragment;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.bean.ComicHistoryBean;
import com.jalnotro.helpservice.module_caricature.db.helper.DaoHelper;
import com.jalnotro.helpservice.module_caricature.util.FileSizeUtil;
import com.jalnotro.helpservice.module_caricature.util.FileUtil;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的下载
 */
public class CaricatureDownLoadFragment extends BaseFragment<CaricatureViewModel> {
    private RecyclerView mRecyclerView;
    private CaricatureDownLoadAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private int page = 1;
    private CardView mCardView;

    private TextView tvEdit, tvTitle, tvContent;
    private RoundedImageView ivPic;
    private ImageView ivBack;
    private TextView totalCacheTv, usedCacheTv, downLoadNodataTv;
    /**
     * Holds the latest history records from the view model; it is cleared and refilled on each
     * non-empty reply and only read while matching records against the download list.
     */
    private List<ComicHistoryBean.RecentlyListBean> recentlyList = new ArrayList<>();


    private String bookId;
    private boolean isLoad = true;

    public static CaricatureDownLoadFragment newInstance() {
        Bundle args = new Bundle();
        CaricatureDownLoadFragment fragment = new CaricatureDownLoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvEdit = fv(R.id.tvEdit);
        mRecyclerView = fv(R.id.mRecyclerView);
        mSwipeRefreshLayout = fv(R.id.mSwipeRefreshLayout);
        ivPic = fv(R.id.ivPic);
        tvTitle = fv(R.id.tvTitle);
        tvContent = fv(R.id.tvContent);
        mCardView = fv(R.id.mCardView);
        ivBack = fv(R.id.ivBack);
        totalCacheTv = fv(R.id.total_cache_tv);
        usedCacheTv = fv(R.id.used_cache_tv);
        downLoadNodataTv = fv(R.id.download_nodata_tv);

        // SwipeRefreshLayout keeps a single listener, so whichever of this and the
        // setOnRefreshListener in initViewData runs last decides what a pull does.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reqShowCollection());


    }

    @Override
    public void initViewData() {
        super.initViewData();
        mAdapter = new CaricatureDownLoadAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);


        // A pull reloads the downloads from the database; the history request then follows from
        // inside fromSDLoadData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getData());


        // The chapter screen gets maxIndexComic as the number of entries in the item's chapter
        // list, and haveSeeIndexChapter as last merged from the history reply.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("comicId", mAdapter.getData().get(position).getComicId());
            mBundle.putString("name", mAdapter.getData().get(position).getComicName());
            mBundle.putInt("maxIndexComic", mAdapter.getData().get(position).getChapterList().size());
            mBundle.putInt("haveSeeIndexChapter", mAdapter.getData().get(position).getHaveSeeIndexChapter());
            skipPage(CaricatureChapterActivity.class, mBundle);
        }));


        // The observers are tied to the view lifecycle and are removed when the view is destroyed.
        // Each download or delete event reloads the whole list from the database.
        LiveEventBus.get().with("downLoadSuccess", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            isLoad = true;
            getData();
        });

        LiveEventBus.get().with("deleteDownLoad", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            isLoad = true;
            getData();
        });


    }

    /**
     * Sends the whole current adapter list to the edit screen as one extra; the list must
     * implement Serializable or the cast throws. With nothing downloaded it only shows a toast.
     */
    public void delete() {
        List<CaricatureDirectoryBean> mData = mAdapter.getData();
        if (mData.size() == 0) {
            ToastUtils.INSTANCE.normal("无编辑内容");
            return;
        }
        Intent intent = new Intent(getContext(), CaricatureEditDownLoadActivity.class);
        intent.putExtra("data", (Serializable) mData);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The history request made at the end of fromSDLoadData is issued only after the adapter
        // is filled, so the merge below has download items to match against.
        getData();
        mViewModel.getHistory().observe(getViewLifecycleOwner(), mBaseDatas -> {
            // Only a reply whose code is the string "0" and whose recent list is non-empty is
            // merged; any other reply leaves the download items unchanged.
            if ("0".equals(mBaseDatas.getCode())) {
                if (mBaseDatas.getData() != null && mBaseDatas.getData().getRecentlyList() != null) {
                    if (mBaseDatas.getData().getRecentlyList().size() > 0) {
                        recentlyList.clear();
                        recentlyList.addAll(mBaseDatas.getData().getRecentlyList());
                        // Compares every download with every history record, so 3 downloads and 5
                        // records take 15 comparisons. Each match overwrites haveSeeIndexChapter
                        // and refreshes that row, so with duplicate comicIds in the history the
                        // later record wins.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            for (ComicHistoryBean.RecentlyListBean historyBean : recentlyList) {
                                if (mAdapter.getData().get(i).getComicId().equals(historyBean.getComicId())) {
                                    mAdapter.getData().get(i).setHaveSeeIndexChapter(historyBean.getHaveSeeIndexChapter());
                                    mAdapter.notifyItemChanged(i);
                                }
                            }

                        }
                        // Refreshes all rows once more after the per-row updates.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void getData() {
        fromSDLoadData();
    }

    public void fromSDLoadData() {
        // Emits a single list and never calls onCompleted. An exception from the query reaches the
        // empty onError, so the list, the empty text and the spinner stay as they were.
        Observable.create((Observable.OnSubscribe<List<CaricatureDirectoryBean>>) subscriber ->
                subscriber.onNext(new DaoHelper<CaricatureDirectoryBean>(getActivity()).queryDownloadItems())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CaricatureDirectoryBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<CaricatureDirectoryBean> beans) {
                // Empties the adapter before applying new data, so a now-empty database leaves no
                // stale rows.
                if (mAdapter != null) {
                    mAdapter.clearData();
                    mAdapter.notifyDataSetChanged();
                }
                if (beans.size() > 0) {
                    mAdapter.setNewData(beans);
                    mAdapter.loadMoreComplete();
                    downLoadNodataTv.setVisibility(View.GONE);
                } else {
                    downLoadNodataTv.setVisibility(View.VISIBLE);
                }

                // There is no paging, because the query returns every download at once, so
                // load-more is always ended.
                mAdapter.loadMoreEnd();
                mSwipeRefreshLayout.setRefreshing(false);
                // Storage figures are recomputed from the same list that was just shown.
                resetCacheData(beans);

                // History is requested only after the adapter holds the new list, so the merge
                // matches against current items.
                mViewModel.reqHistory();
            }
        });
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_caricature_download;
    }


    /**
     * Builds both storage labels on an IO thread: the free internal memory behind its label, and
     * the summed size of each listed comic's folder at FileUtil.SDPATH2 plus comicId. For example,
     * folders of 1,048,576 and 524,288 bytes add to 1,572,864 before FormetFileSize formats the
     * sum. An empty list gives a sum of 0.
     */
    public void resetCacheData(List<CaricatureDirectoryBean> values) {
        Observable.create((Observable.OnSubscribe<Map<String, String>>) subscriber -> {
            Map<String, String> map = new HashMap();
            String total = "系统可用：" + FileSizeUtil.getAvailableInternalMemorySize();

            long fileTotalSize = 0;
            for (CaricatureDirectoryBean files : values) {
                fileTotalSize += FileSizeUtil.getFileOrFilesSize(FileUtil.SDPATH2 + files.getComicId());
            }
            String current = FileSizeUtil.FormetFileSize(fileTotalSize);
            map.put("total", total);
            map.put("current", current);
            subscriber.onNext(map);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Map<String, String> stringStringMap) {
                // Both labels are set together on the main thread from the two map keys filled
                // above.
                totalCacheTv.setText(stringStringMap.get("total"));
                usedCacheTv.setText(stringStringMap.get("current"));
            }
        });
    }
}
