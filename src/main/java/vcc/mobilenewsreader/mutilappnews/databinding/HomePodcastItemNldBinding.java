/*
 * Maps the home_podcast_item_nld layout to typed fields: a card, two images, the root container
 * and two text views. inflate creates the view tree and hands it to bind. bind looks each child up
 * by id in a fixed order and throws a NullPointerException naming the first one absent. The root
 * is exposed twice, through getRoot() and as itemPodcast.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class HomePodcastItemNldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgItemPodcast;

  @NonNull
  public final ConstraintLayout itemPodcast;

  @NonNull
  public final TextView txtTimeItemPodcast;

  @NonNull
  public final TextView txtTitleItemPodcast;

  private HomePodcastItemNldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewImage, @NonNull ImageView imageView9,
      @NonNull ImageView imgItemPodcast, @NonNull ConstraintLayout itemPodcast,
      @NonNull TextView txtTimeItemPodcast, @NonNull TextView txtTitleItemPodcast) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.imageView9 = imageView9;
    this.imgItemPodcast = imgItemPodcast;
    this.itemPodcast = itemPodcast;
    this.txtTimeItemPodcast = txtTimeItemPodcast;
    this.txtTitleItemPodcast = txtTitleItemPodcast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePodcastItemNldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePodcastItemNldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_podcast_item_nld, parent, false);
    // Needs a non-null parent; attaching is done here rather than by the inflater, so root stays
    // the inflated layout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePodcastItemNldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardViewImage;
      // findChildViewById searches below rootView and does not match rootView itself, which is why
      // the root is handled by a cast further down.
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgItemPodcast;
      ImageView imgItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPodcast == null) {
        break missingId;
      }

      // Sits between lookups but does not change id, so a failure in a later lookup still reports
      // that lookup's id.
      ConstraintLayout itemPodcast = (ConstraintLayout) rootView;

      id = R.id.txtTimeItemPodcast;
      TextView txtTimeItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeItemPodcast == null) {
        break missingId;
      }

      id = R.id.txtTitleItemPodcast;
      TextView txtTitleItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleItemPodcast == null) {
        // If only txtTitleItemPodcast is absent, the four earlier lookups pass and the break
        // leaves id at R.id.txtTitleItemPodcast.
        break missingId;
      }

      return new HomePodcastItemNldBinding((ConstraintLayout) rootView, cardViewImage, imageView9,
          imgItemPodcast, itemPodcast, txtTimeItemPodcast, txtTitleItemPodcast);
    }
    // getResourceName converts the stored id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
