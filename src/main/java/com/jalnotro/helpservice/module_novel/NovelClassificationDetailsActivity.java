/*
 * Shows a paged list of novels for the category named in the launch intent, filtered by two
 * drop-down tabs: serialization status in a list and word count in a three-column grid. Each tab's
 * click handler stores its filter code, resets page to 1 and calls reqFilterTypeCode with the word
 * code, status code, category code and page. Scrolling to the end increments page and makes the
 * same call. One observer on the view model's result replaces the rows when page is 1 and appends
 * them otherwise, so page must be set before each request. A FINISH_NOVEL bus event closes the
 * screen, and both forever-observers are removed in onDestroy.
 */
package com.jalnotro.helpservice.module_novel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.adapter.ListDropDownAdapter;
import com.jalnotro.helpservice.module_novel.adapter.NovelClassificationDetailsAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelFilterBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 小说分类详情
 */
public class NovelClassificationDetailsActivity extends BaseMvvmActivity<NovelViewModel> {

    private DropDownMenu mDropDownMenu;
    private ImageView ivBack;
    private TextView tvTitle;
    /**
     * Initial tab titles match the starting codes numWord "1" and statusComplete "1", so the first
     * request and the labels agree.
     */
    private String[] headers = {"连载", "30万字以下"};
    private String[] status = {"全部", "连载", "完结"};
    /**
     * Nine entries fill three full rows of the three-column grid. The last two are blank and set
     * no word-count code.
     */
    private String[] num = {"全部", "30万字以下", "30万字-50万字", "50万字-100万字", "100万字-150万字", "150万字-200万字", "200万字以上", "", ""};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter statusAdapter;
    private ListDropDownAdapter numAdapter;

    private RecyclerView mRecyclerView;
    private NovelClassificationDetailsAdapter mAdapter;

    private String typeCode;
    private String typeName;

    private int page = 1;
    /**
     * Held in a field so onDestroy can remove this same instance from the bus.
     */
    private final Observer<Object> finishObserver = o -> finish();
    /**
     * Both are kept so onDestroy can detach the observer that initViewObservable registers with
     * observeForever.
     */
    private LiveData<BaseDatas<NovelFilterBean>> mFilterList;
    private Observer<BaseDatas<NovelFilterBean>> mFilterObserver;
    /**
     * Filter codes sent with every request. numWord is the grid index 1 to 6 as a string, or empty
     * for all. statusComplete is "1" for serialized, "0" for finished and empty for all.
     */
    private String numWord = "1";
    private String statusComplete = "1";

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_classification_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The name becomes the title, and the code is sent with every filter request.
        typeName = getIntent().getStringExtra("typeName");
        typeCode = getIntent().getStringExtra("typeCode");

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        mDropDownMenu = findViewById(R.id.mDropDownMenu);

        ivBack.setOnClickListener(view -> finish());

        tvTitle.setText(typeName);

        final ListView lvStatus = new ListView(this);
        lvStatus.setDividerHeight(0);
        statusAdapter = new ListDropDownAdapter(this, Arrays.asList(status));
        lvStatus.setAdapter(statusAdapter);
        final GridView gvNum = new GridView(this);
        gvNum.setNumColumns(3);
        numAdapter = new ListDropDownAdapter(this, Arrays.asList(num));
        gvNum.setAdapter(numAdapter);

        popupViews.add(lvStatus);
        popupViews.add(gvNum);

        mRecyclerView = new RecyclerView(this);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mAdapter = new NovelClassificationDetailsAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, 0, 0, Color.parseColor("#f1f1f1")));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // Increments page before requesting, so the observer sees page above 1 and appends. A
        // failed load steps page back again.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.reqFilterTypeCode(numWord, statusComplete, typeCode, page);
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, NovelBookDetailActivity.class);
            // position indexes the adapter's current data, which the observer replaces or extends.
            intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });


        lvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDropDownMenu.setTabText(status[position]);
                // Index maps to a status code: 0 (全部) clears it, 1 (连载) gives "1" and 2 (完结) gives
                // "0".
                switch (position) {
                    case 0:
                        statusComplete = "";
                        break;
                    case 1:
                        statusComplete = "1";
                        break;
                    case 2:
                        statusComplete = "0";
                        break;
                }
                // a new filter starts again from the first page
                page = 1;
                mViewModel.reqFilterTypeCode(numWord, statusComplete, typeCode, page);
                // Closes the popup once the request is sent. The list changes when the observer
                // receives the answer.
                mDropDownMenu.closeMenu();
            }
        });

        gvNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positions 7 and 8 are empty grid fillers
                if (position != 7 && position != 8) {
                    mDropDownMenu.setTabText(num[position]);
                    // Positions 1 to 6 become the same digit in numWord, and 0 clears it. Tapping
                    // a blank filler leaves numWord as it was.
                    switch (position) {
                        case 0:
                            numWord = "";
                            break;
                        case 1:
                            numWord = "1";
                            break;
                        case 2:
                            numWord = "2";
                            break;
                        case 3:
                            numWord = "3";
                            break;
                        case 4:
                            numWord = "4";
                            break;
                        case 5:
                            numWord = "5";
                            break;
                        case 6:
                            numWord = "6";
                            break;
                    }
                }
                // a new filter starts again from the first page
                page = 1;
                // This also runs for filler taps, repeating the request with unchanged codes.
                mViewModel.reqFilterTypeCode(numWord, statusComplete, typeCode, page);
                mDropDownMenu.closeMenu();
            }
        });
        // Headers and popupViews pair by index, so lvStatus drives the first tab and gvNum the second. The
        // RecyclerView is the menu's content view, which is why it is built in code.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, mRecyclerView);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // First request, for page 1. LiveData delivers its latest value to an observer attached
        // later, so an answer that arrives before the observer below is not lost.
        mViewModel.reqFilterTypeCode(numWord, statusComplete, typeCode, page);

        // Any FINISH_NOVEL post closes this screen, even in the background, because this observer
        // is not bound to the lifecycle.
        LiveEventBus.get()
                .with("FINISH_NOVEL")
                .observeForever(finishObserver);

        // Observed until onDestroy. A lifecycle-bound observer would get the last answer again on
        // each return to this screen and append a later page twice.
        mFilterList = mViewModel.getFilterTypeCode();
        mFilterObserver = datas -> {
            // Only code "0" counts as success.
            if ("0".equals(datas.getCode())) {
                // Page 1 replaces the rows, so a new filter drops the previous results. Later
                // pages append.
                if (page == 1) {
                    mAdapter.setNewData(datas.getData().getData());
                } else {
                    mAdapter.addData(datas.getData().getData());
                }
                // Fewer than 20 rows marks the last page. For example, 13 rows ends load-more,
                // while exactly 20 lets the next scroll request page+1.
                if (datas.getData().getData().size() < 20) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }

                // An empty result installs the empty-state layout.
                if (datas.getData().getData().size() == 0) {
                    View view = View.inflate(this, R.layout.layout_empty_ethnic_content, null);
                    mAdapter.setEmptyView(view);
                }
            } else if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            }

        };
        mFilterList.observeForever(mFilterObserver);
    }

    @Override
    protected void onDestroy() {
        // Removes both forever-observers before the superclass teardown. Without this, bus posts
        // and filter results would keep reaching a destroyed activity.
        LiveEventBus.get().with("FINISH_NOVEL").removeObserver(finishObserver);
        mFilterList.removeObserver(mFilterObserver);
        super.onDestroy();
    }
}
