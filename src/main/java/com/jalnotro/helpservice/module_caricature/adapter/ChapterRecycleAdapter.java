/*
 * Feeds comic page image URLs to a recycler view, each shown in a photo view, taken from the
 * preloaded lists of the previous, current and next chapters.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.content.Context;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.bean.PreloadChapters;

public class ChapterRecycleAdapter extends BaseRecyclerAdapter<String> {
    public ChapterRecycleAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Replaces the contents in the order previous, current, next, so with 3, 5 and 4 pages the
     * current chapter occupies positions 3 to 7.
     */
    public void setDatas(PreloadChapters list) {
        this.list.clear();
        this.list.addAll(list.getPrelist());
        this.list.addAll(list.getNowlist());
        this.list.addAll(list.getNextlist());
        this.notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position) {
        holder.setPhotoViewImageByUrl(R.id.pv_comic, item);
    }

}
