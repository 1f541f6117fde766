/*
 * Connects EarningsMainFragment to its layout. The constructor looks up each view by id in source,
 * checks its type and stores it in the fragment's matching field. Clickable views get a debouncing
 * listener that passes the tapped view to target.onClick. Those views are also kept in this
 * object's own fields, because unbind needs them to remove the listeners. The constructor runs
 * once per view tree; unbind then clears the fragment's fields and the listeners, and may be
 * called only once.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds EarningsMainFragment's view fields and click listeners from the source view and releases
 * them in unbind.
 */
public class EarningsMainFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; the constructor sets it and unbind clears it, using the null value to
   * refuse a second call.
   */
  private EarningsMainFragment target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can take the
   * listener off again. For views bound only for clicks, this is the only reference kept to them.
   */
  private View view2131297532;

  private View view2131300456;

  private View view2131301706;

  private View view2131301705;

  private View view2131301778;

  private View view2131301722;

  private View view2131301734;

  private View view2131301761;

  private View view2131301746;

  private View view2131301753;

  private View view2131301740;

  private View view2131301728;

  private View view2131301724;

  private View view2131301736;

  private View view2131301763;

  private View view2131301748;

  private View view2131301755;

  private View view2131301742;

  private View view2131301730;

  private View view2131301769;

  private View view2131301718;

  private View view2131301767;

  private View view2131301716;

  private View view2131301773;

  private View view2131301775;

  private View view2131301710;

  private View view2131301712;

  private View view2131301713;

  private View view2131301709;

  private View view2131301733;

  private View view2131301760;

  private View view2131301745;

  private View view2131301752;

  private View view2131301739;

  private View view2131301727;

  private View view2131301766;

  private View view2131301715;

  private View view2131301772;

  private View view2131301758;

  private View view2131301721;

  private View view2131301725;

  private View view2131301764;

  private View view2131301756;

  private View view2131301737;

  private View view2131301731;

  private View view2131301719;

  private View view2131301749;

  private View view2131301743;

  private View view2131301770;

  private View view2131301776;

  /**
   * Must run on the main thread because it touches views. Every id below is required: if source
   * lacks one, or a view has the wrong class, construction stops with an exception and the
   * fragment keeps only the fields bound before that point.
   */
  @UiThread
  public EarningsMainFragment_ViewBinding(final EarningsMainFragment target, View source) {
    this.target = target;

    // One local variable is reused for each view that is both stored and given a listener.
    View view;
    // The text is used only in the error raised when source has no view with this id; it names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    // castView checks the found view against ImageView before the assignment, so changing this
    // widget to another type in the layout fails here rather than at first use.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Kept so unbind can detach the listener set next.
    view2131297532 = view;
    // The debouncing listener runs doClick for the first click and drops further clicks until a
    // re-enable step it posts to the view has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick with the clicked view, so onClick
        // must tell the views apart by their id.
        target.onClick(p0);
      }
    });
    // Finds and casts in one call. Views bound this way get no listener and no field here, so
    // unbind only has to null the fragment's field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Same pairing as ivLeft: the fragment's field gets the typed view, and this object keeps a
    // plain View reference for unbind.
    view2131300456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLjtqxj = Utils.findRequiredViewAsType(source, R.id.tvLjtqxj, "field 'tvLjtqxj'", TextView.class);
    // tvZbkzxsy only shows text, while ivZbkzxsy beside it is the clickable one; both ids must
    // exist in the layout.
    target.tvZbkzxsy = Utils.findRequiredViewAsType(source, R.id.tvZbkzxsy, "field 'tvZbkzxsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivZbkzxsy, "field 'ivZbkzxsy' and method 'onClick'");
    target.ivZbkzxsy = Utils.castView(view, R.id.ivZbkzxsy, "field 'ivZbkzxsy'", ImageView.class);
    view2131301706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // None of the text fields in this run has a listener; each one has an Xn counterpart bound
    // right after the run, and all of them are plain TextViews.
    target.tvFenRun = Utils.findRequiredViewAsType(source, R.id.tvFenRun, "field 'tvFenRun'", TextView.class);
    target.tvHuoDong = Utils.findRequiredViewAsType(source, R.id.tvHuoDong, "field 'tvHuoDong'", TextView.class);
    target.tvXinChou = Utils.findRequiredViewAsType(source, R.id.tvXinChou, "field 'tvXinChou'", TextView.class);
    target.tvJiaoYi = Utils.findRequiredViewAsType(source, R.id.tvJiaoYi, "field 'tvJiaoYi'", TextView.class);
    target.tvLiWu = Utils.findRequiredViewAsType(source, R.id.tvLiWu, "field 'tvLiWu'", TextView.class);
    target.tvJiLi = Utils.findRequiredViewAsType(source, R.id.tvJiLi, "field 'tvJiLi'", TextView.class);
    target.tvHongBao = Utils.findRequiredViewAsType(source, R.id.tvHongBao, "field 'tvHongBao'", TextView.class);
    target.tvYongJin = Utils.findRequiredViewAsType(source, R.id.tvYongJin, "field 'tvYongJin'", TextView.class);
    target.tvFanXian = Utils.findRequiredViewAsType(source, R.id.tvFanXian, "field 'tvFanXian'", TextView.class);
    target.tvYouHuiQuan = Utils.findRequiredViewAsType(source, R.id.tvYouHuiQuan, "field 'tvYouHuiQuan'", TextView.class);
    // The id is tvFanLi but the field is tvFanli, so renaming either one means changing the id,
    // the field and its clearing in unbind together.
    target.tvFanli = Utils.findRequiredViewAsType(source, R.id.tvFanLi, "field 'tvFanli'", TextView.class);
    target.tvFenRunXn = Utils.findRequiredViewAsType(source, R.id.tvFenRunXn, "field 'tvFenRunXn'", TextView.class);
    target.tvHuoDongXn = Utils.findRequiredViewAsType(source, R.id.tvHuoDongXn, "field 'tvHuoDongXn'", TextView.class);
    target.tvXinChouXn = Utils.findRequiredViewAsType(source, R.id.tvXinChouXn, "field 'tvXinChouXn'", TextView.class);
    target.tvJiaoYiXn = Utils.findRequiredViewAsType(source, R.id.tvJiaoYiXn, "field 'tvJiaoYiXn'", TextView.class);
    target.tvLiWuXn = Utils.findRequiredViewAsType(source, R.id.tvLiWuXn, "field 'tvLiWuXn'", TextView.class);
    target.tvJiLiXn = Utils.findRequiredViewAsType(source, R.id.tvJiLiXn, "field 'tvJiLiXn'", TextView.class);
    target.tvHongBaoXn = Utils.findRequiredViewAsType(source, R.id.tvHongBaoXn, "field 'tvHongBaoXn'", TextView.class);
    target.tvYongJinXn = Utils.findRequiredViewAsType(source, R.id.tvYongJinXn, "field 'tvYongJinXn'", TextView.class);
    target.tvFanXianXn = Utils.findRequiredViewAsType(source, R.id.tvFanXianXn, "field 'tvFanXianXn'", TextView.class);
    target.tvYouHuiQuanXn = Utils.findRequiredViewAsType(source, R.id.tvYouHuiQuanXn, "field 'tvYouHuiQuanXn'", TextView.class);
    // The same spelling split applies here: the id is tvFanLiXn and the field is tvFanliXn.
    target.tvFanliXn = Utils.findRequiredViewAsType(source, R.id.tvFanLiXn, "field 'tvFanliXn'", TextView.class);
    target.tvDjsy = Utils.findRequiredViewAsType(source, R.id.tvDjsy, "field 'tvDjsy'", TextView.class);
    // ivDjsy, like ivZbkzxsy, is clickable and cast to ImageView, while the text next to it is
    // not.
    view = Utils.findRequiredView(source, R.id.ivDjsy, "field 'ivDjsy' and method 'onClick'");
    target.ivDjsy = Utils.castView(view, R.id.ivDjsy, "field 'ivDjsy'", ImageView.class);
    view2131301705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvZhuanXian is a clickable TextView; its listener forwards to onClick like the ones on the
    // images.
    view = Utils.findRequiredView(source, R.id.tvZhuanXian, "field 'tvZhuanXian' and method 'onClick'");
    target.tvZhuanXian = Utils.castView(view, R.id.tvZhuanXian, "field 'tvZhuanXian'", TextView.class);
    view2131301778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display only, so it has a fragment field but no view field here.
    target.tvKzxsy = Utils.findRequiredViewAsType(source, R.id.tvKzxsy, "field 'tvKzxsy'", TextView.class);
    // From here on, each ...Tq view is both a fragment field and a click source. Each needs a
    // field assignment here, a view field above and two entries in unbind.
    view = Utils.findRequiredView(source, R.id.tvFenRunTq, "field 'tvFenRunTq' and method 'onClick'");
    target.tvFenRunTq = Utils.castView(view, R.id.tvFenRunTq, "field 'tvFenRunTq'", TextView.class);
    view2131301722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHuoDongTq, "field 'tvHuoDongTq' and method 'onClick'");
    target.tvHuoDongTq = Utils.castView(view, R.id.tvHuoDongTq, "field 'tvHuoDongTq'", TextView.class);
    view2131301734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXinChouTq, "field 'tvXinChouTq' and method 'onClick'");
    target.tvXinChouTq = Utils.castView(view, R.id.tvXinChouTq, "field 'tvXinChouTq'", TextView.class);
    view2131301761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiaoYiTq, "field 'tvJiaoYiTq' and method 'onClick'");
    target.tvJiaoYiTq = Utils.castView(view, R.id.tvJiaoYiTq, "field 'tvJiaoYiTq'", TextView.class);
    view2131301746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLiWuTq, "field 'tvLiWuTq' and method 'onClick'");
    target.tvLiWuTq = Utils.castView(view, R.id.tvLiWuTq, "field 'tvLiWuTq'", TextView.class);
    view2131301753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiLiTq, "field 'tvJiLiTq' and method 'onClick'");
    target.tvJiLiTq = Utils.castView(view, R.id.tvJiLiTq, "field 'tvJiLiTq'", TextView.class);
    view2131301740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHongBaoTq, "field 'tvHongBaoTq' and method 'onClick'");
    target.tvHongBaoTq = Utils.castView(view, R.id.tvHongBaoTq, "field 'tvHongBaoTq'", TextView.class);
    view2131301728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ...XnTq views follow the same pattern. Their blocks are interleaved with the plain ...Tq
    // ones rather than grouped, so when editing, find a block by its id, not by its position.
    view = Utils.findRequiredView(source, R.id.tvFenRunXnTq, "field 'tvFenRunXnTq' and method 'onClick'");
    target.tvFenRunXnTq = Utils.castView(view, R.id.tvFenRunXnTq, "field 'tvFenRunXnTq'", TextView.class);
    view2131301724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHuoDongXnTq, "field 'tvHuoDongXnTq' and method 'onClick'");
    target.tvHuoDongXnTq = Utils.castView(view, R.id.tvHuoDongXnTq, "field 'tvHuoDongXnTq'", TextView.class);
    view2131301736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXinChouXnTq, "field 'tvXinChouXnTq' and method 'onClick'");
    target.tvXinChouXnTq = Utils.castView(view, R.id.tvXinChouXnTq, "field 'tvXinChouXnTq'", TextView.class);
    view2131301763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiaoYiXnTq, "field 'tvJiaoYiXnTq' and method 'onClick'");
    target.tvJiaoYiXnTq = Utils.castView(view, R.id.tvJiaoYiXnTq, "field 'tvJiaoYiXnTq'", TextView.class);
    view2131301748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLiWuXnTq, "field 'tvLiWuXnTq' and method 'onClick'");
    target.tvLiWuXnTq = Utils.castView(view, R.id.tvLiWuXnTq, "field 'tvLiWuXnTq'", TextView.class);
    view2131301755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiLiXnTq, "field 'tvJiLiXnTq' and method 'onClick'");
    target.tvJiLiXnTq = Utils.castView(view, R.id.tvJiLiXnTq, "field 'tvJiLiXnTq'", TextView.class);
    view2131301742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHongBaoXnTq, "field 'tvHongBaoXnTq' and method 'onClick'");
    target.tvHongBaoXnTq = Utils.castView(view, R.id.tvHongBaoXnTq, "field 'tvHongBaoXnTq'", TextView.class);
    view2131301730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYongJinXnTq, "field 'tvYongJinXnTq' and method 'onClick'");
    target.tvYongJinXnTq = Utils.castView(view, R.id.tvYongJinXnTq, "field 'tvYongJinXnTq'", TextView.class);
    view2131301769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFanXianXnTq, "field 'tvFanXianXnTq' and method 'onClick'");
    target.tvFanXianXnTq = Utils.castView(view, R.id.tvFanXianXnTq, "field 'tvFanXianXnTq'", TextView.class);
    view2131301718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of the blocks carries no meaning, since each one stands alone. The view fields and
    // the removals in unbind follow the same order, which makes a missing pair easy to see.
    view = Utils.findRequiredView(source, R.id.tvYongJinTq, "field 'tvYongJinTq' and method 'onClick'");
    target.tvYongJinTq = Utils.castView(view, R.id.tvYongJinTq, "field 'tvYongJinTq'", TextView.class);
    view2131301767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFanXianTq, "field 'tvFanXianTq' and method 'onClick'");
    target.tvFanXianTq = Utils.castView(view, R.id.tvFanXianTq, "field 'tvFanXianTq'", TextView.class);
    view2131301716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYouHuiQuanTq, "field 'tvYouHuiQuanTq' and method 'onClick'");
    target.tvYouHuiQuanTq = Utils.castView(view, R.id.tvYouHuiQuanTq, "field 'tvYouHuiQuanTq'", TextView.class);
    view2131301773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYouHuiQuanXnTq, "field 'tvYouHuiQuanXnTq' and method 'onClick'");
    target.tvYouHuiQuanXnTq = Utils.castView(view, R.id.tvYouHuiQuanXnTq, "field 'tvYouHuiQuanXnTq'", TextView.class);
    view2131301775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFanLiTq, "field 'tvFanLiTq' and method 'onClick'");
    target.tvFanLiTq = Utils.castView(view, R.id.tvFanLiTq, "field 'tvFanLiTq'", TextView.class);
    view2131301710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFanLiXnTq, "field 'tvFanLiXnTq' and method 'onClick'");
    target.tvFanLiXnTq = Utils.castView(view, R.id.tvFanLiXnTq, "field 'tvFanLiXnTq'", TextView.class);
    view2131301712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFanLiZqsy is stored in a fragment field, unlike the other ...Zqsy views, which are bound
    // only for their clicks further down.
    view = Utils.findRequiredView(source, R.id.tvFanLiZqsy, "field 'tvFanLiZqsy' and method 'onClick'");
    target.tvFanLiZqsy = Utils.castView(view, R.id.tvFanLiZqsy, "field 'tvFanLiZqsy'", TextView.class);
    view2131301713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Likewise, tvFanLiTop is the one ...Top view that has a fragment field.
    view = Utils.findRequiredView(source, R.id.tvFanLiTop, "field 'tvFanLiTop' and method 'onClick'");
    target.tvFanLiTop = Utils.castView(view, R.id.tvFanLiTop, "field 'tvFanLiTop'", TextView.class);
    view2131301709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llNoNet must be a LinearLayout and slMain a ScrollView; these classes are checked at
    // binding, so swapping the widget type in the layout fails here.
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.slMain, "field 'slMain'", ScrollView.class);
    // From here on, views are bound only for their clicks. The fragment gets no field for them,
    // the id must still exist in source, and the view field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tvHuoDongTop, "method 'onClick'");
    view2131301733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXinChouTop, "method 'onClick'");
    view2131301760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiaoYiTop, "method 'onClick'");
    view2131301745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLiWuTop, "method 'onClick'");
    view2131301752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiLiTop, "method 'onClick'");
    view2131301739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHongBaoTop, "method 'onClick'");
    view2131301727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYongJinTop, "method 'onClick'");
    view2131301766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFanXianTop, "method 'onClick'");
    view2131301715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYouHuiQuanTop, "method 'onClick'");
    view2131301772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvWenti is bound among the ...Top views and forwards to the same onClick as every other
    // listener.
    view = Utils.findRequiredView(source, R.id.tvWenti, "method 'onClick'");
    view2131301758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFenRunTop, like the other ...Top views, gets only a listener, but the layout must still
    // contain it or construction fails.
    view = Utils.findRequiredView(source, R.id.tvFenRunTop, "method 'onClick'");
    view2131301721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All of the ...Zqsy views bound here use the click-only form.
    view = Utils.findRequiredView(source, R.id.tvFenRunZqsy, "method 'onClick'");
    view2131301725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXinChouZqsy, "method 'onClick'");
    view2131301764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These blocks are not in the same order as the matching ...Tq ones above, and nothing depends
    // on that order.
    view = Utils.findRequiredView(source, R.id.tvLiWuZqsy, "method 'onClick'");
    view2131301756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHuoDongZqsy, "method 'onClick'");
    view2131301737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHongBaoZqsy, "method 'onClick'");
    view2131301731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFanXianZqsy, "method 'onClick'");
    view2131301719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiaoYiZqsy, "method 'onClick'");
    view2131301749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiLiZqsy, "method 'onClick'");
    view2131301743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYongJinZqsy, "method 'onClick'");
    view2131301770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. A clickable view added to the layout needs a new block like this, a view field
    // and a removal in unbind.
    view = Utils.findRequiredView(source, R.id.tvYouHuiQuanZqsy, "method 'onClick'");
    view2131301776 = view;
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
    // Copied to a local variable because the field is cleared before the fragment's fields are
    // nulled through it.
    EarningsMainFragment target = this.target;
    // A second call throws here without changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the one-call rule holds from this point on.
    this.target = null;

    // Nulling the fragment's fields releases its hold on the views of a layout that may be torn
    // down; code that reads these fields after unbind gets null.
    target.ivLeft = null;
    // tvTitle never had a listener, so it is only nulled and has no removal below.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvLjtqxj = null;
    target.tvZbkzxsy = null;
    target.ivZbkzxsy = null;
    target.tvFenRun = null;
    target.tvHuoDong = null;
    target.tvXinChou = null;
    target.tvJiaoYi = null;
    target.tvLiWu = null;
    target.tvJiLi = null;
    target.tvHongBao = null;
    target.tvYongJin = null;
    target.tvFanXian = null;
    target.tvYouHuiQuan = null;
    // The names here follow the fields, so tvFanli and tvFanliXn keep their lower-case l.
    target.tvFanli = null;
    target.tvFenRunXn = null;
    target.tvHuoDongXn = null;
    target.tvXinChouXn = null;
    target.tvJiaoYiXn = null;
    target.tvLiWuXn = null;
    target.tvJiLiXn = null;
    target.tvHongBaoXn = null;
    target.tvYongJinXn = null;
    target.tvFanXianXn = null;
    target.tvYouHuiQuanXn = null;
    target.tvFanliXn = null;
    target.tvDjsy = null;
    target.ivDjsy = null;
    target.tvZhuanXian = null;
    target.tvKzxsy = null;
    // Each ...Tq field nulled here was also bound as a click source, so it also has a listener
    // removal further down.
    target.tvFenRunTq = null;
    target.tvHuoDongTq = null;
    target.tvXinChouTq = null;
    target.tvJiaoYiTq = null;
    target.tvLiWuTq = null;
    target.tvJiLiTq = null;
    target.tvHongBaoTq = null;
    target.tvFenRunXnTq = null;
    target.tvHuoDongXnTq = null;
    target.tvXinChouXnTq = null;
    target.tvJiaoYiXnTq = null;
    target.tvLiWuXnTq = null;
    target.tvJiLiXnTq = null;
    target.tvHongBaoXnTq = null;
    target.tvYongJinXnTq = null;
    target.tvFanXianXnTq = null;
    target.tvYongJinTq = null;
    target.tvFanXianTq = null;
    target.tvYouHuiQuanTq = null;
    target.tvYouHuiQuanXnTq = null;
    target.tvFanLiTq = null;
    target.tvFanLiXnTq = null;
    // tvFanLiZqsy and tvFanLiTop are nulled here as fields; their listeners are removed further
    // down with the others.
    target.tvFanLiZqsy = null;
    target.tvFanLiTop = null;
    // The containers are cleared too, although they never had a listener.
    target.llNoNet = null;
    target.slMain = null;

    // Each listener holds the fragment through the captured target, so removing it stops clicks
    // from reaching onClick after unbinding and ends the view's reference to the fragment.
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131300456.setOnClickListener(null);
    view2131300456 = null;
    view2131301706.setOnClickListener(null);
    view2131301706 = null;
    view2131301705.setOnClickListener(null);
    view2131301705 = null;
    view2131301778.setOnClickListener(null);
    view2131301778 = null;
    // Removals go through this object's view fields, not the fragment's fields, because those were
    // set to null above.
    view2131301722.setOnClickListener(null);
    view2131301722 = null;
    view2131301734.setOnClickListener(null);
    view2131301734 = null;
    view2131301761.setOnClickListener(null);
    view2131301761 = null;
    view2131301746.setOnClickListener(null);
    view2131301746 = null;
    view2131301753.setOnClickListener(null);
    view2131301753 = null;
    view2131301740.setOnClickListener(null);
    view2131301740 = null;
    view2131301728.setOnClickListener(null);
    view2131301728 = null;
    view2131301724.setOnClickListener(null);
    view2131301724 = null;
    view2131301736.setOnClickListener(null);
    view2131301736 = null;
    view2131301763.setOnClickListener(null);
    view2131301763 = null;
    view2131301748.setOnClickListener(null);
    view2131301748 = null;
    view2131301755.setOnClickListener(null);
    view2131301755 = null;
    view2131301742.setOnClickListener(null);
    view2131301742 = null;
    view2131301730.setOnClickListener(null);
    view2131301730 = null;
    view2131301769.setOnClickListener(null);
    view2131301769 = null;
    view2131301718.setOnClickListener(null);
    view2131301718 = null;
    view2131301767.setOnClickListener(null);
    view2131301767 = null;
    view2131301716.setOnClickListener(null);
    view2131301716 = null;
    view2131301773.setOnClickListener(null);
    view2131301773 = null;
    view2131301775.setOnClickListener(null);
    view2131301775 = null;
    view2131301710.setOnClickListener(null);
    view2131301710 = null;
    view2131301712.setOnClickListener(null);
    view2131301712 = null;
    view2131301713.setOnClickListener(null);
    view2131301713 = null;
    view2131301709.setOnClickListener(null);
    view2131301709 = null;
    // Views bound only for their clicks are released here, after which neither object holds a
    // reference to them.
    view2131301733.setOnClickListener(null);
    view2131301733 = null;
    view2131301760.setOnClickListener(null);
    view2131301760 = null;
    view2131301745.setOnClickListener(null);
    view2131301745 = null;
    view2131301752.setOnClickListener(null);
    view2131301752 = null;
    view2131301739.setOnClickListener(null);
    view2131301739 = null;
    view2131301727.setOnClickListener(null);
    view2131301727 = null;
    view2131301766.setOnClickListener(null);
    view2131301766 = null;
    view2131301715.setOnClickListener(null);
    view2131301715 = null;
    view2131301772.setOnClickListener(null);
    view2131301772 = null;
    view2131301758.setOnClickListener(null);
    view2131301758 = null;
    view2131301721.setOnClickListener(null);
    view2131301721 = null;
    view2131301725.setOnClickListener(null);
    view2131301725 = null;
    view2131301764.setOnClickListener(null);
    view2131301764 = null;
    view2131301756.setOnClickListener(null);
    view2131301756 = null;
    view2131301737.setOnClickListener(null);
    view2131301737 = null;
    view2131301731.setOnClickListener(null);
    view2131301731 = null;
    view2131301719.setOnClickListener(null);
    view2131301719 = null;
    view2131301749.setOnClickListener(null);
    view2131301749 = null;
    view2131301743.setOnClickListener(null);
    view2131301743 = null;
    view2131301770.setOnClickListener(null);
    view2131301770 = null;
    // Last removal. Each view field declared above needs a pair like this one, or its listener
    // keeps calling onClick on an unbound fragment.
    view2131301776.setOnClickListener(null);
    view2131301776 = null;
  }
}
