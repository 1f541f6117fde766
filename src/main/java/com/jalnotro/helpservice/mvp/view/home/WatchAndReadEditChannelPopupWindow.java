/*
 * A full-width popup for managing channels, showing one RecyclerView row per channel group, each
 * holding a DragFlowLayout of RecommedBean tiles. Group 0 is the selected group: tapping a tile in
 * another group moves it to the end of group 0, and deleting a tile from group 0 in edit mode
 * returns it to the group at index typeId, re-sorted by sortId. Every change mutates the caller's
 * recommedLists in place and then rebinds all rows. Dismissal by any route saves the lists for the
 * current user and posts a refresh event carrying the last tapped selected channel.
 */
package com.jalnotro.helpservice.mvp.view.home;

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
import android.view.ViewGroup;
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
import com.jalnotro.helpservice.db.WatchAndReadChannelManager;
import com.jalnotro.helpservice.db.bean.RecommedBean;
import com.jalnotro.helpservice.db.bean.RecommedList;
import com.jalnotro.helpservice.util.StrKeyDataSynEvent;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WatchAndReadEditChannelPopupWindow extends PopupWindow  {


    private View popupView;
    private Context context;
    RecyclerView mRecyclerView;
    /**
     * The caller's list, held by reference and changed in place; index 0 is the selected group,
     * and every other bean's typeId must equal the index of its own group.
     */
    List<RecommedList> recommedLists;
    ListAdaper listAdaper;
    /**
     * Shared by every row: set by the Edit and Save buttons in row 0, it controls delete icons,
     * tap handling and the hint text.
     */
    boolean isEdit=false;
    private View viewEmpty;
    private View viewEmptyBottom;
    /**
     * Stays empty unless a group-0 tile is tapped outside edit mode, and is sent with the
     * dismissal event.
     */
    private String clickChannelStr="";



    /**
     * The order matters: init inflates popupView, which setPopupWindow installs and bindEvent
     * searches for child views.
     */
    public WatchAndReadEditChannelPopupWindow(Context context, List<RecommedList> recommedLists) {
        super(context);
        this.context = context;
        this.recommedLists = recommedLists;
        init(context);
        setPopupWindow();
        bindEvent();
    }

    private void init(Context context) {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_watch_read_drag_menu, null);
        // Lets the window extend past the screen edges instead of being pushed back inside them.
        setClippingEnabled(false);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(popupView);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // A non-null background together with outside-touchable lets a tap outside the content
        // dismiss the window.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setOutsideTouchable(true);

    }

    private void bindEvent() {

        // Both spacer views close the popup when tapped, which in turn triggers saveDataList
        // through the dismiss listener.
        viewEmpty=popupView.findViewById(R.id.viewEmpty);
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewEmptyBottom=popupView.findViewById(R.id.viewEmptyBottom);
        viewEmptyBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView=(RecyclerView)popupView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
       listAdaper=new ListAdaper();
        mRecyclerView.setAdapter(listAdaper);
        // The adapter gets the same list object, so in-place edits show up after each
        // notifyDataSetChanged.
        listAdaper.setNewData(recommedLists);

        // Saving on dismiss covers every exit: spacer taps, outside taps and the tile tap that
        // picks a channel.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
              saveDataList();
            }
        });


    }

    /**
     * 保存数据
     */
    private void saveDataList() {

            // With no logged-in user the lists are saved under an empty user id.
            String userId=(App.isLogin())?App.getLoginBean().getUserId():"";
            WatchAndReadChannelManager.getInstance(context).saveRecommedListToDB(recommedLists,userId);
        // If the popup closed without a channel tap, the event carries the empty string.
        EventBus.getDefault().post(new StrKeyDataSynEvent("WatchAndReadChannelRefresh",clickChannelStr));



    }

    /**
     * 设置PopupWindow 上边距距离
     * @param marginTop  dp值
     */
    public void setMarginTopValue(int marginTop){
        // Changes the height of the top spacer, converting from dp to px; the cast requires
        // viewEmpty's parent to be a LinearLayout, and bindEvent must have run first.
        LinearLayout.LayoutParams layoutParams=(android.widget.LinearLayout.LayoutParams)viewEmpty.getLayoutParams();
        layoutParams.height= ScreenUtils.INSTANCE.dip2px(marginTop);
    }

    /**
     * 设置空View是否可见
     */
    public void setViewEmptyVisible(boolean b){
        // GONE removes the top spacer from the layout entirely rather than just hiding it.
        if(b){
            viewEmpty.setVisibility(View.VISIBLE);
        }else {
            viewEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * Binds one RecommedList group per row and builds that row's drag layout from the group's
     * beans.
     */
    public class ListAdaper extends BaseQuickAdapter<RecommedList,BaseViewHolder> {

        public ListAdaper() {
            super(R.layout.item_recommed_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommedList item) {
                // Captured by the listeners below to tell the selected group (0) from the others.
                int pos=helper.getPosition();
                // setGone(id, true) makes the view visible, so a group with no beans hides its
                // item area.
                if(item.getRecommedBeans().size()>0){
                    helper.setGone(R.id.llItem,true);
                }else {
                    helper.setGone(R.id.llItem,false);
                }
                helper.setText(R.id.tvTypeName,item.getTypeName());
                helper.setText(R.id.tvTypeHite,item.getTypeHite());
                // Only row 0 shows a button, Edit or Save depending on isEdit; other rows use
                // setVisible, which makes the hint invisible without giving up its space during
                // edit.
                if(pos==0){
                    if(isEdit){
                        helper.setGone(R.id.tvEdit,false);
                        helper.setGone(R.id.tvSave,true);
                    }else {
                        helper.setGone(R.id.tvEdit,true);
                        helper.setGone(R.id.tvSave,false);
                    }
                }else {
                    helper.setGone(R.id.tvEdit,false);
                    helper.setGone(R.id.tvSave,false);
                    if(isEdit){
                        helper.setVisible(R.id.tvTypeHite,false);
                    }else {
                        helper.setVisible(R.id.tvTypeHite,true);
                    }
                }
                // Both buttons flip the shared flag and rebind every row, so delete icons and
                // hints update everywhere at once.
                helper.getView(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isEdit=true;
                        listAdaper.notifyDataSetChanged();
                    }
                });
                helper.getView(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isEdit=false;
                        listAdaper.notifyDataSetChanged();

                    }
                });
                 // Final so the delete and drag listeners below can reach this row's layout.
                 final DragFlowLayout dragFlowLayout=(DragFlowLayout)helper.getView(R.id.dragFlowLayout);
                dragFlowLayout.setDragAdapter(new DragAdapter<RecommedBean>() {



                    @Override
                    public int getItemLayoutId() {
                        return R.layout.item_drag_flow_watch_and_read;
                    }

                    @Override
                    public void onBindData(View itemView, int position, RecommedBean item) {
                        // The bean is stored as the tile's tag; getData and the click listener
                        // read it back.
                        itemView.setTag(item);

                        TextView tv_text=itemView.findViewById(R.id.tv_text);
                         ImageView ivDel =itemView.findViewById(R.id.ivDel);
                        tv_text.setText(item.getShowName());
                        // The three fixed channel names are drawn greyed and never get a delete
                        // icon; other draggable tiles show one only in edit mode.
                        if(!item.getShowName().equals("关注")&&!item.getShowName().equals("短视频")&&!item.getShowName().equals("精选")){
                            if(item.isDraggable()){
                                tv_text.setTextColor(Color.parseColor("#1F2336"));
                                tv_text.setBackgroundResource(R.drawable.bg_5radius_1border_eaeaea);

                                if(isEdit){
                                    ivDel.setVisibility(View.VISIBLE);
                                }else {
                                    ivDel.setVisibility(View.GONE);
                                }

                            }else {
                                tv_text.setTextColor(Color.parseColor("#1F2336"));
                                tv_text.setBackgroundResource(R.drawable.bg_5radius_1border_eaeaea);

                            }
                        }else {
                            tv_text.setTextColor(Color.parseColor("#878B99"));
                            tv_text.setBackgroundResource(R.drawable.bg_5radius_33b0b3bf);
                            ivDel.setVisibility(View.GONE);
                        }



                        // Removes the tile from this layout and writes the remaining items back as
                        // group 0, then appends the bean to the group at index typeId and sorts
                        // it. For example, sortIds 1 and 3 plus a returned bean with sortId 2
                        // become 1, 2, 3.
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dragFlowLayout.getDragItemManager().removeItem(item);
                                // Cleared so the bean is treated as unselected again once it is
                                // back in its own group.
                                item.setDraggable(false);

                                List<RecommedBean> recommedBeans3=dragFlowLayout.getDragItemManager().getItems();
                                recommedLists.get(0).setRecommedBeans(recommedBeans3);

                                List<RecommedBean> recommedBeans=recommedLists.get(item.getTypeId()).getRecommedBeans();
                                recommedBeans.add(item);
                                Collections.sort(recommedBeans, new Comparator<RecommedBean>() {
                                    @Override
                                    public int compare(RecommedBean o1, RecommedBean o2) {
                                        // Only the sign of the difference is used, giving
                                        // ascending sortId order.
                                        int m1 = o1.getSortId() - o2.getSortId();

                                        // 如果 m1-m2的差小于0,则认为o1<o2,
                                        if (m1< 0) {
                                            return -1; //认为o1<o2
                                        } else if (m1> 0) {
                                            return 1;
                                        }
                                        return 0;
                                    }
                                });
                                recommedLists.get(item.getTypeId()).setRecommedBeans(recommedBeans);
                                // Rebinding rebuilds every row's layout from the updated lists.
                                listAdaper.notifyDataSetChanged();

                            }
                        });

                    }

                    @NonNull
                    @Override
                    public RecommedBean getData(View convertView) {
                        Object tag=convertView.getTag();
                        return (RecommedBean)tag;
                    }
                });
                dragFlowLayout.setOnDragStateChangeListener(new DragFlowLayout.OnDragStateChangeListener() {
                    @Override
                    public void onDragStateChange(DragFlowLayout dl, int newState) {
                        // When the layout reports state 3, its current items replace group 0's
                        // list.
                        if(3==newState){
                            List<RecommedBean> recommedBeans=dragFlowLayout.getDragItemManager().getItems();
                            recommedLists.get(0).setRecommedBeans(recommedBeans);
                            listAdaper.notifyDataSetChanged();
                        }
                    }
                });
                dragFlowLayout.setOnItemClickListener(new DragFlowLayout.OnItemClickListener() {
                    @Override
                    public boolean performClick(DragFlowLayout dl, View child, MotionEvent event, int position) {
                      Log.d("","");
                        RecommedBean recommedBean=(RecommedBean)child.getTag();
                      // Taps do nothing in edit mode, and the listener always returns false.
                      if(!isEdit){
                          // pos 为所在分组的位置，0 为已选频道分组
                          if(pos==0){
                              // Records the tapped name and closes the popup, which saves the
                              // lists and posts it.
                              clickChannelStr=recommedBean.getShowName();
                              dismiss();




                          }else {
                              // Moves the bean out of its own group. The layout's remaining items
                              // become that group's list, and the bean, now draggable, goes to the
                              // end of group 0. For example, tapping B in A, B, C leaves A, C.
                              dl.getDragItemManager().removeItem(recommedBean);
                              recommedBean.setDraggable(true);
                              List<RecommedBean> recommedBeans=dl.getDragItemManager().getItems();
                              recommedLists.get(recommedBean.getTypeId()).setRecommedBeans(recommedBeans);
                              List<RecommedBean> recommedBeans2=recommedLists.get(0).getRecommedBeans();
                              recommedBeans2.add(recommedBean);
                              listAdaper.notifyDataSetChanged();
                          }
                      }
                        return false;
                    }
                });
                // The layout is cleared first because a recycled row still holds the tiles of the
                // group it showed last.
                dragFlowLayout.getDragItemManager().clearItems();
                dragFlowLayout.getDragItemManager().addItems(item.getRecommedBeans());


        }
    }
}
