/*
 * Runs a three-tab search screen: a FixedIndicatorView is tied to a ViewPager whose pages come
 * from a fixed list of video, dynamic and friends fragments. initUI reads the query and starting
 * module from the launching intent, presets the children's search fields, gives all three children
 * one shared result-count listener, builds the tabs and selects the starting page. initData picks
 * the per-user history key, then wires the search box: Enter saves the query to history and calls
 * search on every child, typing toggles a clear icon, and tapping that icon empties the box. The
 * filter labels open popups that pass a filter code to the fragment of the current tab.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.fragment.Nearby.DynamicFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.NearbyVideoFragment;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.util.walletUtils.PopWindowUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchMainFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    private String strModule;
    private String strSearch;
    @BindView(R.id.fragment_tabmain_indicator) FixedIndicatorView indicator;
    @BindView(R.id.fragment_tabmain_viewPager) ViewPager viewPager;
    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.tvCancel) TextView tvCancel;
    @BindView(R.id.ivLeft) ImageView ivLeft;
    @BindView(R.id.tvDataDynamicSum) TextView tvDataDynamicSum;
    @BindView(R.id.tvDataFriendsSum) TextView tvDataFriendsSum;
    @BindView(R.id.tvDataVideoSum) TextView tvDataVideoSum;
    @BindView(R.id.tvDynamicFilter) TextView tvDynamicFilter;
    @BindView(R.id.tvFriendsFilter) TextView tvFriendsFilter;
    @BindView(R.id.tvVideoFilter) TextView tvVideoFilter;
    @BindView(R.id.clFit) ConstraintLayout clFit;
    Drawable drawableLeft;
    Drawable drawableRight;
    /**
     * Tab titles, one per page; its size sets both the adapter count and the off-screen page
     * limit.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("视频", "动态", "用户"));
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    private MyAdapter myAdapter;
    /**
     * Index of the page now shown, kept current by the page-change listener; the video and dynamic
     * filter popup reads it to choose which child to filter.
     */
    private int tabSelected=0;
    /**
     * Fixed page order: 0 is the video fragment, 1 the dynamic fragment, 2 the friends fragment.
     * Every cast by index in this class depends on that order, and the adapter hands out these
     * same instances rather than new ones.
     */
    private List<Fragment>fragments=Arrays.asList(new NearbyVideoFragment(),new DynamicFragment(),new SearchByFriendsFragment());
    /**
     * Cap on stored history entries per user; addHistoryRecords drops the oldest entry once the
     * list reaches this size.
     */
    private int intSaveHistorySearchMax=10;
    /**
     * SharedPreferences key for the search history; initData replaces it with the login user id
     * when someone is logged in.
     */
    String strUserId = "UserId";
    /**
     * 创建 SearchMainFragment 的实例
     *
     * @return SearchMainFragment
     */
    public static SearchMainFragment newInstance() {
        // The arguments bundle is empty; the query and module come from the host intent in initUI
        // instead.
        Bundle args = new Bundle();

        SearchMainFragment fragment = new SearchMainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        // Bounds are set by hand because setCompoundDrawables draws each drawable at its own
        // bounds, and unset bounds would draw nothing.
        drawableLeft = context.getResources().getDrawable(R.drawable.base_search);
        drawableLeft.setBounds(0,0,drawableLeft.getMinimumWidth(),drawableLeft.getMinimumHeight());
        drawableRight = context.getResources().getDrawable(R.mipmap.message_sousuo_shanchu);
        drawableRight.setBounds(0,0,drawableRight.getMinimumWidth(),drawableRight.getMinimumHeight());

        final Intent intent = getIntent();
        // Both extras may be absent; a null query skips the preset below, and a null module leaves
        // the first page selected.
        strSearch = intent.getStringExtra("SearchContent");
        strModule = intent.getStringExtra("key_title");

        // Preset the query and starting filter values on each child so its first load already uses
        // the passed-in search text; the video child also gets a type value.
        if(strSearch!=null){
            etSearch.setText(strSearch);
            KeyboardUtil.closeKeyBoard(context,(AppCompatEditText) etSearch);

            NearbyVideoFragment nearbyVideoFragment = (NearbyVideoFragment)fragments.get(0);
            nearbyVideoFragment.findContent=strSearch;
            nearbyVideoFragment.filterContent="1";
            nearbyVideoFragment.type="4";

            DynamicFragment dynamicFragment = (DynamicFragment)fragments.get(1);
            dynamicFragment.findContent=strSearch;
            dynamicFragment.filterContent="1";

            SearchByFriendsFragment searchByFriendsFragment = (SearchByFriendsFragment)fragments.get(2);
            searchByFriendsFragment.findContent=strSearch;
            searchByFriendsFragment.filterContent="0";
        }


        // Children report their record counts through this callback, with type matching the page
        // index. For example, type 1 with "12" sets the dynamic count label to "12" plus its
        // suffix. Any other type is ignored.
        OnMyListener listener = new OnMyListener() {
            @Override
            public void refleshDataSizeListener(String strRecordSum, int type) {
                if (type == 0) {
                    tvDataVideoSum.setText(strRecordSum + "条相关视频");
                } else if (1 == type) {
                    tvDataDynamicSum.setText(strRecordSum + "条相关动态");
                } else if (2 == type) {
                    tvDataFriendsSum.setText(strRecordSum + "位相关用户");
                }
            }
        };

        // The same listener instance goes to all three children, so each count lands in its own
        // label only through the type it passes.
        NearbyVideoFragment nearbyVideoFragment = (NearbyVideoFragment)fragments.get(0);
        nearbyVideoFragment.setOnMyListener(listener);

        DynamicFragment dynamicFragment = (DynamicFragment)fragments.get(1);
        dynamicFragment.setOnMyListener(listener);

        SearchByFriendsFragment searchByFriendsFragment = (SearchByFriendsFragment)fragments.get(2);
        searchByFriendsFragment.setOnMyListener(listener);

        tvCancel.setVisibility(View.VISIBLE);
        // Cancel closes the host screen instead of clearing the query.
        RxView.clicks(tvCancel).subscribe(o -> finish());


        Resources res = getResources();

        // The drawable bar slides under the selected tab, and the transition listener blends text
        // color and size between the two values as pages scroll.
        DrawableBar scrollBar = new DrawableBar(getContext(), res.getDrawable(R.drawable.indicator_bg));
        indicator.setScrollBar(scrollBar);

        int normalColor = res.getColor(R.color.tab_top_text_2);
        int selectedColor = res.getColor(R.color.tab_top_text_1);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(normalColor, selectedColor).setSize(21,14));
        // With the limit equal to the page count, the pager keeps all three pages alive instead of
        // destroying the off-screen ones.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        inflate = LayoutInflater.from(getContext());

        // The child fragment manager is used because the pages are nested inside this fragment.
        myAdapter = new MyAdapter(getChildFragmentManager());
        indicatorViewPager.setAdapter(myAdapter);
        // On each page change, record the new index and show only the count label and filter label
        // that belong to that page.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                clFit.setVisibility(View.VISIBLE);
                tabSelected=currentItem;
                if(currentItem==0){
                    tvDataDynamicSum.setVisibility(View.GONE);
                    tvDataFriendsSum.setVisibility(View.GONE);
                    tvDataVideoSum.setVisibility(View.VISIBLE);

                    tvDynamicFilter.setVisibility(View.GONE);
                    tvFriendsFilter.setVisibility(View.GONE);
                    tvVideoFilter.setVisibility(View.VISIBLE);
                }else if(1==currentItem){
                    tvDataDynamicSum.setVisibility(View.VISIBLE);
                    tvDataFriendsSum.setVisibility(View.GONE);
                    tvDataVideoSum.setVisibility(View.GONE);

                    tvDynamicFilter.setVisibility(View.VISIBLE);
                    tvFriendsFilter.setVisibility(View.GONE);
                    tvVideoFilter.setVisibility(View.GONE);
                }else if(2==currentItem){
                    tvDataDynamicSum.setVisibility(View.GONE);
                    tvDataFriendsSum.setVisibility(View.VISIBLE);
                    tvDataVideoSum.setVisibility(View.GONE);

                    tvDynamicFilter.setVisibility(View.GONE);
                    tvFriendsFilter.setVisibility(View.VISIBLE);
                    tvVideoFilter.setVisibility(View.GONE);
                }else if(3==currentItem){
                    clFit.setVisibility(View.GONE);
                }

            }
        });
        // Runs after the adapter is set, because setCurrentItem needs pages to exist.
        initPageIndex();
    }
    /**
     * Maps module "1", "2" or "3" to page 0, 1 or 2. Any other value, or none, leaves the pager on
     * its default first page.
     */
    private void initPageIndex(){
        if (strModule == null) {
            return;
        }
        if ("1".equals(strModule)) {
            indicatorViewPager.setCurrentItem(0, true);
        } else if ("2".equals(strModule)) {
            indicatorViewPager.setCurrentItem(1, true);
        }else if ("3".equals(strModule)) {
            indicatorViewPager.setCurrentItem(2, true);
        }
    }

    @Override
    public void initData() {
        // History is kept per user; all logged-out users share the default key.
        if(App.isLogin()){
            strUserId=App.getLoginBean().getUserId();
        }else{
            strUserId = "UserId";
        }
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter is handled, so one press triggers one search rather
                // than two. Returning false lets the EditText still process the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)&&(keyEvent.getAction()==KeyEvent.ACTION_UP)){
                    KeyboardUtil.closeKeyBoard(context,(AppCompatEditText) etSearch);

                    myAdapter.getFragmentForPage(tabSelected);

                    // The query is trimmed before use; an empty query still goes through the save
                    // and search steps below.
                    String strSearch=etSearch.getText().toString().trim();

                    // The history entry is written before the three children are asked to search
                    // with the same text.
                    addHistoryRecords(strSearch);

                    ((NearbyVideoFragment)myAdapter.getFragmentForPage(0)).search(strSearch);
                    ((DynamicFragment)myAdapter.getFragmentForPage(1)).search(strSearch);
                    ((SearchByFriendsFragment)myAdapter.getFragmentForPage(2)).search(strSearch);

                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text shows just the search icon; any other text also
                // shows the clear icon on the right.
                String strSearch=editable.toString();
                if((strSearch==null)||(strSearch.trim().equals(""))){
                    refleshEditTextDelete(true);
                }else{
                    refleshEditTextDelete(false);
                }
            }
        });


        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable. It is null while the box is blank, so
                // touches pass through untouched.
                final Drawable drawableRight = etSearch.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }

                if(event.getAction()==MotionEvent.ACTION_UP){
                    //点击了“删除按钮”
                    if(event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawableRight.getIntrinsicWidth()){
                        etSearch.setText("");
                    }
                }

                return false;
            }
        });
    }

    /**
     * Keeps the history as an ordered list with the newest entry last. A repeat query is first
     * removed, so it moves to the end instead of appearing twice. If the list still holds 10
     * entries, index 0, the oldest, is dropped before the append. For example, with 10 stored
     * entries including the query, removing it leaves 9, nothing is evicted, and the append makes
     * 10 again.
     */
    private void addHistoryRecords(String strSearch) {
        // The stored bean is cast to a list of strings without a check; null means nothing has
        // been saved yet under this key.
        List<String> listUserSearchHistory = (List<String>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_search_cache.sp", strUserId);
        if ((listUserSearchHistory != null)&&(listUserSearchHistory.contains(strSearch))) //删除过往相同数据
        {
            listUserSearchHistory.remove(strSearch);
        }
        if ((listUserSearchHistory != null) && (listUserSearchHistory.size() >= intSaveHistorySearchMax))//保存集合size大于设置值,保存时删除最老数据
        {
            listUserSearchHistory.remove(0);
        }
        if (listUserSearchHistory == null) {
            listUserSearchHistory = new ArrayList<>();
        }
        listUserSearchHistory.add(strSearch);
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_search_cache.sp", strUserId, listUserSearchHistory);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_main;
    }

    /**
     * The adapter reads the outer class's titles and fragment list, so its count, tab labels and
     * pages all follow the modulars and fragments order.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return modulars.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused; a new one is inflated from top_top2, whose root must
            // be a TextView for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.top_top2, container, false);
            }
            TextView textView = (TextView) convertView;

            textView.setText(modulars.get(position));
            return convertView;
        }


        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
    }


    /**
     * Callback for a child to report its result count; the page index goes in the int argument, as
     * the listener in initUI expects.
     */
    public interface OnMyListener{
        void refleshDataSizeListener(String strRecordSum, int intModulus);
    }


    /**
     * The video and dynamic labels open the same popup, which chooses its target fragment from
     * tabSelected rather than from which label was clicked.
     */
    @OnClick({R.id.tvDynamicFilter, R.id.tvFriendsFilter, R.id.tvVideoFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDynamicFilter:
                showVideoDynamicFilterPop(view);
                break;
            case R.id.tvFriendsFilter:
                showFriendsFilterPop(view);
                break;
            case R.id.tvVideoFilter:
                showVideoDynamicFilterPop(view);
                break;
        }
    }

    /**
     * setCompoundDrawables is used with the pre-bounded drawables from initUI, so the left icon
     * stays in place while the right one is added or removed.
     */
    private void refleshEditTextDelete(boolean isClear){
        if(isClear){
            etSearch.setCompoundDrawables(drawableLeft,null,null,null);
        }else {
            etSearch.setCompoundDrawables(drawableLeft,null,drawableRight,null);
        }
    }

    /**
     * Shows the friends filter popup below the clicked label and dims the window until it is
     * dismissed. Each option sends its code, "0", "1" or "2", to the friends fragment, copies its
     * text into the label and closes the popup.
     */
    private void showFriendsFilterPop(View view) {
        // The outer instance is kept in a local variable so the click lambdas can reach the
        // fragment list.
        SearchMainFragment searchMainFragment = this;

        View viewPop = LayoutInflater.from(getContext()).inflate(R.layout.pop_search_friends_filter, null);
        PopupWindow mPopWindow = PopWindowUtil.showPopWindowAsDropDown(viewPop, view);
        darkenBackground(0.5f);
        mPopWindow.setOnDismissListener(() -> {
            darkenBackground(1f);
        });
        TextView tvMoren = viewPop.findViewById(R.id.tvMoren);
        TextView tvFszd = viewPop.findViewById(R.id.tvFszd);
        TextView tvJlzj = viewPop.findViewById(R.id.tvJlzj);

        RxView.clicks(tvMoren).subscribe(o -> {
            SearchByFriendsFragment searchFragment = (SearchByFriendsFragment) searchMainFragment.fragments.get(2);
            searchFragment.searchFilter("0");

            tvFriendsFilter.setText(tvMoren.getText().toString());
            mPopWindow.dismiss();
        });

        RxView.clicks(tvFszd).subscribe(o -> {
            SearchByFriendsFragment searchFragment = (SearchByFriendsFragment) searchMainFragment.fragments.get(2);
            searchFragment.searchFilter("1");

            tvFriendsFilter.setText(tvFszd.getText().toString());
            mPopWindow.dismiss();
        });

        RxView.clicks(tvJlzj).subscribe(o -> {
            SearchByFriendsFragment searchFragment = (SearchByFriendsFragment) searchMainFragment.fragments.get(2);
            searchFragment.searchFilter("2");

            tvFriendsFilter.setText(tvJlzj.getText().toString());
            mPopWindow.dismiss();
        });
    }

    /**
     * Shows the shared popup for video and dynamic filtering. Each option sends codes "1" to "4"
     * to the dynamic fragment when page 1 is selected, or to the video fragment when page 0 is
     * selected, and copies its text into that page's label. On any other page a click only closes
     * the popup.
     */
    private void showVideoDynamicFilterPop(View view) {
        SearchMainFragment searchMainFragment = this;

        View viewPop = LayoutInflater.from(getContext()).inflate(R.layout.pop_search_video_dynamic_filter, null);
        PopupWindow mPopWindow = PopWindowUtil.showPopWindowAsDropDown(viewPop, view);
        darkenBackground(0.5f);
        mPopWindow.setOnDismissListener(() -> {
            darkenBackground(1f);
        });
        TextView tvZxfb = viewPop.findViewById(R.id.tvZxfb);
        TextView tvBfzd = viewPop.findViewById(R.id.tvBfzd);
        TextView tvPlzd = viewPop.findViewById(R.id.tvPlzd);
        TextView tvJlzj = viewPop.findViewById(R.id.tvJlzj);

        RxView.clicks(tvZxfb).subscribe(o -> {

            if (searchMainFragment.tabSelected == 1) {
                DynamicFragment dynamicFragment = (DynamicFragment) searchMainFragment.fragments.get(1);
                dynamicFragment.searchFilter("1");

                tvDynamicFilter.setText(tvZxfb.getText().toString());
            } else if (searchMainFragment.tabSelected == 0) {
                NearbyVideoFragment nearbyVideoFragment = (NearbyVideoFragment) searchMainFragment.fragments.get(0);
                nearbyVideoFragment.searchFilter("1");

                tvVideoFilter.setText(tvZxfb.getText().toString());
            }
            mPopWindow.dismiss();
        });

        RxView.clicks(tvBfzd).subscribe(o -> {

            if (searchMainFragment.tabSelected == 1) {
                DynamicFragment dynamicFragment = (DynamicFragment) searchMainFragment.fragments.get(1);
                dynamicFragment.searchFilter("2");

                tvDynamicFilter.setText(tvBfzd.getText().toString());
            } else if (searchMainFragment.tabSelected == 0) {
                NearbyVideoFragment nearbyVideoFragment = (NearbyVideoFragment) searchMainFragment.fragments.get(0);
                nearbyVideoFragment.searchFilter("2");

                tvVideoFilter.setText(tvBfzd.getText().toString());
            }

            mPopWindow.dismiss();
        });

        RxView.clicks(tvPlzd).subscribe(o -> {

            if (searchMainFragment.tabSelected == 1) {
                DynamicFragment dynamicFragment = (DynamicFragment) searchMainFragment.fragments.get(1);
                dynamicFragment.searchFilter("3");

                tvDynamicFilter.setText(tvPlzd.getText().toString());
            } else if (searchMainFragment.tabSelected == 0) {
                NearbyVideoFragment nearbyVideoFragment = (NearbyVideoFragment) searchMainFragment.fragments.get(0);
                nearbyVideoFragment.searchFilter("3");

                tvVideoFilter.setText(tvPlzd.getText().toString());
            }
            mPopWindow.dismiss();
        });

        RxView.clicks(tvJlzj).subscribe(o -> {

            if (searchMainFragment.tabSelected == 1) {
                DynamicFragment dynamicFragment = (DynamicFragment) searchMainFragment.fragments.get(1);
                dynamicFragment.searchFilter("4");

                tvDynamicFilter.setText(tvJlzj.getText().toString());
            } else if (searchMainFragment.tabSelected == 0) {
                NearbyVideoFragment nearbyVideoFragment = (NearbyVideoFragment) searchMainFragment.fragments.get(0);
                nearbyVideoFragment.searchFilter("4");

                tvVideoFilter.setText(tvJlzj.getText().toString());
            }

            mPopWindow.dismiss();
        });
    }

    /**
     * 添加黑色半透明背景
     */
    private void darkenBackground(Float bgcolor) {
        // Changing the copied attributes has no effect until setAttributes is called; 0.5 darkens
        // the screen behind the popup, and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }
}
