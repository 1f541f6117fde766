/*
 * Shows one user's ranking header (name, age with a sex icon, two counters and a round avatar)
 * above a tabbed pager whose only tab holds a ranking list fragment. initUI wires the back and
 * avatar clicks and builds the indicator pager. initData reads the user id from the host
 * activity's intent and, when someone is logged in, asks the presenter for the header data. The
 * presenter answers through queryUserRankingListSuccess, which fills the header or hands the
 * server message to closeDelayLoading. The userId field is set in initData and read by the avatar
 * click and by the page factory, so both see null until initData has run.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.ServeCoinListPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IServeCoinListView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 金豆榜
 */

public class ServeCoinListFragment extends BaseFragment<IServeCoinListView, ServeCoinListPresenter> implements IServeCoinListView {
    @BindView(R.id.tvBack)
    ImageView tvBack;//返回
    @BindView(R.id.ivImg)
    ImageView ivImg;//头像
    @BindView(R.id.tvName)
    TextView tvName;//名字
    @BindView(R.id.tvAgeRange)
    TextView tvAge;//年龄
    @BindView(R.id.tvJb)
    TextView tvJb;//金豆
    @BindView(R.id.tvJd)
    TextView tvJd;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles: the size of this list sets the tab count and the pager's offscreen page limit.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("金豆榜"));
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    private ServeCoinListBean serveCoinListBean;
    private String userId;
    /**
     * The arguments bundle stays empty; the user id comes from the host activity's intent in
     * initData instead.
     */
    public static ServeCoinListFragment newInstance() {
        Bundle args = new Bundle();
        ServeCoinListFragment fragment = new ServeCoinListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initUI() {
        RxView.clicks(tvBack).subscribe(aVoid -> {
            finish();
        });
        // Opens the page that getFragmentIntent gives for this code and passes the shown userId
        // under the key UserId, with a capital U, unlike the lowercase key read in initData.
        RxView.clicks(ivImg).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(1795);
            intent.putExtra("UserId",userId);
            startActivity(intent);
        });
        Resources resources = getResources();
        DrawableBar scrollBar = new DrawableBar(getContext(), resources.getDrawable(R.drawable.indicator_bg));
        indicator.setScrollBar(scrollBar);
        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor = resources.getColor(R.color.tab_top_text_1);
        // Selected tab text uses tab_top_text_2 at size 21, and unselected tabs use tab_top_text_1
        // at size 14; the listener switches between them as the selection moves.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21f, 14f));
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // Set before setAdapter because the adapter's getViewForTab inflates each tab with this
        // inflater when the indicator asks for tab views.
        inflate = LayoutInflater.from(getContext());
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {//页面改变时调用
            }

        });

    }

    @Override
    public void initData() {
        // Read with the lowercase key userId; this value is later passed to the presenter, the
        // avatar click and the list page.
        userId = getIntent().getStringExtra("userId");
        // With no login bean, no request is sent, no loading indicator is shown and the header
        // keeps its layout defaults.
        if (App.getLoginBean() != null) {
            // Every path that follows closes this indicator: both branches of
            // queryUserRankingListSuccess and onError.
            showDelayLoading("加载中...", true);
            getPresenter().queryUserRankingList(userId);
        }
    }

    @Override
    public void queryUserRankingListSuccess(ResponseData<ServeCoinListBean> responseData) {
        // An unsuccessful response leaves the header untouched and passes the server message and
        // 500L to closeDelayLoading.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            serveCoinListBean = responseData.getData();
            tvName.setText(serveCoinListBean.getUserName());
            // Numbers become text by string concatenation; for example, age 25 shows as 25岁, and a
            // coin count of 120 shows as 120.
            tvAge.setText(serveCoinListBean.getAge() + "岁");
            tvJb.setText(serveCoinListBean.getCoinNum() + "");
            tvJd.setText(serveCoinListBean.getDotNum() + "");
            // head_image covers three cases: the picture while loading, a failed load and a null
            // URL. The result is cropped to a circle.
            Glide.with(context)
                    .load(serveCoinListBean.getHeadImg())
                    .error(R.drawable.head_image)
                    .placeholder(R.drawable.head_image)
                    .fallback(R.drawable.head_image)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(ivImg);
            // Sex value "1" gets one icon, and any other value gets the other. setBounds is needed
            // because setCompoundDrawables draws a drawable only at the bounds already set on it.
            if (serveCoinListBean.getSex().equals("1")) {
                Drawable drawableNan = getResources().getDrawable(R.drawable.fj_dtxq_xingbie);
                drawableNan.setBounds(0, 0, drawableNan.getIntrinsicWidth(), drawableNan.getIntrinsicHeight());
                tvAge.setCompoundDrawables(drawableNan, null, null, null);
            } else {
                Drawable drawableNan = getResources().getDrawable(R.drawable.zyj_phzb_nv);
                drawableNan.setBounds(0, 0, drawableNan.getIntrinsicWidth(), drawableNan.getIntrinsicHeight());
                tvAge.setCompoundDrawables(drawableNan, null, null, null);
            }
        } else {
            closeDelayLoading(responseData.getMsg(), 500L);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading indicator so a failed request does not leave it on screen.
        closeDelayLoading();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public ServeCoinListPresenter createPresenter() {
        return new ServeCoinListPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_serve_coin_list;
    }


    /**
     * Supplies one tab view and one page fragment for each entry in modulars.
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
            // Reuses a tab view the indicator hands back and inflates tab_top only when there is
            // none. The cast below relies on that layout's root being a TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }
        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Page 0 is the ranking list, built with type "2" and the current userId, so
                    // userId must already be set when the pager asks for this page.
                    fragment = ServeCoinListItemFragment.newInstance("2",userId);
                    break;
                default:
                    fragment = new DynamicFragment();
                    break;
            }
            return fragment;
        }
    }
}
