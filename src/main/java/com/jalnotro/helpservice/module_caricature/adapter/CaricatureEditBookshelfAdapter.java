/*
 * Shows the comic shelf in edit mode with the novel shelf edit layout. Each cell has a cover, the
 * title, the latest chapter line and a check image driven by the item's select flag.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureCollectionBean;

public class CaricatureEditBookshelfAdapter extends BaseQuickAdapter<CaricatureCollectionBean.ComicListBean, BaseViewHolder> {

    public CaricatureEditBookshelfAdapter() {
        super(R.layout.item_edit_novel_bookshelf_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper,  CaricatureCollectionBean.ComicListBean item) {
        ImageView ivHead = helper.getView(R.id.ivHead);
        ImageView ivCb =  helper.getView(R.id.ivCb);

        View view = helper.getView(R.id.float_view);
        // The check state is copied from the item and then read back, so a selected item hides the
        // overlay view and an unselected item shows it. Both branches reset recycled holders.
        ivCb.setSelected(item.isSelect());
        if (ivCb.isSelected()) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        //加载图片
        Glide.with(ivHead.getContext())
                .load(item.getCoverPath())
                .error(R.drawable.ic_error)
                .into(ivHead);
        helper.setText(R.id.tvTitle,item.getComicName());
        // Shows the latest chapter as 更新至N章, so indexChapter 30 gives 更新至30章.
        helper.setText(R.id.tvAuthor,"更新至"+item.getIndexChapter()+"章");

    }
}
