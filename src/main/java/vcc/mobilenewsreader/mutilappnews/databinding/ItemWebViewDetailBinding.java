/*
 * Binds the item_web_view_detail layout to typed fields, so callers can reach its text views,
 * cards, progress bar and CustomWebview without repeated lookups. A caller gets an instance from
 * inflate, which builds the view tree from the layout and passes it to bind, or from bind directly
 * on a tree that already exists. bind looks up each child by ID in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. As a result, an
 * instance that is returned has all fourteen child fields set. The instance holds only these view
 * references and never reassigns them after construction.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.CustomWebview;

public final class ItemWebViewDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the supplied root to LinearLayoutCompat, so a tree
   * whose root is another type fails with a ClassCastException when the binding is built.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final CardView cvBuyAndReadNow;

  @NonNull
  public final CardView cvGiftThisPost;

  @NonNull
  public final CardView cvGiftWith5k;

  @NonNull
  public final ConstraintLayout layoutBuyOrGiftPostPaidNews;

  @NonNull
  public final ConstraintLayout layoutGiftWithFr5k;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView txtInviteRegisterVip;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleGift5k;

  @NonNull
  public final View viewBuyPost;

  @NonNull
  public final View viewGift;

  @NonNull
  public final View viewTop;

  @NonNull
  public final CustomWebview webViewDetail;

  /**
   * Private, so only bind creates instances; that keeps the rule that no field is null.
   */
  private ItemWebViewDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appCompatTextView7, @NonNull CardView cvBuyAndReadNow,
      @NonNull CardView cvGiftThisPost, @NonNull CardView cvGiftWith5k,
      @NonNull ConstraintLayout layoutBuyOrGiftPostPaidNews,
      @NonNull ConstraintLayout layoutGiftWithFr5k, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView txtInviteRegisterVip, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtTitleGift5k, @NonNull View viewBuyPost, @NonNull View viewGift,
      @NonNull View viewTop, @NonNull CustomWebview webViewDetail) {
    this.rootView = rootView;
    this.appCompatTextView7 = appCompatTextView7;
    this.cvBuyAndReadNow = cvBuyAndReadNow;
    this.cvGiftThisPost = cvGiftThisPost;
    this.cvGiftWith5k = cvGiftWith5k;
    this.layoutBuyOrGiftPostPaidNews = layoutBuyOrGiftPostPaidNews;
    this.layoutGiftWithFr5k = layoutGiftWithFr5k;
    this.progress = progress;
    this.txtInviteRegisterVip = txtInviteRegisterVip;
    this.txtTitle = txtTitle;
    this.txtTitleGift5k = txtTitleGift5k;
    this.viewBuyPost = viewBuyPost;
    this.viewGift = viewGift;
    this.viewTop = viewTop;
    this.webViewDetail = webViewDetail;
  }

  /**
   * Returns the root that was given to bind, which after inflate is the newly inflated tree.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemWebViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws.
   */
  @NonNull
  public static ItemWebViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view, so attaching is decided explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_web_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown even though
    // the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemWebViewDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the ID that was not found; only a full pass reaches the return.
    missingId: {
      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.cvBuyAndReadNow;
      CardView cvBuyAndReadNow = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyAndReadNow == null) {
        break missingId;
      }

      id = R.id.cvGiftThisPost;
      CardView cvGiftThisPost = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftThisPost == null) {
        break missingId;
      }

      id = R.id.cvGiftWith5k;
      CardView cvGiftWith5k = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftWith5k == null) {
        break missingId;
      }

      id = R.id.layoutBuyOrGiftPostPaidNews;
      ConstraintLayout layoutBuyOrGiftPostPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyOrGiftPostPaidNews == null) {
        break missingId;
      }

      id = R.id.layoutGiftWithFr5k;
      ConstraintLayout layoutGiftWithFr5k = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftWithFr5k == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtInviteRegisterVip;
      AppCompatTextView txtInviteRegisterVip = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteRegisterVip == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleGift5k;
      AppCompatTextView txtTitleGift5k = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGift5k == null) {
        break missingId;
      }

      id = R.id.viewBuyPost;
      View viewBuyPost = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyPost == null) {
        break missingId;
      }

      id = R.id.viewGift;
      View viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.web_view_detail;
      CustomWebview webViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webViewDetail == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so every argument is non-null; the cast needs the
      // root to be a LinearLayoutCompat.
      return new ItemWebViewDetailBinding((LinearLayoutCompat) rootView, appCompatTextView7,
          cvBuyAndReadNow, cvGiftThisPost, cvGiftWith5k, layoutBuyOrGiftPostPaidNews,
          layoutGiftWithFr5k, progress, txtInviteRegisterVip, txtTitle, txtTitleGift5k, viewBuyPost,
          viewGift, viewTop, webViewDetail);
    }
    // Example: if cvGiftThisPost is absent, id is R.id.cvGiftThisPost and the message reads
    // "Missing required view with ID: <package>:id/cvGiftThisPost". When several views are absent,
    // only the first in the check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
