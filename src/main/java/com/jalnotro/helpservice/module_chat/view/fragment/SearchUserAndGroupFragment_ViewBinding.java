/*
 * Binds SearchUserAndGroupFragment's four fields to required views found by id in the source view,
 * and unbind nulls them again. No click listeners are set here; the fragment attaches its own
 * through RxView.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SearchUserAndGroupFragment_ViewBinding implements Unbinder {
  private SearchUserAndGroupFragment target;

  @UiThread
  public SearchUserAndGroupFragment_ViewBinding(SearchUserAndGroupFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_search_text = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tv_search_text'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserAndGroupFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tv_cancel = null;
    target.tv_search_text = null;
    target.viewLine = null;
  }
}
