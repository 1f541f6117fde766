/*
 * Shows a full-screen transparent popup where the user arranges menu entries grouped into
 * RecommedList rows, loaded through RecommedManager for the logged-in user id or an empty id. Each
 * row lays out its entries in a DragFlowLayout. Row 0 holds the chosen entries and the other rows
 * hold candidates. Tapping a candidate moves it into row 0, and in edit mode the delete icon sends
 * an entry from row 0 back to the row indexed by its type id. All handlers change the one shared
 * recommedLists list. On any dismissal that list is topped up, saved, and a refresh event is
 * posted.
 */
package com.jalnotro.helpservice.module_zutaohui.view.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.RecommedManager;
import com.jalnotro.helpservice.db.bean.RecommedBean;
import com.jalnotro.helpservice.db.bean.RecommedList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecommedHomeDragMenuPopupWindow extends PopupWindow {

    private Context context;
    private View popupView;

    RecyclerView mRecyclerView;
    ListAdaper listAdaper;
    private View viewEmpty;
    private View viewEmptyBottom;

    List<RecommedList> recommedLists;

    /**
     * The order matters: init inflates popupView, setPopupWindow installs it as the content, and
     * bindEvent looks up views inside it and loads the data.
     */
    public RecommedHomeDragMenuPopupWindow(Context context) {
        super(context);
        this.context = context;
        init(context);
        setPopupWindow();
        bindEvent();
    }
    private void init(Context context) {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_recommed_home_drag_menu, null);
        // With clipping disabled the window may extend past the screen edges, so the full-screen
        // layout is not clipped.
        this.setClippingEnabled(false);
    }
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(popupView);// 设置View
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获取焦点
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置背景透明
        // With a background drawable set, focusable plus outside-touchable lets outside touches
        // and the back key dismiss the popup, and that dismissal also triggers the save.
        this.setOutsideTouchable(true);
    }
    private void bindEvent() {

        // The two empty areas of the layout act as close targets that dismiss the popup.
        viewEmpty = popupView.findViewById(R.id.viewEmpty);
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        viewEmptyBottom = popupView.findViewById(R.id.viewEmptyBottom);
        viewEmptyBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mRecyclerView = popupView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdaper = new ListAdaper();
        mRecyclerView.setAdapter(listAdaper);

        // The adapter receives this same list instance, so the in-place changes made by the click
        // and drag handlers show up on notifyDataSetChanged.
        recommedLists = getDataList();

        listAdaper.setNewData(recommedLists);

        // Saving is tied to dismissal, so every way of closing the popup persists the current
        // arrangement.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                saveDataList();
            }
        });

    }

    /**
     * Indexes 0 and 1 are used directly, so at least two groups must have been loaded.
     */
    private void saveDataList() {
        String userId = "";
        if (App.isLogin())
            userId = App.getLoginBean().getUserId();
        List<RecommedBean> recommedBeans = recommedLists.get(0).getRecommedBeans();
        // Fill the first group up to five entries from the second group
        if (recommedBeans.size() != 5) {
            // Entries are taken from the front of group 1 and marked draggable. For example, if
            // group 0 has 3 entries and group 1 has 4, two are moved and group 1 keeps 2. If group
            // 1 empties first, the loop stops short. If group 0 already has more than five
            // entries, nothing moves.
            for (int i = recommedBeans.size(); i < 5 && !recommedLists.get(1).getRecommedBeans().isEmpty(); i++) {
                RecommedBean recommedBean = recommedLists.get(1).getRecommedBeans().get(0);
                recommedBean.setDraggable(true);
                recommedBeans.add(recommedBean);
                recommedLists.get(1).getRecommedBeans().remove(0);
            }
            recommedLists.get(0).setRecommedBeans(recommedBeans);
        }
        // Saves under the same user id rule as getDataList, so the next load reads back this
        // arrangement.
        RecommedManager.getInstance(context).saveRecommedListToDB(recommedLists, userId);
        // A null value is posted on the "RecommedMenuRefresh" key only to notify observers that
        // the saved menu changed.
        LiveEventBus.get().with("RecommedMenuRefresh").postValue(null);
    }
    private List<RecommedList> getDataList() {
        String userId = "";
        if (App.isLogin())
            userId = App.getLoginBean().getUserId();
        return RecommedManager.getInstance(context).getRecommedListToDB(userId);
    }

    /**
     * One flag shared by every row: toggling it and calling notifyDataSetChanged rebinds all rows
     * in the new mode.
     */
    boolean isEdit = false;
    public class ListAdaper extends BaseQuickAdapter<RecommedList, BaseViewHolder> {

        public ListAdaper() {
            super(R.layout.item_recommed_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommedList recommedList) {
            // The bound position is captured here and used later inside the click callbacks to
            // tell row 0 apart from the candidate rows.
            int pos = helper.getPosition();
            // BaseQuickAdapter's setGone shows the view when passed true, so the item area appears
            // only for groups that have entries.
            if (recommedList.getRecommedBeans().size() > 0) {
                helper.setGone(R.id.llItem, true);
            } else {
                helper.setGone(R.id.llItem, false);
            }
            helper.setText(R.id.tvTypeName, recommedList.getTypeName());
            helper.setText(R.id.tvTypeHite, recommedList.getTypeHite());
            // Only row 0 shows the Edit/Save toggle. In the other rows, editing hides the hint
            // with setVisible(false), which keeps its space.
            if (pos == 0) {
                if (isEdit) {
                    helper.setGone(R.id.tvEdit, false);
                    helper.setGone(R.id.tvSave, true);
                } else {
                    helper.setGone(R.id.tvEdit, true);
                    helper.setGone(R.id.tvSave, false);
                }
            } else {
                helper.setGone(R.id.tvEdit, false);
                helper.setGone(R.id.tvSave, false);
                if (isEdit) {
                    helper.setVisible(R.id.tvTypeHite, false);
                } else {
                    helper.setVisible(R.id.tvTypeHite, true);
                }
            }

            // These listeners are attached in every row, but the buttons are visible only in row
            // 0.
            helper.getView(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isEdit = true;
                    listAdaper.notifyDataSetChanged();
                }
            });

            helper.getView(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isEdit = false;
                    listAdaper.notifyDataSetChanged();
                }
            });

            // A new DragAdapter is set on each bind because it reads this row's pos and the
            // current isEdit value.
            DragFlowLayout  dragFlowLayout = helper.getView(R.id.dragFlowLayout);
            dragFlowLayout.setDragAdapter(new DragAdapter<RecommedBean>() {

                @Override
                public int getItemLayoutId() {
                    return R.layout.item_drag_flow;
                }

                @Override
                public void onBindData(View itemView, int index, RecommedBean data) {
                    itemView.setTag(data);
                    LinearLayout llText = itemView.findViewById(R.id.ll_text);
                    TextView tvText = itemView.findViewById(R.id.tv_text);
                    ImageView ivDel = itemView.findViewById(R.id.ivDel);
                    ImageView ivAdd = itemView.findViewById(R.id.ivAdd);
                    tvText.setText(data.getShowName());

                    // The three fixed names get grey styling and never show the delete icon, so
                    // they cannot be removed from row 0 with it.
                    if (data.getShowName().equals("资讯") || data.getShowName().equals("短视频") || data.getShowName().equals("返利购")) {
                        tvText.setTextColor(Color.parseColor("#878B99"));
                        llText.setBackgroundResource(R.drawable.bg_15radius_33b0b3bf);
                        ivDel.setVisibility(View.GONE);
                    } else {
                        // Draggable entries use the highlighted style and show delete only in edit
                        // mode. Other entries use the plain bordered style and keep whatever
                        // delete-icon visibility the layout had.
                        if (data.isDraggable()) {
                            tvText.setTextColor(Color.parseColor("#4F5FFF"));
                            llText.setBackgroundResource(R.drawable.bg_15radius_1a4f5fff);
                            if (isEdit) {
                                ivDel.setVisibility(View.VISIBLE);
                            } else {
                                ivDel.setVisibility(View.GONE);
                            }
                        } else {
                            tvText.setTextColor(Color.parseColor("#222222"));
                            llText.setBackgroundResource(R.drawable.bg_100radius_1border_eeeeee);
                        }
                    }

                    // The add icon appears only on candidate rows, and only outside edit mode.
                    if (pos == 0 || isEdit) {
                        ivAdd.setVisibility(View.GONE);
                    } else {
                        ivAdd.setVisibility(View.VISIBLE);
                    }

                    // Removes the entry from this layout and copies the remaining items into row
                    // 0. The entry is then appended to the group at its type id and that group is
                    // sorted by sortId. For example, sortIds 1 and 4 plus a returned 2 give 1, 2,
                    // 4.
                    ivDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dragFlowLayout.getDragItemManager().removeItem(data);
                            data.setDraggable(false);
                            List<RecommedBean> beans = dragFlowLayout.getDragItemManager().getItems();
                            recommedLists.get(0).setRecommedBeans(beans);

                            List<RecommedBean> currentList = recommedLists.get(data.getTypeId()).getRecommedBeans();
                            currentList.add(data);

                            Collections.sort(currentList, new Comparator<RecommedBean>() {
                                @Override
                                public int compare(RecommedBean t1, RecommedBean t2) {
                                    // Only the sign of the difference is used, mapped to -1, 0 or
                                    // 1.
                                    int sp = t1.getSortId() - t2.getSortId();
                                    if (sp < 0) {
                                        return -1;
                                    } else if (sp > 0) {
                                        return 1;
                                    } else {
                                        return 0;
                                    }
                                }
                            });
                            recommedLists.get(data.getTypeId()).setRecommedBeans(currentList);
                            listAdaper.notifyDataSetChanged();
                        }
                    });

                }

                @NonNull
                @Override
                public RecommedBean getData(View view) {
                    return (RecommedBean) view.getTag();
                }
            });

            dragFlowLayout.setOnDragStateChangeListener(new DragFlowLayout.OnDragStateChangeListener() {
                @Override
                public void onDragStateChange(DragFlowLayout parent, int state) {
                    // When the layout reports state 3, its current item order is written into row
                    // 0 so that the save on dismissal keeps it.
                    if (3 == state) {
                        List<RecommedBean> beans = dragFlowLayout.getDragItemManager().getItems();
                        recommedLists.get(0).setRecommedBeans(beans);
                        listAdaper.notifyDataSetChanged();
                    }
                }
            });

            dragFlowLayout.setOnItemClickListener(new DragFlowLayout.OnItemClickListener() {
                @Override
                public boolean performClick(DragFlowLayout parent, View view, MotionEvent event, int position) {
                    Log.d("", "");
                    RecommedBean bean = (RecommedBean) view.getTag();
                    // Clicks do nothing in edit mode. In row 0 a click opens the entry's page. In
                    // other rows it moves the entry to the end of row 0 and marks it draggable,
                    // and its own group is replaced by the layout's remaining items.
                    if (!isEdit) {
                        if (pos == 0) {
                            RecommedManager.getInstance(context).toJupmPage(bean);
                        } else {
                            parent.getDragItemManager().removeItem(bean);
                            bean.setDraggable(true);
                            List<RecommedBean> beans = parent.getDragItemManager().getItems();
                            recommedLists.get(bean.getTypeId()).setRecommedBeans(beans);
                            recommedLists.get(0).getRecommedBeans().add(bean);
                            listAdaper.notifyDataSetChanged();
                        }
                    }
                    return false;
                }
            });

            // Clearing before adding keeps a recycled holder from showing the previous row's
            // entries.
            dragFlowLayout.getDragItemManager().clearItems();
            dragFlowLayout.getDragItemManager().addItems(recommedList.getRecommedBeans());

        }
    }

}
