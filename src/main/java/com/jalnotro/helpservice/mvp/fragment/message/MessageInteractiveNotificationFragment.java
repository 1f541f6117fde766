/*
 * Hosts a three-page tab pager and relabels its tabs once the unread counts arrive. initUI builds
 * the indicator styling, the IndicatorViewPager and an adapter over the fixed title and page
 * lists. initData asks the presenter for the logged-in user's counts, and serchMsgForUnreadResult
 * turns them into new titles. The other view callbacks do nothing on this screen.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.SearchMsgForUnReadBean;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageInteractiveNotificationPresenter;
import com.jalnotro.helpservice.mvp.view.message.IMessageInteractiveNotificationView;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 互动通知: the comment, like and sent-gift notifications, one tab each. The tab titles carry the
 * unread counts the server reports (serchMsgForUnread), e.g. "评论(3)".
 */
public class MessageInteractiveNotificationFragment extends BaseFragment<IMessageInteractiveNotificationView, MessageInteractiveNotificationPresenter>
        implements IMessageInteractiveNotificationView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    CustomViewPager fragmentTabmainViewPager;

    private IndicatorViewPager indicatorViewPager;
    private IndicatorFragmentPagerAdapter pagerAdapter;
    /**
     * Tab titles and pages are matched by index.
     */
    private final List<String> modulars = new ArrayList<>(Arrays.asList("评论", "赞", "送出的礼物"));
    /**
     * The page instances are created with this fragment, one per title and in the same order as
     * modulars, because the adapter pairs them by position.
     */
    private final List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            MessageInteractiveNotificationCommentFragment.newInstance(),
            MessageInteractiveNotificationGivelikeFragment.newInstance(),
            MessageInteractiveNotificationGiftsSendFragment.newInstance()));

    public static MessageInteractiveNotificationFragment newInstance() {
        Bundle args = new Bundle();
        MessageInteractiveNotificationFragment fragment = new MessageInteractiveNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_interactive_notification;
    }

    @Override
    public MessageInteractiveNotificationPresenter createPresenter() {
        return new MessageInteractiveNotificationPresenter(getApp());
    }

    @Override
    public void initUI() {
        tvTitle.setText("互动通知");
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        fragmentTabmainViewPager.setScanScroll(false);
        Resources res = getResources();
        Drawable centerBg = res.getDrawable(R.drawable.indicator_bg_new);
        fragmentTabmainIndicator.setScrollBar(new DrawableBar(getContext(), centerBg));
        int textSelectColor = res.getColor(R.color.tab_top_text_2);
        int textUnSelectColor = res.getColor(R.color.tab_top_text_1);
        // Selected tab text uses tab_top_text_2 at size 16 and unselected tab text uses
        // tab_top_text_1 at size 14; the listener moves between the two as pages change.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(textSelectColor
                , textUnSelectColor).setSize(16, 14));
        // With three pages, a limit of 3 keeps every page alive. Switching tabs then does not
        // destroy a page and make it reload its list.
        fragmentTabmainViewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, fragmentTabmainViewPager);
        // A copy of modulars is passed, so the plain names stay unchanged whatever the adapter
        // does with its own list. serchMsgForUnreadResult builds the counted titles from those
        // plain names.
        pagerAdapter = new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, new ArrayList<>(modulars));
        indicatorViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initData() {
        // The pages need a login (they read App.getLoginBean()), so this screen is only opened
        // logged in.
        getPresenter().serchMsgForUnread(App.getLoginBean().getUserId());
    }

    @Override
    public void serchMsgForUnreadResult(ResponseData<SearchMsgForUnReadBean> data) {
        // A failed or empty reply leaves the titles as they are. So does a reply that arrives
        // before initUI has built the adapter.
        if (data == null || !data.isSuccess() || data.getData() == null || pagerAdapter == null) {
            return;
        }
        SearchMsgForUnReadBean bean = data.getData();
        // The counts are ordered to match modulars: comments, likes, then sent gifts.
        int[] counts = {bean.getCommentMsgForUnread(), bean.getLikeMsgForUnread(), bean.getSendGiftsForUnread()};
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < modulars.size(); i++) {
            // A count of zero or less keeps the bare name. For counts 0, 5 and 0 the titles become
            // 评论, 赞(5) and 送出的礼物.
            titles.add(counts[i] > 0 ? modulars.get(i) + "(" + counts[i] + ")" : modulars.get(i));
        }
        pagerAdapter.setTabList(titles);
        // The indicator draws its tabs through its own adapter, which must be told the data
        // changed before the new titles appear.
        pagerAdapter.getIndicatorAdapter().notifyDataSetChanged();
    }

    /**
     * A failed unread-count request is ignored, and the tabs keep their plain names.
     */
    @Override
    public void presenterFail(String msg) {

    }

    @Override
    public void doDiscLikeResult(ResponseData data, int position) {

    }

    @Override
    public void doNoDiscLikeResult(ResponseData data, int position) {

    }

    @Override
    public void doReplyToUserResult(ResponseData data) {

    }

    @Override
    public void followSuccess(ResponseData data, TextView tvAttentionState) {

    }

    @Override
    public void queryMsgsSuccess(List hello_Msgs) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
