/*
 * A banner page holder that loads an image from a string source through Glide into a rounded
 * FIT_XY image view. The corner radius defaults to 10 and can be set per instance through the
 * constructor; it is applied in createView.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltarel.yyxarch.utils.ScreenUtils;

public class LocalRoundImageStringHolderView implements Holder<String> {
    private RoundedImageView imageView;
    /**
     * Passed through ScreenUtils.dip2px each time createView builds a view.
     */
    private int cornerRadius = 10;

    public LocalRoundImageStringHolderView() {
    }

    public LocalRoundImageStringHolderView(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);

        // setting image
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setCornerRadius(ScreenUtils.INSTANCE.dip2px(cornerRadius));

        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Glide loads asynchronously into the view from this instance's last createView and ties
        // the request to the given context's lifecycle.
        Glide.with(context).load(data).into(imageView);
    }
}
