/*
 * Shows the user's recent Rong IM conversations as a list to pick from, and writes each pick into
 * the shared static list SelectFriendsFragment.hasSelect. initData reads the intent and calls
 * getdata, which fetches conversations asynchronously and loads them into ListAdapter.
 * Pull-to-refresh clears the selection and fetches again. A tap either toggles a pick
 * (multi-select) or replaces the selection with that one entry, and then tells the host through
 * backResult, which must be set with setBackResult before any refresh or tap.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.NonNull;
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
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.NoDataLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SelectRecentlyListFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    ListAdapter listAdapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llNoData)
    NoDataLayout llNoData;
    /**
     * Host callback: notifyDaTa is called after each selection change in multi-select mode or on
     * refresh, and backREsult after a single pick.
     */
    SelectFriendsFragment.BackResult backResult;
    /**
     * Intent label read in initData that decides the conversation types in getdata; it is null
     * when the extra is absent, which falls through to the final else branch.
     */
    private String isShowDiglog = "";
    /**
     * True in multi-select mode: each row's checkbox is shown and a tap toggles instead of
     * finishing.
     */
    boolean isSelect;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_recently_list;

    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        // Load more only closes the footer, since getdata loads the whole list in one call; the
        // no-more-data state set below keeps it from paging.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //清空右侧，选择的联系人
                SelectFriendsFragment.hasSelect.clear();
                // The host is told before the new fetch, so its view of hasSelect is emptied as
                // well.
                backResult.notifyDaTa();
                getdata();
            }
        });
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void initData() {
        isShowDiglog = getIntent().getStringExtra("isShowDiglog");
        getdata();
    }

    public void setBackResult(SelectFriendsFragment.BackResult backResult) {
        this.backResult = backResult;
    }

    /**
     * Rebinds all rows so checkboxes show or hide for the new mode; it uses listAdapter, so call
     * it only after initUI.
     */
    public void isSelectMore(boolean isSelect) {
        this.isSelect = isSelect;
        listAdapter.notifyDataSetChanged();
    }

    private void getdata() {
        // Every branch below yields only PRIVATE except one case: a label matching none of the
        // three checked strings while the group_selection extra is true, which adds GROUP.
        Conversation.ConversationType[] types = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
        if ("名片".equals(isShowDiglog) || "提醒谁看".equals(isShowDiglog)) {
            types = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
        } else if ("邀请好友".equals(isShowDiglog)) {
            types = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
        }else{
            boolean isShowGroup=getIntent().getBooleanExtra("group_selection",false);
            if (isShowGroup) {
                types = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
            }else{
                types = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
            }
        }
        // Results arrive in the callback; onSuccess replaces the adapter data and swaps between
        // the list and the empty view.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0) {
                    // Only the first conversation whose target id equals
                    // SelectFriendsFragment.userId is dropped; the break right after the remove
                    // also stops the for-each from continuing over a changed list, which would
                    // throw ConcurrentModificationException.
                    if (!SelectFriendsFragment.showCurrentUser) {
                        //不需要包含当前登陆人
                        for (Conversation ob : conversations) {
                            if (ob.getTargetId().equals(SelectFriendsFragment.userId)) {
                                conversations.remove(ob);
                                break;
                            }
                        }
                    }
                    // If that removal left the list empty, the adapter is given an empty list.
                    if (conversations != null && conversations.size() > 0) {
                        listAdapter.setNewData(conversations);
                    } else {
                        listAdapter.setNewData(new ArrayList<Conversation>());
                    }
                } else {
                    listAdapter.setNewData(new ArrayList<Conversation>());
                }
                mSmartRefreshLayout.finishRefresh();
                // Example: an empty fetch hides the refresh layout and shows llNoData, while one
                // or more rows reverse that.
                if (listAdapter.getData().size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the refresh spinner stops, but the old rows and view visibility stay
                // as they were.
                mSmartRefreshLayout.finishRefresh();
            }
        }, types);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    public class ListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_select_friends);
        }

        @Override
        protected void convert(BaseViewHolder holder, Conversation item) {
            // Position captured at bind time; the click handler reads this row's conversation from
            // the adapter data by this index.
            int index = holder.getAdapterPosition();
            // setGone with true makes the checkbox visible, so it shows only in multi-select mode.
            if (isSelect) {
                holder.setGone(R.id.ck_select, true);
            } else {
                holder.setGone(R.id.ck_select, false);
            }
            // Reset first because holders are reused; the loop then checks the box only if this
            // row's target id is already in hasSelect.
            holder.setChecked(R.id.ck_select, false);
            for (int i = 0; i < SelectFriendsFragment.hasSelect.size(); i++) {
                if (SelectFriendsFragment.hasSelect.get(i).userId.equals(item.getTargetId())) {
                    holder.setChecked(R.id.ck_select, true);
                    break;
                }
            }
            TextView user_name = holder.getView(R.id.tv_name);
            ImageView userImg = holder.getView(R.id.img_logo);
            // Group rows and private rows fill the same avatar and name views through different
            // lookups.
            if(item.getConversationType()== Conversation.ConversationType.GROUP){
                UserInfoManager.getInstance().setGroupImg(item.getTargetId(), userImg, user_name);
            }else {
                UserInfoManager.getInstance().setUserImg(item.getTargetId(), userImg, user_name);
            }
            holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelect) {
                        // Starts as an add; finding the same target id already in hasSelect
                        // removes it instead, so repeated taps toggle.
                        boolean isSelectBool = true;
                        for (int i = 0; i < SelectFriendsFragment.hasSelect.size(); i++) {
                            if (SelectFriendsFragment.hasSelect.get(i).userId.equals(listAdapter.getData().get(index).getTargetId())) {
                                //因为有选中过了所以删除该人员
                                SelectFriendsFragment.hasSelect.remove(i);
                                isSelectBool = false;
                                break;
                            }
                        }
                        if (isSelectBool) {
                            // The name is taken from the TextView as displayed, so it is whatever
                            // UserInfoManager had filled in by the time of the tap; the last
                            // argument stores the conversation type as text.
                            User user = new User(listAdapter.getData().get(index).getTargetId(),
                                    listAdapter.getData().get(index).getPortraitUrl(), user_name.getText().toString(), "",listAdapter.getData().get(index).getConversationType().toString());
                            SelectFriendsFragment.hasSelect.add(user);
                        }
                        notifyDataSetChanged();
                        backResult.notifyDaTa();
                    } else {
                        // Single mode: the selection becomes exactly this one conversation before
                        // the host is handed the result.
                        SelectFriendsFragment.hasSelect.clear();
                        User user = new User(listAdapter.getData().get(index).getTargetId(),
                                listAdapter.getData().get(index).getPortraitUrl(), user_name.getText().toString(), "",listAdapter.getData().get(index).getConversationType().toString());
                        SelectFriendsFragment.hasSelect.add(user);
                        backResult.backREsult();
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
