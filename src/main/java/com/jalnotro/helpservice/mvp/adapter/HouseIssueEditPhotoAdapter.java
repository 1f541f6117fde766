/*
 * Drives a draggable photo grid for editing a house post, whose data is a list of image paths with
 * the literal item 添加 as the add tile. onBindViewHolder sizes each cell and toggles its overlays
 * by position before convert loads the image. The drag callbacks resize views moving into or out
 * of position 0. The last position is treated as the add tile and is never moved.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

public class HouseIssueEditPhotoAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public HouseIssueEditPhotoAdapter( List<String> data) {
        super(R.layout.item_house_issue_edit_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView=helper.getView(R.id.ivImage);
        // The add tile clears any pending Glide request so a recycled view stops showing an old
        // photo, paints a plain color and routes clicks from ivImage. Photos route clicks from
        // ivDelete instead. A null item would throw at equals.
        if (item.equals("添加")){
            helper.setVisible(R.id.ivAdd,true);
            Glide.clear(imageView);
            imageView.setImageResource(R.color.color_D7E0E8);
            helper.setGone(R.id.ivDelete,false);
            helper.addOnClickListener(R.id.ivImage);
        }else {
            helper.setVisible(R.id.ivAdd,false);
            Glide.with(mContext)
                    .load(item)
                    .into(imageView);
            helper.addOnClickListener(R.id.ivDelete);
            helper.setGone(R.id.ivDelete,true);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager=recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager){
            // the first photo spans the full row
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 takes 3 spans and all others take 1. In a grid with a span count
                    // of 3, the first photo fills a row and the rest sit three to a row.
                    if (position==0){
                        return 3;
                    }else {
                        return 1;
                    }
                }
            });
        }


    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        int position=viewHolder.getAdapterPosition();

        // Dragging the last item returns without calling super, so no drag-start handling runs for
        // the add tile.
        if (position==getData().size()-1){
            return;
        }
        View view=viewHolder.itemView;
        ViewGroup.LayoutParams params=view.getLayoutParams();
        // The dragged view shrinks to the 115dp cell height, so a dragged first photo does not
        // stay 215dp tall.
        params.height=DpUtils.dp2px(mContext,115);
        view.setLayoutParams(params);

        super.onItemDragStart(viewHolder);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);

    }


    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        int sourcePosition=source.getAdapterPosition();
        int targetPosition=target.getAdapterPosition();
        // Returning before super skips the swap, so the last item never moves.
        if (sourcePosition==getData().size()-1){
            return;
        }
        // A view leaving position 0 drops to 115dp, and position 1 is marked changed so
        // onBindViewHolder rebinds it.
        if (sourcePosition==0){
            View view=source.itemView;
            ViewGroup.LayoutParams params=view.getLayoutParams();
            params.height=DpUtils.dp2px(mContext,115);
            view.setLayoutParams(params);
            notifyItemChanged(1);
        }

        // A source moving into position 0 grows to the 215dp first-cell height, and the target is
        // marked changed so it is rebound.
        if (targetPosition==0){
            View view=source.itemView;
            ViewGroup.LayoutParams params=view.getLayoutParams();
            params.height=DpUtils.dp2px(mContext,215);
            view.setLayoutParams(params);
            notifyItemChanged(target.getAdapterPosition());
        }else if (targetPosition==getData().size()-1){
            return;
        }



        super.onItemDragMoving(source, target);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {

        // Height and overlays are set here, before super calls convert, so convert's ivDelete
        // setting runs last and wins. The last position only toggles overlays and keeps the height
        // it already had.
        View itemView=holder.itemView;
        ViewGroup.LayoutParams viewParam=itemView.getLayoutParams();
        if (positions==0){
            viewParam.height=DpUtils.dp2px(mContext,215);
            itemView.findViewById(R.id.tvBotton).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.ivDelete).setVisibility(View.VISIBLE);
            itemView.setLayoutParams(viewParam);
        }else if (positions==getData().size()-1){
            itemView.findViewById(R.id.ivAdd).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.tvBotton).setVisibility(View.GONE);
            itemView.findViewById(R.id.ivDelete).setVisibility(View.GONE);
        }else {
            viewParam.height=DpUtils.dp2px(mContext,115);
            itemView.findViewById(R.id.tvBotton).setVisibility(View.GONE);
            itemView.findViewById(R.id.ivDelete).setVisibility(View.VISIBLE);
            itemView.setLayoutParams(viewParam);
        }

        super.onBindViewHolder(holder, positions);
    }
}
