/*
 * Hosts the novel section as four fragments in a pager driven by a bottom tab bar: bookshelf, book
 * city, library and mine, in matching order. The pager starts on the book city tab. Switching to
 * the bookshelf or mine tab needs a logged-in user; without one, ContentActivity is opened and the
 * tab bar is set back to the current tab. Each allowed switch also restyles the status bar. A
 * "GO_BOOKSHELF" event moves straight to the tab index it carries.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.NoScrollViewPager;
import com.jalnotro.helpservice.module_novel.fragments.NovelBookshelfFragment;
import com.jalnotro.helpservice.module_novel.fragments.NovelClassificationFragment;
import com.jalnotro.helpservice.module_novel.fragments.NovelHomeFragment;
import com.jalnotro.helpservice.module_novel.fragments.NovelMinekFragment;
import com.jalnotro.helpservice.module_zutaohui.widget.Tab;
import com.jalnotro.helpservice.module_zutaohui.widget.TabBarView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.BaseFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NovelMainActivity extends AppCompatActivity {

    private TabBarView mTabLayout;
    private NoScrollViewPager mViewPager;
    private ArrayList<Fragment> fragments;
    /**
     * Index of the page being shown. It starts at 1, the book city tab, and changes only when a
     * switch goes through.
     */
    private int current = 1;

    /**
     * setStatusBarColor below needs API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novel_main);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar colours set on tab switches take effect only with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mViewPager = findViewById(R.id.mViewPager);
        mTabLayout = findViewById(R.id.mTabLayout);

        fragments = new ArrayList<>();
        // The order must match the tab order below, because the tab index is used directly as the
        // pager position.
        fragments.add(NovelBookshelfFragment.newInstance());
        fragments.add(NovelHomeFragment.newInstance());
        fragments.add(NovelClassificationFragment.newInstance());
        fragments.add(NovelMinekFragment.newInstance());
        List<Tab> tabs = new ArrayList<>();
        tabs.add(new Tab(this, "书架", R.mipmap.icon_novel_sj));
        tabs.add(new Tab(this, "书城", R.mipmap.icon_novel_sc));
        tabs.add(new Tab(this, "书库", R.mipmap.icon_novel_sk));
        tabs.add(new Tab(this, "我的", R.mipmap.icon_novel_wd));

        mTabLayout.setTab(tabs);
        mTabLayout.setOnTabChangeListener((view, index) -> {
            //此处切换页面

            if (index == 0 || index == 3){
                // Tabs 0 and 3 need a login; without one the switch is cancelled and focus goes
                // back to the previous tab, so current and the pager stay unchanged.
                if (App.getLoginBean() == null){
                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivity(intent);
                    mTabLayout.setNormalFocusIndex(current);
                    return;
                }
            }
            current = index;
            mViewPager.setCurrentItem(current);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Tabs 1 and 3 draw under a transparent status bar. Tabs 0 and 2 get a white bar with
            // the light-status-bar flag, which gives dark icons.
            if(index == 1 || index == 3){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
                window.setStatusBarColor(Color.parseColor("#00000000"));
            }else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
                window.setStatusBarColor(Color.parseColor("#ffffff"));
            }



        });

        //防止页面被销毁
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setNoScroll(true);
        mTabLayout.setUnreadNum(3, -1);
        // Tab bar focus and pager both start on current, index 1.
        mTabLayout.setNormalFocusIndex(current);
        mViewPager.setCurrentItem(current);

        // The event's index switches the tab and the page directly, without the login check that
        // tab taps go through.
        LiveEventBus.get().with("GO_BOOKSHELF", Integer.class).observe(this, integer -> {
            current = integer;
            mTabLayout.setNormalFocusIndex(current);
            mViewPager.setCurrentItem(current);

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the "isBookShelf" key from default MMKV storage when this screen is destroyed.
        MMKV.defaultMMKV().remove("isBookShelf");
    }
}
