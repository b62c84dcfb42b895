/*
 * Gives typed access to the views of the item_news layout, so callers do not have to look each
 * child up by id. A caller either uses inflate, which builds the layout and passes its root to
 * bind, or calls bind directly on a view already inflated from that layout. bind resolves every
 * required child in a fixed order. It then either returns a binding with every field filled or
 * throws an exception naming the first child it could not find. All fields are final, so a binding
 * never changes after it is built.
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
 * One instance belongs to one inflated item_news root, and its fields point at views inside that
 * root.
 */
public final class ItemNewsBinding implements ViewBinding {
  /**
   * This is the view that bind received. getRoot returns it, and layoutParentLatestNew refers to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView borderImg;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout ctlRelationItemLatestNew;

  @NonNull
  public final View decoration;

  @NonNull
  public final AppCompatImageView imgAvatarItemLatestNew;

  @NonNull
  public final ImageView imgTypenews;

  @NonNull
  public final AppCompatImageView ivLiveGif;

  /**
   * bind does not look this up by id; it assigns the root view itself, so this field is the same
   * object as getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutParentLatestNew;

  @NonNull
  public final CustomLayoutCommentShare llCmtShareItemLatestNew;

  @NonNull
  public final ProgressBar pbRelation;

  @NonNull
  public final RecyclerView rvRelation;

  @NonNull
  public final AppCompatTextView tvDateTypeBreakingNew;

  @NonNull
  public final AppCompatTextView tvLabelType;

  @NonNull
  public final AppCompatTextView tvNothing;

  @NonNull
  public final TextView tvRelationItemLatestNew;

  @NonNull
  public final AppCompatTextView tvTimeItemLatestNew;

  @NonNull
  public final AppCompatTextView tvTitleItemLatestNew;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found. It only stores the references.
   */
  private ItemNewsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView borderImg,
      @NonNull ConstraintLayout clCenter, @NonNull ConstraintLayout ctlRelationItemLatestNew,
      @NonNull View decoration, @NonNull AppCompatImageView imgAvatarItemLatestNew,
      @NonNull ImageView imgTypenews, @NonNull AppCompatImageView ivLiveGif,
      @NonNull ConstraintLayout layoutParentLatestNew,
      @NonNull CustomLayoutCommentShare llCmtShareItemLatestNew, @NonNull ProgressBar pbRelation,
      @NonNull RecyclerView rvRelation, @NonNull AppCompatTextView tvDateTypeBreakingNew,
      @NonNull AppCompatTextView tvLabelType, @NonNull AppCompatTextView tvNothing,
      @NonNull TextView tvRelationItemLatestNew, @NonNull AppCompatTextView tvTimeItemLatestNew,
      @NonNull AppCompatTextView tvTitleItemLatestNew) {
    this.rootView = rootView;
    this.borderImg = borderImg;
    this.clCenter = clCenter;
    this.ctlRelationItemLatestNew = ctlRelationItemLatestNew;
    this.decoration = decoration;
    this.imgAvatarItemLatestNew = imgAvatarItemLatestNew;
    this.imgTypenews = imgTypenews;
    this.ivLiveGif = ivLiveGif;
    this.layoutParentLatestNew = layoutParentLatestNew;
    this.llCmtShareItemLatestNew = llCmtShareItemLatestNew;
    this.pbRelation = pbRelation;
    this.rvRelation = rvRelation;
    this.tvDateTypeBreakingNew = tvDateTypeBreakingNew;
    this.tvLabelType = tvLabelType;
    this.tvNothing = tvNothing;
    this.tvRelationItemLatestNew = tvRelationItemLatestNew;
    this.tvTimeItemLatestNew = tvTimeItemLatestNew;
    this.tvTitleItemLatestNew = tvTitleItemLatestNew;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the view. Attaching separately below means the inflated root, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is absent. It also throws ClassCastException
   * if rootView is not a ConstraintLayout, or if a found view is not of its field's class.
   */
  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still holding the view that was not found. Only a
    // complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.border_img;
      CardView borderImg = ViewBindings.findChildViewById(rootView, id);
      if (borderImg == null) {
        break missingId;
      }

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

      id = R.id.decoration;
      View decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.img_avatar_item_latest_new;
      AppCompatImageView imgAvatarItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarItemLatestNew == null) {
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

      // The root itself fills this field, so there is no lookup or null check. The cast fails if
      // the layout's root is not a ConstraintLayout.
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

      // rootView is cast again for the root field, so the root field and layoutParentLatestNew end
      // up as the same object.
      return new ItemNewsBinding((ConstraintLayout) rootView, borderImg, clCenter,
          ctlRelationItemLatestNew, decoration, imgAvatarItemLatestNew, imgTypenews, ivLiveGif,
          layoutParentLatestNew, llCmtShareItemLatestNew, pbRelation, rvRelation,
          tvDateTypeBreakingNew, tvLabelType, tvNothing, tvRelationItemLatestNew,
          tvTimeItemLatestNew, tvTitleItemLatestNew);
    }
    // Example: if border_img is found but cl_center is not, id still holds R.id.cl_center and the
    // message ends with that resource name. The views after it are never looked up. If several
    // views are missing, only the earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
