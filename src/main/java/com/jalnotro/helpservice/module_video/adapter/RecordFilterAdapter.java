/*
 * Shows each built-in recording filter of the short video SDK as a row with its name and a preview
 * image decoded from the app assets.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.jalnotro.helpservice.R;

import java.io.IOException;
import java.io.InputStream;

public class RecordFilterAdapter extends BaseQuickAdapter<PLBuiltinFilter, BaseViewHolder> {
    public RecordFilterAdapter() {
        super(R.layout.item_record_filter_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PLBuiltinFilter item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        TextView tvName = helper.getView(R.id.tvName);
        AssetManager am;
        try {
            am = mContext.getAssets();
            tvName.setText(item.getName());
            // The preview path comes from the filter, and try-with-resources closes the stream
            // after decoding. If opening fails, the name stays set and the image view keeps
            // whatever bitmap it had before.
            try (InputStream is = am.open(item.getAssetFilePath())) {
                ivPic.setImageBitmap(BitmapFactory.decodeStream(is));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
