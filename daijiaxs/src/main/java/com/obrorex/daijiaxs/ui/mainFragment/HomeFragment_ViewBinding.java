/*
 * Looks up each required view of a HomeFragment's layout by resource id inside the given root view
 * and stores it in the matching fragment field, and later clears all of those fields again. The
 * constructor must run after the layout is inflated, since every lookup searches only inside
 * source. The unbind method reverses the constructor's assignments and can succeed only once per
 * instance.
 */
package com.obrorex.daijiaxs.ui.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralbetro.slidetoggleview.SlideToggleView;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.StrokeTextView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  private HomeFragment target;

  /**
   * Every lookup is required: Butter Knife's Utils.findRequiredViewAsType throws
   * IllegalStateException naming the quoted field when the id is absent from source or the view is
   * not of the given class, so one bad id stops binding before later fields are set. The fields
   * are written directly, so they cannot be private in HomeFragment.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.left_back = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'left_back'", TextView.class);
    target.left_back1 = Utils.findRequiredViewAsType(source, R.id.left_back1, "field 'left_back1'", TextView.class);
    target.mSee = Utils.findRequiredViewAsType(source, R.id.mSee, "field 'mSee'", TextView.class);
    target.right_iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    target.slideToggleView = Utils.findRequiredViewAsType(source, R.id.slideToggleView, "field 'slideToggleView'", SlideToggleView.class);
    target.btSystemFind = Utils.findRequiredViewAsType(source, R.id.btSystemFind, "field 'btSystemFind'", RelativeLayout.class);
    target.btOppointOrder = Utils.findRequiredViewAsType(source, R.id.btOppointOrder, "field 'btOppointOrder'", RelativeLayout.class);
    target.btWaitOrder = Utils.findRequiredViewAsType(source, R.id.btWaitOrder, "field 'btWaitOrder'", LinearLayout.class);
    target.btTuiguang = Utils.findRequiredViewAsType(source, R.id.btTuiguang, "field 'btTuiguang'", RelativeLayout.class);
    target.btPaidanfanxian = Utils.findRequiredViewAsType(source, R.id.btPaidanfanxian, "field 'btPaidanfanxian'", LinearLayout.class);
    target.btGonggao = Utils.findRequiredViewAsType(source, R.id.btGonggao, "field 'btGonggao'", RelativeLayout.class);
    target.btGongpaima = Utils.findRequiredViewAsType(source, R.id.btGongpaima, "field 'btGongpaima'", LinearLayout.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tvOnlineTime, "field 'tvOnlineTime'", TextView.class);
    target.mGGG = Utils.findRequiredViewAsType(source, R.id.mGGG, "field 'mGGG'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    // StrokeTextView is the checked class, so the layout must declare that type or a subclass of
    // it at this id.
    target.mZhuangtai = Utils.findRequiredViewAsType(source, R.id.mZhuangtai, "field 'mZhuangtai'", StrokeTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.mDingdan = Utils.findRequiredViewAsType(source, R.id.mDingdan, "field 'mDingdan'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Field and id names differ here: mBaodan is filled from btDeclaration, so renaming either
    // side means editing this line, and the quoted text only feeds the error message.
    target.mBaodan = Utils.findRequiredViewAsType(source, R.id.btDeclaration, "field 'mBaodan'", RoundTextView.class);
    target.mTops = Utils.findRequiredViewAsType(source, R.id.mTops, "field 'mTops'", LinearLayout.class);
    target.mTimes = Utils.findRequiredViewAsType(source, R.id.mTimes, "field 'mTimes'", TextView.class);
    // tvDaiQiang reads the snake-case id tv_daiqiang; the id is what must exist in the layout, not
    // the field name.
    target.tvDaiQiang = Utils.findRequiredViewAsType(source, R.id.tv_daiqiang, "field 'tvDaiQiang'", RoundTextView.class);
    target.tv_Info = Utils.findRequiredViewAsType(source, R.id.tv_Info, "field 'tv_Info'", RoundTextView.class);
    target.tv_weifu = Utils.findRequiredViewAsType(source, R.id.tv_weifu, "field 'tv_weifu'", TextView.class);
    target.mLCurr = Utils.findRequiredViewAsType(source, R.id.mLCurr, "field 'mLCurr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the method clear this.target before nulling the
    // views, so a second call fails fast at the check below instead of running again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, one for one; a field added above needs a
    // matching line here or the fragment keeps that view after unbinding.
    target.title = null;
    target.left_back = null;
    target.left_back1 = null;
    target.mSee = null;
    target.right_iv = null;
    target.slideToggleView = null;
    target.btSystemFind = null;
    target.btOppointOrder = null;
    target.btWaitOrder = null;
    target.btTuiguang = null;
    target.btPaidanfanxian = null;
    target.btGonggao = null;
    target.btGongpaima = null;
    target.tvOnlineTime = null;
    target.mGGG = null;
    target.mName = null;
    target.mZhuangtai = null;
    target.tvIncome = null;
    target.mDingdan = null;
    target.tvCity = null;
    target.mRefresh = null;
    target.mBaodan = null;
    target.mTops = null;
    target.mTimes = null;
    target.tvDaiQiang = null;
    target.tv_Info = null;
    target.tv_weifu = null;
    target.mLCurr = null;
  }
}
