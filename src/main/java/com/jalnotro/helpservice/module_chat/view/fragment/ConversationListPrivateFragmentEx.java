/*
 * Hosts the RongIM conversation list for private, group and system conversations in ll_private,
 * with a search entry above it. initData builds the child list fragment once. Each onResume posts
 * a DataSynEvent with key 3047 for a logged-in user and then reconnects RongIM when it is not
 * connected. EventBus events with keys 3046 and 3048 refresh the list fragment or its adapter, and
 * both are ignored until enterFragment has run.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.adapter.ConversationListPrivateAdapter;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.StrUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListPrivateFragmentEx extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    /**
     * Set by enterFragment. onDataSynEvent needs it for the 3046 restore.
     */
    ConversationListFragment conversationlist;

    private static final String TAG = "ConversationList";
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_private)
    LinearLayout ll_private;
    /**
     * Kept so that the 3048 event can redraw the list without rebuilding the fragment.
     */
    ConversationListPrivateAdapter conversationListPrivateAdapter;

    @Override
    public void initUI() {
        // This opens the same ContentActivity screen (key_fragment 1667) as the group tab, but
        // with a different type extra. throttleFirst drops repeat taps within one second.
        RxView.clicks(ll_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(v->{
            if (App.isGoLogin(getActivity())) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 1667);
                intent.putExtra("type", "联系人");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        enterFragment();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is posted only for a logged-in user. The connection check below runs in every
        // case.
        if (App.getInstance().isLogin()) {
            EventBus.getDefault().post(new DataSynEvent<>(3047, ""));
        }

        // The client logs out before connet, so the reconnect starts from a disconnected session.
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().logout();
            getApp().connet();
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_conversation_list_private;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // 3046 restores the list fragment's UI and 3048 redraws the adapter. Any other key is
        // ignored.
        if (event.key==3046){
            if (conversationlist!=null){
                conversationlist.onRestoreUI();
            }
        }else  if (event.key==3048){
            if (conversationListPrivateAdapter!=null){
                conversationListPrivateAdapter.notifyDataSetChanged();
            }
        }

    }

    public void enterFragment() {
        // This fragment's child fragment manager is used, so the ll_private container must be in
        // this fragment's view when the transaction runs.
        FragmentManager fragmentManager = getChildFragmentManager();
        conversationlist = new ConversationListFragment();
        conversationListPrivateAdapter = new ConversationListPrivateAdapter(RongContext.getInstance());
        conversationlist.setAdapter(conversationListPrivateAdapter);
        Uri uri = Uri.parse("rong://" + StrUtils.getPackageName(getActivity())).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        conversationlist.setUri(uri);
        // The commit is asynchronous, and each call replaces the list fragment.
        fragmentManager.beginTransaction().replace(R.id.ll_private, conversationlist).commit();
    }
}
