/*
 * Shows the user's novel bookshelf, reloads it from NovelViewModel on visibility or on a pull, and
 * opens a reader for a tapped book. Each successful non-empty answer is shown in the list, and its
 * novel ids are stored in the MMKV string set "isBookShelf". An empty answer clears the list and
 * shows llNoData. initViewObservable registers the shelf observer with observeForever, and
 * onDestroyView removes it through the stored LiveData and observer fields, so both must stay the
 * same objects between those two calls.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_novel.NovelReadActivity;
import com.jalnotro.helpservice.module_novel.adapter.WatchAndReadNovelBookshelfAdapter;
import com.jalnotro.helpservice.module_novel.bean.BookshelfBean;
import com.jalnotro.helpservice.module_novel.bean.NovelStateBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class WatchAndReadMyNovelBookshelfFragment extends BaseMvvmFragment<NovelViewModel> {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private WatchAndReadNovelBookshelfAdapter mAdapter;

    private String bookId;
    private LinearLayout llNoData;
    /**
     * Kept as fields so onDestroyView removes exactly the instance that initViewObservable
     * registered.
     */
    private LiveData<BaseDatas<BookshelfBean>> mBookshelfList;
    private Observer<BaseDatas<BookshelfBean>> mBookshelfObserver;

    public static WatchAndReadMyNovelBookshelfFragment newInstance() {
        Bundle args = new Bundle();
        WatchAndReadMyNovelBookshelfFragment fragment = new WatchAndReadMyNovelBookshelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_info_my_novel_bookshelf;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView = (RecyclerView) fv(R.id.mRecyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) fv(R.id.mSwipeRefreshLayout);
        llNoData = (LinearLayout) fv(R.id.llNoData);

        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reqBookshelfList());
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reqBookshelfList());
    }

    @Override
    public void initViewData() {
        super.initViewData();
        mAdapter = new WatchAndReadNovelBookshelfAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A row whose bookShelfId is "0" opens no book and instead posts 1 on the
                // GO_BOOKSHELF event channel of LiveEventBus. A row with statusShelve "0" does
                // nothing, and any other row opens the reader.
                if ("0".equals(mAdapter.getData().get(i).getBookShelfId())) {
                    LiveEventBus.get().with("GO_BOOKSHELF", Integer.class).postValue(1);
                } else if (mAdapter.getData().get(i).getStatusShelve().equals("0") ){
                }
                else {
                    // The reading position (novel id and index id) is sent before the reader
                    // starts. The reader gets the cover path, name, id, cst and isCollected set to
                    // true.
                    mViewModel.reqUpdateHistoryId(mAdapter.getData().get(i).getNovelId(), mAdapter.getData().get(i).getIndexId());
                    Intent intent = new Intent(getContext(), NovelReadActivity.class);
                    intent.putExtra("bookPath", mAdapter.getData().get(i).getCoverPath());
                    intent.putExtra("bookName", mAdapter.getData().get(i).getNovelName());
                    intent.putExtra("bookId", mAdapter.getData().get(i).getNovelId());
                    intent.putExtra("cst", mAdapter.getData().get(i).getCst());
                    intent.putExtra("isCollected", true);
                    // Started for a result with request code 273. onActivityResult only passes the
                    // result to the superclass.
                    startActivityForResult(intent, 273);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The shelf is requested again each time the base class reports the fragment visible.
        // initViewData makes no request of its own, so this is where the shelf first loads.
        mViewModel.reqBookshelfList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The shelf is observed until onDestroyView. A view-lifecycle observer would get the last
        // answer again on each return to this screen and store that old shelf again.
        mBookshelfList = mViewModel.getBookshelfList();
        mBookshelfObserver = new Observer<BaseDatas<BookshelfBean>>() {
            @Override
            public void onChanged(@Nullable BaseDatas<BookshelfBean> datas) {
                // The spinner stops on any answer. Codes other than "0" leave the list and
                // llNoData as they were.
                mSwipeRefreshLayout.setRefreshing(false);
                if ("0".equals(datas.getCode())) {
                    if (datas.getData().getData().size() > 0) {
                        // The stored set is read, emptied, refilled with this answer's novel ids
                        // and written back, so it mirrors the latest non-empty shelf. A shelf with
                        // ids a and b leaves exactly {a, b} stored, whatever was there before, and
                        // duplicate ids collapse into one entry.
                        Set<String> isBookShelf = MMKV.defaultMMKV().getStringSet("isBookShelf", new HashSet<String>());
                        isBookShelf.clear();
                        for (BookshelfBean.DataBean bean : datas.getData().getData()) {
                            isBookShelf.add(bean.getNovelId());
                        }
                        MMKV.defaultMMKV().encode("isBookShelf", isBookShelf);
                        LogUtils.INSTANCE.list(new ArrayList<>(isBookShelf));
                        mAdapter.setNewData(datas.getData().getData());
                        llNoData.setVisibility(View.GONE);
                    } else {
                        // An empty shelf clears the rows and shows llNoData but leaves the stored
                        // set unchanged.
                        mAdapter.setNewData(null);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        mBookshelfList.observeForever(mBookshelfObserver);

        mViewModel.getUpdateHistoryId().observe(getViewLifecycleOwner(), new Observer<BaseDatas<NovelStateBean>>() {
            @Override
            public void onChanged(@Nullable BaseDatas<NovelStateBean> stringBaseDatas) {
                if ("0".equals(stringBaseDatas.getCode()))
                    ;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removal comes before super.onDestroyView, so no answer reaches this observer after the
        // view is gone.
        mBookshelfList.removeObserver(mBookshelfObserver);
        super.onDestroyView();
    }
}
