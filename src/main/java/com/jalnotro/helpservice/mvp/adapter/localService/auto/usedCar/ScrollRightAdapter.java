/*
 * Builds the filter rows of a used-car search panel: for each content row it fills nine
 * GridLayouts with single-choice checkboxes taken from the row's conditions bean, shows only one
 * child section of the row, and wires three range seek bars. Each grid starts with a "不限" box with
 * its own tag, followed by one box per value from the bean. Checked states live in
 * checkBoxHashMap, keyed by tag, so a rebound row gets its ticks back. Clicks and range changes go
 * to OnMyItemClickListener, which has to be set before the user touches the panel. Section header
 * rows are bound with nothing.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar;

import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;
import com.jalnotro.helpservice.view.DoubleSlideSeekBar.AutoAgeDoubleSlideSeekBar;
import com.jalnotro.helpservice.view.DoubleSlideSeekBar.AutoCcDoubleSlideSeekBar;
import com.jalnotro.helpservice.view.DoubleSlideSeekBar.AutoMileageDoubleSlideSeekBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Sectioned adapter whose content rows carry a ScrollBean payload; all rows share one
 * checked-state map and one callback listener.
 */
public class ScrollRightAdapter extends BaseSectionQuickAdapter<ScrollBean, BaseViewHolder> {
    /**
     * Checked state for every filter box, keyed by the box tag and shared by all nine grids and
     * every bound row. The "不限" boxes carry distinct tags such as "不限国别" and "不限座位数", so each
     * group's "不限" keeps its own entry even though all show the same text. A LinkedHashMap keeps
     * keys in the order they were first stored.
     */
    private LinkedHashMap<String, Boolean> checkBoxHashMap;
    /**
     * Stays null until setOnMyItemClickListener runs; the click and range handlers built in
     * convert call it directly, so it must be set before the user can interact.
     */
    private OnMyItemClickListener listener;

    /**
     * layoutResId is inflated for content rows and sectionHeadResId for header rows; the state map
     * starts empty, so nothing is pre-checked on first bind.
     */
    public ScrollRightAdapter(int layoutResId, int sectionHeadResId, List<ScrollBean> data) {
        super(layoutResId, sectionHeadResId, data);

        checkBoxHashMap = new LinkedHashMap<>();
    }

    /**
     * Header rows get no binding, so they show whatever their layout holds statically.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, ScrollBean item) {

    }

    @Override
    protected void convert(final BaseViewHolder holder, ScrollBean item) {

        // The section bean's payload; every grid below reads its values from the same conditions
        // bean inside it.
        final ScrollBean.ScrollItemBean itemData = item.t;

        //国别
        final GridLayout clGuoBie = holder.getView(R.id.glGuoBie);
        // The same bean is fetched again for each grid, and each grid reads a different list from
        // it; here it is the list of countries.
        AutoUsedCarConditionsBean guobie = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX = (CheckBox)clGuoBie.getChildAt(0);
        // Clearing first matters because a recycled holder still holds the boxes from its last
        // bind; without this, every rebind would add another full set of boxes to the grid.
        clGuoBie.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
        checkBox.setText("不限");
        // The tag, not the text, is both the state map key and the value sent to the listener, so
        // this group's "不限" click reports "不限国别".
        checkBox.setTag("不限国别");
        clGuoBie.addView(checkBox);
        // One box per country, with text and tag both set to the string; an empty list leaves the
        // grid holding only the "不限" box.
        for (String str : guobie.getCountries()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
            child.setText(str);
            child.setTag(str);
            clGuoBie.addView(child);
        }

        //座位数
        final GridLayout clZuoWeiShu = holder.getView(R.id.glZuoWeiShu);
        AutoUsedCarConditionsBean zuoweishu = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX1 = (CheckBox)clZuoWeiShu.getChildAt(0);
        clZuoWeiShu.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox1 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
        checkBox1.setText("不限");
        checkBox1.setTag("不限座位数");
        clZuoWeiShu.addView(checkBox1);
        // Seat counts fill this grid the same way as countries: one box per string, used as both
        // text and tag.
        for (String str : zuoweishu.getBodySeats()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
            child.setText(str);
            child.setTag(str);
            clZuoWeiShu.addView(child);
        }

        //产地
        final GridLayout clChanDi = holder.getView(R.id.glChanDi);
        AutoUsedCarConditionsBean chandi = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX2 = (CheckBox)clChanDi.getChildAt(0);
        clChanDi.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox2 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
        checkBox2.setText("不限");
        checkBox2.setTag("不限产地");
        clChanDi.addView(checkBox2);
        // Production places are added after the "不限产地" box, one box per string.
        for (String str : chandi.getProductionPlaces()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
            child.setText(str);
            child.setTag(str);
            clChanDi.addView(child);
        }

        //燃料类型
        final GridLayout clRanLiao = holder.getView(R.id.clFuleType);
        AutoUsedCarConditionsBean ranliao = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX3 = (CheckBox)clRanLiao.getChildAt(0);
        clRanLiao.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox3 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
        checkBox3.setText("不限");
        checkBox3.setTag("不限燃料类型");
        clRanLiao.addView(checkBox3);
        // Fuel types, each string used as both label and tag.
        for (String str : ranliao.getFuleTypes()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
            child.setText(str);
            child.setTag(str);
            clRanLiao.addView(child);
        }

        //外观颜色
        final GridLayout clColor = holder.getView(R.id.clColor);
        AutoUsedCarConditionsBean color = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX4 = (CheckBox)clColor.getChildAt(0);
        clColor.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox4 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
        checkBox4.setText("不限");
        checkBox4.setTag("不限颜色");
        clColor.addView(checkBox4);
        // Colors are objects; only their name is used, as both text and tag, so the color callback
        // later receives the name twice.
        for (AutoUsedCarConditionsBean.Color carColor : color.getColors()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
            child.setText(carColor.getName());
            child.setTag(carColor.getName());
            clColor.addView(child);
        }

        //排放标准
        final GridLayout clEnvStandard = holder.getView(R.id.clEnvStandard);
        AutoUsedCarConditionsBean envstandard = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX5 = (CheckBox)clEnvStandard.getChildAt(0);
        clEnvStandard.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox5 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
        checkBox5.setText("不限");
        checkBox5.setTag("不限排放标准");
        clEnvStandard.addView(checkBox5);
        // Emission standards, one box per string after the "不限排放标准" box.
        for (String str : envstandard.getEnvStandards()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
            child.setText(str);
            child.setTag(str);
            clEnvStandard.addView(child);
        }

        //车源
        final GridLayout clFrom = holder.getView(R.id.glFrom);
        AutoUsedCarConditionsBean from = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX6 = (CheckBox)clFrom.getChildAt(0);
        clFrom.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox6 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
        checkBox6.setText("不限");
        checkBox6.setTag("不限车源");
        clFrom.addView(checkBox6);
        // Car sources show the name but are tagged with the code, so the state map key for these
        // boxes is the code.
        for (AutoUsedCarConditionsBean.CarSource carSource : from.getCarSources()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
            child.setText(carSource.getName());
            child.setTag(carSource.getCode());
            clFrom.addView(child);
        }

        //变速箱
        final GridLayout clBianSuXiang = holder.getView(R.id.glGearBox);
        AutoUsedCarConditionsBean bianSuXiang = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX7 = (CheckBox)clBianSuXiang.getChildAt(0);
        clBianSuXiang.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox7 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
        checkBox7.setText("不限");
        checkBox7.setTag("不限变速箱");
        clBianSuXiang.addView(checkBox7);
        // Gearbox types, one box per string after the "不限变速箱" box.
        for (String str : bianSuXiang.getGearBoxs()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_checkbox, null);
            child.setText(str);
            child.setTag(str);
            clBianSuXiang.addView(child);
        }

        //车型
        final GridLayout clChexing = holder.getView(R.id.clCarLevel);
        AutoUsedCarConditionsBean chexing = itemData.getAutoUsedCarConditionsBean();
        CheckBox checkBoxX8 = (CheckBox)clChexing.getChildAt(0);
        clChexing.removeAllViews();
        //对添加上的checkbox进行配置，
        CheckBox checkBox8 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_model_checkbox, null);
        checkBox8.setText("不限");
        checkBox8.setTag("不限车型");
        clChexing.addView(checkBox8);
        for (AutoUsedCarConditionsBean.CarLevel carLevel : chexing.getCarLevels()) {
            CheckBox child = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_used_car_filter_model_checkbox, null);
            child.setText(carLevel.getName());
            // Tagged by code and labelled by name; the click handler for this grid sends both.
            child.setTag(carLevel.getCode());
            // The top drawable is picked by matching the level's display name exactly; a name that
            // matches none of these cases gets a box with no icon.
            switch (carLevel.getName()) {
                case "小型":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_xiaoxingche_selector), null,null);
                    break;
                case "紧凑型":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_jincouxingche_selector), null,null);
                    break;
                case "中型":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_zhongxingche_selector), null,null);
                    break;
                case "中大型":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_zhongdaxing_selector), null,null);
                    break;
                case "大型":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_daxing_selector), null,null);
                    break;
                case "SUV":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_suv_selector), null,null);
                    break;
                case "MPV":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_mpv_selector), null,null);
                    break;
                case "跑车":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_paoche_selector), null,null);
                    break;
                case "微面":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_weimian_selector), null,null);
                    break;
                case "微型":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_weixingche_selector), null,null);
                    break;
                case "微卡":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_weika_selector), null,null);
                    break;
                case "轻客":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_qingke_selector), null,null);
                    break;
                case "皮卡":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_pika_selector), null,null);
                    break;
                case "新能源":
                    child.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.auto_model_dianche_selector), null,null);
                    break;

            }

            clChexing.addView(child);
        }

        /* 获取布局填充的位置 */
        int dataPosition = holder.getAdapterPosition();
        // The row's root is a LinearLayout whose children are the separate filter sections; only
        // one is shown per row.
        LinearLayout linearLayoutSub = (LinearLayout) holder.getConvertView();
        /* 当前位置对应要显示的子布局下标 */
        int ds = (dataPosition - 1) / 2;
        linearLayoutSub.getChildAt(ds).setVisibility(View.VISIBLE);
        /* 设置与第一层下边一层的子布局如果不是当前点击item第一层下边额子布局，都不显示 */
        for (int i = 0; i < linearLayoutSub.getChildCount(); i++) {
            if (ds != i) {
                linearLayoutSub.getChildAt(i).setVisibility(View.GONE);
            }
        }


        // Holds this grid's boxes for the single-choice handling; the click listeners capture the
        // list, and it is complete before any click can occur.
        List<CheckBox> list = new ArrayList<>();
        for(int i=0; i<clGuoBie.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clGuoBie.getChildAt(i);
            // Restores the saved tick for this tag. The boxes were just inflated and have no
            // change listener yet, so restoring does not write back to the map; a tag never stored
            // keeps the layout's default state.
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list.add(checkBox0);
            // CompoundButton toggles its state before onClick runs, so isChecked() is the new
            // state. A newly checked box clears its siblings and reports its tag; unchecking the
            // only selected box reports null, which means no value in this group.
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox0.isChecked()) {
                        // Clears all boxes in this grid and re-checks this one, so at most one box
                        // in the group stays checked, whether it is "不限" or a real value.
                        checkBoxSelectItem(list, checkBox0);
                        listener.onMyItemGuoBieClick(checkBox0.getTag().toString());
                    }else{
                        listener.onMyItemGuoBieClick(null);
                    }
                }
            });
            // Runs for user toggles and for the setChecked calls in checkBoxSelectItem, so
            // siblings cleared by a selection are also stored as false. CompoundButton only
            // notifies on a real state change.
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Seat-count grid: same restore, single choice and state saving as the country grid,
        // reporting through onMyItemZuoWeiShuClick.
        List<CheckBox> list1 = new ArrayList<>();
        for(int i=0; i<clZuoWeiShu.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clZuoWeiShu.getChildAt(i);
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list1.add(checkBox0);
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox0.isChecked()) {
                        checkBoxSelectItem(list1, checkBox0);
                        // Reports the seat tag; for the "不限" box that is "不限座位数", not null.
                        listener.onMyItemZuoWeiShuClick(checkBox0.getTag().toString());
                    }else{
                        listener.onMyItemZuoWeiShuClick(null);
                    }
                }
            });
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Production-place grid, handled the same way and reported through onMyItemChanDiClick.
        List<CheckBox> list2 = new ArrayList<>();
        for(int i=0; i<clChanDi.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clChanDi.getChildAt(i);
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list2.add(checkBox0);
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox0.isChecked()) {
                        checkBoxSelectItem(list2, checkBox0);
                        listener.onMyItemChanDiClick(checkBox0.getTag().toString());
                    }else{
                        listener.onMyItemChanDiClick(null);
                    }
                }
            });
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Fuel-type grid, handled the same way and reported through onMyItemRanliaoClick.
        List<CheckBox> list3 = new ArrayList<>();
        for(int i=0; i<clRanLiao.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clRanLiao.getChildAt(i);
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list3.add(checkBox0);
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox0.isChecked()) {
                        checkBoxSelectItem(list3, checkBox0);
                        listener.onMyItemRanliaoClick(checkBox0.getTag().toString());
                    }else{
                        listener.onMyItemRanliaoClick(null);
                    }
                }
            });
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Color grid; its boxes are tagged with the color name.
        List<CheckBox> list4 = new ArrayList<>();
        for(int i=0; i<clColor.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clColor.getChildAt(i);
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list4.add(checkBox0);
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox0.isChecked()) {
                        checkBoxSelectItem(list4, checkBox0);
                        // Tag and name are the same string for colors, so both arguments carry the
                        // name; unchecking sends null for both.
                        listener.onMyItemColorClick(checkBox0.getTag().toString(), checkBox0.getTag().toString());
                    }else{
                        listener.onMyItemColorClick(null, null);
                    }
                }
            });
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Emission-standard grid, reported through onMyItemEnvStandardClick with the tag or null.
        List<CheckBox> list5 = new ArrayList<>();
        for(int i=0; i<clEnvStandard.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clEnvStandard.getChildAt(i);
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list5.add(checkBox0);
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox0.isChecked()) {
                        checkBoxSelectItem(list5, checkBox0);
                        listener.onMyItemEnvStandardClick(checkBox0.getTag().toString());
                    }else{
                        listener.onMyItemEnvStandardClick(null);
                    }
                }
            });
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Car-source grid: boxes keep single choice and saved state, keyed by source code.
        List<CheckBox> list6 = new ArrayList<>();
        for(int i=0; i<clFrom.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clFrom.getChildAt(i);
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list6.add(checkBox0);
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here a click only enforces single choice and stores state; nothing is sent
                    // to the listener for this group, in either direction.
                    if(checkBox0.isChecked()) {
                        checkBoxSelectItem(list6, checkBox0);
                    }
                }
            });
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Gearbox grid, reported through onMyItemGearBoxClick with the tag or null.
        List<CheckBox> list7 = new ArrayList<>();
        for(int i=0; i<clBianSuXiang.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clBianSuXiang.getChildAt(i);
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list7.add(checkBox0);
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox0.isChecked()) {
                        checkBoxSelectItem(list7, checkBox0);
                        listener.onMyItemGearBoxClick(checkBox0.getTag().toString());
                    }else{
                        listener.onMyItemGearBoxClick(null);
                    }
                }
            });
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Car-level grid; tags are level codes and texts are level names.
        List<CheckBox> list8 = new ArrayList<>();
        for(int i=0; i<clChexing.getChildCount(); i++){
            final CheckBox checkBox0 = (CheckBox) clChexing.getChildAt(i);
            if (checkBoxHashMap.containsKey(checkBox0.getTag().toString())) {
                checkBox0.setChecked(checkBoxHashMap.get(checkBox0.getTag().toString()));
            }
            list8.add(checkBox0);
            checkBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox0.isChecked()) {
                        checkBoxSelectItem(list8, checkBox0);
                        // Sends the code from the tag and the display name from the text; the "不限"
                        // box sends its tag "不限车型" and the text "不限".
                        listener.onMyItemCarLevelClick(checkBox0.getTag().toString(), checkBox0.getText().toString());
                    }else{
                        listener.onMyItemCarLevelClick(null, null);
                    }
                }
            });
            checkBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxHashMap.put(checkBox0.getTag().toString(), isChecked);
                }
            });
        }

        // Unlike the grids, the seek bars are not rebuilt; each bind attaches a new range callback
        // to the existing view.
        AutoAgeDoubleSlideSeekBar ageDoubleSlideSeekBar = holder.getView(R.id.doubleslideAge);
        // Age range: the min and max floats from the bar go unchanged to the listener.
        ageDoubleSlideSeekBar.setOnRangeListener(new AutoAgeDoubleSlideSeekBar.OnRangeListener() {
            @Override
            public void onRange(float min, float max) {
                listener.onMyItemsAgeSetOnRangeListener(min, max);
            }
        });

        // Mileage range, forwarded in the same way as age.
        AutoMileageDoubleSlideSeekBar mileageDoubleSlideSeekBar = holder.getView(R.id.doubleslideKM);
        mileageDoubleSlideSeekBar.setOnRangeListener(new AutoMileageDoubleSlideSeekBar.OnRangeListener() {
            @Override
            public void onRange(float min, float max) {
                listener.onMyItemsMileageSetOnRangeListener(min, max);
            }
        });

        // Engine-displacement range, forwarded in the same way as age.
        AutoCcDoubleSlideSeekBar ccDoubleSlideSeekBar = holder.getView(R.id.doubleslideCC);
        ccDoubleSlideSeekBar.setOnRangeListener(new AutoCcDoubleSlideSeekBar.OnRangeListener() {
            @Override
            public void onRange(float min, float max) {
                listener.onMyItemsCcSetOnRangeListener(min, max);
            }
        });
    }

    //checkbox多选只能选一项的实现方法
    public void checkBoxSelectItem(List<CheckBox> checkBoxList, CheckBox selectedCb) {
        // Unchecks every box in the group, then checks the selected one. Each real change fires
        // that box's change listener, so the state map follows. Example: A is checked and the user
        // clicks B; B is already toggled on, the loop turns A and B off, and the last line turns B
        // back on, leaving A=false and B=true in the map.
        for(int i=0; i<checkBoxList.size(); i++){
            checkBoxList.get(i).setChecked(false);
        }
        selectedCb.setChecked(true);
    }

    /**
     * Callbacks from the filter panel. A null string argument means the group was cleared by
     * unchecking its selected box; range methods receive the two values reported by the matching
     * seek bar.
     */
    public interface OnMyItemClickListener {
        void onMyItemGuoBieClick(String guobie);
        void onMyItemZuoWeiShuClick(String zuoweishu);
        void onMyItemChanDiClick(String chandi);
        void onMyItemRanliaoClick(String ranliao);
        void onMyItemColorClick(String colortag, String colorname);
        void onMyItemEnvStandardClick(String envstandard);
        void onMyItemGearBoxClick(String gearbox);
        void onMyItemCarLevelClick(String carlevelcode, String carlevelname);
        void onMyItemsAgeSetOnRangeListener(float minage, float maxage);
        void onMyItemsMileageSetOnRangeListener(float minmileage, float maxmileage);
        void onMyItemsCcSetOnRangeListener(float minvolume, float maxvolume);
    }

    /**
     * Must be called before the user can click a box or move a seek bar, since the handlers call
     * the listener without a null check.
     */
    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }
}
