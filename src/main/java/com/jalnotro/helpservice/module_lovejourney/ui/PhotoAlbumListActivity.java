/*
 * Supplies only its layout resource to the base activity. Its view and data setup methods have
 * empty bodies.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;

public class PhotoAlbumListActivity extends LJBaseActivity{

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
       
    }

    @Override
    public int layoutId() {
        return R.layout.activity_azl_photo_album_list;
    }
}
