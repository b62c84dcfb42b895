/*
 * Binds the edit-text-checking layout. inflate builds the tree from
 * R.layout.fragment_edit_text_checking and hands the root to bind. bind finds the input field and
 * the text view below that root and stores them, with the root, in one immutable holder. bind also
 * works on a tree inflated elsewhere, but the root must be a ConstraintLayout and both ids must be
 * present, or it throws.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class FragmentEditTextCheckingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final TextView txtEr;

  private FragmentEditTextCheckingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputText, @NonNull TextView txtEr) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.txtEr = txtEr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTextCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only lends layout parameters; the
    // view is attached below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_edit_text_checking, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextCheckingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.inputText;
      // findChildViewById searches only the root's descendants and never the root itself, so an id
      // placed on the root would count as missing here.
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.txtEr;
      TextView txtEr = ViewBindings.findChildViewById(rootView, id);
      if (txtEr == null) {
        break missingId;
      }

      return new FragmentEditTextCheckingBinding((ConstraintLayout) rootView, inputText, txtEr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
