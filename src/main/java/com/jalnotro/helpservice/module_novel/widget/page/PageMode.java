package com.jalnotro.helpservice.module_novel.widget.page;

/**
 * Page-turning styles; the constants carry no data.
 */
public enum  PageMode {
    SIMULATION,
    COVER,
    SLIDE,
    NONE,
    SCROLL;

    PageMode(){

    }
}
