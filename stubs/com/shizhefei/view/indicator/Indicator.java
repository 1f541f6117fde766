// Stand-in for the shizhefei (LuckyJayce) ViewPagerIndicator Indicator interface: a row of tab views
// built from an IndicatorAdapter, with a selected item, a scroll bar, a transition listener and
// item click/select listeners.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    IndicatorAdapter getIndicatorAdapter();

    void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener);

    OnItemSelectedListener getOnItemSelectListener();

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener onIndicatorItemClickListener);

    OnIndicatorItemClickListener getOnIndicatorItemClickListener();

    void setOnTransitionListener(OnTransitionListener onTransitionListener);

    OnTransitionListener getOnTransitionListener();

    void setScrollBar(ScrollBar scrollBar);

    void setCurrentItem(int item);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    int getPreSelectItem();

    View getItemView(int item);

    void setItemClickable(boolean clickable);

    boolean isItemClickable();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnIndicatorItemClickListener {
        /** Returning true consumes the click: the item is not selected. */
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    /** Supplies the tab views; notifyDataSetChanged makes the indicator rebuild them. */
    abstract class IndicatorAdapter {
        private final List<Runnable> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }

        void registerObserver(Runnable observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        void unregisterObserver(Runnable observer) {
            observers.remove(observer);
        }
    }
}
