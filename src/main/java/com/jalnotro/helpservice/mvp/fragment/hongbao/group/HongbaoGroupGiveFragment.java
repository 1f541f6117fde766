/*
 * Hosts three child fragments as tabs in a ViewPager driven by a fixed indicator with a drawable
 * slide bar; tab titles are paired with pages by list position. initUI sets the title, shows the
 * right icon and builds the pager. The right icon opens an options dialog: its first item opens a
 * screen by numeric code, and its second opens a web page with a name and URL extra. An emoji
 * popup reference can be stored and read through the accessors.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.fragment.hongbao.EmojiPopupWindow;
import com.jalnotro.helpservice.view.dialog.HongbaoMoreDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uses the plain BasePresenter; the pages do the work.
 */
public class HongbaoGroupGiveFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.vp_hongbao_group)
    ViewPager viewPager;
    @BindView(R.id.fixedIndicatorView_hongbao_group)
    FixedIndicatorView fixedIndicatorView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * This class never assigns it except through the setter, so the getter returns null until
     * another caller sets it.
     */
    private EmojiPopupWindow emojiPopupWindow;
    /**
     * Built with each instance, and its order must match modulars, since the pager adapter pairs
     * the two lists by index.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            new HongbaoGroupGiveRandomFragment(), new HongbaoGroupGiveGeneralFragment(), new HongbaoGroupGiveGiftFragment()));
    private List<String> modulars = new ArrayList<>(Arrays.asList("拼手气红包", "普通红包", "礼物红包"));
    private IndicatorViewPager indicatorViewPager;

    public static HongbaoGroupGiveFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoGroupGiveFragment fragment = new HongbaoGroupGiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_group_give;
    }

    @Override
    public void initUI() {
        tvTitle.setText("发红包");
        ivRight.setVisibility(View.VISIBLE);
        initViewPager();
    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(getApp());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        Resources res = getResources();
        // The bar under the selected tab is drawn from a drawable resource.
        DrawableBar drawableBar = new DrawableBar(getContext(), res.getDrawable(R.drawable.indicator_4radius_fc5716_ff804d));
        fixedIndicatorView.setScrollBar(drawableBar);

        int selectColor = Color.parseColor("#222222");
        int unSelectColor = Color.parseColor("#999999");

        // The selected tab text is #222222 at size 18; the others are #999999 at size 14.
        fixedIndicatorView.setOnTransitionListener(
                new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(18, 14));
        //设置预加载数
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);
        // getChildFragmentManager ties the pages to this fragment's lifecycle, not the activity's.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    /**
     * 更多选项
     */
    public void showMoreSelectDialog() {
        HongbaoMoreDialog dialog = new HongbaoMoreDialog();
        // Positions 0 and 1 open a screen and dismiss the dialog; any other position does nothing
        // and leaves it open.
        dialog.setOnItemListener(position -> {
            switch (position) {
                case 0:
                    startActivity(getFragmentIntent(20740));
                    dialog.dismiss();
                    break;
                case 1: //红包说明
                    startActivity(getFragmentIntent(272)
                            .putExtra("name", "红包说明").putExtra("url",
                                    "http://h5.redpacket-help.example//redpacket/#/redpacket"));
                    dialog.dismiss();
                    break;
            }
        });
        // Shown on this fragment's own manager; the tag passed is whatever the dialog reports
        // before it is shown.
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    /**
     * ButterKnife binds this to the right icon.
     */
    @OnClick(R.id.ivRight)
    public void onClick() {
        showMoreSelectDialog();
    }

    public EmojiPopupWindow getEmojiPopupWindow() {
        return emojiPopupWindow;
    }

    public void setEmojiPopupWindow(EmojiPopupWindow emojiPopupWindow) {
        this.emojiPopupWindow = emojiPopupWindow;
    }
}
