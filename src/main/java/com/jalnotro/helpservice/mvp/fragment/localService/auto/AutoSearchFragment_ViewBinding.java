/*
 * Wires the search screen's views into an AutoSearchFragment and later detaches them. The
 * constructor looks up each required view in the inflated root and assigns it to the fragment's
 * field. Clicks on the close icon, the delete icon and the type selector all go to the fragment's
 * single onClick method, and unbind reverses all of it.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AutoSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. unbind sets it to null, which marks the binding as cleared.
   */
  private AutoSearchFragment target;

  /**
   * Clickable view kept only so unbind can remove its listener; the same holds for the two fields
   * below.
   */
  private View view2131297460;

  private View view2131297477;

  private View view2131299808;

  @UiThread
  public AutoSearchFragment_ViewBinding(final AutoSearchFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id, so a missing view shows up at
    // bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131297460 = view;
    // Debounced listener, so a quick double tap reaches onClick once. The fragment tells the three
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAutoTypeSelect, "field 'tvAutoTypeSelect' and method 'onClick'");
    target.tvAutoTypeSelect = Utils.castView(view, R.id.tvAutoTypeSelect, "field 'tvAutoTypeSelect'", TextView.class);
    view2131299808 = view;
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
    AutoSearchFragment target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.recyclerView = null;
    target.tvAutoTypeSelect = null;

    // Clearing listeners stops the views from reaching the fragment through the anonymous
    // listeners after it is released.
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131299808.setOnClickListener(null);
    view2131299808 = null;
  }
}
