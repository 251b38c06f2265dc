/*
 * Binds twelve views of MainActivity2's layout to the activity's fields, then clears them again. A
 * constructor looks up each view by its resource id under a root view and casts it to the field's
 * type. unbind then nulls every field and the stored target, so each binding object can be unbound
 * only once.
 */
package com.obrorex.daijiaxs.hao.voice.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.voice.widget.AudioView;

public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null after unbinding, which marks this binding as
   * cleared.
   */
  private MainActivity2 target;

  public MainActivity2_ViewBinding(MainActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is not
    // of the given class, so layout and field types must agree.
    target.btRecord = Utils.findRequiredViewAsType(source, R.id.btRecord, "field 'btRecord'", Button.class);
    target.btStop = Utils.findRequiredViewAsType(source, R.id.btStop, "field 'btStop'", Button.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.btFinish, "field 'btFinish'", Button.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSoundSize = Utils.findRequiredViewAsType(source, R.id.tvSoundSize, "field 'tvSoundSize'", TextView.class);
    target.rgAudioFormat = Utils.findRequiredViewAsType(source, R.id.rgAudioFormat, "field 'rgAudioFormat'", RadioGroup.class);
    target.rgSimpleRate = Utils.findRequiredViewAsType(source, R.id.rgSimpleRate, "field 'rgSimpleRate'", RadioGroup.class);
    target.tbEncoding = Utils.findRequiredViewAsType(source, R.id.tbEncoding, "field 'tbEncoding'", RadioGroup.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audioView, "field 'audioView'", AudioView.class);
    target.spUpStyle = Utils.findRequiredViewAsType(source, R.id.spUpStyle, "field 'spUpStyle'", Spinner.class);
    target.spDownStyle = Utils.findRequiredViewAsType(source, R.id.spDownStyle, "field 'spDownStyle'", Spinner.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tvRecordTime, "field 'tvRecordTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity2 target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views, so it no longer holds them after
    // unbinding.
    target.btRecord = null;
    target.btStop = null;
    target.btFinish = null;
    target.tvState = null;
    target.tvSoundSize = null;
    target.rgAudioFormat = null;
    target.rgSimpleRate = null;
    target.tbEncoding = null;
    target.audioView = null;
    target.spUpStyle = null;
    target.spDownStyle = null;
    target.tvRecordTime = null;
  }
}
