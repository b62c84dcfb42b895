// Stand-in for the maker's ads SDK (vcc.viv.ads.transport), which is not available: the touch handler
// the app passes to the SDK. It never consumes the touch.
package vcc.viv.ads.transport.ontouch;

import android.view.MotionEvent;
import android.view.View;

public class VccOnTouchHandler implements View.OnTouchListener {
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }
}
