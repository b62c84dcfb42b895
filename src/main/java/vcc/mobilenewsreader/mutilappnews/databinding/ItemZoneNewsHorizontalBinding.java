/*
 * Binds the item_zone_news_horizontal layout to typed fields, most of which come in pairs with
 * suffixes 1 and 2. inflate builds the tree from the layout and passes it to bind. bind looks up
 * seventeen children by ID and takes the root itself as layoutParentLatestNew. The lookups run in
 * a fixed order, and the first miss throws a NullPointerException naming that ID, so a returned
 * instance has every field non-null. The fields are assigned once in the private constructor and
 * never change afterward.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemZoneNewsHorizontalBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is also exposed publicly as layoutParentLatestNew.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final CardView cvl;

  @NonNull
  public final CardView cvr;

  @NonNull
  public final AppCompatImageView imgIconPaidNews1;

  @NonNull
  public final AppCompatImageView imgIconPaidNews2;

  @NonNull
  public final AppCompatImageView imgItemLatestNew;

  @NonNull
  public final AppCompatImageView imgItemLatestNew2;

  @NonNull
  public final ImageView imgTypenews1;

  @NonNull
  public final ImageView imgTypenews2;

  /**
   * Not found by ID: bind assigns the root to it, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutParentLatestNew;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final ConstraintLayout relItemPaidNewsItem1;

  @NonNull
  public final ConstraintLayout relItemPaidNewsItem2;

  @NonNull
  public final AppCompatTextView tvItemPaidNews1;

  @NonNull
  public final AppCompatTextView tvItemPaidNews2;

  @NonNull
  public final AppCompatTextView tvTitleNew;

  @NonNull
  public final AppCompatTextView tvTitleNew2;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemZoneNewsHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull CardView cvl, @NonNull CardView cvr,
      @NonNull AppCompatImageView imgIconPaidNews1, @NonNull AppCompatImageView imgIconPaidNews2,
      @NonNull AppCompatImageView imgItemLatestNew, @NonNull AppCompatImageView imgItemLatestNew2,
      @NonNull ImageView imgTypenews1, @NonNull ImageView imgTypenews2,
      @NonNull ConstraintLayout layoutParentLatestNew, @NonNull View lineSpace,
      @NonNull ConstraintLayout relItemPaidNewsItem1,
      @NonNull ConstraintLayout relItemPaidNewsItem2, @NonNull AppCompatTextView tvItemPaidNews1,
      @NonNull AppCompatTextView tvItemPaidNews2, @NonNull AppCompatTextView tvTitleNew,
      @NonNull AppCompatTextView tvTitleNew2, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.cvl = cvl;
    this.cvr = cvr;
    this.imgIconPaidNews1 = imgIconPaidNews1;
    this.imgIconPaidNews2 = imgIconPaidNews2;
    this.imgItemLatestNew = imgItemLatestNew;
    this.imgItemLatestNew2 = imgItemLatestNew2;
    this.imgTypenews1 = imgTypenews1;
    this.imgTypenews2 = imgTypenews2;
    this.layoutParentLatestNew = layoutParentLatestNew;
    this.lineSpace = lineSpace;
    this.relItemPaidNewsItem1 = relItemPaidNewsItem1;
    this.relItemPaidNewsItem2 = relItemPaidNewsItem2;
    this.tvItemPaidNews1 = tvItemPaidNews1;
    this.tvItemPaidNews2 = tvItemPaidNews2;
    this.tvTitleNew = tvTitleNew;
    this.tvTitleNew2 = tvTitleNew2;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ItemZoneNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the addView call below dereferences
   * it.
   */
  @NonNull
  public static ItemZoneNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows the parent's layout params;
    // the attach on the next lines is the only place the view joins parent.
    View root = inflater.inflate(R.layout.item_zone_news_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even after the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemZoneNewsHorizontalBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID that was not found; only
    // when all lookups pass does control reach the return.
    missingId: {
      id = R.id.cl_center;
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.cvl;
      CardView cvl = ViewBindings.findChildViewById(rootView, id);
      if (cvl == null) {
        break missingId;
      }

      id = R.id.cvr;
      CardView cvr = ViewBindings.findChildViewById(rootView, id);
      if (cvr == null) {
        break missingId;
      }

      id = R.id.img_icon_paid_news_1;
      AppCompatImageView imgIconPaidNews1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPaidNews1 == null) {
        break missingId;
      }

      id = R.id.img_icon_paid_news_2;
      AppCompatImageView imgIconPaidNews2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPaidNews2 == null) {
        break missingId;
      }

      id = R.id.img_item_latest_new;
      AppCompatImageView imgItemLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLatestNew == null) {
        break missingId;
      }

      id = R.id.img_item_latest_new2;
      AppCompatImageView imgItemLatestNew2 = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLatestNew2 == null) {
        break missingId;
      }

      id = R.id.img_typenews_1;
      ImageView imgTypenews1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTypenews1 == null) {
        break missingId;
      }

      id = R.id.img_typenews_2;
      ImageView imgTypenews2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTypenews2 == null) {
        break missingId;
      }

      // The root is cast instead of looked up. If it is not a ConstraintLayout, a
      // ClassCastException is thrown here, and IDs checked after this point are never reported.
      ConstraintLayout layoutParentLatestNew = (ConstraintLayout) rootView;

      id = R.id.lineSpace;
      View lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.rel_item_paid_news_item1;
      ConstraintLayout relItemPaidNewsItem1 = ViewBindings.findChildViewById(rootView, id);
      if (relItemPaidNewsItem1 == null) {
        break missingId;
      }

      id = R.id.rel_item_paid_news_item2;
      ConstraintLayout relItemPaidNewsItem2 = ViewBindings.findChildViewById(rootView, id);
      if (relItemPaidNewsItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_paid_news_1;
      AppCompatTextView tvItemPaidNews1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaidNews1 == null) {
        break missingId;
      }

      id = R.id.tv_item_paid_news_2;
      AppCompatTextView tvItemPaidNews2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaidNews2 == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      AppCompatTextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_title_new2;
      AppCompatTextView tvTitleNew2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew2 == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Every argument is non-null here; the root is cast again to ConstraintLayout for the
      // rootView field.
      return new ItemZoneNewsHorizontalBinding((ConstraintLayout) rootView, clCenter, cvl, cvr,
          imgIconPaidNews1, imgIconPaidNews2, imgItemLatestNew, imgItemLatestNew2, imgTypenews1,
          imgTypenews2, layoutParentLatestNew, lineSpace, relItemPaidNewsItem1, relItemPaidNewsItem2,
          tvItemPaidNews1, tvItemPaidNews2, tvTitleNew, tvTitleNew2, viewSpace);
    }
    // Example: if tv_title_new2 is the first absent ID in check order, the message is "Missing
    // required view with ID: <package>:id/tv_title_new2". Views checked later are not tested, so
    // only one missing ID is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
