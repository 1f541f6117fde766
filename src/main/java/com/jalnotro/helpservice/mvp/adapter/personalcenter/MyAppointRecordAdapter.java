/*
 * Binds a user's property appointment records: a rounded-corner property image, title, type,
 * price, publish date, city, appointment time and a remark. One default drawable stands in for the
 * image while loading, on error and for null URLs. The status string decides which of the status
 * label, the status row and the cancel control are shown. The cancel control is registered as a
 * child click so the host can act on the tapped record.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.appoint.MyAppointment;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.TimeUtils;

import java.util.List;

public class MyAppointRecordAdapter extends BaseQuickAdapter<MyAppointment.RowsBean, BaseViewHolder> {

    public MyAppointRecordAdapter(@Nullable List<MyAppointment.RowsBean> data) {
        super(R.layout.item_personal_center_myappointment_record, data);
    }

    /**
     * A null price, or one equal to "0" once ".00" is removed, shows "价格待定". For example, "0.00"
     * becomes "0" and shows that text, while "250.00" shows "250.00" followed by priceUnit. A null
     * type or city falls back to fixed text.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyAppointment.RowsBean item) {

        // 房产图片
        Glide.with(mContext).load(item.mainImg).error(R.drawable.zhufu_quesheng_img)
                .placeholder(R.drawable.zhufu_quesheng_img).fallback(R.drawable.zhufu_quesheng_img)
                .centerCrop().transform(new GlideRoundTransform(mContext, 10))
                .into((ImageView) helper.getView(R.id.ivImage));
        // 房产标题
        helper.setText(R.id.tvTitle, item.title);
        // 房产类型
        helper.setText(R.id.tvTypeName, item.sourceTypeName == null ? "房产" : item.sourceTypeName);
        // 房产价格
        helper.setText(R.id.tvPriceLift, item.price == null || "0".equals(item.price.replace(".00", "")) ? "价格待定" : item.price + item.priceUnit);
        // 房产发布时间
        helper.setText(R.id.tvTime, TimeUtils.getYYYYMMDD(item.createTime) + "发布");
        // 所在城市
        helper.setText(R.id.tvArea, item.city == null ? "未知" : item.city);
        // 全款
        helper.setGone(R.id.tvPriceRight, false);
        helper.setText(R.id.tv_appointTime, ""+TimeUtils.getYYYYMMDDHHmm(item.appointTime));

        // This raw status text is replaced below for "2", "3" and "5"; for other values the label
        // shows the status code itself.
        helper.setText(R.id.tv_status, item.status == null ? "未知" : item.status);
        LinearLayout ll_status = helper.getView(R.id.ll_status);

        String isRead = item.status;
        helper.setText(R.id.tv_reason, item.remark == null ? "" : item.remark);

        // Null status hides the label and cancel control and leaves ll_status untouched. "1" hides
        // the label and status row and shows cancel. "2", "3" and "5" set a readable label and
        // show the label and status row without cancel. Any other value changes no visibility.
        if (isRead == null) {
            helper.setGone(R.id.tv_status, false);
            helper.setGone(R.id.ll_cancleappoint, false);
        } else if (isRead.equalsIgnoreCase("1")) {
            helper.setGone(R.id.tv_status, false);
            ll_status.setVisibility(View.GONE);
            helper.setGone(R.id.ll_cancleappoint, true);
        } else if (isRead.equalsIgnoreCase("2")) {//已被接受
            helper.setText(R.id.tv_status, "已被接受");
            helper.setGone(R.id.tv_status, true);
            helper.setGone(R.id.ll_cancleappoint, false);
            ll_status.setVisibility(View.VISIBLE);
        } else if (isRead.equalsIgnoreCase("3")) {//取消预约
            helper.setText(R.id.tv_status, "已取消预约");
            helper.setGone(R.id.tv_status, true);
            ll_status.setVisibility(View.VISIBLE);
            helper.setGone(R.id.ll_cancleappoint, false);
        } else if (isRead.equalsIgnoreCase("5")) {//已拒绝
            helper.setText(R.id.tv_status, "已被拒绝");
            helper.setGone(R.id.tv_status, true);
            ll_status.setVisibility(View.VISIBLE);
            helper.setGone(R.id.ll_cancleappoint, false);
        }
        // Registered on every row, but it can only be tapped where the cancel control is visible.
        helper.addOnClickListener(R.id.ll_cancleappoint);

    }

}
