/*
 * A row with left and right labels and an optional rounded cover image, filled once from the
 * azl_upload_photo_item attributes. Afterwards callers use the public methods to read and change
 * the right label's text and color and to set or reach the cover image.
 */
package com.jalnotro.helpservice.module_lovejourney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class CustomUploadPhotoItem extends LinearLayout {

  private TextView tvLeft;
  private TextView tvRight;
  private RoundedImageView rivCover;

  public CustomUploadPhotoItem(Context context) {
    this(context, null);
  }

  public CustomUploadPhotoItem(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomUploadPhotoItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.layout_upload_photo_item, this, true);

     tvLeft = (TextView) view.findViewById(R.id.tv_item_upload_photo_left);
     tvRight = (TextView) view.findViewById(R.id.tv_item_upload_photo_right);
     rivCover = (RoundedImageView) view.findViewById(R.id.riv_item_upload_photo_cover);

    TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.azl_upload_photo_item, 0, 0);

    // styleable indices: 0 = cover visibility, 1 = left text, 2 = right text
    String leftText = array.getString(1);
    String rightText = array.getString(2);
    // The cover defaults to hidden; GONE also removes its space from the row unless the attribute
    // is true.
    boolean coverIsShow = array.getBoolean(0, false);
    array.recycle();

    tvLeft.setText(leftText);
    tvRight.setText(rightText);
    if(coverIsShow){
      rivCover.setVisibility(VISIBLE);
    } else{
      rivCover.setVisibility(GONE);
    }

  }

  /**
   * Only the drawable changes; a cover hidden by the XML attribute stays hidden.
   */
  public void settingRivCover(Drawable drawable){
    rivCover.setImageDrawable(drawable);
  }

  /**
   * Takes a resolved color int, not a color resource id.
   */
  public void setTvRightTextColor(int color){
    tvRight.setTextColor(color);
  }

  /**
   * TextView turns null text into an empty string, so this returns "" rather than null when no
   * right text was set.
   */
  public String getTvRightText(){
    return tvRight.getText().toString();
  }
  public void setTvRightText(String text){
    tvRight.setText(text);
  }


  /**
   * Hands out the cover view itself, so callers can change its visibility or load images into it
   * directly.
   */
  public ImageView getCoverImageView(){
    return rivCover;
  }

}
