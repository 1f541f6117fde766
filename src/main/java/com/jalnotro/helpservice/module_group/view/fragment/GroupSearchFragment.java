/*
 * Lets the user start a search either by tapping the search text or by using the keyboard's search
 * action. Both paths go through search, which trims the input, refuses empty text with a toast,
 * and otherwise opens screen 393584 with the words in the "search" extra. This screen makes no
 * request of its own and initData does nothing.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * 圈子搜索 (ContentActivity 393577): a search box; searching opens the results
 * (GroupSearchResultFragment, 393584) for the words typed.
 */
public class GroupSearchFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * This is assigned in initUI, and search reads it, so a search cannot run before the UI is set
     * up.
     */
    private EditText etSearch;

    /**
     * Attaches an empty Bundle, so the fragment has arguments even though it reads none.
     */
    public static GroupSearchFragment newInstance() {
        Bundle args = new Bundle();
        GroupSearchFragment fragment = new GroupSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_search;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void initUI() {
        View root = getView();
        ImageView ivBack = (ImageView) root.findViewById(R.id.ivBack);
        TextView tvSearch = (TextView) root.findViewById(R.id.tvSearch);
        etSearch = (EditText) root.findViewById(R.id.etSearch);
        ivBack.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(v -> search());
        // Returning true consumes the search action. Any other editor action returns false and
        // gets the keyboard's default handling.
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
    }

    private void search() {
        // Trimming makes input made only of spaces count as empty; for example "  " is refused.
        String words = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(words)) {
            ToastMaster.toast("请输入搜索内容");
            return;
        }
        // The trimmed words are passed on. This screen is not finished, so leaving the results
        // returns here.
        startActivity(getFragmentIntent(393584).putExtra("search", words));
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
