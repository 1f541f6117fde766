/*
 * Lets the user delete downloaded comics from the device. The list passed in the intent is shown
 * one row per comic. Taps, the adapter's callback and the select-all toggle change the selected
 * flags. changeTopStr then recounts the selection and sums the on-disk size of each selected
 * comic's folder into the delete button and counter labels. Deleting removes each selected entry's
 * database record through DaoHelper and its folder on storage, drops those rows from the list, and
 * posts on LiveEventBus so other screens can refresh. initView only binds views; initViewData, run
 * from initViewObservable, relies on them already being bound.
 */
package com.jalnotro.helpservice.module_caricature;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.adapter.CaricatureDownLoadEditAdapter;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.db.helper.DaoHelper;
import com.jalnotro.helpservice.module_caricature.util.FileSizeUtil;
import com.jalnotro.helpservice.module_caricature.util.FileUtil;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_video.utils.ToastUtil;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CaricatureEditDownLoadActivity extends BaseMvvmActivity<CaricatureViewModel> {
    private RecyclerView mRecyclerView;
    private CaricatureDownLoadEditAdapter mAdapter;
    private TextView tvEdit;
    private TextView tvAll;
    private TextView deleteBtn;
    private List<CaricatureDirectoryBean> dataBean;
    private  TextView tvNum;
    /**
     * Selected count and summed folder size, both rebuilt from scratch by changeTopStr; submit
     * reads currentSelect to decide whether anything is selected.
     */
    private int currentSelect=0;
    private long fileSize=0;
    private DaoHelper dao;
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
        dao=new DaoHelper<>(this);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        dataBean= (List<CaricatureDirectoryBean>) getIntent().getSerializableExtra("data");
        mAdapter = new CaricatureDownLoadEditAdapter();
        mAdapter.setNewData(dataBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16),ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        //让条目刷新，解决闪烁问题
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles the bean in dataBean at the tapped position, rebinds only that row, then
            // refreshes the labels.
            dataBean.get(position).setSelect(!dataBean.get(position).isSelect());
            mAdapter.notifyItemChanged(position);
            changeTopStr();
        });

        // Gives the adapter a callback that refreshes the count and size labels.
        mAdapter.setListener(()->{
            changeTopStr();
        });
        tvEdit.setOnClickListener(v -> onBackPressed());
        tvAll.setOnClickListener(v -> {
            boolean isSelect=false;
            // The select-all state is kept in the button's own text: if it reads "全选", every row
            // is selected and the label flips; otherwise every row is cleared. Changing that label
            // text therefore changes the toggle's behaviour.
            if("全选".equals(tvAll.getText().toString())){
                tvAll.setText("取消全选");
                isSelect=true;
            }else{
                tvAll.setText("全选");
            }
            for(CaricatureDirectoryBean bean : dataBean ){
                bean.setSelect(isSelect);
            }
            changeTopStr();
            mAdapter.notifyDataSetChanged();
        });
        deleteBtn.setOnClickListener(v->{
            submit();
        });
    }
    private void changeTopStr(){
        // Both totals are reset before counting, so repeated calls never accumulate; two selected
        // comics whose folders measure a and b give currentSelect 2 and fileSize a + b.
        currentSelect=0;
        fileSize = 0;
        for (int i = 0; i < dataBean.size(); i++) {
            CaricatureDirectoryBean bean = dataBean.get(i);
            if(bean.isSelect()){
                currentSelect++;
                // Each comic's files sit in a folder named by its comic id under FileUtil.SDPATH2,
                // the same path that submit deletes.
                String path = FileUtil.SDPATH2 + bean.getComicId();
                fileSize += FileSizeUtil.getFileOrFilesSize(path);
            }
        }
        deleteBtn.setText("删除共("+ FileSizeUtil.FormetFileSize(fileSize)+ ")");
        tvNum.setText("已选"+currentSelect+"本");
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
    }
    private void submit(){
        // Relies on currentSelect from the most recent changeTopStr call, which every selection
        // change triggers.
        if(currentSelect<=0){
            ToastUtil.s("请选择删除的本地漫画");
            return ;
        }
        for (int i = 0; i < dataBean.size(); i++) {
            if(dataBean.get(i).isSelect()){
                // Removes the stored record and then the comic's folder on storage, locally and
                // without any server round trip.
                dao.delete(dataBean.get(i));
                FileUtil.deleteDir(FileUtil.SDPATH2 + dataBean.get(i).getComicId());
            }
        }
        ToastUtil.s("删除成功");
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isSelect()) {
                // Stepping i back after a removal re-checks the row that slid into index i, so
                // adjacent selected rows are all removed.
                mAdapter.getData().remove(i);
                i--;
            }
        }
        mAdapter.notifyDataSetChanged();
        // Recounts after the rows are gone, which brings the counter to 0 and the size label to
        // the formatted zero size.
        changeTopStr();
        LiveEventBus.get().with("deleteDownLoad", Integer.class).postValue(1);
    }
}
