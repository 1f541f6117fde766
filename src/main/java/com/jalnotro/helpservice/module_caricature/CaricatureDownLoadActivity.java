/*
 * Shows a comic's chapters as a grid of selectable cells and sends the chosen ones to
 * CaricatureDownLoadService. initView binds the views and shows the current network type.
 * initViewObservable wires the buttons, asks the view model for the chapter directory, and
 * rebuilds the grid with initDirectory each time the directory LiveData emits. Selection state is
 * kept in three places that must agree: selectedList, the Boolean tag on each chapter cell, and
 * the Boolean tag on the select-all button. Chapters that DaoHelper already records for this comic
 * are marked as existing and drawn disabled.
 */
package com.jalnotro.helpservice.module_caricature;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.base.BaseActivity;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.db.helper.DaoHelper;
import com.jalnotro.helpservice.module_caricature.util.NetUtils;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CaricatureDownLoadActivity extends BaseActivity<CaricatureViewModel> {
    private LinearLayout mainContainer;
    private LinearLayout allSelectBtn;
    private TextView downloadBtn;
    private TextView titleView;
    private ImageView backBtn;
    private TextView selectStrTv;
    private TextView netStateTv;
    private TextView selectedTv;
    private DaoHelper daoHelper;
    /**
     * Holds only the cells of chapters not yet stored, so reSetTvStatus restyles just those.
     * Stored chapters never enter it.
     */
    private List<TextView> numViewList = new ArrayList<>();
    private List<CaricatureDirectoryBean.ChapterListBean> datas = new ArrayList<>();
    private List<CaricatureDirectoryBean.ChapterListBean> selectedList = new ArrayList<>();
    /**
     * One bean is reused for every press of the download button. It is filled from the intent
     * extras and the current selection, then parcelled into the service intent.
     */
    private CaricatureDirectoryBean selectBean=new CaricatureDirectoryBean();
    @SuppressLint("SetTextI18n")
    @Override
    @RequiresApi(api = 21)
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        daoHelper=new DaoHelper(this);
        backBtn = findViewById(R.id.ivClose);
        titleView = findViewById(R.id.tvTitle);
        netStateTv = findViewById(R.id.net_state_tv);
        selectedTv = findViewById(R.id.select_tv);
        mainContainer = findViewById(R.id.main_container);
        allSelectBtn = findViewById(R.id.all_select_btn);
        downloadBtn = findViewById(R.id.download_btn);
        selectStrTv = findViewById(R.id.all_select_btn_str_tv);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        w.setStatusBarColor(Color.parseColor("#00000000"));
        // The cases cover 0 to 4. Any other value keeps the default text set just above.
        int state=NetUtils.getNetworkState(this);
        String netStr="无网络";
        switch (state){
            case 0://无网络
                netStr="无网络";
                break;
            case 1://wifi 网络
                netStr="wifi";
                break;
            case 2://2G 网络
                netStr="2G";
                break;
            case 3://3G 网络
                netStr="3G";
                break;
            case 4://4G 网络
                netStr="4G";
                break;
        }
        netStateTv.setText("当前网络在"+netStr+"状态下");

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        titleView.setText("下载");
        //初始化状态为false
        allSelectBtn.setTag(false);
        backBtn.setOnClickListener(v -> finish());
        downloadBtn.setOnClickListener(v -> {
            if (selectedList.size() <= 0) {
                toast("请选择需要下载的话数");
                return;
            }
            // The comic name, id and last-seen chapter come from the launching intent, with
            // haveSeeIndexChapter defaulting to 1. The chapter list is the live selectedList.
            selectBean.setComicName(getIntent().getStringExtra("name"));
            selectBean.setComicId(getIntent().getStringExtra("comicId"));
            selectBean.setHaveSeeIndexChapter(getIntent().getIntExtra("haveSeeIndexChapter",1));
            selectBean.setChapterList(selectedList);
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("data", selectBean);
            // Each press sends a new start command. The service adds each request to its own queue
            // rather than replacing the one it is running.
            Intent intent = new Intent(this, CaricatureDownLoadService.class);
            intent.putExtras(mBundle);
            startService(intent);
        });
        // 全选
        allSelectBtn.setOnClickListener(v -> {
            // Acts as a toggle on the button's tag. When the tag is false, every chapter not
            // already stored is selected. When it is true, the list stays empty, which deselects
            // all. Example: 10 chapters with 3 stored gives 已选7话 on the first press and 已选0话 on
            // the second.
            selectedList.clear();
            boolean allSelectState = (boolean) allSelectBtn.getTag();
            selectStrTv.setText("全选");
            if (!allSelectState) {
                for (CaricatureDirectoryBean.ChapterListBean bean : datas) {
                    if(!bean.isExit()) {
                        selectedList.add(bean);
                    }
                }
                selectStrTv.setText("取消全选");
            }
            // Receives the state from before the click, and every selectable cell plus the button
            // tag flip to the opposite. The button tag is only written inside the cell loop, so it
            // stays unchanged when there are no selectable cells.
            reSetTvStatus(allSelectState);
            selectedTv.setText("已选" + selectedList.size() + "话");
        });
        //请求目录
        mViewModel.reqDirectory(getIntent().getStringExtra("comicId"),getIntent().getStringExtra("cst"));
        mViewModel.getDirectory().observeForever(comicInfoBean -> {
            // The chapter list is copied only on the first emission. Later emissions redraw the
            // same beans, which rechecks their stored state against the database.
            if (datas.size() <= 0) {
                datas.addAll(comicInfoBean.getData().getChapterList());
            }
            initDirectory(datas);
        });
    }

    /**
     * When allSelectState is true, every selectable cell is restyled black and unselected and the
     * tags are set to false. Otherwise the cells are restyled orange and selected and the tags are
     * set to true.
     */
    private void reSetTvStatus(boolean allSelectState) {
        //重置所有状态
        for (TextView tv : numViewList) {
            if (allSelectState) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                tv.setBackgroundResource(R.drawable.bg_round_cari_download);
                tv.setTag(false);
                allSelectBtn.setTag(false);
            } else {
                tv.setTextColor(Color.parseColor("#FF4208"));
                tv.setBackgroundResource(R.drawable.bg_cari_round_yellow);
                tv.setTag(true);
                allSelectBtn.setTag(true);
            }
        }
    }

    /**
     * 初始化目录
     */
    @SuppressLint("SetTextI18n")
    private void initDirectory(List<CaricatureDirectoryBean.ChapterListBean> downLoadBean) {
        //先清除主容器内所有的view
        mainContainer.removeAllViews();
        //创建子容器
        LinearLayout horizontalContainer = createLinearlayout();
        // The first row is added before the loop, so an empty chapter list still leaves one empty
        // row.
        mainContainer.addView(horizontalContainer);
        for (CaricatureDirectoryBean.ChapterListBean bean : downLoadBean) {
            //创建宽度
            int width = (DisplayUtil.getScreenWidth() - 30) / 3 - DisplayUtil.dip2px(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, DisplayUtil.dip2px(45));
            params.setMargins(DisplayUtil.dip2px(10), 0, 0, 0);
            View rootView = getLayoutInflater().inflate(R.layout.item_caricature_download, null);
            rootView.setLayoutParams(params);
            TextView numView = rootView.findViewById(R.id.num);
            // Looks up this comic's stored record. A chapter counts as existing when the record
            // holds the same indexChapter.
            CaricatureDirectoryBean caricatureDirectoryBean=daoHelper.findDBDownloadItems(bean.getComicId());
            boolean isSingleExit=false;
            if(caricatureDirectoryBean!=null) {
                for (CaricatureDirectoryBean.ChapterListBean data : caricatureDirectoryBean.getChapterList()) {
                    if (data.getIndexChapter() == bean.getIndexChapter()) {
                        isSingleExit=true;
                        break;
                    }
                }
            }
            // Existing chapters are disabled and left out of numViewList, and the select-all loop
            // skips them through isExit. Other chapters are reset to not existing, so the flag
            // follows the database on every redraw.
            if(isSingleExit){
                bean.setExit(true);
                numView.setEnabled(false);
                numView.setBackgroundResource(R.drawable.bg_round_cari_no);
            }else {
                bean.setExit(false);
                numView.setEnabled(true);
                numView.setBackgroundResource(R.drawable.bg_round_cari_download);
                numViewList.add(numView);
            }
            //初始令tag标志为没有选中
            numView.setTag(false);
            numView.setOnClickListener(v -> {
                //设置数字的点击事件
                boolean selectState = (boolean) numView.getTag();
                // To deselect, the handler searches selectedList for the last entry with this
                // chapter number and removes it. Any single deselect also puts the select-all
                // button back to its unselected label and tag.
                if (selectState) {
                    int index = 0;
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (selectedList.get(i).getIndexChapter() == bean.getIndexChapter()) {
                            index = i;
                        }
                    }
                    selectedList.remove(index);
                    numView.setTextColor(ContextCompat.getColor(this, R.color.black));
                    numView.setBackgroundResource(R.drawable.bg_round_cari_download);
                    numView.setTag(false);
                    selectStrTv.setText("全选");
                    allSelectBtn.setTag(false);

                } else {
                    selectedList.add(bean);
                    numView.setTextColor(Color.parseColor("#FF4208"));
                    numView.setBackgroundResource(R.drawable.bg_cari_round_yellow);
                    numView.setTag(true);
                }
                resetBottomStatus();
            });
            numView.setText("第" + bean.getIndexChapter() + "话");
            // Starts a new row when the current row already holds 3 cells. Example: 7 chapters are
            // laid out in rows of 3, 3 and 1.
            if (horizontalContainer.getChildCount() == 3 && downLoadBean.size() > 3) {
                horizontalContainer = createLinearlayout();
                mainContainer.addView(horizontalContainer);
            }
            horizontalContainer.addView(rootView);
        }

    }

    /**
     * Refreshes the selected-count label from selectedList. It is called after each single-cell
     * toggle.
     */
    private void resetBottomStatus() {
        selectedTv.setText("已选" + selectedList.size() + "话");
    }

    /**
     * Builds a full-width horizontal row, 50 dp high and centred, with a 10 dp top margin, which
     * initDirectory fills with up to three cells.
     */
    private LinearLayout createLinearlayout() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(50));
        params.gravity = Gravity.CENTER;
        params.setMargins(0, DisplayUtil.dip2px(10), 0, 0);
        LinearLayout horizontalContainer = new LinearLayout(this);
        horizontalContainer.setOrientation(LinearLayout.HORIZONTAL);
        horizontalContainer.setLayoutParams(params);
        return horizontalContainer;
    }

    @Override
    protected int initLayoutResID() {
        // BaseActivity uses this layout id, and the findViewById calls in initView depend on it.
        return R.layout.activity_caricature_down_load;
    }
}
