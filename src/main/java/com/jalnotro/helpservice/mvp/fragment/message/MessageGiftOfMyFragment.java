/*
 * Screen showing the user's gifts in two pages, received and sent, held in a ViewPager and
 * mirrored by two radio buttons. initUI builds the pager first and then wires the back and radio
 * clicks. initData then clicks the receive button so the first page is selected. Radio clicks move
 * the pager and page changes check the matching radio button, keeping both in step. The
 * MessageGiftView callbacks are left empty here.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.BillsPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageGiftPresenter;
import com.jalnotro.helpservice.mvp.view.message.MessageGiftView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼物
 */
public class MessageGiftOfMyFragment extends BaseFragment<MessageGiftView, MessageGiftPresenter> implements MessageGiftView {

   
    
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.rbGiftsReceive)
    RadioButton rbGiftsReceive;
    @BindView(R.id.rbGiftsSend)
    RadioButton rbGiftsSend;

    private BillsPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
  


    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_gift_of_my;
    }

    @Override
    public void initUI() {
        // The adapter must exist before the radio clicks can move the pager, so the pages are
        // built first.
        initValuedata();
        tvTitle.setText("我的礼物");
        // Back closes the screen, and each radio button selects the page at its own position.
        RxView.clicks(ivBack).subscribe(v -> finish());
        RxView.clicks(rbGiftsReceive).subscribe(v -> info_viewpager.setCurrentItem(0));
        RxView.clicks(rbGiftsSend).subscribe(v -> info_viewpager.setCurrentItem(1));
    }

    @Override
    public void initData() {
        // performClick reuses the click subscription from initUI, which puts the pager on page 0.
        rbGiftsReceive.performClick();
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

    @Override
    public void giftsList(ResponseData<GiftsListBean> giftsListBeanResponseData) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> accountBeanResponseData) {

    }

    @Override
    public void myGiftsList(ResponseListData<MyGiftsListBean> myGiftsListBeanResponseData) {

    }

   

    @Override
    public MessageGiftPresenter createPresenter() {
        return new MessageGiftPresenter(getApp());
    }

    
 /**
  * Page order must match the radio buttons: position 0, made with "1", pairs with rbGiftsReceive,
  * and position 1, made with "2", pairs with rbGiftsSend.
  */
 public void initValuedata() {
        pagerAdapter = new BillsPagerAdapter(getChildFragmentManager());
        fragments = new ArrayList<>();
        fragments.add(MessageGiftSendAndReciveFragment.newInstance("1"));
        fragments.add(MessageGiftSendAndReciveFragment.newInstance("2"));
        pagerAdapter.setFragments(fragments);
        info_viewpager.setAdapter(pagerAdapter);
        info_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Any position other than 0 checks the send button, which is correct only because
                // there are exactly two pages.
                if (pos == 0){
                    rbGiftsReceive.setChecked(true);
                }
                else {
                    rbGiftsSend.setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }
}
