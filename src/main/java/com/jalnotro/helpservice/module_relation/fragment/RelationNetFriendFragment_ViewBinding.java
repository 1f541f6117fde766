/*
 * Looks up each required view of the net-friend layout in the given source view, casts it and
 * stores it into the target fragment's fields. It then routes clicks on the back image and the
 * invite text to the fragment's single onClick. The two clicked views are also kept in fields of
 * this binding, so unbind can detach their listeners after clearing the fragment's fields. Build
 * one binding per inflated view and call unbind once, because a second call throws.
 */
package com.jalnotro.helpservice.module_relation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_relation.myview.view.PinnedHeaderExpandableListView;

/**
 * Binds RelationNetFriendFragment's view fields and click listeners from the source view and
 * releases them in unbind.
 */
public class RelationNetFriendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks that the bindings are already cleared.
   */
  private RelationNetFriendFragment target;

  /**
   * Keeps the back image so unbind can remove its click listener; the fragment's own ivLeft field
   * is cleared separately.
   */
  private View view2131297532;

  /**
   * The invite text is bound only for its click and is not stored in any fragment field, so this
   * is the only reference kept to it.
   */
  private View view2131301076;

  @UiThread
  public RelationNetFriendFragment_ViewBinding(final RelationNetFriendFragment target,
      View source) {
    this.target = target;

    // Reused for both clickable views, each of which is found untyped first and then stored and
    // given a listener.
    View view;
    target.tvDirectlyLower = Utils.findRequiredViewAsType(source, R.id.tvDirectlyLower, "field 'tvDirectlyLower'", TextView.class);
    target.tvIndirectLower = Utils.findRequiredViewAsType(source, R.id.tvIndirectLower, "field 'tvIndirectLower'", TextView.class);
    target.explistview = Utils.findRequiredViewAsType(source, R.id.explistview, "field 'explistview'", PinnedHeaderExpandableListView.class);
    target.explistviewIndirect = Utils.findRequiredViewAsType(source, R.id.explistviewIndirect, "field 'explistviewIndirect'", PinnedHeaderExpandableListView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297532 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvInvite, "method 'onClick'");
    view2131301076 = view;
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
    RelationNetFriendFragment target = this.target;
    // Without this check a second unbind would go on to call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDirectlyLower = null;
    target.tvIndirectLower = null;
    target.explistview = null;
    target.explistviewIndirect = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.llMain = null;
    target.llNoNet = null;

    // Listeners are detached before the views are dropped, so the anonymous listeners, which hold
    // the fragment, are no longer reachable from the view tree.
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131301076.setOnClickListener(null);
    view2131301076 = null;
  }
}
