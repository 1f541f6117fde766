/*
 * Lets the user pick comics from a bookshelf list passed in the launching intent and ask the
 * server to remove them from the collection. The intent's list is trimmed and shown in a
 * three-column grid. Each tap or select-all pass rewrites the selected flags on the beans. After
 * that, the selected total num is recounted from the adapter's data and drives the counter label
 * and the commit button's clickability and colour. Commit sends the selected comic ids as one
 * comma-joined string through the view model. When the delete result comes back with code "0", the
 * selected rows are dropped locally and other screens are notified over LiveEventBus.
 */
package com.jalnotro.helpservice.module_caricature;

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

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.adapter.CaricatureEditBookshelfAdapter;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureCollectionBean;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CaricatureEditBookshelfActivity extends BaseMvvmActivity<CaricatureViewModel> {
    private RecyclerView mRecyclerView;
    private CaricatureEditBookshelfAdapter mAdapter;
    private TextView tvEdit;
    private TextView tvAll;
    private TextView tvCommit;
    private TextView tvNum;
    /**
     * List read from the intent extra "data"; selection is toggled on the beans in this list.
     */
    private List<CaricatureCollectionBean.ComicListBean> dataBean;
    /**
     * Count of selected rows, recomputed from the adapter data after every selection change;
     * commit does nothing while it is 0.
     */
    private int num = 0;
    private boolean isAllSelect = false;
/**
 * On a message whose what is 1, redraws the grid, rewrites the counter label from num and puts the
 * commit button into its unclickable state and colour.
 */
private Handler handler = new Handler() {
    public void handleMessage(Message message) {
        if (message.what == 1) {
            mAdapter.notifyDataSetChanged();
            tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>" + num + "</font> 本"));
            tvCommit.setClickable(false);
            tvCommit.setBackgroundColor(Color.parseColor("#B0B3BF"));
        }
    }
};

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_edit_bookshelf;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        dataBean= (List<CaricatureCollectionBean.ComicListBean>) getIntent().getSerializableExtra("data");
        // Drops the last entry of the received list before display, so the extra must hold at
        // least one item or this call throws.
        dataBean.remove(dataBean.size()-1);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvCommit = findViewById(R.id.tvCommit);
        tvAll = findViewById(R.id.tvAll);
        tvEdit = findViewById(R.id.tvEdit);
        tvNum = findViewById(R.id.tvNum);
        tvEdit.setOnClickListener(v -> onBackPressed());
        tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>" + num + "</font> 本"));
        // Select-all toggle: isAllSelect flips and every bean's flag is set to match. The lambda
        // reads mAdapter only when clicked, by which time mAdapter has been assigned further down
        // in this method.
        tvAll.setOnClickListener(v -> {
            if(isAllSelect){
                isAllSelect=false;
                tvAll.setText("全 选");
                for (int i = 0; i < dataBean.size(); i++) {
                    dataBean.get(i).setSelect(false);
                }
            }else{
                isAllSelect=true;
                tvAll.setText("取消全选");
                for (int i = 0; i < dataBean.size(); i++) {
                    dataBean.get(i).setSelect(true);
                }
            }

        mAdapter.setNewData(dataBean);
        // Recount by scanning the flags rather than trusting the toggle; for example, 5 rows all
        // selected give num 5, which makes commit clickable and switches its colour.
        int temNum = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isSelect()) {
                temNum++;
            }
        }
        num = temNum;
        tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>" + num + "</font> 本"));
        tvCommit.setClickable(num > 0);
        tvCommit.setBackgroundColor(Color.parseColor(num > 0 ? "#FC5716" : "#B0B3BF"));
        });
        mAdapter = new CaricatureEditBookshelfAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerView.setHasFixedSize(true);
        //让条目刷新，解决闪烁问题
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CaricatureCollectionBean.ComicListBean bean = mAdapter.getData().get(position);
            // Flips the tapped bean and hands it back with setData so that row is rebound, then
            // recounts exactly as the select-all path does.
            bean.setSelect(!bean.isSelect());
            mAdapter.setData(position, bean);
            int temNum = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isSelect()) {
                    temNum++;
                }
            }
            num = temNum;
            tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>" + num + "</font> 本"));
            tvCommit.setClickable(num > 0);
            tvCommit.setBackgroundColor(Color.parseColor(num > 0 ? "#FC5716" : "#B0B3BF"));
        });
        tvCommit.setOnClickListener(v -> {
            // This guard keeps sb non-empty, so trimming the trailing comma below never asks for a
            // negative end index.
            if (num == 0) {
                return;
            }
            StringBuffer sb = new StringBuffer();
            LogUtils.INSTANCE.list(mAdapter.getData());
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isSelect()) {
                    sb.append(mAdapter.getData().get(i).getComicId());
                    sb.append(",");
                }
            }
            // Strips the final comma: selected ids 12 and 40 build "12,40," and send "12,40".
            mViewModel.reqDeleteCollection(sb.toString().substring(0,sb.length()-1));
        });
        mAdapter.setNewData(dataBean);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // observeForever keeps this observer registered regardless of the activity's lifecycle
        // state.
        mViewModel.getDeleteCollection().observeForever(datas->{
            // Only code "0" counts as success; any other result leaves the list and the selection
            // as they were.
            if ("0".equals(datas.getCode())) {
                ToastUtils.INSTANCE.normal("删除成功!");
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelect()) {
                        // Removing shifts the next row into index i, so i is stepped back to test
                        // that row too; with flags [true, true, false] both selected rows go and
                        // the third stays.
                        mAdapter.getData().remove(i);
                        i--;
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Tells subscribers of "deleteCollection" that the shelf has changed.
                LiveEventBus.get().with("deleteCollection", Integer.class).postValue(1);
                // nothing is selected any more after the deletion
                num = 0;
                tvCommit.setClickable(false);
                tvCommit.setBackgroundColor(Color.parseColor("#B0B3BF"));
                tvNum.setText(Html.fromHtml("已选 <font color='#FF2D2D'>0</font> 本"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applies the fade transition to this close, which works because it directly follows
        // finish.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key is routed through onBackPressed so the fade transition also runs; returning
        // true consumes the event.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
