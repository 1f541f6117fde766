/*
 * Binds each album row to a list item: the upload date text and a nested vertical RecyclerView
 * whose AlbumDetailsUserAdapter lists the users who uploaded on that date. Image taps from the
 * nested adapter reach the outer OnClickImageListener with this row's position as the first
 * argument, the user position second and the image position third, so the listener can find the
 * exact photo.
 */
package com.jalnotro.helpservice.module_group.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.imp.OnClickImageListener;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

/**
 * 相册列表Adapter
 */

public class AlbumDetailsAdapter extends BaseQuickAdapter<GroupAlbumBean.RowsBean, BaseViewHolder> {


    private Context context;
    private int ivPhotoWidth;
    private boolean isCheakBig;
    private OnClickImageListener onClickImageListener;

    public AlbumDetailsAdapter(Context context, int ivPhotoWidth, boolean isCheakBig, OnClickImageListener onClickImageListener) {
        super(R.layout.item_photo_album_details);
        this.context = context;
        this.ivPhotoWidth = ivPhotoWidth;
        this.isCheakBig = isCheakBig;
        this.onClickImageListener = onClickImageListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GroupAlbumBean.RowsBean item) {
        helper.setText(R.id.tvTime, item.uploadDateFormat);
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The tag marks a recycled RecyclerView that already has its divider, so rebinding does
        // not stack another decoration each time.
        if (mRecyclerView.getTag(R.id.mRecyclerView) == null) {
            mRecyclerView.setTag(R.id.mRecyclerView, Boolean.TRUE);
            mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                    StrUtils.dip2px(context, 15), 0, 0, context.getResources().getColor(R.color.window_background)));
        }
        mRecyclerView.setHasFixedSize(true);
        // A new inner adapter is built on every bind; its listener swaps the placeholder parent
        // index the inner adapter sends (0) for this row's position.
        AlbumDetailsUserAdapter albumDetailsUserAdapter = new AlbumDetailsUserAdapter(context, ivPhotoWidth, isCheakBig, new OnClickImageListener() {
            @Override
            public void onClickImage(int parentPosition, int pos, int childPosition) {
                onClickImageListener.onClickImage(helper.getPosition(),pos,childPosition);
            }
        });
        mRecyclerView.setAdapter(albumDetailsUserAdapter);
        albumDetailsUserAdapter.setNewData(item.users);
    }
}
