/*
 * A two-tab header that switches between a "life" tab and a "business" tab, inflated from
 * layout_lift_and_business. A tap on either tab's container first restyles both tabs through
 * setItem, then reports the index (0 or 1) to the OnSelectItem listener. The click handlers call
 * that listener without a null check, so it has to be set with setOnSelectItemListenr before any
 * tab is tapped. Each tab's unread badge is toggled on its own by the two show...UnRead methods.
 * The class declares itself an Indicator, but the selected tab is kept only in the styling that
 * setItem applies.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class LiftAndBusinessLayout extends LinearLayout implements Indicator {

    ConstraintLayout clLife, clBusiness;
    TextView tvLife, tvLifeUnRead, tvBusiness, tvBusinessUnRead;
    ImageView ivLife, ivBusiness;
    OnSelectItem onSelectItem;

    /**
     * Builds an empty layout: it inflates no child views and attaches no click handlers.
     */
    public LiftAndBusinessLayout(Context context) {
        super(context);
    }

    /**
     * Used when inflating from XML. Inflates the tab content straight into this LinearLayout,
     * caches the child views, then wires the two tab clicks.
     */
    public LiftAndBusinessLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.layout_lift_and_business, this);
        // inflate with a non-null root attaches the content and returns that root, so v is this
        // view itself. These params make this layout fill the parent's width while its height
        // wraps.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.width = LayoutParams.MATCH_PARENT;
        v.setLayoutParams(layoutParams);
        clLife = (ConstraintLayout) findViewById(R.id.clLife);
        tvLife = (TextView) findViewById(R.id.tvLife);
        tvLifeUnRead = (TextView) findViewById(R.id.tvLifeUnRead);
        ivLife = (ImageView) findViewById(R.id.ivLife);
        clBusiness = (ConstraintLayout) findViewById(R.id.clBusiness);
        tvBusiness = (TextView) findViewById(R.id.tvBusiness);
        tvBusinessUnRead = (TextView) findViewById(R.id.tvBusinessUnRead);
        ivBusiness = (ImageView) findViewById(R.id.ivBusiness);
        // Restyling happens before the listener is notified, so the tabs already show the new
        // selection when selectItem runs.
        clLife.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setItem(0);
                onSelectItem.selectItem(0);
            }
        });
        clBusiness.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setItem(1);
                onSelectItem.selectItem(1);
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge also gives up its space in the layout.
     */
    public void showLiftUnRead(boolean isShow) {
        if (isShow) {
            tvLifeUnRead.setVisibility(VISIBLE);
        } else {
            tvLifeUnRead.setVisibility(GONE);
        }
    }

    /**
     * Works the same way as showLiftUnRead, but for the business tab's badge.
     */
    public void showBusinessUnRead(boolean isShow) {
        if (isShow) {
            tvBusinessUnRead.setVisibility(VISIBLE);
        } else {
            tvBusinessUnRead.setVisibility(GONE);
        }
    }

    /**
     * Only 0 selects the life tab; any other value selects business. For example, setItem(1) or
     * setItem(5) colors the business label #4F5FFF and shows its image, while the life label turns
     * black and its image goes. The listener is not called here, so outside code can sync the tabs
     * without a callback.
     */
    public void setItem(int pos) {
        if (pos == 0) {
            tvLife.setTextColor(Color.parseColor("#ffae00"));
            ivLife.setVisibility(VISIBLE);
            tvBusiness.setTextColor(Color.parseColor("#000000"));
            ivBusiness.setVisibility(GONE);
        } else {
            tvLife.setTextColor(Color.parseColor("#000000"));
            ivLife.setVisibility(GONE);
            tvBusiness.setTextColor(Color.parseColor("#4F5FFF"));
            ivBusiness.setVisibility(VISIBLE);
        }
    }

    /**
     * Keeps a single listener, and a new call replaces the old one.
     */
    public void setOnSelectItemListenr(OnSelectItem l) {
        onSelectItem = l;
    }

    /**
     * Called with 0 for the life tab and 1 for the business tab, after setItem has restyled them.
     */
    public interface OnSelectItem {
        void selectItem(int pos);
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {

    }

    @Override
    public OnTransitionListener getOnTransitionListener() {
        return null;
    }

    @Override
    public boolean isItemClickable() {
        return true;
    }

    @Override
    public void setItemClickable(boolean b) {

    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener) {

    }

    @Override
    public View getItemView(int i) {
        return null;
    }

    @Override
    public int getCurrentItem() {
        return 0;
    }

    @Override
    public void setCurrentItem(int i) {

    }

    @Override
    public void setCurrentItem(int i, boolean b) {

    }

    @Override
    public int getPreSelectItem() {
        return 0;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener onIndicatorItemClickListener) {

    }

    @Override
    public OnItemSelectedListener getOnItemSelectListener() {
        return null;
    }

    @Override
    public OnIndicatorItemClickListener getOnIndicatorItemClickListener() {
        return null;
    }

    @Override
    public void setAdapter(IndicatorAdapter indicatorAdapter) {

    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return null;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
