/*
 * Binds the views of a used-car details layout to the fields of an AutoUsedCarDetailsFragment,
 * wires their click handling, and later undoes both. The constructor looks up each id in the given
 * root view, casts it to the declared widget type and stores it on the fragment. Fourteen
 * clickable views also get a debouncing listener that forwards to the fragment's single onClick.
 * Those views are also kept in this object's own fields. unbind must be called at most once:
 * afterwards the fragment's view fields are null and those listeners are removed, and a second
 * call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLabelLayout;

public class AutoUsedCarDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private AutoUsedCarDetailsFragment target;

  /**
   * Each clickable view is held here, apart from the fragment's fields, so unbind can remove its
   * listener. Four of them (tvHotline, tvJubao, tvMoreContact, tvConfig) have no fragment field at
   * all.
   */
  private View llPkClick;
  private View llShareClick;
  private View llMoreClick;
  private View llBackClick;
  private View cbZhankaiClick;
  private View cbWaiguanZhankaiClick;
  private View tvToCallClick;
  private View cbZhongKongZhankaiClick;
  private View cbDiPanZhankaiClick;
  private View cbXiaCiZhankaiClick;
  private View tvHotlineClick;
  private View tvJubaoClick;
  private View tvMoreContactClick;
  private View tvConfigClick;

  /**
   * Must run on the UI thread with a source view that contains every id below. findRequiredView
   * throws as soon as one is absent and uses the quoted description in its message, so a layout
   * change that drops or renames an id fails here rather than later. castView and
   * findRequiredViewAsType fail the same way when the view is not of the stated class.
   */
  @UiThread
  public AutoUsedCarDetailsFragment_ViewBinding(final AutoUsedCarDetailsFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field,
    // remembered in its ...Click field, then given a listener.
    View view;
    // The description names both the field and the method, so an error message points at the exact
    // binding that failed.
    view = Utils.findRequiredView(source, R.id.llPk, "field 'llPk' and method 'onClick'");
    target.llPk = Utils.castView(view, R.id.llPk, "field 'llPk'", LinearLayout.class);
    llPkClick = view;
    // Every listener here forwards the clicked view to target.onClick, so that method must branch
    // on the view id. The debouncing base class drops a rapid repeat click before it reaches
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    llShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.llMore, "field 'llMore'", LinearLayout.class);
    llMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display views are only looked up and cast; they get no listener and need no ...Click
    // field.
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvCarName'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tvSellPrice, "field 'tvSellPrice'", TextView.class);
    target.tvNewCarTaxPrice = Utils.findRequiredViewAsType(source, R.id.tvNewCarTaxPrice, "field 'tvNewCarTaxPrice'", TextView.class);
    target.tvTravelKilometre = Utils.findRequiredViewAsType(source, R.id.tvTravelKilometre, "field 'tvTravelKilometre'", TextView.class);
    target.tvLicensingFee = Utils.findRequiredViewAsType(source, R.id.tvLicensingFee, "field 'tvLicensingFee'", TextView.class);
    target.tvLicensingAddress = Utils.findRequiredViewAsType(source, R.id.tvLicensingAddress, "field 'tvLicensingAddress'", TextView.class);
    target.tvTransferNum = Utils.findRequiredViewAsType(source, R.id.tvTransferNum, "field 'tvTransferNum'", TextView.class);
    target.tvYearInspectExpire = Utils.findRequiredViewAsType(source, R.id.tvYearInspectExpire, "field 'tvYearInspectExpire'", TextView.class);
    target.tvStrongInsuranceExpire = Utils.findRequiredViewAsType(source, R.id.tvStrongInsuranceExpire, "field 'tvStrongInsuranceExpire'", TextView.class);
    target.tvCommInsuranceExpire = Utils.findRequiredViewAsType(source, R.id.tvCommInsuranceExpire, "field 'tvCommInsuranceExpire'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvCarDescript = Utils.findRequiredViewAsType(source, R.id.tvCarDescript, "field 'tvCarDescript'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEngineEnvironmentalStandard = Utils.findRequiredViewAsType(source, R.id.tvEngineEnvironmentalStandard, "field 'tvEngineEnvironmentalStandard'", TextView.class);
    target.tvBasicGearbox = Utils.findRequiredViewAsType(source, R.id.tvBasicGearbox, "field 'tvBasicGearbox'", TextView.class);
    target.tvEngineDisplacementL = Utils.findRequiredViewAsType(source, R.id.tvEngineDisplacementL, "field 'tvEngineDisplacementL'", TextView.class);
    // rlXml and fllAttach are held as their layout types, so the fragment can call RelativeLayout
    // and FlowLabelLayout members directly; a different view class at that id throws during the
    // cast.
    target.rlXml = Utils.findRequiredViewAsType(source, R.id.rlXml, "field 'rlXml'", RelativeLayout.class);
    target.fllAttach = Utils.findRequiredViewAsType(source, R.id.fllAttach, "field 'fllAttach'", FlowLabelLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // A CheckBox flips its own checked state before its click listener runs, so onClick sees the
    // new state of cbZhankai and the other expand boxes below.
    view = Utils.findRequiredView(source, R.id.cbZhankai, "field 'cbZhankai' and method 'onClick'");
    target.cbZhankai = Utils.castView(view, R.id.cbZhankai, "field 'cbZhankai'", CheckBox.class);
    cbZhankaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWaiguanName = Utils.findRequiredViewAsType(source, R.id.tvWaiguanName, "field 'tvWaiguanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbWaiguanZhankai, "field 'cbWaiguanZhankai' and method 'onClick'");
    target.cbWaiguanZhankai = Utils.castView(view, R.id.cbWaiguanZhankai, "field 'cbWaiguanZhankai'", CheckBox.class);
    cbWaiguanZhankaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWaiguanImg = Utils.findRequiredViewAsType(source, R.id.llWaiguanImg, "field 'llWaiguanImg'", LinearLayout.class);
    // tvToCall is both stored on the fragment and clickable, unlike tvHotline further down, which
    // is only clickable.
    view = Utils.findRequiredView(source, R.id.tvToCall, "field 'tvToCall' and method 'onClick'");
    target.tvToCall = Utils.castView(view, R.id.tvToCall, "field 'tvToCall'", TextView.class);
    tvToCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhongKongName = Utils.findRequiredViewAsType(source, R.id.tvZhongKongName, "field 'tvZhongKongName'", TextView.class);
    target.llZhongKongImg = Utils.findRequiredViewAsType(source, R.id.llZhongKongImg, "field 'llZhongKongImg'", LinearLayout.class);
    target.tvDiPanName = Utils.findRequiredViewAsType(source, R.id.tvDiPanName, "field 'tvDiPanName'", TextView.class);
    target.llDiPanImg = Utils.findRequiredViewAsType(source, R.id.llDiPanImg, "field 'llDiPanImg'", LinearLayout.class);
    target.tvXiaCiName = Utils.findRequiredViewAsType(source, R.id.tvXiaCiName, "field 'tvXiaCiName'", TextView.class);
    target.llXiaCiImg = Utils.findRequiredViewAsType(source, R.id.llXiaCiImg, "field 'llXiaCiImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cbZhongKongZhankai, "field 'cbZhongKongZhankai' and method 'onClick'");
    target.cbZhongKongZhankai = Utils.castView(view, R.id.cbZhongKongZhankai, "field 'cbZhongKongZhankai'", CheckBox.class);
    cbZhongKongZhankaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbDiPanZhankai, "field 'cbDiPanZhankai' and method 'onClick'");
    target.cbDiPanZhankai = Utils.castView(view, R.id.cbDiPanZhankai, "field 'cbDiPanZhankai'", CheckBox.class);
    cbDiPanZhankaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbXiaCiZhankai, "field 'cbXiaCiZhankai' and method 'onClick'");
    target.cbXiaCiZhankai = Utils.castView(view, R.id.cbXiaCiZhankai, "field 'cbXiaCiZhankai'", CheckBox.class);
    cbXiaCiZhankaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", RoundedImageView.class);
    // These four views are bound for clicks only: the description mentions just the method, and
    // nothing is stored on the fragment. The reference kept in tvHotlineClick and the others
    // exists so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tvHotline, "method 'onClick'");
    tvHotlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJubao, "method 'onClick'");
    tvJubaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreContact, "method 'onClick'");
    tvMoreContactClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfig, "method 'onClick'");
    tvConfigClick = view;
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
    // The target is checked and cleared before any other work, so a second call throws
    // IllegalStateException instead of touching views that were already released.
    AutoUsedCarDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment outlive its view hierarchy without holding on to the views.
    target.llPk = null;
    target.llShare = null;
    target.llMore = null;
    target.tvCarName = null;
    target.tvSellPrice = null;
    target.tvNewCarTaxPrice = null;
    target.tvTravelKilometre = null;
    target.tvLicensingFee = null;
    target.tvLicensingAddress = null;
    target.tvTransferNum = null;
    target.tvYearInspectExpire = null;
    target.tvStrongInsuranceExpire = null;
    target.tvCommInsuranceExpire = null;
    target.tvAddress = null;
    target.tvCarDescript = null;
    target.llBack = null;
    target.tvEngineEnvironmentalStandard = null;
    target.tvBasicGearbox = null;
    target.tvEngineDisplacementL = null;
    target.rlXml = null;
    target.fllAttach = null;
    target.tvCity = null;
    target.tvName = null;
    target.cbZhankai = null;
    target.tvWaiguanName = null;
    target.cbWaiguanZhankai = null;
    target.llWaiguanImg = null;
    target.tvToCall = null;
    target.tvZhongKongName = null;
    target.llZhongKongImg = null;
    target.tvDiPanName = null;
    target.llDiPanImg = null;
    target.tvXiaCiName = null;
    target.llXiaCiImg = null;
    target.cbZhongKongZhankai = null;
    target.cbDiPanZhankai = null;
    target.cbXiaCiZhankai = null;
    target.convenientBanner = null;
    target.tvLable = null;
    target.ivHeadImg = null;

    // The anonymous listeners capture the fragment, so removing each one keeps a view that
    // outlives this binding from keeping the fragment reachable. Every ...Click field is non-null
    // here, because the constructor either set all of them or threw.
    llPkClick.setOnClickListener(null);
    llPkClick = null;
    llShareClick.setOnClickListener(null);
    llShareClick = null;
    llMoreClick.setOnClickListener(null);
    llMoreClick = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    cbZhankaiClick.setOnClickListener(null);
    cbZhankaiClick = null;
    cbWaiguanZhankaiClick.setOnClickListener(null);
    cbWaiguanZhankaiClick = null;
    tvToCallClick.setOnClickListener(null);
    tvToCallClick = null;
    cbZhongKongZhankaiClick.setOnClickListener(null);
    cbZhongKongZhankaiClick = null;
    cbDiPanZhankaiClick.setOnClickListener(null);
    cbDiPanZhankaiClick = null;
    cbXiaCiZhankaiClick.setOnClickListener(null);
    cbXiaCiZhankaiClick = null;
    tvHotlineClick.setOnClickListener(null);
    tvHotlineClick = null;
    tvJubaoClick.setOnClickListener(null);
    tvJubaoClick = null;
    tvMoreContactClick.setOnClickListener(null);
    tvMoreContactClick = null;
    tvConfigClick.setOnClickListener(null);
    tvConfigClick = null;
  }
}
