/*
 * Connects SearchRecentFileFragment to its layout. The constructor looks up each required view by
 * id in the source view and stores it in the fragment's fields. It also wires the clear icon,
 * keyword row and cancel button to the fragment's onClick. unbind reverses this by clearing the
 * fields and detaching the three click listeners, and it may run only once.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SearchRecentFileFragment_ViewBinding implements Unbinder {
  private SearchRecentFileFragment target;

  /**
   * Kept only so unbind can remove the listeners. The cancel view has no fragment field, so this
   * is its only reference.
   */
  private View viewClearInput;
  private View viewSearchKeyword;
  private View viewCancel;

  @UiThread
  public SearchRecentFileFragment_ViewBinding(final SearchRecentFileFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    viewClearInput = view;
    // Each listener forwards the tapped view, so the fragment's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_file_keyword, "field 'tvSearchKey' and method 'onClick'");
    target.tvSearchKey = Utils.castView(view, R.id.tv_search_file_keyword, "field 'tvSearchKey'", TextView.class);
    viewSearchKeyword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_file_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_search_file_empty_tips, "field 'tvEmptyTips'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_search_file_content, "field 'llContent'", LinearLayout.class);
    target.explistview = Utils.findRequiredViewAsType(source, R.id.elv_search_recent_file, "field 'explistview'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecentFileFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.tvSearchKey = null;
    target.llEmpty = null;
    target.tvEmptyTips = null;
    target.llContent = null;
    target.explistview = null;

    // Detaching the listeners drops the references they hold to the fragment.
    viewClearInput.setOnClickListener(null);
    viewClearInput = null;
    viewSearchKeyword.setOnClickListener(null);
    viewSearchKeyword = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
