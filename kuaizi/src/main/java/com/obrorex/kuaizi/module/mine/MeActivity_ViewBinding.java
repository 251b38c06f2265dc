/*
 * Connects MeActivity to its layout: the constructor finds each required view by id under a root
 * view, casts it to the field's type and stores it on the activity, and for the fourteen clickable
 * entries also keeps the view and attaches a listener that forwards to onViewClicked. Five
 * display-only views (balance, order count, phone, score, star row) are only looked up and
 * assigned. unbind reverses both steps, nulling the activity's fields and removing listeners, and
 * can succeed only once per instance.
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

public class MeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MeActivity target;

  /**
   * Kept only so unbind can remove each listener; the activity holds the same views in its own
   * fields.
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
   * Searches from the window's decor view, so the activity's content layout must already be set or
   * every lookup fails.
   */
  public MeActivity_ViewBinding(MeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws with the given description if the id is absent under source, and
   * castView throws if the view is not of the expected class, so a layout change that drops or
   * retypes a view fails here at bind time instead of later as a null field.
   */
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivFace, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.ivFace, "field 'ivFace'", CircleImageView.class);
    ivFaceView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has moved past the accepted click, then passes the view on; onViewClicked picks the action
    // from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOrderCard, "field 'btOrderCard' and method 'onViewClicked'");
    target.btOrderCard = Utils.castView(view, R.id.btOrderCard, "field 'btOrderCard'", CardView.class);
    btOrderCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMyWallet, "field 'btMyWallet' and method 'onViewClicked'");
    target.btMyWallet = Utils.castView(view, R.id.btMyWallet, "field 'btMyWallet'", LinearLayout.class);
    btMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOrder, "field 'btOrder' and method 'onViewClicked'");
    target.btOrder = Utils.castView(view, R.id.btOrder, "field 'btOrder'", LinearLayout.class);
    btOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRank, "field 'btRank' and method 'onViewClicked'");
    target.btRank = Utils.castView(view, R.id.btRank, "field 'btRank'", LinearLayout.class);
    btRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNotice, "field 'btNotice' and method 'onViewClicked'");
    target.btNotice = Utils.castView(view, R.id.btNotice, "field 'btNotice'", LinearLayout.class);
    btNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btInvite, "field 'btInvite' and method 'onViewClicked'");
    target.btInvite = Utils.castView(view, R.id.btInvite, "field 'btInvite'", LinearLayout.class);
    btInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPolicies, "field 'btPolicies' and method 'onViewClicked'");
    target.btPolicies = Utils.castView(view, R.id.btPolicies, "field 'btPolicies'", LinearLayout.class);
    btPoliciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPriceRule, "field 'btPriceRule' and method 'onViewClicked'");
    target.btPriceRule = Utils.castView(view, R.id.btPriceRule, "field 'btPriceRule'", LinearLayout.class);
    btPriceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAboutUs, "field 'btAboutUs' and method 'onViewClicked'");
    target.btAboutUs = Utils.castView(view, R.id.btAboutUs, "field 'btAboutUs'", LinearLayout.class);
    btAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSysSetting, "field 'btSysSetting' and method 'onViewClicked'");
    target.btSysSetting = Utils.castView(view, R.id.btSysSetting, "field 'btSysSetting'", LinearLayout.class);
    btSysSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so findRequiredViewAsType finds and casts in one step and no
    // view is kept for unbind.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvOrderCnt = Utils.findRequiredViewAsType(source, R.id.tvOrderCnt, "field 'tvOrderCnt'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.mFen = Utils.findRequiredViewAsType(source, R.id.mFen, "field 'mFen'", TextView.class);
    // The layout id btVacate feeds the field llVacate; the description names the field so a
    // failure message points to the activity's member.
    view = Utils.findRequiredView(source, R.id.btVacate, "field 'llVacate' and method 'onViewClicked'");
    target.llVacate = Utils.castView(view, R.id.btVacate, "field 'llVacate'", LinearLayout.class);
    llVacateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The star row is only located here; successView clears and fills it at runtime.
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
  }

  /**
   * A second call throws because the first set target to null; target is cleared before the field
   * work, so even a failure partway blocks a retry.
   */
  @Override
  public void unbind() {
    MeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field of the activity is nulled, so activity code that runs after unbind sees
    // null fields.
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

    // Removing each listener drops the link from the view to its anonymous listener, which
    // captures the activity as target.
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
