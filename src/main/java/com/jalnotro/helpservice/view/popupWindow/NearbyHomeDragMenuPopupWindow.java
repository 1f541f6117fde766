/*
 * Lets the user manage the nearby entries in a full-screen popup. Groups of NearbyBean entries are
 * loaded from NearbyManager for the current user. Group 0 holds the shown entries, which can be
 * dragged, and the other groups hold the hidden ones. Tapping a hidden entry moves it into group
 * 0. Deleting an entry in edit mode sends it back to the group at its typeId, sorted by sortId.
 * The end of a drag stores the new order of group 0. All rows share recommedLists, isEdit and
 * strCutNearbyName. Dismissal saves the lists and posts a refresh event, unless a nearby page was
 * chosen.
 */
package com.jalnotro.helpservice.view.popupWindow;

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
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.NearbyManager;
import com.jalnotro.helpservice.db.bean.NearbyBean;
import com.jalnotro.helpservice.db.bean.NearbyList;
import com.jalnotro.helpservice.util.DataSynEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearbyHomeDragMenuPopupWindow extends PopupWindow {


    RecyclerView mRecyclerView;
    ListAdaper listAdaper;
    private View popupView;
    private View viewEmpty, viewEmptyBottom;

    /**
     * Group at index 0 is the shown set; for every other bean, getTypeId must equal the index of
     * its home group, because that id is used directly as a list index.
     */
    List<NearbyList> recommedLists;

    /**
     * One edit flag shared by all rows; tvEdit and tvSave toggle it and then rebind the whole
     * list.
     */
    boolean isEdit = false;

    //要切到附近 搜索页
    private String strCutNearbyName;

    /**
     * Used for both the layout inflation and NearbyManager lookups.
     */
    private Context context;

    public NearbyHomeDragMenuPopupWindow(Context mContext) {
        super(mContext);
        context = mContext;
        // Order matters: init inflates popupView before setPopupWindow installs it and before
        // bindEvent searches it for views.
        init(mContext);
        setPopupWindow();
        bindEvent();
    }


    private void init(Context mContext) {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_nearby_home_drag_menu, null);
        // Disabling clipping allows the window to extend past the screen bounds.
        setClippingEnabled(false);
    }


    /**
     * Fills the screen in both directions, takes focus and uses a fully transparent
     * ColorDrawable(0) background.
     */
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        //设置View
        this.setContentView(popupView);
        //设置键盘弹出与popupwindow显示的方式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可获得焦点
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        //设置外部可点击
        this.setOutsideTouchable(true);

    }


    private void bindEvent() {

        // Tapping either empty area closes the popup, which triggers the save in the
        // OnDismissListener.
        viewEmpty = popupView.findViewById(R.id.viewEmpty);
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewEmptyBottom = popupView.findViewById(R.id.viewEmptyBottom);
        viewEmptyBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //底部class选择列表
        mRecyclerView = (RecyclerView) popupView.findViewById(R.id.mRecyclerView);
        // Each row of this vertical list is one NearbyList group with its own DragFlowLayout.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        listAdaper = new ListAdaper();

        mRecyclerView.setAdapter(listAdaper);
        // Loaded once at construction; later edits change these objects in place until dismissal
        // writes them back.
        recommedLists = getDataList();

        listAdaper.setNewData(recommedLists);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Saving here covers every dismiss() path: empty-area taps and the choice of one
                // of the four nearby pages.
                saveDataList();
            }
        });

    }

    private void saveDataList() {
        // Uses the same login rule as getDataList, so a given login state reads and writes under
        // the same id.
        String userId = "";
        if (App.isLogin()) {
            userId = App.getLoginBean().getUserId();
        }
        List<NearbyBean> nearbyBeans = recommedLists.get(0).getRecommedBeans();
        NearbyManager.getInstance(context).saveRecommedListToDB(recommedLists, userId);
        if (strCutNearbyName == null) {
            // Skipped when the close came from picking a nearby page, because that path has
            // already posted its DataSynEvent.
            EventBus.getDefault().post("NearbyMenuRefresh");
        }
    }

    private List<NearbyList> getDataList() {
        String userId = "";
        if (App.isLogin()) {
            userId = App.getLoginBean().getUserId();
        }
        // Returns the stored groups for the logged-in user, or for the default id when nobody is
        // logged in.
        return NearbyManager.getInstance(context).getRecommedListToDB(userId);
    }

    /**
     * Binds one NearbyList group per row: title, hint, edit controls and a DragFlowLayout of its
     * beans.
     */
    public class ListAdaper extends BaseQuickAdapter<NearbyList, BaseViewHolder> {
        public ListAdaper() {
            super(R.layout.item_nearby_type);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void convert(BaseViewHolder helper, NearbyList item) {
            //class 分类
            int pos = helper.getPosition();
            if (item.getRecommedBeans().size() > 0) {
                // setGone(id, true) shows the view and false removes it, so a group with no beans
                // hides its whole llItem block.
                helper.setGone(R.id.llItem, true);
            } else {
                helper.setGone(R.id.llItem, false);
            }
            helper.setText(R.id.tvTypeName, item.getTypeName());
            helper.setText(R.id.tvTypeHite, item.getTypeHite());
            // Only the first row carries the edit and save buttons; in edit mode tvSave shows and
            // tvEdit hides, and outside it the reverse.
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
                    // setVisible(false) makes the hint invisible but keeps its space, so other
                    // rows keep their height while editing.
                    helper.setVisible(R.id.tvTypeHite, false);
                } else {
                    helper.setVisible(R.id.tvTypeHite, true);
                }
            }
            helper.getView(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isEdit = true;
                    // Rebinding every row lets the flag reach all groups' delete and add icons at
                    // once.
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

            final DragFlowLayout dragFlowLayout = (DragFlowLayout) helper.getView(R.id.dragFlowLayout);

            dragFlowLayout.setDragAdapter(new DragAdapter<NearbyBean>() {

                @Override
                public void onBindData(View childView, int index, final NearbyBean pair) {
                    //设置数据和绑定事件  删除
                    childView.setTag(pair);
                    // The bean is stored on the child view so that getData and performClick can
                    // recover it from the view alone.
                    LinearLayout ll_text = (LinearLayout) childView.findViewById(R.id.ll_text);
                    TextView tvText = (TextView) childView.findViewById(R.id.tv_text);
                    ImageView ivDel = (ImageView) childView.findViewById(R.id.ivDel);
                    ImageView ivAdd = (ImageView) childView.findViewById(R.id.ivAdd);
                    tvText.setText(pair.getShowName());

                    // Delete icons appear only on draggable beans in edit mode, and never on the
                    // four fixed nearby names, so those cannot leave group 0.
                    if (pair.isDraggable()) {
                        ll_text.setBackgroundResource(R.drawable.bg_5radius_1border_e1e1e1);
                        if (isEdit) {
                            if (pair.getShowName().equals("附近动态")
                                    || pair.getShowName().equals("附近视频")
                                    || pair.getShowName().equals("附近的人")
                                    || pair.getShowName().equals("附近社群")
                                    ) {
                                ivDel.setVisibility(View.GONE);
                            } else {
                                ivDel.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ivDel.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-draggable beans are drawn with dark #222222 text.
                        tvText.setTextColor(Color.parseColor("#222222"));
                        ll_text.setBackgroundResource(R.drawable.bg_5radius_1border_e1e1e1);
                    }

                    // The add icon is hidden in the first row, and in the other rows while
                    // editing; otherwise it keeps the layout's default.
                    if (pos == 0) {
                        ivAdd.setVisibility(View.GONE);
                    } else {
                        if (isEdit) {
                            ivAdd.setVisibility(View.GONE);
                        }
                    }
                    //从显示区删除
                    ivDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //显示区删除
                            dragFlowLayout.getDragItemManager().removeItem(pair);
                            // Marks the bean as hidden again before it returns to its home group.
                            pair.setDraggable(false);
                            List<NearbyBean> pairList = dragFlowLayout.getDragItemManager().getItems();

                            //移除后更新数据
                            recommedLists.get(0).setRecommedBeans(pairList);

                            //添加隐藏数据到原来分类中
                            List<NearbyBean> nearbyBeans = recommedLists.get(pair.getTypeId()).getRecommedBeans();
                            // typeId doubles as the index of the home group, e.g. a bean with
                            // typeId 2 goes back into recommedLists.get(2).
                            nearbyBeans.add(pair);
                            // 添加数据后排序
                            Collections.sort(nearbyBeans, new Comparator<NearbyBean>() {
                                @Override
                                public int compare(NearbyBean o1, NearbyBean o2) {
                                    // Sorts by ascending sortId: for sortIds 3 and 7 the
                                    // difference is -4, which maps to -1, so 3 is placed first.
                                    int num = o1.getSortId() - o2.getSortId();
                                    if (num < 0) {
                                        return -1;
                                    } else if (num > 0) {
                                        return 1;
                                    }
                                    return 0;
                                }
                            });

                            recommedLists.get(pair.getTypeId()).setRecommedBeans(nearbyBeans);
                            // Rebinding refreshes both group 0 and the home group with their new
                            // contents.
                            listAdaper.notifyDataSetChanged();
                        }
                    });

                }

                @Override
                @NonNull
                public NearbyBean getData(View view) {
                    // Reads back the bean that onBindData stored as the tag.
                    return (NearbyBean) view.getTag();
                }

                @Override
                public int getItemLayoutId() {
                    return R.layout.item_nearby_drag_flow;
                }
            });
            dragFlowLayout.setOnDragStateChangeListener(new DragFlowLayout.OnDragStateChangeListener() {
                @Override
                public void onDragStateChange(DragFlowLayout layout, int state) {
                    if (3 == state) {
                        // 结束状态
                        List<NearbyBean> recommedBeans = dragFlowLayout.getDragItemManager().getItems();
                        // Once a drag ends, group 0 takes the layout's current order, so the next
                        // dismissal saves the reordered list.
                        recommedLists.get(0).setRecommedBeans(recommedBeans);
                        listAdaper.notifyDataSetChanged();
                    }
                }
            });

            dragFlowLayout.setOnItemClickListener(new DragFlowLayout.OnItemClickListener() {
                @Override
                public boolean performClick(DragFlowLayout layout, View view, MotionEvent event, int index) {
                    Log.d("", "");

                    NearbyBean recommedBean = (NearbyBean) view.getTag();
                    // In edit mode a tap does nothing in any row.
                    if (isEdit) {
                        //编辑模式
                    } else {
                        if (pos == 0) {
                            // Only the four fixed names switch the nearby page. strCutNearbyName
                            // is set before dismiss so that saveDataList skips the refresh event.
                            if (recommedBean.getShowName().equals("附近动态")
                                    || recommedBean.getShowName().equals("附近视频")
                                    || recommedBean.getShowName().equals("附近的人")
                                    || recommedBean.getShowName().equals("附近社群")
                                    ) {
                                //只有这4个  才切换附近页面
                                strCutNearbyName = recommedBean.getShowName();
                                // Sends the chosen name together with event code 65537, which
                                // subscribers of DataSynEvent match on.
                                EventBus.getDefault().post(new DataSynEvent<>(65537, strCutNearbyName));
                                dismiss();
                            } else {
                                // Any other shown entry opens its own page through NearbyManager.
                                NearbyManager.getInstance(context).toJupmPage(recommedBean);
                            }
                        } else {
                            //非编辑模式
                            layout.getDragItemManager().removeItem(recommedBean);
                            // Tapping an entry in a hidden group moves it to group 0: it becomes
                            // draggable, and its old group keeps only the remaining items.
                            recommedBean.setDraggable(true);
                            List<NearbyBean> pairList = layout.getDragItemManager().getItems();
                            recommedLists.get(recommedBean.getTypeId()).setRecommedBeans(pairList);

                            List<NearbyBean> nearbyBeansType0 = recommedLists.get(0).getRecommedBeans();
                            // The bean is appended in place to group 0's list object, so it
                            // appears last there after the rebind.
                            nearbyBeansType0.add(recommedBean);
                            listAdaper.notifyDataSetChanged();
                        }
                    }
                    return false;
                }
            });
            //添加数据
            dragFlowLayout.getDragItemManager().clearItems();
            // Rows are recycled, so the layout is emptied before this group's beans are added,
            // which drops any items left from an earlier bind.
            dragFlowLayout.getDragItemManager().addItems(item.getRecommedBeans());
        }

    }


}
