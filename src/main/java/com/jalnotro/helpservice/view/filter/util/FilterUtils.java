package com.jalnotro.helpservice.view.filter.util;

/**
 * Shared state of the drop-down filter menus: positionTitle is the text of the last item picked in
 * a two-column panel, used as that menu's tab title.
 */
public class FilterUtils {
    private static final FilterUtils INSTANCE = new FilterUtils();

    public String positionTitle;

    private FilterUtils() {
    }

    public static FilterUtils instance() {
        return INSTANCE;
    }
}
