/*
 * Binds the item_news_zone_header layout, whose ConstraintLayout root carries typed fields for
 * seventeen child views plus one alias of the root. Both inflate overloads build the tree,
 * optionally attach it to a parent, and pass the root to bind. bind resolves each child by ID in
 * field order, assigns containerZoneHeader directly from the root, and returns a binding only if
 * every lookup succeeds. The first missing ID is reported in a NullPointerException, so a layout
 * lacking any of these views cannot produce a binding.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * All public fields are final and non-null once constructed, and construction only happens through
 * bind after its checks.
 */
public final class ItemNewsZoneHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardZoneAvatar;

  @NonNull
  public final ConstraintLayout containerAds;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout containerZoneHeader;

  @NonNull
  public final AppCompatImageView imgIconZoneHome;

  @NonNull
  public final AppCompatImageView imgItemZoneAvatar;

  @NonNull
  public final AppCompatImageView imgPlayVideo;

  @NonNull
  public final ImageView imgTypenewsHeader;

  @NonNull
  public final AppCompatImageView ivTransaction;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineTopAds;

  @NonNull
  public final LinearLayoutCompat lnTitle;

  @NonNull
  public final ProgressBar progressLoadingAds;

  @NonNull
  public final AppCompatTextView tvItemZoneTitle;

  @NonNull
  public final AppCompatTextView tvZoneCategory;

  @NonNull
  public final ConstraintLayout viewAdsSdk;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNewsZoneDividerHeader;

  @NonNull
  public final View viewSpace;

  /**
   * Only bind calls this. Many parameters are plain View or ConstraintLayout, so the argument
   * order in bind is the only thing keeping each field matched to the right view.
   */
  private ItemNewsZoneHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardZoneAvatar, @NonNull ConstraintLayout containerAds,
      @NonNull ConstraintLayout containerZoneHeader, @NonNull AppCompatImageView imgIconZoneHome,
      @NonNull AppCompatImageView imgItemZoneAvatar, @NonNull AppCompatImageView imgPlayVideo,
      @NonNull ImageView imgTypenewsHeader, @NonNull AppCompatImageView ivTransaction,
      @NonNull View lineTop, @NonNull View lineTopAds, @NonNull LinearLayoutCompat lnTitle,
      @NonNull ProgressBar progressLoadingAds, @NonNull AppCompatTextView tvItemZoneTitle,
      @NonNull AppCompatTextView tvZoneCategory, @NonNull ConstraintLayout viewAdsSdk,
      @NonNull View viewLine, @NonNull View viewNewsZoneDividerHeader, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cardZoneAvatar = cardZoneAvatar;
    this.containerAds = containerAds;
    this.containerZoneHeader = containerZoneHeader;
    this.imgIconZoneHome = imgIconZoneHome;
    this.imgItemZoneAvatar = imgItemZoneAvatar;
    this.imgPlayVideo = imgPlayVideo;
    this.imgTypenewsHeader = imgTypenewsHeader;
    this.ivTransaction = ivTransaction;
    this.lineTop = lineTop;
    this.lineTopAds = lineTopAds;
    this.lnTitle = lnTitle;
    this.progressLoadingAds = progressLoadingAds;
    this.tvItemZoneTitle = tvItemZoneTitle;
    this.tvZoneCategory = tvZoneCategory;
    this.viewAdsSdk = viewAdsSdk;
    this.viewLine = viewLine;
    this.viewNewsZoneDividerHeader = viewNewsZoneDividerHeader;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsZoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsZoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view equal to the layout root that bind
    // expects. Attachment, when requested, happens through addView and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_news_zone_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsZoneHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Breaking out of the block skips construction and leaves id equal to the ID that was not
    // found. For example, if card_zone_avatar and container_ads are found but img_icon_zone_home
    // is missing, the error names img_icon_zone_home and no later view is checked.
    missingId: {
      id = R.id.card_zone_avatar;
      CardView cardZoneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardZoneAvatar == null) {
        break missingId;
      }

      id = R.id.container_ads;
      ConstraintLayout containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      // Taken from the root by cast, so this field can never trigger the missing-view error; a
      // root of another type throws ClassCastException.
      ConstraintLayout containerZoneHeader = (ConstraintLayout) rootView;

      id = R.id.img_icon_zone_home;
      AppCompatImageView imgIconZoneHome = ViewBindings.findChildViewById(rootView, id);
      if (imgIconZoneHome == null) {
        break missingId;
      }

      id = R.id.img_item_zone_avatar;
      AppCompatImageView imgItemZoneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemZoneAvatar == null) {
        break missingId;
      }

      id = R.id.img_play_video;
      AppCompatImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      id = R.id.img_typenews_header;
      ImageView imgTypenewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgTypenewsHeader == null) {
        break missingId;
      }

      id = R.id.iv_transaction;
      AppCompatImageView ivTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivTransaction == null) {
        break missingId;
      }

      // R.id.lineTop and R.id.line_top_ads are separate IDs, and both views must exist for bind to
      // succeed.
      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_top_ads;
      View lineTopAds = ViewBindings.findChildViewById(rootView, id);
      if (lineTopAds == null) {
        break missingId;
      }

      id = R.id.ln_title;
      LinearLayoutCompat lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.progress_loading_ads;
      ProgressBar progressLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingAds == null) {
        break missingId;
      }

      id = R.id.tv_item_zone_title;
      AppCompatTextView tvItemZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_zone_category;
      AppCompatTextView tvZoneCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneCategory == null) {
        break missingId;
      }

      id = R.id.viewAdsSdk;
      ConstraintLayout viewAdsSdk = ViewBindings.findChildViewById(rootView, id);
      if (viewAdsSdk == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_news_zone_divider_header;
      View viewNewsZoneDividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewNewsZoneDividerHeader == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only after all seventeen child lookups returned non-null views. The root is cast
      // to ConstraintLayout again for rootView, the same object as containerZoneHeader.
      return new ItemNewsZoneHeaderBinding((ConstraintLayout) rootView, cardZoneAvatar, containerAds,
          containerZoneHeader, imgIconZoneHome, imgItemZoneAvatar, imgPlayVideo, imgTypenewsHeader,
          ivTransaction, lineTop, lineTopAds, lnTitle, progressLoadingAds, tvItemZoneTitle,
          tvZoneCategory, viewAdsSdk, viewLine, viewNewsZoneDividerHeader, viewSpace);
    }
    // Converts the numeric ID from the failed lookup into its package:id/entry name. The binding
    // is abandoned by throwing, so callers never see a partially filled instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
