// Small working replacement for the IndicatorSeekBar library (com.github.warkiz.widget), which no registry
// here serves: what IndicatorSeekBar reports on each change.
package com.warkiz.widget;

public class SeekParams {
  public final IndicatorSeekBar seekBar;
  public int progress;
  public boolean fromUser;

  SeekParams(IndicatorSeekBar seekBar) {
    this.seekBar = seekBar;
  }
}
