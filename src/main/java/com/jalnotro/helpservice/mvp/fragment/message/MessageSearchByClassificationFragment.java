/*
 * Searches one category, named by the "type" intent extra, for a keyword and lists the matches,
 * with an empty view shown when nothing matches. Text changes, the search button and the refresh
 * layout all call getData, which stores the keyword in `search` and posts a delayed query to
 * SearchPresenter, or to RongIMClient for chat records. Answers come back through the SearchView
 * callbacks, which map rows into SearchResultBean items or group rows and switch between list and
 * empty view. The fields `search`, `type`, `page` and `conversations` are shared by these paths,
 * and initData relies on the type and adapters that initUI sets up.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.bean.message.SearchResultBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.module_chat.bean.ContactsListBean;
import com.jalnotro.helpservice.module_chat.bean.GroupUserListBean;
import com.jalnotro.helpservice.module_group.bean.GroupOwnListBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.message.MessageSearchResultAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.SearchPresenter;
import com.jalnotro.helpservice.mvp.view.message.SearchView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 搜索
 */
public class MessageSearchByClassificationFragment extends BaseFragment<SearchView, SearchPresenter> implements SearchView {

    /**
     * Serves every type except "群组"; its rows are built by the SearchView callbacks and
     * searchConversations.
     */
    MessageSearchResultAdapter messageSearchResultAdapter;
    /**
     * Used only when type is "群组"; it is filled by ownGroupList, the only paged result.
     */
    GroupListAdapter groupListAdapter;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ry_search)
    RecyclerView ry_search;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Both fields are overwritten from intent extras in initUI. `search` always holds the latest
     * keyword passed to getData, and delayed queries and chat-record answers compare against it to
     * discard outdated keywords.
     */
    private String type="";
    private String search="";

    /**
     * Page numbers start at 1. Only ownGroupList sends `page` to the server; pageSize is also the
     * cap on contact and group-member rows.
     */
    private int page=1;
    private int pageSize=20;

    /**
     * The argument bundle stays empty; type and keyword come from the host activity's intent
     * instead.
     */
    public static MessageSearchByClassificationFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageSearchByClassificationFragment fragment = new MessageSearchByClassificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showProgress() {
    }

    /**
     * Reads the intent extras, wires the click and text listeners, and builds both adapters. It
     * must set `type` before the adapter is created, because the adapter takes `type` in its
     * constructor.
     */
    @Override
    public void initUI() {
        type=getIntent().getStringExtra("type");
        search=getIntent().getStringExtra("search");

        RxView.clicks(tvCancel).subscribe(t -> {
            finish();
        });

        // Clearing the text fires the text watcher, but getData returns at once on empty text, so
        // the current list stays on screen.
        RxView.clicks(ivExit).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> {
            etSearch.setText("");
        });
        RxView.clicks(ivSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> {
            getData(etSearch.getText().toString(),type);
        });

        // Each edit calls getData. The delay inside getData means that only the last keyword of a
        // quick burst of typing reaches the server.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String search=etSearch.getText().toString();
                getData(search,type);
            }
        });

        // The divider is 1 px high with a 20 dp left inset, converted to pixels for the device.
        ry_search.setLayoutManager(new LinearLayoutManager(context));
        ry_search.addItemDecoration(new SakaRecyclerViewDivider(1,
                StrUtils.dip2px(context, 20), 0, context.getResources().getColor(R.color.line_bg)));
        ry_search.setHasFixedSize(true);
        messageSearchResultAdapter=new MessageSearchResultAdapter(getActivity(),type);
        // Click handling depends on type: chat-record rows open a detail screen, "群成员" rows open a
        // group chat, and all other rows open a private chat.
        messageSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type.equals("聊天记录")||type.equals("群聊记录")) {
                SealSearchConversationResult searchConversationResult=new SealSearchConversationResult();
                // The position indexes `conversations`, which searchConversations fills in the
                // same order as the adapter rows, so both lists must stay aligned.
                searchConversationResult.setConversation(conversations.get(position));
                searchConversationResult.setTitle(conversations.get(position).getConversationTitle());
                searchConversationResult.setId(conversations.get(position).getTargetId());
                searchConversationResult.setPortraitUri(conversations.get(position).getPortraitUrl());
                Intent intent = new Intent(context, ContentActivity.class);
                // ContentActivity gets the fragment key 0x619 plus the keyword and the chosen
                // conversation.
                intent.putExtra("key_fragment", 0x619);
                intent.putExtra("search", search);
                intent.putExtra("searchConversationResult", searchConversationResult);
                context.startActivity(intent);
                return;
            }
            if (type.equals("群成员")) {
                // For this type, searchGroupUser stores groupId in userId and groupName in
                // nickName, so these fields hold group values here.
                RongIM.getInstance().startGroupChat(context, messageSearchResultAdapter.getItem(position).userId, messageSearchResultAdapter.getItem(position).nickName);
                return;
            }
            RongIM.getInstance().startPrivateChat(context, messageSearchResultAdapter.getItem(position).userId, messageSearchResultAdapter.getItem(position).nickName);
        });

        // Only the tvGz child view reacts. It shows a loading dialog that followSuccess closes,
        // and asks the presenter to follow the row's user on behalf of the logged-in user.
        messageSearchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResultBean bean=messageSearchResultAdapter.getItem(position);
                if (view.getId() == R.id.tvGz) {
                    showDelayLoading("加载中...",true);
                    getPresenter().follow(bean.userId, App.getLoginBean().getUserId());
                }
            }
        });


        groupListAdapter=new GroupListAdapter();
        groupListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only statuses "2" and "5" open the group chat. Status "6" opens fragment 393555 with
            // the group id and type "create", and any other status does nothing.
            String status = groupListAdapter.getItem(position).getStatus();

            if (status.equals("2")||status.equals("5")) {
                RongIM.getInstance().startGroupChat(getActivity(), groupListAdapter.getItem(position).getGroupId(), groupListAdapter.getItem(position).getGroupName());
            }else if (status.equals("6")){
                startActivity(getFragmentIntent(393555)
                        .putExtra("groupId",groupListAdapter.getItem(position).groupId)
                        .putExtra("type", "create"));
            }
        });
    }

    /**
     * Fills the search box, labels it with the type, shows the keyboard, wires paging and picks
     * the adapter. Calling setText here also fires the text watcher, which calls getData with the
     * same keyword.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(search)){
            etSearch.setText(search);
        }

        if (!TextUtils.isEmpty(type)){
            etSearch.setHint("搜索"+type);
            tv_type.setText(type);
        }
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // The soft input mode asks for the keyboard to be visible when the window opens, so the
        // user can type right away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // getData keeps `page` only when the keyword is unchanged. Loading more with the
                // same keyword therefore asks ownGroupList for page 2, 3 and so on.
                page=page+1;
                getData(search,type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the page, so ownGroupList replaces the group list instead of
                // appending to it.
                page=1;
                getData(search,type);
            }
        });

        // The adapter is chosen once here. The type cannot change while this fragment lives, so
        // there is no later switch.
        if (type.equals("群组")){
            ry_search.setAdapter(groupListAdapter);
        }else {
            ry_search.setAdapter(messageSearchResultAdapter);
        }
        getData(search,type);
    }

    /**
     * Records `name` as the current keyword right away and sends the real query one second later.
     * For example, typing "a" then "ab" within a second posts two runnables; the first sees search
     * "ab", not "a", and returns, so only "ab" is queried. An empty name returns before anything
     * changes.
     */
    public void getData(String name,String type) {
        if (TextUtils.isEmpty(name)){
            return;
        }
        // A new keyword starts paging over from page 1. Repeating the same keyword, as load-more
        // does, keeps the current page.
        if (!name.equals(search)){
            page=1;
        }
        search=name;
        // Answers still due to an earlier query are dropped, so they never replace the list.
        getPresenter().dropPendingAnswers();

        // Debounce: only query if the keyword is unchanged after the delay
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!search.equals(name)){
                    return;
                }
                // Each branch sends the keyword to a different query. A type matching none of them
                // posts nothing, so no answer arrives and the list stays unchanged.
                if (type.equals("好友")) {//搜索好友
                    getPresenter().queryFriends(App.getLoginBean().getUserId(), search);
                }else if (type.equals("关注")) {//搜索关注
                    getPresenter().queryFollowList(App.getLoginBean().getUserId(), search);
                }else if (type.equals("粉丝")) {//搜索粉丝
                    getPresenter().queryFansList(App.getLoginBean().getUserId(), search);
                }else if (type.equals("群组")) {//搜索群组
                    // Page and size are sent as strings, for example "2" and "20" for the second
                    // page.
                    getPresenter().ownGroupList(App.getLoginBean().getUserId(), search, page+"", pageSize+"");
                }else if (type.equals("聊天记录")) {//搜索聊天记录
                    // Private and group chat records share searchConversations; only the
                    // conversation type array differs.
                    Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};
                    searchConversations(search,conversationTypes);
                }else if (type.equals("群聊记录")) {//搜索群聊记录
                    Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.GROUP};
                    searchConversations(search,conversationTypes);
                }else if (type.equals("联系人")) {//搜索联系人
                    getPresenter().searchContacts(App.getLoginBean().getUserId(), search);
                }else if (type.equals("群成员")) {//搜索群成员
                    getPresenter().searchGroupUser(App.getLoginBean().getUserId(), search);
                }
            }
        },1000);
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_search_by_classification;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(getApp());
    }

    /**
     * Converts each address-book row into a SearchResultBean, replaces the list and highlights the
     * keyword. A failed or empty answer leaves the current list in place.
     */
    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            List<AddressbookBean.RowsBean> bean = data.getData().rows;
            List<SearchResultBean> listData=new ArrayList<>();
            for (int i = 0; i <bean.size() ; i++) {
                SearchResultBean searchResultBean=new SearchResultBean();
                searchResultBean.userId=bean.get(i).userId;
                searchResultBean.headImg=bean.get(i).headImg;
                searchResultBean.sign=bean.get(i).sign;
                searchResultBean.nickName=bean.get(i).nickName;
                searchResultBean.age=bean.get(i).age;
                searchResultBean.currActiveLevel=bean.get(i).currActiveLevel;
                searchResultBean.distance=bean.get(i).distance;
                searchResultBean.isFriend=bean.get(i).isFriend;
                searchResultBean.sex=bean.get(i).sex;
                listData.add(searchResultBean);
            }
            messageSearchResultAdapter.setNewData(listData);
            showResultView(messageSearchResultAdapter.getItemCount());
            messageSearchResultAdapter.setSearch(search);
            messageSearchResultAdapter.notifyDataSetChanged();
        }
        // These results are not paged, so load-more is closed after every answer, whether or not
        // it succeeded.
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Does the same row mapping as queryFriends, for the follow list.
     */
    @Override
    public void queryFollowList(ResponseData<AddressbookBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            List<AddressbookBean.RowsBean> bean = data.getData().rows;
            List<SearchResultBean> listData=new ArrayList<>();
            for (int i = 0; i <bean.size() ; i++) {
                SearchResultBean searchResultBean=new SearchResultBean();
                searchResultBean.userId=bean.get(i).userId;
                searchResultBean.headImg=bean.get(i).headImg;
                searchResultBean.sign=bean.get(i).sign;
                searchResultBean.nickName=bean.get(i).nickName;
                searchResultBean.age=bean.get(i).age;
                searchResultBean.currActiveLevel=bean.get(i).currActiveLevel;
                searchResultBean.distance=bean.get(i).distance;
                searchResultBean.isFriend=bean.get(i).isFriend;
                searchResultBean.sex=bean.get(i).sex;
                listData.add(searchResultBean);
            }
            messageSearchResultAdapter.setNewData(listData);

            showResultView(messageSearchResultAdapter.getItemCount());
            messageSearchResultAdapter.setSearch(search);
            messageSearchResultAdapter.notifyDataSetChanged();
        }
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Does the same row mapping again, for the fans list.
     */
    @Override
    public void queryFansList(ResponseData<AddressbookBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            List<AddressbookBean.RowsBean> bean = data.getData().rows;
            List<SearchResultBean> listData=new ArrayList<>();
            for (int i = 0; i <bean.size() ; i++) {
                SearchResultBean searchResultBean=new SearchResultBean();
                searchResultBean.userId=bean.get(i).userId;
                searchResultBean.headImg=bean.get(i).headImg;
                searchResultBean.sign=bean.get(i).sign;
                searchResultBean.nickName=bean.get(i).nickName;
                searchResultBean.age=bean.get(i).age;
                searchResultBean.currActiveLevel=bean.get(i).currActiveLevel;
                searchResultBean.distance=bean.get(i).distance;
                searchResultBean.isFriend=bean.get(i).isFriend;
                searchResultBean.sex=bean.get(i).sex;
                listData.add(searchResultBean);
            }
            messageSearchResultAdapter.setNewData(listData);
            showResultView(messageSearchResultAdapter.getItemCount());
            messageSearchResultAdapter.setSearch(search);
            messageSearchResultAdapter.notifyDataSetChanged();
        }
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }


    /**
     * Replaces the list on page 1 and appends on later pages. A failed answer only ends the
     * refresh and load-more animations.
     */
    @Override
    public void ownGroupList(ResponseData<GroupOwnListBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            GroupOwnListBean groupOwnListBean = data.getData();
            if (page==1){
                groupListAdapter.setNewData(groupOwnListBean.rows);
            }else {
                groupListAdapter.addData(groupOwnListBean.rows);
            }

            // The check uses the rows of this page. For example, 12 rows on a page is below 20,
            // so load-more is closed.
            if (groupOwnListBean.rows == null || groupOwnListBean.rows.size()<pageSize){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            showResultView(groupListAdapter.getItemCount());
            groupListAdapter.notifyDataSetChanged();
        }

        // Runs whether or not the answer succeeded, so the refresh and load-more spinners always
        // stop.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Shows at most pageSize contacts. For example, 35 rows give 20 items and the other 15 are not
     * shown.
     */
    @Override
    public void searchContacts(ResponseData<ContactsListBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            if (data.isSuccess() && data.getData() != null) {
                List<ContactsListBean.RowsBean> bean = data.getData().rows;
                List<SearchResultBean> listData=new ArrayList<>();
                int size;
                if (bean.size()>pageSize){
                    size=pageSize;
                }else {
                    size=bean.size();
                }
                for (int j=0 ;j<size;j++) {
                    SearchResultBean searchResultBean=new SearchResultBean();
                    searchResultBean.nickName=bean.get(j).nickName;
                    // The sign line shows the note name, prefixed with "昵称：", only when a note
                    // name exists; otherwise sign stays unset.
                    if(!TextUtils.isEmpty(bean.get(j).noteName)){
                        searchResultBean.sign="昵称："+bean.get(j).noteName;
                    }
                    searchResultBean.headImg=bean.get(j).headImg;
                    searchResultBean.userId=bean.get(j).userId;
                    listData.add(searchResultBean);
                }
                messageSearchResultAdapter.setNewData(listData);
                messageSearchResultAdapter.setSearch(search);
                messageSearchResultAdapter.notifyDataSetChanged();
                showResultView(messageSearchResultAdapter.getItemCount());
            }
        }
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Maps each group row into a SearchResultBean, capped at pageSize like searchContacts: the
     * group name becomes the title, the alias becomes the sign line, and the group id goes into
     * userId.
     */
    @Override
    public void searchGroupUser(ResponseData<GroupUserListBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            if (data.isSuccess() && data.getData() != null) {
                List<GroupUserListBean.RowsBean> bean = data.getData().rows;
                List<SearchResultBean> listData=new ArrayList<>();
                int size;
                if (bean.size()>pageSize){
                    size=pageSize;
                }else {
                    size=bean.size();
                }
                for (int j=0 ;j<size;j++) {
                    SearchResultBean searchResultBean=new SearchResultBean();
                    searchResultBean.nickName=bean.get(j).groupName;
                    searchResultBean.sign=bean.get(j).groupAlias;
                    searchResultBean.headImg=bean.get(j).headImg;
                    searchResultBean.userId=bean.get(j).groupId;
                    listData.add(searchResultBean);
                }
                messageSearchResultAdapter.setNewData(listData);
                messageSearchResultAdapter.setSearch(search);
                messageSearchResultAdapter.notifyDataSetChanged();
                showResultView(messageSearchResultAdapter.getItemCount());
            }
        }
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Searches local Rong conversations of the given types and rebuilds both the adapter rows and
     * `conversations` in step. On error, only the spinners stop and the list is left as it was.
     */
    private void searchConversations(final String keyword, Conversation.ConversationType[] conversationType) {
        // Only matches in messages with these two object names are counted.
        String[] objectNames = {"RC:TxtMsg", "RC:ImgTextMsg"};
        RongIMClient.getInstance().searchConversations(keyword, conversationType, objectNames, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
            @Override
            public void onSuccess(List<SearchConversationResult> searchConversationResultList) {
                // A result for a keyword that has since been replaced is dropped, so a slow answer
                // cannot overwrite a newer list.
                if (!keyword.equals(search)) return;
                // A null or empty result clears both the current list and `conversations` and shows
                // the empty view.
                if (searchConversationResultList != null && searchConversationResultList.size() > 0) {
                    conversations.clear();
                        List<SearchResultBean> listData=new ArrayList<>();
                        for (int i = 0; i < searchConversationResultList.size(); i++) {
                            SearchResultBean searchResultBean = new SearchResultBean();
                            searchResultBean.nickName = searchConversationResultList.get(i).getConversation().getConversationTitle();
                            // The sign line shows the match count, for example 3 gives "3条匹配的消息".
                            searchResultBean.sign =searchConversationResultList.get(i).getMatchCount()+"条匹配的消息";
                            searchResultBean.headImg = searchConversationResultList.get(i).getConversation().getPortraitUrl();
                            searchResultBean.userId = searchConversationResultList.get(i).getConversation().getTargetId();
                            conversations.add(searchConversationResultList.get(i).getConversation());
                            listData.add(searchResultBean);
                        }
                        messageSearchResultAdapter.setSearch(search);
                        messageSearchResultAdapter.setNewData(listData);
                        messageSearchResultAdapter.notifyDataSetChanged();
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    showResultView(messageSearchResultAdapter.getItemCount());
                } else {
                    conversations.clear();
                    messageSearchResultAdapter.setNewData(new ArrayList<SearchResultBean>());
                    showResultView(0);
                }
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                        mSmartRefreshLayout.finishLoadMore().finishRefresh();
            }
        });
    }


    /**
     * Closes the loading dialog. A successful answer with relation "-1" shows a toast that only
     * followers' messages are received; any other non-empty relation shows nothing more. A failed
     * answer or an empty relation shows the "无分享权限" toast.
     */
    @Override
    public void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> data) {
        closeDelayLoading();
        String relation = "";
        if (data.isSuccess() && data.getData() != null&& !TextUtils.isEmpty(data.getData().relation)) {
            relation=data.getData().relation;
            if (TextUtils.isEmpty(relation)||relation.equals("-1")){
                ToastMaster.toast("对方仅接收关注者的消息");
                return;
            }
        }else {
            ToastMaster.toast("无分享权限");
        }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * A size above zero shows the refresh layout and hides the empty view; zero does the reverse.
     * With no results the refresh layout is hidden, so pull-to-refresh is not reachable until a
     * new search returns rows.
     */
    private void showResultView(int size){
        if (size>0){
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            ll_no_result.setVisibility(View.GONE);
        }else {
            mSmartRefreshLayout.setVisibility(View.GONE);
            ll_no_result.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the loading dialog opened by the follow click. On success, autoRefresh runs
     * onRefresh, which resets the page and repeats the current search so the rows show the new
     * follow state.
     */
    @Override
    public void followSuccess(ResponseData bean) {
        closeDelayLoading();
        if (bean.isSuccess()) {
            mSmartRefreshLayout.autoRefresh();
        } else {
            ToastMaster.toast(bean.getMsg());
        }
    }

    /**
     * Holds the conversations behind the chat-record rows, one for each row at the same index;
     * searchConversations rebuilds it and item clicks read it.
     */
    List<Conversation> conversations=new ArrayList<>();

    /**
     * Binds the group search results: name, description, a status label and a circular avatar.
     */
    public class GroupListAdapter extends BaseQuickAdapter<GroupOwnListBean.RowsBean, BaseViewHolder> {

        public GroupListAdapter() {
            super(R.layout.item_group_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupOwnListBean.RowsBean item) {
            helper.setText(R.id.tv_name, item.getGroupName());
            helper.setText(R.id.tv_introduce, item.getDiscription());


            // The label is made visible first, and statuses "2" and any unknown value hide it
            // again. This reset is needed because recycled views keep the visibility of the row
            // they showed before.
            helper.setGone(R.id.tv_state,true);
            if (item.getStatus().equals("2")){
                helper.setGone(R.id.tv_state,false);
            } else if (item.getStatus().equals("1")){  //审核中
                helper.setText(R.id.tv_state,"审核中");
                helper.setBackgroundRes(R.id.tv_state,R.drawable.bg_100radius_17c25b);
            }else if (item.getStatus().equals("3")){  //冻结
                helper.setText(R.id.tv_state,"冻结");
                helper.setBackgroundRes(R.id.tv_state,R.drawable.bg_100radius_fd7b2d);
            }else if (item.getStatus().equals("4")){ //解散
                helper.setText(R.id.tv_state,"解散");
                helper.setBackgroundRes(R.id.tv_state,R.drawable.bg_100radius_fd7b2d);
            }else if (item.getStatus().equals("5")){  //编辑审核
                helper.setText(R.id.tv_state,"编辑审核");
                helper.setBackgroundRes(R.id.tv_state,R.drawable.bg_100radius_fd7b2d);
            }else if (item.getStatus().equals("6")){  //审核不通过
                helper.setText(R.id.tv_state,"审核不通过");
                helper.setBackgroundRes(R.id.tv_state,R.drawable.bg_100radius_fd7b2d);
            }else {
                helper.setGone(R.id.tv_state,false);
            }

            ImageView img_heat = helper.getView(R.id.img_heat);
            // Glide crops the avatar to a circle and shows a grey placeholder until the image
            // loads.
            Glide.with(context).load(item.getHeadImg()).centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.group_list_img_gray).into(img_heat);


        }
    }

}
