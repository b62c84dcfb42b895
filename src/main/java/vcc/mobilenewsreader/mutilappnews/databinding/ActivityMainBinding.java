/*
 * Holds typed references to a FrameLayout root and its one required child, the content container.
 * The binding is built either by inflating activity_main or by binding a view that already exists.
 * Both inflate forms end in bind, which returns a complete binding or throws when the child is
 * absent.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of activity_main. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainContent;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContainContent) {
    this.rootView = rootView;
    this.layoutContainContent = layoutContainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException. A parent is needed whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so the exception after this block names the view that was not
    // found.
    missingId: {
      id = R.id.layout_contain_content;
      FrameLayout layoutContainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new ActivityMainBinding((FrameLayout) rootView, layoutContainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
