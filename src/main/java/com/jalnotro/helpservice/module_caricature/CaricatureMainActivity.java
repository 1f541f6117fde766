/*
 * Hosts a four-page screen in a pager whose page is chosen by a bottom tab bar, and shows a
 * no-network overlay on top. onCreate builds the fragment list and the matching tabs in the same
 * order and ties the tab listener to the pager. It then subscribes to two LiveEventBus channels:
 * one jumps to a given page, the other hides or shows the tab bar. Network-state events arrive
 * through EventBus, which is registered in onCreate and unregistered in onDestroy. Those events
 * toggle the overlay and reload the first page.
 */
package com.jalnotro.helpservice.module_caricature;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.custom.SwitchNightRelativeLayout;
import com.jalnotro.helpservice.module_caricature.fragments.BookShelfFragment;
import com.jalnotro.helpservice.module_caricature.fragments.CaricatureHomeFragment;
import com.jalnotro.helpservice.module_caricature.fragments.CaricatureMineFragment;
import com.jalnotro.helpservice.module_caricature.util.NetUtils;
import com.jalnotro.helpservice.module_ethnic.widget.NoScrollViewPager;
import com.jalnotro.helpservice.module_zutaohui.widget.Tab;
import com.jalnotro.helpservice.module_zutaohui.widget.TabBarView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.teltarel.yyxarch.base.BaseFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaricatureMainActivity extends AppCompatActivity {

    private TabBarView mTabLayout;
    private NoScrollViewPager mViewPager;
    /**
     * The order is fixed: 0 and 1 are CaricatureHomeFragment, 2 is BookShelfFragment and 3 is
     * CaricatureMineFragment. The casts in the event handler and in the tab listener rely on this
     * order.
     */
    private ArrayList<Fragment> fragments;
    SwitchNightRelativeLayout mSwitchNight;
    private ImageView backBtn;
    private RelativeLayout noNetContainer;
    /**
     * Index of the page on show, shared by startup, the tab listener and the page-jump observer so
     * that the tab highlight and the pager agree.
     */
    private int current = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            // network state change
            case 16:
                // The payload is unboxed as an int, so a non-Integer payload fails here. Values
                // other than -1, 0 and 1 change nothing.
                switch ((int) event.data) {
                    case -1:
                        noNetContainer.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        noNetContainer.setVisibility(View.GONE);
                        ((CaricatureHomeFragment) fragments.get(0)).reSetWebViewUrlData();
                        break;
                    case 1:
                        noNetContainer.setVisibility(View.GONE);
                        ((CaricatureHomeFragment) fragments.get(0)).reSetWebViewUrlData();
                        break;
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_caricature_main);
        Window window = getWindow();
        //透明状态栏,@顶部
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.parseColor("#00000000"));
        mViewPager = findViewById(R.id.mViewPager);
        mTabLayout = findViewById(R.id.mTabLayout);
        mSwitchNight = findViewById(R.id.rl_switch_night);
        backBtn = findViewById(R.id.bacnk_btn);
        noNetContainer = findViewById(R.id.no_net_container);

        fragments = new ArrayList<>();
        fragments.add(CaricatureHomeFragment.newInstance("http://h5.comics-site.example/comics//#/"));
        fragments.add(CaricatureHomeFragment.newInstance("http://h5.comics-site.example/comics//#/seekComics"));
        fragments.add(BookShelfFragment.newInstance());
        fragments.add(CaricatureMineFragment.newInstance());
        List<Tab> list = new ArrayList<>();
        list.add(new Tab(CaricatureMainActivity.this, "推荐", R.mipmap.icon_cari_tj));
        list.add(new Tab(CaricatureMainActivity.this, "找漫画", R.mipmap.icon_cari_zmh));
        list.add(new Tab(CaricatureMainActivity.this, "书架", R.mipmap.icon_cari_sj));
        list.add(new Tab(CaricatureMainActivity.this, "我的", R.mipmap.icon_my));
        mTabLayout.setTab(list);
        mTabLayout.setOnTabChangeListener((target, position) -> {
            // Before switching, the bookshelf page re-fetches its collection data, and the last
            // page gets a direct onResume call, because switching tabs alone does not recreate
            // them.
            if (position == 2) {
                ((BookShelfFragment) fragments.get(2)).getCollectionData();
            } else if (position == 3) {
                fragments.get(3).onResume();
            }
            current = position;
            mViewPager.setCurrentItem(current);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        });
        // With four pages this is 3, so every other page stays within the limit from any current
        // page and none is destroyed on a tab switch.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setNoScroll(true);
        // Both start at index 0, so the highlighted tab matches the first page.
        mTabLayout.setNormalFocusIndex(current);
        mViewPager.setCurrentItem(current);
        // 0: no network
        if (NetUtils.getNetworkState(this) == 0)
            noNetContainer.setVisibility(View.VISIBLE);

        LiveEventBus
                .get()
                .with("TO_FIND_CARICATURE", Integer.class)
                .observe(this, integer -> {
                    // The posted Integer becomes the page index and updates both the highlight and
                    // the pager, as a tab tap would.
                    current = integer;
                    mTabLayout.setNormalFocusIndex(current);
                    mViewPager.setCurrentItem(current);
                });
        LiveEventBus
                .get()
                .with("mTabLayout", Integer.class)
                .observe(this, integer -> {
                    // A posted 0 hides the tab bar and any other value shows it. Both observers
                    // are bound to this activity's lifecycle.
                    if (integer == 0) {
                        mTabLayout.setVisibility(View.GONE);
                    } else mTabLayout.setVisibility(View.VISIBLE);
                });
        backBtn.setOnClickListener(view -> this.finish());

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps EventBus from delivering network events to
        // views that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Passes both arguments to SwitchNightRelativeLayout's own two-argument setVisibility.
     */
    public void setSwitchNightVisible(int visibility, boolean isNovel) {
        mSwitchNight.setVisibility(visibility, isNovel);
    }

}
