/*
 * Runs the search entry screen: a text box with a clear icon and a list of past searches stored
 * per user in shared preferences. Submitting non-blank text from the keyboard adds it to the
 * history and opens the result screen. Tapping a history label opens the result screen for that
 * text without changing the history. History is read and written under the key strUserId, which
 * initData sets before refleshHistoryRecords first runs, and each write is followed by a redraw of
 * the label layout.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.adapter.search.SearchRemindAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.localService.search.LocalServiceSearchHomePresenter;
import com.jalnotro.helpservice.mvp.view.localService.search.ILocalServiceSearchHomeView;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.view.FlowLabelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史 最多10个，保存在本地sp文件中，（最先写入的排在最前面，最新的写入的，排在最后面）
 */
public class SearchHomeFragment extends BaseFragment<ILocalServiceSearchHomeView, LocalServiceSearchHomePresenter> implements ILocalServiceSearchHomeView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.rvRemind)
    RecyclerView rvRemind;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.flHistory)
    FlowLabelLayout flHistory;
    @BindView(R.id.clHistory)
    View clHistory;

    //历史保存单元
    private int intSaveHistorySearchMax = 10;

    //搜索提示
    SearchRemindAdapter searchRemindAdapter;
    //搜索图标与删除按钮
    Drawable drawableLeft;
    /**
     * Shown at the right end of etSearch only while it holds non-blank text; the touch listener
     * treats a tap over it as a request to clear.
     */
    Drawable drawableRight;

    /**
     * Key of the history entry in user_search_cache.sp; all signed-out users share the literal key
     * "UserId".
     */
    String strUserId = "UserId";

    //<editor-fold defaultstate="collapsed" desc="inner invoker">
    public static SearchHomeFragment newInstance() {
        // The arguments bundle is empty; search reads key_title from the host's intent instead.
        Bundle args = new Bundle();
        SearchHomeFragment fragment = new SearchHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //</editor-fold>

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public LocalServiceSearchHomePresenter createPresenter() {
        return new LocalServiceSearchHomePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_home;
    }

    @Override
    public void initUI() {
        //删除按钮
        drawableLeft = context.getResources().getDrawable(R.drawable.base_search);
        // Bounds are required because setCompoundDrawables draws each drawable only within the
        // bounds it already has.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        drawableRight = context.getResources().getDrawable(R.mipmap.message_sousuo_shanchu);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // Starts with only the search icon, since the box is empty.
        refleshEditTextDelete(true);


        rvRemind.setLayoutManager(new LinearLayoutManager(context));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a key event reporting KEYCODE_UNKNOWN;
                // returning true consumes it so the keyboard does nothing further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    String searchContent = etSearch.getText().toString();
                    // Blank input such as three spaces is swallowed without searching; other input
                    // is trimmed, so "  tea " is stored and searched as "tea".
                    if (searchContent == null || searchContent.trim().equals("")) {
                        //内容为空，不搜索
                        return true;
                    } else {
                        searchContent = searchContent.trim();
                    }

                    //开始搜索
                    //写入本地搜索历史
                    addHistoryRecords(searchContent);
                    //显示搜索结果
                    search(searchContent);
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
                String searchContent = s.toString();
                // Text made only of spaces counts as empty and hides the clear icon.
                if (searchContent == null || searchContent.trim().equals("")) {
                    refleshEditTextDelete(true);
                    return;
                }
                refleshEditTextDelete(false);
                //写入提示信息
                writeRemind(s.toString());
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable, present only while the
                // clear icon is shown.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;

                // Clears when the finger lifts inside the icon-wide strip left of the right
                // padding, e.g. width 600, padding 20, icon 48 means x above 532; returning false
                // leaves normal cursor handling to the EditText.
                if (event.getX() > etSearch.getWidth()
                        - etSearch.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    etSearch.setText("");
                }
                return false;
            }
        });

        searchRemindAdapter = new SearchRemindAdapter(null);
        rvRemind.setAdapter(searchRemindAdapter);

        searchRemindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void initData() {
        if (App.isLogin()) {
            // The key is chosen before the history is first read, so each signed-in user sees only
            // their own entries.
            strUserId = App.getLoginBean().getUserId();
        } else {
            strUserId = "UserId";
        }

        ivLeft.setVisibility(View.GONE);
        refleshHistoryRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> data) {
    }

    @OnClick({
            R.id.tvCancel,
            R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                clearHistoryRecords();
                break;
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    /**
     * Storing null under the user's key empties the history; refleshHistoryRecords does not hide
     * clHistory when it reads no list, so it is hidden here.
     */
    private void clearHistoryRecords() {
        //清空历史搜索记录
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_search_cache.sp", strUserId, null);
        refleshHistoryRecords();
        clHistory.setVisibility(View.GONE);
    }

    //<editor-fold defaultstate="collapsed" desc="inner about local history">

    /**
     * 显示历史记录
     */
    private void refleshHistoryRecords() {
        List<String> historyRecords = (List<String>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_search_cache.sp", strUserId);
        flHistory.setHorizontalSpacing(DensityUtil.dp2px(context, 15.0F));
        flHistory.setVerticalSpacing(DensityUtil.dp2px(context, 25.0F));
        // Labels are rebuilt from scratch on every call, so repeated refreshes do not duplicate
        // them.
        flHistory.removeAllViews();
        // With no stored list the container keeps whatever visibility it had.
        if (historyRecords == null) {
            return;
        } else {
            clHistory.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < historyRecords.size(); i++) {
            // Labels follow stored order, oldest first; setPadding takes pixels, unlike the
            // dp-converted spacing above.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_personalcenter_edit_label, null);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(historyRecords.get(i));
            textView.setTextColor(context.getResources().getColor(R.color.color_ff222222));
            textView.setBackgroundResource(R.drawable.bg_5radius_f1f1f1);
            textView.setPadding(45, 18, 45, 18);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) v;
                    // A label tap searches directly and leaves the stored order unchanged.
                    search(tv.getText().toString());
                }
            });
            flHistory.addView(textView);
        }
    }

    /**
     * 添加历史记录，最先写入的排在最前面，最新的写入的，排在最后面
     */
    private void addHistoryRecords(String writeData) {
        List<String> historyRecords = (List<String>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_search_cache.sp", strUserId);
        // A repeated term is removed and then appended, so it moves to the end without appearing
        // twice; with ten terms including "tea", removing it leaves nine and no trimming happens.
        if (historyRecords != null && historyRecords.contains(writeData)) {
            historyRecords.remove(writeData);
        }
        // A new term on a full list drops the oldest entry at index 0, so ten become nine and then
        // ten again after the add.
        if (historyRecords != null && historyRecords.size() >= intSaveHistorySearchMax) {
            historyRecords.remove(0);
        }
        if (historyRecords == null) historyRecords = new ArrayList<>();
        historyRecords.add(writeData);
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_search_cache.sp", strUserId, historyRecords);
        //显示更新后的搜索结果
        refleshHistoryRecords();
    }

    private void search(String etSearch) {
        // Inside this method etSearch is the String argument, not the EditText field; the incoming
        // key_title is forwarded unless the digit rule below replaces it.
        Intent searchResultIntent = this.getFragmentIntent(12290);
        searchResultIntent.putExtra("SearchContent", etSearch);
        searchResultIntent.putExtra("key_title", this.getIntent().getStringExtra("key_title"));
        // Only input of at least 4 digits and nothing else, of any length (such as an 11-digit
        // phone number), sets key_title to "3". "-123" does not qualify.
        if (etSearch.matches("\\d{4,}")) {//如果输入的是不少于4位的数字
            searchResultIntent.putExtra("key_title", "3");
        }
        this.startActivity(searchResultIntent);
        // This screen is finished once the result screen has been started.
        this.finish();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="inner about inputing">

    /**
     * 切换删除按钮，false显示，true隐藏
     */
    private void refleshEditTextDelete(boolean isClose) {
        if (isClose) {
            etSearch.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            etSearch.setCompoundDrawables(drawableLeft, null, drawableRight, null);
        }
    }

    /**
     * 输入内容变化时的搜索提示
     */
    private void writeRemind(String writeData) {
    }
    //</editor-fold>
}
