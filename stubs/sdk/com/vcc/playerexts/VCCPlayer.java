// Stand-in for the maker's video player SDK (com.vcc.playerexts), which is not available. It decodes
// nothing: it keeps the source, the position (which runs with the clock while playing, up to the duration
// when one is known), the duration (read from a WAV source's header) and the play state. Ads are never played.
package com.vcc.playerexts;

import android.os.SystemClock;

public class VCCPlayer {
  private String source;
  private long duration;
  private long position;
  private long playingSince;
  private boolean playing;

  /** Loads a source: position 0, paused; the duration is its WAV header's data size / byte rate (0 when unknown). */
  public void prepare(String source) {
    this.source = source;
    duration = 0;
    position = 0;
    playing = false;
    try (java.io.InputStream in = new java.net.URL(source).openStream()) {
      java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(in.readNBytes(44)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
      if (h.limit() == 44 && h.getInt(28) > 0) duration = h.getInt(40) * 1000L / h.getInt(28);
    } catch (java.io.IOException e) {
      // Not a source the stand-in can open (a video's file name): the duration stays unknown.
    }
  }

  public String getSource() {
    return source;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public long getDuration() {
    return duration;
  }

  public long getCurrentPosition() {
    if (!playing) return position;
    long now = position + SystemClock.elapsedRealtime() - playingSince;
    return duration > 0 ? Math.min(now, duration) : now;
  }

  /** True once a source of known duration has played to its end. */
  public boolean isEnded() {
    return duration > 0 && getCurrentPosition() >= duration;
  }

  public boolean isPlaying() {
    return playing && !isEnded();
  }

  /** No ad is ever played. */
  public boolean isPlayingAd() {
    return false;
  }

  public void play() {
    if (source == null || playing) return;
    if (isEnded()) position = 0;
    playingSince = SystemClock.elapsedRealtime();
    playing = true;
  }

  public void pause() {
    position = getCurrentPosition();
    playing = false;
  }

  public void seekTo(long positionMs) {
    position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
    playingSince = SystemClock.elapsedRealtime();
  }

  public void resumeAd() {}

  public void stop() {
    pause();
  }

  public void release() {
    pause();
    source = null;
    position = 0;
    duration = 0;
  }
}
