/*
 * Binds one uploader per item: a circular avatar, a caption with the alias and photo count, and a
 * three-column grid of that user's photos through AlbumDetailsImageAdapter. The user's isSelect
 * list is handed to the grid adapter by reference. When isCheakBig is true a tap is only
 * forwarded; otherwise it first flips that photo's flag and redraws the grid. Both paths call the
 * listener with 0 as parent position, then the user position and the image position, and
 * AlbumDetailsAdapter replaces the 0.
 */
package com.jalnotro.helpservice.module_group.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.imp.OnClickImageListener;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 影集详情用户列表Adapter
 */

public class AlbumDetailsUserAdapter extends BaseQuickAdapter<GroupAlbumBean.RowsBean.UsersBean, BaseViewHolder> {


    private Context context;
    private int ivPhotoWidth;
    private boolean isCheakBig;
    private OnClickImageListener onClickImageListener;

    public AlbumDetailsUserAdapter(Context context, int ivPhotoWidth, boolean isCheakBig, OnClickImageListener onClickImageListener) {
        super(R.layout.item_photo_album_details_user);
        this.context = context;
        this.ivPhotoWidth = ivPhotoWidth;
        this.isCheakBig = isCheakBig;
        this.onClickImageListener = onClickImageListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GroupAlbumBean.RowsBean.UsersBean item) {


        ImageView ivHeat= helper.getView(R.id.ivHeat);
        Glide.with(context).load(item.headImg).bitmapTransform(new CropCircleTransformation(mContext))
                .error(R.drawable.zhufu_bitmap).into(ivHeat);
        // Caption reads alias + "上传了" + count + "张照片", with count taken from item.num rather than
        // the photo list size.
        helper.setText(R.id.tvName, item.groupAlias + "上传了" + item.num + "张照片");

        // Appends one false per photo on every bind; lookups use only the first photos.size()
        // entries, so selections made earlier persist across rebinds.
        for (int i = 0; i < item.photos.size(); i++) {
            item.isSelect.add(false);
        }

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // The tag keeps a recycled grid from getting a second divider on rebind.
        if (mRecyclerView.getTag(R.id.mRecyclerView) == null) {
            mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                    StrUtils.dip2px(context, 5), 0, 0, context.getResources().getColor(R.color.window_background)));
            mRecyclerView.setTag(R.id.mRecyclerView, Boolean.TRUE);
        }
        mRecyclerView.setHasFixedSize(true);
        // Passing item.isSelect by reference lets the toggles below show up in the grid after
        // notifyDataSetChanged.
        final AlbumDetailsImageAdapter albumDetailsImageAdapter = new AlbumDetailsImageAdapter(context, ivPhotoWidth, item.isSelect);
        mRecyclerView.setAdapter(albumDetailsImageAdapter);
        albumDetailsImageAdapter.setNewData(item.photos);
        albumDetailsImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(isCheakBig){
                    onClickImageListener.onClickImage(0, helper.getPosition(), position);
                }else{
                    // Flips the flag for the tapped photo, e.g. false becomes true and the overlay
                    // appears on the next redraw.
                    if(item.isSelect.get(position)){
                        item.isSelect.set(position,false);
                    }else{
                        item.isSelect.set(position,true);
                    }
                    albumDetailsImageAdapter.notifyDataSetChanged();
                    onClickImageListener.onClickImage(0, helper.getPosition(), position);
                }

            }
        });
    }
}
