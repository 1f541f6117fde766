/*
 * Binds each picture wrapper into a square grid cell: it sizes the thumbnail, loads the image with
 * Glide, and sets the check icon from the wrapper's flag.
 */
package com.jalnotro.helpservice.module_chat.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBeanWrapper;
import com.teltarel.yyxarch.utils.ScreenUtils;

public class SelectPictureChildAdapter extends BaseQuickAdapter<RecentFileBeanWrapper, BaseViewHolder> {
    private final String TAG = SelectPictureChildAdapter.class.getSimpleName();
    private Context context;
    /**
     * Side length in pixels of every square cell, worked out once per adapter.
     */
    private int imageWidth;

    public SelectPictureChildAdapter(Context context) {
        super(R.layout.item_select_file_local_pic_child);
        this.context = context;
        // Takes the screen width less 30 dp and splits it across 4 columns to match the 4-span
        // grid. For example, a 1080 px screen where 30 dp is 90 px gives (1080 − 90) / 4 = 247
        // after integer division.
        imageWidth = (ScreenUtils.INSTANCE.getScreenWidth() - ScreenUtils.INSTANCE.dip2px(30.0F)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentFileBeanWrapper item) {
        ImageView iv_item_select_file_pic_thumbnail = helper.getView(R.id.iv_item_select_file_pic_child);
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams)
                iv_item_select_file_pic_thumbnail.getLayoutParams();
        imageLayoutParams.width = imageWidth;
        imageLayoutParams.height = imageWidth;
        RecentFileBean recentFileBean = item.getRecentFileBean();
        // The remote path is preferred. The local path is used only when filePath is null or
        // empty.
        if (!TextUtils.isEmpty(recentFileBean.getFilePath())) {
            Glide.with(context)
                    .load(recentFileBean.getFilePath())
                    .into(iv_item_select_file_pic_thumbnail);
        } else {
            Glide.with(context)
                    .load(recentFileBean.getFileLocalPath())
                    .into(iv_item_select_file_pic_thumbnail);
        }

        // Both branches set the icon because holders are reused across items.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_item_select_file_check, R.drawable.azl_unbind_checked);
        } else {
            helper.setImageResource(R.id.iv_item_select_file_check, R.drawable.azl_unbind_uncheck);
        }
    }
}
