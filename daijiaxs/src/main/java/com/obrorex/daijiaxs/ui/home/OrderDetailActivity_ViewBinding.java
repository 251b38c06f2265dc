/*
 * Connects an OrderDetailActivity to the views of its screen and later disconnects it. One of the
 * two constructors looks up every view field by its resource id and assigns it to the activity,
 * and unbind() clears the same fields again and forgets the activity. The expected order is to
 * construct once after the activity's layout is in place, then unbind exactly once when the views
 * are no longer needed; a second unbind fails. Lookups run in a fixed order, so the first missing
 * or mistyped view ends binding there, leaving later fields untouched.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity whose fields it fills and implements the ButterKnife Unbinder contract so the
 * caller can release those fields through one unbind() call.
 */
public final class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind() has run; unbind() uses the null to detect a repeated
   * call.
   */
  private OrderDetailActivity target;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set or every lookup below will fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, which lets binding happen against any view tree that contains all
   * the ids listed below.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; if the id is
    // absent or the view has another type, it throws, and the quoted field name appears in the
    // error message.
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", CircleImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.mCall, "field 'mCall'", ImageView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.mStart, "field 'mStart'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.mEnd, "field 'mEnd'", TextView.class);
    target.mLicheng = Utils.findRequiredViewAsType(source, R.id.mLicheng, "field 'mLicheng'", TextView.class);
    target.mBeizhu = Utils.findRequiredViewAsType(source, R.id.mBeizhu, "field 'mBeizhu'", TextView.class);
    target.mBz = Utils.findRequiredViewAsType(source, R.id.mBz, "field 'mBz'", LinearLayout.class);
    target.mGuiji = Utils.findRequiredViewAsType(source, R.id.mGuiji, "field 'mGuiji'", ImageView.class);
    target.mBianhao = Utils.findRequiredViewAsType(source, R.id.mBianhao, "field 'mBianhao'", TextView.class);
    target.mLaiyuan = Utils.findRequiredViewAsType(source, R.id.mLaiyuan, "field 'mLaiyuan'", TextView.class);
    target.mFaTime = Utils.findRequiredViewAsType(source, R.id.mFaTime, "field 'mFaTime'", TextView.class);
    target.mJieTime = Utils.findRequiredViewAsType(source, R.id.mJieTime, "field 'mJieTime'", TextView.class);
    target.mJieTimeTitle = Utils.findRequiredViewAsType(source, R.id.mJieTimeTitle, "field 'mJieTimeTitle'", TextView.class);
    target.mYuanyin = Utils.findRequiredViewAsType(source, R.id.mYuanyin, "field 'mYuanyin'", TextView.class);
    target.mLYuanyin = Utils.findRequiredViewAsType(source, R.id.mLYuanyin, "field 'mLYuanyin'", LinearLayout.class);
    target.mTimes = Utils.findRequiredViewAsType(source, R.id.mTimes, "field 'mTimes'", LinearLayout.class);
    target.mHejiTime = Utils.findRequiredViewAsType(source, R.id.mHejiTime, "field 'mHejiTime'", TextView.class);
    target.mXsTime = Utils.findRequiredViewAsType(source, R.id.mXsTime, "field 'mXsTime'", TextView.class);
    target.mLeixing = Utils.findRequiredViewAsType(source, R.id.mLeixing, "field 'mLeixing'", TextView.class);
    target.mFeiyong = Utils.findRequiredViewAsType(source, R.id.mFeiyong, "field 'mFeiyong'", TextView.class);
    target.mTTT = Utils.findRequiredViewAsType(source, R.id.mTTT, "field 'mTTT'", LinearLayout.class);
    target.mMon = Utils.findRequiredViewAsType(source, R.id.mMon, "field 'mMon'", LinearLayout.class);
    target.mFFF = Utils.findRequiredViewAsType(source, R.id.mFFF, "field 'mFFF'", LinearLayout.class);
    // This one field is bound as a NestedScrollView and the next as a SmartRefreshLayout, so the
    // layout must use exactly those classes for these ids or binding fails here.
    target.nSc = Utils.findRequiredViewAsType(source, R.id.nSc, "field 'nSc'", NestedScrollView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    target.mHejiLL = Utils.findRequiredViewAsType(source, R.id.mHejiLL, "field 'mHejiLL'", LinearLayout.class);
    target.mLLeixing = Utils.findRequiredViewAsType(source, R.id.mLLeixing, "field 'mLLeixing'", LinearLayout.class);
    // Bound as the round-corner text view type from the flyco library, not a plain TextView, so
    // the layout element must be of that class.
    target.mQiang = Utils.findRequiredViewAsType(source, R.id.mQiang, "field 'mQiang'", RoundTextView.class);
    target.mBzxx = Utils.findRequiredViewAsType(source, R.id.mBzxx, "field 'mBzxx'", TextView.class);
    target.mKhxx = Utils.findRequiredViewAsType(source, R.id.mKhxx, "field 'mKhxx'", TextView.class);
    target.mDdxx = Utils.findRequiredViewAsType(source, R.id.mDdxx, "field 'mDdxx'", TextView.class);
    target.mXcxx = Utils.findRequiredViewAsType(source, R.id.mXcxx, "field 'mXcxx'", TextView.class);
    target.mFyxx = Utils.findRequiredViewAsType(source, R.id.mFyxx, "field 'mFyxx'", TextView.class);
    target.mDingdanXinxi = Utils.findRequiredViewAsType(source, R.id.mDingdanXinxi, "field 'mDingdanXinxi'", LinearLayout.class);
    target.mKehuxinxi = Utils.findRequiredViewAsType(source, R.id.mKehuxinxi, "field 'mKehuxinxi'", LinearLayout.class);
    target.mXingchengXinxi = Utils.findRequiredViewAsType(source, R.id.mXingchengXinxi, "field 'mXingchengXinxi'", LinearLayout.class);
    target.mXingji = Utils.findRequiredViewAsType(source, R.id.mXingji, "field 'mXingji'", TextView.class);
    target.mWan = Utils.findRequiredViewAsType(source, R.id.mWan, "field 'mWan'", TextView.class);
    target.mQu = Utils.findRequiredViewAsType(source, R.id.mQu, "field 'mQu'", TextView.class);
  }

  /**
   * Releases the view references held by the activity so the views can be collected once the
   * activity no longer needs them.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields are nulled, so even if a later step were to
    // fail, a repeat call would still be rejected.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, in the same order; any
    // field added to one list must be added to the other.
    target.mTouxiang = null;
    target.mPhone = null;
    target.mType = null;
    target.mCall = null;
    target.mStart = null;
    target.mEnd = null;
    target.mLicheng = null;
    target.mBeizhu = null;
    target.mBz = null;
    target.mGuiji = null;
    target.mBianhao = null;
    target.mLaiyuan = null;
    target.mFaTime = null;
    target.mJieTime = null;
    target.mJieTimeTitle = null;
    target.mYuanyin = null;
    target.mLYuanyin = null;
    target.mTimes = null;
    target.mHejiTime = null;
    target.mXsTime = null;
    target.mLeixing = null;
    target.mFeiyong = null;
    target.mTTT = null;
    target.mMon = null;
    target.mFFF = null;
    target.nSc = null;
    target.mRefresh = null;
    target.mAll = null;
    target.mHejiLL = null;
    target.mLLeixing = null;
    target.mQiang = null;
    target.mBzxx = null;
    target.mKhxx = null;
    target.mDdxx = null;
    target.mXcxx = null;
    target.mFyxx = null;
    target.mDingdanXinxi = null;
    target.mKehuxinxi = null;
    target.mXingchengXinxi = null;
    target.mXingji = null;
    target.mWan = null;
    target.mQu = null;
  }
}
