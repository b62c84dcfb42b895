/*
 * Binds the layout_error_404 layout, a LinearLayout root with one back text view, so callers can
 * attach a click handler to it. Both inflate overloads inflate the layout and finish in bind. bind
 * can also be given a view inflated elsewhere. bind finds btnBack and builds the binding. If
 * btnBack is absent, it throws a NullPointerException naming the resource.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of layout_error_404. */
public final class LayoutError404Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView. A view of another type under btnBack makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  private LayoutError404Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutError404Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutError404Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_error_404, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutError404Binding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists, so the failure message can only ever name btnBack.
    missingId: {
      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for a root of any other
      // type.
      return new LayoutError404Binding((LinearLayout) rootView, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
