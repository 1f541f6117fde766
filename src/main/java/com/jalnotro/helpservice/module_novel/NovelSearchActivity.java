/*
 * Runs a novel search page with a search box, a history of past queries and a three-item
 * recommendation grid. History is a string set under the MMKV key "NovelSearch": each search adds
 * to it, onResume rebuilds the history chips from it, and the delete icon clears both the stored
 * set and the chips. initViewObservable requests page 1 of column 4001/400101, and its observer
 * trims the result to three items and stores the page count in randomNum, which the refresh button
 * uses to ask for a random page of three. Submitting a query or tapping a chip opens
 * NovelSearchResultsActivity, and a "FINISH_NOVEL" event closes this screen until onDestroy
 * removes that observer.
 */
package com.jalnotro.helpservice.module_novel;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalnotro.helpservice.module_novel.adapter.NovelSearchAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.view.FlowLayout;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class NovelSearchActivity extends BaseMvvmActivity<NovelViewModel> {

    private ImageView ivBack, ivRefresh, ivDelete;
    private ConstraintLayout clDel;
    private EditText etInput;
    private NovelSearchAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Starts at 1, so a refresh before the first response can only ask for page 1.
     */
    private int randomNum = 1;
    private FlowLayout flowLayout, flowLayoutHot;
    /**
     * Default MMKV instance, shared by the history read in onResume, the write on search and the
     * clear on delete.
     */
    private MMKV mmkv;
    /**
     * Kept as a field so the same instance goes to observeForever and later to removeObserver; a
     * fresh lambda at removal would match nothing.
     */
    private final Observer<Object> finishObserver = o -> finish();

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mmkv = MMKV.defaultMMKV();
        ivBack = findViewById(R.id.ivBack);
        etInput = findViewById(R.id.etInput);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        flowLayout = findViewById(R.id.mFlowLayout);
        flowLayoutHot = findViewById(R.id.mFlowLayoutHot);
        ivRefresh = findViewById(R.id.ivRefresh);
        ivDelete = findViewById(R.id.ivDelete);
        clDel = findViewById(R.id.clDel);
        ivBack.setOnClickListener(v -> finish());
        ivDelete.setOnClickListener(v -> {
            // Hides the whole history section; onResume shows it again only once the stored set is
            // non-empty.
            clDel.setVisibility(View.GONE);
            mmkv.remove("NovelSearch");
            flowLayout.removeAllViews();
        });
        ivRefresh.setOnClickListener(v -> {
            // random page from 1 to randomNum, never an empty range
            mViewModel.reqColumnList("4001", "400101", new Random().nextInt(Math.max(randomNum, 1)) + 1, 3, "SEARCH");
        });
        mAdapter = new NovelSearchAdapter();
        // Three columns, matching the three items kept per page.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, NovelBookDetailActivity.class);
            intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
            intent.putExtra("enterType", "searchPage");
            startActivity(intent);
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box shows a toast and still returns true, so the action is consumed
                    // without searching or saving anything.
                    if (etInput.getText().toString().isEmpty()) {
                        ToastUtils.INSTANCE.normal("搜索内容不能为空");
                        return true;
                    }
                    hintKeyBoard();
                    // The results screen opens before the query is saved, and the new chip appears
                    // when onResume runs on return.
                    openSearchResults(etInput.getText().toString());
                    // Reads the stored set, with an empty HashSet as default, adds the query and
                    // writes the whole set back; because it is a set, a repeated query is kept
                    // once and insertion order is not kept.
                    Set<String> data = mmkv.decodeStringSet("NovelSearch", new HashSet<>());
                    data.add(etInput.getText().toString());
                    mmkv.encode("NovelSearch", data);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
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

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveEventBus.get().with("FINISH_NOVEL").observeForever(finishObserver);
        // The first request asks for page 1 with size 10, even though the grid shows three.
        mViewModel.reqColumnList("4001", "400101", 1, 10, "SEARCH");
        mViewModel.getColumnList().observeForever(datas -> {
            if ("0".equals(datas.getCode())) {
                List<NovelColumnListBean.ColumnListBean.ListBean> searchOutList = datas.getData().getColumnList().get(0).getList();
                // After each removal i steps back, so index 3 is removed again as the later items
                // shift down; a list of 10 ends with indexes 0 to 2, and a list of three or fewer
                // is untouched.
                for (int i = 0; i < searchOutList.size(); i++) {
                    if (i > 2) {
                        searchOutList.remove(i);
                        i--;
                    }
                }
                // randomNum holds the number of pages of 3, so a total of 11 gives 4, and refresh
                // then picks a page from 1 to 4.
                randomNum = (datas.getData().getColumnList().get(0).getTotalSize() + 2) / 3;
                mAdapter.setNewData(searchOutList);
                datas.getData().getColumnList().get(0).getList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Set<String> data = mmkv.decodeStringSet("NovelSearch", new HashSet<>());
        // With no stored history, clDel keeps its current visibility and the chips are not
        // rebuilt.
        if (data.size() > 0) {
            clDel.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // One LayoutParams object with pixel margins is shared by every chip.
            layoutParams.setMargins(10, 5, 20, 5);
            if (flowLayout != null) {
                // Clears the old chips first, so each resume rebuilds them instead of adding
                // duplicates.
                flowLayout.removeAllViews();
            }
            for (String values : data) {
                TextView tv = new TextView(this);
                tv.setPadding(28, 10, 28, 10);
                tv.setText(values);
                tv.setTextColor(Color.parseColor("#222222"));
                // Caps the chip at seven ems on one line and ellipsizes the end, so long queries
                // are cut off on screen.
                tv.setMaxEms(7);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setBackgroundResource(R.drawable.shape_r15_b1_d1d1d1);
                tv.setLayoutParams(layoutParams);
                initEvents(tv);
                flowLayout.addView(tv, layoutParams);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the same finishObserver instance registered in initViewObservable.
        LiveEventBus.get().with("FINISH_NOVEL").removeObserver(finishObserver);
        super.onDestroy();
    }

    private void initEvents(TextView textView) {
        // A chip runs the same search as the keyboard but does not add to history, since the query
        // is already stored.
        textView.setOnClickListener(v -> {
            openSearchResults(textView.getText().toString());
        });
    }

    private void openSearchResults(String info) {
        // The results screen receives the query in the "info" extra.
        Intent intent = new Intent(this, NovelSearchResultsActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
    }
}
