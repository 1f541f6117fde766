/*
 * Binds lawyer rows from a list given at construction. Each row shows a head image, the name with
 * a 律师 suffix, the firm name and the years of practice as 执业N年. Up to three specialty tags go into
 * fixed text views, and scope entries past the third are not shown.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;

import java.util.List;

public class LawyerListAdapter extends BaseQuickAdapter<LawyerListBean.RowsBean, BaseViewHolder> {
    public LawyerListAdapter(@Nullable List<LawyerListBean.RowsBean> data) {
        super(R.layout.item_lawyer_recommend_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerListBean.RowsBean item) {

        // No placeholder is set, only an error drawable, and DiskCacheStrategy.SOURCE caches the
        // downloaded source data on disk.
        Glide.with(mContext).load(item.getHeadImg())
                .error(R.drawable.hq_lvshi_zhuyekongbaiiocn12)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) helper.getView(R.id.ivImg));

        helper.setText(R.id.tvTitle, item.getRealName() + "律师");
        helper.setText(R.id.tvLawfirName, item.getFirmName());
        helper.setText(R.id.tvYear, "执业" + item.getPracticeYear() + "年");
        List<String> scopeList = item.getSpecialScope();
        // All three tags start hidden so a recycled row never keeps tags from an earlier item. A
        // null or empty scope list leaves them all hidden.
        helper.setVisible(R.id.tvTab1, false);
        helper.setVisible(R.id.tvTab2, false);
        helper.setVisible(R.id.tvTab3, false);
        if (scopeList != null) {
            for (int i = 0; i < scopeList.size(); i++) {
                // Each pass shows the tags up to index i and fills tag i, so the last pass decides
                // visibility. For two scopes, i=0 shows tab 1, then i=1 shows tabs 1 and 2 and
                // sets its text, leaving tab 3 hidden. Indices 3 and up match no case and are
                // skipped.
                switch (i) {
                    case 0:
                        helper.setVisible(R.id.tvTab1, true);
                        helper.setVisible(R.id.tvTab2, false);
                        helper.setVisible(R.id.tvTab3, false);
                        helper.setText(R.id.tvTab1, scopeList.get(i));
                        break;
                    case 1:
                        helper.setVisible(R.id.tvTab1, true);
                        helper.setVisible(R.id.tvTab2, true);
                        helper.setVisible(R.id.tvTab3, false);
                        helper.setText(R.id.tvTab2, scopeList.get(i));
                        break;
                    case 2:
                        helper.setVisible(R.id.tvTab1, true);
                        helper.setVisible(R.id.tvTab2, true);
                        helper.setVisible(R.id.tvTab3, true);
                        helper.setText(R.id.tvTab3, scopeList.get(i));
                        break;
                }
            }
        }
    }
}
