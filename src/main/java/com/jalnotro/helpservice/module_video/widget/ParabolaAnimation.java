package com.jalnotro.helpservice.module_video.widget;

/**
 * The flight of a sent gift; tells its listener whether the flying gift is shown.
 */
public class ParabolaAnimation {

    private OnItemVisibility onItemVisibility;

    public void setOnItemVisibility(OnItemVisibility onItemVisibility) {
        this.onItemVisibility = onItemVisibility;
    }

    public interface OnItemVisibility {
        void isVisibility(boolean isVisible);
    }
}
