/*
 * Shows one chat file's details and lets the user download it into the app's private files
 * directory and open it with another app. setArguments reads the file's metadata; initUI picks an
 * icon and then offers opening, marks the file as expired, or starts the download at once.
 * OkHttpUtil reports progress to MyHander, which updates the bar and, at 100 percent, opens the
 * file and saves a FileDownloadBean record. A download starts only when isInDownloadPath accepts
 * fileName; otherwise the handler receives the failure message. The cancel button and
 * onDestroyView both cancel through the same downloadPath and fileName pair.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.bean.FileDownloadBean;
import com.jalnotro.helpservice.http.OkHttpUtil;
import com.jalnotro.helpservice.module_chat.view.viewimp.UpdateRecentFileStatusView;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.OpenFileUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.io.IOException;

public class FileStatusFragment extends BaseFragment<BaseView, BasePresenter<BaseView>>
        implements UpdateRecentFileStatusView {

    /**
     * Tag for LogUtil output.
     */
    private static final String TAG = "FileStatusFragment";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_file_status_title)
    TextView tvTitle;
    @BindView(R.id.tv_file_status_status)
    TextView tvStatus;
    @BindView(R.id.iv_file_status_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_file_status_type)
    ImageView ivFileType;
    @BindView(R.id.ll_file_status_type)
    LinearLayout llFileType;
    @BindView(R.id.tv_file_status_filename)
    TextView tvFileName;
    @BindView(R.id.tv_file_status_file_size)
    TextView tvFileSize;
    @BindView(R.id.cl_file_status_downloading)
    ConstraintLayout clDownloading;
    @BindView(R.id.tv_file_status_progress)
    TextView tvProgress;
    @BindView(R.id.pb_file_status_download)
    ProgressBar progressBar;
    @BindView(R.id.btn_file_status_open)
    Button btnOpen;
    @BindView(R.id.btn_file_status_download)
    Button btnDownload;

    /**
     * The app's internal files directory, set in initUI. Downloading, cancelling, checking whether
     * a file exists and opening all use it together with fileName.
     */
    private String downloadPath;
    private MyHander myHander;

    private String fileName;
    private String remotePath;
    private long fileSize;
    private String localPath;
    private String fileId;
    /**
     * When true and the file is not yet downloaded, only the expired text is shown and no download
     * starts.
     */
    private boolean invalid;
    /**
     * When true, the screen shows only the open button and starts no download.
     */
    private boolean isDownload;


    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        fileId = args.getString("fileId");
        fileName = args.getString("fileName");
        localPath = args.getString("localPath");
        remotePath = args.getString("remotePath");
        fileSize = args.getLong("fileSize");
        invalid = args.getBoolean("invalid");
        isDownload = args.getBoolean("isDownload");
        LogUtil.d(TAG, "-------fileId---=" + fileId
                + "\n--------fileName------=" + fileName
                + "\n--------localPath------=" + localPath
                + "\n--------remotePath------=" + remotePath
                + "\n--------fileSize------=" + fileSize
                + "\n--------invalid------=" + invalid
                + "\n--------isDownload------=" + isDownload);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_file_status;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void initUI() {
        downloadPath = context.getApplicationContext().getFilesDir().getAbsolutePath();
        myHander = new MyHander();
        tvTitle.setText(fileName);
        switch (FileUtils.getFileType(fileName)) {
            case WORD:
                ivFileType.setImageResource(R.drawable.icon_filetype_word);
                break;
            case EXCEL:
                ivFileType.setImageResource(R.drawable.icon_filetype_excel);
                break;
            case PDF:
                ivFileType.setImageResource(R.drawable.icon_filetype_pdf);
                break;
            case PIC:
                // For pictures, the remote image is loaded with Glide and becomes the background
                // of llFileType, instead of an icon in ivFileType.
                Glide.with(context).load(remotePath).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        llFileType.setBackground(resource);
                    }
                });
                break;
            case VIDEO:
                ivFileType.setImageResource(R.drawable.icon_video);
                break;
            case AUDIO:
                ivFileType.setImageResource(R.drawable.icon_audio);
                break;
            case PPT:
                ivFileType.setImageResource(R.drawable.icon_filetype_ppt);
                break;
            case ZIP:
                ivFileType.setImageResource(R.drawable.icon_filetype_zip);
                break;
            case TXT:
                ivFileType.setImageResource(R.drawable.icon_filetype_txt);
                break;
            case OTHER:
                ivFileType.setImageResource(R.drawable.icon_filetype_unknown);
                break;
            default:
                break;
        }
        tvFileName.setText(fileName);
        // The byte count is turned into readable text by FileUtils.FormetFileSize.
        tvFileSize.setText(FileUtils.FormetFileSize(fileSize));
        if (isDownload) {
            tvStatus.setVisibility(View.GONE);
            btnOpen.setText("使用其它应用打开");
            btnOpen.setVisibility(View.VISIBLE);
        } else {
            if (invalid) {
                tvStatus.setText("已过期");
            } else {
                clDownloading.setVisibility(View.VISIBLE);
                // The same name check guards every download start; a rejected name goes to the
                // failure path through message -1, and the retry button appears.
                if (isInDownloadPath(fileName)) {
                    OkHttpUtil.getInstance().downLoadFile(remotePath, downloadPath, fileName, myHander);
                } else {
                    myHander.sendEmptyMessage(-1);
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * A download still running when the screen goes is cancelled, as the cancel button does.
     */
    @Override
    public void onDestroyView() {
        // Cancels under the same condition that allowed the download to start, even when no
        // download is running.
        if (isInDownloadPath(fileName)) {
            OkHttpUtil.getInstance().cancelDownload(downloadPath, fileName);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.iv_file_status_cancel, R.id.btn_file_status_download, R.id.btn_file_status_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_file_status_cancel:
                // Each button action below runs only when ClickUtil.notFastClick() returns true.
                if (ClickUtil.notFastClick()) {
                    OkHttpUtil.getInstance().cancelDownload(downloadPath, fileName);
                }
                break;
            case R.id.btn_file_status_download:
                if (ClickUtil.notFastClick()) {
                    // The retry button is hidden while a new attempt runs; MyHander shows it again
                    // on failure.
                    clDownloading.setVisibility(View.VISIBLE);
                    btnDownload.setVisibility(View.GONE);
                    if (isInDownloadPath(fileName)) {
                        OkHttpUtil.getInstance().downLoadFile(remotePath, downloadPath, fileName, myHander);
                    } else {
                        myHander.sendEmptyMessage(-1);
                    }
                }
                break;
            case R.id.btn_file_status_open:
                if (ClickUtil.notFastClick()) {
                    // Looks for a regular file with exactly this name directly inside downloadPath
                    // before trying to open it.
                    boolean fileExist = checkFileExist(downloadPath, fileName);
                    if (fileExist) {
                        openFile(fileName);
                    } else {
                        ToastMaster.toast("文件已不存在");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void openFile(String fileName) {
        // Stays null for ZIP, OTHER and any type not listed, so those end with the "not supported"
        // toast.
        Intent intent = null;
        switch (FileUtils.getFileType(fileName)) {
            case WORD:
                intent = OpenFileUtil.getWordFileIntent(context, downloadPath + "/" + fileName);
                break;
            case EXCEL:
                intent = OpenFileUtil.getExcelFileIntent(context, downloadPath + "/" + fileName);
                break;
            case PDF:
                intent = OpenFileUtil.getPdfFileIntent(context, downloadPath + "/" + fileName);
                break;
            case PIC:
                intent = OpenFileUtil.getImageFileIntent(context, downloadPath + "/" + fileName);
                break;
            case VIDEO:
                intent = OpenFileUtil.getVideoFileIntent(context, downloadPath + "/" + fileName);
                break;
            case AUDIO:
                intent = OpenFileUtil.getAudioFileIntent(context, downloadPath + "/" + fileName);
                break;
            case PPT:
                intent = OpenFileUtil.getPptFileIntent(context, downloadPath + "/" + fileName);
                break;
            case TXT:
                intent = OpenFileUtil.getTextFileIntent(context, downloadPath + "/" + fileName);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        } else {
            ToastMaster.toast("暂不支持打开此类型文件");
        }
    }

    /**
     * Resolves the name against downloadPath and accepts it only if the result stays below that
     * directory. For example, with base /data/files, "a.pdf" resolves to /data/files/a.pdf and is
     * accepted, while "../a.pdf" resolves to /data/a.pdf and is rejected. A null name or an
     * IOException also gives false.
     */
    private boolean isInDownloadPath(String name) {
        if (name == null) {
            return false;
        }
        try {
            String base = new File(downloadPath).getCanonicalPath();
            String target = new File(base, name).getCanonicalPath();
            // The separator is added so that a sibling such as /data/filesX, or the base directory
            // itself, is not accepted.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean checkFileExist(String dest, String fileName) {
        File file = new File(dest);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    if (f.isFile() && fileName.equals(f.getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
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

    @Override
    public void updateDownloadStatus(ResponseData data) {
        data.isSuccess();
    }

    /**
     * Created in initUI on the main thread, so messages are handled there and may touch views;
     * those that arrive once the views are gone are dropped.
     * what 0 carries the percent as an Integer in obj; what -1 means failure.
     */
    class MyHander extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getView() == null) {
                return;
            }
            if (msg.what == 0) {
                // Unboxes the Integer percent; any other type in obj would throw here.
                int progress = (int) msg.obj;
                tvProgress.setText("正在下载(" + progress + "%)");
                progressBar.setProgress(progress);
                // Reaching 100 percent ends the download: the bar is hidden, the open button
                // appears and the file opens straight away.
                if (progress >= 100) {
                    clDownloading.setVisibility(View.GONE);
                    btnOpen.setVisibility(View.VISIBLE);
                    openFile(fileName);
                    // Saves a record that pairs the login user's id with fileId.
                    FileDownloadBean fileDownloadBean = new FileDownloadBean();
                    fileDownloadBean.setUserId(App.getLoginBean().getUserId());
                    fileDownloadBean.setFileId(fileId);
                    fileDownloadBean.save();
                }
            } else if (msg.what == -1) {
                // On failure the progress resets to 0 and the download button turns into a retry
                // button that runs the same path as the first try.
                ToastMaster.toast("下载文件失败");
                clDownloading.setVisibility(View.GONE);
                tvProgress.setText("正在下载(" + 0 + "%)");
                progressBar.setProgress(0);
                btnDownload.setText("重新下载");
                btnDownload.setVisibility(View.VISIBLE);
            }
        }
    }
}
