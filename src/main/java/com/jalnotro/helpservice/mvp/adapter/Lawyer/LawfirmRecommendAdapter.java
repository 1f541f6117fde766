/*
 * Binds one recommended law firm row: the head image through Glide, plus firm name, director,
 * phone number and address. The list passed to the constructor may be null.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LawfirmRecommendBean;

import java.util.List;

public class LawfirmRecommendAdapter extends BaseQuickAdapter<LawfirmRecommendBean, BaseViewHolder> {


    public LawfirmRecommendAdapter(@Nullable List<LawfirmRecommendBean> data) {
        super(R.layout.item_lawyer_home_lawfirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawfirmRecommendBean item) {
        // On a failed load the fallback drawable is shown. DiskCacheStrategy.SOURCE caches the
        // original downloaded data, so the centre crop can be redone from disk without downloading
        // again.
        Glide.with(mContext)
                .load(item.getHeadImg())
                .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvLawfirmName, item.getLawfirmName());
        helper.setText(R.id.tvName, item.getDirector());
        helper.setText(R.id.tvPhone, item.getLinkMobile());
        helper.setText(R.id.tvAddress, item.getAddress());
    }
}
