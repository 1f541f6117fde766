/*
 * Shows the results of a novel search: a grid of at most three matching authors above a vertical
 * list of novels, or a no-results panel when both are empty. The query arrives in the "info" extra
 * and is searched at once; a new one can be typed into the box, which also adds it to the
 * "NovelSearch" MMKV history set. The getSearchList observer stores the full author list in
 * allAuthors for the "all" link, fills the grid from a trimmed copy, replaces or appends the novel
 * list depending on page, and toggles between the results and the empty panel. Tapping an item
 * opens book detail or author detail, and a "FINISH_NOVEL" event closes the screen.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.adapter.NovelSearchAuthorAdapter;
import com.jalnotro.helpservice.module_novel.adapter.NovelSearchListAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelSearchListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class NovelSearchResultsActivity extends BaseMvvmActivity<NovelViewModel> {

    private ImageView ivBack;
    private EditText etInput;
    private NovelSearchAuthorAdapter mAdapterAuthor;
    private NovelSearchListAdapter mAdapter;
    private ConstraintLayout clyHead;
    private RecyclerView mRecyclerView, mRecyclerViewAuthor;
    private NestedScrollView nestedScrollView;
    /**
     * Sent as the page number with every search; the observer replaces the novel list when it
     * equals 1 and appends to it otherwise.
     */
    private int page = 1;
    private MMKV mmkv;
    private String info;
    private TextView tvAll;
    private LinearLayout ll_no_result;
    /**
     * Starts empty, so tapping "all" before any response passes an empty list; each successful
     * response replaces it.
     */
    private List<NovelSearchListBean.AuthorListBean> allAuthors = new ArrayList<>();

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_search_results;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Null when the extra is absent, in which case no initial search runs and the box stays
        // empty.
        info = getIntent().getStringExtra("info");
        mmkv = MMKV.defaultMMKV();
        ivBack = findViewById(R.id.ivBack);
        etInput = findViewById(R.id.etInput);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerViewAuthor = findViewById(R.id.mRecyclerViewAuthor);
        clyHead = findViewById(R.id.clyHead);
        tvAll = findViewById(R.id.tvAll);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        ll_no_result = findViewById(R.id.ll_no_result);
        ivBack.setOnClickListener(v -> finish());
        tvAll.setOnClickListener(v -> {
            Intent intent = new Intent(this, NovelRelevantAuthorsActivity.class);
            // Passes the full author list from the last search, not the trimmed grid. The list
            // must be Serializable at runtime or the cast throws.
            intent.putExtra("data", (Serializable) new ArrayList<>(allAuthors));
            startActivity(intent);
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etInput.getText().toString().isEmpty()) {
                        ToastUtils.INSTANCE.normal("搜索内容不能为空");
                        return true;
                    }
                    hintKeyBoard();
                    // Searches with the current page value, so with page 1 a query typed here
                    // replaces the novel list rather than appending to it.
                    mViewModel.reqSearchList(etInput.getText().toString(), 0, page);
                    // Writes to the same "NovelSearch" set the search screen shows as history
                    // chips.
                    Set<String> data = mmkv.decodeStringSet("NovelSearch", new HashSet<>());
                    data.add(etInput.getText().toString());
                    mmkv.encode("NovelSearch", data);
                    return true;
                }
                return false;
            }
        });

        mAdapterAuthor = new NovelSearchAuthorAdapter();
        // Two columns for the author grid, which holds at most three entries.
        mRecyclerViewAuthor.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerViewAuthor.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerViewAuthor.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewAuthor.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewAuthor.setAdapter(mAdapterAuthor);


        mAdapter = new NovelSearchListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1,
                ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // TextUtils.isEmpty covers both null and "", so neither starts a request.
        if (!TextUtils.isEmpty(info)) {
            etInput.setText(info);
            // Puts the cursor after the prefilled query so typing continues at its end.
            etInput.setSelection(info.length());
            mViewModel.reqSearchList(info, 0, page);
        }

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, NovelBookDetailActivity.class);
            intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
            intent.putExtra("enterType", "searchPage");
            startActivity(intent);
        });

        mAdapterAuthor.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, NovelAuthorDetailActivity.class);
            // The author detail screen gets only the author name, in the "author" extra.
            intent.putExtra("author", mAdapterAuthor.getData().get(position).getAuthorName());
            startActivity(intent);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to this activity's lifecycle, so this observer stops on its own when the screen is
        // destroyed.
        LiveEventBus.get().with("FINISH_NOVEL").observe(this, o -> {
            finish();
        });
        mViewModel.getSearchList().observeForever(datas -> {
            if ("0".equals(datas.getCode())) {
                List<NovelSearchListBean.AuthorListBean> authorList = datas.getData().getAuthorList();
                // Holds the response's own list rather than a copy; the "all" click copies it when
                // launching the next screen.
                allAuthors = authorList;
                if (authorList.size() > 0) {
                    clyHead.setVisibility(View.VISIBLE);
                    // Keeps indexes 0–2 of a copy and drops the rest, so 7 shown authors become 3.
                    List<NovelSearchListBean.AuthorListBean> shownAuthors = new ArrayList<>(authorList);
                    for (int i = 0; i < shownAuthors.size(); i++) {
                        if (i > 2) {
                            shownAuthors.remove(i);
                            i--;
                        }
                    }
                    mAdapterAuthor.setNewData(shownAuthors);
                } else {
                    clyHead.setVisibility(View.GONE);
                }
                // With page 1 the list is replaced; any other page appends the new items after the
                // current ones.
                if (page == 1) {
                    mAdapter.setNewData(datas.getData().getList());
                } else {
                    mAdapter.addData(datas.getData().getList());
                }
                // Fewer than 20 items marks the last page: 12 results call loadMoreEnd, while 20
                // or more leave loading open with loadMoreComplete.
                if (datas.getData().getList().size() < 20) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }

                // The empty panel shows only when both authors and novels are empty; a match of
                // either kind shows the results view.
                if (authorList.size() == 0 && datas.getData().getList().size() == 0) {
                    nestedScrollView.setVisibility(View.GONE);
                    ll_no_result.setVisibility(View.VISIBLE);
                } else {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    ll_no_result.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard only when the input method is active and the focused view has a
     * window token.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
