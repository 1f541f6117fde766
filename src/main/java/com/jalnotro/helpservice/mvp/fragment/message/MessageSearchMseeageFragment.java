/*
 * Searches one RongIM conversation's message history for text containing a keyword and lists the
 * matches. Every edit of etSearch calls search with the trimmed text. search fetches up to
 * MAX_MESSAGES messages through RongIMClient, keeps the TextMessage ones whose text contains the
 * keyword, and hands them to MessageAdapter. The keyword is stored in the search field so convert
 * can colour it. result, read in initData, supplies the conversation to both search and the
 * row-click handler.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.message.CharacterParser;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 聊天记录搜索: the text messages of one conversation (the "searchConversationResult" extra) that
 * contain the typed words, newest first, the words coloured. The "search" extra, if any, is searched
 * at once. A row opens the conversation.
 */
public class MessageSearchMseeageFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ry_search)
    RecyclerView ry_search;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;

    /**
     * Most messages of the conversation that are looked through.
     */
    private static final int MAX_MESSAGES = 5000;

    private SealSearchConversationResult result;
    private MessageAdapter adapter;
    /**
     * Keyword of the latest search. convert reads it when colouring rows, so search sets it before
     * setNewData redraws the list.
     */
    private String search = "";

    public static MessageSearchMseeageFragment newInstance() {
        Bundle args = new Bundle();
        MessageSearchMseeageFragment fragment = new MessageSearchMseeageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_search_mseeage;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        ry_search.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter();
        ry_search.setAdapter(adapter);
        // Every row opens the same conversation, using its type, its target id and the result's
        // title; the tapped message's position is not used.
        adapter.setOnItemClickListener((a, view, position) -> {
            Conversation conversation = result == null ? null : result.getConversation();
            if (conversation != null) {
                RongIM.getInstance().startConversation(context, conversation.getConversationType(),
                        conversation.getTargetId(), result.getTitle());
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText in initData, so a preset keyword is
                // searched without a separate call.
                search(s.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        result = getIntent().getParcelableExtra("searchConversationResult");
        tvTitle.setText(result == null || TextUtils.isEmpty(result.getTitle()) ? "聊天记录" : result.getTitle());
        String start = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(start)) {
            // setText fires afterTextChanged, which runs the search. Only when no word is preset
            // is search("") called directly, to set the empty state.
            etSearch.setText(start);
            etSearch.setSelection(start.length());
        } else {
            search("");
        }
    }

    private void search(String keyword) {
        search = keyword;
        List<Message> found = new ArrayList<>();
        Conversation conversation = result == null ? null : result.getConversation();
        // An empty keyword or a missing conversation skips the lookup, leaving found empty. The
        // list is then hidden, and so is the no-result view.
        if (!TextUtils.isEmpty(keyword) && conversation != null) {
            // An oldest-message id of -1 starts from the latest message, so up to MAX_MESSAGES
            // messages are fetched going back from the newest.
            List<Message> messages = RongIMClient.getInstance().getHistoryMessages(conversation.getConversationType(),
                    conversation.getTargetId(), -1, MAX_MESSAGES);
            if (messages != null) {
                for (Message message : messages) {
                    if (message.getContent() instanceof TextMessage) {
                        String text = ((TextMessage) message.getContent()).getContent();
                        // Matching is a case-sensitive substring test on the raw text: "ok"
                        // matches "ok!" but not "OK".
                        if (text != null && text.contains(keyword)) {
                            found.add(message);
                        }
                    }
                }
            }
        }
        adapter.setNewData(found);
        // The no-result view shows only for a non-empty keyword with no hits, and the list is
        // hidden whenever there are no rows.
        ll_no_result.setVisibility(!TextUtils.isEmpty(keyword) && found.isEmpty() ? View.VISIBLE : View.GONE);
        ry_search.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
        /**
         * Sent times are shown to the minute with the pattern yyyy-MM-dd HH:mm in the Chinese
         * locale.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        MessageAdapter() {
            super(R.layout.item_message_search_mseeage);
        }

        @Override
        protected void convert(BaseViewHolder helper, Message item) {
            // The sender name comes from the RongIM user-info cache. When the cache has no entry,
            // or the entry has no name, the raw sender id is shown instead.
            UserInfo info = item.getSenderUserId() == null ? null : RongUserInfoManager.getInstance().getUserInfo(item.getSenderUserId());
            String name = info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : item.getSenderUserId();
            helper.setText(R.id.tv_name, name);
            // The cast holds because search adds only messages whose content is a TextMessage.
            helper.setText(R.id.tv_content, CharacterParser.getInstance().getColoredGroupName(search, ((TextMessage) item.getContent()).getContent()));
            helper.setText(R.id.tv_time, format.format(new Date(item.getSentTime())));
            // The portrait is cropped to a circle, and head_image is shown when loading fails.
            Glide.with(mContext).load(info == null ? null : info.getPortraitUri())
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .error(R.drawable.head_image)
                    .into((ImageView) helper.getView(R.id.iv_head));
        }
    }
}
