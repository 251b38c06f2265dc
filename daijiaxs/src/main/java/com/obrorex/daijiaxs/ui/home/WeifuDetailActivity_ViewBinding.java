/*
 * Binds the views of WeifuDetailActivity's layout, such as the avatar, phone, order fields, coupon
 * area, payment buttons and refresh layout, to its fields, and clears them on unbind. Every lookup
 * is required, so the layout must contain each id with a view of the named class or construction
 * fails. The one-argument constructor searches the window's decor view, which holds these views
 * once the content view is set. unbind drops the target first, so a second call throws, and then
 * sets every bound field to null.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WeifuDetailActivity_ViewBinding implements Unbinder {
  private WeifuDetailActivity target;

  @UiThread
  public WeifuDetailActivity_ViewBinding(WeifuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeifuDetailActivity_ViewBinding(WeifuDetailActivity target, View source) {
    this.target = target;

    // mTouxiang must be a SelectableRoundedImageView in the layout, not a plain ImageView, or the
    // typed lookup throws.
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", SelectableRoundedImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.mAdd, "field 'mAdd'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.mCall, "field 'mCall'", ImageView.class);
    target.mBianhao = Utils.findRequiredViewAsType(source, R.id.mBianhao, "field 'mBianhao'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.mStart, "field 'mStart'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.mEnd, "field 'mEnd'", TextView.class);
    target.mLicheng = Utils.findRequiredViewAsType(source, R.id.mLicheng, "field 'mLicheng'", TextView.class);
    target.mMon = Utils.findRequiredViewAsType(source, R.id.mMon, "field 'mMon'", LinearLayout.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    target.tv_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tv_total_fee'", TextView.class);
    // Here and for payLayout, zhiffu and cashPayLayout the field name differs from the id (fyhq,
    // zf, hx, xzf), and the quoted text names the id, so an error about a missing view mentions
    // the id rather than the field.
    target.couponFrame = Utils.findRequiredViewAsType(source, R.id.fyhq, "field 'fyhq'", FrameLayout.class);
    // Both payment buttons are RoundTextView, so their views in the layout must be of that class.
    target.payOnline = Utils.findRequiredViewAsType(source, R.id.pay_online, "field 'payOnline'", RoundTextView.class);
    target.payOffline = Utils.findRequiredViewAsType(source, R.id.pay_offline, "field 'payOffline'", RoundTextView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.zf, "field 'zf'", LinearLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    target.mFjf = Utils.findRequiredViewAsType(source, R.id.mFjf, "field 'mFjf'", LinearLayout.class);
    target.mKhxx = Utils.findRequiredViewAsType(source, R.id.mKhxx, "field 'mKhxx'", TextView.class);
    target.mKehuxinxi = Utils.findRequiredViewAsType(source, R.id.mKehuxinxi, "field 'mKehuxinxi'", LinearLayout.class);
    target.zhiffu = Utils.findRequiredViewAsType(source, R.id.hx, "field 'hx'", LinearLayout.class);
    target.mDdxx = Utils.findRequiredViewAsType(source, R.id.mDdxx, "field 'mDdxx'", TextView.class);
    target.hexiao = Utils.findRequiredViewAsType(source, R.id.hexiao, "field 'hexiao'", TextView.class);
    target.cashPayLayout = Utils.findRequiredViewAsType(source, R.id.xzf, "field 'xzf'", LinearLayout.class);
    target.mDingdanXinxi = Utils.findRequiredViewAsType(source, R.id.mDingdanXinxi, "field 'mDingdanXinxi'", LinearLayout.class);
    // Looked up last; a failed lookup on any earlier id stops construction before this field is
    // set.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WeifuDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw the exception above.
    this.target = null;

    target.mTouxiang = null;
    target.mPhone = null;
    target.mAdd = null;
    target.mType = null;
    target.mCall = null;
    target.mBianhao = null;
    target.mStart = null;
    target.mEnd = null;
    target.mLicheng = null;
    target.mMon = null;
    target.tvYhq = null;
    target.tv_total_fee = null;
    target.couponFrame = null;
    target.payOnline = null;
    target.payOffline = null;
    target.payLayout = null;
    target.mAll = null;
    target.mFjf = null;
    target.mKhxx = null;
    target.mKehuxinxi = null;
    target.zhiffu = null;
    target.mDdxx = null;
    target.hexiao = null;
    target.cashPayLayout = null;
    target.mDingdanXinxi = null;
    target.mRefresh = null;
  }
}
