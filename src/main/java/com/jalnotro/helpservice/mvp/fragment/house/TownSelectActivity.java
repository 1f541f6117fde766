/*
 * Shows a two-level area picker for the city passed in the "data" extra: a left list of areas
 * beside a two-column grid of the selected area's sub-areas, both loaded through
 * CitySelectPresenter.queryAreaList. initData either builds a single left entry from the city
 * itself or requests the left list, and either way it loads the grid for the first left entry.
 * Tapping a left entry reloads the grid, and tapping a grid cell returns that AreaBean under
 * "data" with result code 101 and closes the screen. leftPos and rightPos mark the highlighted
 * rows and are read by the adapters while binding.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.db.bean.AreaList;
import com.jalnotro.helpservice.db.bean.CityListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.presenter.house.CitySelectPresenter;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class TownSelectActivity extends AppCompatActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.rvRight)
    RecyclerView rvRight;


    LeftListAdapter leftListAdapter;
    RightListAdapter rightListAdapter;

    private CitySelectPresenter citySelectPresenter;
    /**
     * City from the "data" extra; its code and name are copied onto every grid entry that is
     * returned.
     */
    CityListBean cityListBean;
    /**
     * Highlighted rows in the left list and the grid; both start at 0, matching the first entry
     * that initData loads.
     */
    private int leftPos = 0, rightPos = 0;
    /** Counts right-list requests so that only the latest response is applied. */
    private int rightRequest = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_town_select);
        ButterKnife.bind(this);
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setHasFixedSize(true);
        leftListAdapter = new LeftListAdapter();
        rvLeft.setAdapter(leftListAdapter);
        leftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid that loads next is highlighted from its first cell. Tapping the already
                // selected left entry returns at this point without reloading anything.
                rightPos = 0;
                if (leftPos == position) {
                    return;
                }
                leftPos = position;
                // The grid is refilled for the tapped entry's uid, and the left list rebinds so
                // the highlight moves; for example, tapping row 2 while row 0 is selected sets
                // leftPos to 2 and restyles both rows.
                getRightData(leftListAdapter.getItem(position).getUid());
                leftListAdapter.notifyDataSetChanged();
            }
        });
        // Sub-areas are laid out two per row.
        rvRight.setLayoutManager(new GridLayoutManager(this, 2));
        rvRight.setHasFixedSize(true);
        rightListAdapter = new RightListAdapter();
        rvRight.setAdapter(rightListAdapter);
        rightListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick returns immediately: the AreaBean is sent back under "data" with code
                // 101, the code CitySelectSearchActivity checks for.
                rightPos = position;
                rightListAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("data", rightListAdapter.getItem(position));
                setResult(101, intent);
                finish();
            }
        });
        setStatusBar(); //状态栏适配
        // initData fills both adapters directly, so it must run after they are created.
        initData();
    }

    private void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0及以上
            //先清除透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //再设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setFitsSystemWindows(false);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else if (Build.VERSION.SDK_INT >= 19) {
            //4.4到5.0
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setFitsSystemWindows(true);
        } else {
            window.getDecorView().setFitsSystemWindows(true);
        }
    }

    public void initData() {

        // The extra is required: its name sets the title, and its fields drive every query.
        cityListBean = getIntent().getParcelableExtra("data");
        tvTitle.setText(cityListBean.getCityName());
        citySelectPresenter = new CitySelectPresenter(App.getInstance());
        // When the city's level type is "3", no left list is fetched; a single left entry is built
        // from the city's own code and name, and the grid is loaded for that code.
        if (cityListBean.getLevelType().equals("3")) {
            List<AreaBean> areaBeans = new ArrayList<>();
            AreaBean areaBean = new AreaBean();
            areaBean.setUid(cityListBean.getCityCode());
            areaBean.setCityName(cityListBean.getCityName());
            areaBean.setName(cityListBean.getCityName());
            areaBean.setNamed(cityListBean.getCityName());
            areaBeans.add(areaBean);
            leftListAdapter.setNewData(areaBeans);
            getRightData(areaBeans.get(0).getUid());
        } else {
            getLeftData();
        }
    }

    /**
     * 查询左侧区域列表，并加载第一项的下级数据。
     */
    public void getLeftData() {
        // Queries the children of the city's id with "2". A non-empty result replaces the left
        // list and loads the grid for its first entry, matching leftPos 0; an empty list or a
        // failed response only shows a toast.
        citySelectPresenter.queryAreaList(cityListBean.getId(), "2", new SimpleMyCallBack<ResponseData<AreaList>>() {
            @Override
            public void onNext(ResponseData<AreaList> data) {
                if (data.isSuccess() && data.getData() != null) {
                    List<AreaBean> areaBeans = data.getData().areaList;
                    if (areaBeans.size() > 0) {
                        leftListAdapter.setNewData(areaBeans);
                        getRightData(areaBeans.get(0).getUid());
                    } else {
                        ToastMaster.toast("暂无数据");
                    }
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    public void getRightData(String id) {
        // The grid is emptied at once, so the previous area's cells are not shown while the
        // request is pending.
        rightListAdapter.setNewData(new ArrayList<>());
        // For example, tapping A and then B issues requests 1 and 2; if A's reply arrives last, 1
        // differs from 2 and the reply is dropped.
        final int request = ++rightRequest;
        citySelectPresenter.queryAreaList(id, "3", new SimpleMyCallBack<ResponseData<AreaList>>() {
            @Override
            public void onNext(ResponseData<AreaList> data) {
                if (request != rightRequest) {
                    return;
                }
                if (data.isSuccess() && data.getData() != null) {
                    List<AreaBean> areaBeans = data.getData().areaList;
                    if (areaBeans.size() > 0) {
                        for (int i = 0; i < areaBeans.size(); i++) {
                            // Each entry is stamped with the parent city's code and name, plus a
                            // show name made of the city name, a hyphen and the entry's own name;
                            // for example, city "X" and entry "Y" give "X-Y". These fields travel
                            // back in the result.
                            areaBeans.get(i).setCityCode(cityListBean.getCityCode());
                            areaBeans.get(i).setCityName(cityListBean.getCityName());
                            areaBeans.get(i).setShowName(cityListBean.getCityName() + "-" + areaBeans.get(i).getNamed());
                        }
                        rightListAdapter.setNewData(areaBeans);
                    } else {
                        ToastMaster.toast("暂无数据");
                    }
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    /**
     * In the left list, the row at leftPos gets the rounded filled background with white text, and
     * the other rows a white background with dark text. Rows are restyled only when the adapter
     * rebinds them, which is why the click handler calls notifyDataSetChanged.
     */
    public class LeftListAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {

        public LeftListAdapter() {
            super(R.layout.item_town_select_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaBean item) {
            int adapterPosition = helper.getPosition();
            helper.setText(R.id.tvItem, item.getNamed());
            ((TextView) helper.getView(R.id.tvItem)).setSelected(true);
            if (leftPos == adapterPosition) {
                helper.setBackgroundRes(R.id.llItem, R.drawable.bg_100radius_4f5fff);
                helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundColor(R.id.llItem, getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.color_ff222222));
            }

        }
    }

    /**
     * In the grid, only the text colour marks the cell at rightPos.
     */
    public class RightListAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {

        public RightListAdapter() {
            super(R.layout.item_town_select_right);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaBean item) {
            int adapterPosition = helper.getPosition();
            helper.setText(R.id.tvItem, item.getNamed());
            ((TextView) helper.getView(R.id.tvItem)).setSelected(true);
            if (rightPos == adapterPosition) {
                helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.color_4f5fff));
            } else {
                helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.color_ff222222));
            }

        }
    }
}
