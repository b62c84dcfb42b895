/*
 * Binds the paid-news dialog layout, giving typed access to fourteen required views that include
 * cards, nested ConstraintLayouts, images, text views and one plain View. inflate always inflates
 * without attaching, attaches by hand when asked, and then calls bind on the layout root. bind
 * resolves each id in a fixed sequence and builds the binding only when every view was found;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * After construction the references never change, and getRoot returns the same root object that
 * bind received.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class LayoutCustomDialogPaidNewsBinding implements ViewBinding {
  /**
   * The root that bind was called with, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatImageView btnBackDialogPaid;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardViewRegisterVip;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView imgNewsDialogPaid;

  @NonNull
  public final ConstraintLayout layoutLockPaidNews;

  @NonNull
  public final CardView readDetailPaidNews;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final AppCompatTextView txtReadDetailDialogPaid;

  @NonNull
  public final AppCompatTextView txtRegisterVip;

  @NonNull
  public final TextView txtSapoPaid;

  @NonNull
  public final AppCompatTextView txtTitleDialogPaid;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View view11;

  /**
   * Reachable only through bind, which has already ensured that none of the arguments is null.
   */
  private LayoutCustomDialogPaidNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatImageView btnBackDialogPaid,
      @NonNull CardView cardView7, @NonNull CardView cardViewRegisterVip,
      @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView imgNewsDialogPaid,
      @NonNull ConstraintLayout layoutLockPaidNews, @NonNull CardView readDetailPaidNews,
      @NonNull TextView textView6, @NonNull AppCompatTextView txtReadDetailDialogPaid,
      @NonNull AppCompatTextView txtRegisterVip, @NonNull TextView txtSapoPaid,
      @NonNull AppCompatTextView txtTitleDialogPaid, @NonNull View view11) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.btnBackDialogPaid = btnBackDialogPaid;
    this.cardView7 = cardView7;
    this.cardViewRegisterVip = cardViewRegisterVip;
    this.constraintLayout2 = constraintLayout2;
    this.imgNewsDialogPaid = imgNewsDialogPaid;
    this.layoutLockPaidNews = layoutLockPaidNews;
    this.readDetailPaidNews = readDetailPaidNews;
    this.textView6 = textView6;
    this.txtReadDetailDialogPaid = txtReadDetailDialogPaid;
    this.txtRegisterVip = txtRegisterVip;
    this.txtSapoPaid = txtSapoPaid;
    this.txtTitleDialogPaid = txtTitleDialogPaid;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogPaidNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogPaidNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so that inflate returns the layout root and not the parent, which
    // bind requires. When attachToParent is true, parent must be non-null, because addView is
    // called on it with no check.
    View root = inflater.inflate(R.layout.layout_custom_dialog_paid_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogPaidNewsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it identifies exactly the view
    // that was not found.
    int id;
    // Leaving this labeled block through a break is the only way to reach the exception below; the
    // success path returns from inside it.
    missingId: {
      // Each found view is also cast to its declared field type at assignment, so a view with the
      // right id but an incompatible class raises a ClassCastException rather than the
      // missing-view error.
      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.btn_back_dialog_paid;
      AppCompatImageView btnBackDialogPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDialogPaid == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.cardViewRegisterVip;
      CardView cardViewRegisterVip = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRegisterVip == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.img_news_dialog_paid;
      AppCompatImageView imgNewsDialogPaid = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsDialogPaid == null) {
        break missingId;
      }

      id = R.id.layout_lock_paid_news;
      ConstraintLayout layoutLockPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockPaidNews == null) {
        break missingId;
      }

      id = R.id.readDetailPaidNews;
      CardView readDetailPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (readDetailPaidNews == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_read_detail_dialog_paid;
      AppCompatTextView txtReadDetailDialogPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtReadDetailDialogPaid == null) {
        break missingId;
      }

      id = R.id.txtRegisterVip;
      AppCompatTextView txtRegisterVip = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterVip == null) {
        break missingId;
      }

      id = R.id.txt_sapo_paid;
      TextView txtSapoPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtSapoPaid == null) {
        break missingId;
      }

      id = R.id.txt_title_dialog_paid;
      AppCompatTextView txtTitleDialogPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialogPaid == null) {
        break missingId;
      }

      // view11 is the last view checked, so it is reported only when all thirteen earlier lookups
      // succeeded.
      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; this cast runs only after every child lookup
      // has passed.
      return new LayoutCustomDialogPaidNewsBinding((ConstraintLayout) rootView, appCompatTextView4,
          btnBackDialogPaid, cardView7, cardViewRegisterVip, constraintLayout2, imgNewsDialogPaid,
          layoutLockPaidNews, readDetailPaidNews, textView6, txtReadDetailDialogPaid,
          txtRegisterVip, txtSapoPaid, txtTitleDialogPaid, view11);
    }
    // Resolves the numeric id of the failed lookup to its resource name, so the message shows a
    // readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
