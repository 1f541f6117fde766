/*
 * Binds each LawyerRecommendBean to a row of item_lawyer_recommend_home. It loads the head image
 * with Glide, fills the name, firm and practice-years text, and shows up to three case-type tabs.
 * BaseQuickAdapter calls convert once for each row it binds, passing that row's holder and item.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LawyerRecommendBean;

import java.util.List;

public class LawyerRecommendAdapter extends BaseQuickAdapter<LawyerRecommendBean, BaseViewHolder> {
    public LawyerRecommendAdapter(@Nullable List<LawyerRecommendBean> data) {
        super(R.layout.item_lawyer_recommend_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerRecommendBean item) {
        // A failed load shows the fixed drawable. DiskCacheStrategy.SOURCE caches the downloaded
        // source data rather than the resized result, so centerCrop is applied again each time the
        // image is reused.
        Glide.with(mContext)
                .load(item.getHeadImg())
                .error(R.drawable.hq_lvshi_zhuyekongbaiiocn12)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) helper.getView(R.id.ivImg));

        // The "律师" suffix is appended to the name.
        helper.setText(R.id.tvTitle, item.getLawyerUserName() + "律师");

        helper.setText(R.id.tvLawfirName, item.getLawfirmName());

        // For example, a practDt of 5 renders as "执业5年".
        helper.setText(R.id.tvYear, "执业" + item.getPractDt() + "年");

        // Only the first three case types reach the tabs. Later entries are looped over but match
        // no case, and a null list shows no tabs.
        List<String> list = item.getCaseTypeList();
        // All three tabs are hidden first because a recycled holder may still show tabs from an
        // earlier item. Without this, a lawyer with two case types could show a stale third tab.
        helper.setVisible(R.id.tvTab1, false);
        helper.setVisible(R.id.tvTab2, false);
        helper.setVisible(R.id.tvTab3, false);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                switch (i) {
                    case 0:
                        helper.setVisible(R.id.tvTab1, true);
                        helper.setText(R.id.tvTab1, list.get(i));
                        break;
                    case 1:
                        helper.setVisible(R.id.tvTab2, true);
                        helper.setText(R.id.tvTab2, list.get(i));
                        break;
                    case 2:
                        helper.setVisible(R.id.tvTab3, true);
                        helper.setText(R.id.tvTab3, list.get(i));
                        break;
                }
            }
        }
    }
}
