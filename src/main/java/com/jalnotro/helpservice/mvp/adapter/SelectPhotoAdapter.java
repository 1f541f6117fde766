/*
 * Shows a grid of photo paths and lets the user toggle each photo's selected state. Selection is
 * kept in booleanHashMap, keyed by path, and not in the views. setNewData marks each path as
 * unselected, convert copies the map onto the ImageView's selected state and flips both on click,
 * and getSelectData reads the map back in list order.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择图片adapter
 */

public class SelectPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Keyed by path, so two equal paths share one selection flag.
     */
    HashMap<String, Boolean> booleanHashMap = new HashMap<>();

    public SelectPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_select_phtot, data);
    }

    @Override
    public void setNewData(@Nullable List<String> data) {

        // Every path in the new list is reset to false before the adapter refreshes, so convert
        // finds an entry for each item.
        for (String s : data) {
            booleanHashMap.put(s, false);
        }

        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        Glide.with(mContext).load(item).into(ivPhoto);

        if (booleanHashMap.get(item)) {
            ivPhoto.setSelected(true);
        } else {
            ivPhoto.setSelected(false);
        }
        // The click updates the view and the map directly without notifying the adapter, so the
        // change shows without a rebind.
        ivPhoto.setOnClickListener(view -> {
            if (booleanHashMap.get(item)) {
                ivPhoto.setSelected(false);

                booleanHashMap.remove(item);
                booleanHashMap.put(item, false);

            } else {
                ivPhoto.setSelected(true);

                booleanHashMap.remove(item);
                booleanHashMap.put(item, true);

            }
        });
    }

    //获取选中的图片
    public ArrayList<String> getSelectData() {
        ArrayList<String> data = new ArrayList<>();
        // Walks getData() so the result follows display order, e.g. items [a, b, c] with b and c
        // selected give [b, c].
        for (String item : getData()) {
            if (booleanHashMap.get(item)) {
                data.add(item);
            }
        }
        return data;
    }
}
