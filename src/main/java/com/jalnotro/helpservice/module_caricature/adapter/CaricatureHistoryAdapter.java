/*
 * Binds reading-history entries to cells with the cover, title, chapter update date, last chapter
 * read and latest chapter. Each cell is then styled by shelf status, which toggles a sold-out
 * label, the read button and four text colors.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.bean.ComicHistoryBean;

public class CaricatureHistoryAdapter extends BaseQuickAdapter<ComicHistoryBean.RecentlyListBean,BaseViewHolder> {
    public CaricatureHistoryAdapter() {
        super(R.layout.item_caricature_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicHistoryBean.RecentlyListBean item) {

        ImageView imageView = helper.getView(R.id.ivHead);
        //加载图片
        Glide.with(imageView.getContext())
                .load(item.getCoverPath())
                .error(R.drawable.ic_error)
                .into(imageView);
        helper.setText(R.id.tvTitle,item.getComicName());
        helper.setText(R.id.date_tv,item.getChapterUpdateDt());
        // The two progress lines are 看至N话 from haveSeeIndexChapter and 更新至M话 from indexChapter, so
        // 4 and 15 give 看至4话 and 更新至15话.
        helper.setText(R.id.read_now,"看至"+item.getHaveSeeIndexChapter()+"话");
        helper.setText(R.id.read_total_tv,"更新至"+item.getIndexChapter()+"话");

        //状态设置
        if (item.getStatusShelves().equals("0")) {
            //已下架
            helper.setGone(R.id.tvSoldOut, true);
            // Status "0" means off the shelf: the sold-out label shows, the read button is removed
            // and all four text views share one color. getStatusShelves must be non-null, because
            // equals is called on it.
            helper.setGone(R.id.read_btn, false);
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#B0B3BF"));
            helper.setTextColor(R.id.read_now, Color.parseColor("#B0B3BF"));
            helper.setTextColor(R.id.read_total_tv, Color.parseColor("#B0B3BF"));
            helper.setTextColor(R.id.date_tv, Color.parseColor("#B0B3BF"));
        } else  {
            //在架
            helper.setGone(R.id.tvSoldOut, false);
            // Any other status hides the sold-out label, shows the read button and restores a
            // color per view. Every view is set in both branches, so recycled holders are fully
            // reset.
            helper.setGone(R.id.read_btn, true);
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#1e1e1e"));
            helper.setTextColor(R.id.read_now, Color.parseColor("#878B99"));
            helper.setTextColor(R.id.read_total_tv, Color.parseColor("#878B99"));
            helper.setTextColor(R.id.date_tv, Color.parseColor("#d1d1d1"));
        }

    }

}
