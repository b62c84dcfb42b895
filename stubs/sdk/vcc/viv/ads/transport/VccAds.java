// Stand-in for the maker's ads SDK (vcc.viv.ads.transport), which is not available. Only the members the
// app calls: init succeeds and is reported to the registered listeners; every ad request is answered on
// the main thread with adRequestFail (there is no ad) followed by requestComplete. Nothing is drawn.
package vcc.viv.ads.transport;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler;
import vcc.viv.ads.transport.scroll.VccScrollHandler;

public class VccAds {
  public static final String NO_AD = "No ad available";

  private static VccAds instance;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Map<String, VccAdsListener> listeners = new LinkedHashMap<>();
  private LifecycleObserver lifeCycleObserver;
  private String deviceId;

  public static synchronized VccAds getInstance() {
    if (instance == null) {
      instance = new VccAds();
    }
    return instance;
  }

  public void setLifeCycleObserver(LifecycleObserver observer) {
    lifeCycleObserver = observer;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  /** Registers the listener of a screen under its tag; null removes it. */
  public void onVccAdsListener(String tag, VccAdsListener listener) {
    if (listener == null) {
      listeners.remove(tag);
    } else {
      listeners.put(tag, listener);
    }
  }

  public void init(Activity activity, String packageName, String appName, String appId) {
    handler.post(
        () -> {
          for (VccAdsListener listener : new ArrayList<>(listeners.values())) {
            listener.initSuccess();
          }
        });
  }

  public void initWelcome(
      int icon,
      String title,
      String colorBackground,
      String colorText,
      String colorIconClose,
      int timeShow,
      int timeSkip,
      int timeDelay) {}

  public void adSetupView(
      String tag, ViewGroup view, VccScrollHandler scroll, VccOnTouchHandler touch) {}

  public void adSetupView(
      String tag,
      ViewGroup view,
      VccScrollHandler scroll,
      VccOnTouchHandler touch,
      ViewGroup parent) {}

  public void adRequest(String tag, String requestId, List<String> adSlots) {
    answerNoAd(tag, requestId, adSlots);
  }

  public void adRequest(
      String tag,
      String requestId,
      List<String> adSlots,
      String page,
      String link,
      String category,
      String catfish) {
    answerNoAd(tag, requestId, adSlots);
  }

  public void adRequest(
      String tag,
      String requestId,
      List<String> adSlots,
      String page,
      String link,
      String category,
      String catfish,
      String keyword) {
    answerNoAd(tag, requestId, adSlots);
  }

  public void adAdd(ViewGroup container, String tag, String requestId, String adSlot) {
    answerNoAd(tag, requestId, Collections.singletonList(adSlot));
  }

  public void adDisable(String tag, String requestId, String adSlot) {}

  public void setVisibility(String tag, String requestId, String adId, boolean visible) {}

  private void answerNoAd(String tag, String requestId, List<String> adSlots) {
    List<String> slots = adSlots == null ? Collections.emptyList() : new ArrayList<>(adSlots);
    handler.post(
        () -> {
          VccAdsListener listener = listeners.get(tag);
          if (listener == null) return;
          for (String adId : slots) {
            listener.adRequestFail(tag, requestId, adId, NO_AD);
          }
          listener.requestComplete(requestId);
        });
  }
}
