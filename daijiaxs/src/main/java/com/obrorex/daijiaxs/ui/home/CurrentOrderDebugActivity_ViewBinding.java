/*
 * Looks up the views of a CurrentOrderDebugActivity layout by id, stores each in the matching
 * field, and clears them again through ButterKnife's Unbinder contract. The field set is smaller
 * than the one for CurrentOrderActivitybf: mTishiyu, mNN, mWW, mTouxiang, mPhone and mType are
 * neither bound nor cleared, so this layout does not have to contain those ids. As with the other
 * binding, it is constructed once after the layout is set and unbound exactly once.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralbetro.slidetoggleview.SlideToggleView;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CurrentOrderDebugActivity_ViewBinding implements Unbinder {
  /**
   * This reference is non-null until unbind runs, and being null is the only sign that the binding
   * has already been released.
   */
  private CurrentOrderDebugActivity target;

  public CurrentOrderDebugActivity_ViewBinding(CurrentOrderDebugActivity target) {
    // Searching from the window's decor view requires the content view to be in place already;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field from the quoted text, when the id
   * is missing under source or the view has a different class. Fields assigned before a failing
   * line stay set.
   */
  public CurrentOrderDebugActivity_ViewBinding(CurrentOrderDebugActivity target, View source) {
    this.target = target;

    // Thirty-seven views are bound here, mirrored one for one by the nulling list in unbind; the
    // two lists must be changed together.
    target.mWl = Utils.findRequiredViewAsType(source, R.id.mWl, "field 'mWl'", LinearLayout.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", LinearLayout.class);
    target.mDangqian = Utils.findRequiredViewAsType(source, R.id.mDangqian, "field 'mDangqian'", TextView.class);
    target.left_back1 = Utils.findRequiredViewAsType(source, R.id.left_back1, "field 'left_back1'", TextView.class);
    target.mStartFuwu = Utils.findRequiredViewAsType(source, R.id.mStartFuwu, "field 'mStartFuwu'", TextView.class);
    target.mXiangqing = Utils.findRequiredViewAsType(source, R.id.mXiangqing, "field 'mXiangqing'", TextView.class);
    target.mStartWeizhi = Utils.findRequiredViewAsType(source, R.id.mStartWeizhi, "field 'mStartWeizhi'", TextView.class);
    target.mEndWeizhi = Utils.findRequiredViewAsType(source, R.id.mEndWeizhi, "field 'mEndWeizhi'", TextView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.mCall, "field 'mCall'", ImageView.class);
    // Both slide widgets, mQixingEnd and mStart, must be SlideToggleView in the layout, and
    // mQixing, mKaiche and mDengdai must be RoundTextView, or the type check fails.
    target.mQixingEnd = Utils.findRequiredViewAsType(source, R.id.mQixingEnd, "field 'mQixingEnd'", SlideToggleView.class);
    target.mQixingEndTv = Utils.findRequiredViewAsType(source, R.id.mQixingEndTv, "field 'mQixingEndTv'", TextView.class);
    target.mQixing = Utils.findRequiredViewAsType(source, R.id.mQixing, "field 'mQixing'", RoundTextView.class);
    target.mQixings = Utils.findRequiredViewAsType(source, R.id.mQixings, "field 'mQixings'", ImageView.class);
    target.mJiedanView = Utils.findRequiredViewAsType(source, R.id.mJiedanView, "field 'mJiedanView'", LinearLayout.class);
    target.mZhuangtai = Utils.findRequiredViewAsType(source, R.id.mZhuangtai, "field 'mZhuangtai'", TextView.class);
    target.mWzhuangtai = Utils.findRequiredViewAsType(source, R.id.mWzhuangtai, "field 'mWzhuangtai'", TextView.class);
    target.mW = Utils.findRequiredViewAsType(source, R.id.mW, "field 'mW'", LinearLayout.class);
    target.mLaiyuan = Utils.findRequiredViewAsType(source, R.id.mLaiyuan, "field 'mLaiyuan'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.mDistance, "field 'mDistance'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mXingshiTime = Utils.findRequiredViewAsType(source, R.id.mXingshiTime, "field 'mXingshiTime'", TextView.class);
    target.mDengTime = Utils.findRequiredViewAsType(source, R.id.mDengTime, "field 'mDengTime'", TextView.class);
    target.mNei = Utils.findRequiredViewAsType(source, R.id.mNei, "field 'mNei'", TextView.class);
    target.mNeiTime = Utils.findRequiredViewAsType(source, R.id.mNeiTime, "field 'mNeiTime'", TextView.class);
    target.mWai = Utils.findRequiredViewAsType(source, R.id.mWai, "field 'mWai'", TextView.class);
    target.mWaiTime = Utils.findRequiredViewAsType(source, R.id.mWaiTime, "field 'mWaiTime'", TextView.class);
    target.mShujuView = Utils.findRequiredViewAsType(source, R.id.mShujuView, "field 'mShujuView'", LinearLayout.class);
    target.mShuoming = Utils.findRequiredViewAsType(source, R.id.mShuoming, "field 'mShuoming'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.mTishi = Utils.findRequiredViewAsType(source, R.id.mTishi, "field 'mTishi'", RelativeLayout.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.mStart, "field 'mStart'", SlideToggleView.class);
    target.mKaiche = Utils.findRequiredViewAsType(source, R.id.mKaiche, "field 'mKaiche'", RoundTextView.class);
    target.mDengdai = Utils.findRequiredViewAsType(source, R.id.mDengdai, "field 'mDengdai'", RoundTextView.class);
    target.mFuwuDibu = Utils.findRequiredViewAsType(source, R.id.mFuwuDibu, "field 'mFuwuDibu'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    // The refresh layout is bound last, so any earlier failure leaves it null.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the fields still be cleared after the binding forgets the activity;
    // calling unbind again throws.
    CurrentOrderDebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so callbacks that touch them later
    // must allow for that.
    target.mWl = null;
    target.tt = null;
    target.mDangqian = null;
    target.left_back1 = null;
    target.mStartFuwu = null;
    target.mXiangqing = null;
    target.mStartWeizhi = null;
    target.mEndWeizhi = null;
    target.mCall = null;
    target.mQixingEnd = null;
    target.mQixingEndTv = null;
    target.mQixing = null;
    target.mQixings = null;
    target.mJiedanView = null;
    target.mZhuangtai = null;
    target.mWzhuangtai = null;
    target.mW = null;
    target.mLaiyuan = null;
    target.mDistance = null;
    target.mMoney = null;
    target.mXingshiTime = null;
    target.mDengTime = null;
    target.mNei = null;
    target.mNeiTime = null;
    target.mWai = null;
    target.mWaiTime = null;
    target.mShujuView = null;
    target.mShuoming = null;
    target.mClose = null;
    target.mTishi = null;
    target.mStart = null;
    target.mKaiche = null;
    target.mDengdai = null;
    target.mFuwuDibu = null;
    target.recyclerView = null;
    target.mAll = null;
    target.mRefresh = null;
  }
}
