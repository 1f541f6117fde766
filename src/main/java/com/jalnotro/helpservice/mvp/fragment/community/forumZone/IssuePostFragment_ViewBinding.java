/*
 * Connects IssuePostFragment's three header labels and its text field to their ids inside the
 * given root; unbind releases all four references.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class IssuePostFragment_ViewBinding implements Unbinder {
  private IssuePostFragment target;

  @UiThread
  public IssuePostFragment_ViewBinding(IssuePostFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when its id is missing or the view is not a TextView
    // or EditText as declared.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mEditText16 = Utils.findRequiredViewAsType(source, R.id.editText16, "field 'mEditText16'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuePostFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws "Bindings already
    // cleared." instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after the binding is released.
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEditText16 = null;
  }
}
