package com.jalnotro.helpservice.mvp.fragment;

import com.jalnotro.helpservice.view.LocalRoundImageStringHolderView;

/**
 * Banner page showing an image address loaded by Glide, stretched to fill the page: the banner
 * holder of view.LocalRoundImageStringHolderView with square corners.
 */
public class LocalImageStringHolderView extends LocalRoundImageStringHolderView {

    public LocalImageStringHolderView() {
        super(0);
    }
}
