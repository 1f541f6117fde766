/*
 * Hosts two tabs, book reviews and likes, each a fragment page in a ViewPager linked to a fixed
 * indicator bar. The tab titles come from modulars, and MyAdapter maps each page position to its
 * fragment. tabSelected follows the page change callback and picks the page shown at start.
 */
package com.jalnotro.helpservice.module_novel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.fragments.NovelMsgBookLikeFragment;
import com.jalnotro.helpservice.module_novel.fragments.NovelMsgBookReviewFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NovelMyMsgActivity extends AppCompatActivity {
    //当前选中的tab
    private int tabSelected;
    private ImageView ivBack;
    private FixedIndicatorView mIndicatorView;
    private ViewPager mViewPager;
    private LayoutInflater inflate;
    /**
     * Tab order here must match the switch in getFragmentForPage: position 0 is reviews, position
     * 1 is likes.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("书评", "点赞"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novel_my_msg);

        ivBack = findViewById(R.id.ivBack);
        mIndicatorView = findViewById(R.id.mIndicatorView);
        mViewPager = findViewById(R.id.mViewPager);

        ivBack.setOnClickListener(view -> {
            finish();
        });

        DrawableBar drawableBar = new DrawableBar(this, getResources().getDrawable(R.drawable.indicator_bg));
        mIndicatorView.setScrollBar(drawableBar);
        int selectColor = getResources().getColor(R.color.tab_top_text_2);
        int unSelectColor = getResources().getColor(R.color.tab_top_text_1);
        // The tab text fades between the two colours and scales from 14 to 21 as a tab becomes
        // selected.
        mIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));
        inflate = LayoutInflater.from(this);
        // With a limit equal to the tab count (2), both pages stay alive, so switching tabs does
        // not recreate either fragment.
        mViewPager.setOffscreenPageLimit(modulars.size());
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Tracks the page currently shown.
                tabSelected = currentItem;
            }
        });
        // On a fresh onCreate tabSelected is still 0, so the review tab opens first, without a
        // scroll animation.
        indicatorViewPager.setCurrentItem(tabSelected, false);

    }

    /**
     * Supplies the tab views and page fragments to the indicator pager; its count is the size of
     * modulars.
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
            // A recycled tab view is reused and only its text is reset.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.top_top2, container, false);
            }
            // The cast requires the root of R.layout.top_top2 to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            switch (position) {
                case 0:
                    return NovelMsgBookReviewFragment.newInstance();
                case 1:
                    return NovelMsgBookLikeFragment.newInstance();
                // Any position outside 0 and 1 falls back to the review fragment.
                default:
                    return NovelMsgBookReviewFragment.newInstance();
            }
        }
    }

}
