// Small working replacement for the IndicatorSeekBar library (com.github.warkiz.widget), which no registry
// here serves: the listener of IndicatorSeekBar.
package com.warkiz.widget;

public interface OnSeekChangeListener {
  void onSeeking(SeekParams seekParams);

  void onStartTrackingTouch(IndicatorSeekBar seekBar);

  void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
