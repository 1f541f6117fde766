/*
 * Lists login identities in a switch-identity dialog; each row shows a circle-cropped avatar, the
 * nickname and the user type name. The row whose user id matches the logged-in user from
 * App.getLoginBean() gets its user type view selected, and its selected-state styling marks the
 * active identity.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DialogSwitchIdentityAdapter extends BaseQuickAdapter<LoginBean, BaseViewHolder> {
    /**
     * Reassigned from App.getLoginBean() in every convert call, so it holds the logged-in user's
     * id at bind time.
     */
    private String userId = "";

    public DialogSwitchIdentityAdapter(@Nullable List<LoginBean> data) {
        super(R.layout.dialog_item_switch_identity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBean item) {
        RoundedImageView img = helper.getView(R.id.ivSwitchImg);
        Glide.with(mContext).load(item.getHeadImg())
                .bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.drawable.head_image).into(img);

        helper.setText(R.id.tvSwitchName, item.getNickName());

        helper.setText(R.id.tvSwitchUserType, item.getUserAssortName());

        // App.getLoginBean() must return a bean with a non-null user id, because equals is called
        // on that id.
        userId = App.getLoginBean().getUserId();

        // Both branches set the selected flag, so a recycled row does not keep the previous
        // identity's selection.
        if (userId.equals(item.getUserId())) {
            helper.getView(R.id.tvSwitchUserType).setSelected(true);
        } else {
            helper.getView(R.id.tvSwitchUserType).setSelected(false);
        }

    }

    public void setUserId(String userId) {

        this.userId = userId;

    }
}
