/*
 * Shows the user's novel bookshelf as a three-column grid that ends with a placeholder tile, plus
 * a card recommending one book from a column list. NovelViewModel requests fill two LiveData
 * streams: the shelf list, observed with observeForever until onDestroyView, and the column list,
 * observed on the view lifecycle. Both are requested again in onVisible and on pull-to-refresh.
 * The shelf observer also rewrites the isBookShelf string set in MMKV, and the column observer
 * filters recommendations against the books in the adapter, so the card depends on which response
 * arrived last. Results from NovelEditBookshelfActivity replace the adapter data.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_novel.NovelBookDetailActivity;
import com.jalnotro.helpservice.module_novel.NovelEditBookshelfActivity;
import com.jalnotro.helpservice.module_novel.NovelReadActivity;
import com.jalnotro.helpservice.module_novel.adapter.NovelBookshelfAdapter;
import com.jalnotro.helpservice.module_novel.bean.BookshelfBean;
import com.jalnotro.helpservice.module_novel.bean.BookshelfBean.DataBean;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class NovelBookshelfFragment extends BaseMvvmFragment<NovelViewModel> {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NovelBookshelfAdapter mAdapter;
    private ImageView ivBack;
    private TextView tvEdit;

    private RoundedImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private CardView mCardView;

    /**
     * Novel id of the book in the recommendation card. It is set by the column-list observer and
     * sent when mCardView is tapped, and it is null until a recommendation has been shown.
     */
    private String bookId;
    /**
     * Held so onDestroyView can remove exactly the observer instance registered with
     * observeForever.
     */
    private LiveData<BaseDatas<BookshelfBean>> mBookshelfList;
    private Observer<BaseDatas<BookshelfBean>> mBookshelfObserver;


    public static NovelBookshelfFragment newInstance() {
        Bundle args = new Bundle();
        NovelBookshelfFragment fragment = new NovelBookshelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_bookshelf;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvEdit = (TextView) fv(R.id.tvEdit);
        mRecyclerView = (RecyclerView) fv(R.id.mRecyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) fv(R.id.mSwipeRefreshLayout);
        ivPic = (RoundedImageView) fv(R.id.ivPic);
        tvTitle = (TextView) fv(R.id.tvTitle);
        tvContent = (TextView) fv(R.id.tvContent);
        mCardView = (CardView) fv(R.id.mCardView);

        ivBack = (ImageView) fv(R.id.ivBack);
        // SwipeRefreshLayout keeps a single listener, so the one set further down, which also
        // reloads the column list, replaces this one.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reqBookshelfList());
        ivBack.setOnClickListener(v -> LiveEventBus.get().with("GO_BOOKSHELF", Integer.class).postValue(1));



        tvEdit.setOnClickListener(v -> {

            // copy so the trailing placeholder item is not removed from the adapter itself
            List<BookshelfBean.DataBean> data = new ArrayList<>(mAdapter.getData());
            // Drops the placeholder, which every code path appends last. A shelf that holds only
            // the placeholder leaves an empty list, and then a "nothing to edit" toast appears
            // instead of the editor.
            data.remove(data.size() - 1);
            if (data.size() == 0) {
                ToastUtils.INSTANCE.normal("无编辑内容");
                return;
            }

            Intent intent = new Intent(getContext(), NovelEditBookshelfActivity.class);
            intent.putExtra("data", (Serializable) data);
            // Request code 274 is matched in onActivityResult, which also expects the editor to
            // answer with result code 274.
            startActivityForResult(intent, 274);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mViewModel.reqBookshelfList();
            mViewModel.reqColumnList("2001", "200101", 1, 5, "BOOKCASE");
        });





        mCardView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", bookId);
            startActivity(intent);
        });
    }



    @Override
    public void initViewData() {
        super.initViewData();
        mAdapter = new NovelBookshelfAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 15 dp, converted to pixels, is the spacing for a span count of 3, which must match the
        // GridLayoutManager above.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15.0F), true));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // Placeholder with bookShelfId "0", shown before any shelf data arrives. Every later
        // reload replaces the data and appends a fresh placeholder at the end.
        DataBean dataBean = new DataBean();
        dataBean.setBookShelfId("0");
        mAdapter.addData(dataBean);


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the placeholder posts GO_BOOKSHELF with 1, the same event as the back
            // button, instead of opening a book.
            if ("0".equals(mAdapter.getData().get(position).getBookShelfId())) {
                LiveEventBus.get().with("GO_BOOKSHELF", Integer.class).postValue(1);
                return;
            }

            // Books whose statusShelve is "0" are not opened.
            if (mAdapter.getData().get(position).getStatusShelve().equals("0")){
                return;
            }
            // The history update is sent before the reader starts, using the book's novelId and
            // indexId. Its response is observed but changes nothing on screen.
            mViewModel.reqUpdateHistoryId(mAdapter.getData().get(position).getNovelId(),mAdapter.getData().get(position).getIndexId());
            Intent intent = new Intent(getContext(), NovelReadActivity.class);
            intent.putExtra("bookPath", mAdapter.getData().get(position).getCoverPath());
            intent.putExtra("bookName", mAdapter.getData().get(position).getNovelName());
            intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
            intent.putExtra("cst", mAdapter.getData().get(position).getCst());
            // isCollected is always true here because every item opened from this grid is on the
            // shelf.
            intent.putExtra("isCollected", true);
            startActivityForResult(intent, 273);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 274 from the editor replaces the list. Any other result keeps the
        // current adapter data until the next reload.
        if (requestCode == 274 && resultCode == 274) {
            //编辑书架界面发生变化时返回
            List<BookshelfBean.DataBean> bookshelfList = (List) data.getSerializableExtra("data");

            // The editor's list carries no placeholder, so one is appended after setNewData to
            // keep it last.
            mAdapter.setNewData(bookshelfList);
            DataBean dataBean = new DataBean();
            dataBean.setBookShelfId("0");
            mAdapter.addData(dataBean);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Both lists are requested each time the fragment becomes visible, so the grid and the
        // card are rebuilt from fresh responses.
        mViewModel.reqBookshelfList();
        mViewModel.reqColumnList("2001", "200101", 1, 5, "BOOKCASE");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Requests the column list once while the observers are set up. The shelf list is
        // requested only from onVisible and pull-to-refresh.
        mViewModel.reqColumnList("2001", "200101", 1, 5, "BOOKCASE");

        // The shelf is observed until onDestroyView. A view-lifecycle observer would get the last
        // answer again on each return to this screen and append the placeholder to it once more.
        mBookshelfList = mViewModel.getBookshelfList();
        mBookshelfObserver = datas -> {
            mSwipeRefreshLayout.setRefreshing(false);
            // Any code other than "0" only stops the refresh spinner and leaves the grid
            // unchanged.
            if ("0".equals(datas.getCode())) {

                if (datas.getData().getData().size()>0) {
                    //存储所有是否在书架中
                    Set<String> isBookShelf = MMKV.defaultMMKV().getStringSet("isBookShelf", new HashSet<>());

                    // The set is rebuilt from the current shelf, so removed books drop out of
                    // isBookShelf. An empty shelf stores an empty set in the else branch.
                    isBookShelf.clear();
                    for (DataBean dataBean : datas.getData().getData()) {
                        isBookShelf.add(dataBean.getNovelId());
                    }
                    MMKV.defaultMMKV().encode("isBookShelf", isBookShelf);
                    LogUtils.INSTANCE.list(new ArrayList<>(isBookShelf));


                    // The server list replaces the adapter data and a placeholder is appended
                    // after it, keeping the placeholder as the last item.
                    mAdapter.setNewData(datas.getData().getData());
                    DataBean dataBean = new DataBean();
                    dataBean.setBookShelfId("0");
                    mAdapter.addData(dataBean);
                }else {
                    MMKV.defaultMMKV().encode("isBookShelf", new HashSet<String>());
                    // Empty shelf: the adapter is left holding only the new placeholder.
                    mAdapter.setNewData(null);
                    DataBean dataBean = new DataBean();
                    dataBean.setBookShelfId("0");
                    mAdapter.addData(dataBean);
                }


            }
        };
        mBookshelfList.observeForever(mBookshelfObserver);

        // The other observers are bound to the view lifecycle.
        mViewModel.getColumnList().observe(getViewLifecycleOwner(), datas -> {
            mSwipeRefreshLayout.setRefreshing(false);

            if ("0".equals(datas.getCode()) && datas.getData().getColumnList().size() > 0) {
                // Only the first column is used. An empty columnList is ignored.
                List<NovelColumnListBean.ColumnListBean.ListBean> list = datas.getData().getColumnList().get(0).getList();
                List<NovelColumnListBean.ColumnListBean.ListBean> listBeans = new ArrayList<>();

                // Every path leaves the placeholder in the adapter, so this test reduces to
                // whether the first column has books. When it has none, the else branch adds
                // nothing either.
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0 && list.size() > 0) {
                    List<DataBean> dataBeans = new ArrayList<>();
                    dataBeans.clear();
                    dataBeans.addAll(mAdapter.getData());
                    // Removes the placeholder from the copy so that only real shelf books are
                    // compared.
                    dataBeans.remove(dataBeans.size() - 1);

                    // Removes from the recommendations every novel already on the shelf, matching
                    // by novelId. The i-- after a removal keeps the index on the element that
                    // shifted into place. Example: with list [A, B, C] and B on the shelf, B is
                    // removed at i = 1, i drops to 0, the loop moves to i = 1 and checks C,
                    // leaving [A, C], and the card shows A.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < dataBeans.size(); j++) {
                            if (list.get(i).getNovelId().equals(dataBeans.get(j).getNovelId())) {
                                list.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                    listBeans.clear();
                    listBeans.addAll(list);
                } else {
                    if (list.size() > 0) {
                        listBeans.add(list.get(0));
                    }
                }


                // Only the first remaining book is shown, and its novelId goes into bookId for the
                // card tap. If every recommendation is already shelved, the card is hidden.
                if (listBeans.size() > 0) {
                    mCardView.setVisibility(View.VISIBLE);
                    bookId = listBeans.get(0).getNovelId();
                    tvTitle.setText(listBeans.get(0).getNovelName());
                    tvContent.setText(listBeans.get(0).getNovelSummary());
                    // Glide shows zhufu_quesheng_img while the cover loads.
                    Glide.with(ivPic.getContext()).load(listBeans.get(0).getNovelPath()).placeholder(R.drawable.zhufu_quesheng_img).into(ivPic);
                } else {
                    mCardView.setVisibility(View.GONE);
                }


            }
        });

        // A successful history update needs no change on screen.
        mViewModel.getUpdateHistoryId().observe(getViewLifecycleOwner(), datas -> {
            if ("0".equals(datas.getCode())) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // The forever observer is removed before the view goes away because it holds the old
        // view's widgets. Without this, each recreated view would add another observer to the same
        // LiveData.
        mBookshelfList.removeObserver(mBookshelfObserver);
        super.onDestroyView();
    }

}
