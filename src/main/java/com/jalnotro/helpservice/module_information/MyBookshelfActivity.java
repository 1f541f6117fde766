/*
 * Shows the user's bookshelf as two swipeable tabs, novels then comics, with a tab strip bound to
 * a pager. initView sets a white status bar with dark icons, sets the title and back button, then
 * fills the tab titles and fragments in matching order and passes both lists to a state pager
 * adapter. onDestroy releases the status bar helper.
 */
package com.jalnotro.helpservice.module_information;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.fragments.WatchAndReadCaricatureBookshelfFragment;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_novel.fragments.WatchAndReadMyNovelBookshelfFragment;
import com.teltarel.yyxarch.base.BaseFragmentStatePagerAdapter;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 我的书架
 */
public class MyBookshelfActivity extends BaseMvvmActivity<InfoViewModel> {

    private TextView tvTitle;
    private ImageView ivLeft;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    /**
     * Created in initView and destroyed in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Kept parallel with fragmentList: index 0 is the novel tab and index 1 the comic tab, and the
     * adapter pairs them by position.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentStatePagerAdapter adapter;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_my_bookshelf;
    }

    /**
     * 初始化View的代码写在这个方法中
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        /*
         * 设置沉浸状态栏
         */
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        tvTitle = (TextView) findViewById(R.id.tv_common_top_title);
        ivLeft = findViewById(R.id.iv_common_top_left);
        slidingTabLayout = findViewById(R.id.stl_my_bookshelf);
        viewPager = findViewById(R.id.vp_my_bookshelf);
        tvTitle.setText("我的书架");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabList.add("小说");
        tabList.add("漫画");
        // Added in the same order as the titles so each tab shows its matching fragment.
        fragmentList.add(WatchAndReadMyNovelBookshelfFragment.newInstance());
        fragmentList.add(new WatchAndReadCaricatureBookshelfFragment());
        adapter = new BaseFragmentStatePagerAdapter(getSupportFragmentManager(),tabList,fragmentList);
        viewPager.setAdapter(adapter);
        // The strip is bound after the pager has its adapter, because it builds its tabs from that
        // adapter.
        slidingTabLayout.setViewPager(viewPager);
        // Opens on the novel tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*
         * 销毁沉浸状态栏
         */
        mImmersionBar.destroy();
    }
}
