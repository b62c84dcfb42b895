// Stand-in for the maker's ads SDK (vcc.viv.ads.transport), which is not available: the scroll handler
// the app passes to the SDK. No ad is shown, so a scroll change has nothing to move.
package vcc.viv.ads.transport.scroll;

import android.view.View;

public class VccScrollHandler implements View.OnScrollChangeListener {
  @Override
  public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {}
}
