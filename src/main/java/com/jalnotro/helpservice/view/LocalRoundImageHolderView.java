/*
 * A banner page holder for the convenientbanner library. It shows a local drawable, given by
 * resource id, in a FIT_XY image view with rounded corners.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltarel.yyxarch.utils.ScreenUtils;

public class LocalRoundImageHolderView implements Holder<Integer> {
    private RoundedImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);

        // setting image
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The corner radius is 10 passed through ScreenUtils.dip2px.
        imageView.setCornerRadius(ScreenUtils.INSTANCE.dip2px(10));

        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // Writes into the view stored by this instance's last createView, so createView must run
        // first.
        imageView.setImageResource(data);
    }
}
