/*
 * Binds the item_zone_horizontal_home layout, whose root LinearLayoutCompat is also the single
 * exposed child, containerHorizontal. inflate builds the tree and hands it to bind, which does no
 * ID lookup, so it cannot fail on a missing child.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemZoneHorizontalHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat containerHorizontal;

  private ItemZoneHorizontalHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat containerHorizontal) {
    this.rootView = rootView;
    this.containerHorizontal = containerHorizontal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneHorizontalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneHorizontalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching happens explicitly when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zone_horizontal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneHorizontalHomeBinding bind(@NonNull View rootView) {
    // This runtime check overrides the annotation: a null root fails here with the message
    // "rootView" instead of producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerHorizontal and the root are the same object, so changes made through either field
    // affect one view.
    LinearLayoutCompat containerHorizontal = (LinearLayoutCompat) rootView;

    return new ItemZoneHorizontalHomeBinding((LinearLayoutCompat) rootView, containerHorizontal);
  }
}
