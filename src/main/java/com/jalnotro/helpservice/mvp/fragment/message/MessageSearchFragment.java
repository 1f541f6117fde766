/*
 * Runs a delayed keyword search and shows one result block per category. The "type" extra chooses
 * the categories: chats and contacts, or chats, group members and own groups. Each text edit calls
 * getData, which either resets the screen or stores the query. One second later it starts a local
 * RongIM conversation search plus presenter requests, but only if the text is still unchanged.
 * Answers arrive through the SearchView callbacks and searchConversations. Each builds a
 * SearchBean capped at pageSize rows and appends it to listSearchBean, the list given to the
 * adapter. Stale delayed runs and stale conversation results are dropped by comparing against the
 * shared search field.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.SearchBean;
import com.jalnotro.helpservice.bean.message.SearchResultBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.module_chat.bean.ContactsListBean;
import com.jalnotro.helpservice.module_chat.bean.GroupUserListBean;
import com.jalnotro.helpservice.module_group.bean.GroupOwnListBean;
import com.jalnotro.helpservice.mvp.adapter.message.MessageSearchAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.SearchPresenter;
import com.jalnotro.helpservice.mvp.view.message.SearchView;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageSearchFragment extends BaseFragment<SearchView, SearchPresenter> implements SearchView{

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Rows shown per category, while the bean's count keeps the full total. For example, 7
     * matching contacts give count 7 and 3 rows.
     */
    private int pageSize=3;
    /**
     * The latest query. The delayed search compares against it to drop outdated
     * keystrokes.
     */
    private String search="";
    /**
     * Read from the "type" extra. The delayed run searches only for "联系人" or "群聊"; any other
     * value, null included, just clears the list and requests nothing.
     */
    private String type = "";
    @BindView(R.id.ry_search)
    RecyclerView ry_search;
    /**
     * Handed to the adapter in initData. Each answer appends one SearchBean here and then notifies
     * the adapter, and each delayed run clears it first.
     */
    List<SearchBean> listSearchBean = new ArrayList<>();
    MessageSearchAdapter messageSearchAdapter;
    SearchBean friendshipSearchBean;
    /**
     * Reused by every callback as the bean currently being built, so it holds only the last
     * category created.
     */
    SearchBean messageSearchBean;
    SearchBean fansSearchBean;
    SearchBean followSearchBean;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_search;
    }

    /**
     * The arguments stay empty; initData takes the query and type from getIntent() instead.
     */
    public static MessageSearchFragment newInstance() {
        Bundle args = new Bundle();
        MessageSearchFragment fragment = new MessageSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(tvCancel).subscribe(aVoid -> {
            finish();
        });
        // throttleFirst lets one clear through per second. Clearing the text fires the watcher
        // with an empty string, so getData hides the list, the no-result panel and this button.
        RxView.clicks(ivExit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            etSearch.setText("");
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
                // Fires on every edit, so each keystroke reaches getData; the delay there decides
                // whether a search actually starts.
                getData(etSearch.getText().toString());
            }
        });
        // Focus plus SOFT_INPUT_STATE_ALWAYS_VISIBLE brings up the keyboard as soon as the screen
        // opens.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent. setText treats null as empty text,
        // so getData then takes its empty branch.
        search = getIntent().getStringExtra("search");
        type = getIntent().getStringExtra("type");
        messageSearchAdapter = new MessageSearchAdapter(getActivity());
        ry_search.setLayoutManager(new LinearLayoutManager(context));
        ry_search.addItemDecoration(new SakaRecyclerViewDivider(16, 0, 0, context.getResources().getColor(R.color.window_background)));
        ry_search.setHasFixedSize(true);
        messageSearchAdapter.setNewData(listSearchBean);
        ry_search.setAdapter(messageSearchAdapter);
        // The text watcher is already registered, so this fires it: a non-empty extra starts a
        // search like typed input. It runs after the adapter exists, which getData uses.
        etSearch.setText(search);
    }

    /**
     * Empty text resets the screen at once. Other text becomes the current query, and a run is
     * posted on the EditText one second later. For example, typing "a" then "ab" within a second
     * posts two runs; when the first fires the field already holds "ab", so only the second run
     * searches.
     */
    public void getData(String search){
        // Answers still due to an earlier query are dropped, so they never reach the list.
        getPresenter().dropPendingAnswers();
        // TextUtils.isEmpty is true for null as well as for an empty string.
        if (TextUtils.isEmpty(search)){
            this.search = search;
            listSearchBean.clear();
            messageSearchAdapter.notifyDataSetChanged();
            ry_search.setVisibility(View.GONE);
            ll_no_result.setVisibility(View.GONE);
            ivExit.setVisibility(View.GONE);
            return;
        }
        ivExit.setVisibility(View.VISIBLE);
        this.search = search;
        // Only search if the text has not changed again during the delay
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Here search is the parameter captured when the run was posted. The field needs
                // the qualified name because that parameter shadows it.
                if (!MessageSearchFragment.this.search.equals(search))return;
                // Old results are cleared only when the new query really runs, so they stay on
                // screen during the delay.
                listSearchBean.clear();
                messageSearchAdapter.notifyDataSetChanged();
                // Each branch starts several independent requests. Each answer appends its own
                // block, so the block order follows the order in which answers arrive.
                if ("联系人".equals(type)){
                    searchConversations(search, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE},"聊天记录");
                    getPresenter().searchContacts(App.getLoginBean().getUserId(),search);
                }else if ("群聊".equals(type)){
                    searchConversations(search, new Conversation.ConversationType[]{Conversation.ConversationType.GROUP},"群聊记录");
                    getPresenter().searchGroupUser(App.getLoginBean().getUserId(),search);
                    // This reads the field, which equals the captured text because of the check
                    // above.
                    getPresenter().ownGroupList(App.getLoginBean().getUserId(),MessageSearchFragment.this.search,"1","20");
                }
            }
        } , 1000);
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
    public SearchPresenter createPresenter() {
        return new SearchPresenter(getApp());
    }

    @Override
    public void ownGroupList(ResponseData<GroupOwnListBean> data) {
        // A failed answer or null data still refreshes the empty state below. An empty rows list,
        // however, returns before that, leaving the visibility unchanged.
        if(data.isSuccess() && data.getData()!=null){
            List<GroupOwnListBean.RowsBean> groupOwnList =data.getData().rows;
            if (groupOwnList.size()==0)return;
            messageSearchBean = new SearchBean();
            messageSearchBean.type = "群组";
            // The bean records the query current when the answer arrives, not the one the request
            // was sent with.
            messageSearchBean.search = search;
            messageSearchBean.count = groupOwnList.size();
            List<SearchResultBean> resultBeans = new ArrayList<>();
            ArrayList<Conversation> conversationList = new ArrayList<>();
            // size is the smaller of the total and pageSize. For example, 5 own groups give count
            // 5, and rows are built from the first 3.
            int size = groupOwnList.size()>pageSize ? pageSize : groupOwnList.size();
            for (int i=0;i<size;i++){
                SearchResultBean searchResultBean = new SearchResultBean();
                searchResultBean.nickName = groupOwnList.get(i).groupName;
                searchResultBean.sign = "";
                searchResultBean.headImg = groupOwnList.get(i).headImg;
                // For these rows, userId holds the group id.
                searchResultBean.userId = groupOwnList.get(i).groupId;
                resultBeans.add(searchResultBean);
            }
            messageSearchBean.rows = resultBeans;
            // An empty conversation list is set here, while the contact and member blocks leave
            // conversations unset.
            messageSearchBean.conversations = conversationList;
            // contains uses SearchBean.equals, so a bean equal to one already listed is not added
            // again.
            if (!listSearchBean.contains(messageSearchBean))
                listSearchBean.add(messageSearchBean);
            messageSearchAdapter.notifyDataSetChanged();
        }
        ShowEmpty(messageSearchAdapter.getItemCount());
    }

    /**
     * These handlers do nothing. Of the presenter searches this fragment starts, only
     * searchContacts, searchGroupUser and ownGroupList have handlers that act.
     */
    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void queryFollowList(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void queryFansList(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void followSuccess(ResponseData data) {

    }

    @Override
    public void searchContacts(ResponseData<ContactsListBean> data) {
        // Unlike ownGroupList, a failed answer here leaves the visibility untouched; ShowEmpty
        // runs only after a block is added.
        if(data.isSuccess() && data.getData()!=null){
            List<ContactsListBean.RowsBean> contactsList =data.getData().rows;
            if (contactsList.size()==0)return;
            messageSearchBean = new SearchBean();
            messageSearchBean.type = "联系人";
            messageSearchBean.search = search;
            messageSearchBean.count = data.getData().rows.size();
            List<SearchResultBean> resultBeans = new ArrayList<>();
            int size = data.getData().rows.size()>pageSize ? pageSize : data.getData().rows.size();
            for (int i=0;i<size;i++){
                SearchResultBean searchResultBean = new SearchResultBean();
                searchResultBean.nickName = contactsList.get(i).nickName;
                // noteName goes into sign with its prefix only when it is non-empty; otherwise
                // sign keeps the bean's default.
                if (!TextUtils.isEmpty(contactsList.get(i).noteName)){
                    searchResultBean.sign = "昵称："+contactsList.get(i).noteName;
                }
                searchResultBean.headImg = contactsList.get(i).headImg;
                searchResultBean.userId = contactsList.get(i).userId;
                resultBeans.add(searchResultBean);
            }
            messageSearchBean.rows = resultBeans;
            if (!listSearchBean.contains(messageSearchBean))
                listSearchBean.add(messageSearchBean);
            messageSearchAdapter.notifyDataSetChanged();
            ShowEmpty(messageSearchAdapter.getItemCount());
        }
    }

    @Override
    public void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> data) {

    }

    @Override
    public void searchGroupUser(ResponseData<GroupUserListBean> data) {
        if(data.isSuccess() && data.getData()!=null){
            List<GroupUserListBean.RowsBean> groupUserList =data.getData().rows;
            if (groupUserList.size()==0)return;
            messageSearchBean = new SearchBean();
            messageSearchBean.type = "群成员";
            messageSearchBean.search = search;
            messageSearchBean.count = groupUserList.size();
            List<SearchResultBean> resultBeans = new ArrayList<>();
            int size = groupUserList.size()>pageSize ? pageSize : groupUserList.size();
            for (int i=0;i<size;i++){
                SearchResultBean searchResultBean = new SearchResultBean();
                // Member hits are listed by group: the title is groupName, the id is groupId, and
                // sign shows groupAlias after the prefix.
                searchResultBean.nickName = groupUserList.get(i).groupName;
                searchResultBean.sign = "包含："+groupUserList.get(i).groupAlias;
                searchResultBean.headImg = groupUserList.get(i).headImg;
                searchResultBean.userId = groupUserList.get(i).groupId;
                resultBeans.add(searchResultBean);
            }
            messageSearchBean.rows = resultBeans;
            if (!listSearchBean.contains(messageSearchBean))
                listSearchBean.add(messageSearchBean);
            messageSearchAdapter.notifyDataSetChanged();
            ShowEmpty(messageSearchAdapter.getItemCount());
        }
    }

    /**
     * Chooses between the list and the no-result panel from the adapter's item count; a count of 0
     * shows only the panel.
     */
    private void ShowEmpty(int count){
        if (count>0){
            ll_no_result.setVisibility(View.GONE);
            ry_search.setVisibility(View.VISIBLE);
        }else {
            ry_search.setVisibility(View.GONE);
            ll_no_result.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searches local RongIM conversations of the given types for keyword, limited to the two
     * message object names below, and turns the hits into one block. The type parameter shadows
     * the field and serves as the block label, such as "聊天记录".
     */
    private void searchConversations(final String keyword, Conversation.ConversationType[] conversationTypes, final String type) {
        String[] objectName = {"RC:TxtMsg", "RC:ImgTextMsg"};

        RongIMClient.getInstance().searchConversations(keyword, conversationTypes, objectName, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
            @Override
            public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                // Results for a keyword that is no longer the current query are ignored, so a slow
                // answer cannot add a stale block.
                if (!keyword.equals(search)) return;
                if (searchConversationResults != null && searchConversationResults.size() > 0) {
                    messageSearchBean = new SearchBean();
                    messageSearchBean.type = type;
                    messageSearchBean.search = search;
                    messageSearchBean.count = searchConversationResults.size();
                    List<SearchResultBean> resultBeans = new ArrayList<>();
                    List<Conversation> conversationList = new ArrayList<>();
                    int size = searchConversationResults.size()>pageSize ? pageSize : searchConversationResults.size();
                    for (int i=0;i<size;i++){
                        SearchResultBean resultBean = new SearchResultBean();
                        resultBean.nickName = searchConversationResults.get(i).getConversation().getConversationTitle();
                        resultBean.sign = searchConversationResults.get(i).getMatchCount()+"条匹配的消息";
                        resultBean.headImg = searchConversationResults.get(i).getConversation().getPortraitUrl();
                        resultBean.userId = searchConversationResults.get(i).getConversation().getTargetId();
                        resultBeans.add(resultBean);
                        // conversations stays index-aligned with rows: entry i of each describes
                        // the same hit.
                        conversationList.add(searchConversationResults.get(i).getConversation());
                    }
                    messageSearchBean.rows = resultBeans;
                    messageSearchBean.conversations = conversationList;
                    if (!listSearchBean.contains(messageSearchBean))
                        listSearchBean.add(messageSearchBean);
                    messageSearchAdapter.notifyDataSetChanged();
                }
                // Unlike the presenter handlers, an empty result here still refreshes the
                // visibility, so a query with no chat hits can show the no-result panel.
                ShowEmpty(messageSearchAdapter.getItemCount());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // An error for the current query only refreshes the visibility from what other
                // categories have already added.
                if (!keyword.equals(search)) return;
                ShowEmpty(messageSearchAdapter.getItemCount());
            }
        });
    }

}
