/*
 * Binds one video entry to a card. The card's width is 70% of the screen width. The cover takes
 * the pixel size given to the constructor, and its height is recomputed for landscape or square
 * images once Glide loads them. The card also shows the avatar, like and collect states, user
 * name, caption, music title and topic. The cover size fields are shared by every row and never
 * change after construction.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.teltarel.yyxarch.utils.ScreenUtils;

// R.layout.item_video_player_list_layout --->Adapter
public class VideoPlayerListAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {

    /**
     * Pixel width and height for every cover. The zero initial values are always replaced by the
     * constructor.
     */
    private int width = 0;
    private int height = 0;

    public VideoPlayerListAdapter(int width, int height) {
        super(R.layout.item_video_player_list_layout);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoListBean.RowsBean item) {

        ConstraintLayout clContainer = baseViewHolder.getView(R.id.clContainer);//item背景
        ImageView ivCover = baseViewHolder.getView(R.id.mCover);//封面
        ImageView ivHead = baseViewHolder.getView(R.id.ivHead);//头像

        ConstraintLayout.LayoutParams itemLayoutParams = (ConstraintLayout.LayoutParams) clContainer.getLayoutParams();
        // The width is truncated to an int, so a 1080-pixel-wide screen gives 756 and a 1081-pixel
        // screen gives 756 as well.
        itemLayoutParams.width = (int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.7);

        // This layout params object is changed in place both here and later from the Glide
        // callback, which captures it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        // Both callbacks return false, so Glide still shows the error image or the loaded drawable
        // itself; the listener only observes.
        Glide.with(mContext).load(item.getCoverPath()).placeholder(R.mipmap.icon_video_loding_bg).error(R.mipmap.icon_video_loding_bg).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                int vWidth = resource.getIntrinsicWidth();
                int vTHeight = resource.getIntrinsicHeight();

                // For width >= height the cover keeps the fixed width and takes a height that
                // keeps the aspect ratio. For example, a width of 600 with a 1280x720 image gives
                // 600*720/1280 = 337. Portrait images keep the constructor height. Multiplying
                // before dividing avoids losing precision to integer division.
                if (vWidth >= vTHeight) {
                    layoutParams.height = width * vTHeight / vWidth;
                }
                return false;
            }
        }).into(ivCover);
        Glide.with(mContext).load(item.getHeadImg()).asBitmap().placeholder(R.drawable.head_image).error(R.drawable.head_image).centerCrop().into(ivHead);

        // The status flags count as set only when they are exactly "1".
        baseViewHolder.getView(R.id.tvLike).setSelected("1".equals(item.getLikeStatus()));
        baseViewHolder.getView(R.id.tvCollection).setSelected("1".equals(item.getCollectStatus()));

        // A null or empty music title falls back to the user name followed by a fixed suffix, so
        // the music line is never blank when a user name exists.
        baseViewHolder.setText(R.id.tvUserName, item.getUserName())
                .setText(R.id.tvContext, item.getContent())
                .setText(R.id.tvMusic, item.getMusicTitle() == null || "".equals(item.getMusicTitle()) ? item.getUserName() + "的原创" : item.getMusicTitle())
                .setText(R.id.tvTopic, item.getTopicName());
    }
}
