/*
 * Binds recommended family groups: name, introduction, member count, and a circular image built
 * from several members' head pictures. The pictures load one at a time with Glide into a list that
 * belongs to the current bind. Each result is checked against the view's tag, so only the latest
 * bind's list grows.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.view.discussImage.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomeRecommendFamilyAdapter extends BaseQuickAdapter<MyGroupBean.RowsBean, BaseViewHolder> {

    public CommunityHomeRecommendFamilyAdapter(@Nullable List<MyGroupBean.RowsBean> data) {
        super(R.layout.community_home_recommend_family_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupBean.RowsBean item) {
        // The ivAdd click is registered so the adapter's item-child click listener receives it.
        helper.addOnClickListener(R.id.ivAdd);
        // setGone with false sets GONE, so both the hint text and the add button are hidden on
        // every bind.
        helper.setGone(R.id.tvHine,false);
        helper.setGone(R.id.ivAdd,false);
        final CircularImageView  circularImageView = (CircularImageView) helper.getView(R.id.civImg);
        List<String> headImg = item.getHeadImg();
        // A new list per bind, stored as the view's tag and shown at once. This clears pictures
        // left over from a recycled row before any new load finishes.
        final ArrayList<Bitmap> bitmaps = new ArrayList<>();
        circularImageView.setTag(bitmaps);
        circularImageView.setImageBitmaps(bitmaps);
        // Null or empty lists and blank URLs are skipped. With no usable URL the image view shows
        // no member pictures.
        if (headImg !=null && headImg.size()!=0){
            for (String str : headImg) {
                if (str!=null &&!"".equals(str)) {
                    // Loads finish asynchronously, so the pictures are added in completion order,
                    // not in list order.
                    Glide.with(mContext).load(str).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // A recycled view is re-tagged with a newer list, and a callback from
                            // an earlier bind then returns here without changing it.
                            if (circularImageView.getTag() != bitmaps) {
                                return;
                            }
                            // Each arrival re-sets the whole list, so the view redraws with one
                            // more picture each time.
                            bitmaps.add(resource);
                            circularImageView.setImageBitmaps(bitmaps);
                        }
                    });
                }
            }
        }

        helper.setText(R.id.tvName,item.getGroupName());
        helper.setText(R.id.tvIntroduce,item.getIntroduction());
        // The member count is followed by a fixed suffix, so 12 gives "12人".
        helper.setText(R.id.tvPerson,item.getUserCount()+"人");

    }
}
