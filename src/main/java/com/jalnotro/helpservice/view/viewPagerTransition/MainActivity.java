/*
 * Shows a long, horizontally paged gallery that draws under the status bar, with a custom page
 * transformer and an "n / total" indicator. onCreate first lets the window extend under the status
 * bar, then sizes a spacer view to the bar's height, then builds the pager. The adapter reports
 * 666 pages but reuses ten fragment instances and four images by modulo. A page-change listener
 * rewrites the indicator on every selection.
 */
package com.jalnotro.helpservice.view.viewPagerTransition;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.CustPagerTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {

    private TextView indicatorTv;
    private ViewPager viewPager;
    /**
     * Filled with exactly ten fragments in fillViewPager; getItem indexes it with position % 10.
     */
    private List<CommonFragment> fragments = new ArrayList<>();
    /**
     * Pages cycle through these four images by position modulo the array length.
     */
    private final int[] imageArray = {R.drawable.img,R.drawable.img3,R.drawable.img5,R.drawable.img6};
    private View positionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main33);
        // Only API 19 and up draw under the status bar: 21+ makes the bar transparent and uses
        // layout flags, while 19–20 set the translucent-status flag instead.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                // 让 contentView 延伸到状态栏
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                //需要设置这个flag contentView才能延伸到状态栏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // The spacer is sized after the window flags are set, so it covers exactly the area the
        // content now extends under.
        positionView = findViewById(R.id.position_view);
        dealStatusBar();
        fillViewPager();
    }



    private void fillViewPager() {
        indicatorTv = (TextView) findViewById(R.id.indicator_tv);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setPageTransformer(false, new CustPagerTransformer(this));
        for (int i = 0; i < 10; i++) {
            CommonFragment rightPagerFragment = new CommonFragment();
            fragments.add(rightPagerFragment);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // For example, page 13 gets fragment 3 and imageArray[13 % 4 = 1], which is img3.
                CommonFragment photoShowFragment = fragments.get(position % 10);
                photoShowFragment.bindData(imageArray[position % imageArray.length]);
                return photoShowFragment;
            }

            @Override
            public int getCount() {
                // Fixed page count, also used as the indicator total; every page past the tenth
                // reuses an earlier fragment instance.
                return 666;
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Scroll and state callbacks stay empty; only a settled selection changes the
                // indicator text.
                updateIndicatorTv();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateIndicatorTv();//更新指示文字，形如1/666

    }

    /**
     * For current item 0 this builds "1  /  666", with the current number colored through a font
     * tag that Html.fromHtml parses.
     */
    private void updateIndicatorTv() {
        int countTotalIndicator = viewPager.getAdapter().getCount();
        int currentItem = viewPager.getCurrentItem();
        int positionIndicator = currentItem + 1;
        String indicator = "<font color='#12edf0'>" + positionIndicator + "</font>  /  " + countTotalIndicator;
        indicatorTv.setText(Html.fromHtml(indicator));

    }
    private void dealStatusBar() {
        // Below API 19 the spacer keeps its XML height, because content does not extend under the
        // status bar there.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams params = positionView.getLayoutParams();
            params.height = statusBarHeight;
            positionView.setLayoutParams(params);
        }
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Reads the framework's internal dimension resource id by reflection, then converts it
            // to pixels; any failure is logged and 0 is returned, which collapses the spacer.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int y = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
