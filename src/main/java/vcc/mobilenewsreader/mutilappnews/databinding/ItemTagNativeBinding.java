/*
 * Wraps the item_tag_native layout: a copy-source text view, a RecyclerView of tags and a source
 * text view under a LinearLayout root. inflate creates the view tree and then delegates to bind,
 * which is also the entry point for rows that are already inflated. bind resolves the three
 * children in order and either builds the binding or throws with the resource name of the first
 * child it could not find.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_tag_native. */
public final class ItemTagNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so callers wire click handling on a text view even though the name
   * reads as a button.
   */
  @NonNull
  public final AppCompatTextView btnCopySource;

  /**
   * Only the view reference is held. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rclDetailTag;

  @NonNull
  public final TextView tvSource;

  private ItemTagNativeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCopySource, @NonNull RecyclerView rclDetailTag,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.btnCopySource = btnCopySource;
    this.rclDetailTag = rclDetailTag;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.item_tag_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagNativeBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which missing ID is reported. btnCopySource is checked first,
    // then rclDetailTag, then tvSource.
    missingId: {
      id = R.id.btnCopySource;
      AppCompatTextView btnCopySource = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySource == null) {
        break missingId;
      }

      id = R.id.rclDetailTag;
      RecyclerView rclDetailTag = ViewBindings.findChildViewById(rootView, id);
      if (rclDetailTag == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout root is a LinearLayout. Any other root
      // type throws ClassCastException here.
      return new ItemTagNativeBinding((LinearLayout) rootView, btnCopySource, rclDetailTag,
          tvSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
