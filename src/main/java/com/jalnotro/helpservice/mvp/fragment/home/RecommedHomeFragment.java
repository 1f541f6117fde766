/*
 * Shows two swipeable tabs with shortcut menu buttons above them. `initUI` builds the pager and
 * fills three menu buttons from the first stored recommendation list. `initData` subscribes to two
 * `LiveEventBus` channels: "TabVisible" animates the menu bar and "RecommedMenuRefresh" rebuilds
 * the buttons. Switching tabs retints the tab text, toggles the host `TabMainActivity`'s
 * transparent mode and sets `bCutVideo`. `tabSelected` is shared by the page listener,
 * `setCurrentPage`, `setShowTab` and the initial selection, so a page requested before the pager
 * exists is applied once it is built.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.db.RecommedManager;
import com.jalnotro.helpservice.db.bean.RecommedBean;
import com.jalnotro.helpservice.db.bean.RecommedList;
import com.jalnotro.helpservice.module_information.fragments.InfoTypeListFragment;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_video.fragment.VideoHomeListFragment;
import com.jalnotro.helpservice.module_zutaohui.view.popup.RecommedHomeDragMenuPopupWindow;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.teltarel.yyxarch.utils.AnimationUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommedHomeFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> implements View.OnClickListener {


    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvMenu2)
    TextView tvMenu2;
    @BindView(R.id.tvMenu3)
    TextView tvMenu3;
    @BindView(R.id.tvMenu4)
    TextView tvMenu4;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    private IndicatorViewPager indicatorViewPager;

    /**
     * This is true only while tab 1, the `VideoHomeListFragment` page, is selected. It is public,
     * so other code can read it.
     */
    public boolean bCutVideo;

    /**
     * Labels are paired by index with `fragments`: "资讯" with the info list and "短视频" with the
     * video list.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("资讯", "短视频"));
    private List<Fragment> fragments = new ArrayList<>(
            Arrays.asList(
                    InfoTypeListFragment.newInstance("1", 1),
                    VideoHomeListFragment.newInstance())
    );

    /**
     * This holds the current or requested tab index, starting at 0. It is read by `initViewPager`
     * to pick the first page.
     */
    private int tabSelected = 0;

    /**
     * The event value is inverted, so posting true to "TabVisible" hides the menu bar and posting
     * false shows it.
     */
    private final Observer<Boolean> tabVisibleObserver = b -> setTabVisible(!b);
    private final Observer<Object> menuRefreshObserver = o -> initMenuName();

    @Override
    public void initUI() {
        initViewPager();

        initMenuName();
    }

    @Override
    public void initData() {

        // Observers follow this fragment's lifecycle, so they only run while the views exist.
        LiveEventBus.get().with("TabVisible", Boolean.class).removeObserver(tabVisibleObserver);
        LiveEventBus.get().with("TabVisible", Boolean.class).observe(this, tabVisibleObserver);
        // Each channel removes this fragment's observer before observing again, so calling
        // `initData` more than once still leaves one registration per channel.
        LiveEventBus.get().with("RecommedMenuRefresh", Object.class).removeObserver(menuRefreshObserver);
        LiveEventBus.get().with("RecommedMenuRefresh", Object.class).observe(this, menuRefreshObserver);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @OnClick({R.id.tvMenu2, R.id.tvMenu3, R.id.tvMenu4,R.id.ivMore})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMenu2:
            case R.id.tvMenu3:
            case R.id.tvMenu4:
                // The clicked button's tag is the `RecommedBean` stored by `initMenuName`, so a
                // click before that runs would pass null.
                RecommedManager.getInstance(context).toJupmPage((RecommedBean) v.getTag());
                break;
            case R.id.ivMore:
                // The popup opens directly below `llMenu`, with no x or y offset.
                new RecommedHomeDragMenuPopupWindow(context)
                        .showAsDropDown(llMenu,0,0);
                break;
        }


    }

    private void initViewPager() {
        Resources resources = getResources();

        indicator.setScrollBar(new LayoutBar(context, R.layout.scrollbar_layoutbar));
        int selectColor = resources.getColor(R.color.tab_top_text_2);
        // White is used as the selected text colour only while the video tab, index 1, is showing.
        int selectColor2 = resources.getColor(R.color.white);
        int unSelect = resources.getColor(R.color.tab_top_text_1);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelect).setSize(20, 14));

        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
        // A new transition listener replaces the old one on each page change. This swaps the
        // selected colour while keeping the unselected colour and the sizes 20 and 14.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {

            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                tabSelected = currentItem;
                if (tabSelected == 1) {
                    indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor2, unSelect).setSize(20, 14));
                    ((TabMainActivity) getActivity()).setTabTrans(true);
                    bCutVideo = true;
                } else {
                    indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelect).setSize(20, 14));
                    ((TabMainActivity) getActivity()).setTabTrans(false);
                    bCutVideo = false;
                }
            }
        });
        // This applies any page stored by `setCurrentPage` before the pager existed. With the
        // default of 0, it opens the info tab.
        indicatorViewPager.setCurrentItem(tabSelected, false);
    }

    private void initMenuName() {
        List<RecommedList> dataList = getDataList();
        // The first list must hold at least five beans, because indices 2, 3 and 4 fill the three
        // buttons.
        tvMenu2.setTag(dataList.get(0).getRecommedBeans().get(2));
        tvMenu3.setTag(dataList.get(0).getRecommedBeans().get(3));
        tvMenu4.setTag(dataList.get(0).getRecommedBeans().get(4));

        initMenuBg(tvMenu2);
        initMenuBg(tvMenu3);
        initMenuBg(tvMenu4);
    }

    private List<RecommedList> getDataList() {
        //获取
        String userId = App.isLogin() ? App.getLoginBean().getUserId() : "";
        return RecommedManager.getInstance(getActivity()).getRecommedListToDB(userId);
    }

    private void initMenuBg(TextView tvMenu2) {
        RecommedBean recommedBean = (RecommedBean) tvMenu2.getTag();
        // A show name not in this list leaves the button's current background unchanged. A null
        // name would throw, because switching on a null String throws `NullPointerException`.
        switch (recommedBean.getShowName()) {
            case "购物":
                tvMenu2.setBackgroundResource(R.drawable.tj_gouwu);
                break;
            case "合缘":
                tvMenu2.setBackgroundResource(R.drawable.tj_heyuan);
                break;
            case "心愿船":
                tvMenu2.setBackgroundResource(R.drawable.tj_xinyuanchuan);
                break;
            case "爱之旅":
                tvMenu2.setBackgroundResource(R.drawable.tj_aizhilv);
                break;
            case "族淘惠":
                tvMenu2.setBackgroundResource(R.drawable.tj_zutaohui);
                break;
            case "找一找":
                tvMenu2.setBackgroundResource(R.drawable.tj_zhaoyizhao);
                break;
            case "逛一逛":
                tvMenu2.setBackgroundResource(R.drawable.tj_guangyiguang);
                break;
            case "买一买":
                tvMenu2.setBackgroundResource(R.drawable.tj_maiyimai);
                break;
            case "购一购":
                tvMenu2.setBackgroundResource(R.drawable.tj_gouyigou);
                break;
            case "寻一寻":
                tvMenu2.setBackgroundResource(R.drawable.tj_xunyixun);
                break;
            case "帮一帮":
                tvMenu2.setBackgroundResource(R.drawable.tj_bangyibang);
                break;
            case "送一送":
                tvMenu2.setBackgroundResource(R.drawable.tj_songyisong);
                break;
            case "聘一聘":
                tvMenu2.setBackgroundResource(R.drawable.tj_pinyipin);
                break;
            case "查一查":
                tvMenu2.setBackgroundResource(R.drawable.tj_chayicha);
                break;
            case "返利购":
                tvMenu2.setBackgroundResource(R.drawable.tj_flb);
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts the hidden state on "PauseVideo" each time this fragment is hidden or shown. For
        // example, being hidden posts true.
        LiveEventBus.get().with("PauseVideo", Boolean.class)
                .postValue(hidden);

        LogUtils.INSTANCE.w("onHiddenChanged " + hidden);
    }


    public void setTabVisible(boolean isVisible) {
        if (isVisible) {
            // The show animation runs only when the bar is not already visible, so repeated show
            // events do not replay it.
            if (llMenu.getVisibility() != View.VISIBLE) {
                llMenu.setAnimation(AnimationUtils.INSTANCE.getShowAnimation());
                llMenu.setVisibility(View.VISIBLE);
            }
        } else {
            // `INVISIBLE` rather than `GONE` keeps the bar's layout space, so the content below
            // does not shift.
            llMenu.setVisibility(View.INVISIBLE);
            llMenu.setAnimation(AnimationUtils.INSTANCE.getHiddenAnimation());
        }
    }


    public void setCurrentPage(int page){
        LogUtil.d("RecommedHomeFragment", "-------------setCurrentPage-------------==="+page);
        // The index is stored first, so that if the pager is still null, `initViewPager` selects
        // this page later.
        tabSelected = page;
        if(indicatorViewPager != null){
            LogUtil.d("RecommedHomeFragment", "-------------indicatorViewPager.setCurrentItem-------------");
            indicatorViewPager.setCurrentItem(page, false);
        }

    }

    public void setShowTab(int type){
        tabSelected = type;
        // Unlike `setCurrentPage`, this does not check for null, so it must only be called after
        // `initUI` has built the pager.
        indicatorViewPager.setCurrentItem(type, false);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_recommed;
    }

}
