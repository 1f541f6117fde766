/*
 * Shows recent pictures as an expandable list grouped by month and keeps each picture's check flag
 * in step with RecentFileFragment.selectFileIdList. initData asks the presenter for type "2" for
 * the logged-in user. getRecentFile groups the answer into RecentFileBeanWrapper lists, marked
 * checked when their uid is already selected. When an add or remove event arrives, onDataSync
 * walks every group's child adapter and rewrites the flags from the shared list.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBeanWrapper;
import com.jalnotro.helpservice.module_chat.bean.SelectFileBean;
import com.jalnotro.helpservice.module_chat.presenter.GetRecentFilePresenter;
import com.jalnotro.helpservice.module_chat.view.adapter.RecentPictureExpandableListAdapter;
import com.jalnotro.helpservice.module_chat.view.adapter.SelectPictureChildAdapter;
import com.jalnotro.helpservice.module_chat.view.viewimp.GetRecentFileView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentPictureFragment extends BaseFragment<GetRecentFileView, GetRecentFilePresenter> implements GetRecentFileView {
    private static final String TAG = "RecentPictureFragment";

    @BindView(R.id.elv_select_file_recent_picture)
    ExpandableListView explistview;

    private List<String> groupData = new ArrayList<>();
    /**
     * Parallel to groupData: list i holds the wrapped pictures of month i.
     */
    private List<List<RecentFileBeanWrapper>> childrenData = new ArrayList<>();
    private RecentPictureExpandableListAdapter adapter;

    @Override
    public GetRecentFilePresenter createPresenter() {
        return new GetRecentFilePresenter(getApp());
    }

    @Override
    public void initUI() {

        adapter = new RecentPictureExpandableListAdapter(context);

        explistview.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The type is fixed at "2", unlike the file tabs, which take theirs from arguments.
        presenter.getRecentFiles(App.getLoginBean().getUserId(), "2");
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_recent_picture;
    }

    @Override
    public void getRecentFile(ResponseListData<RecentFileBean> data) {
        if (data.isSuccess()) {
            // An empty success leaves the list untouched; expandGroup(0) opens the month of the
            // first picture returned.
            if (data.getData().size() > 0) {
                groupingFiles(data.getData());//把数据按照月份分组
                adapter.refreshData(groupData, childrenData, RecentFileFragment.selectFileIdList);
                explistview.expandGroup(0);//展开第一个月份的列表
            }
        } else {
            ToastMaster.toast("" + data.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastMaster.toast("查询失败");
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {

    }

    /**
     * 把接收到的数据分类,加到对应的数据结构里面去
     */
    private void groupingFiles(List<RecentFileBean> beans) {
        // Uses the same month titles as the file tabs: four characters of pushDt, then the next
        // two, so pushDt needs at least six characters. The check flag is read from the shared
        // list at this point, so pictures chosen before the load arrive already ticked.
        for (int index = 0; index < beans.size(); index++) {
            RecentFileBean bean = beans.get(index);
            String month = bean.getPushDt();
            String year_month = month.substring(0, 4) + "年" + month.substring(4, 6)+"月";
            if (!groupData.contains(year_month)) {
                groupData.add(year_month);
                List<RecentFileBeanWrapper> childrenList = new ArrayList<>();
                if (RecentFileFragment.selectFileIdList.contains(bean.getUid())) {
                    childrenList.add(new RecentFileBeanWrapper(bean, true));
                } else {
                    childrenList.add(new RecentFileBeanWrapper(bean, false));
                }
                childrenData.add(childrenList);
            } else {
                // An existing month keeps its position, and the picture joins the end of that
                // month's list.
                int indexOf = groupData.indexOf(year_month);
                List<RecentFileBeanWrapper> child = childrenData.get(indexOf);
                if (RecentFileFragment.selectFileIdList.contains(bean.getUid())) {
                    child.add(new RecentFileBeanWrapper(bean, true));
                } else {
                    child.add(new RecentFileBeanWrapper(bean, false));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSync(DataSynEvent<SelectFileBean> data) {
        // Both keys get the same treatment: the payload is ignored and the flags are rebuilt from
        // the whole list, so a removal made in a file tab also unticks the picture here.
        if (data.key == 3063
                || data.key == 3064) {
            // Every month group's child adapter is resynced. One may be null, and then that group is skipped.
            for (int g = 0; g < groupData.size(); g++) {
                SelectPictureChildAdapter childAdapter = adapter.getChildAdapter(g);
                if (childAdapter != null) {
                    List<RecentFileBeanWrapper> data1 = childAdapter.getData();
                    for (int i = 0; i < data1.size(); i++) {
                        RecentFileBeanWrapper wrapper = data1.get(i);
                        if (RecentFileFragment.selectFileIdList.contains(wrapper.getRecentFileBean().getUid())) {
                            wrapper.setCheck(true);
                        } else {
                            wrapper.setCheck(false);
                        }
                    }
                    // Each non-null child adapter is redrawn once, after its whole list has been
                    // updated.
                    childAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
