/*
 * Lists a book's chapters with check marks, lets the user select some or all, and hands the
 * selected chapters that are not yet cached to NovelDownloadService. The chapter list is read from
 * the local database when present; otherwise it is requested from the network and then stored
 * back. Selection lives in the selected flag of each BookChapterBean in bookChapterBeans. Both
 * click handlers change these flags and recount them to enable or disable the download button.
 * DOWNLOAD bus events, posted after each saved chapter, redraw the list, and a chapter-detail
 * result writes chapter text to a file through saveChapterInfo.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_novel.adapter.NovelDownloadAdapter;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.bean.ChapterInfoBean;
import com.jalnotro.helpservice.module_novel.bean.CollBookBean;
import com.jalnotro.helpservice.module_novel.dao.DBHelper;
import com.jalnotro.helpservice.module_novel.utils.BookManager;
import com.jalnotro.helpservice.module_novel.utils.IOUtils;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NovelDownloadActivity extends BaseMvvmActivity<NovelViewModel> {

    private ImageView ivBack;
    private TextView tvSelect;
    private TextView tvDownload;
    private RecyclerView mRecyclerView;

    private NovelDownloadAdapter mAdapter;

    private String bookId;
    private String cst;
    private LoginBean loginBean;

    private CollBookBean mCollBookBean;

    /**
     * Count of selected chapters, recomputed after every selection change. The download button is
     * clickable only while it is above 0.
     */
    private int num = 0;
    private List<BookChapterBean> bookChapterBeans;
    /**
     * Records whether the last select-all tap selected everything. Single-item taps do not change
     * it.
     */
    private boolean isAllSelect = false;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_download;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With no logged-in user, a LoginBean with a fixed user id is built so the collection
        // lookup below still has an id.
        loginBean = App.getLoginBean();
        if (loginBean == null) {
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }

        bookId = getIntent().getStringExtra("bookId");
        cst = getIntent().getStringExtra("cst");

        ivBack = findViewById(R.id.ivBack);
        tvSelect = findViewById(R.id.tvSelect);
        tvDownload = findViewById(R.id.tvDownload);

        mRecyclerView = findViewById(R.id.mRecyclerView);

        ivBack.setOnClickListener(view -> finish());
        tvSelect.setOnClickListener(view -> {
            // There is nothing to select until the chapter list has arrived from the database or
            // the network.
            if (bookChapterBeans == null) {
                return;
            }
            // Toggles between states: the first tap marks every chapter and relabels the button
            // 全不选, and the next tap clears every mark and shows 全 选 again.
            if (isAllSelect) {
                isAllSelect = false;
                tvSelect.setText("全 选");
                for (int i = 0; i < bookChapterBeans.size(); i++) {
                    bookChapterBeans.get(i).setSelected(false);
                }
            } else {
                isAllSelect = true;
                tvSelect.setText("全不选");
                for (int i = 0; i < bookChapterBeans.size(); i++) {
                    bookChapterBeans.get(i).setSelected(true);
                }
            }

            mAdapter.setNewData(bookChapterBeans);


            LogUtils.INSTANCE.list(mAdapter.getData());

            // Recounts from the flags rather than using the list size. After select-all on 40
            // chapters num is 40, and after clear-all it is 0, which greys and disables download.
            int num_ = 0;
            for (int i = 0; i < bookChapterBeans.size(); i++) {
                if (bookChapterBeans.get(i).isSelected()) {
                    num_++;
                }
            }
            num = num_;
            tvDownload.setClickable(num > 0);
            tvDownload.setBackgroundColor(Color.parseColor(num > 0 ? "#FF802C" : "#B0B3BF"));
        });
        tvDownload.setOnClickListener(view -> {
            if (bookChapterBeans == null) {
                return;
            }
            // keep only selected chapters that are not cached yet
            List<BookChapterBean> list = new ArrayList<>(bookChapterBeans);
            // Removing at i shifts later items down, so i-- re-checks the same index. For selected
            // [A, B, C] with B cached, the list ends as [A, C].
            for (int i = 0; i < list.size(); i++) {
                if (BookManager.isChapterCached(bookId, list.get(i).getChapterId(), list.get(i).getChapterName()) ||
                        !list.get(i).isSelected()
                ) {
                    list.remove(i);
                    i--;
                }
            }
            LogUtils.INSTANCE.list(list);
            // Reversed before sending, so [A, C] reaches the service as [C, A] and is requested in
            // that order.
            Collections.reverse(list);
            LogUtils.INSTANCE.list(list);
            Intent intent = new Intent(this, NovelDownloadService.class);
            intent.putExtra("bookId", bookId);
            intent.putExtra("cst", cst);
            // Passed as a Serializable extra, so the service receives a deserialized copy of the
            // beans rather than this screen's objects.
            intent.putExtra("data", (Serializable) list);
            startService(intent);
            // Disabled after starting so the same selection is not sent twice. Any later selection
            // change re-enables it when num is above 0.
            tvDownload.setClickable(false);
            tvDownload.setBackgroundColor(Color.parseColor("#B0B3BF"));
        });



        mAdapter = new NovelDownloadAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);


        // Chapters come from the local database first. Only a null or empty result triggers a
        // network request for the chapter list.
        bookChapterBeans = DBHelper.getInstance().getDb().bookChapterDao().getAllByIds(bookId);
        // Looks up the stored collection entry for this user and book. A new bean is built when
        // none exists.
        mCollBookBean = DBHelper.getInstance().getDb().collBookDao().getUserId(loginBean.getUserId(), bookId);
        if (mCollBookBean == null) {
            mCollBookBean = new CollBookBean();
            mCollBookBean.setBookId(loginBean.getUserId());
            mCollBookBean.setBookId(bookId);
        }

        // A null or empty database result triggers reqChapterList. Its answer is handled by the
        // chapter-list observer in initViewObservable.
        if (bookChapterBeans == null || bookChapterBeans.isEmpty()) {
            mViewModel.reqChapterList(bookId, cst);
        } else {
            mAdapter.setNewData(bookChapterBeans);
        }

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Flips one chapter and refreshes only that row, then recounts every flag to set the
            // button state.
            bookChapterBeans.get(i).setSelected(!bookChapterBeans.get(i).isSelected());
            mAdapter.setData(i, bookChapterBeans.get(i));

            int num_ = 0;
            for (int j = 0; j < bookChapterBeans.size(); j++) {
                if (bookChapterBeans.get(j).isSelected()) {
                    num_++;
                }
            }
            num = num_;
            tvDownload.setClickable(num > 0);
            tvDownload.setBackgroundColor(Color.parseColor(num > 0 ? "#FF802C" : "#B0B3BF"));
        });

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // NovelDownloadService posts DOWNLOAD after each chapter it saves, and a full redraw lets
        // every row show its current state. This observer is bound to the activity's lifecycle.
        LiveEventBus.get()
                .with("DOWNLOAD", String.class)
                .observe(this, s -> mAdapter.notifyDataSetChanged());

        mViewModel.getChapterDetail().observe(this, datas -> {
            if ("0".equals(datas.getCode())) {
                // Writes the chapter text to its file on the main thread, then redraws the list.
                runOnUiThread(() -> {
                            ChapterInfoBean chapterData = datas.getData().getChapter();
                            saveChapterInfo(bookId, chapterData.getChapterId(), chapterData.getChapterName(), chapterData.getContent());
                        }
                );
                mAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.getChapterList().observe(this, datas -> {
            // On success, each chapter gets this book's id and a content link built from its
            // chapter id before the list is shown.
            if ("0".equals(datas.getCode())) {
                bookChapterBeans = datas.getData().getDirectory();
                for (BookChapterBean itembean : bookChapterBeans) {
                    itembean.setBookId(bookId);
                    itembean.setLink("https://api.novelhost.example/recr/novel/chapter/getContent?chapterId=" + itembean.getChapterId());
                }
                LogUtils.INSTANCE.list(bookChapterBeans);
                mAdapter.setNewData(bookChapterBeans);
                // Stores the fetched chapters on a separate thread so the next visit reads them
                // from the database instead of the network.
                new Thread(
                        () -> DBHelper.getInstance().getDb().bookChapterDao().insert(bookChapterBeans)
                ).start();
            }
        });
    }

    /**
     * 保存章节内容（下载）
     */
    public void saveChapterInfo(String bookId, String chapterId, String chapterName, String content) {
        // 章节编号和名称只能作为单个文件名使用
        if (!isSingleName(chapterId) || !isSingleName(chapterName)) {
            // Skips the write without notice when a chapter id or name contains a path separator,
            // keeping each part a single file-name component. For example, a name like 卷1/第2章 is
            // rejected.
            return;
        }
        // 获取文件
        File file = BookManager.getBookFile(bookId, chapterId, chapterName);
        LogUtils.INSTANCE.e(file.getAbsolutePath());
        // 获取输出流
        BufferedWriter bw = null;
        try {
            // FileWriter replaces any earlier contents, so saving the same chapter twice keeps
            // only the newest text.
            bw = new BufferedWriter(new FileWriter(file));
            // 写入章节内容
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
            // Write errors are only printed and the caller is not told. The finally block still
            // closes the writer.
            e.printStackTrace();
        } finally {
            IOUtils.close(bw);
        }
    }

    /**
     * Accepts null and any name free of '/' and the platform separator. A blank name passes too.
     */
    private static boolean isSingleName(String name) {
        return name == null || (name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0);
    }
}
