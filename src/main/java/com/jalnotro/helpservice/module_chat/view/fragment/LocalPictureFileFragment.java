/*
 * Shows pictures from the device's image folders and from the app's private files directory as one
 * expandable group, "手机相册". On first visibility it asks FileManager for the folder list and
 * collects every image path in each folder. It adds picture-type files found at the top of
 * getFilesDir, wraps each path as an unchecked RecentFileBeanWrapper, and gives the single list to
 * the adapter. groupData and childrenData each hold one entry, matched at index 0.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.ImgFolderBean;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBeanWrapper;
import com.jalnotro.helpservice.module_chat.view.adapter.LocalPictureExpandableListAdapter;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.base.LazyFragment;
import com.jalnotro.helpservice.util.FileManager;
import com.jalnotro.helpservice.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe：本地图片文件
 */
public class LocalPictureFileFragment extends LazyFragment {

    private static final String TAG = "LocalPictureFileFragment";

    @BindView(R.id.elv_select_file_local_pic)
    ExpandableListView explistview;
    private List<String> groupData = new ArrayList<>(Arrays.asList("手机相册"));
    /**
     * Capacity one: a single child list, added in onFirstUserVisible, pairs with the single group
     * title.
     */
    private List<List<RecentFileBeanWrapper>> childrenData = new ArrayList<>(1);
    private LocalPictureExpandableListAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_local_picture_file;
    }

    @Override
    public void initView() {
        adapter = new LocalPictureExpandableListAdapter(getContext());
        explistview.setAdapter(adapter);
        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Child taps are left unconsumed, and nothing is done here.
                return false;
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        LogUtil.d(TAG, "-----------onFirstUserVisible---------");
        long mill1 = System.currentTimeMillis();
        List<ImgFolderBean> imgFolderBeans = FileManager.getInstance(getContext()).getImageFolders();
        long mill2 = System.currentTimeMillis();
        List<String> pathList = new ArrayList<>();
        // Paths from all folders are concatenated in folder order; the log numbers folders from 1.
        for (int i = 0; i < imgFolderBeans.size(); i++) {
            List<String> paths = FileManager.getInstance(getContext()).getImgListByDir(imgFolderBeans.get(i).getDir());
            LogUtil.e(TAG, "------paths.size()---" + (i + 1) + "---" + paths.size());
            pathList.addAll(paths);
        }

        File[] files = mContext.getFilesDir().listFiles();
        // Only direct entries of the files directory are checked; an entry is kept when FileUtils
        // classifies its path as PIC.
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            FileUtils.FileType fileType = FileUtils.getFileType(file.getPath());
            if (fileType == FileUtils.FileType.PIC) {
                pathList.add(file.getPath());
            }
        }
        long mill3 = System.currentTimeMillis();
        LogUtil.e(TAG, "------imgFolderBeans.size()------" + imgFolderBeans.size());
        LogUtil.e(TAG, "------pathList.size()------" + pathList.size());

        List<RecentFileBeanWrapper> imgList = new ArrayList<>();
        for (int j = 0; j < pathList.size(); j++) {
            String picLocalPath = pathList.get(j);
            File file = new File(picLocalPath);
            // Lower-cased text after the last dot: "IMG.JPG" gives "jpg", and a name without a dot
            // gives the whole name.
            String fileSuffix = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();

            RecentFileBean recentFileBean = new RecentFileBean();
            recentFileBean.setFileName(file.getName());
            recentFileBean.setFileLocalPath(picLocalPath);
            recentFileBean.setFileSize(file.length());
            recentFileBean.setFileSuffix(fileSuffix);
            // false: each picture starts unselected.
            RecentFileBeanWrapper wrapper = new RecentFileBeanWrapper(recentFileBean, false);

            imgList.add(wrapper);
        }
        // The list is appended rather than set, so childrenData gains one list per call of this
        // method.
        childrenData.add(imgList);
        adapter.refreshData(groupData, childrenData);
        explistview.expandGroup(0);
        // mill2 to mill3 spans the per-folder path lookups and the files directory scan, not the
        // wrapping loop.
        LogUtil.d(TAG, "-------------查询图片文件夹耗时----------" + (mill2 - mill1));
        LogUtil.d(TAG, "-------------遍历图片文件夹耗时----------" + (mill3 - mill2));
    }

    @Override
    protected void onUserVisible() {
    }
}
