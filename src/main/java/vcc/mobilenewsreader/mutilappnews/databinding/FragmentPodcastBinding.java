/*
 * Binds the fragment_podcast layout, whose root is a RelativeLayout, to five typed child views,
 * one of them a WebView. inflate builds the tree and passes its root to bind. bind looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class FragmentPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatImageView imgBackHeaderPodcast;

  @NonNull
  public final AppCompatImageView imgSearchHeaderPodcast;

  @NonNull
  public final WebView webViewPodcast;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private FragmentPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull ConstraintLayout constraintLayout5,
      @NonNull AppCompatImageView imgBackHeaderPodcast,
      @NonNull AppCompatImageView imgSearchHeaderPodcast, @NonNull WebView webViewPodcast) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.constraintLayout5 = constraintLayout5;
    this.imgBackHeaderPodcast = imgBackHeaderPodcast;
    this.imgSearchHeaderPodcast = imgSearchHeaderPodcast;
    this.webViewPodcast = webViewPodcast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that inflate returns the layout root rather than the parent. The
    // optional addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    // When attachToParent is true, parent must be non-null, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break out of this block skips the constructor call and reaches the throw with id naming
    // the failed lookup. For example, if only webViewPodcast is missing, the message names
    // webViewPodcast.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imgBackHeaderPodcast;
      AppCompatImageView imgBackHeaderPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imgBackHeaderPodcast == null) {
        break missingId;
      }

      id = R.id.imgSearchHeaderPodcast;
      AppCompatImageView imgSearchHeaderPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchHeaderPodcast == null) {
        break missingId;
      }

      id = R.id.webViewPodcast;
      // bind only finds and casts the WebView; no WebView settings are applied here.
      WebView webViewPodcast = ViewBindings.findChildViewById(rootView, id);
      if (webViewPodcast == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout, so bind must receive the layout root and not a
      // child view.
      return new FragmentPodcastBinding((RelativeLayout) rootView, appCompatImageView2,
          constraintLayout5, imgBackHeaderPodcast, imgSearchHeaderPodcast, webViewPodcast);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
