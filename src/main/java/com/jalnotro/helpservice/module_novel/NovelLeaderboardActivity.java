/*
 * Shows one leaderboard column, chosen by the "columnCode" extra, as three highlighted cards for
 * the top books followed by a paged list of the rest. The first load, pull-to-refresh and
 * load-more all call reqColumnList with the same column and a page size of 20, sharing one page
 * counter. The column-list observer uses that counter to decide whether a response rebuilds the
 * cards and list or is appended. Tapping a card or a list row opens NovelBookDetailActivity with
 * that book's novel id. A "FINISH_NOVEL" event closes the screen.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.adapter.NovelLeaderboardAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NovelLeaderboardActivity extends BaseMvvmActivity<NovelViewModel> {
    private NovelLeaderboardAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView ivBack,ivHead,ivHeadL,ivHeadR;
    private TextView tvName,tvTitle,tvTitleL,tvTitleR;
    private CardView cardView,cardViewL,cardViewR;
    /**
     * Novel ids behind the centre, left and right cards; the first page's response fills them, so
     * card taps know which book to open.
     */
    private String bookId,bookIdL,bookIdR,columnCode;
    /**
     * 1-based page of the latest request. Refresh resets it, load-more increments it, and a failed
     * load-more steps it back.
     */
    private int page = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        columnCode = getIntent().getStringExtra("columnCode");
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        ivBack = findViewById(R.id.ivBack);
        tvName = findViewById(R.id.tvName);
        ivHead = findViewById(R.id.ivHead);
        tvTitle = findViewById(R.id.tvTitle);
        ivHeadL = findViewById(R.id.ivHeadL);
        tvTitleL = findViewById(R.id.tvTitleL);
        ivHeadR = findViewById(R.id.ivHeadR);
        tvTitleR = findViewById(R.id.tvTitleR);
        cardView = findViewById(R.id.cardView);
        cardViewL = findViewById(R.id.cardViewL);
        cardViewR = findViewById(R.id.cardViewR);
        ivBack.setOnClickListener(v->{
            finish();
        });

        mAdapter = new NovelLeaderboardAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // Sets a title only for the three known codes (人气榜, 新作榜, 完结榜); any other code leaves the
        // title as it was.
        switch (columnCode){
            case "100401":
                tvName.setText("人气榜");
                break;
            case "100402":
                tvName.setText("新作榜");
                break;
            case "100403":
                tvName.setText("完结榜");
                break;
        }

        // Each card reads its id field at tap time, so it opens whatever the latest first page
        // stored there.
        cardView.setOnClickListener(v->{
            Intent intent = new Intent(this,NovelBookDetailActivity.class);
            intent.putExtra("bookId",bookId);
            startActivity(intent);
        });
        cardViewL.setOnClickListener(v->{
            Intent intent = new Intent(this,NovelBookDetailActivity.class);
            intent.putExtra("bookId",bookIdL);
            startActivity(intent);
        });
        cardViewR.setOnClickListener(v->{
            Intent intent = new Intent(this,NovelBookDetailActivity.class);
            intent.putExtra("bookId",bookIdR);
            startActivity(intent);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this,NovelBookDetailActivity.class);
            intent.putExtra("bookId",mAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Going back to page 1 makes the observer rebuild the cards and list instead of
            // appending.
            page = 1;
            mViewModel.reqColumnList("1004",columnCode,page,20,"BOOK_CITY");
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Asks for the next page; the observer appends it, or undoes this increment if the
            // request fails.
            page++;
            mViewModel.reqColumnList("1004",columnCode,page,20,"BOOK_CITY");
        }, mRecyclerView);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Initial load of page 1.
        mViewModel.reqColumnList("1004",columnCode,page,20,"BOOK_CITY");
        // Bound to this activity's lifecycle, so the finish event is handled only while the screen
        // is alive.
        LiveEventBus.get().with("FINISH_NOVEL").observe(this, o->{
            finish();
        });
        mViewModel.getColumnList().observeForever(datas -> {
            // Stopped on every response, success or failure, so the refresh spinner does not stay
            // on.
            mSwipeRefreshLayout.setRefreshing(false);
            if ("0".equals(datas.getCode())){
                // Only the first column in the response is read.
                List<NovelColumnListBean.ColumnListBean.ListBean> list = datas.getData().getColumnList().get(0).getList();
                // Taken before the top three are removed below, so a full first page still counts
                // as 20 in the end-of-list test.
                int count = list.size();
                if (page == 1){
                    // With one or two books, all of them go to the cards and the adapter is
                    // emptied. An empty first page matches no branch, so the cards keep
                    // what they showed.
                    if (list.size() == 1){
                        mAdapter.setNewData(null);
                        bookId = list.get(0).getNovelId();
                        tvTitle.setText(list.get(0).getNovelName());
                        // With a single book only the centre card is filled, so both side cards
                        // are hidden.
                        cardViewL.setVisibility(View.GONE);
                        cardViewR.setVisibility(View.GONE);
                        Glide.with(ivHead.getContext())
                                .load(list.get(0).getNovelPath())
                                .centerCrop()
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .into(ivHead);
                    }else if (list.size() == 2){
                        mAdapter.setNewData(null);
                        bookId = list.get(0).getNovelId();
                        bookIdL = list.get(1).getNovelId();
                        cardViewL.setVisibility(View.VISIBLE);
                        cardViewR.setVisibility(View.GONE);
                        tvTitle.setText(list.get(0).getNovelName());
                        tvTitleL.setText(list.get(1).getNovelName());

                        Glide.with(ivHead.getContext())
                                .load(list.get(0).getNovelPath())
                                .centerCrop()
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .into(ivHead);
                        Glide.with(ivHeadL.getContext())
                                .load(list.get(1).getNovelPath())
                                .centerCrop()
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .into(ivHeadL);
                    }else if (list.size() > 2){
                        // Three or more books: the first three fill the centre, left and right
                        // cards in that order.
                        bookId = list.get(0).getNovelId();
                        bookIdL = list.get(1).getNovelId();
                        bookIdR = list.get(2).getNovelId();
                        cardViewL.setVisibility(View.VISIBLE);
                        cardViewR.setVisibility(View.VISIBLE);
                        tvTitle.setText(list.get(0).getNovelName());
                        tvTitleL.setText(list.get(1).getNovelName());
                        tvTitleR.setText(list.get(2).getNovelName());

                        Glide.with(ivHead.getContext())
                                .load(list.get(0).getNovelPath())
                                .centerCrop()
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .into(ivHead);
                        Glide.with(ivHeadL.getContext())
                                .load(list.get(1).getNovelPath())
                                .centerCrop()
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .into(ivHeadL);
                        Glide.with(ivHeadR.getContext())
                                .load(list.get(2).getNovelPath())
                                .centerCrop()
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .into(ivHeadR);
                        // Removing index 0 three times drops the three books now on the cards, so
                        // a page of 20 leaves 17 rows for the adapter.
                        list.remove(0);
                        list.remove(0);
                        list.remove(0);
                        mAdapter.setNewData(list);
                    }
                }else {
                    // Later pages are appended whole; only page 1 fills the cards.
                    mAdapter.addData(list);
                }
                // A page shorter than the 20 requested is treated as the last one. Twenty rows
                // give loadMoreComplete, so more can load; 7 rows give loadMoreEnd.
                if (count < 20){
                    mAdapter.loadMoreEnd();
                }else {
                    mAdapter.loadMoreComplete();
                }
            }else if (page > 1){
                // A failed later page rolls the counter back, so the next load-more retries the
                // same page. A failed first page only stops the spinner.
                page--;
                mAdapter.loadMoreFail();
            }
        });

    }


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_leaderboard;
    }

}
