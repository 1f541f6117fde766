/*
 * Shows a group's members in three sections (owner, managers, ordinary members) and lets the user
 * filter them by alias, re-sort them on the client and open invite or remove screens. initData
 * reads groupId and groupRole from the intent and asks the presenter for one page of up to 5000
 * rows. The groupMemberList callback keeps those rows and hands them to setData, which splits them
 * into the section lists and the section-start index fields. The search watcher and the sort
 * dialog both rebuild the shared lists, and the inner adapter reads the index fields and
 * intSortPosition on every bind to draw headers and the subtitle line. The click handlers read
 * groupRole, so initData must have filled it before the user taps anything.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:成员管理界面
 */
public class GroupMemberManageFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {

    /**
     * Views are injected by ButterKnife from the layout returned by getRootViewId, so the ids here
     * must match that layout.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.imgSort)
    ImageView imgSort;

    /**
     * Request page number. onRefresh sets it back to 1 and no code here increments it, so every
     * request asks for the first page.
     */
    private int page = 1;
    /**
     * Rows asked for in one request. setData also compares the adapter's item count with it to
     * decide whether to show the no-more-data footer.
     */
    private int pageSize = 5000;
    String groupId;
    /**
     * Unfiltered rows from the last successful response. The search box always filters from this
     * list, so typing never loses members that an earlier filter hid.
     */
    List<GroupMemberListBean.RowsBean> rowsBeanList;
    GroupMenberListAdapter groupMenberListAdapter;
    //群主、管理人、一般
    private int indexOwner = -1, indexManager = -1, indexMember = -1;
    /**
     * Per-section lists, rebuilt by setData and sorted in place by the sort dialog. allList is
     * owners, then managers, then members, in that order, which is the order the section index
     * fields above assume.
     */
    List<GroupMemberListBean.RowsBean> allList = new ArrayList<>(), managerList = new ArrayList<>(), groupMemberList = new ArrayList<>(), groupOwnerList = new ArrayList<>();
    /**
     * Holds the dialog that is currently open so its own item callback can dismiss it.
     */
    AlertDialog dialogUtils;
    /**
     * Rows of whichever list dialog is open. Both dialogs clear and refill it, and the menu
     * callback reads titles from it by position, so it must still match the open dialog when an
     * item is tapped.
     */
    List<ListDialogBean> list = new ArrayList<>();
    /**
     * Caller's role in the group. setData treats "3" as owner and "2" as manager, and the menu and
     * item-click handlers use the same two codes to grant extra actions.
     */
    String groupRole;
    /**
     * Last chosen sort option: -1 for none, otherwise 0 to 4 as in the sort dialog. It colours the
     * chosen row in that dialog and picks what the adapter shows in tv_sign.
     */
    int intSortPosition = -1;

    /**
     * The bundle is left empty. groupId and groupRole come from the hosting activity's intent in
     * initData.
     */
    public static GroupMemberManageFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupMemberManageFragment fragment = new GroupMemberManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
        // Throttled to one click a second. Clearing the text fires afterTextChanged, which
        // restores the full list and hides this button again.
        RxView.clicks(ivExit).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            etSearch.setText("");
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            // Forces the soft keyboard open so the user can type a new keyword straight away.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });

        // Opens the sort dialog. Positions 0 to 4 each sort the three section lists by one field;
        // position 5 is cancel.
        RxView.clicks(imgSort).subscribe(v -> {
            list.clear();
            // The row matching intSortPosition gets the accent colour and the others the default
            // text colour, so the current sort stands out when the dialog reopens.
            list.add(new ListDialogBean("距离最近", getActivity().getResources().getColor(intSortPosition == 0 ? R.color.color_4F5FFF : R.color.color_ff222222), "0", false));
            list.add(new ListDialogBean("登录时间", getActivity().getResources().getColor(intSortPosition == 1 ? R.color.color_4F5FFF : R.color.color_ff222222), "0", false));
            list.add(new ListDialogBean("加入时间", getActivity().getResources().getColor(intSortPosition == 2 ? R.color.color_4F5FFF : R.color.color_ff222222), "0", false));
            list.add(new ListDialogBean("发言时间", getActivity().getResources().getColor(intSortPosition == 3 ? R.color.color_4F5FFF : R.color.color_ff222222), "0", false));
            list.add(new ListDialogBean("成员等级", getActivity().getResources().getColor(intSortPosition == 4 ? R.color.color_4F5FFF : R.color.color_ff222222), "0", false));
            list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "0", true));
            dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Cancel leaves the previous choice in place. Every other position is stored
                    // before sorting so the adapter picks the matching subtitle when the list is
                    // redrawn.
                    if (position != 5) intSortPosition = position;
                    // Each section is sorted on its own and the sections are joined again
                    // afterwards, so owners stay above managers and managers above members
                    // whatever the key.
                    if (position == 0) {//距离最近
                        dialogUtils.dismiss();
                        //成员
                        if (groupMemberList != null && groupMemberList.size() > 0)
                            Collections.sort(groupMemberList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    // Ascending by distance. distanceOf turns an empty distance
                                    // into Long.MAX_VALUE, so members without one sort last: 300
                                    // against empty gives 300 minus MAX, which is negative, so the
                                    // 300 row comes first.
                                    long max = distanceOf(o1.distance) - distanceOf(o2.distance);
                                    if (max > 0) {
                                        return 1;
                                    } else if (max < 0) {
                                        return -1;
                                    }
                                    return 0;
                                }

                            });
                        //群主
                        if (groupOwnerList != null && groupOwnerList.size() > 0)
                            Collections.sort(groupOwnerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = distanceOf(o1.distance) - distanceOf(o2.distance);
                                    if (max > 0) {
                                        return 1;
                                    } else if (max < 0) {
                                        return -1;
                                    }
                                    return 0;
                                }

                            });
                        //管理人员
                        if (managerList != null && managerList.size() > 0)
                            Collections.sort(managerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = distanceOf(o1.distance) - distanceOf(o2.distance);
                                    if (max > 0) {
                                        return 1;
                                    } else if (max < 0) {
                                        return -1;
                                    }
                                    return 0;
                                }
                            });


                        // Section sizes do not change in a sort, so the index fields from setData
                        // still point at the first row of each section and need no recomputing.
                        allList.clear();
                        allList.addAll(groupOwnerList);
                        allList.addAll(managerList);
                        allList.addAll(groupMemberList);
                        groupMenberListAdapter.setNewData(allList);
                    } else if (position == 1) {//登录时间
                        dialogUtils.dismiss();
                        //成员
                        if (groupMemberList != null && groupMemberList.size() > 0)
                            Collections.sort(groupMemberList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    // Newest first: a larger value returns -1. loginTime is a
                                    // yyyyMMddHHmmss digit string, and digits in that order
                                    // compare the same way as whole numbers, so a later login is
                                    // always the larger long.
                                    long max = Long.parseLong(o1.loginTime) - Long.parseLong(o2.loginTime);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });
                        //群主
                        if (groupOwnerList != null && groupOwnerList.size() > 0)
                            Collections.sort(groupOwnerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = Long.parseLong(o1.loginTime) - Long.parseLong(o2.loginTime);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });
                        //管理人员
                        if (managerList != null && managerList.size() > 0)
                            Collections.sort(managerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = Long.parseLong(o1.loginTime) - Long.parseLong(o2.loginTime);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }
                            });


                        allList.clear();
                        allList.addAll(groupOwnerList);
                        allList.addAll(managerList);
                        allList.addAll(groupMemberList);
                        groupMenberListAdapter.setNewData(allList);
                    } else if (position == 2) {//加入时间
                        dialogUtils.dismiss();
                        //成员
                        if (groupMemberList != null && groupMemberList.size() > 0)
                            Collections.sort(groupMemberList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    // joinDt is read as epoch milliseconds, the same way the
                                    // adapter turns it into a Date, and sorted latest first.
                                    long max = Long.parseLong(o1.joinDt) - Long.parseLong(o2.joinDt);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });
                        //群主
                        if (groupOwnerList != null && groupOwnerList.size() > 0)
                            Collections.sort(groupOwnerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = Long.parseLong(o1.joinDt) - Long.parseLong(o2.joinDt);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });
                        //管理人员
                        if (managerList != null && managerList.size() > 0)
                            Collections.sort(managerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = Long.parseLong(o1.joinDt) - Long.parseLong(o2.joinDt);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }
                            });


                        allList.clear();
                        allList.addAll(groupOwnerList);
                        allList.addAll(managerList);
                        allList.addAll(groupMemberList);
                        groupMenberListAdapter.setNewData(allList);
                    } else if (position == 3) {//发言时间
                        dialogUtils.dismiss();
                        //成员
                        if (groupMemberList != null && groupMemberList.size() > 0)
                            Collections.sort(groupMemberList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    // lastSpeakDt is sorted latest first. A value of "0", which
                                    // the adapter treats as never having spoken, therefore sorts
                                    // after every real timestamp.
                                    long max = Long.parseLong(o1.lastSpeakDt) - Long.parseLong(o2.lastSpeakDt);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });
                        //群主
                        if (groupOwnerList != null && groupOwnerList.size() > 0)
                            Collections.sort(groupOwnerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = Long.parseLong(o1.lastSpeakDt) - Long.parseLong(o2.lastSpeakDt);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });
                        //管理人员
                        if (managerList != null && managerList.size() > 0)
                            Collections.sort(managerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = Long.parseLong(o1.lastSpeakDt) - Long.parseLong(o2.lastSpeakDt);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }
                            });


                        allList.clear();
                        allList.addAll(groupOwnerList);
                        allList.addAll(managerList);
                        allList.addAll(groupMemberList);
                        groupMenberListAdapter.setNewData(allList);
                    } else if (position == 4) {//成员等级
                        dialogUtils.dismiss();
                        //成员
                        if (groupMemberList != null && groupMemberList.size() > 0)
                            Collections.sort(groupMemberList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    // Highest activity level first: a level of 5 against 3 gives
                                    // 2, which returns -1, so the level-5 member comes first.
                                    long max = Long.parseLong(o1.currActiveLevel) - Long.parseLong(o2.currActiveLevel);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });
                        //群主
                        if (groupOwnerList != null && groupOwnerList.size() > 0)
                            Collections.sort(groupOwnerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = Long.parseLong(o1.currActiveLevel) - Long.parseLong(o2.currActiveLevel);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });
                        //管理人员
                        if (managerList != null && managerList.size() > 0)
                            Collections.sort(managerList, new Comparator<GroupMemberListBean.RowsBean>() {
                                @Override
                                public int compare(GroupMemberListBean.RowsBean o1, GroupMemberListBean.RowsBean o2) {
                                    long max = Long.parseLong(o1.currActiveLevel) - Long.parseLong(o2.currActiveLevel);
                                    if (max > 0) {
                                        return -1;
                                    } else if (max < 0) {
                                        return 1;
                                    }
                                    return 0;
                                }
                            });


                        allList.clear();
                        allList.addAll(groupOwnerList);
                        allList.addAll(managerList);
                        allList.addAll(groupMemberList);
                        groupMenberListAdapter.setNewData(allList);
                    } else if (position == 5) {
                        dialogUtils.dismiss();
                    }
                }
            });
        });

        // Opens the action menu. The invite and cancel rows are always there; the remove row is
        // added only for roles "3" and "2".
        RxView.clicks(imgMenu).subscribe(v -> {
            list.clear();
            list.add(new ListDialogBean("邀请新成员", getActivity().getResources().getColor(R.color.color_ff222222), "0", false));
            if (groupRole.equals("3") || groupRole.equals("2")) {
                list.add(new ListDialogBean("删除成员", getActivity().getResources().getColor(R.color.color_fe585c), "0", false));
            }
            list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "0", true));
            dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The dialog is closed first, and the action is then chosen by comparing the
                    // tapped row's title, so the titles here must match the strings added to list
                    // above exactly.
                    dialogUtils.dismiss();
                    if (list.get(position).getTitle().equals("设置管理员")) {
                        startActivity(getFragmentIntent(393494).putExtra("groupId", groupId).putExtra("groupRole", groupRole));
                    } else if (list.get(position).getTitle().equals("转让群组")) {
                        startActivity(getFragmentIntent(393570).putExtra("groupId", groupId).putExtra("type", "1"));
                    } else if (list.get(position).getTitle().equals("邀请新成员")) {
                        // Opens the invite screen with only the group id.
                        startActivity(getFragmentIntent(393571).putExtra("groupId", groupId));
                    } else if (list.get(position).getTitle().equals("删除成员")) {
                        // Opens the remove-member screen and passes the role on as well as the
                        // group id.
                        startActivity(getFragmentIntent(393585).putExtra("groupId", groupId).putExtra("groupRole", groupRole));
                    }
                }
            });
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Divider is 20dp, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        mRecyclerView.setAdapter(groupMenberListAdapter);
        // Opens the member's profile. Only roles "2" and "3" pass the real group id; everyone else
        // passes an empty one.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!groupRole.equals("2") && !groupRole.equals("3")) {
                startActivity(getFragmentIntent(1795).putExtra("UserId", groupMenberListAdapter.getItem(position).getUserId()).putExtra("groupId", ""));
            } else {
                startActivity(getFragmentIntent(1795).putExtra("UserId", groupMenberListAdapter.getItem(position).getUserId()).putExtra("groupId", groupId));
            }

        });
        // The whole list arrives in one request of up to pageSize rows, so load-more only stops
        // the indicators, and pull-to-refresh asks for page 1 again.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().groupMemberList(groupId, "" + page, "" + pageSize);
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
                // An empty keyword or a list that has not loaded yet shows the full list. setData
                // copes with null by showing an empty adapter.
                if (TextUtils.isEmpty(s) || rowsBeanList == null) {
                    setData(rowsBeanList);
                } else {//把含有关键字的数据挑出来
                    List<GroupMemberListBean.RowsBean> selectList = new ArrayList<>();
                    for (int i = 0; i < rowsBeanList.size(); i++) {//循环遍历数据源
                        // Plain substring match, case-sensitive: the keyword "an" matches an alias
                        // "Dan" but not "Ann".
                        if (rowsBeanList.get(i).getGroupAlias().contains(s.toString())) {//如果有数据含有关键字
                            selectList.add(rowsBeanList.get(i));//就把数据添加到list中
                        }
                    }
                    // The filtered rows go through setData, so the section headers are worked out
                    // again for the smaller list.
                    setData(selectList);
                }
                // The clear button is shown only while there is text to clear.
                if (s.length() == 0) {
                    ivExit.setVisibility(View.GONE);
                } else {
                    ivExit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("群成员列表");
        // Both extras must be present: the click handlers call equals on groupRole, and groupId is
        // sent with every request.
        groupId = getIntent().getStringExtra("groupId");
        groupRole = getIntent().getStringExtra("groupRole");
        // First load. The result comes back through the groupMemberList callback below.
        getPresenter().groupMemberList(groupId, "" + page, "" + pageSize);
    }

    /**
     * Splits rows into owner, manager and member lists by their groupRole, joins them into allList
     * in that order and records where each section starts for the adapter's headers. It does not
     * reapply the chosen sort, so rows stay in the order they were received until the user sorts
     * again.
     */
    private void setData(List<GroupMemberListBean.RowsBean> list) {
        indexOwner = -1;
        indexManager = -1;
        indexMember = -1;
        // New list objects are made on each call rather than clearing the old ones, so lists
        // handed to the adapter earlier are never changed by this rebuild.
        allList = new ArrayList<>();
        managerList = new ArrayList<>();
        groupMemberList = new ArrayList<>();
        groupOwnerList = new ArrayList<>();
        // With no data all index fields stay -1, so no header can match a position, and the
        // adapter gets an empty list.
        if (list == null) {
            groupMenberListAdapter.setNewData(allList);
            groupMenberListAdapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGroupRole().equals("3")) {
                // Owners are inserted at the front, so several owners end up in the reverse of
                // their received order.
                groupOwnerList.add(0, list.get(i));
            } else if (list.get(i).getGroupRole().equals("2")) {//管理员
                managerList.add(list.get(i));
            } else {//成员
                groupMemberList.add(list.get(i));
            }
        }
        // Each section starts where the earlier ones end. For 1 owner, 2 managers and 5 members
        // the indexes are 0, 1 and 3. An empty section keeps -1, so no header is drawn for it.
        if (groupOwnerList.size() > 0) {
            indexOwner = 0;
            if (managerList.size() > 0) {
                indexManager = groupOwnerList.size();
                indexMember = managerList.size() + groupOwnerList.size();
            } else {
                indexMember = groupOwnerList.size();
            }
        } else if (managerList.size() > 0) {
            indexManager = 0;
            indexMember = managerList.size();
        } else {
            indexMember = 0;
        }
        allList.addAll(groupOwnerList);
        allList.addAll(managerList);
        allList.addAll(groupMemberList);

        groupMenberListAdapter.setNewData(allList);
        // Fewer rows than pageSize means the server has nothing more, so load-more is turned off.
        // With a pageSize of 5000 this happens on almost every response.
        if (groupMenberListAdapter.getData().size() < pageSize) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        groupMenberListAdapter.notifyDataSetChanged();
    }

    /**
     * Parses a distance for sorting. An empty value becomes Long.MAX_VALUE so that such members
     * sort after everyone with a known distance.
     */
    private static long distanceOf(String distance) {
        return TextUtils.isEmpty(distance) ? Long.MAX_VALUE : Long.parseLong(distance);
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        // Presenter whose groupMemberList request answers through this fragment's groupMemberList
        // callback.
        return new GroupInfoPresenter(getApp());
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

    /**
     * Only a successful response with data stops the refresh and load-more indicators and replaces
     * the list. Any other response leaves both the list and the indicators as they are.
     */
    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> data) {
        if (data.isSuccess()) {
            if (data.getData() != null) {
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
                // Kept as the source for the search filter. The list is rebuilt from all of it
                // even if a keyword is still in the search box.
                rowsBeanList = data.getData().rows;
                setData(rowsBeanList);
            }
        }
    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void queryGroupData(ResponseData<GroupDataBean> data) {

    }

    @Override
    public void cancelGroupCreateResult(ResponseData data) {

    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // An event with key 3021 asks for the member list again with the same parameters as the
        // first load.
        if (event.key == 3021) {//成员
            getPresenter().groupMemberList(groupId, "" + page, "" + pageSize);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_member_manage;
    }

    /**
     * Binds one member row. Section headers come from the fragment's index fields and the subtitle
     * from intSortPosition, so the adapter must be refreshed after either one changes.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_manage_member);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMemberListBean.RowsBean item) {
            // A header is drawn only on the first row of a section, found by matching the adapter
            // position against the start indexes worked out in setData.
            int position = helper.getAdapterPosition();
            if (position == indexOwner) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "群主");
            } else if (position == indexManager) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "管理员");
                // The divider view is shown above the manager and member headers but not above the
                // owner header, which is always the first row.
                helper.setVisible(R.id.view, true);
            } else if (position == indexMember) {
                helper.setVisible(R.id.tv_top_title, true);
                helper.setText(R.id.tv_top_title, "群成员");
                helper.setVisible(R.id.view, true);
            } else {
                // setGone with false hides the header completely, so non-header rows take up no
                // space for it.
                helper.setGone(R.id.tv_top_title, false);
            }

            TextView tvAgeRange = helper.getView(R.id.tvAgeRange);
            // The age badge is drawn only when an age is present. Sex "1" gets the blue background
            // and man icon; any other value gets the pink background and woman icon.
            if (!TextUtils.isEmpty(item.getAge())) {
                tvAgeRange.setText(item.getAge());
                if ("1".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                    @SuppressLint("UseCompatLoadingForDrawables") Drawable nan = mContext.getResources().getDrawable(R.drawable.man);
                    // setCompoundDrawables draws only within a drawable's bounds, so they must be
                    // set first or the icon will not show.
                    nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(nan, null, null, null);
                } else {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_ff66ad_ff0078);
                    @SuppressLint("UseCompatLoadingForDrawables") Drawable nu = mContext.getResources().getDrawable(R.drawable.women);
                    nu.setBounds(0, 0, nu.getIntrinsicWidth(), nu.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(nu, null, null, null);
                }
                tvAgeRange.setVisibility(View.VISIBLE);
            } else {
                tvAgeRange.setVisibility(View.GONE);
            }
            helper.setText(R.id.tvName, item.getGroupAlias());
            // Level is shown with an LV prefix, for example "LV3".
            helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));

            // A distance that DistanceUtil cannot convert is skipped without error, leaving the
            // label visible with whatever text it already had.
            if (!TextUtils.isEmpty(item.getDistance())) {
                helper.setVisible(R.id.tvDistance, true);
                try {
                    helper.setText(R.id.tvDistance, DistanceUtil.toKm(item.distance));
                } catch (Exception e) {

                }
            } else {
                helper.setVisible(R.id.tvDistance, false);
            }
            ImageView imageView = helper.getView(R.id.ivImg);
            // Registers the avatar as a child click target, separate from the item click set in
            // initUI.
            helper.addOnClickListener(R.id.ivImg);
            // Loads the avatar cropped to a circle, showing the default avatar image until the
            // load finishes.
            Glide.with(context).load(item.getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(imageView);
            // The subtitle follows the current sort: the signature for distance and level, a
            // relative time for login, join and last-speak time. With no sort chosen it is left as
            // the layout has it.
            if (intSortPosition == 0) {//距离最近
                helper.setText(R.id.tv_sign, item.getSign());
            } else if (intSortPosition == 1) {//登录时间
                String mDistanceTimeText = "";
                try {
                    // loginTime is parsed as a yyyyMMddHHmmss string here, while joinDt and
                    // lastSpeakDt below are read as epoch milliseconds. A parse failure leaves the
                    // subtitle empty.
                    mDistanceTimeText = DateUtils.getDistanceTimeFormatText(DateUtils.dateParse(item.loginTime, "yyyyMMddHHmmss"), "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tv_sign, mDistanceTimeText);
            } else if (intSortPosition == 2) {
                helper.setText(R.id.tv_sign, DateUtils.getDistanceTimeFormatText(new Date(Long.parseLong(item.joinDt)), ""));
            } else if (intSortPosition == 3) {
                String mDistanceTimeText = DateUtils.getDistanceTimeFormatText(new Date(Long.parseLong(item.lastSpeakDt)), "");
                // A lastSpeakDt of "0" falls back to the signature instead of showing a relative
                // time.
                if (item.lastSpeakDt.equals("0")) {
                    helper.setText(R.id.tv_sign, item.getSign());
                } else {
                    helper.setText(R.id.tv_sign, mDistanceTimeText);
                }
            } else if (intSortPosition == 4) {
                helper.setText(R.id.tv_sign, item.getSign());
            }
        }
    }
}
