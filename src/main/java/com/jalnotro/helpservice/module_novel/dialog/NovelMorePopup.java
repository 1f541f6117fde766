/*
 * Shows a popup menu with two rows: clicking a row passes its index, 0 for llVideoDynamic and 1
 * for llGraphicDynamic, to the listener and then dismisses the popup. initAttributes sets the
 * layout and display options, and initViews then binds the rows found in that layout.
 */
package com.jalnotro.helpservice.module_novel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

public class NovelMorePopup extends BasePopup<NovelMorePopup> {

  private OnItemClickListener onItemClickListener;

  public interface OnItemClickListener {
    void onItem(int index);
  }


  private LinearLayout  llVideoDynamic;
  private LinearLayout llGraphicDynamic;

  public NovelMorePopup(Context context) {
    setContext(context);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  protected void initAttributes() {
    setContentView(R.layout.pop_novel_more);
    // Touches outside the popup are allowed, and the screen behind it is dimmed to 0.2.
    setFocusAndOutsideEnable(true)
        .setBackgroundDimEnable(true)
        .setAnimationStyle(R.style.Animation_PopDownMenu_Right)
        .setDimValue(0.2f);

  }

  @Override
  protected void initViews(View view, NovelMorePopup popup) {
    llVideoDynamic = view.findViewById(R.id.llVideoDynamic);
    llGraphicDynamic = view.findViewById(R.id.llGraphicDynamic);
    // A listener must be set before either row is clicked, because both click handlers call it
    // directly.
    llVideoDynamic.setOnClickListener(v -> {
      onItemClickListener.onItem(0);
      dismiss();
    });
    llGraphicDynamic.setOnClickListener(v -> {
      onItemClickListener.onItem(1);
      dismiss();
    });

  }

}
