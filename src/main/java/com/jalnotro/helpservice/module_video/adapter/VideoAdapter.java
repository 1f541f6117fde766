/*
 * Binds video list rows with a cover, an avatar, like and collect state, and text lines. The cover
 * starts at the size given to the constructor. Once Glide delivers the image, a cover at least as
 * wide as it is tall gets a height that matches its own aspect ratio. Each bind writes layout
 * params on the container and the cover directly, so their parents must be the layout types the
 * casts name.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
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
import com.jalnotro.helpservice.module_video.view.CollectionButtonView;
import com.jalnotro.helpservice.module_video.view.LikeButtonView;
import com.teltarel.yyxarch.utils.ScreenUtils;

public class VideoAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {

    /**
     * Cover size in pixels, applied on every bind; the width also sets the aspect-ratio height for
     * wide covers.
     */
    private int width, height;

    public VideoAdapter(int width, int height) {
        super(R.layout.item_video_layout);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        ConstraintLayout layout = helper.getView(R.id.clContainer);
        // The cast needs the container to sit in a ConstraintLayout; its width becomes 70% of the
        // screen, e.g. 1080 px gives 756.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.7);

        ImageView mCover = helper.getView(R.id.mCover);
        ImageView head = helper.getView(R.id.ivHead);
        LikeButtonView ivLike = helper.getView(R.id.ivLike);
        CollectionButtonView ivCollection = helper.getView(R.id.ivCollection);

        RelativeLayout.LayoutParams coverLp = (RelativeLayout.LayoutParams) mCover.getLayoutParams();
        // The height is reset on every bind so a recycled row does not keep the previous cover's
        // ratio.
        coverLp.width = width;
        coverLp.height = height;
        Glide.with(mContext).load(item.getCoverPath())
                .placeholder(R.mipmap.icon_video_loding_bg)
                .error(R.mipmap.icon_video_loding_bg)
                .listener(new RequestListener<String, GlideDrawable>() {

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();

                        // Covers taller than they are wide keep the configured height.
                        if (intrinsicWidth < intrinsicHeight) {

                        } else {
                            // Integer scaling at the configured width, e.g. width 540 and a 1280
                            // by 720 cover give 540*720/1280 = 303.
                            coverLp.height = width * intrinsicHeight / intrinsicWidth;
                        }

                        // Returning false lets Glide put the drawable into the view itself.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(mCover);

        Glide.with(mContext).load(item.getHeadImg()).asBitmap()
                .placeholder(R.drawable.head_image)
                .error(R.drawable.head_image)
                .centerCrop()
                .into(head);


        // Putting the literal first means a null status reads as unchecked instead of throwing.
        helper.getView(R.id.tvLike).setSelected("1".equals(item.getLikeStatus()));
        helper.getView(R.id.tvCollection).setSelected("1".equals(item.getCollectStatus()));
        ivLike.setChecked("1".equals(item.getLikeStatus()));
        ivCollection.setChecked("1".equals(item.getCollectStatus()));

        // When the music title is null or empty, the line falls back to the user name with a fixed
        // suffix.
        helper.setText(R.id.tvUserName, item.getUserName())
                .setText(R.id.tvContext, item.getContent())
                .setText(R.id.tvMusic, item.getMusicTitle() != null && !"".equals(item.getMusicTitle()) ? item.getMusicTitle() : item.getUserName() + "的原创")
                .setText(R.id.tvTopic, item.getTopicName())
        ;
    }

    /**
     * item中控件点击
     */
    public interface OnItemClickListener {
        void onItem(boolean isJustVideo);
    }

    //执行放大动画
    private void zoomIn(View view) {
        // Returns to full size over 300 ms; the counterpart shrinks to 90% over the same time.
        ViewCompat.animate(view)
                .setDuration(300)
                .scaleX(1)
                .scaleY(1)
                .start();
    }

    //执行缩小动画
    private void zoomOut(View view) {
        ViewCompat.animate(view)
                .setDuration(300)
                .scaleX(0.9f)
                .scaleY(0.9f)
                .start();
    }
}
