/*
 * Wraps layout_title_video, whose root is a LinearLayout, and exposes two LinearLayout containers
 * and three TextViews as final fields. inflate creates the tree and hands it to bind. bind
 * resolves the five ids one after another and constructs the binding only if none is absent;
 * otherwise it stops at the first gap and throws. getRoot returns the root that was passed to
 * bind.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of layout_title_video. */
public final class LayoutTitleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCmt;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvZoneName;

  private LayoutTitleVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCmt,
      @NonNull LinearLayout layoutShare, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvZoneName) {
    this.rootView = rootView;
    this.layoutCmt = layoutCmt;
    this.layoutShare = layoutShare;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the view is added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_title_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any null lookup jump straight to the error path while id still holds
    // the failed id, for example R.id.tvCategory when only that TextView is absent.
    missingId: {
      id = R.id.layoutCmt;
      LinearLayout layoutCmt = ViewBindings.findChildViewById(rootView, id);
      if (layoutCmt == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvZoneName;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      return new LayoutTitleVideoBinding((LinearLayout) rootView, layoutCmt, layoutShare,
          tvCategory, tvDescription, tvZoneName);
    }
    // The resource name, not the raw int, goes into the NullPointerException message, so the
    // missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
