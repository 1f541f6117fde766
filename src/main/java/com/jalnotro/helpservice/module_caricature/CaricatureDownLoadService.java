/*
 * Downloads the page images of queued comic chapters one at a time, saves them to storage, and
 * records finished comics through DaoHelper. Each start command adds one comic to selectedList and
 * its image count to totleProgress, then starts downLoad if no chain is running. downLoad and
 * downLoadItem call each other. downLoadItem fetches one image with Glide, saves it, adds its
 * local path to path and moves to the next image. A finished chapter's coverPath is replaced by
 * those local paths, and a finished comic is merged into the database. isLoad is false while a
 * chain is in flight.
 */
package com.jalnotro.helpservice.module_caricature;

import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.db.helper.DaoHelper;
import com.jalnotro.helpservice.module_caricature.util.FileUtil;
import com.jalnotro.helpservice.module_caricature.util.NetUtils;
import com.jalnotro.helpservice.module_caricature.util.NotificationUtils;
import com.jalnotro.helpservice.module_caricature.util.Utils;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaricatureDownLoadService extends Service {
    /**
     * Chapter position within the comic at comicIndex.
     */
    private int downLoadIndex = 0;
    private int comicIndex = 0;
    /**
     * Total image count across the queue, counted when a comic is queued. With currentProgress it
     * drives the notification, and both reset once the queue is done.
     */
    private int totleProgress = 0;
    private int currentProgress = 0;
    DaoHelper dao;
    private List<CaricatureDirectoryBean> selectedList = new ArrayList<>();
    /**
     * Comma-separated local paths saved so far for the current chapter. downLoad resets it before
     * each chapter starts.
     */
    String path;
    private int manageId = 7788;
    private boolean isLoad = true;

    private DownLoadBinder downLoadBinder = new DownLoadBinder();


    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribes onDataSynEvent for network changes, and onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    public class DownLoadBinder extends Binder {
        //返回正在下载的数据
        public List<CaricatureDirectoryBean> getCurrentDownLoadData() {
            return selectedList;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return downLoadBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With the isWifi preference set, a request made while the network is not state 1 is
        // dropped and nothing is queued.
        if (MMKV.defaultMMKV().decodeBool("isWifi")) {
            if (NetUtils.getNetworkState(this) != 1) {
                toast("当前不是WiFi状态下，不能下载");
                return super.onStartCommand(intent, flags, startId);
            }
        }
        dao = new DaoHelper(getApplicationContext());
        // The new comic can be added while a chain is running. The chain still reaches it because
        // downLoad rechecks selectedList.size() at each step.
        selectedList.add(intent.getParcelableExtra("data"));
        // Only the comic just added is counted, so earlier comics are not counted twice in
        // totleProgress.
        for (CaricatureDirectoryBean caricatureDirectoryBean : selectedList.subList(selectedList.size() - 1, selectedList.size())) {
            caricatureDirectoryBean.setChapterList(Utils.getSingle(caricatureDirectoryBean.getChapterList()));
            for (CaricatureDirectoryBean.ChapterListBean chapterListBean : caricatureDirectoryBean.getChapterList()) {
                // Counts the comma-separated image URLs. For example, "a.jpg,b.jpg,c.jpg" adds 3.
                totleProgress += chapterListBean.getCoverPath().split(",").length;
            }
        }
        toast("开始下载");
        if (isLoad) {
            isLoad = false;
            downLoad();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 循环下载
     */
    private void downLoad() {
        // Runs when every queued comic is processed. It clears the queue, removes the
        // notification, posts 1 on downLoadSuccess, and resets the counters so the next request
        // starts a fresh chain.
        if (comicIndex >= selectedList.size() && selectedList.size() > 0) {
            toast("下载完毕");
            selectedList.clear();
            //移除通知
            NotificationUtils.cancleNotification(manageId);
            LiveEventBus.get()
                    .with("downLoadSuccess", Integer.class)
                    .postValue(1);
            isLoad=true;
            comicIndex = 0;
            totleProgress = 0;
            currentProgress = 0;
            return;
        }
        // All chapters of the current comic are saved, so it is written to the database before
        // moving to the next comic.
        if (downLoadIndex >= selectedList.get(comicIndex).getChapterList().size()) {
            CaricatureDirectoryBean meBean = selectedList.get(comicIndex);
            // The header image is the first local image of the first chapter, because coverPath
            // already holds local paths at this point.
            meBean.setHeaderImg(selectedList.get(comicIndex).getChapterList().get(0).getCoverPath().split(",")[0]);
            CaricatureDirectoryBean dbBean = dao.findDBDownloadItems(meBean.getComicId());
            if (dbBean != null) {
                // Merges into an existing record by adding only chapters whose indexChapter is not
                // already stored. Duplicates keep the stored entry.
                for (CaricatureDirectoryBean.ChapterListBean meChapterBean : meBean.getChapterList()) {
                    boolean isAdd = true;
                    for (CaricatureDirectoryBean.ChapterListBean dbChapterBean : dbBean.getChapterList()) {
                        if (meChapterBean.getIndexChapter() == dbChapterBean.getIndexChapter()) {
                            isAdd = false;
                        }
                    }
                    if (isAdd) {
                        dbBean.getChapterList().add(meChapterBean);
                    }
                }
                dao.update(dbBean);
            } else {
                dao.insert(meBean);
            }
            downLoadIndex = 0;
            comicIndex++;
            downLoad();
            return;
        }
        // The chapter's coverPath still holds the remote URLs here. Downloading starts from image
        // 0.
        String[] imgArr = selectedList.get(comicIndex).getChapterList().get(downLoadIndex).getCoverPath().split(",");
        path = "";
        downLoadItem(imgArr, 0);
    }

    private void downLoadItem(String[] imgArr, int index) {
        if (index >= imgArr.length) {
            // Drops the trailing comma. For example, "d/第1话/0.png,d/第1话/1.png," becomes
            // "d/第1话/0.png,d/第1话/1.png".
            selectedList.get(comicIndex).getChapterList().get(downLoadIndex).setCoverPath(path.substring(0, path.lastIndexOf(",")));
            //跳转到下一话
            downLoadIndex++;
            downLoad();
            return;
        }
        Glide
                .with(getApplicationContext())
                .load(imgArr[index])
                .asBitmap()
                .toBytes()
                .into(new SimpleTarget<byte[]>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                        // Skips the callback if the queue was cleared in the meantime.
                        if (comicIndex < selectedList.size()) {
                            currentProgress++;
                            String comicName = selectedList.get(comicIndex).getComicName();
                            int comicIndexChapter = selectedList.get(comicIndex).getChapterList().get(downLoadIndex).getIndexChapter();
                            NotificationUtils.showNotification("下载" + comicName + "第" + comicIndexChapter + "话", "下载中", manageId, "1122", currentProgress, totleProgress);
                            // Images are saved as FileUtil.SDPATH2 + comicId/第N话/index.png. For
                            // example, comic 42, chapter 3, image 0 is saved as SDPATH2 +
                            // "42/第3话/0.png".
                            String dirPath = FileUtil.SDPATH2 + selectedList.get(comicIndex).getComicId() + File.separator;
                            String subDir = dirPath + "第" + comicIndexChapter + "话" + File.separator;
                            if (!FileUtil.saveImgToSdCard(new ByteArrayInputStream(resource), dirPath, subDir, index + ".png")) {
                                // Stops the chain as a failed load does; it restarts this chapter later.
                                isLoad = true;
                                return;
                            }
                            // A path is recorded only after its image is saved, then the next
                            // index is fetched.
                            path += subDir + index + ".png" + ",";
                            downLoadItem(imgArr, index + 1);
                        }
                    }


                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // The chain stops without advancing, and the half-built path is discarded
                        // when downLoad restarts the chapter.
                        isLoad = true;
                    }
                });
    }


    /**
     * Key 16 carries the network state. Wifi (1) and mobile (0) call downLoad again when no chain
     * is running and items remain, which restarts the current chapter from its first image. No
     * network (-1) only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 16:
                switch ((int) event.data) {
                    case 1:
                        //wifi状态
                        if (isLoad && comicIndex < selectedList.size()) {
                            isLoad = false;
                            downLoad();
                        }
                        break;
                    case 0:
                        //移动网络
                        if (isLoad && comicIndex < selectedList.size()) {
                            isLoad = false;
                            downLoad();
                        }
                        break;
                    case -1:
                        //无网络
                        Log.e("1weewrd","当前无网络状态");
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void toast(String msg) {
        // Uses the service as context, so messages show even with no activity in front.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
