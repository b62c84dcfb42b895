// Small working replacement for the IndicatorSeekBar library (com.github.warkiz.widget), which no registry
// here serves: a plain SeekBar (range from android:max) that reports its changes to an OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
  private OnSeekChangeListener listener;

  public IndicatorSeekBar(Context context) {
    super(context);
  }

  public IndicatorSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setOnSeekChangeListener(OnSeekChangeListener listener) {
    this.listener = listener;
    setOnSeekBarChangeListener(
        listener == null
            ? null
            : new OnSeekBarChangeListener() {
              @Override
              public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SeekParams params = new SeekParams(IndicatorSeekBar.this);
                params.progress = progress;
                params.fromUser = fromUser;
                IndicatorSeekBar.this.listener.onSeeking(params);
              }

              @Override
              public void onStartTrackingTouch(SeekBar seekBar) {
                IndicatorSeekBar.this.listener.onStartTrackingTouch(IndicatorSeekBar.this);
              }

              @Override
              public void onStopTrackingTouch(SeekBar seekBar) {
                IndicatorSeekBar.this.listener.onStopTrackingTouch(IndicatorSeekBar.this);
              }
            });
  }

  /** Moves the thumb; the listener hears it as onSeeking with fromUser false. */
  public void setProgress(float progress) {
    setProgress(Math.round(progress));
  }
}
