/*
 * Shows one group category as four paged tabs of group lists, each tab backed by its own child
 * fragment, with a drop-down that filters all four lists at once. initData reads the category from
 * the host activity's intent, builds the four children in tab order and then calls initViewPager,
 * which pairs the label list with the fragment list by position. The sort popup pushes the chosen
 * rank to every child, so all tabs stay filtered the same way. A child loads its data when its
 * page is selected, unless its isGetData or needGetData flag is already set.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.imp.GroupHomeView;
import com.jalnotro.helpservice.module_group.presenter.GroupHomePresenter;
import com.jalnotro.helpservice.mvp.adapter.message.GroupIndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.walletUtils.PopWindowUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分类
 *
 */
public class GroupClassifyFragment extends BaseFragment<GroupHomeView, GroupHomePresenter> implements GroupHomeView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.rlSeek)
    RelativeLayout rlSeek;

    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager fragmentTabmainViewPager;

    /**
     * Read from the host activity's intent in initData and passed to every child fragment; may be
     * null if the intent lacks the extra.
     */
    private String typeId;
    /**
     * Category name from the intent, shown as the page title.
     */
    private String type;
    @BindView(R.id.tvSeek)
    TextView tvSeek;

    /**
     * Tab labels in page order; index i must describe fragments.get(i), and the list size sets the
     * pager's offscreen limit.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("本地","同城","全省","全国"));
    /**
     * Child pages in the same order as modulars, filled once in initData; the page-change listener
     * casts entries back to GroupClassifyChildFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;
    /**
     * Index of the selected page, starting at 0 and updated by the page-change listener.
     */
    private int strPageIndex = 0;

    /**
     * Direct handles to the four children so groupRank can reach each one without going through
     * the list.
     */
    GroupClassifyChildFragment fragmentBendi,fragmentTongcheng,fragmentQuansheng,fragmentQanguo;

    /**
     * Arguments are left empty; the category comes from the activity's intent instead, so this
     * fragment depends on being hosted by an activity that sets those extras.
     */
    public static GroupClassifyFragment newInstance() {
        Bundle args = new Bundle();
        GroupClassifyFragment fragment = new GroupClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_classify;
    }

    @Override
    public GroupHomePresenter createPresenter() {
        return new GroupHomePresenter(getApp());
    }


    @Override
    public void initUI() {
        // Back closes the host, the sort row opens the filter popup, and the search row starts
        // another screen built by getFragmentIntent.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        RxView.clicks(llSort).subscribe(aVoid -> SortPopupWindow());

        // open the group search page
        RxView.clicks(rlSeek).subscribe(aVoid -> {
            startActivity(getFragmentIntent(393577));
        });
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeId");
        tvSeek.setText("搜索群组名称/群号");
        tvTitle.setText(type);

        // All four children share the same parent area id and typeId and differ only in their
        // scope code ("4" down to "1"); only the first gets true for the last argument.
        fragmentBendi = GroupClassifyChildFragment.newInstance("4", LocationInfoManager.getInstance().getMainLocationArea().getParentId(), typeId, true);
        fragmentTongcheng = GroupClassifyChildFragment.newInstance("3", LocationInfoManager.getInstance().getMainLocationArea().getParentId(), typeId, false);
        fragmentQuansheng = GroupClassifyChildFragment.newInstance("2", LocationInfoManager.getInstance().getMainLocationArea().getParentId(), typeId, false);
        fragmentQanguo = GroupClassifyChildFragment.newInstance("1", LocationInfoManager.getInstance().getMainLocationArea().getParentId(), typeId, false);

        // Adding order must match the labels in modulars, because the pager adapter and the page
        // listener both look fragments up by position.
        fragments.add(fragmentBendi);
        fragments.add(fragmentTongcheng);
        fragments.add(fragmentQuansheng);
        fragments.add(fragmentQanguo);

        // Must run after fragments is filled, since the adapter is given that list.
        initViewPager();
    }


    /**
     * 全部下拉筛选弹窗
     */
    private void SortPopupWindow() {
        // The popup is rebuilt and its click handlers are re-subscribed each time it opens.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_group_classify_filter,null);
        PopupWindow window = PopWindowUtil.showPopWindowAsDropDown(view,tvSort);
        darkenBackground(0.5f);

        TextView tvQuanbu = (TextView) view.findViewById(R.id.tvQuanbu);
        TextView tvPutong = (TextView) view.findViewById(R.id.tvPutong);
        TextView tvRenzheng = (TextView) view.findViewById(R.id.tvRenzheng);
        TextView tvFufei = (TextView) view.findViewById(R.id.tvFufei);

        // The current sort label decides which option is drawn highlighted; all four are reset
        // first, so if the label matches none of the four texts, no option is highlighted.
        String sort = tvSort.getText().toString();

        tvQuanbu.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
        tvPutong.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
        tvRenzheng.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
        tvFufei.setTextColor(getActivity().getResources().getColor(R.color.color_222222));

        if (sort.equals("全部")) {
            tvQuanbu.setTextColor(getActivity().getResources().getColor(R.color.color_4f5fff));
        } else if (sort.equals("普通")) {
            tvPutong.setTextColor(getActivity().getResources().getColor(R.color.color_4f5fff));
        } else if (sort.equals("认证")) {
            tvRenzheng.setTextColor(getActivity().getResources().getColor(R.color.color_4f5fff));
        } else if (sort.equals("付费")) {
            tvFufei.setTextColor(getActivity().getResources().getColor(R.color.color_4f5fff));
        }

        // Dismissing by any route, including the option clicks below, restores full opacity.
        window.setOnDismissListener(() -> darkenBackground(1f));

        // Each option sends its own rank code to every child, copies its text into tvSort so the
        // next opening highlights it, and then closes the popup.
        RxView.clicks(view.findViewById(R.id.tvQuanbu)).subscribe(aVoid -> {
            groupRank("");
            tvSort.setText(((TextView) view.findViewById(R.id.tvQuanbu)).getText().toString());
            window.dismiss();
        });

        RxView.clicks(view.findViewById(R.id.tvPutong)).subscribe(aVoid -> {
            groupRank("1");
            tvSort.setText(((TextView) view.findViewById(R.id.tvPutong)).getText().toString());
            window.dismiss();
        });

        RxView.clicks(view.findViewById(R.id.tvRenzheng)).subscribe(aVoid -> {
            groupRank("3");
            tvSort.setText(((TextView) view.findViewById(R.id.tvRenzheng)).getText().toString());
            window.dismiss();
        });

        RxView.clicks(view.findViewById(R.id.tvFufei)).subscribe(aVoid -> {
            groupRank("2");
            tvSort.setText(((TextView) view.findViewById(R.id.tvFufei)).getText().toString());
            window.dismiss();
        });
    }

    //弹窗显示后控制屏幕背景的透明度
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Applies the same rank to all four tabs, so switching tabs after filtering shows lists with
     * the same filter.
     */
    private void groupRank(String rank){
        fragmentBendi.groupRank(rank);
        fragmentTongcheng.groupRank(rank);
        fragmentQuansheng.groupRank(rank);
        fragmentQanguo.groupRank(rank);
    }


    private void initViewPager() {
        Resources res = getResources();
        DrawableBar drawableBar = new DrawableBar(getContext(), res.getDrawable(R.drawable.indicator_bg_new));
        fragmentTabmainIndicator.setScrollBar(drawableBar);

        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        // Selected tab text uses selectColor at size 21, and the others use unSelectColor at size
        // 14.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));

        // With a limit of 4, every neighbouring page can be kept alive, so the children keep their
        // state and the rank set by groupRank while the user swipes.
        fragmentTabmainViewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, fragmentTabmainViewPager);
        indicatorViewPager.setAdapter(new GroupIndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int i, int i1) {
                // The second argument is the newly selected page; for example, choosing the third
                // tab gives 2, which selects fragmentQuansheng.
                strPageIndex = i1;
                GroupClassifyChildFragment fragment = (GroupClassifyChildFragment) fragments.get(strPageIndex);
                // Triggers a load only when the child has neither loaded nor been marked as
                // needing a load, so returning to a tab does not fetch again.
                if (!fragment.isGetData && !fragment.needGetData) {
                    fragment.getData();
                }
            }
        });
        indicatorViewPager.setCurrentItem(strPageIndex, true);
    }

    /**
     * The GroupHomeView callbacks are left empty, so presenter progress, completion, errors and
     * group lists have no effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void groupList(ResponseData<GroupListBean> bean) { }

}
