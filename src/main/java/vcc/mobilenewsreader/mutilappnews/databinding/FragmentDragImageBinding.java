/*
 * Gives typed access to the FrameLayout root of fragment_drag_image and its three required
 * children: an AppCompatImageView, a TextView and a ViewPager. inflate creates the view tree and
 * passes its root to bind. bind looks the children up in that order and either returns a complete
 * binding or throws naming the first child it could not find.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * Binding for fragment_drag_image: the picture pager, its index and Close.
 */
public final class FragmentDragImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ViewPager vpDragImage;

  private FragmentDragImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgClose,
      @NonNull TextView tvIndex,
      @NonNull ViewPager vpDragImage) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvIndex = tvIndex;
    this.vpDragImage = vpDragImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDragImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDragImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand below because bind must receive the layout's root.
    // An inflate call that attached would have returned the parent instead.
    View root = inflater.inflate(R.layout.fragment_drag_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDragImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      // A view with this id that is not an AppCompatImageView throws ClassCastException here
      // rather than reaching the missing-view path.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.vp_drag_image;
      ViewPager vpDragImage = ViewBindings.findChildViewById(rootView, id);
      if (vpDragImage == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentDragImageBinding((FrameLayout) rootView, imgClose, tvIndex, vpDragImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
