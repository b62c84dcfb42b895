/*
 * Holds typed references to the views of the fragment_set_name layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up each child by id
 * in turn and either returns a fully filled instance or throws, naming the first absent view.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.EditTextChecking;

public final class FragmentSetNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSuccess;

  @NonNull
  public final EditTextChecking edtNameShow;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout layoutSetName;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtEr;

  private FragmentSetNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSuccess, @NonNull EditTextChecking edtNameShow,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout layoutSetName,
      @NonNull TextView textView5, @NonNull TextView txtEr) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.edtNameShow = edtNameShow;
    this.imageView4 = imageView4;
    this.layoutSetName = layoutSetName;
    this.textView5 = textView5;
    this.txtEr = txtEr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_name, parent, false);
    if (attachToParent) {
      // The root is added only after inflating with attach set to false, so bind receives the
      // layout root and not parent; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSuccess;
      AppCompatButton btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.edtNameShow;
      EditTextChecking edtNameShow = ViewBindings.findChildViewById(rootView, id);
      if (edtNameShow == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // layoutSetName and rootView are the same object; it is cast rather than searched because
      // findChildViewById skips the root view itself.
      ConstraintLayout layoutSetName = (ConstraintLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtEr;
      // txtEr is the last lookup, so if every other view exists and this one does not, the
      // exception names txtEr's id.
      TextView txtEr = ViewBindings.findChildViewById(rootView, id);
      if (txtEr == null) {
        break missingId;
      }

      return new FragmentSetNameBinding((ConstraintLayout) rootView, btnSuccess, edtNameShow,
          imageView4, layoutSetName, textView5, txtEr);
    }
    // getResourceName resolves the last assigned id to its full name; if the first lookup failed,
    // for example, the message ends in id/btnSuccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
