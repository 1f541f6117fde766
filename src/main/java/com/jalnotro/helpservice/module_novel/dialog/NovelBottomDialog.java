/*
 * Shows a bottom sheet with a confirm and a cancel button: confirm reports index 0 to the listener
 * from setOnItemClickListener and closes the sheet, cancel only closes it.
 */
package com.jalnotro.helpservice.module_novel.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

public class NovelBottomDialog extends BaseSheetDialog<NovelBottomDialog> {

  public interface OnItemClickListener {
    void onItem(int index);
  }

  private OnItemClickListener onItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public int initLayoutId() {
    return R.layout.dialog_novel_bottom_layout;
  }

  @Override
  public void initViews(View view) {
    // Dims the screen behind the sheet only lightly, at 0.1.
    setDimAmount(0.1f);
    setIsBehavior(false);
    TextView tvContent = view.findViewById(R.id.tvContent);
    TextView tvCancel = view.findViewById(R.id.tvCancel);
    TextView tvCommit = view.findViewById(R.id.tvCommit);
    // A listener must be set before the user can press confirm, because the click calls it
    // directly.
    tvCommit.setOnClickListener(
        v -> {
          // The listener runs before dismiss, while the sheet is still showing.
          onItemClickListener.onItem(0);
          dismiss();
        });
    tvCancel.setOnClickListener(v -> dismiss());

  }

  public static NovelBottomDialog newInstance() {
    Bundle args = new Bundle();

    NovelBottomDialog fragment = new NovelBottomDialog();
    fragment.setArguments(args);
    return fragment;
  }
}
