/*
 * Lets the user pick members of a group from a searchable list and returns the choices to the
 * calling screen. Members come from an allList passed in the intent or, when none is passed, from
 * one GroupInfoPresenter query of up to 5000 rows, answered through groupMemberList. setData
 * rebuilds showList from a source list: it drops the logged-in user, orders owners, then managers,
 * then plain members, and records where each section starts so the adapter can draw section
 * headers. Row clicks and the select-all box flip isCheck on RowsBean objects and keep the isCheck
 * field in step. The confirm button then returns the whole allList with those flags.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.view.TextViewButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 收钱选择人数
 */
public class CollectMoneySelectNumberFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ck_select)
    CheckBox ck_select;
    /**
     * page stays 1, and pageSize asks for up to 5000 members in one request; setData compares the
     * shown count with pageSize to switch off load-more.
     */
    private int page = 1;
    private int pageSize=5000;

    GroupMenberListAdapter groupMenberListAdapter;

    private String groupId;
    /**
     * Holds the full member list, from the intent or the server; its RowsBean objects carry the
     * selection flags that backResult sends back.
     */
    List<GroupMemberListBean.RowsBean> allList;
    /**
     * Set by scanning allList for checked entries after each change; backResult refuses to return
     * while it is false.
     */
    private boolean isCheck = false;

    /**
     * Holds the rows currently displayed and is used as the adapter's data; setData clears and
     * refills this same list rather than replacing it.
     */
    List<GroupMemberListBean.RowsBean> showList = new ArrayList<>();

    List<GroupMemberListBean.RowsBean> managerList;
    List<GroupMemberListBean.RowsBean> groupMemberList;
    List<GroupMemberListBean.RowsBean> groupOwnerList;
    /**
     * These are the adapter positions where the member, manager and owner sections start, or -1
     * when the owner or manager section is empty. convert compares each row's position with them
     * to decide which header to show.
     */
    private int indexMember = 0;
    private int indexManager = 0;
    private int indexOwner = 0;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_collect_money_select_number;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
        RxView.clicks(tvRight).subscribe(v -> backResult());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                1, StrUtils.dip2px(getContext(), 20), 0,
                getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // Toggles the tapped row, then walks allList once. The walk copies the new flag to the
        // entry with the same userId and recomputes isCheck from every entry, so selections hidden
        // by a search filter still count.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (groupMenberListAdapter.getItem(position).isCheck) {
                groupMenberListAdapter.getItem(position).isCheck = false;
            } else {
                groupMenberListAdapter.getItem(position).isCheck = true;
            }
            groupMenberListAdapter.notifyDataSetChanged();
            isCheck = false;
            for (int i = 0; i < allList.size(); i++) {
                if (allList.get(i).userId.equals(groupMenberListAdapter.getItem(position).userId)) {
                    allList.get(i).isCheck = groupMenberListAdapter.getItem(position).isCheck;
                }
                if (allList.get(i).isCheck) {
                    isCheck = true;
                }
            }
        });

        // Paging is not used here; both refresh and load-more are finished at once so the
        // indicator does not stay visible.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
            }
        });

        // 搜索框输入监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so clearing the box restores the full list through
                // searchData.
                searchData(s.toString());
            }
        });


        ck_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCk) {
                // Applies select-all or clear-all to the rows now shown only, so members hidden by
                // a search filter keep their state; allList entries with a matching userId get the
                // same flag.
                for (int i = 0; i < showList.size(); i++) {
                    showList.get(i).isCheck = isCk;
                    isCheck = false;
                    //把所有的成员选中/废选
                    for (int j = 0; j < allList.size(); j++) {
                        if (allList.get(j).userId.equals(showList.get(i).userId)) {
                            allList.get(j).isCheck = showList.get(i).isCheck;
                            if (allList.get(j).isCheck) {
                                isCheck = true;
                            }
                        }
                    }
                }
                // Inside the loop above, isCheck is reset for each shown row, so it ends up
                // reflecting only the last row; here it is recomputed from every allList entry
                // before redrawing.
                if (allList != null) {
                    isCheck = false;
                    for (int j = 0; j < allList.size(); j++) {
                        if (allList.get(j).isCheck) {
                            isCheck = true;
                        }
                    }
                }
                groupMenberListAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("群成员列表");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        groupId = getIntent().getStringExtra("groupId");
        // A passed-in list lets the screen reopen with earlier selections intact; the group is
        // fetched from the presenter only when that list is missing or empty.
        allList = (List<GroupMemberListBean.RowsBean>) getIntent().getSerializableExtra("allList");
        if (allList != null && allList.size() > 0) {
            setData(allList);
        } else {
            getPresenter().groupMemberList(groupId, page + "", pageSize + "");
        }
    }

    /**
     * A non-empty key keeps, in a new list, the members whose groupAlias contains it; the match is
     * case-sensitive, so "an" keeps "Lan" but not "Ann". An empty key shows allList again, and
     * neither path does anything until allList is set.
     */
    public void searchData(String key){
        if(! TextUtils.isEmpty(key)){

            if(allList!=null){
                List<GroupMemberListBean.RowsBean> showList = new ArrayList<>();
                for (int i = 0; i < allList.size(); i++) {
                    if(allList.get(i).groupAlias.contains(key)){
                        showList.add( allList.get(i));
                    }
                }
                setData(showList);
            }
        }else if(allList!=null){
            setData(allList);
        }
    }

    /**
     * Owners are inserted at index 0, so several owners appear in reverse of their input order,
     * while managers and members keep their order.
     */
    public void setData(List<GroupMemberListBean.RowsBean> list) {
        showList.clear();
        managerList = new ArrayList<>();
        groupMemberList = new ArrayList<>();
        groupOwnerList = new ArrayList<>();
        //==============处理数据=======================
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getUserId().equals(App.getLoginBean().getUserId())) {
                if (list.get(i).getGroupRole().equals("3")) {
                    groupOwnerList.add(0, list.get(i));
                } else if (list.get(i).getGroupRole().equals("2")) {
                    managerList.add(list.get(i));
                } else {
                    groupMemberList.add(list.get(i));
                }
            }
        }

        // Example: after the logged-in user is dropped, 1 owner, 2 managers and 5 members give
        // indexOwner 0, indexManager 1, indexMember 3 and eight rows. With no owner and no
        // manager, the first two are -1 and indexMember is 0, so the first row gets the member
        // header.
        if (groupOwnerList.size() > 0) {
            indexOwner = 0;
        } else {
            indexOwner = -1;
        }
        if (managerList.size() > 0) {
            indexManager = groupOwnerList.size();
        } else {
            indexManager = -1;
        }

        indexMember = managerList.size() + groupOwnerList.size();

        showList.addAll(groupOwnerList);
        showList.addAll(managerList);
        showList.addAll(groupMemberList);

        groupMenberListAdapter.setNewData(showList);
        // Fewer rows than pageSize means the whole group arrived, so load-more is switched off.
        if(groupMenberListAdapter.getData().size()<pageSize){
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        groupMenberListAdapter.notifyDataSetChanged();


        // This scan can only turn isCheck on, so selections carried in by the intent's allList
        // allow confirming straight away.
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isCheck) {
                isCheck = true;
            }
        }
    }

    /**
     * 收钱选择人数
     */
    private void backResult() {
        // At least one member must be checked. The full allList, checked and unchecked, goes back
        // under "allList" with result code 1000, so the isCheck flags travel with it.
        if (!isCheck) {
            ToastMaster.toast("请选择群成员！");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("allList", (Serializable) allList);
        getActivity().setResult(1000, intent);
        finish();
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }

    @Override
    public void queryGroupData(ResponseData<GroupDataBean> data) {

    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> data) {

    }

    @Override
    public void cancelGroupCreateResult(ResponseData data) {

    }

    /**
     * On success with data, allList is replaced by the returned rows and shown; otherwise the
     * current list stays. In every case the refresh indicators are finished.
     */
    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> data) {
        if(data.isSuccess()){
            if(data.getData()!=null){
                allList = data.getData().rows;
                setData(allList);
            }
        }
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Draws one member row: selection mark, optional section header, age and sex badge, name,
     * level, distance, signature and a circle-cropped avatar.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {
        public GroupMenberListAdapter() {
            super(R.layout.item_group_remove);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMemberListBean.RowsBean item) {

            if (item.isCheck) {
                helper.setImageResource(R.id.img_cheak, R.drawable.group_classify_yes);
            } else {
                helper.setImageResource(R.id.img_cheak, R.drawable.group_classify_no);
            }
            // Headers depend on the holder's adapter position matching the indexes from setData,
            // which sets them before handing showList to the adapter.
            int position = helper.getAdapterPosition();
            if (position == indexOwner) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "群主");
                helper.setVisible(R.id.view, false);
            } else if (position == indexManager) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "管理员");
                helper.setVisible(R.id.view, true);
            } else if (position == indexMember) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "群成员");
                helper.setVisible(R.id.view, true);
            } else {
                helper.setGone(R.id.tv_top_title, false);
                helper.setVisible(R.id.view, false);
            }

            // setData leaves the logged-in user out of showList; this only hides the selection
            // mark if that row appears anyway.
            if (item.getUserId().equals(App.getLoginBean().getUserId())){
                helper.setVisible(R.id.img_cheak,false);
            }else{
                helper.setVisible(R.id.img_cheak,true);
            }

            TextView sex = helper.getView(R.id.tvAgeRange);
            // Age and sex share one badge: sex "1" gets the man icon and its background, any other
            // value the other pair, and an empty age hides the badge. Bounds are set because
            // setCompoundDrawables draws a drawable only when it has bounds.
            if (!TextUtils.isEmpty(item.getAge())) {
                sex.setText(item.getAge());
                if ("1".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    sex.setCompoundDrawables(drawable, null, null, null);

                } else {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    sex.setCompoundDrawables(drawable, null, null, null);
                }
                sex.setVisibility(View.VISIBLE);
            } else {
                sex.setVisibility(View.GONE);
            }
            helper.setText(R.id.tvName, item.getGroupAlias());
            // For example, an active level of 3 shows as "LV3".
            helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));
            // An empty distance hides tvDistance instead of showing a blank.
            if (!TextUtils.isEmpty(item.getDistance())) {
                helper.setVisible(R.id.tvDistance, true);
                // If toKm fails, the error is logged and tvDistance is cleared.
                try {
                    helper.setText(R.id.tvDistance, DistanceUtil.toKm(item.distance));
                } catch (Exception e) {
                    helper.setText(R.id.tvDistance, "");
                    Log.d("DistanceUtil.toKm()", e.toString());
                }
            } else
                helper.setVisible(R.id.tvDistance, false);
            helper.setText(R.id.tv_sign, item.getSign());
            ImageView imageView = helper.getView(R.id.ivImg);
            LinearLayout llCheak = helper.getView(R.id.llCheak);

            // Registers ivImg with the adapter's child-click handling, separate from the whole-row
            // click set in initUI.
            helper.addOnClickListener(R.id.ivImg);
            // Loads the avatar centre-cropped and then cut to a circle, showing the default head
            // image until it loads.
            Glide.with(context)
                    .load(item.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(imageView);

        }
    }
}
