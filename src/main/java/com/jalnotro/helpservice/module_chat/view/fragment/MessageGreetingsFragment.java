/*
 * Shows a screen titled "stranger messages" that embeds RongIM's ConversationListFragment, fed
 * through MessageGreetingsAdapter and narrowed by a URI to private conversations. initData builds
 * the list, points it at the URI, places it in ll_container with a child transaction and then
 * calls App's connet(). The back button closes the screen, and since nothing here calls the
 * presenter, a plain BasePresenter is used.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.adapter.MessageGreetingsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.StrUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class MessageGreetingsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Created fresh on every initData call, together with its adapter.
     */
    ConversationListFragment conversationlist;
    MessageGreetingsAdapter messageGreetingsAdapter;

    public static MessageGreetingsFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageGreetingsFragment fragment = new MessageGreetingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
    }

    @Override
    public void initData() {
        tvTitle.setText("陌生人消息");
        FragmentManager fragmentManager = getChildFragmentManager();
        conversationlist = new ConversationListFragment();
        // The adapter is given RongContext's instance rather than the activity, and it is set
        // before the URI and the transaction.
        messageGreetingsAdapter  = new MessageGreetingsAdapter(RongContext.getInstance());
        conversationlist.setAdapter(messageGreetingsAdapter);
        Uri uri = Uri.parse("rong://" + StrUtils.getPackageName(getActivity())).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName() /*会话类型*/
                        , "false"/*是否聚合*/).build();
        conversationlist.setUri(uri);
        // The list goes through this fragment's child fragment manager into ll_container,
        // replacing any copy already there, so this fragment's view must already be attached.
        fragmentManager.beginTransaction().replace(R.id.ll_container, conversationlist).commit();
        // commit only schedules the transaction, so the list is not yet attached when this call
        // runs.
        App.getInstance().connet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_greetings;
    }



}
