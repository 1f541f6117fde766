/*
 * Shows the user's groups, looked up by the login user id, as three expandable sections whose rows
 * come from the presenter. initUI wires click handlers and attaches the adapter, and initData
 * starts the first query; later reloads come from pull-to-refresh or from bus events that call
 * autoRefresh. queryNewOwnGroupListResult rebuilds groupStrings and childList, which the inner
 * adapter reads directly, then collapses every section. The list's height is set by hand from
 * measured rows, so each reload, expand and collapse calls setListViewHeightBasedOnChildren. Each
 * child row picks its badges, status text and action button from its OwnBean's fields.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupNewOwnListBean;
import com.jalnotro.helpservice.module_group.bean.GroupOwnListBean;
import com.jalnotro.helpservice.module_group.imp.GroupListView;
import com.jalnotro.helpservice.module_group.presenter.GroupListPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.GroupClassifyColorUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListFragment extends BaseFragment<GroupListView, GroupListPresenter> implements GroupListView {

    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.ll_group_container)
    LinearLayout ll_group_container;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Sent with every query. It starts empty and no code in this class assigns it, so every
     * refresh repeats the same request.
     */
    private String search = "";
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_fujin)
    LinearLayout llFujin;

    /**
     * Section titles rebuilt from each successful response. Index i titles childList.get(i), and
     * the adapter reads both by the same position, so the two must keep the same order.
     */
    public String[] groupStrings = new String[3];
    /**
     * Child rows per section, replaced on each successful response. The adapter has no copy, so
     * its group count follows this list's size.
     */
    public List<List<GroupNewOwnListBean.OwnBean>> childList = new ArrayList<>();

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_list;
    }


    /**
     * Created when the field is initialised, so it exists before initUI attaches it. It reads
     * groupStrings and childList each time a row is drawn.
     */
    MyExpandableListAdapter myExpandableListAdapter = new MyExpandableListAdapter();
    /**
     * When true, initUI hides the search entry and llFujin. newInstance sets it, and initUI reads
     * it again from the arguments.
     */
    private boolean isShowTopLayout = false;

    /**
     * The flag is kept in the field and in the arguments, so an instance rebuilt from its
     * arguments keeps it.
     */
    public static GroupListFragment newInstance(boolean isShowTopLayout) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTopLayout", isShowTopLayout);
        GroupListFragment groupListFragment = new GroupListFragment();
        groupListFragment.setArguments(bundle);
        groupListFragment.isShowTopLayout = isShowTopLayout;
        return groupListFragment;
    }

    @Override
    public void initUI() {
        // throttleFirst keeps the first click and drops any others for one second, so a double tap
        // starts ContentActivity once.
        RxView.clicks(ll_search)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 1667);
                    intent.putExtra("type", "群组");
                    context.startActivity(intent);
                });
        expandList.setAdapter(myExpandableListAdapter);
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false lets the list handle the tap itself and toggle the section.
                return false;
            }
        });
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Only statuses "2", "7" and "8" open the group chat, using the row's group id and
                // name; "5" opens the screen built by getFragmentIntent(393555) with type
                // "create"; any other status does nothing. getStatus() is the receiver of equals,
                // so the status must be non-null here.
                if (childList.get(groupPosition).get(childPosition).getStatus().equals("2") ||
                        childList.get(groupPosition).get(childPosition).getStatus().equals("7") ||
                        childList.get(groupPosition).get(childPosition).getStatus().equals("8")) {
                    RongIM.getInstance().startGroupChat(getActivity(), childList.get(groupPosition).get(childPosition).getGroupId(),
                            childList.get(groupPosition).get(childPosition).getGroupName());
                } else if (childList.get(groupPosition).get(childPosition).getStatus().equals("5")) { //审核不通过
                    startActivity(getFragmentIntent(393555).putExtra("groupId", childList.get(groupPosition).get(childPosition).getGroupId()).putExtra("type", "create"));
                }

                // Returning true marks the click as handled for every status, including those that
                // start nothing.
                return true;
            }
        });
        expandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The list's height is fixed in its layout params, so expanding must recompute it;
                // otherwise the new rows would be clipped.
                setListViewHeightBasedOnChildren(expandList);
            }
        });
        expandList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing also recomputes the height, so no blank space is left where the
                // children were.
                setListViewHeightBasedOnChildren(expandList);
            }
        });
        expandList.setGroupIndicator(getResources().getDrawable(R.drawable.txl_indicator_selector));

        llFujin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(getFragmentIntent(393602));
            }
        });

        // The argument wins over the field, and the field is only the default when the key is
        // missing. A fragment created without newInstance keeps false.
        if (getArguments() != null) {
            isShowTopLayout = getArguments().getBoolean("isShowTopLayout", isShowTopLayout);
        }
        // This only ever hides the views; when the flag is false they keep whatever visibility the
        // layout gives them.
        if (isShowTopLayout) {
            ll_search.setVisibility(View.GONE);
            llFujin.setVisibility(View.GONE);

        }
    }

    @Override
    public void initData() {
        // Load-more is turned off, so only pull-to-refresh is active and the whole list comes in
        // one response.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().queryNewOwnGroupList(App.getLoginBean().getUserId(), search);
                // The refresh header is finished as soon as the query call returns, not from
                // queryNewOwnGroupListResult.
                mSmartRefreshLayout.finishRefresh();
            }
        });
        // First load, with the same user id and search string that a refresh uses.
        getPresenter().queryNewOwnGroupList(App.getLoginBean().getUserId(), search);
    }

    /**
     * Delivered on the main thread because autoRefresh touches views. Keys 3022, 3055 and 4006 all
     * reload through onRefresh; any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3022) {
            mSmartRefreshLayout.autoRefresh();
        } else if (event.key == 3055) {
            mSmartRefreshLayout.autoRefresh();
        } else if (event.key == 4006) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * The bus picks this overload for GroupDataSynEvent by parameter type. Keys 1001 and 1002
     * reload the list, and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == 1001) {
            mSmartRefreshLayout.autoRefresh();
        } else if (event.key == 1002) {

            mSmartRefreshLayout.autoRefresh();
        }
    }


    @Override
    public GroupListPresenter createPresenter() {
        return new GroupListPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryNewOwnGroupListResult(ResponseData<GroupNewOwnListBean> responseData) {
        // On failure the message is toasted and the empty view replaces the container.
        // groupStrings and childList keep their previous contents while hidden.
        if (responseData.isSuccess()) {
            GroupNewOwnListBean data = responseData.getData();
            // Each title takes its number from the response's count field, not from the list size.
            // A count of 5 gives a title ending in "（5）" whatever the list holds.
            groupStrings[0] = "我创建的群组（" + data.getManager().getCount() + "）";
            groupStrings[1] = "我管理的群组（" + data.getAdmin().getCount() + "）";
            groupStrings[2] = "我加入的群组（" + data.getOrdinary().getCount() + "）";
            // The add order fixes the section indexes: 0 manager, 1 admin, 2 ordinary, matching
            // groupStrings. Each getList() must be non-null, because getChildrenCount calls size()
            // on it.
            childList.clear();
            childList.add(data.getManager().getList());
            childList.add(data.getAdmin().getList());
            childList.add(data.getOrdinary().getList());
            // Invalidating makes the list drop its state and rebuild from the adapter. The loop
            // then collapses every section, so a reload always starts collapsed.
            myExpandableListAdapter.notifyDataSetInvalidated();
            for (int a = 0; a < myExpandableListAdapter.getGroupCount(); a++) {

                expandList.collapseGroup(a);
            }
            tvIntroduce.setText("附近有" + data.getNum() + "个活跃群组");
            ll_no_result.setVisibility(View.GONE);
            ll_group_container.setVisibility(View.VISIBLE);
            // This runs after the collapse loop, so the height covers the titles only. Three 48 px
            // titles with a 1 px divider give 144 + 2 = 146 px.
            setListViewHeightBasedOnChildren(expandList);
        } else {
            ToastMaster.toast(responseData.getMsg());
            ll_group_container.setVisibility(View.GONE);
            ll_no_result.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Cached in each group row's tag, so a recycled row skips findViewById.
     */
    class GroupViewHolder {
        TextView tvTitle;
    }


    /**
     * Measures every title row, plus the children of expanded sections, and writes the sum into
     * the layout params. Example: 3 titles of 48 px, one expanded section with 2 rows of 80 px and
     * a 1 px divider between each pair of the 5 rows give 144 + 160 + 4 = 308 px.
     */
    public static void setListViewHeightBasedOnChildren(ExpandableListView listView) {

        // 拿到expandablelistview对应的adapter
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();

        // With no adapter yet, the layout params are left unchanged.
        if (listAdapter == null) {

            return;

        }
        int totalHeight = 0;
        // Counts only the rows of expanded sections, for the number of dividers.
        int childRows = 0;
// 计算组的高度

        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            // 获取组对应的view

            View groupItem = listAdapter.getGroupView(i, true, null, listView);
            // Both arguments are 0, which is an UNSPECIFIED MeasureSpec of size 0, so each row
            // reports its natural height with no width limit.
            groupItem.measure(0, 0);
            // 统计出总高度
            totalHeight += groupItem.getMeasuredHeight();
            System.out.println("height : group" + i + "次" + totalHeight);
            // 如果是展开的话 ，才去加上它的孩子的高度
            if (listView.isGroupExpanded(i)) {
                // Collapsed sections add neither row heights nor dividers.
                childRows += listAdapter.getChildrenCount(i);
                // 计算孩子的高度

                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    // 获取子view

                    View listItem = listAdapter.getChildView(i, j, false,
                            null, listView);

                    // Each child is inflated fresh with a null convertView just to be measured, so
                    // getChildView binds every expanded row once more here.
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                    System.out.println("height :group:" + i + " child:" + j + "次"
                            + totalHeight);
                }
            }
        }

        // listview的高度添加上divder的高度

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Divider height is added for the gaps between all shown rows, titles and expanded
        // children (groupCount + childRows - 1).
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1 + childRows));
        // 给listview设置总高度
        listView.setLayoutParams(params);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void ownGroupList(ResponseData<GroupOwnListBean> responseData) {

    }


    /**
     * Serves the three sections from groupStrings and childList. getGroupCount is 0 until
     * childList is filled, then groupStrings.length, which is 3.
     */
    public class MyExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // getGroup and getGroupView index groupStrings only with positions below this minimum,
            // so they stay in range before the first response.
            return Math.min(groupStrings.length, childList.size());
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // This is the size of that section's list from the last response, and is valid only
            // for positions below getGroupCount.
            return childList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupStrings[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions. Together with hasStableIds they stay the same only while the
            // section order is fixed.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids restart at 0 in each section, so ids alone do not tell sections apart.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder viewHolder;
            // A new row is inflated only when none is recycled; otherwise the holder comes from
            // the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group_group_list, parent, false);
                viewHolder = new GroupViewHolder();
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.label_expand_group);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupViewHolder) convertView.getTag();
            }
            // The title is always set, so a recycled row shows its current section.
            viewHolder.tvTitle.setText(groupStrings[groupPosition]);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                // Inflating with the parent and false gives the row layout params without
                // attaching it.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_group_list2, parent, false);
                childViewHolder = new ChildViewHolder();
                childViewHolder.img_heat = (ImageView) convertView.findViewById(R.id.img_heat);
                childViewHolder.ivLevelBg = (ImageView) convertView.findViewById(R.id.ivLevelBg);
                childViewHolder.ivLevel = (ImageView) convertView.findViewById(R.id.ivLevel);
                childViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                childViewHolder.ivGroupPay = (ImageView) convertView.findViewById(R.id.ivGroupPay);
                childViewHolder.ivGroupCertification = (ImageView) convertView.findViewById(R.id.ivGroupCertification);
                childViewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                childViewHolder.llCenter = (LinearLayout) convertView.findViewById(R.id.llCenter);
                childViewHolder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
                childViewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                childViewHolder.tv_NumType = (TextView) convertView.findViewById(R.id.tv_NumType);
                childViewHolder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);
                childViewHolder.tv_active = (TextView) convertView.findViewById(R.id.tv_active);
                childViewHolder.tv_introduce = (TextView) convertView.findViewById(R.id.tv_introduce);
                childViewHolder.lloperation = (LinearLayout) convertView.findViewById(R.id.lloperation);
                childViewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                childViewHolder.tv_operation = (TextView) convertView.findViewById(R.id.tv_operation);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            // Captured by the click listeners below. They are set again on each bind, so a
            // recycled row always acts on its current bean.
            GroupNewOwnListBean.OwnBean ownBean = childList.get(groupPosition).get(childPosition);
            // The image is cropped to a circle, and the placeholder shows until loading finishes.
            Glide.with(context).load(ownBean.getHeadImg())
                    .centerCrop().bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.group_list_img_gray).into(childViewHolder.img_heat);
            childViewHolder.tv_name.setText(ownBean.getGroupName());
            childViewHolder.tv_introduce.setText(ownBean.getDiscription());
            childViewHolder.tv_type.setText(ownBean.getGroupTypeName());
            childViewHolder.tv_type.setTextColor(GroupClassifyColorUtil.getTextColor(ownBean.groupTypeId));
            childViewHolder.tv_type.setBackgroundResource(GroupClassifyColorUtil.getBgColor(ownBean.groupTypeId));
            // Made visible on every bind because the certification check below may hide it;
            // without this reset a recycled row would keep the label hidden.
            childViewHolder.tv_type.setVisibility(View.VISIBLE);
            // A non-empty vip of "1" or "2" shows the VIP badge, and "3" or "4" shows the SVIP
            // badge; both also turn the name orange. With no vip value, or any other value, the
            // normal colour is restored and both badges are hidden.
            if (ownBean.labelList != null && ownBean.labelList.rear != null && !TextUtils.isEmpty(ownBean.labelList.rear.vip)) {
                if (ownBean.labelList.rear.vip.equals("1") || ownBean.labelList.rear.vip.equals("2")) {
                    childViewHolder.tv_name.setTextColor(Color.parseColor("#FF804D"));
                    childViewHolder.ivLevelBg.setVisibility(View.VISIBLE);
                    childViewHolder.ivLevel.setVisibility(View.VISIBLE);
                    childViewHolder.ivLevelBg.setImageResource(R.drawable.group_vip_bg);
                    childViewHolder.ivLevel.setImageResource(R.drawable.group_vip);
                } else if (ownBean.labelList.rear.vip.equals("3") || ownBean.labelList.rear.vip.equals("4")) {
                    childViewHolder.tv_name.setTextColor(Color.parseColor("#FF804D"));
                    childViewHolder.ivLevelBg.setVisibility(View.VISIBLE);
                    childViewHolder.ivLevel.setVisibility(View.VISIBLE);
                    childViewHolder.ivLevelBg.setImageResource(R.drawable.group_svip_bg);
                    childViewHolder.ivLevel.setImageResource(R.drawable.group_svip);
                } else {
                    childViewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_222222));
                    childViewHolder.ivLevelBg.setVisibility(View.GONE);
                    childViewHolder.ivLevel.setVisibility(View.GONE);
                }
            } else {
                childViewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_222222));
                childViewHolder.ivLevelBg.setVisibility(View.GONE);
                childViewHolder.ivLevel.setVisibility(View.GONE);
            }

            // Any non-empty pay value shows the icon; the value itself is not read.
            if (ownBean.labelList != null && ownBean.labelList.rear != null && !TextUtils.isEmpty(ownBean.labelList.rear.pay)) {
                childViewHolder.ivGroupPay.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.ivGroupPay.setVisibility(View.GONE);
            }

            // Certification replaces the type label with the certification icon. Without it, the
            // label keeps the visibility set above.
            if (ownBean.labelList != null && ownBean.labelList.rear != null && !TextUtils.isEmpty(ownBean.labelList.rear.certification)) {
                childViewHolder.tv_type.setVisibility(View.GONE);
                childViewHolder.ivGroupCertification.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.ivGroupCertification.setVisibility(View.GONE);
            }

            // Each label in below is shown with its own text only when non-empty, and hidden
            // otherwise so recycled rows lose old text.
            if (ownBean.labelList != null && ownBean.labelList.below != null && !TextUtils.isEmpty(ownBean.labelList.below.groupLevel)) {
                childViewHolder.tv_level.setText(ownBean.labelList.below.groupLevel);
                childViewHolder.tv_level.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.tv_level.setVisibility(View.GONE);
            }

            if (ownBean.labelList != null && ownBean.labelList.below != null && !TextUtils.isEmpty(ownBean.labelList.below.totalMember)) {
                childViewHolder.tv_num.setText(ownBean.labelList.below.totalMember);
                childViewHolder.tv_num.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.tv_num.setVisibility(View.GONE);
            }

            if (ownBean.labelList != null && ownBean.labelList.below != null && !TextUtils.isEmpty(ownBean.labelList.below.supergroup)) {
                childViewHolder.tv_NumType.setText(ownBean.labelList.below.supergroup);
                childViewHolder.tv_NumType.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.tv_NumType.setVisibility(View.GONE);
            }

            if (ownBean.labelList != null && ownBean.labelList.below != null && !TextUtils.isEmpty(ownBean.labelList.below.agePeriod)) {
                childViewHolder.tv_age.setText(ownBean.labelList.below.agePeriod);
                childViewHolder.tv_age.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.tv_age.setVisibility(View.GONE);
            }

            // active only switches visibility; its text comes from the layout, not from the bean.
            if (ownBean.labelList != null && ownBean.labelList.below != null && !TextUtils.isEmpty(ownBean.labelList.below.active)) {
                childViewHolder.tv_active.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.tv_active.setVisibility(View.GONE);
            }

            // These defaults are reset on every bind because rows are recycled: operation area and
            // state text shown, button hidden. The branches below then override them.
            childViewHolder.lloperation.setVisibility(View.VISIBLE);
            childViewHolder.tv_operation.setVisibility(View.GONE);
            childViewHolder.tv_state.setVisibility(View.VISIBLE);
            // "1" and "7" share a label and colour. "8" and "9" count only when getGroupRole() is
            // "3"; otherwise they fall to the last branch. For example, status "8" with role "1"
            // shows neither state text nor button, while the operation area stays visible.
            if (ownBean.getStatus().equals("2")) {
                childViewHolder.lloperation.setVisibility(View.GONE);
            } else if (ownBean.getStatus().equals("1")) {
                childViewHolder.tv_state.setText("审核中");
                childViewHolder.tv_state.setTextColor(Color.parseColor("#4F5FFF"));
            } else if (ownBean.getStatus().equals("3")) {
                childViewHolder.tv_state.setText("冻结");
                childViewHolder.tv_state.setTextColor(Color.parseColor("#878B99"));
            } else if (ownBean.getStatus().equals("5")) {
                childViewHolder.tv_state.setText("审核未通过");
                childViewHolder.tv_state.setTextColor(Color.parseColor("#fc5716"));
            } else if (ownBean.getStatus().equals("6")) {
                childViewHolder.tv_state.setText("待支付");
                childViewHolder.tv_state.setTextColor(Color.parseColor("#4F5FFF"));
                childViewHolder.tv_operation.setVisibility(View.VISIBLE);
                childViewHolder.tv_operation.setText("支付");
                childViewHolder.tv_operation.setBackgroundResource(R.drawable.bg_100radius_3429ff_8392ff);
            } else if (ownBean.getStatus().equals("7")) {
                childViewHolder.tv_state.setText("审核中");
                childViewHolder.tv_state.setTextColor(Color.parseColor("#4F5FFF"));
            } else if (ownBean.getStatus().equals("8") && ownBean.getGroupRole().equals("3")) {
                //即将到期
                childViewHolder.tv_state.setText("即将到期");
                childViewHolder.tv_state.setTextColor(Color.parseColor("#FC5716"));
                childViewHolder.tv_operation.setVisibility(View.VISIBLE);
                childViewHolder.tv_operation.setText("续费");
                childViewHolder.tv_operation.setBackgroundResource(R.drawable.bg_100radius_fc5716_ff804d);
            } else if (ownBean.getStatus().equals("9") && ownBean.getGroupRole().equals("3")) {
                //已到期
                childViewHolder.tv_state.setText("已到期");
                childViewHolder.tv_state.setTextColor(Color.parseColor("#878B99"));
                childViewHolder.tv_operation.setVisibility(View.VISIBLE);
                childViewHolder.tv_operation.setText("续费");
                childViewHolder.tv_operation.setBackgroundResource(R.drawable.bg_100radius_fc5716_ff804d);
            } else {
                childViewHolder.tv_state.setVisibility(View.GONE);
            }
            childViewHolder.img_heat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the image always passes the group id, and status "5" also adds type
                    // "create", the same value the row click passes for that status.
                    Intent i = new Intent(context, ContentActivity.class);
                    i.putExtra("key_fragment", 393234);
                    if (ownBean.getStatus().equals("5")) {
                        i.putExtra("type", "create");
                    }
                    i.putExtra("groupId", ownBean.getGroupId());
                    startActivity(i);
                }
            });
            //运营
            childViewHolder.tv_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The button is visible only for statuses "6", and "8" or "9" with role "3",
                    // so these branches cover every click it can get. For "8" and "9", groupRank
                    // "3" opens the screen with limitNum, groupNo and a type extra; any other rank
                    // opens getFragmentIntent(86800). groupRank is a separate field from the
                    // getGroupRole used above.
                    if (ownBean.getStatus().equals("8") || ownBean.getStatus().equals("9")) {
                        if (ownBean.groupRank.equals("3")) {
                            startActivity(getFragmentIntent(393495).putExtra("groupId", ownBean.groupId).putExtra("limitNum", ownBean.limitNum).putExtra("groupNum", ownBean.groupNo).putExtra("type", "续费"));

                        } else {
                            startActivity(getFragmentIntent(86800));
                        }
                    } else if (ownBean.getStatus().equals("6")) {
                        startActivity(getFragmentIntent(393539).putExtra("groupId", ownBean.groupId));
                    }


                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable, or the list would not send their taps to onChildClick.
            return true;
        }

        /**
         * Holds the views found once per inflated child row; stored in the row's tag and read back
         * when the row is reused.
         */
        class ChildViewHolder {
            ImageView img_heat;
            ImageView ivLevelBg;
            ImageView ivLevel;
            TextView tv_name;
            ImageView ivGroupPay;
            ImageView ivGroupCertification;
            TextView tv_type;
            LinearLayout llCenter;
            TextView tv_level;
            TextView tv_num;
            TextView tv_NumType;
            TextView tv_age;
            TextView tv_active;

            TextView tv_introduce;
            LinearLayout lloperation;
            TextView tv_state;
            TextView tv_operation;
        }
    }
}
