/*
 * Connects WodeFragment's annotated fields to views in its inflated layout and routes their
 * clicks. The constructor looks up each id in source, casts the view to the field's type and
 * stores it on the fragment. Fourteen of the nineteen views also get a debouncing click listener
 * that forwards to onViewClicked, and each of those views is remembered in a private field. unbind
 * reverses this once: it clears every fragment field, detaches each remembered listener and drops
 * the references, and a second call throws.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.view.CircleImageView;

public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks this binding as cleared.
   */
  private WodeFragment target;

  /**
   * Views that received a click listener, kept only so unbind can remove the listener later.
   */
  private View ivFaceView;
  private View tvNameView;
  private View btOrderCardView;
  private View btMyWalletView;
  private View btOrderView;
  private View btRankView;
  private View btNoticeView;
  private View btInviteView;
  private View btPoliciesView;
  private View btPriceRuleView;
  private View btAboutUsView;
  private View btSysSettingView;
  private View llVacateView;
  private View ivVipView;

  /**
   * source must be a root that contains every id bound here. A missing id or a view of the wrong
   * class makes the Butter Knife lookups throw, naming the field from the description string.
   */
  public WodeFragment_ViewBinding(final WodeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a lookup failure points to the
    // annotation that required this view.
    view = Utils.findRequiredView(source, R.id.ivFace, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.ivFace, "field 'ivFace'", CircleImageView.class);
    ivFaceView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
    // moved past the current click, so a quick double tap reaches onViewClicked once. The clicked
    // view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOrderCard, "field 'btOrderCard' and method 'onViewClicked'");
    target.btOrderCard = Utils.castView(view, R.id.btOrderCard, "field 'btOrderCard'", CardView.class);
    btOrderCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMyWallet, "field 'btMyWallet' and method 'onViewClicked'");
    target.btMyWallet = Utils.castView(view, R.id.btMyWallet, "field 'btMyWallet'", LinearLayout.class);
    btMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOrder, "field 'btOrder' and method 'onViewClicked'");
    target.btOrder = Utils.castView(view, R.id.btOrder, "field 'btOrder'", LinearLayout.class);
    btOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRank, "field 'btRank' and method 'onViewClicked'");
    target.btRank = Utils.castView(view, R.id.btRank, "field 'btRank'", LinearLayout.class);
    btRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNotice, "field 'btNotice' and method 'onViewClicked'");
    target.btNotice = Utils.castView(view, R.id.btNotice, "field 'btNotice'", LinearLayout.class);
    btNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btInvite, "field 'btInvite' and method 'onViewClicked'");
    target.btInvite = Utils.castView(view, R.id.btInvite, "field 'btInvite'", LinearLayout.class);
    btInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPolicies, "field 'btPolicies' and method 'onViewClicked'");
    target.btPolicies = Utils.castView(view, R.id.btPolicies, "field 'btPolicies'", LinearLayout.class);
    btPoliciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPriceRule, "field 'btPriceRule' and method 'onViewClicked'");
    target.btPriceRule = Utils.castView(view, R.id.btPriceRule, "field 'btPriceRule'", LinearLayout.class);
    btPriceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAboutUs, "field 'btAboutUs' and method 'onViewClicked'");
    target.btAboutUs = Utils.castView(view, R.id.btAboutUs, "field 'btAboutUs'", LinearLayout.class);
    btAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSysSetting, "field 'btSysSetting' and method 'onViewClicked'");
    target.btSysSetting = Utils.castView(view, R.id.btSysSetting, "field 'btSysSetting'", LinearLayout.class);
    btSysSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four text views have no click handling, so one typed lookup is enough and nothing is
    // kept for unbind.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvOrderCnt = Utils.findRequiredViewAsType(source, R.id.tvOrderCnt, "field 'tvOrderCnt'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.mFen = Utils.findRequiredViewAsType(source, R.id.mFen, "field 'mFen'", TextView.class);
    // The btVacate id is bound to the field llVacate; the view and field names differ, so search
    // for both when changing this entry.
    view = Utils.findRequiredView(source, R.id.btVacate, "field 'llVacate' and method 'onViewClicked'");
    target.llVacate = Utils.castView(view, R.id.btVacate, "field 'llVacate'", LinearLayout.class);
    llVacateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The VIP badge's listener stays attached while successView hides it; a GONE view simply
    // receives no taps until it is shown again.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The star row is only looked up here; successView fills it at runtime.
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying into a local lets the field be nulled first, so a second unbind sees null and throws
    // instead of clearing twice.
    WodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be freed even while the fragment object
    // itself lives on.
    target.ivFace = null;
    target.tvName = null;
    target.btOrderCard = null;
    target.btMyWallet = null;
    target.btOrder = null;
    target.btRank = null;
    target.btNotice = null;
    target.btInvite = null;
    target.btPolicies = null;
    target.btPriceRule = null;
    target.btAboutUs = null;
    target.btSysSetting = null;
    target.tvBalance = null;
    target.tvOrderCnt = null;
    target.tvPhone = null;
    target.mFen = null;
    target.llVacate = null;
    target.ivVip = null;
    target.llStar = null;

    // Each anonymous listener holds the fragment, so detaching it stops the views from keeping the
    // fragment reachable; the view references are then dropped.
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    btOrderCardView.setOnClickListener(null);
    btOrderCardView = null;
    btMyWalletView.setOnClickListener(null);
    btMyWalletView = null;
    btOrderView.setOnClickListener(null);
    btOrderView = null;
    btRankView.setOnClickListener(null);
    btRankView = null;
    btNoticeView.setOnClickListener(null);
    btNoticeView = null;
    btInviteView.setOnClickListener(null);
    btInviteView = null;
    btPoliciesView.setOnClickListener(null);
    btPoliciesView = null;
    btPriceRuleView.setOnClickListener(null);
    btPriceRuleView = null;
    btAboutUsView.setOnClickListener(null);
    btAboutUsView = null;
    btSysSettingView.setOnClickListener(null);
    btSysSettingView = null;
    llVacateView.setOnClickListener(null);
    llVacateView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
  }
}
