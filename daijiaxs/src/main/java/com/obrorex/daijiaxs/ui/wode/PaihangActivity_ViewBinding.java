/*
 * Connects PaihangActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each id under a root view, casts the view to the field's type and stores it on
 * the target. The six tab views also get a DebouncingOnClickListener that forwards to
 * onViewClicked. Those six views are kept in fields so that unbind can detach their listeners
 * after nulling every bound field of the target.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PaihangActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private PaihangActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the five
   * fields below.
   */
  private View riClickView;

  private View yueClickView;

  private View zongClickView;

  private View ri1ClickView;

  private View yue1ClickView;

  private View zong1ClickView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public PaihangActivity_ViewBinding(PaihangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaihangActivity_ViewBinding(final PaihangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, naming
    // both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.mRi, "field 'mRi' and method 'onViewClicked'");
    target.mRi = Utils.castView(view, R.id.mRi, "field 'mRi'", TextView.class);
    riClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, then passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mYue, "field 'mYue' and method 'onViewClicked'");
    target.mYue = Utils.castView(view, R.id.mYue, "field 'mYue'", TextView.class);
    yueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mZong, "field 'mZong' and method 'onViewClicked'");
    target.mZong = Utils.castView(view, R.id.mZong, "field 'mZong'", TextView.class);
    zongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRi1, "field 'mRi1' and method 'onViewClicked'");
    target.mRi1 = Utils.castView(view, R.id.mRi1, "field 'mRi1'", ImageView.class);
    ri1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mYue1, "field 'mYue1' and method 'onViewClicked'");
    target.mYue1 = Utils.castView(view, R.id.mYue1, "field 'mYue1'", ImageView.class);
    yue1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mZong1, "field 'mZong1' and method 'onViewClicked'");
    target.mZong1 = Utils.castView(view, R.id.mZong1, "field 'mZong1'", ImageView.class);
    zong1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no click binding; they are only looked up, checked and cast.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tvMyRank, "field 'tvMyRank'", TextView.class);
    target.ivMyFace = Utils.findRequiredViewAsType(source, R.id.ivMyFace, "field 'ivMyFace'", CircleImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tvMyName, "field 'tvMyName'", TextView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tvShouru, "field 'tvShouru'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PaihangActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.mRi = null;
    target.mYue = null;
    target.mZong = null;
    target.mRi1 = null;
    target.mYue1 = null;
    target.mZong1 = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.tvMyRank = null;
    target.ivMyFace = null;
    target.tvMyName = null;
    target.tvShouru = null;
    target.tvCount = null;

    // Removes each tab listener, which holds a reference to target, before dropping the view
    // reference.
    riClickView.setOnClickListener(null);
    riClickView = null;
    yueClickView.setOnClickListener(null);
    yueClickView = null;
    zongClickView.setOnClickListener(null);
    zongClickView = null;
    ri1ClickView.setOnClickListener(null);
    ri1ClickView = null;
    yue1ClickView.setOnClickListener(null);
    yue1ClickView = null;
    zong1ClickView.setOnClickListener(null);
    zong1ClickView = null;
  }
}
