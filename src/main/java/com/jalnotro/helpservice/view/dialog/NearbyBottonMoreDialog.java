/*
 * Bottom sheet of up to five text rows whose labels and hidden rows are set through setters before
 * the sheet is shown, because initViews reads them only once when the view is built. Taps on the
 * first four rows report 1 to 4 to the OnItemListener and then close the sheet. The fifth row only
 * closes it. Rows to hide are chosen by number through setGoneText, and rows 1 to 3 also hide
 * their paired divider view.
 */
package com.jalnotro.helpservice.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class NearbyBottonMoreDialog extends BaseSheetDialog<NearbyBottonMoreDialog> {

    private OnItemListener onItemListener;
    /**
     * Row numbers to hide, 1 to 5. Other values are ignored, and a duplicate only hides the same
     * row twice.
     */
    private List<Integer> goneItems = new ArrayList<>();
    private TextView  tv1, tv2, tv3, tv4,tv5;
    private View lin1,lin2,lin3;
    /**
     * Labels for rows 1 to 5. A null label leaves the layout's own text in place.
     */
    private String text1, text2 ,text3,text4,text5;
    private int isGoneItem;

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_new_nearby_more;
    }


    @Override
    public void initViews(View view) {
        setIsBehavior(false);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);

        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        lin1 = view.findViewById(R.id.lin1);
        lin2 = view.findViewById(R.id.lin2);
        lin3 = view.findViewById(R.id.lin3);
      // Text and visibility are applied here, before the click listeners are attached, so setters
      // called after the sheet has been built do not change the rows already shown.
      setItemText();
        setGoneItem();
        tv1.setOnClickListener(view1 -> {
            if (onItemListener != null) {
                onItemListener.onItem(1);
            }
                                 // The sheet closes whether or not a listener is set.
                                 dismiss();
                             }
        );
        tv2.setOnClickListener(view12 -> {
                                   if (onItemListener != null) {
                                       onItemListener.onItem(2);
                                   }

                                       dismiss();
                               }
        );
        tv3.setOnClickListener(view13 -> {
            if (onItemListener != null) {
                onItemListener.onItem(3);
            }

                dismiss();
            }
        );
        tv4.setOnClickListener(view14 -> {
                                   if (onItemListener != null) {
                                       onItemListener.onItem(4);
                                   }
                               dismiss();
                           }
        );

        // Row 5 reports nothing to the listener, and a tap on it just closes the sheet.
        tv5.setOnClickListener(view15 -> {

                                   dismiss();
                           }
        );

    }

    private void setItemText() {
          if(text1!=null){
              tv1.setText(text1);
          }
        if(text2!=null){
            // Only the exact label compared here turns row 2 grey. Any other text keeps the
            // layout's color.
            if("取消关注".equals(text2)){
                tv2.setTextColor(getResources().getColor(R.color.color_878B99));
            }

            tv2.setText(text2);
        }

        if(text3!=null){
            tv3.setText(text3);
        }
        if(text4!=null){
            tv4.setText(text4);
        }
        if(text5!=null){
            tv5.setText(text5);
        }
    }

    /**
     * Adds one row number to the current list, so several calls hide several rows. For example,
     * calls with 2 and 5 hide row 2 with lin2 and row 5.
     */
    public void setGoneText(int val) {
        goneItems.add(val);
    }

    /**
     * Replaces the whole list and drops any numbers added before. Later single-number calls add to
     * the list given here.
     */
    public void setGoneText(List<Integer> integerList) {
        goneItems = integerList;
    }


    /**
     * 底部文字布局隐藏/显示
     */
    private void setGoneItem() {
        if (goneItems != null && goneItems.size() > 0) {
            for (Integer val : goneItems) {
                switch (val) {
                    case 1:
                        tv1.setVisibility(View.GONE);
                        lin1.setVisibility(View.GONE);
                        break;
                    case 2:
                        tv2.setVisibility(View.GONE);
                        lin2.setVisibility(View.GONE);
                        break;
                    case 3:
                        tv3.setVisibility(View.GONE);
                        lin3.setVisibility(View.GONE);
                        break;
                    // Rows 4 and 5 have no divider of their own to hide.
                    case 4:
                        tv4.setVisibility(View.GONE);
                        break;
                    case 5:
                        tv5.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    public interface OnItemListener {
        /**
         * 该方法暴露到外部，实现点击事件
         */
        public void onItem(int val);
    }
}
