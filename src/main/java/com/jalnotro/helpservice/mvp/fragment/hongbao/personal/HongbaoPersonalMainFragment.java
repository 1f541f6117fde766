/*
 * Hosts the screen for sending a red packet: a title bar with back and more buttons sits above a
 * two-tab indicator bound to a ViewPager. The pager's pages are the general and gift sending
 * fragments. initUI sets up the bar and builds the pager, while initData reads the receiver id and
 * conversation type from the launching intent. The right icon opens a dialog whose items start
 * further screens through getFragmentIntent.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uses the plain BasePresenter because no method in this class calls the presenter.
 */
public class HongbaoPersonalMainFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.clBar)
    ConstraintLayout clBar;
    @BindView(R.id.fixedIndicatorView_hongbao_private)
    FixedIndicatorView fixedIndicatorView;
    @BindView(R.id.vp_hongbao_private)
    ViewPager viewPager;

    /**
     * Attaches an empty Bundle so getArguments() is non-null. No inputs travel this way, because
     * the screen reads them from the host intent instead.
     */
    public static HongbaoPersonalMainFragment newInstance() {
        Bundle bundle = new Bundle();
        HongbaoPersonalMainFragment fragment = new HongbaoPersonalMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in initViewPager, where it couples the tab strip with the pager so that tab taps and
     * swipes stay in step.
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * Set and read only through the accessor pair at the end of the class; nothing here creates
     * it.
     */
    private EmojiPopupWindow emojiPopupWindow;
    private List<Fragment> fragments;
    /**
     * Tab titles, in the same order as the pages built in initViewPager: ordinary red packet
     * first, then gift red packet. Its size of 2 also sets the pager's offscreen limit.
     */
    private List<String> modulars = new ArrayList<>(Arrays.<String>asList("普通红包",
            "礼物红包"));

    /**
     * Starts empty but is overwritten in initData by extra "7", which gives null if the extra is
     * absent.
     */
    private String receiveUserId = "";

    private Conversation.ConversationType conversationType;

    @Override
    public void initUI() {
        tvTitle.setText("发红包");
        ivRight.setVisibility(View.VISIBLE);
        // The back arrow closes the hosting screen through finish().
        RxView.clicks(ivLeft).subscribe((e) -> finish());

        initViewPager();
    }

    @Override
    public void initData() {
        // Keys "7" and "11" must match the extras the launcher puts. A missing "11" yields null,
        // and a Serializable of another type fails the cast at runtime.
        receiveUserId = getIntent().getStringExtra("7");
        conversationType =  (Conversation.ConversationType) getIntent().getSerializableExtra("11");
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    private void initViewPager() {
        // Page order must match the titles in modulars: index 0 is the general page and index 1 is
        // the gift page.
        fragments = new ArrayList<>(Arrays.<BaseFragment>asList(
                HongbaoPersonalGiveGeneralFragment.newInstance(),
                HongbaoPersonalGiveGiftFragment.newInstance()));

        Resources res = getResources();
        // The drawable bar is the indicator that slides under the selected tab as the pager moves.
        DrawableBar drawableBar = new DrawableBar(getContext(), res.getDrawable(R.drawable.indicator_4radius_fc5716_ff804d));

        fixedIndicatorView.setScrollBar(drawableBar);

        int selectColorResId = res.getColor(R.color.tab_top_text_2);
        int unselectR = res.getColor(R.color.tab_top_text_1);
        fixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColorResId, unselectR)
                .setSize(20, 14));
        // A limit of 2, the tab count, keeps both page fragments created, so switching tabs does
        // not rebuild either page.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        IndicatorFragmentPagerAdapter fragmentPagerAdapter = new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(),fragments, modulars);
        indicatorViewPager.setAdapter(fragmentPagerAdapter);

        // The listener body is empty, so a tab change triggers nothing beyond the library's own
        // switching.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
            }
        });

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_personal_main;
    }


    /**
     * ivRight is the only view bound to this handler, so the switch has a single live case.
     */
    @OnClick(R.id.ivRight)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivRight:
                showMoreSelectDialog();
                break;
        }
    }

    public void showMoreSelectDialog() {
        HongbaoMoreDialog dialog = new HongbaoMoreDialog();
        // Item 0 opens fragment code 20740, and item 1 opens fragment code 272 with "name" and
        // "url" extras. Each of these closes the dialog afterwards, while any other index does
        // nothing and leaves the dialog open.
        dialog.setOnItemListener((int i) -> {
            switch (i) {
                case 0:
                    startActivity(getFragmentIntent(20740));
                    dialog.dismiss();
                    break;
                case 1://红包说明
                    Intent intent = getFragmentIntent(272);
                    intent.putExtra("name", "红包说明");
                    intent.putExtra("url", "http://h5.app-host.example//redpacket/#/redpacket");
                    startActivity(intent);
                    dialog.dismiss();
                    break;
            }
        });
        // Shown through getFragmentManager(), not through the child manager that the pager uses.
        dialog.show(getFragmentManager(), dialog.getTag());
    }


    public EmojiPopupWindow getEmojiPopupWindow() {
        return emojiPopupWindow;
    }

    public void setEmojiPopupWindow(EmojiPopupWindow emojiPopupWindow) {
        this.emojiPopupWindow = emojiPopupWindow;
    }
}
