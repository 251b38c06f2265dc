/*
 * Binds AnquanActivity's views by id and wires six of them to its onViewClicked. The constructors
 * look up every field in the given root, which by default is the window's decor view, keep each
 * clickable view in its own field and attach a debouncing listener to it. unbind later undoes both
 * steps. Construction must follow setting the layout, since a missing id makes the required
 * lookups throw.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AnquanActivity_ViewBinding implements Unbinder {
  private AnquanActivity target;

  private View chephoneView;

  private View baojingView;

  private View qiangxianView;

  private View chexianView;

  private View kefuView;

  private View phoneView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public AnquanActivity_ViewBinding(AnquanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnquanActivity_ViewBinding(final AnquanActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException with the given description when the id is
    // absent from source.
    target.mDizhi = Utils.findRequiredViewAsType(source, R.id.mDizhi, "field 'mDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mChephone, "field 'mChephone' and method 'onViewClicked'");
    target.mChephone = Utils.castView(view, R.id.mChephone, "field 'mChephone'", TextView.class);
    // The raw view is kept so that unbind can still remove its listener after the activity's field
    // has been nulled.
    chephoneView = view;
    // DebouncingOnClickListener drops repeat clicks that land before the previous one has been
    // handled. It then forwards the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBaojing, "field 'mBaojing' and method 'onViewClicked'");
    target.mBaojing = Utils.castView(view, R.id.mBaojing, "field 'mBaojing'", LinearLayout.class);
    baojingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mQiangxian, "field 'mQiangxian' and method 'onViewClicked'");
    target.mQiangxian = Utils.castView(view, R.id.mQiangxian, "field 'mQiangxian'", LinearLayout.class);
    qiangxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mChexian, "field 'mChexian' and method 'onViewClicked'");
    target.mChexian = Utils.castView(view, R.id.mChexian, "field 'mChexian'", LinearLayout.class);
    chexianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mKefu, "field 'mKefu' and method 'onViewClicked'");
    target.mKefu = Utils.castView(view, R.id.mKefu, "field 'mKefu'", LinearLayout.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPhone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.mPhone, "field 'mPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mDizhi and mRefresh get no listener, so neither has a saved view field.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnquanActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why AnquanActivity.onLocationChange checks mDizhi before using it.
    target.mDizhi = null;
    target.mChephone = null;
    target.mBaojing = null;
    target.mQiangxian = null;
    target.mChexian = null;
    target.mKefu = null;
    target.mPhone = null;
    target.mRefresh = null;

    // Removes each listener, because the anonymous listeners hold target and would otherwise keep
    // the activity reachable through the views.
    chephoneView.setOnClickListener(null);
    chephoneView = null;
    baojingView.setOnClickListener(null);
    baojingView = null;
    qiangxianView.setOnClickListener(null);
    qiangxianView = null;
    chexianView.setOnClickListener(null);
    chexianView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
