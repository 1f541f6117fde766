/*
 * Downloads the chapters listed in each start intent and saves their text to files, handling one
 * intent at a time on the IntentService worker thread. onHandleIntent starts a thread that issues
 * one signed chapter-detail request per chapter. A CountDownLatch sized to the list makes the
 * handler wait until every request has ended. Each successful response is written by
 * saveChapterInfo and announced with a DOWNLOAD bus post, which NovelDownloadActivity uses to
 * redraw its list. Request subscriptions go into a CompositeDisposable that is created in onCreate
 * and disposed in onDestroy.
 */
package com.jalnotro.helpservice.module_novel;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.bean.ChapterData;
import com.jalnotro.helpservice.module_novel.bean.ChapterInfoBean;
import com.jalnotro.helpservice.module_novel.utils.BookManager;
import com.jalnotro.helpservice.module_novel.utils.IOUtils;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.teltarel.yyxarch.http.RetrofitManager;
import com.teltarel.yyxarch.http.observer.CommonObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;

public class NovelDownloadService extends IntentService {

    private CompositeDisposable disposable;
    private NovelViewModel mViewModel;

    public NovelDownloadService(){
        super("NovelDownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any intent is handled, because every request subscription is added to it.
        disposable = new CompositeDisposable();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Reads the extras that NovelDownloadActivity puts in: the book id, the cst value and the
        // list of chapters still to fetch.
        String bookId = intent.getStringExtra("bookId");
        String cst = intent.getStringExtra("cst");
        List<BookChapterBean> chapterBeanList = (List<BookChapterBean>) intent.getSerializableExtra("data");
        // The download loop runs on its own thread; onHandleIntent waits until every request
        // has finished or been cancelled.
        final CountDownLatch latch = new CountDownLatch(chapterBeanList.size());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (BookChapterBean itembean : chapterBeanList) {
                    synchronized (this) {
                        // A fresh unsigned map is built for each chapter. The signature is
                        // generated from the map after chapterId and cst are added, and is put in
                        // last.
                        Map<String, String> params = RequestMapUtil.getNotSignMap();
                        params.put("chapterId", itembean.getChapterId());
                        params.put("cst", cst);
                        params.put("sign", SignUtil.generateSignature(params));
                        // Requests run on new threads and results arrive on the io scheduler, so
                        // file saving stays off the main thread.
                        RetrofitManager
                                .INSTANCE
                                .createApi(NovelService.class)
                                .getChapterDetail2(params)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(Schedulers.io())
                                .doFinally(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // Runs on success, error or cancellation, so every request
                                        // counts down once and a failed chapter cannot keep await
                                        // blocked.
                                        latch.countDown();
                                    }
                                })
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable d) throws Exception {
                                        // Registered as soon as the request subscribes, so
                                        // onDestroy can cancel it.
                                        disposable.add(d);
                                    }
                                })
                                .subscribe(new CommonObserver<BaseDatas<ChapterData<ChapterInfoBean>>>() {
                                    @Override
                                    protected void onSuccess(BaseDatas<ChapterData<ChapterInfoBean>> datas) {
                                        // Only code "0" is saved. Other codes and errors skip the
                                        // chapter without a retry.
                                        if ("0".equals(datas.getCode())) {
                                            saveChapterInfo(bookId, datas.getData().getChapter().getChapterId(), datas.getData().getChapter().getChapterName(), datas.getData().getChapter().getContent());
                                            // Posted after saveChapterInfo returns, so any redraw
                                            // it triggers happens after the file write.
                                            LiveEventBus.get()
                                                    .with("DOWNLOAD", String.class)
                                                    .postValue("x");
                                        }
                                    }

                                    @Override
                                    protected void onError(@NotNull String errorMessage) {

                                    }
                                });
                    }
                }

            }
        }).start();
        try {
            // Without this wait the handler would return at once, the service would stop, and
            // onDestroy would dispose the requests still in flight.
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the worker thread still sees the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 保存章节内容（下载）
     */
    public void saveChapterInfo(String bookId, String chapterId, String chapterName, String content) {
        // 章节编号和名称只能作为单个文件名使用
        if (!isSingleName(chapterId) || !isSingleName(chapterName)) {
            // Silently skips ids or names containing '/' or the platform separator, keeping each
            // one a single file-name part. Null parts pass.
            return;
        }
        // 获取文件
        File file = BookManager.getBookFile(bookId, chapterId, chapterName);
        // 获取输出流
        BufferedWriter bw = null;
        try {
            // FileWriter overwrites an earlier copy, so downloading a chapter again keeps the
            // newest text.
            bw = new BufferedWriter(new FileWriter(file));
            // 写入章节内容
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
            // Failures are only printed. The finally block still closes the writer.
            e.printStackTrace();
        } finally {
            IOUtils.close(bw);
        }
    }

    private static boolean isSingleName(String name) {
        return name == null || (name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending, and their doFinally actions count the latch down.
        disposable.dispose();
        Log.d("NovelDownloadService", "线程结束运行");
    }
}
