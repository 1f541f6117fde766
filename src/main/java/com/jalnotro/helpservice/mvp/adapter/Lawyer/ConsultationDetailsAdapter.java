/*
 * Renders the replies to a consultation, each with a rounded avatar, name, reply time, content,
 * like count and adoption badge. Taps on the comment, like and adopt views are registered as child
 * clicks, so the host screen handles them through the adapter's child-click listener. The mUserId
 * flag, set through setUser, decides on each bind which action views appear. Once any row in the
 * data has adopt equal to "1", the adopt button is hidden on every row.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ConsultationDetailsAdapter extends BaseQuickAdapter<MyConsultBean.RowsBean, BaseViewHolder> {
    /**
     * Count of adopted rows, recomputed from scratch on every bind.
     */
    private int adoption=0;
    private boolean mUserId= false;
    //mUserId 为true时，显示点赞、评论、采纳
    //当mUserId 为false时，点赞、评论、采纳消失，只显示点赞数
    public ConsultationDetailsAdapter() {
        super(R.layout.item_consultation_details_layout);
    }

    /**
     * Stores the flag and rebinds all rows so the change takes effect at once, then returns the
     * adapter for chaining.
     */
    public ConsultationDetailsAdapter setUser(boolean isUserId){
        this.mUserId = isUserId;
        notifyDataSetChanged();
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConsultBean.RowsBean item) {
        helper.addOnClickListener(R.id.tvComment)
                .addOnClickListener(R.id.tvLike)
                .addOnClickListener(R.id.tvLike2)
                .addOnClickListener(R.id.tvAdoption)
        ;
        ImageView imgview = (ImageView) helper.getView(R.id.ivLogo);
        // The avatar fades in over 1000 ms and has all four corners rounded by 3 dp, converted to
        // pixels for the screen density.
        Glide.with(mContext).load(item.getHeadImg())//这里的Url为你的图片的网络地址
                .placeholder(R.drawable.zhufu_quesheng_img)//加载中的状态图
                .crossFade(1000)
                .centerCrop()//图片裁剪
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3),
                        0, RoundedCornersTransformation.CornerType.ALL))
                .into(imgview);//设置给哪个控件
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvTime,item.getReplyDt())
                .setText(R.id.tvContent,item.getContent())
                .setText(R.id.tvLike,""+item.getLikeNumber())
                .setText(R.id.tvLike2,""+item.getLikeNumber());
        switch (App.getUserLevel()) {
            case 0:
            case 1:
                helper.getView(R.id.tvComment).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvLike).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvAdoption).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvLike2).setVisibility(View.GONE);
                break;
            default:
                helper.getView(R.id.tvComment).setVisibility(View.GONE);
                helper.getView(R.id.tvLike).setVisibility(View.GONE);
                helper.getView(R.id.tvAdoption).setVisibility(View.GONE);
                helper.getView(R.id.tvLike2).setVisibility(View.VISIBLE);
                break;
        }
        // This check runs after the level switch and sets the same four views, so mUserId decides
        // their final visibility.
        if(mUserId){
            helper.getView(R.id.tvComment).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvLike).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvAdoption).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvLike2).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tvComment).setVisibility(View.GONE);
            helper.getView(R.id.tvLike).setVisibility(View.GONE);
            helper.getView(R.id.tvAdoption).setVisibility(View.GONE);
            helper.getView(R.id.tvLike2).setVisibility(View.VISIBLE);
        }
        // The reset is needed because the field outlives each call, and without it counts from
        // earlier binds would pile up. For rows with adopt "0", "1", "0" the loop yields 1, and
        // the adopt button is hidden on all three rows. Every row's adopt must be non-null, since
        // equals is called on it.
        adoption=0;
        for(MyConsultBean.RowsBean rowsBean:getData()){
            if(rowsBean.getAdopt().equals("1"))adoption++;
        }
        if(adoption!=0)helper.getView(R.id.tvAdoption).setVisibility(View.GONE);
        //如果adopt是1则显示采纳标志
        if (item.getAdopt().equals("1"))helper.getView(R.id.ivAdoption).setVisibility(View.VISIBLE);
        else helper.getView(R.id.ivAdoption).setVisibility(View.GONE);
    }
}
