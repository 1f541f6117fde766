/*
 * Drives a home tab whose channels come from a local store and appear twice: as a full tab strip
 * inside the collapsing app bar and as a compact strip shown only when the bar is collapsed. Both
 * strips drive one shared ViewPager, so each page change updates tabSelected and runs initTopTool,
 * which restyles the header. The short-video channel works differently from the others: its pager
 * page is an empty Fragment, and the real player is a separate fragment shown over the content in
 * a FrameLayout through the activity's fragment manager. Channel refreshes and tab-visibility
 * requests arrive as EventBus events and rebuild or toggle this state. Hidden-state changes are
 * posted to a LiveEventBus channel so playback can pause.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.WatchAndReadChannelManager;
import com.jalnotro.helpservice.db.bean.RecommedBean;
import com.jalnotro.helpservice.db.bean.RecommedList;
import com.jalnotro.helpservice.module_caricature.fragments.CaricatureHomeFragment;
import com.jalnotro.helpservice.module_information.InfoSearchActivity;
import com.jalnotro.helpservice.module_information.WatchAndReadMineActivity;
import com.jalnotro.helpservice.module_information.fragments.InfoTypeListFragment;
import com.jalnotro.helpservice.module_information.label.Label;
import com.jalnotro.helpservice.module_novel.fragments.NovelHomeRecommendFragment;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.fragment.VideoHomeListFragment;
import com.jalnotro.helpservice.module_video.view.popup.MessageReleasePopup;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.home.WatchAndReadlPresenter;
import com.jalnotro.helpservice.mvp.view.home.IWatchAndReadView;
import com.jalnotro.helpservice.mvp.view.home.WatchAndReadEditChannelPopupWindow;
import com.jalnotro.helpservice.util.AppBarStateChangeEvent;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.StrKeyDataSynEvent;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.teltarel.yyxarch.base.BaseFragmentStatePagerAdapter;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own IWatchAndReadView, but the presenter callbacks at the end of the class are
 * empty, so channel data here comes only from WatchAndReadChannelManager in initMenuName.
 */
public class WatchAndReadFragment extends BaseFragment<IWatchAndReadView, WatchAndReadlPresenter> implements IWatchAndReadView {
    /**
     * Full tab strip, shown while the app bar is expanded; indicatorViewTop is its collapsed-state
     * twin, and both are bound to viewPager.
     */
    @BindView(R.id.rv_watch_and_read)
    RecyclerIndicatorView indicatorView;

    private IndicatorViewPager indicatorViewPager;
    /**
     * Wraps indicatorViewTop and the same viewPager, so whichever strip the user taps, the other
     * follows through the shared pager.
     */
    private IndicatorViewPager indicatorViewPagerTop;

    @BindView(R.id.vp_watch_and_read)
    CustomViewPager viewPager;

    @BindView(R.id.ll_watch_and_read_tab)
    LinearLayout llTab;

    @BindView(R.id.rv_watch_and_read_top)
    RecyclerIndicatorView indicatorViewTop;

    @BindView(R.id.view_watch_and_read_top)
    View viewTop;

    @BindView(R.id.ll_watch_and_read_top)
    LinearLayout llTop;

    @BindView(R.id.iv_watch_and_read_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_watch_and_read_arrow_top)
    ImageView ivArrowTop;
    @BindView(R.id.iv_watch_and_read_divider)
    ImageView ivDivider;
    @BindView(R.id.iv_watch_and_read_more)
    ImageView ivMore;
    @BindView(R.id.iv_watch_and_read_search)
    ImageView ivSearch;
    @BindView(R.id.iv_watch_and_read_hot)
    ImageView ivHot;
    @BindView(R.id.iv_watch_and_read_mine)
    ImageView ivMine;

    /**
     * Container that the video fragment is added into by setVideo; it is not managed by the pager
     * adapter.
     */
    @BindView(R.id.fl_watch_and_read_video)
    FrameLayout frameLayoutVideo;

    @BindView(R.id.ll_watch_and_read_search)
    LinearLayout llSearch;

    @BindView(R.id.appBarLayout_watch_and_read)
    AppBarLayout appBarLayout;

    /**
     * Filled together with tabList in initMenuName, one entry per channel, so index i of both
     * lists always refers to the same channel.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the current page; kept by the page-change listeners and setCurrentPage, and used by
     * initMenuName as the page to restore when no channel name matches clickChannelStr.
     */
    private int tabSelected = 0;
    private BaseFragmentStatePagerAdapter adapter;
    private List<String> tabList = new ArrayList<>();
    private FragmentTransaction fragmentTransaction;
    //频道列表
    private List<RecommedList> recommedLists;
    //视频fragment
    private VideoHomeListFragment videoFragment = VideoHomeListFragment.newInstance();
    /**
     * Set once the add transaction for videoFragment has been queued; the commit runs
     * asynchronously, so isAdded() can still be false right after it, and this flag stops a second
     * add in that window.
     */
    private boolean videoFragmentAdded;
    //视频是否已遮挡bar widget
    public boolean bCutVideo;
    /**
     * Selected and unselected text sizes are equal, so switching tabs changes only the text
     * colour, not its size.
     */
    private float unSelectSize = 14;
    private float selectSize = 14;

    //顶部是否是展开状态，如果不是，则收回tablayout
    private boolean appbarLayoutIsExpanding = true;

    //刷新频道后要选中的频道名称
    private String clickChannelStr = "";

    @Override
    public WatchAndReadlPresenter createPresenter() {
        // The presenter is built from the application object returned by getApp() from the base
        // class.
        return new WatchAndReadlPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_watch_and_read;
    }

    @Override
    public void initUI() {

        if (App.isLogin()) {
            App.getLoginBean().getUserId();
        }



        fragmentTransaction = getFragmentManager().beginTransaction();
        viewPager.setScanScroll(false);

        // Swaps the two headers as the app bar moves: expanded shows the large search bar and
        // hides the compact strip, its arrow and divider, collapsed does the reverse. Any state
        // other than these two leaves the views as they are, and appbarLayoutIsExpanding records
        // the last full state for setTabVisible.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {

                Log.e("TAG", "verticalOffset=" + Math.abs(verticalOffset) + "     appBarLayout="+appBarLayout.getTotalScrollRange());
                if (state == State.EXPANDED) {//展开状态

                    indicatorViewTop.setVisibility(View.GONE);

                    ivSearch.setVisibility(View.GONE);
                    ivArrowTop.setVisibility(View.GONE);
                    ivDivider.setVisibility(View.GONE);

                    llSearch.setVisibility(View.VISIBLE);

                    appbarLayoutIsExpanding = true;

                } else if (state == State.COLLAPSED) {//折叠状态
                    indicatorViewTop.setVisibility(View.VISIBLE);

                    ivSearch.setVisibility(View.VISIBLE);
                    ivArrowTop.setVisibility(View.VISIBLE);
                    ivDivider.setVisibility(View.VISIBLE);

                    llSearch.setVisibility(View.GONE);

                    appbarLayoutIsExpanding = false;

                }
            }
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                App.getLoginBean();

                super.onOffsetChanged(appBarLayout, verticalOffset);
            }
        });

        Resources resources = getResources();
        // One DrawableBar instance is given to both strips, so they draw the same underline
        // drawable.
        DrawableBar drawableBar = new DrawableBar(getContext(),resources.getDrawable(R.drawable.bg_indicator_blue_short));
        indicatorViewTop.setScrollBar(drawableBar);
        indicatorView.setScrollBar(drawableBar);

        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor = resources.getColor(R.color.tab_top_text_1);

        // Initial colours here are the light-theme pair; initTopTool replaces both listeners on
        // every page change with the short-video or the default pair.
        indicatorViewTop.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));

        // Both IndicatorViewPagers must exist before initMenuName runs, because it sets an adapter
        // on each of them.
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPagerTop = new IndicatorViewPager(indicatorViewTop, viewPager);

        // Both listeners do the same work, so the index and header style stay right whichever
        // strip caused the change; tabList.get(currentItem) relies on tabList matching the adapter
        // count.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                tabSelected = currentItem;
                initTopTool(tabList.get(currentItem));
            }
        });

        indicatorViewPagerTop.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                tabSelected = currentItem;
                initTopTool(tabList.get(currentItem));
            }
        });

        // Loads the channels, builds the pages, selects tabSelected and styles the header, all in
        // one step.
        initMenuName();
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_watch_and_read_mine,R.id.iv_watch_and_read_arrow_top,R.id.iv_watch_and_read_more
            ,R.id.ll_watch_and_read_search,R.id.iv_watch_and_read_search,R.id.iv_watch_and_read_arrow})
    public void onClick(View v) {
        // Each branch is gated by ClickUtil.notFastClick so a rapid double tap does not open two
        // popups or start an activity twice.
        switch (v.getId()) {
            case R.id.iv_watch_and_read_arrow:
                if (ClickUtil.notFastClick()) {
                    // The channel-edit popup gets the full recommedLists loaded in initMenuName
                    // and drops down under the strip whose arrow was tapped; the top-arrow branch
                    // anchors it to indicatorViewTop.
                    WatchAndReadEditChannelPopupWindow watchAndReadEditChannelPopupWindow = new WatchAndReadEditChannelPopupWindow(context,recommedLists);
                    watchAndReadEditChannelPopupWindow.showAsDropDown(indicatorView, 0, 0);
                    watchAndReadEditChannelPopupWindow.setMarginTopValue(0);
                }
                break;
            case R.id.iv_watch_and_read_arrow_top:
                if (ClickUtil.notFastClick()) {
                    WatchAndReadEditChannelPopupWindow watchAndReadEditChannelPopupWindow = new WatchAndReadEditChannelPopupWindow(context,recommedLists);
                    watchAndReadEditChannelPopupWindow.showAsDropDown(indicatorViewTop, 0, 0);
                    watchAndReadEditChannelPopupWindow.setMarginTopValue(0);
                }
                break;
            case R.id.iv_watch_and_read_search:
            case R.id.ll_watch_and_read_search:
                if (ClickUtil.notFastClick()) {
                    startActivity(new Intent(getContext(), InfoSearchActivity.class));
                }
                break;
            case R.id.iv_watch_and_read_mine:
                if (ClickUtil.notFastClick()) {
                    // Opens the personal page only when App.isGoLogin returns true for this
                    // context.
                    if (App.isGoLogin(getContext())) {
                        startActivity(new Intent(getContext(), WatchAndReadMineActivity.class));
                    }
                }
                break;
            case R.id.iv_watch_and_read_more:
                if (ClickUtil.notFastClick()) {
                    showMorePow();
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts the new hidden flag to the "PauseVideo" channel: true when this fragment is
        // hidden, false when it is shown again.
        LiveEventBus.get().with("PauseVideo", Boolean.class).postValue(hidden); // 显示隐藏状态 更新播放器 是否暂停
        LogUtils.INSTANCE.w("onHiddenChanged " + hidden);
    }

    /**
     * Tab 按钮变化隐藏
     * @param hideTab true 隐藏 false 显示
     */
    private void setTabVisible(boolean hideTab) {
        // On the short-video page, hiding removes the tab strip and both top bars, and showing
        // brings back the top bars always but the tab strip only while the app bar is expanded. On
        // other pages only the show path acts, again only when expanded.
        if (bCutVideo) {
            if (hideTab) {
                if (llTab.getVisibility() == View.VISIBLE)
                    llTab.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
            } else {
                if (appbarLayoutIsExpanding) {
                    if (llTab.getVisibility() == View.GONE) llTab.setVisibility(View.VISIBLE);
                }
                viewTop.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (appbarLayoutIsExpanding) {
                if (llTab.getVisibility() == View.GONE) llTab.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showMorePow(){
        startSelectTopBarMoreAnimation();
        // A new popup is built on each tap and anchored to ivMore; the arrow rotation started
        // above is undone by the dismiss listener set at the end.
        final MessageReleasePopup popup = new MessageReleasePopup(context);
        popup.showAtAnchorView(ivMore, 2, 4, -20, 10);
        // Every item needs a logged-in user; otherwise startLogin is called and nothing else runs.
        // Positions 0 to 5 each open one screen, and any other position does nothing.
        popup.setOnItemClickListener(position -> {
            if (!App.isLogin()) {
                startLogin();
                return;
            }
            if (position == 0) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 24577);
                startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 1575);
                startActivity(intent);
            } else if (position == 2) {
                Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            } else if (position == 3) {
                startActivity(new Intent(context, NewVideoRecordActivity.class));
            } else if (position == 4) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", "邀请拉新");
                intent.putExtra("url", "http://h5.portal.example//invitation/#/invitation/invitepage");
                intent.putExtra("isInitActivityEntranceInfo", true);
                startActivity(intent);
            } else if (position == 5) {
                // The sign-in page URL carries the current login token as a query parameter, which
                // the login check above guarantees is available.
                String url = "http://m.portal.example//user/activity/sign?token=" + App.getLoginBean().getToken();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", "去签到");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // Rotates the button back and clears its selected state however the popup is closed.
        popup.setOnDismissListener(() -> {
            cancelSelectTopBarMoreAnimation();
        });
    }

    /**
     * 选中后点击右上角，显示发布弹窗开始的动画
     */
    private void startSelectTopBarMoreAnimation() {
        // Turns ivMore by 45 degrees around its own centre over 250 ms; setFillAfter keeps it
        // turned after the animation ends, until cancelSelectTopBarMoreAnimation rotates it back.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 45, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(250);
        rotateAnimation.setFillAfter(true);
        ivMore.startAnimation(rotateAnimation);
        ivMore.setSelected(true);
    }

    /**
     * 发布按钮弹窗消失回到初始状态的动画
     */
    private void cancelSelectTopBarMoreAnimation() {
        final RotateAnimation rotateAnimation = new RotateAnimation(45, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(250);
        rotateAnimation.setFillAfter(true);
        ivMore.startAnimation(rotateAnimation);
        ivMore.setSelected(false);
    }

    /**
     * 根据tab切换时，调整上层顶部栏位
     */
    private void initTopTool(String tabStr) {
        // Every page starts from white backgrounds, so leaving the short-video page always clears
        // the tint even without an explicit reset.
        viewTop.setBackgroundColor(Color.WHITE);
        llTop.setBackgroundColor(Color.WHITE);
        appBarLayout.setBackgroundColor(Color.WHITE);
        //判断是否是短视频切换，如果是的话视屏全屏播放
        if ("短视频".equals(tabStr)) {
            // Short-video page: the three header views share one ARGB colour so they read as one
            // bar over the video.
            llTop.setBackgroundColor(Color.parseColor("#801F2336"));
            viewTop.setBackgroundColor(Color.parseColor("#801F2336"));
            appBarLayout.setBackgroundColor(Color.parseColor("#801F2336"));

            llSearch.setBackground(getResources().getDrawable(R.drawable.bg_18radius_e6f1f2f4));

            ((TabMainActivity) getActivity()).setTabTrans(true);

            // Setting bCutVideo before setVideo lets setTabVisible treat the video as covering the
            // tab bar from now on.
            bCutVideo = true;

            setVideo(true);

            ivMore.setImageResource(R.drawable.top_more_select);
            ivMine.setImageResource(R.drawable.icon_personal_center_white);
            ivSearch.setImageResource(R.drawable.search_white);
            ivArrowTop.setImageResource(R.drawable.arrow_down_white);
            ivArrow.setImageResource(R.drawable.arrow_down_white);

            ivDivider.setVisibility(View.GONE);

            // On the short-video page the selected text uses the tab_top_text_2_2 colour instead
            // of tab_top_text_2; the unselected colour and sizes stay the same.
            indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.tab_top_text_2_2), getResources().getColor(R.color.tab_top_text_1)).setSize(selectSize, unSelectSize));
            indicatorViewTop.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.tab_top_text_2_2), getResources().getColor(R.color.tab_top_text_1)).setSize(selectSize, unSelectSize));
        } else {
            ((TabMainActivity) getActivity()).setTabTrans(false);
            ((TabMainActivity) getActivity()).mRbHome.setChecked(true);
            ((TabMainActivity) getActivity()).mRbHome.setSelected(true);

            // The else branch needs the host to be TabMainActivity, as the cast assumes; it also
            // checks that activity's home radio button.
            bCutVideo = false;

            setVideo(false);

            ivMore.setImageResource(R.drawable.top_more);
            ivMine.setImageResource(R.drawable.icon_personal_center);
            ivSearch.setImageResource(R.drawable.search_black);
            ivArrowTop.setImageResource(R.drawable.arrow_down_black);
            ivArrow.setImageResource(R.drawable.arrow_down_black);

            llSearch.setBackground(getResources().getDrawable(R.drawable.bg_18radius_f1f3f8));

            indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.tab_top_text_2), getResources().getColor(R.color.tab_top_text_1)).setSize(selectSize, unSelectSize));
            indicatorViewTop.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.tab_top_text_2), getResources().getColor(R.color.tab_top_text_1)).setSize(selectSize, unSelectSize));

            // Leaving the short-video page always shows the tab strip again, even if a TabVisible
            // event had hidden it.
            llTab.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Rebuilds both strips and the pager from the stored channels for the current user; a
     * logged-out user is looked up with an empty member id. Called from initUI and after each
     * channel refresh event.
     */
    private void initMenuName() {
        String memerId = "";
        if (App.isLogin()) {
            memerId = App.getLoginBean().getUserId();
        }
        recommedLists = WatchAndReadChannelManager.getInstance(getContext()).getRecommedListToDB(memerId);
        // Only the first RecommedList supplies the visible tabs, so the manager must return at
        // least one list.
        List<RecommedBean> recommedBeans = recommedLists.get(0).getRecommedBeans();
        tabList.clear();
        fragmentList.clear();
        // Example: stored channels [A, 短视频, B] give tabList [A, 短视频, B] and fragmentList [A's list
        // fragment, empty Fragment, B's list fragment], index for index.
        for (int i = 0; i < recommedBeans.size(); i++) {
            RecommedBean recommedBean = recommedBeans.get(i);
            tabList.add(recommedBean.getShowName());
            // Channels are matched by their display name; any name not listed here gets an
            // InfoTypeListFragment keyed by the channel's sortId as a string.
            switch (recommedBean.getShowName()) {
                case "关注":
                case "族文":
                    // Placeholder pages keep the index alignment between tabs and fragments; the
                    // short-video content itself comes from videoFragment.
                    fragmentList.add(new Fragment());
                    break;
                case "短视频":
                    Fragment fragment = new Fragment();
                    fragmentList.add(fragment);
                    break;
                case "小说":
                    NovelHomeRecommendFragment fiction = NovelHomeRecommendFragment.newInstance();
                    Bundle bundle = new Bundle();
                    fiction.setArguments(bundle);
                    fragmentList.add(fiction);
                    break;
                case "漫画":
                    fragmentList.add(CaricatureHomeFragment.newInstance("http://h5.portal.example/comic_simple/#/"));
                    break;
                default:
                    fragmentList.add(InfoTypeListFragment.newInstance(recommedBean.getSortId()+""));
                    break;
            }

            // If the refreshed list has a channel named clickChannelStr, its index becomes the
            // page to show; if none matches, tabSelected keeps its previous value.
            if (clickChannelStr.equals(recommedBean.getShowName())) {
                tabSelected = i;
            }
        }
        // Each strip gets its own adapter over the same fragmentList and tabList instances, both
        // using the child fragment manager.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context,getChildFragmentManager(),fragmentList,tabList));
        indicatorViewPagerTop.setAdapter(new IndicatorFragmentPagerAdapter(context,getChildFragmentManager(),fragmentList,tabList));
        try {
            indicatorViewPager.getAdapter().notifyDataSetChanged();
            indicatorViewPagerTop.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {

        }

        // Jumping without animation on both strips, then running initTopTool directly, styles the
        // header for the chosen page.
        indicatorViewPager.setCurrentItem(tabSelected,false);
        indicatorViewPagerTop.setCurrentItem(tabSelected,false);
        initTopTool(tabList.get(tabSelected));
    }

    /**
     * Builds tab views and pages from the lists passed in; the lists are not copied, so later
     * changes to fragmentList and tabList reach the adapters.
     */
    public class IndicatorFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        List<String> tabs;
        List<Fragment> fragments;
        LayoutInflater inflate;
        Context context;

        public IndicatorFragmentPagerAdapter(Context content, FragmentManager fragmentManager, List<Fragment> fragments, List<String> tabs) {
            super(fragmentManager);
            this.fragments = fragments;
            this.tabs = tabs;
            inflate = LayoutInflater.from(content);
            context = content;
        }

        @Override
        public int getCount() {
            // The page count comes from the tab names, so fragments must hold at least as many
            // entries as tabs.
            return tabs.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Recycled tab views are reused; the layout's root view must be a TextView for the
            // cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top_watch_and_read, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabs.get(position));
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the prebuilt fragment at that index rather than creating one, so each page
            // is the same instance for the life of the list.
            return fragments.get(position);
        }
        /**
         * Replaces only the tab names; fragments stays unchanged, and no change notification is
         * sent.
         */
        public void setTabList(List<String> tabs) {
            this.tabs = tabs;
        }
    }

    /**
     * 切换到视频显示视屏， 其他隐藏Fragment
     */
    private void setVideo(boolean isVideo) {
        // Uses the activity's support fragment manager, because fl_watch_and_read_video is filled
        // outside this fragment's pager.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        getActivity().getSupportFragmentManager();
        if (isVideo) {
            if (videoFragment.isAdded()) {
                fragmentTransaction.show(videoFragment);
            } else if (!videoFragment.isAdded() && !videoFragmentAdded) {
                fragmentTransaction.add(R.id.fl_watch_and_read_video, videoFragment);
                videoFragmentAdded = true;
            }
        } else {
            if (videoFragment.isAdded()) {
                fragmentTransaction.hide(videoFragment);
            }
        }
        // commitAllowingStateLoss lets this run even after the activity has saved its state, at
        // the cost of the change possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 设置选择的tab
     */
    public void setCurrentPage(int pager) {
        // Called from outside; before initUI has built the pagers only the index is stored, and
        // initMenuName selects it later.
        this.tabSelected = pager;
        // Both IndicatorViewPagers are created together in initUI, so checking one is enough for
        // both.
        if (indicatorViewPager != null) {
            indicatorViewPager.setCurrentItem(tabSelected,false);
            indicatorViewPagerTop.setCurrentItem(tabSelected,false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(StrKeyDataSynEvent event) {
        // Handled on the main thread because both branches change views: TabVisible carries a
        // Boolean for setTabVisible, and WatchAndReadChannelRefresh carries the channel name to
        // select after the rebuild.
        if (event.key.equals("TabVisible")) {
            setTabVisible((Boolean) event.data);
        } else if (event.key.equals("WatchAndReadChannelRefresh")) {
            clickChannelStr = (String) event.data;
            initMenuName();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void queryInfoChannelListResult(ResponseData<List<Label>> result) {

    }

}
