/*
 * Lists the user's recent one-to-one RongIM conversations, leaving out people already in a group,
 * so some can be ticked for adding. Nothing loads on start. An EventBus event with key 3054
 * delivers the current member list, refreshData records those ids, and getdata then fetches
 * conversations and filters them. Ticking a row toggles its target id in userIdList and posts that
 * list under key 3053. An event with key 3052 replaces userIdList from outside, so the selection
 * can be shared with other screens.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectRecentlyListForGroupMemberAddFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;

    ListAdapter listAdapter;
    /**
     * Gets one false per conversation kept after filtering and is rebuilt on each load.
     */
    List<Boolean> booleansList = new ArrayList<>();
    //已经在群中的人
    List<String> allUserIdList = new ArrayList<>();
    //选中了的人
    List<String> userIdList = new ArrayList<>();

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mSmartRefreshLayout.finishLoadMore();
            }

            // Pull-to-refresh only closes the spinner; reloading happens only through a 3054
            // event.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        // The empty view stays visible until an event delivers members and conversations load.
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    private void getdata(){
        // Only private conversations are requested, so group chats never appear in the list.
        Conversation.ConversationType[] mConversationsTypes = {Conversation.ConversationType.PRIVATE};
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                // An empty conversation list leaves the adapter and the empty view as the last
                // load left them.
                if(conversationList.size() > 0) {
                    booleansList.clear();
                    List<Conversation> newList = new ArrayList<>();
                    for (int i = 0; i < conversationList.size(); i++) {
                        // Example: members [a, b] and conversation targets [a, c, d] give rows for
                        // c and d and booleansList [false, false].
                        if (!allUserIdList.contains(conversationList.get(i).getTargetId())) {
                            newList.add(conversationList.get(i));
                            booleansList.add(false);
                        }
                    }

                    listAdapter.setNewData(newList);
                    if (listAdapter.getData() != null && listAdapter.getData().size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }
                    // The spinner stops on every successful callback, including an empty result.
                    mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mSmartRefreshLayout.finishRefresh();
            }
        }, mConversationsTypes);
    }

    public class ListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_group_add);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder,final Conversation conversation) {
            int index = baseViewHolder.getAdapterPosition();
            // A row shows the ticked icon when its target id is in the selection; the null check
            // covers a null list delivered by a 3052 event.
            if(userIdList != null && userIdList.contains(conversation.getTargetId())){
                baseViewHolder.setImageResource(R.id.img_cheak,R.drawable.group_classify_yes);
            }else {
                baseViewHolder.setImageResource(R.id.img_cheak,R.drawable.group_classify_no);
            }
             TextView tv_name= (TextView) baseViewHolder.getView(R.id.tv_name);
            ImageView img_heat = (ImageView) baseViewHolder.getView(R.id.img_heat);
            // Name and avatar come from UserInfoManager by target id rather than from the
            // Conversation itself.
            UserInfoManager.getInstance().setUserImg(conversation.getTargetId(),img_heat,tv_name);
            baseViewHolder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userIdList.contains(conversation.getTargetId())){
                        // Removes by value, because the argument is a String, not an index.
                        userIdList.remove(conversation.getTargetId());
                    }else{
                        //选中
                        userIdList.add(conversation.getTargetId());
                    }
                    ListAdapter.this.notifyDataSetChanged();
                    // Posts the same list object, not a copy, so receivers also see later toggles.
                    EventBus.getDefault().post(new DataSynEvent(3053,userIdList));
                }
            });


        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview_common;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
    //刷新数据
    private void refreshData(List<GroupMemberListBean.RowsBean> list){
        // Member ids are rebuilt from scratch each time, and a null list means nobody is left out.
        allUserIdList.clear();
        if(list != null){

            for(int i = 0 ; i < list.size() ; i ++){
                allUserIdList.add(list.get(i).userId);
            }
        }
        // The reload must come after the ids are set, because filtering reads allUserIdList.
        getdata();
    }
    //刷新数据
    private void syncData(List<String> list){
        // Keeps the caller's list object itself, so later clicks here change that same list.
        userIdList = list;
        listAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Keys other than 3054 and 3052 are ignored. The casts assume each key's payload type, and
        // a payload of another type fails with ClassCastException once its elements are read.
        switch (event.key) {
            //最近群组（当前群组成员）
            case 3054:
                refreshData((List<GroupMemberListBean.RowsBean>) event.data);
                break;
            //刷新选择数据
            case 3052:
                syncData((List<String>) event.data);
                break;
        }
    }
}
