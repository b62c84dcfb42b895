/*
 * Binds the item_home_header_podcast_nld layout: a ConstraintLayout root holding thirteen required
 * children of image, text, card and layout types. inflate never lets the inflater attach the view.
 * It adds the root to the parent itself when asked, then passes the root to bind. bind resolves
 * each id in field order and stops at the first one that is absent, reporting it as a
 * NullPointerException that carries its resource name. The root is stored twice, as rootView and
 * as itemHomePodcastNld, so both name the same object.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemHomeHeaderPodcastNldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgHeaderPodcast;

  @NonNull
  public final ImageView imgViewAllPodcast;

  @NonNull
  public final ConstraintLayout itemHomePodcastNld;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView txtTimePodcastHeader;

  @NonNull
  public final AppCompatTextView txtTitlePodcast;

  @NonNull
  public final LinearLayout viewAllPodcast;

  /**
   * Receives views that bind has already found. The argument order at the call in bind must match
   * this parameter list. Several neighbouring parameters share a type, such as the three
   * ImageViews and the two ConstraintLayouts, so a swap would still compile and bind the wrong
   * view.
   */
  private ItemHomeHeaderPodcastNldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull CardView cardView2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imgHeaderPodcast, @NonNull ImageView imgViewAllPodcast,
      @NonNull ConstraintLayout itemHomePodcastNld, @NonNull LinearLayout linearLayout4,
      @NonNull TextView txtTimePodcastHeader, @NonNull AppCompatTextView txtTitlePodcast,
      @NonNull LinearLayout viewAllPodcast) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.cardView2 = cardView2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imgHeaderPodcast = imgHeaderPodcast;
    this.imgViewAllPodcast = imgViewAllPodcast;
    this.itemHomePodcastNld = itemHomePodcastNld;
    this.linearLayout4 = linearLayout4;
    this.txtTimePodcastHeader = txtTimePodcastHeader;
    this.txtTitlePodcast = txtTitlePodcast;
    this.viewAllPodcast = viewAllPodcast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderPodcastNldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params from inflation and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderPodcastNldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater while still using parent for layout
    // params. Because the code attaches by hand below, attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_home_header_podcast_nld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderPodcastNldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches under the root. findChildViewById casts to the variable's type, so a
      // view that has the id but is of another class throws ClassCastException at the assignment,
      // before the null check is reached.
      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgHeaderPodcast;
      ImageView imgHeaderPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderPodcast == null) {
        break missingId;
      }

      id = R.id.imgViewAllPodcast;
      ImageView imgViewAllPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAllPodcast == null) {
        break missingId;
      }

      // This cast runs only after the nine lookups above succeed. If the root is of the wrong type
      // and an earlier child is also missing, the NullPointerException for the missing child is
      // reported first.
      ConstraintLayout itemHomePodcastNld = (ConstraintLayout) rootView;

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.txtTimePodcastHeader;
      TextView txtTimePodcastHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTimePodcastHeader == null) {
        break missingId;
      }

      id = R.id.txtTitlePodcast;
      AppCompatTextView txtTitlePodcast = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePodcast == null) {
        break missingId;
      }

      id = R.id.viewAllPodcast;
      LinearLayout viewAllPodcast = ViewBindings.findChildViewById(rootView, id);
      if (viewAllPodcast == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and itemHomePodcastNld.
      return new ItemHomeHeaderPodcastNldBinding((ConstraintLayout) rootView, appCompatTextView5,
          cardView2, constraintLayout3, constraintLayout4, imageView5, imageView7, imageView8,
          imgHeaderPodcast, imgViewAllPodcast, itemHomePodcastNld, linearLayout4,
          txtTimePodcastHeader, txtTitlePodcast, viewAllPodcast);
    }
    // Example: if cardView2 is absent, appCompatTextView5 is found, id is set to R.id.cardView2,
    // and the break fires. getResourceName turns that id into the name shown in the message, and
    // the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
