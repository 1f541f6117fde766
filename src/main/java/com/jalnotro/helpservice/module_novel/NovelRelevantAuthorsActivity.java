/*
 * Shows a list of authors that the calling screen passes in as the Serializable extra "data", with
 * no loading of its own. Tapping an author opens the author detail screen with that author's name.
 * Like the other novel screens, it closes when a "FINISH_NOVEL" event is posted.
 */
package com.jalnotro.helpservice.module_novel;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.adapter.NovelSearchAuthorAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelSearchListBean;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.List;

public class NovelRelevantAuthorsActivity extends AppCompatActivity {
    private ImageView ivBack;
    private RecyclerView mRecyclerView;
    private NovelSearchAuthorAdapter mAdapter;
    private List<NovelSearchListBean.AuthorListBean> data;
    /**
     * Held in a field so that onDestroy can remove the same observer instance it registered.
     */
    private final Observer<Object> finishObserver = message -> finish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novel_relevant_authors);
        // The extra must be a serializable list of AuthorListBean, because the cast is unchecked.
        data = (List<NovelSearchListBean.AuthorListBean>) getIntent().getSerializableExtra("data");

        ivBack = findViewById(R.id.ivBack);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        ivBack.setOnClickListener(view -> {
            finish();
        });

        mAdapter = new NovelSearchAuthorAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16f), ScreenUtils.INSTANCE.dip2px(16f), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // The author detail screen is keyed by author name, not by an id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(this, NovelAuthorDetailActivity.class);
            intent.putExtra("author", mAdapter.getData().get(position).getAuthorName());
            startActivity(intent);
        });

        // The list is shown as passed, with no sorting or filtering.
        mAdapter.setNewData(data);

        // The observer is not lifecycle-bound and stays registered until onDestroy removes it.
        LiveEventBus
                .get()
                .with("FINISH_NOVEL")
                .observeForever(finishObserver);
    }

    @Override
    protected void onDestroy() {
        LiveEventBus.get().with("FINISH_NOVEL").removeObserver(finishObserver);
        super.onDestroy();
    }

}
