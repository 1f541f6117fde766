/*
 * Shows the strangers' message list. initData sets the title and places a
 * MessageGreetingsFragmentEx in ll_container through the child fragment manager, pointing it at a
 * Rong conversation-list URI for private chats, and then calls App.connet.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.StrUtils;

import io.rong.imlib.model.Conversation;

public class MessageGreetingsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    /**
     * Points at the child list fragment, either the one restored from the container or a new one.
     */
    MessageGreetingsFragmentEx conversationlist;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * 陌生人
     */
    public static MessageGreetingsFragment newInstance() {
        Bundle args = new Bundle();
        MessageGreetingsFragment fragment = new MessageGreetingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_greetings;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(o -> finish());
    }

    @Override
    public void initData() {
        tvTitle.setText("陌生人消息");

        FragmentManager fragmentManager = getChildFragmentManager();
        // After a restore, the child manager may already hold the list in the container; reusing
        // it avoids stacking a second copy.
        Fragment existing = fragmentManager.findFragmentById(R.id.ll_container);
        conversationlist = existing instanceof MessageGreetingsFragmentEx
                ? (MessageGreetingsFragmentEx) existing : new MessageGreetingsFragmentEx();
        Uri uri = Uri.parse("rong://" + StrUtils.getPackageName(getActivity()))
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName()
                        , "false") //设置私聊会话是否聚合显示
                .build();
        // The URI is set on both a restored list and a new one, so both get the same settings.
        conversationlist.setUri(uri);

        // The child fragment manager is used, so the list is attached to this fragment and
        // a restored list is reused instead of being added again.
        if (existing != conversationlist) {
            fragmentManager.beginTransaction().add(R.id.ll_container, conversationlist).commit();
        }

        // Runs on every initData, after the list has been set up.
        App.getInstance().connet();
    }
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
