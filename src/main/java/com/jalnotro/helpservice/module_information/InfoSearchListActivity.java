/*
 * Runs a search over published information items. The query comes either from the "info" extra or
 * from the keyboard search action, and is sent with a page number to the view model's
 * reqQueryPublishList. The observer in initViewObservable takes each result, sets an infoType on
 * every row from its item type and attachment count, and then replaces or extends the adapter
 * data. The page field ties these steps together: a search resets it to 1, load-more increments
 * it, and the observer reads it. Tapping a row opens a detail screen chosen by that infoType, and
 * each submitted query is added to an MMKV string set.
 */
package com.jalnotro.helpservice.module_information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_information.adapter.InfoTypeListAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoTypeListBean;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class InfoSearchListActivity extends BaseMvvmActivity<InfoViewModel> {

    private InfoTypeListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SkeletonScreen skeletonScreen;
    /**
     * Current page, starting at 1. It must be set before each request, because the observer reads
     * it to decide whether to replace or append.
     */
    private int page = 1;
    private EditText etInput;
    private ImageView ivBack;
    private ImageView ivDel;
    private MMKV mmkv;
    /**
     * Optional query from the launching Intent. When it is non-empty, a search runs right away.
     */
    private String info;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        info = getIntent().getStringExtra("info");
        mmkv = MMKV.defaultMMKV();
        mRecyclerView = findViewById(R.id.mRecyclerView);
        etInput = findViewById(R.id.etInput);
        ivBack = findViewById(R.id.ivBack);
        ivDel = findViewById(R.id.ivDel);

        ivBack.setOnClickListener(v -> {
            finish();
        });

        mAdapter = new InfoTypeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider one unit high, inset 16dp on both sides, in light grey.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1,
                ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // The next page searches with whatever text is in the input at that moment.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.reqQueryPublishList(etInput.getText().toString(), page);
        }, mRecyclerView);

        // Placeholder rows stay visible until the first response arrives, or until initView finds
        // no initial query.
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(mAdapter)
                .load(R.layout.item_skeleton_info_news)
                .show();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dispatches on infoType as rewritten by the observer. "1", "11" and "12" open article
            // details, "3" opens the topic list, "2" and "21" open video, and "4" and "41" open
            // the graph screen. Any other value does nothing. Values the observer never rewrites,
            // such as "3", come straight from the row.
            switch (mAdapter.getData().get(position).getInfoType()) {
                case "1":
                case "11":
                case "12":
                    startActivity(new Intent(this, InfoArticleDetailsActivity.class)
                            .putExtra("infoId", mAdapter.getData().get(position).getInfoId()));
                    break;
                case "3":
                    startActivity(new Intent(this, InfoSpecialTopicListActivity.class)
                            .putExtra("infoId", mAdapter.getData().get(position).getInfoId()));
                    break;
                case "21":
                case "2":
                    startActivity(new Intent(this, InfoVideoDetailsActivity.class)
                            .putExtra("infoId", mAdapter.getData().get(position).getInfoId()));
                    break;
                case "41":
                case "4":
                    startActivity(new Intent(this, InfoGraphDetailsActivity.class)
                            .putExtra("infoId", mAdapter.getData().get(position).getInfoId()));
                    // The graph screen opens with a fade instead of the default transition.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        });

        // Clearing the text fires afterTextChanged, which hides this button again.
        ivDel.setOnClickListener(v -> etInput.setText(""));

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the box holds text.
                ivDel.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Every other action returns false, so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKeyBoard();
                    // Resets to page 1 so the observer replaces the old results instead of
                    // appending to them.
                    page = 1;
                    mViewModel.reqQueryPublishList(etInput.getText().toString(), page);

                    // Reads, adds to and writes back the "InfoSearch" set. A repeated query leaves
                    // it unchanged, and an empty query is stored like any other.
                    Set<String> set = mmkv.decodeStringSet("InfoSearch", new HashSet<>());
                    set.add(etInput.getText().toString());
                    mmkv.encode("InfoSearch", set);
                    return true;
                }
                return false;
            }
        });

        if (!TextUtils.isEmpty(info)) {
            etInput.setText(info);
            mViewModel.reqQueryPublishList(info, page);
        } else {
            // With no initial query, the skeleton is removed so the empty list shows until the
            // user searches.
            skeletonScreen.hide();
        }
    }

    /**
     * Hides the soft keyboard for the focused view. It does nothing when no view has focus or the
     * input method manager is not active.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_search_list;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Every response lands here. Rows with itemType 1 become "11" with 1–2 attachments, "12"
        // with 3 or more, and "1" with none. Type 2 becomes "21" and type 4 becomes "41". All
        // other rows keep their infoType.
        mViewModel.getQueryPublishList().observeForever(datas -> {
            // Hidden on every response, whatever it contains.
            skeletonScreen.hide();
            InfoTypeListBean data = datas.getData();
            if (data.getRows().size() > 0) {
                for (int i = 0; i < data.getRows().size(); i++) {
                    if (data.getRows().get(i).getItemType() == 1) {
                        if (data.getRows().get(i).getAttach().size() > 0 && data.getRows().get(i).getAttach().size() < 3) {
                            data.getRows().get(i).setInfoType("11");
                        } else if (data.getRows().get(i).getAttach().size() > 2) {
                            data.getRows().get(i).setInfoType("12");
                        } else {
                            data.getRows().get(i).setInfoType("1");
                        }
                    } else if (data.getRows().get(i).getItemType() == 2) {
                        data.getRows().get(i).setInfoType("21");
                    } else if (data.getRows().get(i).getItemType() == 4) {
                        data.getRows().get(i).setInfoType("41");
                    }
                }
                if (page == 1) {
                    mAdapter.setNewData(data.getRows());
                } else {
                    mAdapter.addData(data.getRows());
                }

                // A page with fewer than 20 rows counts as the last one. For example, 7 rows ends
                // paging, while 20 rows lets another load-more fire.
                if (data.getRows() != null && data.getRows().size() < 20) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else if (page > 1) {
                mAdapter.loadMoreEnd();
            } else {

                // An empty first page rebinds the skeleton to an empty-content layout without
                // shimmer. The field now points to this screen, so the next response's hide()
                // removes it.
                skeletonScreen = Skeleton.bind(mRecyclerView)
                        .adapter(mAdapter)
                        .shimmer(false)
                        .load(R.layout.layout_empty_ethnic_content)
                        .show();
            }
        });
    }
}
