/*
 * Lets the user remove entries from their comic reading history. Rows come from the intent's list.
 * Taps, the adapter's callback and the select-all toggle flip the selected flags, and changeTopStr
 * recounts them into a label with the count coloured. Deleting sends the selected read-history
 * ids, comma-joined, through the view model. Only when the lifecycle-bound observer sees code "0"
 * are the selected rows dropped, the label recounted and "deleteHistory" posted on LiveEventBus.
 * initView binds the views, and initViewData, run from initViewObservable, wires them up.
 */
package com.jalnotro.helpservice.module_caricature;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.adapter.CaricatureHistoryEditAdapter;
import com.jalnotro.helpservice.module_caricature.bean.ComicHistoryBean;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_video.utils.ToastUtil;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CaricatureHistoryEditActivity extends BaseMvvmActivity<CaricatureViewModel> {
    private RecyclerView mRecyclerView;
    private CaricatureHistoryEditAdapter mAdapter;
    private TextView tvEdit;
    private TextView tvAll;
    private TextView deleteBtn;
    private List<ComicHistoryBean.RecentlyListBean> dataBean;
    private  TextView tvNum;
    @Override
    public int initLayoutResID() {
        return R.layout.fragment_caricature_histoey_edit;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvAll = findViewById(R.id.tvAll);
        tvEdit = findViewById(R.id.tvEdit);
        tvNum = findViewById(R.id.tvNum);
        deleteBtn = findViewById(R.id.tvCommit);
    }
    public void initViewData(){
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        dataBean= (List<ComicHistoryBean.RecentlyListBean>) getIntent().getSerializableExtra("data");
        mAdapter = new CaricatureHistoryEditAdapter();
        mAdapter.setNewData(dataBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16),ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        //让条目刷新，解决闪烁问题
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles the tapped entry in dataBean, rebinds that row and recounts the label.
            dataBean.get(position).setSelect(!dataBean.get(position).isSelect());
            mAdapter.notifyItemChanged(position);

            changeTopStr();

        });

        mAdapter.setListener(()->{
            changeTopStr();
        });
        tvEdit.setOnClickListener(v -> onBackPressed());
        tvAll.setOnClickListener(v -> {
            boolean isSelect=false;
            // The select-all state is read from the button's current text: "全选" means select every
            // row and flip the label, and anything else means clear every row. Changing that label
            // text therefore changes the toggle's behaviour.
            if("全选".equals(tvAll.getText().toString())){
                tvAll.setText("取消全选");
                isSelect=true;
            }else{
                tvAll.setText("全选");
            }
            for(ComicHistoryBean.RecentlyListBean bean : dataBean ){
                bean.setSelect(isSelect);
            }
            mAdapter.notifyDataSetChanged();
            changeTopStr();
        });
        deleteBtn.setOnClickListener(v->{
            submit();
        });
    }
    private void changeTopStr(){
        // Recounts from dataBean on every call, so the label always matches the current flags.
        int currentSelect=0;
        for(ComicHistoryBean.RecentlyListBean bean : dataBean ){
            if(bean.isSelect()){
                currentSelect++;
            }
        }
        String defaultStr="已选"+currentSelect+"本";
        SpannableStringBuilder builder = new SpannableStringBuilder(defaultStr);
        ForegroundColorSpan secondFCS = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.colorMhTheme));
        // Colours only the digits: the span starts after the two-character prefix and stops before
        // the trailing character. A count of 12 gives "已选12本" with indices 2 to 4 coloured.
        builder.setSpan(secondFCS, 2, defaultStr.indexOf("本"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNum.setText(builder);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initViewData();
        // observe(this, …) binds the observer to this activity's lifecycle, so results are
        // delivered only while the activity is active.
        mViewModel.getDeleteHistory().observe(this, datas->{
            // Only code "0" counts as success; otherwise the list and the selection stay
            // untouched.
            if ("0".equals(datas.getCode())) {
                ToastUtils.INSTANCE.normal("删除成功!");
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelect()) {
                        // Stepping i back after a removal re-checks the row that slid into index
                        // i.
                        mAdapter.getData().remove(i);
                        i--;
                    }
                }
                mAdapter.notifyDataSetChanged();
                changeTopStr();
                // Tells subscribers of "deleteHistory" that history entries were removed.
                LiveEventBus.get().with("deleteHistory", Integer.class).postValue(1);
            }
        });
    }
    private void submit(){
        // Collects each selected read-history id followed by a comma; an empty result means
        // nothing is selected.
        String ids="";
        for (int i = 0; i < dataBean.size(); i++) {
            if(dataBean.get(i).isSelect()){
                ids+=dataBean.get(i).getReadHistoryId()+",";
            }
        }
        if(TextUtils.isEmpty(ids)){
            ToastUtil.s("请选择删除的历史记录");
            return ;
        }
        // Strips the trailing comma: ids 3 and 8 build "3,8," and the request carries "3,8".
        ids=ids.substring(0,ids.length()-1);
        mViewModel.reqDeleteHistory(ids);
    }
}
