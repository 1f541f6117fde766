/*
 * Shows the logged-in user's groups as a list to pick from, in either single-pick or multi-pick
 * mode. Picks go into the static SelectFriendsFragment.hasSelect list as User entries typed
 * "group", so this fragment shares selection state with that class. initUI builds the adapter and
 * refresh handlers, and initData sends the group query. The presenter answers through
 * queryNewOwnGroupListEffect, which fills the adapter. setBackResult must be called before the
 * user refreshes or taps a row, because both paths call backResult.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Context;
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

public class SelectGroupsListFragment extends BaseFragment<AddressbookView, AddressbookPresenter> implements AddressbookView {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llNoData)
    NoDataLayout llNoData;
    /**
     * Holds the rows last handed to the adapter; each successful response replaces it with the
     * response's list.
     */
    public  List<AddressbookOfGroupBean> rows0  = new ArrayList<>();
    ListAdapter listAdapter;

    /**
     * Callback into the host: notifyDaTa runs after the shared selection changes in multi-pick
     * mode or on refresh, and backREsult runs after a single pick.
     */
    SelectFriendsFragment.BackResult backResult;


    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        // Load-more finishes at once because one query returns every group. Pull-to-refresh drops
        // every pick in the shared list, tells the host, then queries again.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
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
    public void setBackResult(SelectFriendsFragment.BackResult backRe){
        backResult = backRe;
    }

    /**
     * True for multi-pick, where rows show a checkbox and taps toggle picks; false means one tap
     * picks a group and returns.
     */
    boolean isSelect;
    public void isSelectMore(boolean isSelect){
        this.isSelect = isSelect;
        // Redraws every row so the checkbox visibility follows the new mode; listAdapter exists
        // only after initUI, so this must not be called earlier.
        listAdapter.notifyDataSetChanged();
    }


    private void getdata(){
        // The answer arrives in queryNewOwnGroupListEffect on success or in onError on failure.
        getPresenter().queryNewOwnGroupListEffect(App.getLoginBean().getUserId());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_friends_list;
    }

    @Override
    public AddressbookPresenter createPresenter() {
        return new AddressbookPresenter(getApp());
    }

    @Override
    public void followSuccess(ResponseData responseData) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryNewOwnGroupListEffect(ResponseListData<AddressbookOfGroupBean> data) {
        // On failure the adapter keeps its previous rows, so the empty state below is judged from
        // what is already shown.
        if(data.isSuccess()){
            rows0.clear();
            rows0 = data.getData();
            listAdapter.setNewData(rows0);
        }
        mSmartRefreshLayout.finishRefresh();
        // Example: a response with 3 groups hides llNoData and shows the list; 0 groups shows
        // llNoData and hides the whole refresh layout.
        if(listAdapter.getData().size() > 0){
            llNoData.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        }
        else{
            llNoData.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only stops the spinner; rows and empty-state visibility stay as they were.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void queryFollowList(ResponseData<AddressbookBean> resultObj) {

    }

    @Override
    public void delFansResult(ResponseData responseData) {

    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> strangeUserRevMsgSetRefBean) {

    }

    @Override
    public void queryFansList(ResponseData<AddressbookBean> responseData) {

    }

    public class ListAdapter extends BaseQuickAdapter<AddressbookOfGroupBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_select_friends);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AddressbookOfGroupBean bean) {
            // Position captured at bind time; the click handler reads the row's group through it
            // instead of through bean.
            int index = baseViewHolder.getAdapterPosition();
            // BaseQuickAdapter's setGone shows the view when given true and hides it when given
            // false. The checkbox therefore appears only in multi-pick mode, while the divider and
            // section title are always hidden.
            if(isSelect){
                baseViewHolder.setGone(R.id.ck_select,true);
            }else{
                baseViewHolder.setGone(R.id.ck_select,false);
            }
            baseViewHolder.setGone(R.id.v_line,false);
            baseViewHolder.setGone(R.id.tv_title,false);

            // Reset before the scan because a recycled holder may still show another row's checked
            // state.
            baseViewHolder.setChecked(R.id.ck_select,false);

            // A group counts as picked when a shared entry's userId equals its groupId; the first
            // match ends the scan.
            for (int i = 0; i < SelectFriendsFragment.hasSelect.size(); i++) {
                if (SelectFriendsFragment.hasSelect.get(i).userId.equals(bean.getGroupId())) {
                    baseViewHolder.setChecked(R.id.ck_select,true);
                    break;
                }
            }

            baseViewHolder.setText(R.id.tv_name, bean.getGroupName());

            ImageView imgLogo = baseViewHolder.getView(R.id.img_logo);
            // Loads the group avatar cropped to a circle, with the default avatar shown until it
            // arrives.
            Glide.with(context)
                    .load(bean.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.drawable.touxiang)
                    .into(imgLogo);
            baseViewHolder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Multi-pick: a tap on a picked group removes its entry, and a tap on an
                    // unpicked one appends a new entry, so each group is listed at most once.
                    if(isSelect){
                        boolean isNewTag = true;
                        for (int i = 0; i < SelectFriendsFragment.hasSelect.size(); i++) {
                            if (SelectFriendsFragment.hasSelect.get(i).userId.equals(listAdapter.getData().get(index).getGroupId())) {
                                SelectFriendsFragment.hasSelect.remove(i);
                                isNewTag = false;
                                break;
                            }
                        }
                        if(isNewTag){
                            // The group is stored as a User whose id is the groupId and whose type
                            // is "group", which is what the match above compares against.
                            User user = new User(
                                    listAdapter.getData().get(index).getGroupId(),
                                    listAdapter.getData().get(index).getHeadImg(),
                                    listAdapter.getData().get(index).getGroupName(),
                                    "",
                                    "group"

                            );
                            SelectFriendsFragment.hasSelect.add(user);
                        }

                        listAdapter.notifyDataSetChanged();
                        backResult.notifyDaTa();
                    }else{
                        // Single pick: the shared list is emptied first so it holds exactly this
                        // group when backREsult hands control back to the host.
                        SelectFriendsFragment.hasSelect.clear();
                        User user = new User(
                                listAdapter.getData().get(index).getGroupId(),
                                listAdapter.getData().get(index).getHeadImg(),
                                listAdapter.getData().get(index).getGroupName(),
                                "",
                                "group"


                        );
                        SelectFriendsFragment.hasSelect.add(user);
                        backResult.backREsult();
                    }
                    // Redraws every row so the checkboxes reflect the updated shared list.
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
