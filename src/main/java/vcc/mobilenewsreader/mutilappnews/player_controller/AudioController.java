package vcc.mobilenewsreader.mutilappnews.player_controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.vcc.playerexts.VCCPlayer;
import kotlin.Pair;

/**
 * The app's one audio player, for the read-aloud audio of an article. It drives the player
 * stand-in (which decodes nothing) and reports play, pause, progress and the end to its
 * AudioListener. Java, so callers may use both {@code isPlaying()} and {@code isPlaying}.
 */
public class AudioController {
  private static final long PROGRESS_INTERVAL_MS = 1000;
  private static AudioController instance;

  private final VCCPlayer player = new VCCPlayer();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable progress = this::reportProgress;
  private AudioListener listener;
  private AudioData audioData;
  private Pair<Long, Long> timeCurrentAudio;

  /** The audio that is loaded or is to be loaded: its link, title and the article it reads. */
  public static class AudioData {
    private final String link;
    private final String title;
    private final String newsId;

    public AudioData(String link, String title, String newsId) {
      this.link = link;
      this.title = title;
      this.newsId = newsId;
    }

    public String getLink() {
      return link;
    }

    public String getTitle() {
      return title;
    }

    public String getNewsId() {
      return newsId;
    }
  }

  private AudioController() {}

  public static synchronized AudioController getInstance(Context context) {
    if (instance == null) {
      instance = new AudioController();
    }
    return instance;
  }

  public VCCPlayer getPlayer() {
    return player;
  }

  public boolean isPlaying() {
    return player.isPlaying();
  }

  public AudioData getAudioData() {
    return audioData;
  }

  /** The article whose audio is set, or null. */
  public String getNewsId() {
    return audioData == null ? null : audioData.getNewsId();
  }

  /** Position and duration (ms) when the loaded audio last stopped; null before any was loaded. */
  public Pair<Long, Long> getTimeCurrentAudio() {
    return timeCurrentAudio;
  }

  public void setOnAudioListener(AudioListener listener) {
    this.listener = listener;
  }

  /** Keeps the audio info as it is unless isNewAudio. */
  public void setInfoAudio(boolean isNewAudio) {
    if (audioData != null) {
      setInfoAudio(isNewAudio, audioData.getLink(), audioData.getTitle(), audioData.getNewsId());
    }
  }

  /** A new audio replaces the info and forgets the stored position; setAudio then loads it. */
  public void setInfoAudio(boolean isNewAudio, String link, String title, String newsId) {
    if (!isNewAudio) return;
    audioData = new AudioData(link, title, newsId);
    timeCurrentAudio = null;
  }

  /**
   * Loads the audio set by setInfoAudio, paused at the start. A change of voice keeps the
   * position and keeps playing if it was.
   */
  public void setAudio(Boolean isChangeVoice) {
    if (audioData == null) return;
    boolean changeVoice = Boolean.TRUE.equals(isChangeVoice);
    long position = changeVoice ? player.getCurrentPosition() : 0;
    boolean resume = changeVoice && player.isPlaying();
    handler.removeCallbacks(progress);
    player.prepare(audioData.getLink());
    player.seekTo(position);
    if (resume) {
      play();
    } else {
      stopped();
    }
  }

  public void play() {
    if (player.getSource() == null) return;
    player.play();
    if (listener != null) listener.onRunAudio(player.getCurrentPosition(), player.getDuration());
    handler.removeCallbacks(progress);
    handler.post(progress);
  }

  public void pause() {
    player.pause();
    stopped();
  }

  /** Stops the audio when its screen goes away; the listener is dropped with it. */
  public void killService() {
    pause();
    listener = null;
  }

  public void release() {
    handler.removeCallbacks(progress);
    player.release();
    listener = null;
    audioData = null;
    timeCurrentAudio = null;
  }

  private void stopped() {
    handler.removeCallbacks(progress);
    timeCurrentAudio = new Pair<>(player.getCurrentPosition(), player.getDuration());
    if (listener != null) listener.onStopAudio(timeCurrentAudio.getFirst(), timeCurrentAudio.getSecond());
  }

  private void reportProgress() {
    long duration = player.getDuration();
    if (player.isEnded()) {
      player.pause();
      player.seekTo(0);
      timeCurrentAudio = new Pair<>(0L, duration);
      if (listener != null) listener.onFinishAudio(duration, duration);
      return;
    }
    if (listener != null) listener.onUpdateProgress(player.getCurrentPosition(), duration);
    handler.postDelayed(progress, PROGRESS_INTERVAL_MS);
  }
}
