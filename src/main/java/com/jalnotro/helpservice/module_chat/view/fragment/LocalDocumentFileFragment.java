/*
 * Lists document files found directly in the external storage root and in the app's private files
 * directory, grouped by type in a pinned-header expandable list, and lets the user tick files to
 * send. onFirstUserVisible scans with getLocalDocumentFiles, splits the result with classifyFiles
 * (which also fills groupData), and hands groups, lists and the selection map to the adapter.
 * Tapping a child toggles its entry in mapSelectPosition and posts a DataSynEvent carrying a
 * SelectFileBean: code 3063 on select and 3064 on deselect. The ten-file cap and the size limit
 * come from static members of SelectFileFragment, which this class reads but never updates.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.SelectFileBean;
import com.jalnotro.helpservice.module_chat.view.adapter.DocumentPinnedHeaderExpandableAdapter;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_relation.myview.view.PinnedHeaderExpandableListView;
import com.jalnotro.helpservice.mvp.base.LazyFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe：本地文档文件
 */
public class LocalDocumentFileFragment extends LazyFragment {

    private static final String TAG = "LocalDocumentFileFragment";

    @BindView(R.id.elv_select_file_local_document)
    PinnedHeaderExpandableListView explistview;
    /**
     * Group titles, filled by classifyFiles; title i names the file list at adapter group i, so
     * this list is empty until the first scan.
     */
    private List<String> groupData = new ArrayList<>();
    /**
     * Only given to the adapter's constructor; the scanned lists reach the adapter later through
     * refreshData.
     */
    private List<List<File>> childrenData = new ArrayList<>();
    private DocumentPinnedHeaderExpandableAdapter adapter;
    /**
     * Selected children, keyed by group index as a string, each value a list of child indices as
     * strings; ticking group 1, child 3 stores "1" -> ["3"]. Indices follow the group order built
     * by classifyFiles, and the same map object is passed to the adapter in refreshData.
     */
    private Map<String, List<String>> mapSelectPosition = new HashMap<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_local_document_file;
    }

    @Override
    public void initView() {
        // Inflated with the list as parent but not attached (false), so it gets layout params from
        // the list without being added to it as a child.
        explistview.setHeaderView(getLayoutInflater().inflate(R.layout.item_expandable_group_select_file, explistview, false));
        adapter = new DocumentPinnedHeaderExpandableAdapter(childrenData,groupData, getContext(),explistview);
        explistview.setAdapter(adapter);

        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                File file = adapter.getChild(groupPosition, childPosition);

                // At the cap of ten, only a child already in the map may be tapped, which
                // deselects it; any other tap shows the count tip and stops. Below the cap the
                // size limit applies instead, for selecting and deselecting alike.
                if (SelectFileFragment.count_already_select == 10) {
                    if (mapSelectPosition.containsKey(groupPosition+"")&&mapSelectPosition.get(groupPosition+"").contains(childPosition+"")) {

                    }else{
                        ToastMaster.toast(String.format(getString(R.string.tips_select_file_count), 10));
                        return false;
                    }
                }else{
                    if (file.length() > SelectFileFragment.MAX_FILE_SIZE) {
                        ToastMaster.toast(getString(R.string.tips_send_file_size));
                        return false;
                    }
                }

                // Text after the last dot, lower-cased: "Report.DOCX" gives "docx"; with no dot
                // lastIndexOf returns -1, so the whole name is used.
                String suffix = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();

                SelectFileBean selectFileBean = new SelectFileBean();
                // The id is the tap time in milliseconds, so it differs between the select and the
                // later deselect of the same file; name, path and size are what repeat.
                selectFileBean.setFileId(""+System.currentTimeMillis());
                selectFileBean.setName(file.getName());
                selectFileBean.setFileSuffix(suffix);
                selectFileBean.setLocalPath(file.getPath());
                selectFileBean.setMediaUrl("");
                selectFileBean.setSize(file.length());
                // Valid time is in seconds: now/1000 plus 7*86400 = 604800 seconds, seven days
                // ahead.
                selectFileBean.setValidTime(System.currentTimeMillis()/1000+7*86400);
                selectFileBean.setPathType(1);


                // Already selected, so drop it; remove receives a String, so List.remove(Object)
                // deletes the matching value, not the element at that index.
                if ( mapSelectPosition.containsKey(groupPosition+"") && mapSelectPosition.get(groupPosition+"").contains(childPosition+"")) {
                    mapSelectPosition.get(groupPosition+"").remove(childPosition+"");
                    adapter.notifyDataSetChanged();
                    DataSynEvent dataSynEvent = new DataSynEvent<>(3064, selectFileBean);
                    EventBus.getDefault().post(dataSynEvent);
                }else{
                    // The first selection in a group creates its list; later ones append to it.
                    if (!mapSelectPosition.containsKey(groupPosition + "")) {
                        List<String> listSelect = new ArrayList<>();
                        listSelect.add(""+childPosition);
                        mapSelectPosition.put(groupPosition+"",listSelect);
                    }else{
                        mapSelectPosition.get(groupPosition+"").add(""+childPosition);
                    }
                    adapter.notifyDataSetChanged();
                    DataSynEvent dataSynEvent = new DataSynEvent<>(3063, selectFileBean);
                    EventBus.getDefault().post(dataSynEvent);
                }

                LogUtil.e(TAG, "---------mapSelect----="+String.valueOf(mapSelectPosition));
                // Every branch returns false, leaving the tap unconsumed by this listener.
                return false;
            }
        });
        explistview.setOnClickStatusListener(new PinnedHeaderExpandableListView.OnClickStatusListener() {
            @Override
            public void closeGroupStatus() {
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        LogUtil.d(TAG, "-----------onFirstUserVisible---------");
        long mill1 = System.currentTimeMillis();
        List<File> localDocumentFiles = getLocalDocumentFiles();
        long mill2 = System.currentTimeMillis();
        List<List<File>> files = classifyFiles(localDocumentFiles);
        long mill3 = System.currentTimeMillis();
        adapter.refreshData(groupData, files, mapSelectPosition);
        explistview.expandGroup(0);
        long mill4 = System.currentTimeMillis();
        LogUtil.d(TAG, "-------查询文档耗时----------" + (mill2 - mill1));
        LogUtil.d(TAG, "-------分类文档耗时----------" + (mill3 - mill2));
        LogUtil.d(TAG, "-------刷新数据    ----------" + (mill4 - mill3));
    }

    /**
     * Sorts files into Word, Excel, PDF and other (ZIP, PPT, TXT) by FileUtils.getFileType; every
     * other type is dropped. Groups are appended in that fixed order, and empty ones are skipped,
     * so indices shift: with no Word files, EXCEL is group 0. Each title added to groupData pairs
     * with the list added to the result at the same index, and titles are appended to the existing
     * groupData rather than replacing it.
     */
    private List<List<File>> classifyFiles(List<File> files) {
        List<File> wordFiles = new ArrayList<>();
        List<File> excelFiles = new ArrayList<>();
        List<File> pdfFiles = new ArrayList<>();
        List<File> otherFiles = new ArrayList<>();

        for (int j = 0; j < files.size(); j++) {
            FileUtils.FileType fileType = FileUtils.getFileType(files.get(j).getName());
            switch (fileType) {
                case WORD:
                    wordFiles.add(files.get(j));
                    break;

                case EXCEL:
                    excelFiles.add(files.get(j));
                    break;

                case PDF:
                    pdfFiles.add(files.get(j));
                    break;

                case ZIP:
                case PPT:
                case TXT:
                    otherFiles.add(files.get(j));
                    break;

                default:
                    break;
            }
        }

        List<List<File>> fileLists = new ArrayList<>();
        if (wordFiles.size() > 0) {
            groupData.add("WORD");
            fileLists.add(wordFiles);
        }
        if (excelFiles.size() > 0) {
            groupData.add("EXCEL");
            fileLists.add(excelFiles);
        }
        if (pdfFiles.size() > 0) {
            groupData.add("PDF");
            fileLists.add(pdfFiles);
        }
        if (otherFiles.size() > 0) {
            groupData.add("其他");
            fileLists.add(otherFiles);
        }

        return fileLists;
    }

    /**
     * Reads one level only. The external storage root and the app's files directory are listed,
     * subfolders are not entered, and only regular files pass isFile. A file is kept when its
     * lower-cased suffix, taken by the same rule as in the click handler, is one of the office,
     * PDF, text or archive extensions below.
     */
    private List<File> getLocalDocumentFiles() {
        File[] rootFiles = Environment.getExternalStorageDirectory().listFiles();
        // listFiles returns null when the directory cannot be read, so it is replaced with an
        // empty array for addAll.
        if (rootFiles == null) {
            rootFiles = new File[0];
        }
        File[] dataFiles = mContext.getFilesDir().listFiles();
        LogUtil.d(TAG,"--------rootFiles length-----="+rootFiles.length);
        List<File> fileList = new ArrayList<>();
        fileList.addAll(Arrays.asList(rootFiles));
        fileList.addAll(Arrays.asList(dataFiles));
        LogUtil.d(TAG, "----------fileList.size-----=" + fileList.size());

        List<File> localFiles = new ArrayList<>();
        for (int j = 0; j < fileList.size(); j++) {
            if (fileList.get(j).isFile()) {
                String suffix = fileList.get(j).getName().substring(fileList.get(j).getName().lastIndexOf(".") + 1).toLowerCase();
                switch (suffix) {
                    case "doc":
                    case "docx":
                    case "xls":
                    case "xlsx":
                    case "ppt":
                    case "pptx":
                    case "pdf":
                    case "txt":
                    case "zip":
                    case "rar":
                        localFiles.add(fileList.get(j));
                        break;
                }
            }
        }
        LogUtil.d(TAG, "----------文档文件数---------=" + localFiles.size());
        return localFiles;
    }


    @Override
    protected void onUserVisible() {
    }
}
