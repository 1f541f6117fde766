/*
 * Lists a book's chapters from the local database and shows how far the user has read. The book
 * and user details come from intent extras and the login state. The chapter list is loaded once in
 * onCreate, then handed to the adapter again and the progress recomputed in each onResume. Tapping
 * a chapter deletes the user's reading record for this book on a background thread and opens
 * NovelReadActivity at that chapter. A "FINISH_NOVEL" event closes the screen.
 */
package com.jalnotro.helpservice.module_novel;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_ethnic.utils.HtmlParser;
import com.jalnotro.helpservice.module_novel.adapter.NovelChapterCatalogAdapter;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.dao.DBHelper;
import com.jalnotro.helpservice.module_novel.utils.Constant;
import com.jalnotro.helpservice.module_novel.utils.FileUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class NovelChapterCatalogActivity extends AppCompatActivity {

    private ImageView ivBack;
    private TextView tvChapterNum, tvProgress;
    private RecyclerView mRecyclerView;
    private NovelChapterCatalogAdapter mAdapter;
    private LoginBean loginBean;

    private List<BookChapterBean> bookChapterBeans = new ArrayList<>();                //章节列表
    private String bookName = "", bookId = "", bookPath = "", cst = "";
    private String identCode = "";
    private final Observer<Object> finishObserver = o -> finish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novel_chapter_catalog);

        identCode = getIntent().getStringExtra("identCode");
        bookName = getIntent().getStringExtra("bookName");
        bookId = getIntent().getStringExtra("bookId");
        bookPath = getIntent().getStringExtra("bookPath");
        cst = getIntent().getStringExtra("cst");

        //获取章节列表
        bookChapterBeans = DBHelper.getInstance().getDb().bookChapterDao().getAllByIds(bookId);
        if (bookChapterBeans == null) {
            ToastUtils.INSTANCE.normal("暂无目录");
            finish();
            // Calling finish() inside onCreate skips onStart and onResume, so onResume never runs
            // with the null list.
            return;
        }
        ivBack = findViewById(R.id.ivBack);
        tvChapterNum = findViewById(R.id.tvChapterNum);
        tvProgress = findViewById(R.id.tvProgress);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        //返回
        ivBack.setOnClickListener(v -> finish());
        mAdapter = new NovelChapterCatalogAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        tvChapterNum.setText("连载中 至第 " + bookChapterBeans.size() + " 章");

        loginBean = App.getLoginBean();
        // When no one is logged in, a fixed placeholder user id is used so that the record
        // deletion and the cache path below still have an id.
        if (loginBean == null) {
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //先删除阅读记录
            new Thread(() -> {
                DBHelper.getInstance().getDb().bookRecordDao().deleteUserId(loginBean.getUserId(), bookId);
            }).start();

            Intent intent = new Intent(this, NovelReadActivity.class);
            // The adapter holds bookChapterBeans in order, so the clicked position is also the
            // chapter index.
            intent.putExtra("pos", position);
            intent.putExtra("bookName", bookName);
            intent.putExtra("bookPath", bookPath);
            intent.putExtra("bookId", bookId);
            intent.putExtra("cst", cst);
            intent.putExtra("identCode", identCode);
            intent.putExtra("isCollected", true);
            startActivity(intent);
        });

        LiveEventBus.get().with("FINISH_NOVEL").observeForever(finishObserver);

    }

    @Override
    protected void onDestroy() {
        LiveEventBus.get().with("FINISH_NOVEL").removeObserver(finishObserver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on every resume redraws the list after returning from the reader.
        mAdapter.setNewData(bookChapterBeans);

        //已读至
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits (2);
        String progress = bookChapterBeans.isEmpty() ? nf.format(0) : nf.format(((float) FileUtils.getFolder(Constant.BOOK_CACHE_PATH + loginBean.getUserId() + File.separator
                + bookId).listFiles().length / (float) bookChapterBeans.size()) * 100);

        tvProgress.setText(HtmlParser.fromHtml("已读至 <font color='#FF2D2D'>" + progress + "%</font>"));

    }
}
