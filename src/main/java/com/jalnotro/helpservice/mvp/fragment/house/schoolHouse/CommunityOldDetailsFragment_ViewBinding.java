/*
 * Binds the five header views of the community second-hand details layout into
 * CommunityOldDetailsFragment fields, and nulls them on unbind(). The field types here must match
 * the layout's widgets, and unbind() may be called only once.
 */
package com.jalnotro.helpservice.mvp.fragment.house.schoolHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;

public class CommunityOldDetailsFragment_ViewBinding implements Unbinder {
  private CommunityOldDetailsFragment target;

  @UiThread
  public CommunityOldDetailsFragment_ViewBinding(CommunityOldDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the given type. Binding stops at the first failure.
    target.mConvenientBanner2 = Utils.findRequiredViewAsType(source, R.id.convenientBanner2, "field 'mConvenientBanner2'", ConvenientBanner.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'mIvZan'", ImageButton.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'mIvShare'", ImageButton.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityOldDetailsFragment target = this.target;
    // A second unbind() throws instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields read null.
    target.mConvenientBanner2 = null;
    target.mIvBack = null;
    target.mIvZan = null;
    target.mIvShare = null;
    target.mIvMore = null;
  }
}
