/*
 * Runs the vehicle search screen, where the user types a term or taps a past one and the screen
 * closes by returning that term to the calling activity as an OK result. Recent terms are stored
 * in user_auto_search_cache.sp under a key made of the active search type followed by the
 * logged-in user's id. Each type and user therefore has its own list of up to ten entries, newest
 * last. Both the type picker popup and the initial SearchType intent extra change
 * activeSearchType, after which history is reloaded for the new key. A clear icon on the right of
 * the text field is shown only while it holds non-blank text.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.AutoSearchHistoryAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.view.popupWindow.AutoSearchSelectTypePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class AutoSearchFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvAutoTypeSelect)
    TextView tvAutoTypeSelect;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Defaults to USEDCAR; the popup sets NEWCAR, USEDCAR or RENTCAR, and initData may take any
     * string from the intent. The value prefixes the preference key, so changing it switches which
     * history list is read and written.
     */
    private String activeSearchType = "USEDCAR";

    Drawable drawableRight;
    /**
     * Cap on stored history entries. When a new term arrives and the list already holds this many,
     * the oldest entry is dropped first.
     */
    private int intSaveHistorySearchMax = 10;
    /**
     * The last list read from preferences, which is null when nothing is stored; item clicks index
     * into it by adapter position.
     */
    List<String> listHistorySearch;
    AutoSearchHistoryAdapter autoSearchHistoryAdapter;

    public static AutoSearchFragment newInstance() {
        Bundle args = new Bundle();
        AutoSearchFragment fragment = new AutoSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        //设置右侧删除图标的显示范围
        drawableRight = context.getResources().getDrawable(R.mipmap.message_sousuo_shanchu);
        // setCompoundDrawables draws the icon using the drawable's own bounds, so they are set to
        // its minimum size here. Without bounds the icon would not appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // The field starts with the icon hidden, matching its empty text.
        refleshEditTextDelete(true);
        refleshEditTextDelete(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // 执行搜索
                    String searchContent = etSearch.getText().toString();
                    // Blank input is consumed (true is returned) but is neither recorded nor
                    // searched. The term is saved to history before search runs, because search
                    // finishes the screen.
                    if (searchContent != null && !searchContent.trim().equals("")) {
                        searchContent = searchContent.trim();
                        addHistoryRecords(searchContent);
                        search(searchContent);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text shows the clear icon and calls writeRemind, whose body is empty.
                // Blank or whitespace-only text hides the icon.
                String searchContent = s.toString();
                if (searchContent != null && !searchContent.trim().equals("")) {
                    refleshEditTextDelete(false);
                    writeRemind(searchContent);
                } else {
                    refleshEditTextDelete(true);
                }
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, present only while
                // refleshEditTextDelete(false) is in effect.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit test for the icon: the tap must lie right of width minus right padding minus
                // icon width. With a width of 600, padding 20 and icon 40, only x above 540 clears
                // the text. Clearing fires afterTextChanged, which hides the icon, and false is
                // returned so the field still handles the touch normally.
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    etSearch.setText("");
                }
                return false;
            }
        });
        autoSearchHistoryAdapter = new AutoSearchHistoryAdapter();
        recyclerView.setAdapter(autoSearchHistoryAdapter);

        autoSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap returns the stored term directly, without moving it to the end of
                // the history.
                search(listHistorySearch.get(position));
            }
        });
    }


    @Override
    public void initData() {
        // An absent extra keeps the default type. A value other than the three listed leaves the
        // label unchanged, yet is still used in the preference key.
        String searchTypeInit = getIntent().getStringExtra("SearchType");
        if (searchTypeInit != null) {
            activeSearchType = searchTypeInit;
        }
        switch (activeSearchType) {
            case "NEWCAR":
                tvAutoTypeSelect.setText("新车");
                break;
            case "USEDCAR":
                tvAutoTypeSelect.setText("二手车");
                break;
            case "RENTCAR":
                tvAutoTypeSelect.setText("租车");
                break;
        }
        // Relies on autoSearchHistoryAdapter, which initUI creates.
        refleshHistoryRecords();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }


    public void startRefresh() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_auto_search;
    }

    @OnClick({R.id.ivClose, R.id.ivDelete, R.id.tvAutoTypeSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivDelete:
                clearHistoryRecords();
                break;
            case R.id.tvAutoTypeSelect:
                showPop();
                break;
        }
    }

    /**
     * 清空历史搜索记录
     */
    private void clearHistoryRecords() {
        // Saving null under the current key empties only this user's history for the active type;
        // other types keep theirs.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_auto_search_cache.sp",
                activeSearchType + App.getLoginBean().getUserId(), null);
        refleshHistoryRecords();
    }

    /**
     * 检索最新的历史搜索记录
     */
    private void refleshHistoryRecords() {
        // getDataBean yields null when nothing is stored, and that null is passed on to both the
        // field and the adapter.
        List<String> listHistorySearch = (List<String>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_auto_search_cache.sp",
                activeSearchType + App.getLoginBean().getUserId());
        this.listHistorySearch = listHistorySearch;
        autoSearchHistoryAdapter.setNewData(listHistorySearch);
    }

    /**
     * 插入新的历史搜索记录
     */
    private void addHistoryRecords(String searchContent) {
        List<String> listHistorySearch = (List<String>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_auto_search_cache.sp",
                activeSearchType + App.getLoginBean().getUserId());
        if (listHistorySearch != null) {
            // Removing an existing copy first keeps terms unique and moves a repeated term to the
            // end. With the cap of 10, a full list that lacks the term drops index 0, the oldest,
            // and then appends, staying at 10. A full list that already has the term shrinks to 9
            // through this removal, so nothing else is dropped.
            listHistorySearch.remove(searchContent);
        }
        if (listHistorySearch != null && listHistorySearch.size() >= intSaveHistorySearchMax) {
            listHistorySearch.remove(0);
        }
        if (listHistorySearch == null) {
            listHistorySearch = new ArrayList<>();
        }
        listHistorySearch.add(searchContent);
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_auto_search_cache.sp",
                activeSearchType + App.getLoginBean().getUserId(), listHistorySearch);
        refleshHistoryRecords();
    }

    /**
     * 搜索
     */
    private void search(String searchContent) {
        // The intent from getFragmentIntent carries the term under SearchContent and becomes this
        // activity's result before the screen closes.
        Intent intent = getFragmentIntent(16641);
        intent.putExtra("SearchContent", searchContent);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void writeRemind(String content) {

    }

    /**
     * true hides the clear icon and false shows drawableRight on the right; the left, top and
     * bottom slots are always cleared.
     */
    private void refleshEditTextDelete(boolean isNull) {
        if (isNull) {
            etSearch.setCompoundDrawables(null, null, null, null);
        } else {
            etSearch.setCompoundDrawables(null, null, drawableRight, null);
        }
    }

    private void showPop() {
        AutoSearchSelectTypePopupWindow autoSearchSelectTypePopupWindow = new AutoSearchSelectTypePopupWindow(context);
        autoSearchSelectTypePopupWindow
                .setNeedPopupFade(true);
        autoSearchSelectTypePopupWindow.showPopupWindow(tvAutoTypeSelect);
        // Each type choice sets the label to the text the popup passes and reloads history under
        // the new key; dismissing the popup changes nothing.
        autoSearchSelectTypePopupWindow.setOnClickItemListener(new AutoSearchSelectTypePopupWindow.OnClickItemListener() {
            @Override
            public void onNewCarClick(String text) {
                tvAutoTypeSelect.setText(text);
                activeSearchType = "NEWCAR";
                refleshHistoryRecords();
            }

            @Override
            public void onUsedCarClick(String text) {
                tvAutoTypeSelect.setText(text);
                activeSearchType = "USEDCAR";
                refleshHistoryRecords();
            }

            @Override
            public void onRentCarClick(String text) {
                tvAutoTypeSelect.setText(text);
                activeSearchType = "RENTCAR";
                refleshHistoryRecords();
            }

            @Override
            public void onDismissClick(String text) {
            }
        });
    }
}
