/*
 * Binds TheZoneActivityFragment's six view fields by looking up their ids in the given root view,
 * and clears them again in unbind. unbind may be called only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.theZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class TheZoneActivityFragment_ViewBinding implements Unbinder {
  private TheZoneActivityFragment target;

  @UiThread
  public TheZoneActivityFragment_ViewBinding(TheZoneActivityFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type; the quoted
    // string names the field in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.btnQyq = Utils.findRequiredViewAsType(source, R.id.btnQyq, "field 'btnQyq'", Button.class);
    target.btnLxrankQcj = Utils.findRequiredViewAsType(source, R.id.btnLxrankQcj, "field 'btnLxrankQcj'", Button.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
    target.clLaxinRank = Utils.findRequiredViewAsType(source, R.id.clLaxinRank, "field 'clLaxinRank'", ConstraintLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheZoneActivityFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the fragment is released even though its fields are cleared
    // through a local copy.
    this.target = null;

    target.ivClose = null;
    target.btnQyq = null;
    target.btnLxrankQcj = null;
    target.ivLine = null;
    target.clLaxinRank = null;
    target.llMain = null;
  }
}
