/*
 * Shows feedback photos in a draggable list, where each item is an image path or URL. A marker
 * item equal to "添加" renders as an add tile. The add tile registers a child click on ivImage and
 * photo tiles register one on ivDelete, so the host can tell adding from deleting by the clicked
 * view id.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class FeedBacckImgAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {


    public FeedBacckImgAdapter(List<String> data) {
        super(R.layout.item_house_issue_edit_photo, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView img=   helper.getView(R.id.ivImage) ;


        // Glide.clear cancels any load still targeting this recycled ImageView before the solid
        // colour is set, so a late photo cannot cover the add tile.
        if (item.equals("添加")){
            helper.setVisible(R.id.ivAdd,true);
            Glide.clear(img);
            img.setImageResource(R.color.color_D7E0E8);
            helper.setGone(R.id.ivDelete,false);
            helper.addOnClickListener(R.id.ivImage);
        }else {
            helper.setVisible(R.id.ivAdd,false);
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.ivImage));
            helper.addOnClickListener(R.id.ivDelete);

            helper.setGone(R.id.ivDelete,true);

        }
    }
}
