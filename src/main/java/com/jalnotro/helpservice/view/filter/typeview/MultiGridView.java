/*
 * Shows a filter panel whose single RecyclerView lays out seven groups of options from a
 * FilterBean in an 18-column grid. Each group is led by a full-width header row, and its options
 * sit three to a row. Callers chain setFilterBean, the listener setters and then build. build
 * hands the lists to MultiGridAdapter and stores every id the adapter reports on a tap in this
 * view's fields. The reset button clears the selection flags and returns the ids to -1, while the
 * confirm button closes the filter through OnFilterDoneListener and passes the stored ids out
 * through both single- and multi-value callbacks.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.FilterBean;
import com.jalnotro.helpservice.util.DividerDecoration;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.view.filter.FocusGridLayoutManager;
import com.jalnotro.helpservice.view.filter.adapter.MultiGridAdapter;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;
import com.jalnotro.helpservice.view.filter.util.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 这就是一个组合控件
 */
public class MultiGridView<FirstBean, SeconBean, ThirdBean, ForthBean, FifthBean, SixBean, SevenBean> extends LinearLayout {
    private Context mcontext;
    /**
     * Holds the bean whose seven option lists setFilterBean copies into the list fields below;
     * build and clickDone work only through those list fields.
     */
    private FilterBean filterBean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiGridAdapter multiGridAdapter;
    private OnFilterDoneListener mOnFilterDoneListener;
    private OnMultiGridViewCallbackListener onMultiGridViewCallbackListener;
    private List<FilterBean.InstitutionObject> obj_list;
    private List<FilterBean.PlaceProperty> property_list;
    private List<FilterBean.Bed> bed_list;
    private List<FilterBean.InstitutionFeature> special_list;
    private List<FilterBean.InstitutionPlace> type_list;
    private List<FilterBean.InstitutionOrientation> orientations_list;
    private List<FilterBean.InstitutionSortorder> sortorders_list;

    /**
     * Single-select results last reported by the adapter. -1 (and "-1" for serviceId) means
     * nothing chosen, which is both the starting state and what a reset restores. These are the
     * values onSureClickListener receives on confirm.
     */
    private int objId = -1;
    private int propertyId = -1;
    private int bedId = -1;
    private int typeId = -1;
    private String serviceId = "-1";
    private int orientationsId = -1;
    private int sortordersId = -1;

    /**
     * Multi-select results last reported by the adapter. They start empty, onItemsClickListener
     * replaces them with the adapter's own list objects, and a reset swaps in new empty lists.
     * onSuresClickListener receives these on confirm.
     */
    private List<Integer> propertyIds = new ArrayList<>();
    private List<Integer> bedIds = new ArrayList<>();
    private List<Integer> typeIds = new ArrayList<>();
    private List<Integer> serviceIds = new ArrayList<>();
    private List<Integer> orientationsIds = new ArrayList<>();

    /**
     * Delegates to the two-argument constructor, which runs init, so this path also inflates the
     * layout and binds the views.
     */
    public MultiGridView(Context context) {
        this(context, null);
        this.mcontext = context;
    }

    public MultiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcontext = context;
        init(context);
    }

    public MultiGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcontext = context;
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mcontext = context;
        init(context);
    }

    /**
     * Every constructor reaches this, so recyclerView and the two button clicks are bound before
     * build or clickDone can run.
     */
    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.act_filter_double_grid, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The setters return this so setFilterBean, the listener setters and build can be chained in
     * one expression.
     */
    public MultiGridView<FirstBean, SeconBean, ThirdBean, ForthBean, FifthBean, SixBean, SevenBean> setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.mOnFilterDoneListener = onFilterDoneListener;
        return MultiGridView.this;
    }

    public MultiGridView<FirstBean, SeconBean, ThirdBean, ForthBean, FifthBean, SixBean, SevenBean> setOnMultiGridViewClick(OnMultiGridViewCallbackListener onMultiGridViewCallbackListener) {
        this.onMultiGridViewCallbackListener = onMultiGridViewCallbackListener;
        return MultiGridView.this;
    }

    /**
     * Must run before build and before either button is pressed, because the span lookup, the
     * adapter setup and the reset loops all read these list fields directly.
     */
    public MultiGridView<FirstBean, SeconBean, ThirdBean, ForthBean, FifthBean, SixBean, SevenBean> setFilterBean(FilterBean filterBean) {
        this.filterBean = filterBean;

        obj_list = filterBean.getObject();
        property_list = filterBean.getProperty();
        bed_list = filterBean.getBed();
        type_list = filterBean.getType();
        special_list = filterBean.getFeature();
        orientations_list = filterBean.getOrientation();
        sortorders_list = filterBean.getSortorder();

        return MultiGridView.this;
    }

    /**
     * 构造页面
     */
    public MultiGridView<FirstBean, SeconBean, ThirdBean, ForthBean, FifthBean, SixBean, SevenBean> build() {

        // With 18 spans per row, a header taking 18 fills the row and an option taking 6 leaves
        // room for exactly three options per row.
        FocusGridLayoutManager layoutManager = new FocusGridLayoutManager(getContext(), 18);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter positions run group by group, each group being one header plus its
                // items, hence the +1 per group. Example: with 2 objects, 3 properties and 4 beds,
                // headers sit at 0, 3, 7 and 12, and positions 1–2, 4–6 and 8–11 are options.
                // Every non-header position, in any group, gets 6 spans. The sizes are read each
                // time the layout asks, so they follow the list sizes at that moment.
                if (position == 0
                        || position == obj_list.size() + 1  // 每一个的长度都要+1
                        || position == obj_list.size() + 1 + property_list.size() + 1
                        || position == obj_list.size() + 1 + property_list.size() + 1 + bed_list.size() + 1
                        || position == obj_list.size() + 1 + property_list.size() + 1 + bed_list.size() + 1 + type_list.size() + 1
                        || position == obj_list.size() + 1 + property_list.size() + 1 + bed_list.size() + 1 + type_list.size() + 1 + special_list.size() + 1
                        || position == obj_list.size() + 1 + property_list.size() + 1 + bed_list.size() + 1 + type_list.size() + 1 + special_list.size() + 1 + orientations_list.size() + 1) {
                    return 18;
                } else if (position > 0 && position < obj_list.size() + 1) {
                    return 6;
                } else {
                    return 6;
                }

            }
        });

        multiGridAdapter = new MultiGridAdapter(getContext());

        // Each list starts with -1 as the second argument, the same call the reset button repeats
        // to return the adapter to its initial state.
        multiGridAdapter.setBed_list(bed_list, -1);
        multiGridAdapter.setObj_list(obj_list, -1);
        multiGridAdapter.setProperty_list(property_list, -1);
        multiGridAdapter.setSpecial_list(special_list, -1);
        multiGridAdapter.setType_list(type_list, -1);
        multiGridAdapter.setOrientations_list(orientations_list, -1);
        multiGridAdapter.setSortorders_list(sortorders_list, -1);

        recyclerView.setLayoutManager(layoutManager);
        // Adds white 5dp spacing through DividerDecoration. Each call to build adds one more
        // decoration and replaces the adapter with a new one.
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 5), true, getResources().getColor(R.color.white), false, true, false));
        recyclerView.setAdapter(multiGridAdapter);
        // Both adapter callbacks only store values in this view; nothing is sent to any listener
        // until the confirm button is pressed.
        multiGridAdapter.setAdpaterCallback(new MultiGridAdapter.OnAdpaterCallbackListener() {
            @Override
            public void onItemClickListener(int objId, int propertyId, int bedId, int typeId, String serviceId, int orientationsId, int sortordersId) {
                // Logs only the first five of the seven values.
                MLog.e("MultiGridAdapter的回调结果==", objId, propertyId, bedId, typeId, serviceId);
                MultiGridView.this.objId = objId;
                MultiGridView.this.propertyId = propertyId;
                MultiGridView.this.bedId = bedId;
                MultiGridView.this.typeId = typeId;
                MultiGridView.this.serviceId = serviceId;
                MultiGridView.this.orientationsId = orientationsId;
                MultiGridView.this.sortordersId = sortordersId;
            }

            @Override
            public void onItemsClickListener(int objId, List<Integer> propertyIds,
                                             List<Integer> bedIds, List<Integer> typeIds,
                                             List<Integer> serviceIds,
                                             List<Integer> orientationsIds,
                                             int sortordersId) {
                // Keeps the adapter's list objects by reference, so if the adapter later changes
                // those same lists, confirm sends their changed contents.
                MultiGridView.this.objId = objId;
                MultiGridView.this.propertyIds = propertyIds;
                MultiGridView.this.bedIds = bedIds;
                MultiGridView.this.typeIds = typeIds;
                MultiGridView.this.serviceIds = serviceIds;
                MultiGridView.this.orientationsIds = orientationsIds;
                MultiGridView.this.sortordersId = sortordersId;
            }
        });
        return MultiGridView.this;
    }

    /**
     * Reset clears the selection flag on every item of all seven lists, hands the lists back to
     * the adapter with -1, restores every id and id list to its default, and redraws. It notifies
     * no listener.
     */
    @OnClick({R.id.bt_reset, R.id.bt_confirm})
    public void clickDone(View v) {
        switch (v.getId()) {
            case R.id.bt_reset:
                for (FilterBean.Bed bed : bed_list) {
                    if (bed.isSelect()) {
                        bed.setSelect(false);// 重置数据
                    }
                }
                for (FilterBean.PlaceProperty property : property_list) {
                    if (property.isSelect()) {
                        property.setSelect(false);
                    }
                }
                for (FilterBean.InstitutionObject obj_list : obj_list) {
                    if (obj_list.isSelect()) {
                        obj_list.setSelect(false);
                    }
                }
                for (FilterBean.InstitutionFeature feature : special_list) {
                    if (feature.isSelect()) {
                        feature.setSelect(false);
                    }
                }
                for (FilterBean.InstitutionPlace place : type_list) {
                    if (place.isSelect()) {
                        place.setSelect(false);
                    }
                }
                for (FilterBean.InstitutionOrientation place : orientations_list) {
                    if (place.isSelect()) {
                        place.setSelect(false);
                    }
                }
                for (FilterBean.InstitutionSortorder place : sortorders_list) {
                    if (place.isSelect()) {
                        place.setSelect(false);
                    }
                }
                multiGridAdapter.setObj_list(obj_list, -1);
                multiGridAdapter.setProperty_list(property_list, -1);
                multiGridAdapter.setBed_list(bed_list, -1);
                multiGridAdapter.setType_list(type_list, -1);
                multiGridAdapter.setSpecial_list(special_list, -1);
                multiGridAdapter.setOrientations_list(orientations_list, -1);
                multiGridAdapter.setSortorders_list(sortorders_list, -1);

                objId = -1;
                propertyId = -1;
                bedId = -1;
                typeId = -1;
                serviceId = "-1";
                orientationsId = -1;
                sortordersId = -1;
                // Assigning new empty lists, rather than clearing the current ones, leaves the
                // list objects previously received from the adapter unchanged.
                propertyIds = new ArrayList<>();
                bedIds = new ArrayList<>();
                typeIds = new ArrayList<>();
                serviceIds = new ArrayList<>();
                orientationsIds = new ArrayList<>();

                multiGridAdapter.notifyDataSetChanged();
                break;
            // Confirm first calls onFilterDone(1, "", "") and then passes the stored values to
            // onSureClickListener and then to onSuresClickListener. If nothing was tapped since
            // build or the last reset, the single values are -1 and "-1" and the lists are empty.
            case R.id.bt_confirm:
                if (mOnFilterDoneListener != null)
                    mOnFilterDoneListener.onFilterDone(1, "", "");
                if (onMultiGridViewCallbackListener != null) {
                    onMultiGridViewCallbackListener.onSureClickListener(objId, propertyId, bedId, typeId, serviceId, orientationsId, sortordersId);
                    onMultiGridViewCallbackListener.onSuresClickListener(objId, propertyIds, bedIds, typeIds, serviceIds, orientationsIds, sortordersId);
                }
                break;
        }

    }

    /**
     * 把参数返回出去
     */
    public interface OnMultiGridViewCallbackListener {
        /**
         * Receives the single-select ids; objectId and sortordersId are the same values the
         * multi-value method receives.
         */
        void onSureClickListener(int objectId, int propertyId, int bedId, int typeId, String serviceId, int orientationsId, int sortordersId);

        /**
         * Receives the multi-select id lists, which are the same list objects this view stored,
         * with objectId and sortordersId as single values.
         */
        void onSuresClickListener(int objectId, List<Integer> propertyId, List<Integer> bedId, List<Integer> typeId, List<Integer> serviceId, List<Integer> orientationsId, int sortordersId);
    }


}
