/*
 * Shows one tab of recent files as an expandable list and lets the user toggle files in and out of
 * a selection shared by all tabs. newInstance stores the file type in the arguments, setArguments
 * copies it into fileType, and initData sends it with the logged-in user id to the presenter. The
 * presenter's answer comes back through getRecentFile. That method splits the files into parallel
 * group and child lists and hands them to the adapter together with
 * RecentFileFragment.selectFileIdList. Child clicks change that shared list and post an event, and
 * onDataSync redraws the check state from the list when such an event arrives.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.bean.SelectFileBean;
import com.jalnotro.helpservice.module_chat.presenter.GetRecentFilePresenter;
import com.jalnotro.helpservice.module_chat.view.adapter.RecentFileExpandableListAdapter;
import com.jalnotro.helpservice.module_chat.view.viewimp.GetRecentFileView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentFileChildFragment extends BaseFragment<GetRecentFileView, GetRecentFilePresenter> implements GetRecentFileView {
    private static final String TAG = "RecentFileChildFragment";
    @BindView(R.id.elv_select_file_recent_child)
    ExpandableListView explistview;

    /**
     * Picks the grouping in groupingFiles: "0", "2" and "3" group by month, "1" groups by document
     * kind, and any other value adds nothing.
     */
    private String fileType;

    /**
     * Group titles; entry i titles childrenData entry i, so groupingFiles always adds to both
     * lists together.
     */
    private List<String> groupData = new ArrayList<>();
    private List<List<RecentFileBean>> childrenData = new ArrayList<>();
    private RecentFileExpandableListAdapter adapter;


    /**
     * Copies fileType out as soon as arguments are attached, so it is set before initData sends
     * it; args must hold a "fileType" string, as newInstance provides.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        fileType = args.getString("fileType");
    }

    public static RecentFileChildFragment newInstance(String fileType) {
        Bundle args = new Bundle();
        args.putString("fileType", fileType);
        RecentFileChildFragment fragment = new RecentFileChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_recent_child;
    }

    @Override
    public GetRecentFilePresenter createPresenter() {
        return new GetRecentFilePresenter(getApp());
    }

    @Override
    public void initUI() {

        adapter = new RecentFileExpandableListAdapter(getContext());

        explistview.setAdapter(adapter);

        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                RecentFileBean bean = (RecentFileBean) (RecentFileChildFragment.this.adapter.getChild(groupPosition, childPosition));
                // When the count is exactly 10, a file not yet chosen is refused with a toast, and
                // nothing changes or is posted.
                if (SelectFileFragment.count_already_select == 10
                        && !RecentFileFragment.selectFileIdList.contains(bean.getUid())) {//已经选中的文件列表不再限制数量,只限制增加的数量
                    ToastMaster.toast(String.format(context.getString(R.string.tips_select_file_count), 10));
                    return false;
                }
                SelectFileBean selectFileBean = new SelectFileBean();
                // The id is the click time in milliseconds, not the uid; selection is tracked by
                // uid in selectFileIdList.
                selectFileBean.setFileId("" + System.currentTimeMillis());
                selectFileBean.setName(bean.getFileName());
                selectFileBean.setFileSuffix(bean.getFileSuffix());
                selectFileBean.setLocalPath(bean.getFileLocalPath());
                selectFileBean.setMediaUrl(bean.getFilePath());
                selectFileBean.setSize(bean.getFileSize());
                // Valid time is in seconds: epoch milliseconds / 1000 + 604800, so
                // 1,000,000,000,000 ms gives 1,000,604,800.
                selectFileBean.setValidTime(System.currentTimeMillis() / 1000 + 604800);
                selectFileBean.setPathType(0);
                // Toggle by uid: a chosen file is removed and posted as 3064, and a new one is
                // added and posted as 3063, so onDataSync subscribers can redraw from the shared
                // list.
                if (RecentFileFragment.selectFileIdList.contains(bean.getUid())) {
                    RecentFileFragment.selectFileIdList.remove(bean.getUid());
                    DataSynEvent event = new DataSynEvent<SelectFileBean>(3064, selectFileBean);
                    EventBus.getDefault().post(event);
                } else {
                    RecentFileFragment.selectFileIdList.add(bean.getUid());
                    DataSynEvent event = new DataSynEvent<SelectFileBean>(3063, selectFileBean);
                    EventBus.getDefault().post(event);
                }
                RecentFileChildFragment.this.adapter.refreshData(RecentFileFragment.selectFileIdList);
                return false;
            }
        });

    }

    @Override
    public void initData() {
        // Needs a logged-in user in App; the reply arrives in getRecentFile or onError.
        presenter.getRecentFiles(App.getLoginBean().getUserId(), fileType);
    }

    @Override
    public void getRecentFile(ResponseListData<RecentFileBean> data) {
        // A successful but empty result leaves the list as it is; a failure shows the server
        // message as a toast.
        if (data.isSuccess()) {
            if (data.getData().size() > 0) {
                groupingFiles(data.getData(), fileType);//把数据分组
                adapter.refreshData(groupData, childrenData, RecentFileFragment.selectFileIdList);
                explistview.expandGroup(0);//展开第一组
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
    private void groupingFiles(List<RecentFileBean> beans, String fileType) {
        // Results are appended and never replace earlier groups. Month titles take the first four
        // characters of pushDt, then characters four and five, so pushDt needs six or more;
        // "abcdef" gives "abcd年ef月". Months appear in the order they are first seen, and files
        // keep their response order.
        switch (fileType) {
            case "0":
            case "2":
            case "3":
                for (int index = 0; index < beans.size(); index++) {
                    RecentFileBean bean = beans.get(index);
                    String month = bean.getPushDt();
                    String year_month = month.substring(0, 4) + "年" + month.substring(4, 6)+"月";
                    // A new month opens its title and its child list in one step, which keeps
                    // indexOf valid for later files of that month.
                    if (!groupData.contains(year_month)) {
                        groupData.add(year_month);
                        List<RecentFileBean> childrenList = new ArrayList<>();
                        childrenList.add(bean);
                        childrenData.add(childrenList);
                    } else {
                        int indexOf = groupData.indexOf(year_month);
                        List<RecentFileBean> child = childrenData.get(indexOf);
                        child.add(bean);
                    }
                }
                break;
            case "1":
                List<RecentFileBean> wordFiles = new ArrayList<>();
                List<RecentFileBean> excelFiles = new ArrayList<>();
                List<RecentFileBean> pdfFiles = new ArrayList<>();
                List<RecentFileBean> otherFiles = new ArrayList<>();
                for (int index = 0; index < beans.size(); index++) {
                    RecentFileBean bean = beans.get(index);
                    // Lowercasing first lets "PDF" and "pdf" map alike.
                    String fileSuffix = bean.getFileSuffix().toLowerCase();
                    // PPT, ZIP and TXT share the other bucket; a type with no case here leaves the
                    // file out of every group.
                    switch (FileUtils.getFileType(fileSuffix)) {
                        case WORD:
                            wordFiles.add(bean);
                            break;
                        case EXCEL:
                            excelFiles.add(bean);
                            break;
                        case PPT:
                            otherFiles.add(bean);
                            break;
                        case PDF:
                            pdfFiles.add(bean);
                            break;
                        case ZIP:
                            otherFiles.add(bean);
                            break;
                        case TXT:
                            otherFiles.add(bean);
                            break;
                    }
                }
                // Only non-empty buckets become groups, always in the order WORD, EXCEL, PDF, 其他;
                // two PDFs and a zip give PDF then 其他.
                if (wordFiles.size() > 0) {
                    groupData.add("WORD");
                    childrenData.add(wordFiles);
                }
                if (excelFiles.size() > 0) {
                    groupData.add("EXCEL");
                    childrenData.add(excelFiles);
                }
                if (pdfFiles.size() > 0) {
                    groupData.add("PDF");
                    childrenData.add(pdfFiles);
                }
                if (otherFiles.size() > 0) {
                    groupData.add("其他");
                    childrenData.add(otherFiles);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSync(DataSynEvent<SelectFileBean> data) {
        // Either key only redraws from the shared list; the payload is not read.
        if (data.key == 3063) {
            adapter.refreshData(RecentFileFragment.selectFileIdList);
        } else if (data.key == 3064) {
            adapter.refreshData(RecentFileFragment.selectFileIdList);
        }
    }

}
