/*
 * Holds typed references to fourteen views of one inflated layout, plus its ConstraintLayout root,
 * so callers reach them through fields instead of repeated id lookups. Either inflate overload
 * produces a root view and hands it to bind. bind looks up every required id and calls the private
 * constructor only when all of them are found. A layout lacking any of them yields an exception
 * instead of a binding. Every field is final and set once, so a binding keeps pointing at the same
 * view tree for its whole life.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.AvatarUserNLD;

public final class FragmentCommentTuoitreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root that the other
   * fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bark;

  @NonNull
  public final TextView countCm;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final View imageView;

  @NonNull
  public final View imgV;

  @NonNull
  public final EditText inputCm;

  @NonNull
  public final AvatarUserNLD linAvatar;

  @NonNull
  public final RecyclerView rcvComment;

  @NonNull
  public final View relativeLayout;

  @NonNull
  public final ImageView sendCm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewInputCm;

  @NonNull
  public final RelativeLayout viewLoadingCM;

  @NonNull
  public final TextView viewNoCM;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every
   * argument was found non-null.
   */
  private FragmentCommentTuoitreBinding(@NonNull ConstraintLayout rootView, @NonNull View bark,
      @NonNull TextView countCm, @NonNull AppCompatImageView icBack, @NonNull View imageView,
      @NonNull View imgV, @NonNull EditText inputCm, @NonNull AvatarUserNLD linAvatar,
      @NonNull RecyclerView rcvComment, @NonNull View relativeLayout, @NonNull ImageView sendCm,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewInputCm,
      @NonNull RelativeLayout viewLoadingCM, @NonNull TextView viewNoCM) {
    this.rootView = rootView;
    this.bark = bark;
    this.countCm = countCm;
    this.icBack = icBack;
    this.imageView = imageView;
    this.imgV = imgV;
    this.inputCm = inputCm;
    this.linAvatar = linAvatar;
    this.rcvComment = rcvComment;
    this.relativeLayout = relativeLayout;
    this.sendCm = sendCm;
    this.tvTitle = tvTitle;
    this.viewInputCm = viewInputCm;
    this.viewLoadingCM = viewLoadingCM;
    this.viewNoCM = viewNoCM;
  }

  /**
   * Returns the exact view that bind received, cast to ConstraintLayout; repeated calls give the
   * same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated without a parent's layout
   * parameters and stays detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentCommentTuoitreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentTuoitreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_comment_tuoitre, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root was added, so if a view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCommentTuoitreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so on exit id names the first view that failed.
    // For example, if both count_cm and tv_title are absent, the block leaves at count_cm and that
    // is the name reported; tv_title is never checked.
    missingId: {
      id = R.id.bark;
      View bark = ViewBindings.findChildViewById(rootView, id);
      if (bark == null) {
        break missingId;
      }

      id = R.id.count_cm;
      TextView countCm = ViewBindings.findChildViewById(rootView, id);
      if (countCm == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgV;
      View imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.input_cm;
      EditText inputCm = ViewBindings.findChildViewById(rootView, id);
      if (inputCm == null) {
        break missingId;
      }

      id = R.id.lin_avatar;
      AvatarUserNLD linAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linAvatar == null) {
        break missingId;
      }

      id = R.id.rcvComment;
      RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvComment == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      View relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.send_cm;
      ImageView sendCm = ViewBindings.findChildViewById(rootView, id);
      if (sendCm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_input_cm;
      RelativeLayout viewInputCm = ViewBindings.findChildViewById(rootView, id);
      if (viewInputCm == null) {
        break missingId;
      }

      id = R.id.view_loadingCM;
      RelativeLayout viewLoadingCM = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingCM == null) {
        break missingId;
      }

      id = R.id.viewNoCM;
      TextView viewNoCM = ViewBindings.findChildViewById(rootView, id);
      if (viewNoCM == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      return new FragmentCommentTuoitreBinding((ConstraintLayout) rootView, bark, countCm, icBack,
          imageView, imgV, inputCm, linAvatar, rcvComment, relativeLayout, sendCm, tvTitle,
          viewInputCm, viewLoadingCM, viewNoCM);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // the local variable shares the label's name, which Java allows because labels and variables
    // live apart.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
