/*
 * Shows the signed-in user's friends in one list for picking, with special friends first and the
 * rest after, each block headed by a title row. The presenter's queryFriends callback rebuilds the
 * three row lists and hands the combined one to the adapter. Picks live in the static
 * SelectFriendsFragment.hasSelect, which is shared with the parent. In multi-select mode a tap
 * toggles a friend and calls backResult.notifyDaTa. In single mode a tap replaces the selection
 * with that friend and calls backResult.backREsult. Pull to refresh clears the selection and
 * reloads, and load more always ends at once.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.AddressbookOfGroupBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.AddressbookPresenter;
import com.jalnotro.helpservice.mvp.view.message.AddressbookView;
import com.jalnotro.helpservice.view.NoDataLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SelectFriendsListFragment extends BaseFragment<AddressbookView, AddressbookPresenter>
    implements AddressbookView {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llNoData)
    NoDataLayout llNoData;

    /**
     * rows1 holds special friends, rows2 the others, and rows0 both joined in that order. The
     * adapter reads rows1.size() to find where the second block starts.
     */
    public List<AddressbookBean.RowsBean>  rows0=new ArrayList<>();
    public List<AddressbookBean.RowsBean>  rows1=new ArrayList<>();
    public List<AddressbookBean.RowsBean>  rows2=new ArrayList<>();


    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_friends_list;
    }

    /**
     * Set by the parent through setBackResult. It must be set before a refresh or an item tap,
     * because both call it without a null check.
     */
    SelectFriendsFragment.BackResult backResult;
    boolean isSelect;

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is never more to load, so the request is closed at once.
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh drops all picks and tells the parent before it requests the list
                // again.
                SelectFriendsFragment.hasSelect.clear();
                backResult.notifyDaTa();

                getdata();
            }
        });
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void initData() {

        getdata();

    }


    public void setBackResult(SelectFriendsFragment.BackResult backResult) {
        this.backResult = backResult;
    }

    /**
     * Must be called after initUI, because it redraws through listAdapter.
     */
    public void isSelectMore(boolean isSelect) {
        this.isSelect = isSelect;
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {

    }

    private void getdata() {
        // Queries with the logged-in user's id and an empty second argument. The answer arrives in
        // queryFriends.
        getPresenter().queryFriends(App.getLoginBean().getUserId(), "");
    }

    @Override
    public AddressbookPresenter createPresenter() {
        return new AddressbookPresenter(getApp());
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> responseData) {
        // On a failed response the old rows stay in the adapter. The refresh still ends and the
        // empty view is still recomputed below.
        if (responseData.isSuccess()) {
            AddressbookBean bean = responseData.getData();

            rows0.clear();
            rows1.clear();
            rows2.clear();
            for (int i=0;i<bean.rows.size();i++){
                // When showCurrentUser is false, the row whose userId equals
                // SelectFriendsFragment.userId is left out.
                if(!SelectFriendsFragment.showCurrentUser) {
                    if (bean.rows.get(i).userId.equals(SelectFriendsFragment.userId)) {
                        continue;
                    }
                }

                // Only the string "2" marks a special friend, and every other value goes to the
                // ordinary block. A null isSpecialFriend throws NullPointerException here.
                if(bean.rows.get(i).isSpecialFriend.equals("2")){
                    rows1.add(bean.rows.get(i));
                }else{
                    rows2.add(bean.rows.get(i));
                }
            }

            //组装数据
            rows0.addAll(rows1);
            rows0.addAll(rows2);

            listAdapter.setNewData(rows0);

        }
        mSmartRefreshLayout.finishRefresh();
        // Exactly one of the list and the no-data layout is visible after each response.
        if (listAdapter.getData().size() > 0) {
            llNoData.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryFansList(ResponseData<AddressbookBean> responseData) {

    }

    @Override
    public void queryFollowList(ResponseData<AddressbookBean> responseData) {

    }

    @Override
    public void delFansResult(ResponseData responseData) {

    }

    @Override
    public void followSuccess(ResponseData responseData) {

    }

    @Override
    public void queryNewOwnGroupListEffect(ResponseListData<AddressbookOfGroupBean> responseData) {

    }

    @Override
    public void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> responseData) {

    }

    @Override
    public void onError(Throwable e) {
        // Only stops the refresh spinner; the list and the empty view keep their previous state.
        mSmartRefreshLayout.finishRefresh();
    }

    ListAdapter listAdapter;
    public class ListAdapter extends BaseQuickAdapter<AddressbookBean.RowsBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_select_friends);
        }

        @Override
        protected void convert(BaseViewHolder holder, AddressbookBean.RowsBean o) {
            // Captured when the row is bound, and used by the click handler below to find the
            // tapped row in the adapter data.
            int itemPosition = holder.getAdapterPosition();
            if(isSelect){
                // setGone with true makes the view visible and with false hides it, so the check
                // box shows only in multi-select mode.
                holder.setGone(R.id.ck_select,true);
            }else{
                holder.setGone(R.id.ck_select,false);
            }
            // Line and title are hidden first because holders are reused, and the branches below
            // show them only at block starts. For example, with two special friends and three
            // others, row 0 shows 特别好友 with a line, row 2 shows 好友 with a line, and rows 1, 3 and
            // 4 show neither. With no special friends, only row 0 shows 好友, without a line.
            holder.setGone(R.id.v_line,false);
            holder.setGone(R.id.tv_title,false);
            if(rows1.size()==0&&itemPosition==0){
                holder.setGone(R.id.tv_title,true);
                holder.setText(R.id.tv_title,"好友");
            }else if(rows1.size()>0&&itemPosition==0){
                holder.setGone(R.id.v_line,true);
                holder.setGone(R.id.tv_title,true);
                holder.setText(R.id.tv_title,"特别好友");
            }else if(rows1.size() > 0&&rows1.size()==itemPosition){
                holder.setGone(R.id.v_line,true);
                holder.setGone(R.id.tv_title,true);
                holder.setText(R.id.tv_title,"好友");
            }
            if(rows1.size() > 0&&rows1.size()==itemPosition){
                holder.setGone(R.id.v_line,true);
            }

            // The box is checked by matching userId against the shared selection, not by any flag
            // on the row.
            holder.setChecked(R.id.ck_select,false);
            for (int i=0;i<SelectFriendsFragment.hasSelect.size();i++){
                if(SelectFriendsFragment.hasSelect.get(i).userId.equals(o.userId)){
                    holder.setChecked(R.id.ck_select,true);
                    break;
                }
            }

            holder.setText(R.id.tv_name, o.nickName);
            ImageView ivj = holder.getView(R.id.img_logo);
            Glide.with(context).load(o.headImg).centerCrop()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.touxiang).into(ivj);
            holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isSelect){
                        // Tapping a friend who is already picked removes that entry. Otherwise a
                        // new User is built from the row's id, avatar and nickname plus the fixed
                        // values shown.
                        boolean isAdd=true;
                        for (int i=0;i<SelectFriendsFragment.hasSelect.size();i++){
                            if(SelectFriendsFragment.hasSelect.get(i).userId.equals(listAdapter.getData().get(itemPosition).userId)){
                                SelectFriendsFragment.hasSelect.remove(i);
                                isAdd=false;
                                break;
                            }
                        }
                        if(isAdd){
                            User user=new User(listAdapter.getData().get(itemPosition).userId,listAdapter.getData().get(itemPosition).headImg
                                ,listAdapter.getData().get(itemPosition).nickName,"","private");
                            SelectFriendsFragment.hasSelect.add(user);
                        }
                        listAdapter.notifyDataSetChanged();
                        backResult.notifyDaTa();
                    }else{
                        // Single mode keeps exactly one pick and hands control back to the parent
                        // at once.
                        SelectFriendsFragment.hasSelect.clear();
                        User user=new User(listAdapter.getData().get(itemPosition).userId,listAdapter.getData().get(itemPosition).headImg
                            ,listAdapter.getData().get(itemPosition).nickName,"","private");
                        SelectFriendsFragment.hasSelect.add(user);
                        backResult.backREsult();
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

}
