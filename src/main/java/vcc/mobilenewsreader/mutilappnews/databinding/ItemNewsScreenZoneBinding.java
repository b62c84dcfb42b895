/*
 * Binds the item_news_screen_zone layout, a ConstraintLayout root with twenty-one typed fields,
 * twenty of them children looked up by ID. inflate builds the tree from that layout, optionally
 * attaches it to a parent, and always finishes in bind. bind checks each child in field order and
 * returns a binding only when all are present; otherwise it throws naming the first missing ID.
 * One field, layoutParentLatestNew, is not looked up at all: it is the root itself, so it and
 * rootView hold the same object.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.CustomLayoutCommentShare;

/**
 * Immutable after construction: every field is final and is set once by the private constructor,
 * which only bind calls.
 */
public final class ItemNewsScreenZoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower ConstraintLayout type, so callers can use it without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout ctlRelationItemLatestNew;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final AppCompatImageView imgAvatarItemLatestNew;

  @NonNull
  public final AppCompatImageView imgIconPaidNews;

  @NonNull
  public final ImageView imgTypenews;

  @NonNull
  public final AppCompatImageView ivLiveGif;

  /**
   * Holds the same object as rootView, because bind assigns it from the root by cast rather than
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutParentLatestNew;

  @NonNull
  public final CustomLayoutCommentShare llCmtShareItemLatestNew;

  @NonNull
  public final ProgressBar pbRelation;

  @NonNull
  public final ConstraintLayout relItemPaidNewsStandard;

  @NonNull
  public final RecyclerView rvRelation;

  @NonNull
  public final AppCompatTextView tvDateTypeBreakingNew;

  @NonNull
  public final AppCompatTextView tvItemPaidNews;

  @NonNull
  public final AppCompatTextView tvLabelType;

  @NonNull
  public final AppCompatTextView tvNothing;

  @NonNull
  public final TextView tvRelationItemLatestNew;

  @NonNull
  public final AppCompatTextView tvSapoItemLatestNew;

  @NonNull
  public final AppCompatTextView tvTimeItemLatestNew;

  @NonNull
  public final AppCompatTextView tvTitleItemLatestNew;

  @NonNull
  public final View viewSpace;

  /**
   * Private; the only caller is bind, which passes the root plus one argument per public field,
   * all already checked non-null. The argument order must match the field list, since several
   * parameters share a type and a swap would still compile.
   */
  private ItemNewsScreenZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull ConstraintLayout ctlRelationItemLatestNew,
      @NonNull CardView cvImg, @NonNull AppCompatImageView imgAvatarItemLatestNew,
      @NonNull AppCompatImageView imgIconPaidNews, @NonNull ImageView imgTypenews,
      @NonNull AppCompatImageView ivLiveGif, @NonNull ConstraintLayout layoutParentLatestNew,
      @NonNull CustomLayoutCommentShare llCmtShareItemLatestNew, @NonNull ProgressBar pbRelation,
      @NonNull ConstraintLayout relItemPaidNewsStandard, @NonNull RecyclerView rvRelation,
      @NonNull AppCompatTextView tvDateTypeBreakingNew, @NonNull AppCompatTextView tvItemPaidNews,
      @NonNull AppCompatTextView tvLabelType, @NonNull AppCompatTextView tvNothing,
      @NonNull TextView tvRelationItemLatestNew, @NonNull AppCompatTextView tvSapoItemLatestNew,
      @NonNull AppCompatTextView tvTimeItemLatestNew,
      @NonNull AppCompatTextView tvTitleItemLatestNew, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.ctlRelationItemLatestNew = ctlRelationItemLatestNew;
    this.cvImg = cvImg;
    this.imgAvatarItemLatestNew = imgAvatarItemLatestNew;
    this.imgIconPaidNews = imgIconPaidNews;
    this.imgTypenews = imgTypenews;
    this.ivLiveGif = ivLiveGif;
    this.layoutParentLatestNew = layoutParentLatestNew;
    this.llCmtShareItemLatestNew = llCmtShareItemLatestNew;
    this.pbRelation = pbRelation;
    this.relItemPaidNewsStandard = relItemPaidNewsStandard;
    this.rvRelation = rvRelation;
    this.tvDateTypeBreakingNew = tvDateTypeBreakingNew;
    this.tvItemPaidNews = tvItemPaidNews;
    this.tvLabelType = tvLabelType;
    this.tvNothing = tvNothing;
    this.tvRelationItemLatestNew = tvRelationItemLatestNew;
    this.tvSapoItemLatestNew = tvSapoItemLatestNew;
    this.tvTimeItemLatestNew = tvTimeItemLatestNew;
    this.tvTitleItemLatestNew = tvTitleItemLatestNew;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsScreenZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsScreenZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so inflate always returns the
    // layout root to bind. The manual addView then attaches it if requested. That step needs a
    // non-null parent and throws otherwise.
    View root = inflater.inflate(R.layout.item_news_screen_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsScreenZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The first null lookup breaks out of the block, leaving id set to that lookup's ID. For
    // example, if cl_center and ctl_relation_item_latest_new are found but cvImg is not, the error
    // reports R.id.cvImg. Later views are not checked once one is missing.
    missingId: {
      id = R.id.cl_center;
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.ctl_relation_item_latest_new;
      ConstraintLayout ctlRelationItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (ctlRelationItemLatestNew == null) {
        break missingId;
      }

      id = R.id.cvImg;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.img_avatar_item_latest_new;
      AppCompatImageView imgAvatarItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarItemLatestNew == null) {
        break missingId;
      }

      id = R.id.img_icon_paid_news;
      AppCompatImageView imgIconPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPaidNews == null) {
        break missingId;
      }

      id = R.id.img_typenews;
      ImageView imgTypenews = ViewBindings.findChildViewById(rootView, id);
      if (imgTypenews == null) {
        break missingId;
      }

      id = R.id.iv_live_gif;
      AppCompatImageView ivLiveGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGif == null) {
        break missingId;
      }

      // The root is taken by cast instead of being looked up among its children. Because it is not
      // looked up, it can never cause the missing-view error; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutParentLatestNew = (ConstraintLayout) rootView;

      id = R.id.ll_cmt_share_item_latest_new;
      // findChildViewById is generic, so the result is assigned to CustomLayoutCommentShare
      // without an explicit cast. If the view with this ID were another type, the assignment would
      // throw ClassCastException rather than yield null.
      CustomLayoutCommentShare llCmtShareItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (llCmtShareItemLatestNew == null) {
        break missingId;
      }

      id = R.id.pb_relation;
      ProgressBar pbRelation = ViewBindings.findChildViewById(rootView, id);
      if (pbRelation == null) {
        break missingId;
      }

      id = R.id.rel_item_paid_news_standard;
      ConstraintLayout relItemPaidNewsStandard = ViewBindings.findChildViewById(rootView, id);
      if (relItemPaidNewsStandard == null) {
        break missingId;
      }

      id = R.id.rvRelation;
      RecyclerView rvRelation = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation == null) {
        break missingId;
      }

      id = R.id.tv_date_type_breaking_new;
      AppCompatTextView tvDateTypeBreakingNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTypeBreakingNew == null) {
        break missingId;
      }

      id = R.id.tv_item_paid_news;
      AppCompatTextView tvItemPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaidNews == null) {
        break missingId;
      }

      id = R.id.tv_label_type;
      AppCompatTextView tvLabelType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelType == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      AppCompatTextView tvNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvNothing == null) {
        break missingId;
      }

      id = R.id.tv_relation_item_latest_new;
      TextView tvRelationItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationItemLatestNew == null) {
        break missingId;
      }

      id = R.id.tv_sapo_item_latest_new;
      AppCompatTextView tvSapoItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSapoItemLatestNew == null) {
        break missingId;
      }

      id = R.id.tv_time_item_latest_new;
      AppCompatTextView tvTimeItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeItemLatestNew == null) {
        break missingId;
      }

      id = R.id.tv_title_item_latest_new;
      AppCompatTextView tvTitleItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemLatestNew == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      // Found as a plain View, so any view type with this ID satisfies the lookup.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. rootView is passed twice in effect: once
      // as the root and once through layoutParentLatestNew.
      return new ItemNewsScreenZoneBinding((ConstraintLayout) rootView, clCenter,
          ctlRelationItemLatestNew, cvImg, imgAvatarItemLatestNew, imgIconPaidNews, imgTypenews,
          ivLiveGif, layoutParentLatestNew, llCmtShareItemLatestNew, pbRelation,
          relItemPaidNewsStandard, rvRelation, tvDateTypeBreakingNew, tvItemPaidNews, tvLabelType,
          tvNothing, tvRelationItemLatestNew, tvSapoItemLatestNew, tvTimeItemLatestNew,
          tvTitleItemLatestNew, viewSpace);
    }
    // Turns the numeric ID left by the failed lookup into its package:id/entry name for the
    // message. The NullPointerException propagates to the caller of bind or inflate; nothing is
    // caught here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
