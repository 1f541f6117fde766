/*
 * Binds appointment records: cover image, title, type, price, publish date, city, contact name and
 * phone, and appointment time, each with a fallback for a null field. The status string picks
 * between an accept/refuse area for status "1" and a result area with the text for accepted,
 * cancelled or refused. The remark is shown only for a refusal. Accept and refuse taps go out
 * through the base adapter's child click listener.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.appoint.AppointmentMy;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.TimeUtils;

import java.util.List;

/**
 * 预约记录适配器
 */
public class PersonalConterAppointMentMyAdapter extends BaseQuickAdapter<AppointmentMy.RowsBean, BaseViewHolder> {

    public PersonalConterAppointMentMyAdapter(@Nullable List<AppointmentMy.RowsBean> data) {
        super(R.layout.item_personal_center_appointment_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentMy.RowsBean item) {
        helper.getAdapterPosition();

        LinearLayout llyRight = helper.getView(R.id.llyRight);
        TextView tvAppointUser = helper.getView(R.id.tvAppointUser);
        TextView tvUserPhone = helper.getView(R.id.tvUserPhone);
        TextView tvQq = helper.getView(R.id.tvQq);
        TextView tvEmail = helper.getView(R.id.tvEmail);
        TextView tvWetChat = helper.getView(R.id.tvWetChat);
        LinearLayout llyOtherContact = helper.getView(R.id.llyOtherContact);
        TextView tvAppointTime = helper.getView(R.id.tvAppointTime);
        LinearLayout llOpt = helper.getView(R.id.llOpt);
        TextView tvOptResult = helper.getView(R.id.tvOptResult);
        TextView tvReason = helper.getView(R.id.tvReason);
        LinearLayout llSeason = helper.getView(R.id.llSeason);

        // One default image covers loading, failure and a null URL; the image is center-cropped
        // and then rounded by GlideRoundTransform.
        Glide.with(mContext).load(item.mainImg)
                .error(R.drawable.zhufu_quesheng_img)
                .placeholder(R.drawable.zhufu_quesheng_img)
                .fallback(R.drawable.zhufu_quesheng_img)
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 10)})
                .into((ImageView) helper.getView(R.id.ivImage));

        //标题
        helper.setText(R.id.tvTitle, item.title == null ? "暂无标题" : item.title);
        //类型
        helper.setText(R.id.tvTypeName, item.sourceTypeName == null ? "房产" : item.sourceTypeName);
        //价格
        String price_lift = "";
        // Removing ".00" makes "0" and "0.00" both count as no price, e.g. "0.00" shows "价格待定"
        // while "1200.00" with unit "元/月" shows "1200.00元/月".
        if (item.price != null && !"0".equals(item.price.replace(".00", ""))) {
            price_lift = item.price + item.priceUnit;
        }
        else {
            // A null price also ends here.
            price_lift = "价格待定";
        }
        helper.setText(R.id.tvPriceLift, price_lift);
        //时间
        helper.setText(R.id.tvTime, TimeUtils.getYYYYMMDD(item.createTime) + "发布");
        //区域
        helper.setText(R.id.tvArea, item.city == null ? "未知" : item.city);
        //价格
        helper.setGone(R.id.tvPriceRight, false);

        //申请人
        tvAppointUser.setText(item.linkName == null ? "-" : item.linkName);
        //电话
        tvUserPhone.setText(item.linkMobile == null ? "-" : item.linkMobile);
        //预约时间
        tvAppointTime.setText("" + TimeUtils.getYYYYMMDDHHmm(item.appointTime));
        //状态 1显示接受/拒绝按钮,2已接受,3已取消预约,5已拒绝
        String status = item.status;
        //描述，（接受或者拒绝预约备注）

        helper.setText(R.id.tvReason, item.remark == null ? "" : item.remark);
        //接受，拒绝按钮
        helper.addOnClickListener(R.id.rlAccept);
        // Both listeners are added for every status, but the buttons can be reached only while
        // llOpt is visible.
        helper.addOnClickListener(R.id.rlRefuse);
        //根据状态显示操作区或处理结果

        if (status == null) {
            // With no status, neither the buttons nor the result area are shown.
            llOpt.setVisibility(View.GONE);
            llSeason.setVisibility(View.GONE);
        }
        else if (status.equalsIgnoreCase("1")) {
            // Only "1" shows the accept and refuse buttons; these are digit strings, so
            // equalsIgnoreCase acts like equals.
            llOpt.setVisibility(View.VISIBLE);
            llSeason.setVisibility(View.GONE);
        }
        else if (status.equalsIgnoreCase("2")) {
            // Accepted and cancelled records show only the result text, with the reason hidden.
            tvOptResult.setText("已接受");
            tvOptResult.setVisibility(View.VISIBLE);
            tvReason.setVisibility(View.GONE);
            llOpt.setVisibility(View.GONE);
            llSeason.setVisibility(View.VISIBLE);
        }
        else if (status.equalsIgnoreCase("3")) {
            tvOptResult.setText("已取消预约");
            tvOptResult.setVisibility(View.VISIBLE);
            tvReason.setVisibility(View.GONE);
            llOpt.setVisibility(View.GONE);
            llSeason.setVisibility(View.VISIBLE);
        }
        else if (status.equalsIgnoreCase("5")) {
            // Only a refusal shows the reason. A value such as "4" matches no branch, and the
            // areas keep the visibility the reused view already had.
            tvOptResult.setText("已拒绝");
            tvOptResult.setVisibility(View.VISIBLE);
            tvReason.setVisibility(View.VISIBLE);
            llOpt.setVisibility(View.GONE);
            llSeason.setVisibility(View.VISIBLE);
        }

        // This overwrites the remark set above, so a null remark ends up as "无" rather than empty.
        tvReason.setText(item.remark == null ? "无" : item.remark);

    }
}
