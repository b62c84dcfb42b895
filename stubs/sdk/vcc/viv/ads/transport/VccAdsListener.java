// Stand-in for the maker's ads SDK (vcc.viv.ads.transport), which is not available: the callbacks the SDK
// reports to the app, every one with an empty default body. Java, so overrides may be written with
// String or String? parameters.
package vcc.viv.ads.transport;

public interface VccAdsListener {
  default void initPrepare() {}

  default void initSuccess() {}

  default void adStorePrepared() {}

  default void adRequestSuccess(String tag, String requestId, String adId, String adType) {}

  default void adRequestFail(String tag, String requestId, String adId, String message) {}

  default void closeAd(String tag, String requestId, String adId) {}

  default void requestComplete(String requestId) {}

  default void catfishState(String state) {}

  default void sdkActiveState(String state) {}
}
