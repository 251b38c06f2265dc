/*
 * Fills forty-five fields of a WodeFragment with views looked up by id in its inflated layout and
 * nulls them again in unbind. Each view is found and type-checked by Butter Knife's
 * Utils.findRequiredViewAsType, which throws IllegalStateException naming the field when the id is
 * missing or the class does not match. Binding therefore stops at the first failing line and
 * leaves the remaining fields unset. The unbind method clears the stored fragment first and then
 * each field, and a second call throws.
 */
package com.obrorex.daijiaxs.ui.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.ImageViewPlus;

public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private WodeFragment target;

  public WodeFragment_ViewBinding(WodeFragment target, View source) {
    this.target = target;

    // ImageViewPlus is the checked class, so the layout entry at mTouxiang must be that type or a
    // subclass; a plain ImageView there would make this lookup throw.
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", ImageViewPlus.class);
    target.mFen = Utils.findRequiredViewAsType(source, R.id.mFen, "field 'mFen'", TextView.class);
    // The ids mName, title and right_iv are also bound by HomeFragment's binding; that is harmless
    // because each lookup stays inside the source view passed in.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mXingji = Utils.findRequiredViewAsType(source, R.id.mXingji, "field 'mXingji'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    // LinearLayout and TextView lookups alternate here; each class passed must match what the
    // layout declares at that id, not what the name suggests.
    target.mHuangguan = Utils.findRequiredViewAsType(source, R.id.mHuangguan, "field 'mHuangguan'", LinearLayout.class);
    target.mChuxianLL = Utils.findRequiredViewAsType(source, R.id.mChuxianLL, "field 'mChuxianLL'", LinearLayout.class);
    target.mChuxian = Utils.findRequiredViewAsType(source, R.id.mChuxian, "field 'mChuxian'", TextView.class);
    target.wdtop = Utils.findRequiredViewAsType(source, R.id.wdtop, "field 'wdtop'", LinearLayout.class);
    target.mYue = Utils.findRequiredViewAsType(source, R.id.mYue, "field 'mYue'", TextView.class);
    target.mDingdanNum = Utils.findRequiredViewAsType(source, R.id.mDingdanNum, "field 'mDingdanNum'", TextView.class);
    target.mZongjifen = Utils.findRequiredViewAsType(source, R.id.mZongjifen, "field 'mZongjifen'", TextView.class);
    target.mMyqianbao = Utils.findRequiredViewAsType(source, R.id.mMyqianbao, "field 'mMyqianbao'", TextView.class);
    target.mPingtaidingdan = Utils.findRequiredViewAsType(source, R.id.mPingtaidingdan, "field 'mPingtaidingdan'", TextView.class);
    target.mTongji = Utils.findRequiredViewAsType(source, R.id.mTongji, "field 'mTongji'", TextView.class);
    target.mPaihang = Utils.findRequiredViewAsType(source, R.id.mPaihang, "field 'mPaihang'", LinearLayout.class);
    target.mTongjiLL = Utils.findRequiredViewAsType(source, R.id.mTongjiLL, "field 'mTongjiLL'", LinearLayout.class);
    target.mQingjia = Utils.findRequiredViewAsType(source, R.id.mQingjia, "field 'mQingjia'", TextView.class);
    target.mSkm = Utils.findRequiredViewAsType(source, R.id.mSkm, "field 'mSkm'", TextView.class);
    target.mTuijianzhanji = Utils.findRequiredViewAsType(source, R.id.mTuijianzhanji, "field 'mTuijianzhanji'", TextView.class);
    target.mTuiguangcode = Utils.findRequiredViewAsType(source, R.id.mTuiguangcode, "field 'mTuiguangcode'", TextView.class);
    target.mJifenshangcheng = Utils.findRequiredViewAsType(source, R.id.mJifenshangcheng, "field 'mJifenshangcheng'", TextView.class);
    target.mJifenduihuan = Utils.findRequiredViewAsType(source, R.id.mJifenduihuan, "field 'mJifenduihuan'", TextView.class);
    target.mDaijiafenguize = Utils.findRequiredViewAsType(source, R.id.mDaijiafenguize, "field 'mDaijiafenguize'", TextView.class);
    target.mJifeiguize = Utils.findRequiredViewAsType(source, R.id.mJifeiguize, "field 'mJifeiguize'", TextView.class);
    target.mBaoxian = Utils.findRequiredViewAsType(source, R.id.mBaoxian, "field 'mBaoxian'", TextView.class);
    target.mLianxi = Utils.findRequiredViewAsType(source, R.id.mLianxi, "field 'mLianxi'", TextView.class);
    target.mAnquan = Utils.findRequiredViewAsType(source, R.id.mAnquan, "field 'mAnquan'", TextView.class);
    target.mXiaoxi = Utils.findRequiredViewAsType(source, R.id.mXiaoxi, "field 'mXiaoxi'", TextView.class);
    // mQb, mDuoDh, mDanZj, mJf and mSjTg are all LinearLayout lookups, so the fragment fields must
    // be declared as LinearLayout or a supertype of it.
    target.mQb = Utils.findRequiredViewAsType(source, R.id.mQb, "field 'mQb'", LinearLayout.class);
    target.mDuoDh = Utils.findRequiredViewAsType(source, R.id.mDuoDh, "field 'mDuoDh'", LinearLayout.class);
    target.mDanZj = Utils.findRequiredViewAsType(source, R.id.mDanZj, "field 'mDanZj'", LinearLayout.class);
    target.mJf = Utils.findRequiredViewAsType(source, R.id.mJf, "field 'mJf'", LinearLayout.class);
    target.mSjTg = Utils.findRequiredViewAsType(source, R.id.mSjTg, "field 'mSjTg'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mShezhi = Utils.findRequiredViewAsType(source, R.id.mShezhi, "field 'mShezhi'", TextView.class);
    target.mShezhi1 = Utils.findRequiredViewAsType(source, R.id.mShezhi1, "field 'mShezhi1'", LinearLayout.class);
    target.mLianxiD = Utils.findRequiredViewAsType(source, R.id.mLianxiD, "field 'mLianxiD'", LinearLayout.class);
    target.mShezhiDuo = Utils.findRequiredViewAsType(source, R.id.mShezhiDuo, "field 'mShezhiDuo'", LinearLayout.class);
    target.right_iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    target.mLXiaodui = Utils.findRequiredViewAsType(source, R.id.mLXiaodui, "field 'mLXiaodui'", LinearLayout.class);
    target.mXiaodui = Utils.findRequiredViewAsType(source, R.id.mXiaodui, "field 'mXiaodui'", TextView.class);
    target.mLDz = Utils.findRequiredViewAsType(source, R.id.mLDz, "field 'mLDz'", LinearLayout.class);
    target.mDz = Utils.findRequiredViewAsType(source, R.id.mDz, "field 'mDz'", TextView.class);
    // mLianxiDz is an ImageView while the similarly named mLianxiD is a LinearLayout and mLianxi a
    // TextView; a type mismatch in the layout fails with the quoted field name in the message.
    target.mLianxiDz = Utils.findRequiredViewAsType(source, R.id.mLianxiDz, "field 'mLianxiDz'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fields, so a repeated unbind hits the
    // check and throws instead of silently succeeding.
    WodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The resets follow the constructor's order one for one; leaving a field out here would keep
    // its view reachable from the fragment after unbinding.
    target.mTouxiang = null;
    target.mFen = null;
    target.mName = null;
    target.mXingji = null;
    target.mPhone = null;
    target.mHuangguan = null;
    target.mChuxianLL = null;
    target.mChuxian = null;
    target.wdtop = null;
    target.mYue = null;
    target.mDingdanNum = null;
    target.mZongjifen = null;
    target.mMyqianbao = null;
    target.mPingtaidingdan = null;
    target.mTongji = null;
    target.mPaihang = null;
    target.mTongjiLL = null;
    target.mQingjia = null;
    target.mSkm = null;
    target.mTuijianzhanji = null;
    target.mTuiguangcode = null;
    target.mJifenshangcheng = null;
    target.mJifenduihuan = null;
    target.mDaijiafenguize = null;
    target.mJifeiguize = null;
    target.mBaoxian = null;
    target.mLianxi = null;
    target.mAnquan = null;
    target.mXiaoxi = null;
    target.mQb = null;
    target.mDuoDh = null;
    target.mDanZj = null;
    target.mJf = null;
    target.mSjTg = null;
    target.title = null;
    target.mShezhi = null;
    target.mShezhi1 = null;
    target.mLianxiD = null;
    target.mShezhiDuo = null;
    target.right_iv = null;
    target.mLXiaodui = null;
    target.mXiaodui = null;
    target.mLDz = null;
    target.mDz = null;
    // Last reset; any view bound after mLianxiDz in the constructor needs its own line after this
    // one.
    target.mLianxiDz = null;
  }
}
