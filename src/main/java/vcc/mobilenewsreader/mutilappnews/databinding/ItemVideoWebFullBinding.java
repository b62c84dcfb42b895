/*
 * Gives typed access to the seven views of the item_video_web_full layout. These are an avatar
 * image, two LinearLayout containers, three text views for date-source, description and name, and
 * a WebView, all under a LinearLayout root. Each inflate overload inflates that layout and
 * finishes in bind. bind can also be called directly on an existing view. bind walks the seven IDs
 * in a fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException with the resource name of the first missing one. No state is held beyond
 * these final references.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_video_web_full. */
public final class ItemVideoWebFullBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after a cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemAvatarFull;

  /**
   * Typed as LinearLayout. If the layout puts a view of another type under layoutCmtFull, the
   * assignment in bind throws ClassCastException instead of reporting a missing ID.
   */
  @NonNull
  public final LinearLayout layoutCmtFull;

  @NonNull
  public final LinearLayout layoutShareFull;

  @NonNull
  public final TextView tvDateSourceVideoFull;

  @NonNull
  public final TextView tvDescriptionFull;

  @NonNull
  public final TextView tvNameVideoFull;

  /**
   * Holds only the WebView reference. This class sets no client, settings or content on it.
   */
  @NonNull
  public final WebView webViewVideoFull;

  private ItemVideoWebFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemAvatarFull, @NonNull LinearLayout layoutCmtFull,
      @NonNull LinearLayout layoutShareFull, @NonNull TextView tvDateSourceVideoFull,
      @NonNull TextView tvDescriptionFull, @NonNull TextView tvNameVideoFull,
      @NonNull WebView webViewVideoFull) {
    this.rootView = rootView;
    this.imgItemAvatarFull = imgItemAvatarFull;
    this.layoutCmtFull = layoutCmtFull;
    this.layoutShareFull = layoutShareFull;
    this.tvDateSourceVideoFull = tvDateSourceVideoFull;
    this.tvDescriptionFull = tvDescriptionFull;
    this.tvNameVideoFull = tvNameVideoFull;
    this.webViewVideoFull = webViewVideoFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoWebFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoWebFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below. It runs only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_video_web_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoWebFullBinding bind(@NonNull View rootView) {
    int id;
    // The assignment to id precedes each search so the failure path can name the view. For
    // example, if only tvDescriptionFull is absent, the first four lookups pass, the fifth breaks,
    // and the message names tvDescriptionFull.
    missingId: {
      id = R.id.imgItemAvatarFull;
      ImageView imgItemAvatarFull = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatarFull == null) {
        break missingId;
      }

      id = R.id.layoutCmtFull;
      // findChildViewById searches below rootView, so a match on the root view itself is not
      // returned.
      LinearLayout layoutCmtFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutCmtFull == null) {
        break missingId;
      }

      id = R.id.layoutShareFull;
      LinearLayout layoutShareFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareFull == null) {
        break missingId;
      }

      id = R.id.tvDateSourceVideoFull;
      TextView tvDateSourceVideoFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSourceVideoFull == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFull;
      TextView tvDescriptionFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFull == null) {
        break missingId;
      }

      id = R.id.tvNameVideoFull;
      TextView tvNameVideoFull = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVideoFull == null) {
        break missingId;
      }

      id = R.id.webViewVideoFull;
      WebView webViewVideoFull = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideoFull == null) {
        break missingId;
      }

      // All seven references are non-null at this point. Only the root cast can still fail, if the
      // root is not a LinearLayout.
      return new ItemVideoWebFullBinding((LinearLayout) rootView, imgItemAvatarFull, layoutCmtFull,
          layoutShareFull, tvDateSourceVideoFull, tvDescriptionFull, tvNameVideoFull,
          webViewVideoFull);
    }
    // The resource name is looked up only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
