/*
 * Lets the user pick books from the bookshelf list passed in under the "data" extra and delete
 * them. Tapping a grid cell or the select-all button changes each bean's select flag. After each
 * change the selected count is recounted and the count label and commit button are refreshed.
 * Commit sends the selected bookshelf ids as one comma-separated string to the view model. When
 * the delete reports success, a background thread removes local reading records and then messages
 * the handler, which drops the selected beans from the adapter on the main thread. Leaving returns
 * the adapter's current list to the caller.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_novel.adapter.NovelEditBookshelfAdapter;
import com.jalnotro.helpservice.module_novel.bean.BookshelfBean;
import com.jalnotro.helpservice.module_novel.dao.DBHelper;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NovelEditBookshelfActivity extends BaseMvvmActivity<NovelViewModel> {
    private NovelEditBookshelfAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private TextView tvCommit,tvAll,tvEdit,tvNum;

    /**
     * Shelf entries received from the starting screen; they are loaded into the adapter at the end
     * of initView.
     */
    private List<BookshelfBean.DataBean> dataBean;
    /**
     * Number of selected entries, always recounted from the select flags rather than adjusted per
     * tap, so it stays right after bulk toggles; set back to 0 after a successful delete.
     */
    private int num = 0;
    /**
     * Decides what the select-all button does on its next tap; only that button changes it.
     */
    private boolean isAllSelect = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        dataBean = (List<BookshelfBean.DataBean>) getIntent().getSerializableExtra("data");
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvCommit = findViewById(R.id.tvCommit);
        tvAll = findViewById(R.id.tvAll);
        tvEdit = findViewById(R.id.tvEdit);
        tvNum = findViewById(R.id.tvNum);

        tvEdit.setOnClickListener(v->{
            onBackPressed();
        });

        // Starts the label at 0, with the number rendered red by the font tag.
        tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>"+num+"</font> 本"));
        tvAll.setOnClickListener(v->{
            // The first tap selects every entry and relabels the button "全不选"; the next tap clears
            // all flags and restores "全 选".
            if (isAllSelect){
                isAllSelect = false;
                tvAll.setText("全 选");
                for (int i = 0; i < dataBean.size(); i++) {
                    dataBean.get(i).setSelect(false);
                }
            }else {
                isAllSelect = true;
                tvAll.setText("全不选");
                for (int i = 0; i < dataBean.size(); i++) {
                    dataBean.get(i).setSelect(true);
                }

            }
            mAdapter.setNewData(dataBean);
            int selectedCount = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isSelect()){
                    selectedCount++;
                }
            }
            num = selectedCount;
            tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>"+num+"</font> 本"));
            // The commit button is clickable and orange (#FC5716) only while at least one book is
            // selected, and grey (#B0B3BF) otherwise.
            tvCommit.setClickable(num > 0);
            tvCommit.setBackgroundColor(Color.parseColor(num > 0 ? "#FC5716" : "#B0B3BF"));

        });

        mAdapter = new NovelEditBookshelfAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15f), true));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookshelfBean.DataBean itemBean = mAdapter.getData().get(position);
            // Flips this bean's flag and rebinds only its position.
            itemBean.setSelect(!itemBean.isSelect());
            mAdapter.setData(position,itemBean);

            int selectedCount = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isSelect()){
                    selectedCount++;
                }
            }
            num = selectedCount;

            tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>"+num+"</font> 本"));
            tvCommit.setClickable(num > 0);
            tvCommit.setBackgroundColor(Color.parseColor(num > 0 ? "#FC5716" : "#B0B3BF"));

        });

        tvCommit.setOnClickListener(v->{
            // Ignores taps while nothing is selected, which also keeps the substring below from
            // running on an empty buffer.
            if (num == 0)return;
            StringBuffer stringBuffer = new StringBuffer();
            LogUtils.INSTANCE.list(mAdapter.getData());
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isSelect()) {
                    stringBuffer.append(mAdapter.getData().get(i).getBookShelfId()).append(",");
                    // Local reading records for each selected novel are removed once the server
                    // has confirmed the delete.
                }
            }
            // Each id is followed by a comma, so cutting the last character drops the trailing
            // one: ids 12 and 40 build "12,40," and the request gets "12,40".
            LogUtils.INSTANCE.w(stringBuffer.toString().substring(0,stringBuffer.length() - 1));
            mViewModel.reqDelBookshelf(stringBuffer.toString().substring(0,stringBuffer.length() - 1));

        });

        mAdapter.setNewData(dataBean);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mViewModel.getDelBookshelf().observeForever(datas -> {
            // Only code "0" counts as success; any other code leaves the list and the selection
            // untouched.
            if ("0".equals(datas.getCode())){
                ToastUtils.INSTANCE.normal("删除成功!");
                // Database deletes run on a new thread, and the list changes are passed to the
                // handler so they happen on the main thread.
                new Thread(() -> {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isSelect()) {
                            DBHelper.getInstance().getDb().bookRecordDao().deleteUserId(App.getLoginBean().getUserId(),mAdapter.getData().get(i).getNovelId());
                        }
                    }
                    // Cleared before the message is sent, so the handler shows a count of zero.
                    num = 0;
                    Message message= new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }).start();


            }


        });

    }

    @Override
    public void onBackPressed() {
        // Hands back the adapter's list, after any deletions, under "data" with result code 0x112,
        // so the starting screen receives the books that remain.
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) mAdapter.getData());
        setResult(0x112,intent);
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through onBackPressed, so the result is set and the fade transition
        // is used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_edit_bookshelf;
    }

    /**
     * Created when the activity is built on the main thread, so handleMessage runs there.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelect()) {
                        // Removing at i shifts the next bean into slot i, so i-- checks that slot
                        // again: flags [T,T,F] lose index 0 twice and leave [F].
                        mAdapter.getData().remove(i);
                        i--;
                    }
                }
                mAdapter.notifyDataSetChanged();
                tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>"+num+"</font> 本"));
                // Nothing stays selected after removal, so the commit button is disabled and
                // greyed.
                tvCommit.setClickable(false);
                tvCommit.setBackgroundColor(Color.parseColor("#B0B3BF"));
            }

        }
    };
}
