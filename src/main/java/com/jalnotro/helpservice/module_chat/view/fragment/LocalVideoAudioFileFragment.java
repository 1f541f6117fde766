/*
 * Lists audio files and then video files supplied by FileManager in a RecyclerView, and lets the
 * user tick them for sending. Each row's state lives on its FileWrapper check flag, which convert
 * reads to choose the checked or unchecked icon. A tap applies the same ten-file cap and size
 * limit from SelectFileFragment as the document tab. It then posts a DataSynEvent with a
 * SelectFileBean (3063 when checking, 3064 when unchecking), flips the flag and redraws the list.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.FileWrapper;
import com.jalnotro.helpservice.module_chat.bean.SelectFileBean;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.base.LazyFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.FileManager;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe：本地视频音频文件
 */
public class LocalVideoAudioFileFragment extends LazyFragment {

    private static final String TAG = "LocalVideoAudioFileFragment";

    @BindView(R.id.rv_select_file_local_media)
    RecyclerView recyclerView;

    private LocalVideoAudioAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_local_vedio_audio_file;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LocalVideoAudioAdapter();
        // The lambda's adapter parameter is the clicked BaseQuickAdapter and shadows the field;
        // getItem returns the FileWrapper at that position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FileWrapper fileWrapper = (FileWrapper)adapter.getItem(position);
            File file = fileWrapper.getFile();

            // At ten selected, only a checked row may be tapped, so that it can be unchecked.
            // Below ten, files over MAX_FILE_SIZE are refused whether checked or not.
            if (SelectFileFragment.count_already_select == 10) {
                if (!fileWrapper.isCheck()) {
                    ToastMaster.toast(String.format(getString(R.string.tips_select_file_count), 10));
                    return;
                }
            }else{
                if (file.length() > SelectFileFragment.MAX_FILE_SIZE) {
                    ToastMaster.toast(getString(R.string.tips_send_file_size));
                    return;
                }
            }

            // Text after the last dot, lower-cased: "Clip.MP4" gives "mp4".
            String suffix = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();
            ImageView iv_item_select_file_check = (ImageView)view.findViewById(R.id.iv_item_select_file_check);

            SelectFileBean selectFileBean = new SelectFileBean();
            selectFileBean.setFileId(""+System.currentTimeMillis());
            selectFileBean.setName(file.getName());
            selectFileBean.setFileSuffix(suffix);
            selectFileBean.setLocalPath(file.getPath());
            selectFileBean.setMediaUrl("");
            selectFileBean.setSize(file.length());
            // Expires 7*86400 = 604800 seconds after the tap, counted in seconds since the epoch.
            selectFileBean.setValidTime(System.currentTimeMillis()/1000+7*86400);
            selectFileBean.setPathType(1);

            // The flag is read before it is flipped: a checked row sends 3064 and becomes
            // unchecked, and an unchecked row sends 3063 and becomes checked.
            if (fileWrapper.isCheck()) {
                DataSynEvent dataSynEvent = new DataSynEvent<>(3064, selectFileBean);
                EventBus.getDefault().post(dataSynEvent);
                fileWrapper.setCheck(false);
            }else{
                DataSynEvent dataSynEvent = new DataSynEvent<>(3063, selectFileBean);
                EventBus.getDefault().post(dataSynEvent);
                fileWrapper.setCheck(true);
            }
            // A full refresh makes convert redraw the check icon from the new flag.
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {
        LogUtil.d(TAG, "-----------onFirstUserVisible---------");
        // Audio wrappers come first, then video, all unchecked; list positions follow that order.
        List<FileWrapper> fileWrapperList = new ArrayList<>();
        List<File> audioFiles = FileManager.getInstance(getContext()).getAudioFiles();
        List<File> videoFiles = FileManager.getInstance(getContext()).getVideoFiles();

        for (int i = 0; i < audioFiles.size(); i++) {
            FileWrapper fileWrapper = new FileWrapper(audioFiles.get(i),false);
            fileWrapperList.add(fileWrapper);
        }
        for (int i = 0; i < videoFiles.size(); i++) {
            FileWrapper fileWrapper = new FileWrapper(videoFiles.get(i),false);
            fileWrapperList.add(fileWrapper);
        }

        // When no media is found, setNewData is skipped and the adapter keeps its current data.
        if (fileWrapperList.size() > 0) {
            adapter.setNewData(fileWrapperList);
        }
    }

    @Override
    protected void onUserVisible() {
    }

    /**
     * Row adapter for item_select_file_local; being static, it holds no reference to the fragment.
     */
    static class LocalVideoAudioAdapter extends BaseQuickAdapter<FileWrapper, BaseViewHolder> {

        public LocalVideoAudioAdapter() {
            super(R.layout.item_select_file_local);
        }

        @Override
        protected void convert(BaseViewHolder helper, FileWrapper item) {
            // The icon is chosen by the type of the file name: the video or audio icon; other
            // types set no icon here.
            FileUtils.FileType fileType = FileUtils.getFileType(item.getFile().getName());
            switch (fileType) {
                case VIDEO:
                    helper.setImageResource(R.id.iv_item_select_file, R.drawable.icon_video);
                    break;

                case AUDIO:
                    helper.setImageResource(R.id.iv_item_select_file, R.drawable.icon_audio);
                    break;

                default:
                    break;
            }
            helper.setText(R.id.tv_item_select_file_name, item.getFile().getName());
            // The date line comes from the lastModified milliseconds, formatted yyyy/MM/dd.
            helper.setText(R.id.tv_item_select_file_describe, DateUtils.stampToDate(item.getFile().lastModified(),"yyyy/MM/dd"));
            if (item.isCheck()) {
                helper.setImageResource(R.id.iv_item_select_file_check, R.drawable.azl_unbind_checked);
            }else{
                helper.setImageResource(R.id.iv_item_select_file_check, R.drawable.azl_unbind_uncheck);
            }
        }

    }
}
