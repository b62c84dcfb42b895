/*
 * Gives typed access to the item_news_horizontal_home layout, whose root holds two children that
 * are each bound with ItemZoneNewsHorizontalBinding. bind finds each container view by id and
 * hands it to ItemZoneNewsHorizontalBinding.bind, which produces a separate nested binding. A
 * caller therefore reaches views inside each container through container1 or container2. If either
 * container id is absent, bind throws an exception naming the first absent one.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * Holds two nested bindings of the same type, one per container, each built from its own distinct
 * view.
 */
public final class ItemNewsHorizontalHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This nested binding is built from the view with id container1. Its views belong only to that
   * container.
   */
  @NonNull
  public final ItemZoneNewsHorizontalBinding container1;

  @NonNull
  public final ItemZoneNewsHorizontalBinding container2;

  private ItemNewsHorizontalHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemZoneNewsHorizontalBinding container1,
      @NonNull ItemZoneNewsHorizontalBinding container2) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHorizontalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHorizontalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_horizontal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHorizontalHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A break leaves this block with id naming the container that was not found. Reaching the
    // return means both containers were found.
    missingId: {
      id = R.id.container1;
      View container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }
      // The nested bind runs before container2 is looked up, so anything it throws for container1
      // comes first.
      ItemZoneNewsHorizontalBinding binding0 = ItemZoneNewsHorizontalBinding.bind(container1);

      id = R.id.container2;
      View container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }
      ItemZoneNewsHorizontalBinding binding1 = ItemZoneNewsHorizontalBinding.bind(container2);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemNewsHorizontalHomeBinding((ConstraintLayout) rootView, binding0, binding1);
    }
    // Example: if container1 is present but container2 is absent, id holds R.id.container2, and
    // the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
