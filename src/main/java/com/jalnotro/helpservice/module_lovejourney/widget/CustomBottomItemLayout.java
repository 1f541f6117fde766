/*
 * Inflates an item layout with one image and one text into this LinearLayout and fills both from
 * the azl_bottom_item XML attributes. The one- and two-argument constructors both forward to the
 * three-argument one, so this setup runs once per instance.
 */
package com.jalnotro.helpservice.module_lovejourney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

public class CustomBottomItemLayout extends LinearLayout {

  public CustomBottomItemLayout(Context context) {
    this(context, null);
  }

  public CustomBottomItemLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomBottomItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    // With attachToRoot true, the inflated children become direct children of this layout and the
    // returned view is this layout itself, so the lookups below search those children.
    View view = inflater.inflate(R.layout.layout_azl_bottom_item, this, true);

    ImageView imageView = (ImageView) view.findViewById(R.id.iv_layout_azl_bottom_item);
    TextView textView = (TextView) view.findViewById(R.id.tv_layout_azl_bottom_item);

    TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.azl_bottom_item, 0, 0);

    // styleable indices: 0 = image source, 1 = text
    String text = array.getString(1);
    // Without an image attribute, the image falls back to azl_commemoration_day; without a text
    // attribute, getString returns null.
    int imgId = array.getResourceId(0, R.drawable.azl_commemoration_day);
    array.recycle();

    imageView.setImageResource(imgId);
    textView.setText(text);

  }

}
