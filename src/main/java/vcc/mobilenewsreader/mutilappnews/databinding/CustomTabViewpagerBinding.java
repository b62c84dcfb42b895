/*
 * Holds typed references to the four required children of custom_tab_viewpager under its
 * ConstraintLayout root: an image, a label and two badge views. inflate builds the layout and
 * hands its root to bind, and bind alone serves a view that already exists. bind looks the
 * children up in field order and stops at the first one it cannot find. A binding it returns
 * therefore has every field set.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of custom_tab_viewpager. */
public final class CustomTabViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIconTab;

  @NonNull
  public final TextView tvIconTab;

  @NonNull
  public final TextView viewBadge;

  @NonNull
  public final View viewBadgeNewest;

  private CustomTabViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIconTab, @NonNull TextView tvIconTab, @NonNull TextView viewBadge,
      @NonNull View viewBadgeNewest) {
    this.rootView = rootView;
    this.imgIconTab = imgIconTab;
    this.tvIconTab = tvIconTab;
    this.viewBadge = viewBadge;
    this.viewBadgeNewest = viewBadgeNewest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching. The root then gets no layout params from a
    // parent, so the caller must attach it and supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIconTab;
      // findChildViewById searches beneath the root, not the root itself. A null result breaks out
      // of the block, and control passes to the exception with this id.
      ImageView imgIconTab = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTab == null) {
        break missingId;
      }

      id = R.id.tvIconTab;
      TextView tvIconTab = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTab == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      TextView viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      id = R.id.viewBadgeNewest;
      View viewBadgeNewest = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeNewest == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomTabViewpagerBinding((ConstraintLayout) rootView, imgIconTab, tvIconTab,
          viewBadge, viewBadgeNewest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
