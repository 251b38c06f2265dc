/*
 * Binds the views of a RealTimeOrderActivity by resource ID and wires its two buttons, btCrap and
 * btIngnore, to the activity's onViewClicked. Lookups run under the window's decor view unless a
 * root is given, and any missing or mistyped view throws IllegalStateException during
 * construction. unbind nulls all bound fields, then detaches both click listeners through the
 * views it kept, and throws if called a second time.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.progressview.CircleProgressView;

public final class RealTimeOrderActivity_ViewBinding implements Unbinder {
  private RealTimeOrderActivity target;

  /**
   * Kept apart from target.btCrap so unbind can still reach the button to remove its listener
   * after the activity's field has been nulled.
   */
  private View viewBtCrap;

  private View viewBtIngnore;

  public RealTimeOrderActivity_ViewBinding(RealTimeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public RealTimeOrderActivity_ViewBinding(final RealTimeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.mStart, "field 'mStart'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.mEnd, "field 'mEnd'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Found as a plain View first so one reference serves both the typed field and the listener;
    // the description names the method too, so a missing ID reports both uses.
    view = Utils.findRequiredView(source, R.id.btCrap, "field 'btCrap' and method 'onViewClicked'");
    target.btCrap = Utils.castView(view, R.id.btCrap, "field 'btCrap'", RoundTextView.class);
    viewBtCrap = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // task it posts to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both buttons call the same onViewClicked, which therefore has to branch on v's ID to tell
    // btCrap from btIngnore.
    view = Utils.findRequiredView(source, R.id.btIngnore, "field 'btIngnore' and method 'onViewClicked'");
    target.btIngnore = Utils.castView(view, R.id.btIngnore, "field 'btIngnore'", RoundTextView.class);
    viewBtIngnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", LinearLayout.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgressView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tvCountDownTime, "field 'tvCountDownTime'", TextView.class);
    target.mKehuWeizhi = Utils.findRequiredViewAsType(source, R.id.mKehuWeizhi, "field 'mKehuWeizhi'", TextView.class);
    target.mJuwo = Utils.findRequiredViewAsType(source, R.id.mJuwo, "field 'mJuwo'", TextView.class);
    target.mLaiyuan = Utils.findRequiredViewAsType(source, R.id.mLaiyuan, "field 'mLaiyuan'", TextView.class);
    target.mLeixing = Utils.findRequiredViewAsType(source, R.id.mLeixing, "field 'mLeixing'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    target.mLLeixing = Utils.findRequiredViewAsType(source, R.id.mLLeixing, "field 'mLLeixing'", LinearLayout.class);
    target.mLjw = Utils.findRequiredViewAsType(source, R.id.mLjw, "field 'mLjw'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RealTimeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ss = null;
    target.mTime = null;
    target.mStart = null;
    target.mEnd = null;
    target.mType = null;
    target.tvPrice = null;
    target.btCrap = null;
    target.btIngnore = null;
    target.layoutInfo = null;
    target.circleProgress = null;
    target.tvCountDownTime = null;
    target.mKehuWeizhi = null;
    target.mJuwo = null;
    target.mLaiyuan = null;
    target.mLeixing = null;
    target.recyclerView = null;
    target.mAll = null;
    target.mLLeixing = null;
    target.mLjw = null;
    target.mRefresh = null;

    // The listeners capture target, so removing them stops the buttons from keeping the activity
    // reachable after unbind.
    viewBtCrap.setOnClickListener(null);
    viewBtCrap = null;
    viewBtIngnore.setOnClickListener(null);
    viewBtIngnore = null;
  }
}
