/*
 * Hosts a RongIM conversation list for group and system conversations in ll_group, with a notice
 * banner above it that cycles through several messages. initData builds the child list fragment
 * and its adapter. Each onResume reconnects RongIM when it is not connected, posts a DataSynEvent
 * with key 3013, and fetches notices from the server. If notices come back and the banner was not
 * closed today, startTime shows them one by one in an endless chain of subscriptions, and onPause
 * stops that chain. EventBus events with keys 3046 and 3048 refresh the list fragment or its
 * adapter.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.view.adapter.ConversationListPrivateAdapter;
import com.jalnotro.helpservice.module_group.bean.PastPromptBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.MainPresenter;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.TimeUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ConversationListGroupFragmentEx extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    /**
     * Set by enterFragment. onDataSynEvent uses it to restore the list UI.
     */
    ConversationListFragment conversationlist;

    private static final String TAG = "ConversationList";
    @BindView(R.id.rlGroupNotify)
    RelativeLayout rlGroupNotify;
    @BindView(R.id.tvGroupNotify)
    TextView tvGroupNotify;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    /**
     * Holds the last notice response. startTime reads msgList from it, so pastPrompt must fill it
     * before the first startTime call.
     */
    PastPromptBean pastPromptBean;
    ConversationListPrivateAdapter conversationListGroupAdapter;
    /**
     * The subscription for the notice being shown. startTime replaces it and onPause cancels it.
     */
    private Subscription notifySubscription;

    @Override
    public void initUI() {
        // throttleFirst ignores repeat taps within one second, so a double tap opens only one
        // search screen. The extras tell ContentActivity which content to show.
        RxView.clicks(ll_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(v->{
            if (App.isGoLogin(getActivity())) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 1667);
                intent.putExtra("type", "群聊");
                context.startActivity(intent);
            }
        });
        // Closing the notice hides it for the rest of the day
        RxView.clicks(ivClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(v->{
            rlGroupNotify.setVisibility(View.GONE);
            // The key is made per user ("ConversationListGroupFragmentEx" plus the user id), and
            // the value is today's date. pastPrompt compares this value with the current date.
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", "ConversationListGroupFragmentEx" + App.getLoginBean().getUserId(), TimeUtils.getYYYYMMDD());

        });
    }

    @Override
    public void initData() {
        // The child list fragment is built here, once per initData call, not on every resume.
        enterFragment();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any state other than CONNECTED triggers a logout first, so connet starts from a
        // disconnected session.
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().logout();
            getApp().connet();
        }
        EventBus.getDefault().post(new DataSynEvent<>(3013, ""));
        pastPrompt();
    }

    /**
     * Runs only for a logged-in user. A failed response, null data, or an empty msgList leaves the
     * banner as it is.
     */
    private void pastPrompt() {
        if (App.isLogin()) {
            new MainPresenter(getApp()).pastPrompt(App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<PastPromptBean>>() {
                @Override
                public void onNext(ResponseData<PastPromptBean> data) {
                    if (data.isSuccess() && data.getData() != null) {
                        pastPromptBean = data.getData();
                        // This is the date saved when the user last closed the banner, or empty if
                        // it was never closed.
                        String time = (String) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_cache.sp", "ConversationListGroupFragmentEx" + App.getLoginBean().getUserId());
                        if (pastPromptBean.msgList != null && pastPromptBean.msgList.size() > 0) {
                            if (!TextUtils.isEmpty(time)) {
                                // The banner was closed today, so it stays hidden and no rotation
                                // starts. On any later date it shows again.
                                if (time.equals(TimeUtils.getYYYYMMDD())) {
                                    return;
                                }
                            }
                            rlGroupNotify.setVisibility(View.VISIBLE);
                            // The rotation starts at the first notice. startTime cancels any
                            // rotation still running, so a repeat onResume does not stack timers.
                            startTime(0);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_conversation_list_group;
    }

    // Shows each notice for a few seconds, then moves on to the next one in a loop
    public void startTime(int index) {
        // Cancelling first keeps only one timer alive. This matters because onResume and
        // onCompleted both start new ones.
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
        }
        // interval emits 0, 1, 2, 3 at 0, 1, 2 and 3 seconds, and take(4) then completes. Each
        // notice therefore stays on screen for about three seconds.
        notifySubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // Turns the ticks into a countdown of 3, 2, 1, 0. onNext ignores these
                        // values.
                        return 3 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The text is set once, when the subscription starts, on the thread that
                        // calls subscribe.
                        tvGroupNotify.setText(pastPromptBean.msgList.get(index));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Moves to the next index and wraps to 0 after the last one. With three
                        // notices the order is 0, 1, 2, 0. With a single notice it repeats index
                        // 0. Because of observeOn, this callback and the next startTime call run
                        // on the main thread.
                        int i = index;
                        if (index < pastPromptBean.msgList.size() - 1) {
                            i = index + 1;
                        } else {
                            i = 0;
                        }
                        startTime(i);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotation while the fragment is not in the foreground. The next onResume calls
        // pastPrompt, which starts it again from index 0.
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }





    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike onResume, this only posts the 3013 event. It does not reconnect or reload the
        // notices.
        if (!hidden) {
            //重新显示到最前端中
            if (App.getInstance().isLogin()){
                //在最前端显示 相当于调用了onResume方法
                EventBus.getDefault().post(new DataSynEvent<>(3013, ""));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // 3046 asks the child list fragment to restore its UI, and 3048 redraws the adapter. Both
        // are skipped until enterFragment has set the fields.
        if (event.key==3046){
            if (conversationlist!=null){
                conversationlist.onRestoreUI();
            }
        }else  if (event.key==3048){
            if (conversationListGroupAdapter!=null){
                conversationListGroupAdapter.notifyDataSetChanged();
            }
        }

    }

    public void enterFragment() {
        // Uses this fragment's child fragment manager. The ll_group container must already be in
        // this fragment's view when the transaction runs.
        FragmentManager fragmentManager = getChildFragmentManager();
         conversationlist = new ConversationListFragment();
        // The adapter is kept in a field so that the 3048 event can call notifyDataSetChanged on
        // it.
        conversationListGroupAdapter = new ConversationListPrivateAdapter(RongContext.getInstance());
        conversationlist.setAdapter(conversationListGroupAdapter);
        Uri uri = Uri.parse("rong://" + StrUtils.getPackageName(getActivity())).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        conversationlist.setUri(uri);
        // commit is asynchronous, and every call to this method replaces the list fragment.
        fragmentManager.beginTransaction().replace(R.id.ll_group, conversationlist).commit();
    }
}
