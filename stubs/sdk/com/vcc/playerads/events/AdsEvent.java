// Stand-in for the maker's video player SDK (com.vcc.playerads), which is not available: an event of the
// player's ad module.
package com.vcc.playerads.events;

public class AdsEvent {
  public enum AdsEventType {
    loadError,
    playError
  }

  private final AdsEventType type;

  public AdsEvent(AdsEventType type) {
    this.type = type;
  }

  public AdsEventType getType() {
    return type;
  }
}
