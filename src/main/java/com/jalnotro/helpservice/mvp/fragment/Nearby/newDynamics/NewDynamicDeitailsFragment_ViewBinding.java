/*
 * Fills the view fields of NewDynamicDeitailsFragment from its inflated layout in one pass, and
 * clears them all on unbind. Each lookup requires the view to exist with the stated type, so a
 * change to these ids or view classes in the layout must be matched here. The constructor and
 * unbind go through the same field list, so a field added to one must be added to the other.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.ExpandableTextView;
import com.jalnotro.helpservice.view.TextViewButton;

public class NewDynamicDeitailsFragment_ViewBinding implements Unbinder {
  private NewDynamicDeitailsFragment target;

  @UiThread
  public NewDynamicDeitailsFragment_ViewBinding(NewDynamicDeitailsFragment target, View source) {
    // Kept so that unbind can reach the fragment and detect a repeated call.
    this.target = target;

    // Title bar: back icon, title, a TextViewButton on the right and a right-hand image.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    // Author row: image, name, year, level, distance and tvGZ, followed by the share icon.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvGZ = Utils.findRequiredViewAsType(source, R.id.tvGZ, "field 'tvGZ'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    // tvContent must be an ExpandableTextView in the layout; a plain TextView at this id fails the
    // lookup.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    // recyclerView2 and tvTime sit between the content text and the gift row.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Gift count and gift row, then the action labels from tvDianZan through tvLiaoTan, each a
    // plain TextView.
    target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tvSendCount, "field 'tvSendCount'", TextView.class);
    target.llyLiwu = Utils.findRequiredViewAsType(source, R.id.llyLiwu, "field 'llyLiwu'", LinearLayout.class);
    target.tvDianZan = Utils.findRequiredViewAsType(source, R.id.tvDianZan, "field 'tvDianZan'", TextView.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tvShouCang, "field 'tvShouCang'", TextView.class);
    target.tvPingLun = Utils.findRequiredViewAsType(source, R.id.tvPingLun, "field 'tvPingLun'", TextView.class);
    target.tvSongLi = Utils.findRequiredViewAsType(source, R.id.tvSongLi, "field 'tvSongLi'", TextView.class);
    target.tvLiaoTan = Utils.findRequiredViewAsType(source, R.id.tvLiaoTan, "field 'tvLiaoTan'", TextView.class);
    target.textView176 = Utils.findRequiredViewAsType(source, R.id.textView176, "field 'textView176'", TextView.class);
    // The ids and fields cross over here: field rvComment takes R.id.rvComment1, while field
    // rvKoongComment takes R.id.rvComment. Code using either field therefore gets the list under
    // the other-named id.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment1, "field 'rvComment'", RecyclerView.class);
    target.rvKoongComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvKoongComment'", RecyclerView.class);
    // Address, the delete label, and the comment area with its label image, comment image and
    // comment text.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.llyComment = Utils.findRequiredViewAsType(source, R.id.llyComment, "field 'llyComment'", LinearLayout.class);
    target.img_lebel = Utils.findRequiredViewAsType(source, R.id.img_lebel, "field 'img_lebel'", ImageView.class);
    target.img_Comment = Utils.findRequiredViewAsType(source, R.id.img_Comment, "field 'img_Comment'", ImageView.class);
    target.tv_Comment = Utils.findRequiredViewAsType(source, R.id.tv_Comment, "field 'tv_Comment'", TextView.class);
    // Share card views: logo, play icon, title, content and source line, plus the two LinearLayout
    // containers llShareToDynamic and llShareMain.
    target.ivShareLogo = Utils.findRequiredViewAsType(source, R.id.ivShareLogo, "field 'ivShareLogo'", ImageView.class);
    target.ivSharePlay = Utils.findRequiredViewAsType(source, R.id.ivSharePlay, "field 'ivSharePlay'", ImageView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tvShareTitle, "field 'tvShareTitle'", TextView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tvShareContent, "field 'tvShareContent'", TextView.class);
    target.tvShareComefrom = Utils.findRequiredViewAsType(source, R.id.tvShareComefrom, "field 'tvShareComefrom'", TextView.class);
    target.llShareToDynamic = Utils.findRequiredViewAsType(source, R.id.llShareToDynamic, "field 'llShareToDynamic'", LinearLayout.class);
    target.llShareMain = Utils.findRequiredViewAsType(source, R.id.llShareMain, "field 'llShareMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDynamicDeitailsFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so the fragment keeps no view
    // references after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvYear = null;
    target.tvLevel = null;
    target.tvDistance = null;
    target.tvGZ = null;
    target.ivShare = null;
    target.tvContent = null;
    target.recyclerView2 = null;
    target.tvTime = null;
    target.tvSendCount = null;
    target.llyLiwu = null;
    target.tvDianZan = null;
    target.tvShouCang = null;
    target.tvPingLun = null;
    target.tvSongLi = null;
    target.tvLiaoTan = null;
    target.textView176 = null;
    target.rvComment = null;
    target.rvKoongComment = null;
    target.tvAddress = null;
    target.tvDelete = null;
    target.llyComment = null;
    target.img_lebel = null;
    target.img_Comment = null;
    target.tv_Comment = null;
    target.ivShareLogo = null;
    target.ivSharePlay = null;
    target.tvShareTitle = null;
    target.tvShareContent = null;
    target.tvShareComefrom = null;
    target.llShareToDynamic = null;
    target.llShareMain = null;
  }
}
