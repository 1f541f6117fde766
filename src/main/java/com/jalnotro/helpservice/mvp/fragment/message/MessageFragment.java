package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.NewUnreadNoticeNumberBean;
import com.jalnotro.helpservice.bean.message.UnreadNoticeNumberBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.SystemNotificationPresenter;
import com.jalnotro.helpservice.mvp.view.message.SystemNotificationView;
import com.jalnotro.helpservice.util.DataSynEvent;

import io.rong.imlib.RongIMClient;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The messages tab: search (1667, contacts), own page (1795) and address book (1553) in the bar;
 * then the notice entries 社交 (1536), 同城 (1537) and 系统 (1538) with their unread counts, above the
 * RongIM conversation list (the ConversationListFragmentEx of the layout, whose ListView is rc_list).
 * Logged out it shows only the login prompt; ll_no_connet tells that the chat server is not
 * connected (events 3011 connected / 3012 reconnecting).
 */
public class MessageFragment extends BaseFragment<SystemNotificationView, SystemNotificationPresenter> implements SystemNotificationView {
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.img_personal)
    ImageView img_personal;
    @BindView(R.id.img_address_book)
    ImageView img_address_book;
    @BindView(R.id.ll_no_login)
    LinearLayout ll_no_login;
    @BindView(R.id.tv_go_login)
    TextView tv_go_login;
    @BindView(R.id.fl_parent)
    FrameLayout fl_parent;
    @BindView(R.id.ll_no_connet)
    LinearLayout ll_no_connet;
    @BindView(R.id.rc_list)
    ListView rc_list;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private TextView tvSocialUnread;
    private TextView tvLocalityUnread;
    private TextView tvSystemUnread;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message;
    }

    @Override
    public SystemNotificationPresenter createPresenter() {
        return new SystemNotificationPresenter(getApp());
    }

    @Override
    public void initUI() {
        // The notice entries sit above the conversations, as the list's header.
        View header = LayoutInflater.from(context).inflate(R.layout.header_message_notice, rc_list, false);
        tvSocialUnread = noticeEntry(header.findViewById(R.id.ll_notice_social), 1536);
        tvLocalityUnread = noticeEntry(header.findViewById(R.id.ll_notice_locality), 1537);
        tvSystemUnread = noticeEntry(header.findViewById(R.id.ll_notice_system), 1538);
        rc_list.addHeaderView(header);

        RxView.clicks(ll_search).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> startActivity(getFragmentIntent(1667).putExtra("type", "联系人")));
        RxView.clicks(img_personal).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (App.isGoLogin(context)) {
                startActivity(getFragmentIntent(1795).putExtra("UserId", App.getLoginBean().getUserId()));
            }
        });
        RxView.clicks(img_address_book).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (App.isGoLogin(context)) {
                startActivity(getFragmentIntent(1553).putExtra("index", 0));
            }
        });
        RxView.clicks(tv_go_login).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> startLogin());
    }

    /**
     * Makes the entry open its screen; returns its unread count view.
     */
    private TextView noticeEntry(View entry, int key) {
        RxView.clicks(entry).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (App.isGoLogin(context)) {
                startActivity(getFragmentIntent(key));
            }
        });
        return (TextView) entry.findViewById(R.id.tv_notice_unread);
    }

    @Override
    public void initData() {
        showConnected(RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoginState();
    }

    private void showLoginState() {
        if (App.getLoginBean() == null) {
            ll_no_login.setVisibility(View.VISIBLE);
            ll_container.setVisibility(View.GONE);
            img_personal.setImageResource(R.drawable.head_image);
        } else {
            ll_no_login.setVisibility(View.GONE);
            ll_container.setVisibility(View.VISIBLE);
            Glide.with(context).load(App.getLoginBean().getHeadImg())
                    .bitmapTransform(new CropCircleTransformation(context))
                    .error(R.drawable.head_image).into(img_personal);
            getPresenter().queryUnreadNoticeNumber(App.getLoginBean().getUserId());
        }
    }

    private void showConnected(boolean connected) {
        ll_no_connet.setVisibility(connected || App.getLoginBean() == null ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (ll_no_connet == null) {
            return;
        }
        if (event.key == 3011) {
            showConnected(true);
        } else if (event.key == 3012) {
            showConnected(false);
        } else if (event.key == 1638 && ("LOGIN".equals(event.data) || "LOGIN_OUT".equals(event.data))) {
            showLoginState();
        }
    }

    private static void showUnread(TextView view, int count) {
        if (view == null) {
            return;
        }
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void queryUnreadNoticeNumber(ResponseData<UnreadNoticeNumberBean> data) {
        if (data == null || !data.isSuccess() || data.getData() == null) {
            return;
        }
        UnreadNoticeNumberBean bean = data.getData();
        showUnread(tvSocialUnread, bean.socialContactNotice);
        showUnread(tvLocalityUnread, bean.localNotice);
        showUnread(tvSystemUnread, bean.systemNotice);
    }

    @Override
    public void newQueryUnreadNoticeNumber(ResponseListData<NewUnreadNoticeNumberBean> data) {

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
