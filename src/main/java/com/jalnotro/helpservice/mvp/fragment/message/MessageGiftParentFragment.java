/*
 * Splits a list of gifts into pages of eight and shows each page as a child fragment in a
 * ViewPager, with a row of dot indicators below it. initData first asks the presenter for the
 * logged-in user's info and copies its VIP fields into the shared login bean; the pages are only
 * built when that request succeeds with data. initViewPager then wraps the page list in an
 * adapter, adds one dot per page and lights the first dot. The `selected` field remembers the
 * current page so the page-change listener can dim the old dot. The view-interface callbacks are
 * empty here, because the only result used arrives through the callback passed to queryUserInfo.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageGiftPresenter;
import com.jalnotro.helpservice.mvp.view.message.MessageGiftView;

import java.util.ArrayList;
import java.util.List;

public class MessageGiftParentFragment extends BaseFragment<MessageGiftView, MessageGiftPresenter> implements MessageGiftView {

    /**
     * Filled once per successful user query, in gift order; the pager adapter reads this same
     * list.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;

    /**
     * Gifts passed in through newInstance, not through the Bundle, so they are not stored in the
     * fragment's arguments.
     */
    private List<GiftsListBean.GiftBean> giftBeans;
    private String type = "";
    /**
     * Gifts per page; with 19 gifts the loop below makes pages of 8, 8 and 3.
     */
    private int pageSize = 8;
    /**
     * Index of the page whose dot is currently lit; starts at the first page.
     */
    private int selected = 0;
    private boolean isVipGift;
    private String backgroundStr;

    MessageGiftDialogFragment.OnClickGiftsItem onClickGiftsItem;

    /**
     * Sets fields directly on the new instance, so every value including the click callback is
     * held only in memory.
     */
    public static MessageGiftParentFragment newInstance(List<GiftsListBean.GiftBean> giftBeans, String type, boolean isVipGift, String backgroundStr, MessageGiftDialogFragment.OnClickGiftsItem onClickGiftsItem) {

        Bundle args = new Bundle();

        MessageGiftParentFragment fragment = new MessageGiftParentFragment();
        fragment.setArguments(args);
        fragment.type = type;
        fragment.giftBeans = giftBeans;
        fragment.isVipGift = isVipGift;
        fragment.onClickGiftsItem = onClickGiftsItem;
        fragment.backgroundStr = backgroundStr;
        return fragment;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

        // Passes the logged-in user's id as both arguments; pages appear only after this callback
        // runs.
        getPresenter().queryUserInfo(App.getLoginBean().getUserId(), App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
            @Override
            public void onNext(ResponseData<User> userResponseData) {

                if (userResponseData.isSuccess() && userResponseData.getData() != null) {
                    LoginBean loginBean = App.getLoginBean();
                    // Empty strings are stored as null, so a blank VIP field from the server
                    // clears the old value instead of keeping it.
                    if (!TextUtils.isEmpty(userResponseData.getData().getVipLevel()))
                        loginBean.setVipLevel(userResponseData.getData().getVipLevel());
                    else loginBean.setVipLevel(null);
                    if (!TextUtils.isEmpty(userResponseData.getData().getVipType()))
                        loginBean.setVipType(userResponseData.getData().getVipType());
                    else loginBean.setVipType(null);
                    if (!TextUtils.isEmpty(userResponseData.getData().getEffectOrLose()))
                        loginBean.setEffectOrLose(userResponseData.getData().getEffectOrLose());
                    else loginBean.setEffectOrLose(null);
                    // Writes the updated bean back to the app-wide holder.
                    App.setLoginBean(loginBean);

                    List<GiftsListBean.GiftBean> mList = new ArrayList<>();
                    // The counter is 1-based, so i % pageSize == 0 right after each eighth gift is
                    // added.
                    for (int i = 1; i <= giftBeans.size(); i++) {
                        mList.add(giftBeans.get(i - 1));
                        if (i % pageSize == 0) {
                            fragments.add(MessageGiftChildFragment.newInstance(mList, type, isVipGift, backgroundStr, onClickGiftsItem));
                            mList.clear();
                        }
                    }
                    // Adds the last, partly filled page; with 16 gifts the list is empty here and
                    // no extra page is made, and with no gifts there are no pages.
                    if (mList.size() > 0)
                        fragments.add(MessageGiftChildFragment.newInstance(mList, type, isVipGift, backgroundStr, onClickGiftsItem));

                    initViewPager();
                }
            }
        });


    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // The adapter holds the same list object as `fragments`, so its page count equals the
        // number of dots added next.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        // Dots are added before the adapter is set, so the dot count matches the pages when the
        // first page is highlighted.
        initIndicator(fragments.size(), indicator);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // An old index of -1 skips the dimming step and only lights dot 0; with no pages the guard
        // in onIndicatorChanged returns at once.
        onIndicatorChanged(-1, 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // `selected` still holds the previous page here, so its dot is dimmed before the
                // field moves to the new position.
                onIndicatorChanged(selected, position);
                selected = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates one unlit dot per page and appends it to the indicator row in page order.
     */
    private void initIndicator(int totalsize, LinearLayout indicator) {
        for (int i = 0; i < totalsize; i++) {
            ImageView indicatorView = (ImageView) LayoutInflater.from(context).inflate(R.layout.rc_ext_indicator, null);
            indicatorView.setImageResource(R.drawable.indicator_e1e1e1);
            indicator.addView(indicatorView);
        }
    }

    /**
     * Dims the dot at oldIndex and lights the dot at newIndex; a negative index skips that side.
     */
    private void onIndicatorChanged(int oldIndex, int newIndex) {
        int count = indicator.getChildCount();
        // Does nothing when there are no dots or either index is past the last dot.
        if (count <= 0 || oldIndex >= count || newIndex >= count) {
            return;
        }
        if (oldIndex >= 0) {
            ImageView oldIndicator = (ImageView) indicator.getChildAt(oldIndex);
            oldIndicator.setImageResource(R.drawable.indicator_e1e1e1);
        }
        if (newIndex >= 0) {
            ImageView newIndicator = (ImageView) indicator.getChildAt(newIndex);
            newIndicator.setImageResource(R.drawable.indicator_4f5fff);
        }
    }

    @Override
    public MessageGiftPresenter createPresenter() {
        return new MessageGiftPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_gift_praent;
    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    @Override
    public void myGiftsList(ResponseListData<MyGiftsListBean> data) {

    }

    @Override
    public void giftsList(ResponseData<GiftsListBean> data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Serves the page fragments from the shared list; a null list is reported as zero pages.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }


}
