/*
 * Gives typed access to four child views of the fragment_webview_info_utils layout, whose root is
 * a RelativeLayout. Both inflate variants end by calling bind on the new tree. bind checks each id
 * in order and throws a NullPointerException naming the first one it cannot find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class FragmentWebviewInfoUtilsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatImageView imgBackUtils;

  @NonNull
  public final AppCompatTextView txtTitleWebViewInfoUtils;

  @NonNull
  public final WebView webViewIntoUtils;

  private FragmentWebviewInfoUtilsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull AppCompatImageView imgBackUtils,
      @NonNull AppCompatTextView txtTitleWebViewInfoUtils, @NonNull WebView webViewIntoUtils) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.imgBackUtils = imgBackUtils;
    this.txtTitleWebViewInfoUtils = txtTitleWebViewInfoUtils;
    this.webViewIntoUtils = webViewIntoUtils;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewInfoUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewInfoUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind gets the layout's own root; parent
    // is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_webview_info_utils, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewInfoUtilsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // With constraintLayout5 present and imgBackUtils absent, the break leaves id at
      // R.id.imgBackUtils, and that is the name reported.
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imgBackUtils;
      AppCompatImageView imgBackUtils = ViewBindings.findChildViewById(rootView, id);
      if (imgBackUtils == null) {
        break missingId;
      }

      id = R.id.txtTitleWebViewInfoUtils;
      AppCompatTextView txtTitleWebViewInfoUtils = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleWebViewInfoUtils == null) {
        break missingId;
      }

      id = R.id.webViewIntoUtils;
      WebView webViewIntoUtils = ViewBindings.findChildViewById(rootView, id);
      if (webViewIntoUtils == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, which throws ClassCastException if the layout's
      // root is another type.
      return new FragmentWebviewInfoUtilsBinding((RelativeLayout) rootView, constraintLayout5,
          imgBackUtils, txtTitleWebViewInfoUtils, webViewIntoUtils);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
