/*
 * Drives a house search screen for one category code: "1", "2" or "3". It shows hot search terms
 * as clickable tags in a flow layout, a history list and a text box. The presenter loads hot terms
 * for the current code, calls back searchHotSuccess, and that rebuilds the tags. Pressing enter in
 * the box or tapping a tag starts the screen given by getFragmentIntent(273), with the code mapped
 * to a HouseType extra and the text in keyWord. initData attaches a listener to the adapter
 * created in initUI, so initUI has to run first.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.SearchPromptBean;
import com.jalnotro.helpservice.mvp.adapter.SearchHistoryAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.SearchPresenter;
import com.jalnotro.helpservice.mvp.view.ISearchView;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.view.FlowLayout;
import com.jalnotro.helpservice.view.popupWindow.SearchSelectTypePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements ISearchView so that SearchPresenter can send its results back through the callbacks
 * at the end of this class.
 */
public class SearchListFragment extends BaseFragment<ISearchView, SearchPresenter> implements ISearchView {

    @BindView(R.id.flowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.editText9)
    EditText mEditText9;
    @BindView(R.id.rvHistory)
    RecyclerView mRvHistory;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * The backing list of the history adapter; initUI fills it with ten entries.
     */
    private List<String> mStrings;
    /**
     * The category code "1", "2" or "3". newInstance sets it, initData fills it from the arguments
     * when it is null, and the type popup changes it.
     */
    private   String type;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tvSelectType)
    TextView mTvSelectType;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    /**
     * The code is saved both in the argument bundle and in the field. A fragment built without
     * newInstance, for example when the system recreates it, has only the bundle, and initData
     * reads it from there.
     */
    public static SearchListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        SearchListFragment fragment = new SearchListFragment();
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    public void initUI() {
        mStrings = new ArrayList<>();
        // This builds ten entries, from "历史记录0" to "历史记录9".
        for (int i = 0; i < 10; i++) {
            mStrings.add("历史记录" + i);
        }

        mRvHistory.setLayoutManager(new LinearLayoutManager(getApp()));
        mSearchHistoryAdapter = new SearchHistoryAdapter(mStrings);
        mRvHistory.setAdapter(mSearchHistoryAdapter);
        //返回
        RxView.clicks(mIvClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                avoid -> {
                    finish();
                }
        );
        //清除历史记录
        RxView.clicks(ivDelete).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                avoid -> {
                    reMoveItem();
                }
        );
        RxView.clicks(mEditText9).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                avoid -> {
                }
        );
        //选择搜索类型
        RxView.clicks(mTvSelectType).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                avoid -> {
                    showPop();
                }
        );

        // This shows a search action on the soft keyboard, but the listener below reacts only to
        // ENTER key-down events.
        mEditText9.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The listener always returns false, so the EditText still handles the key itself.
        mEditText9.setOnKeyListener((v, k, e) -> {
            if (k == KeyEvent.KEYCODE_ENTER && e.getAction() == KeyEvent.ACTION_DOWN) {
                // The text is trimmed but may be empty; an empty keyword still starts the result
                // screen.
                String charSequence = ((EditText) v).getText().toString().trim();
                Intent intent = getFragmentIntent(273);
                // The category code is shifted down by one for HouseType: "1" gives "0", "2" gives
                // "1" and "3" gives "2". Any other code adds no HouseType extra.
                switch (type) {
                    case "1"://新房
                        intent.putExtra("HouseType", "0");
                        break;
                    case "2"://二手房
                        intent.putExtra("HouseType", "1");
                        break;
                    case "3"://租房
                        intent.putExtra("HouseType", "2");
                        break;
                }
                intent.putExtra("keyWord", charSequence);
                startActivity(intent);
                // The keyboard is hidden only after the new screen has been started. The window
                // token comes from the activity's currently focused view.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
            return false;
        });
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 选择搜索类型
     */
    private void showPop() {
        SearchSelectTypePopupWindow popupWindow = new SearchSelectTypePopupWindow(context);
        popupWindow.setNeedPopupFade(true);
        popupWindow.showPopupWindow(mTvSelectType);
        popupWindow.setOnClickItemListener(new SearchSelectTypePopupWindow.OnClickItemListener() {
            @Override
            public void onSelectClick(String str) {
                switch (str) {
                    case "新房":
                        getPresenter().getSearchHot("1");
                        type = "1";
                        break;
                    case "二手房":
                        getPresenter().getSearchHot("2");
                        type = "2";
                        break;
                    case "租房":
                        getPresenter().getSearchHot("3");
                        type = "3";
                        break;
                }
                mTvSelectType.setText(str);
            }
        });

    }

    /**
     * 清除历史记录
     */
    private void reMoveItem() {
        // The local list is cleared first, then the adapter's data is replaced with the list that
        // getSearchHistory returns.
        mStrings.clear();
        mSearchHistoryAdapter.setNewData(getPresenter().getSearchHistory());

    }

    /**
     * 添加自定义标签
     */
    private void addTextView(String text) {
        // Builds one tag view for the flow layout. Padding is 10dp on the sides and 4dp at the top
        // and bottom, converted to pixels by DensityUtil. The text size 14 is in sp, the default
        // unit of setTextSize(float).
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.color_1892FA));
        textView.setText(text);
        textView.setTextSize(14);
        textView.setPadding(
                DensityUtil.dp2px(getContext(), 10),
                DensityUtil.dp2px(getContext(), 4),
                DensityUtil.dp2px(getContext(), 10),
                DensityUtil.dp2px(getContext(), 4));
        textView.setBackground(getResources().getDrawable(R.drawable.bg_flow_blue));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag's own trimmed text becomes the keyword.
                String trim = ((TextView) v).getText().toString().trim();
                Intent intent = getFragmentIntent(273);
                // The type is read at click time, so a tag created before the category changed
                // searches under the newer code. The mapping is the same as in the key listener:
                // "1" to "0", "2" to "1", "3" to "2".
                switch (type) {
                    case "1"://新房
                        intent.putExtra("HouseType", "0");
                        break;
                    case "2"://二手房
                        intent.putExtra("HouseType", "1");
                        break;
                    case "3"://租房
                        intent.putExtra("HouseType", "2");
                        break;
                }
                intent.putExtra("keyWord", trim);
                startActivity(intent);
            }
        });
        // Tags are added in the order the hot-term list gives them.
        mFlowLayout.addView(textView);
    }

    @Override
    public void initData() {
        // Restores the code from the arguments only when newInstance did not already set the
        // field.
        if (type == null) {
            type = getArguments().getString("type");
        }
        // Only the codes "1", "2" and "3" change the label; any other code leaves it as it is.
        switch (type){
            case "1":
                mTvSelectType.setText("新房");
                break;
            case "2":
                mTvSelectType.setText("二手房");
                break;
            case "3":
                mTvSelectType.setText("租赁房");
                break;
        }
        // The result arrives later through searchHotSuccess, which rebuilds the tags.
        getPresenter().getSearchHot(type);

        // Sets a 10dp gap between tags both horizontally and vertically.
        mFlowLayout.setChildViewHorizontalPadding(DensityUtil.dp2px(getContext(), 10));
        mFlowLayout.setChildViewVerticalPadding(DensityUtil.dp2px(getContext(), 10));

        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copying a history entry into the box also fires the text watcher below, and that
                // requests prompts for the entry.
                String text = (String) adapter.getData().get(position);
                mEditText9.setText(text);
            }
        });


        mEditText9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-blank text leads to a prompt request. Each change sends one request for
                // the current code, so typing "ab" sends two requests: "a", then "ab".
                String trim = s.toString().trim();
                if (trim.length() > 0) {
                    getPresenter().getSearchPrompt(type, trim);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public SearchPresenter createPresenter() {
        // The presenter is built with the application object returned by getApp().
        return new SearchPresenter(getApp());
    }



    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void searchHotSuccess(List<String> items) {
        // Existing tags are removed first, so each result replaces the tags instead of adding to
        // them.
        mFlowLayout.removeAllViews();
        for (String datum : items) {
            addTextView(datum);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void getSearchPromptSuccess(List<SearchPromptBean> mInSearchPromptBeans) {

    }
}
