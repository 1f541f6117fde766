/*
 * Lists the books the current user has downloaded, as stored in the local database, and lets the
 * user open a book's detail page, read it, or delete it. Each onResume queries the database on a
 * worker thread and posts the list as a what=1 message to the main-thread handler, which puts it
 * into the adapter. Deleting removes both the database row and the user's cache folder for that
 * book, then calls onResume to reload the list. The screen also closes when a "FINISH_NOVEL" event
 * is posted.
 */
package com.jalnotro.helpservice.module_novel;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.adapter.NovelMyDownloadAdapter;
import com.jalnotro.helpservice.module_novel.bean.CollBookBean;
import com.jalnotro.helpservice.module_novel.dao.DBHelper;
import com.jalnotro.helpservice.module_novel.utils.Constant;
import com.jalnotro.helpservice.module_novel.utils.FileUtils;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.io.File;
import java.util.List;

public class NovelMyDownloadActivity extends AppCompatActivity {
    private ImageView ivBack;
    private RecyclerView mRecyclerView;
    private NovelMyDownloadAdapter mAdapter;
    /**
     * Kept in a field so that the instance registered with observeForever is the same one removed
     * in onDestroy; a new lambda would not match and would stay registered.
     */
    private final Observer<Object> finishObserver = message -> finish();

    //模拟登录 获取userId
    private LoginBean loginBean;

    /**
     * The handler is built while the activity is constructed on the main thread, so handleMessage
     * runs on the UI thread, where the adapter may be changed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what=1 carries the book list from onResume's worker thread; other codes are
            // ignored.
            if (msg.what == 1) {

                List<CollBookBean> data = (List<CollBookBean>) msg.obj;
                mAdapter.setNewData(data);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novel_my_download);
        // With no login bean, a fixed user id is used, so the delete path below always has a user
        // id to build the cache folder from.
        loginBean = App.getLoginBean();
        if (loginBean == null) {
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }

        ivBack = findViewById(R.id.ivBack);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        ivBack.setOnClickListener(view -> {
            finish();
        });

        mAdapter = new NovelMyDownloadAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16f), ScreenUtils.INSTANCE.dip2px(16f), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = View.inflate(this, R.layout.layout_empty_ethnic_content, null);
        mAdapter.setEmptyView(emptyView);
        // One listener serves every child view of a row and branches on the clicked view's id; the
        // position indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.clContext) {

                Intent intent = new Intent(this, NovelBookDetailActivity.class);
                intent.putExtra("bookId", mAdapter.getData().get(position).getBookId());
                startActivity(intent);

            } else if (view.getId() == R.id.tvDelete) {

                //从数据库和本地同时删除
                DBHelper.getInstance().getDb().collBookDao().deleteById(mAdapter.getData().get(position).getBookId());
                // The folder path is BOOK_CACHE_PATH + userId + separator + bookId, so userId "42"
                // and bookId "7" give BOOK_CACHE_PATH followed by "42/7".
                FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + loginBean.getUserId() + File.separator + mAdapter.getData().get(position).getBookId());
                // Calling onResume starts the reload thread only after both delete calls have
                // returned, so the new query no longer lists the removed book.
                onResume();

            } else if (view.getId() == R.id.tvRead) {

                Intent intent = new Intent(this, NovelReadActivity.class);
                intent.putExtra("identCode", mAdapter.getData().get(position).getIdentCode());
                intent.putExtra("bookName", mAdapter.getData().get(position).getTitle());
                intent.putExtra("bookPath", mAdapter.getData().get(position).getCover());
                intent.putExtra("bookId", mAdapter.getData().get(position).getBookId());
                intent.putExtra("cst", mAdapter.getData().get(position).getCst());
                // Every book opened from this list is flagged as collected.
                intent.putExtra("isCollected", true);
                startActivity(intent);

            }
        });

        // observeForever is not bound to the lifecycle, which is why onDestroy has to remove the
        // observer by hand.
        LiveEventBus
                .get()
                .with("FINISH_NOVEL")
                .observeForever(finishObserver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The database is queried off the main thread, and only the result is handed back through
        // the handler.
        new Thread(() -> {

            // The login bean is read again on each resume, so a user who logged in meanwhile sees
            // their own list, and later deletes use that user's folder.
            loginBean = App.getLoginBean();
            if (loginBean == null) {
                loginBean = new LoginBean();
                loginBean.setUserId("9999999999");
            }

            List<CollBookBean> data = DBHelper.getInstance().getDb().collBookDao().getUserAll(loginBean.getUserId());
            // Logs both the whole table and the user's rows; neither result affects the screen.
            LogUtils.INSTANCE.list(DBHelper.getInstance().getDb().collBookDao().getAll());
            LogUtils.INSTANCE.list(data);

            Message msg = new Message();
            msg.obj = data;
            msg.what = 1;
            handler.sendMessage(msg);
        }).start();
    }

    @Override
    protected void onDestroy() {
        LiveEventBus.get().with("FINISH_NOVEL").removeObserver(finishObserver);
        super.onDestroy();
    }

}
