package vcc.mobilenewsreader.mutilappnews.player_controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.vcc.playercores.ui.PlayerView;
import com.vcc.playerexts.VCCPlayer;
import java.util.HashMap;
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative;
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData;
import vcc.mobilenewsreader.mutilappnews.model.video.VideoS;

/**
 * The app's one video player, shared by every video row and screen: one video plays at a time, in
 * the PlayerView it was given. It drives the player stand-in (which decodes nothing and plays no
 * ads) and reports to the PlayerListener of the row that set the video. Where each video was left is
 * kept by file name, so a video resumes there. Java, so callers may use both {@code isPlaying()}
 * and {@code isPlaying}, and both {@code getShowedAdsVideo()} and {@code showedAdsVideo}.
 */
public class PlayerController {
  private static final long PROGRESS_INTERVAL_MS = 1000;
  private static PlayerController instance;

  /** Where each video (by file name) was left, in ms. */
  private static final HashMap<String, Long> videosDuration = new HashMap<>();

  /** Videos (by file name) whose ad was shown or skipped. */
  public static final HashMap<String, Boolean> showedAdsVideo = new HashMap<>();

  private final Context context;
  private VCCPlayer player = new VCCPlayer();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable progress = this::checkProgress;
  private PlayerListener listener;
  private PlayerView playerView;
  private WebView webView;
  private String fileName;
  private VideoData videoData;
  private VideoS videoS;

  /** What the row or screen showing the video hears. */
  public interface PlayerListener {
    void onFinishVideo();

    void onIdle();

    void onLoading(boolean isLoading);

    void onPlayer();

    void onSkipAds(int position);

    void onStopPlayer();
  }

  private PlayerController(Context context) {
    this.context = context;
  }

  public static synchronized PlayerController getInstance(Context context) {
    if (instance == null) {
      instance = new PlayerController(context == null ? null : context.getApplicationContext());
    }
    return instance;
  }

  public static HashMap<String, Long> getVideosDuration() {
    return videosDuration;
  }

  public static HashMap<String, Boolean> getShowedAdsVideo() {
    return showedAdsVideo;
  }

  /** A row taking the player over sends the previous one back to its idle look. */
  public void setPlayerListener(PlayerListener listener) {
    if (this.listener != null && this.listener != listener) this.listener.onIdle();
    this.listener = listener;
  }

  public void setSourceVideoData(
      VideoData videoData,
      PlayerView playerView,
      ViewGroup adContainer,
      int position,
      boolean showController,
      boolean mute,
      String pageId) {
    if (videoData != null) start(videoData.getFileName(), playerView, videoData, null);
  }

  public void setSourceVideoS(
      VideoS videoS, PlayerView playerView, ViewGroup adContainer, int position, String pageId) {
    if (videoS != null) start(videoS.getFileName(), playerView, null, videoS);
  }

  /** A video shown in a web page: the player stops and the page's media runs instead. */
  public void setWebView(WebView webView) {
    pause();
    this.webView = webView;
    webView.onResume();
  }

  public boolean isPlaying() {
    return player.isPlaying();
  }

  public boolean checkAdsRunning(VideoData videoData) {
    return videoData != null && isAdRunning(videoData.getFileName());
  }

  public boolean checkAdsRunning(VideoS videoS) {
    return videoS != null && isAdRunning(videoS.getFileName());
  }

  public boolean checkAdsRunning(ChildNewsDetailNative item) {
    return item != null && isAdRunning(item.getFilename());
  }

  public void resumeAds() {
    player.resumeAd();
  }

  /** The article audio set on the app's audio player, if any. */
  public AudioController.AudioData getAudioData() {
    return AudioController.getInstance(context).getAudioData();
  }

  public void replayVideo() {
    if (fileName == null) return;
    player.seekTo(0);
    play();
  }

  public void pause() {
    if (webView != null) webView.onPause();
    if (!player.isPlaying()) return;
    player.pause();
    stopped();
    if (listener != null) listener.onStopPlayer();
  }

  public void stop() {
    if (webView != null) webView.onPause();
    player.stop();
    stopped();
    if (listener != null) listener.onIdle();
  }

  public void releasePlayer() {
    stop();
    player.release();
    if (playerView != null) playerView.setPlayer(null);
    player = new VCCPlayer();
    playerView = null;
    webView = null;
    listener = null;
    fileName = null;
    videoData = null;
    videoS = null;
  }

  /** Plays the video from where it was left; a video without a file is not played. */
  private void start(String fileName, PlayerView playerView, VideoData videoData, VideoS videoS) {
    if (fileName == null || fileName.isEmpty()) return;
    if (this.fileName != null) stopped();
    if (this.playerView != null && this.playerView != playerView) this.playerView.setPlayer(null);
    this.playerView = playerView;
    if (playerView != null) playerView.setPlayer(player);
    this.fileName = fileName;
    this.videoData = videoData;
    this.videoS = videoS;
    if (listener != null) listener.onLoading(true);
    player.prepare(fileName);
    Long left = videosDuration.get(fileName);
    if (left != null) player.seekTo(left);
    play();
  }

  private void play() {
    if (webView != null) webView.onPause();
    player.play();
    if (listener != null) {
      listener.onLoading(false);
      listener.onPlayer();
    }
    handler.removeCallbacks(progress);
    handler.post(progress);
  }

  /** Keeps where the video was left, in the map (ms) and on its item (seconds). */
  private void stopped() {
    handler.removeCallbacks(progress);
    if (fileName == null) return;
    long position = player.getCurrentPosition();
    videosDuration.put(fileName, position);
    if (videoData != null) videoData.setProgressVideo(position / 1000);
    if (videoS != null) videoS.setProgressVideo(position / 1000);
  }

  private void checkProgress() {
    if (player.isEnded()) {
      stopped();
      if (fileName != null) videosDuration.put(fileName, 0L);
      if (listener != null) listener.onFinishVideo();
      return;
    }
    handler.postDelayed(progress, PROGRESS_INTERVAL_MS);
  }

  private boolean isAdRunning(String fileName) {
    return player.isPlayingAd() && fileName != null && fileName.equals(this.fileName);
  }
}
