/*
 * Gives typed access to the views of the item_news_header layout, the header variant of a news
 * item. Compared with the plain item binding, it adds views named for paid news, a summary text
 * view and a spacer. It drops the bordered image, the centre layout and the decoration view.
 * inflate builds the layout and passes its root to bind; bind finds each required child by id in a
 * fixed order and returns a fully filled binding, or throws naming the first absent id. Fields are
 * final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.CustomLayoutCommentShare;

/**
 * One instance covers one inflated item_news_header root. Binding a root from a different layout
 * fails at the first required id it lacks.
 */
public final class ItemNewsHeaderBinding implements ViewBinding {
  /**
   * This is the view that bind received. getRoot returns it, and layoutParentLatestNew refers to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRelationItemLatestNew;

  @NonNull
  public final AppCompatImageView imgAvatarItemLatestNew;

  @NonNull
  public final AppCompatImageView imgIconPaidNews;

  @NonNull
  public final ImageView imgTypenews;

  @NonNull
  public final AppCompatImageView ivLiveGif;

  /**
   * bind assigns the root view here without a lookup, so this is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutParentLatestNew;

  @NonNull
  public final CustomLayoutCommentShare llCmtShareItemLatestNew;

  @NonNull
  public final ProgressBar pbRelation;

  @NonNull
  public final ConstraintLayout relItemPaidNewsHeader;

  @NonNull
  public final RecyclerView rvRelation;

  @NonNull
  public final AppCompatTextView tvItemPaidNews;

  @NonNull
  public final AppCompatTextView tvNothing;

  /**
   * In this layout the view is bound as AppCompatTextView. A root whose view with this id is a
   * plain TextView fails the cast during bind.
   */
  @NonNull
  public final AppCompatTextView tvRelationItemLatestNew;

  @NonNull
  public final AppCompatTextView tvSapoItemLatestNew;

  @NonNull
  public final AppCompatTextView tvTimeItemLatestNew;

  @NonNull
  public final AppCompatTextView tvTitleItemLatestNew;

  @NonNull
  public final View viewSpace;

  /**
   * The constructor is private so that only bind creates instances, after checking that every view
   * exists. It just stores the references.
   */
  private ItemNewsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRelationItemLatestNew,
      @NonNull AppCompatImageView imgAvatarItemLatestNew,
      @NonNull AppCompatImageView imgIconPaidNews, @NonNull ImageView imgTypenews,
      @NonNull AppCompatImageView ivLiveGif, @NonNull ConstraintLayout layoutParentLatestNew,
      @NonNull CustomLayoutCommentShare llCmtShareItemLatestNew, @NonNull ProgressBar pbRelation,
      @NonNull ConstraintLayout relItemPaidNewsHeader, @NonNull RecyclerView rvRelation,
      @NonNull AppCompatTextView tvItemPaidNews, @NonNull AppCompatTextView tvNothing,
      @NonNull AppCompatTextView tvRelationItemLatestNew,
      @NonNull AppCompatTextView tvSapoItemLatestNew,
      @NonNull AppCompatTextView tvTimeItemLatestNew,
      @NonNull AppCompatTextView tvTitleItemLatestNew, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ctlRelationItemLatestNew = ctlRelationItemLatestNew;
    this.imgAvatarItemLatestNew = imgAvatarItemLatestNew;
    this.imgIconPaidNews = imgIconPaidNews;
    this.imgTypenews = imgTypenews;
    this.ivLiveGif = ivLiveGif;
    this.layoutParentLatestNew = layoutParentLatestNew;
    this.llCmtShareItemLatestNew = llCmtShareItemLatestNew;
    this.pbRelation = pbRelation;
    this.relItemPaidNewsHeader = relItemPaidNewsHeader;
    this.rvRelation = rvRelation;
    this.tvItemPaidNews = tvItemPaidNews;
    this.tvNothing = tvNothing;
    this.tvRelationItemLatestNew = tvRelationItemLatestNew;
    this.tvSapoItemLatestNew = tvSapoItemLatestNew;
    this.tvTimeItemLatestNew = tvTimeItemLatestNew;
    this.tvTitleItemLatestNew = tvTitleItemLatestNew;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent's addView is called.
   */
  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // and the inflated root, rather than the parent, comes back to be bound and then added below
    // if requested.
    View root = inflater.inflate(R.layout.item_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child. A root that is not a
   * ConstraintLayout, or a child of an unexpected class, raises ClassCastException instead.
   */
  @NonNull
  public static ItemNewsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Each break exits this block with id set to the view that failed. Only when all seventeen
    // lookups succeed does control reach the return.
    missingId: {
      id = R.id.ctl_relation_item_latest_new;
      ConstraintLayout ctlRelationItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (ctlRelationItemLatestNew == null) {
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

      // The root itself fills this field, so no lookup is needed. The cast throws if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout layoutParentLatestNew = (ConstraintLayout) rootView;

      id = R.id.ll_cmt_share_item_latest_new;
      CustomLayoutCommentShare llCmtShareItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (llCmtShareItemLatestNew == null) {
        break missingId;
      }

      id = R.id.pb_relation;
      ProgressBar pbRelation = ViewBindings.findChildViewById(rootView, id);
      if (pbRelation == null) {
        break missingId;
      }

      // Despite its prefix, this view is bound as a ConstraintLayout, and any other class fails
      // the cast.
      id = R.id.rel_item_paid_news_header;
      ConstraintLayout relItemPaidNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relItemPaidNewsHeader == null) {
        break missingId;
      }

      id = R.id.rvRelation;
      RecyclerView rvRelation = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation == null) {
        break missingId;
      }

      id = R.id.tv_item_paid_news;
      AppCompatTextView tvItemPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaidNews == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      AppCompatTextView tvNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvNothing == null) {
        break missingId;
      }

      id = R.id.tv_relation_item_latest_new;
      AppCompatTextView tvRelationItemLatestNew = ViewBindings.findChildViewById(rootView, id);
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
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // rootView is cast here for the root field, so the root field and layoutParentLatestNew
      // refer to the same view.
      return new ItemNewsHeaderBinding((ConstraintLayout) rootView, ctlRelationItemLatestNew,
          imgAvatarItemLatestNew, imgIconPaidNews, imgTypenews, ivLiveGif, layoutParentLatestNew,
          llCmtShareItemLatestNew, pbRelation, relItemPaidNewsHeader, rvRelation, tvItemPaidNews,
          tvNothing, tvRelationItemLatestNew, tvSapoItemLatestNew, tvTimeItemLatestNew,
          tvTitleItemLatestNew, viewSpace);
    }
    // Example: if rel_item_paid_news_header is missing, id still holds that id, and the message
    // gives its resource name. rvRelation and every later view are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
