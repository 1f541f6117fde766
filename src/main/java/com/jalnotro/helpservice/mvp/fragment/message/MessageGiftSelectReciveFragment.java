/*
 * Lets the user pick a gift recipient from a group's members. initData reads the group id from the
 * host intent and requests members in pages of 5000. Each response in groupMemberList replaces the
 * stored rows and refilters them by the current search term. setData drops the logged-in user,
 * puts role "3" first and role "2" after it, puts everyone else last, and records in `index` where
 * the ordinary members begin, so the adapter can draw two section headers. Tapping a row writes
 * the member's alias, avatar and user id into static fields of MessageGiftDialogFragment, posts a
 * DataSynEvent and closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own view for GroupInfoPresenter; only the member-list and error callbacks do
 * any work.
 */
public class MessageGiftSelectReciveFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    GroupMenberListAdapter groupMenberListAdapter;
    private String groupId;
    /**
     * Page number sent with each request; load-more raises it and onError lowers it again after a
     * failed request.
     */
    private int page = 1;
    /**
     * Large page size, so one request normally returns the whole group, and setData ends load-more
     * when fewer rows than this are shown.
     */
    private int pageSize = 5000;
    private String search;
    /**
     * Rows from the latest response; null until the first response arrives.
     */
    List<GroupMemberListBean.RowsBean> rowsBeanList;
    List<GroupMemberListBean.RowsBean> searchList;
    List<GroupMemberListBean.RowsBean> allList;

    List<GroupMemberListBean.RowsBean> managerList;
    List<GroupMemberListBean.RowsBean> groupMemberList;

    /**
     * Count of rows with role "3" or "2", which is also the list position of the first ordinary
     * member.
     */
    private int index = 0;

    public static MessageGiftSelectReciveFragment newInstance() {

        Bundle args = new Bundle();

        MessageGiftSelectReciveFragment fragment = new MessageGiftSelectReciveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {

        // Back and cancel both close the screen without choosing anyone.
        RxView.clicks(ivBack).subscribe(r -> finish());

        RxView.clicks(tv_cancel).subscribe(r -> finish());

        // Emptying the text fires afterTextChanged, which hides this button and shows the full
        // list again. The field is then refocused and the soft keyboard is requested.
        RxView.clicks(ivExit).subscribe(d -> {
            etSearch.setText("");
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(), 20),
                0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        groupMenberListAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The three static fields are set before the event is posted and before the screen
            // closes.
            MessageGiftDialogFragment.nickName = groupMenberListAdapter.getItem(position).groupAlias;
            MessageGiftDialogFragment.imgPath = groupMenberListAdapter.getItem(position).headImg;
            MessageGiftDialogFragment.receiveUserId = groupMenberListAdapter.getItem(position).userId;
            EventBus.getDefault().post(new DataSynEvent(3023, ""));
            finish();
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Searching filters the rows already loaded, so load-more fetches nothing and is
                // marked as having no more data.
                if (!TextUtils.isEmpty(search)) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Asks for the next page; if it fails, onError steps the page number back so
                    // the same page is asked for again.
                    page++;
                    getPresenter().groupMemberList(groupId, page + "", pageSize + "");
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(search)) {
                    // With a search term, refresh sends no request and only ends refresh and load-more.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Refresh restarts from the first page.
                    page = 1;
                    getPresenter().groupMemberList(groupId, page + "", pageSize + "");
                }
            }
        });

    }

    @Override
    public void initData() {


        // The group id comes from the hosting activity's intent extra "groupId".
        groupId = getIntent().getStringExtra("groupId");

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit stores the term and refilters the loaded rows right away, with no
                // request sent.
                search = editable.toString();
                if (editable.length() == 0) {
                    ivExit.setVisibility(View.GONE);
                } else {
                    ivExit.setVisibility(View.VISIBLE);
                }
                searchData(search);

            }
        });

        // First request, for page 1.
        getPresenter().groupMemberList(groupId, page + "", pageSize + "");

    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_gift_select_recive;
    }

    @Override
    public void queryGroupData(ResponseData<GroupDataBean> data) {

    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> data) {

        // Both indicators are stopped before the success check, so a failed response also ends the
        // spinner.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (data.isSuccess() && data.getData() != null) {
            // Each response replaces the stored rows rather than appending to them. A term typed
            // before it arrived filters them.
            rowsBeanList = data.getData().rows;
            searchData(search);
        }

    }

    @Override
    public void cancelGroupCreateResult(ResponseData data) {

    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Rolls back the load-more increment without going below page 1, marks refresh and load-more
     * as failed, and shows a load-failed toast.
     */
    @Override
    public void onError(Throwable e) {
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns without effect before the first response. An empty term shows all rows. Otherwise it
     * keeps rows whose alias contains the term as a case-sensitive substring, so "an" matches
     * "Jane" but not "AN".
     */
    public void searchData(String str) {

        if (rowsBeanList == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            setData(rowsBeanList);
        } else {
            searchList = new ArrayList<>();
            for (int i = 0; i < rowsBeanList.size(); i++) {
                if (rowsBeanList.get(i).groupAlias.contains(str)) {
                    searchList.add(rowsBeanList.get(i));
                }
            }
            setData(searchList);
        }
    }

    /**
     * Builds fresh lists on every call. For rows [self, A member, B role 2, C role 3, D role 2] it
     * gives managers [C, B, D] and members [A], with index 3.
     */
    public void setData(List<GroupMemberListBean.RowsBean> rowsBeans) {

        allList = new ArrayList<>();
        managerList = new ArrayList<>();
        groupMemberList = new ArrayList<>();
        for (int i = 0; i < rowsBeans.size(); i++) {
            // Rows for the logged-in user are skipped, so a user cannot pick themselves.
            if (rowsBeans.get(i).getUserId().equals(App.getLoginBean().getUserId())) {
            } else {
                if (rowsBeans.get(i).getGroupRole().equals("3")) {
                    // Role "3" is inserted at the front, so it leads the manager section even if
                    // role-"2" rows came first.
                    managerList.add(0, rowsBeans.get(i));
                } else if (rowsBeans.get(i).getGroupRole().equals("2")) {
                    managerList.add(rowsBeans.get(i));
                } else {
                    groupMemberList.add(rowsBeans.get(i));
                }
            }
        }

        index = managerList.size();
        allList.addAll(managerList);
        allList.addAll(groupMemberList);

        groupMenberListAdapter.setNewData(allList);

        // The count is taken after the user's own row is dropped and after any search filter, so a
        // filtered list smaller than 5000 also stops load-more.
        if (groupMenberListAdapter.getData().size() < pageSize) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        groupMenberListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows one member row with an alias, a role badge, an optional section header and a round
     * avatar.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_menber_manage);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMemberListBean.RowsBean item) {

            int position = helper.getAdapterPosition();
            // The name text is built from the current search term together with the member's
            // alias.
            helper.setText(R.id.tv_name, CharacterParser.getInstance().getColoredGroupName(search, item.getGroupAlias()));
            // Role "3" and role "2" get a badge with its own background and label; other roles
            // hide the badge.
            if (item.getGroupRole().equals("3")) {
                helper.setGone(R.id.tv_groupRole, true);
                helper.setBackgroundRes(R.id.tv_groupRole, R.drawable.bg_5radius_ff6000);
                helper.setText(R.id.tv_groupRole, "群主");
            } else if (item.getGroupRole().equals("2")) {
                helper.setGone(R.id.tv_groupRole, true);
                helper.setBackgroundRes(R.id.tv_groupRole, R.drawable.bg_5radius_4f5fff);
                helper.setText(R.id.tv_groupRole, "管理员");
            } else {
                helper.setGone(R.id.tv_groupRole, false);
            }

            // With managers present (index > 0), row 0 carries the manager header and row `index`
            // carries the member header; with index 3, headers appear on rows 0 and 3. With no
            // managers, index is 0 and row 0 gets the member header through the second branch.
            if (index != 0 && position == 0) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "群组管理员 " + " (" + managerList.size() + "人)");
            } else if (position == index) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "群成员 " + " (" + groupMemberList.size() + "人)");
            } else {
                helper.setGone(R.id.tv_top_title, false);
            }


            ImageView imageView = helper.getView(R.id.img_heat);

            // Loads the avatar cropped to a circle, showing a gray placeholder until the image
            // arrives.
            Glide.with(context)
                    .load(item.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.group_list_img_gray)
                    .into(imageView);

        }
    }
}
