/*
 * Base for shelf lists built on BaseRecyclerAdapter that adds a selection map and an editing flag,
 * which callers read and replace through the getters and setters.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

//书架的adapter
public abstract class BookShelfAdapter <T> extends BaseRecyclerAdapter<T> {
    //多选map
    protected HashMap<Integer, Integer> mMap = new HashMap();
    //是否为编辑状态
    protected boolean isEditing;

    public HashMap<Integer, Integer> getmMap() {
        return mMap;
    }

    /**
     * Stores the caller's map itself rather than a copy, so later changes made by either side are
     * shared.
     */
    public void setmMap(HashMap<Integer, Integer> mMap) {
        this.mMap = mMap;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public BookShelfAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder baseRecyclerHolder, int i, List<Object> payloads) {
        // With no payloads the full two-argument bind runs; with any payload the item at position
        // i goes straight to convert, bypassing that overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(baseRecyclerHolder, i);
        } else {
            // 局部刷新：有payload时直接重新绑定该项数据
            T t = list.get(i);
            convert(baseRecyclerHolder, t, i);
        }
    }
}
