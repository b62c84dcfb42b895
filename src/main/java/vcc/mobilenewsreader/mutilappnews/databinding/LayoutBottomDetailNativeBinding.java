/*
 * Binds the bottom-bar layout of a detail screen, whose ConstraintLayout root contains buttons,
 * text views, nested layouts and divider views. Callers get a binding from either inflate
 * overload, or from bind on a root they inflated themselves; every path runs the same bind. It
 * looks up the children one by one in a fixed order and throws on the first absent id. So a
 * binding either has all of its view fields set or is never created.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
 * Holds the root plus one final reference per child view. All are set once, by the constructor
 * that bind calls, and never change.
 */
public final class LayoutBottomDetailNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnOption;

  @NonNull
  public final AppCompatImageView btnOption2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Typed as plain View, as are view2 and viewLine2, so anything beyond View methods needs a cast
   * by the caller.
   */
  @NonNull
  public final View cycleBackground;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final AppCompatImageView ivShareBT;

  @NonNull
  public final ConstraintLayout layoutAdsCatfish;

  @NonNull
  public final LinearLayoutCompat layoutOption;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayoutCompat lnCopy;

  @NonNull
  public final LinearLayoutCompat lnOpenIde;

  @NonNull
  public final ConstraintLayout moreDetail;

  @NonNull
  public final AppCompatTextView newMore;

  /**
   * Despite its prefix this is an image view, so bind throws ClassCastException if the view under
   * this id is not an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView tvCmtBT;

  @NonNull
  public final AppCompatTextView tvCopyLink;

  @NonNull
  public final AppCompatTextView tvCountMs;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvOpenUseBrowser;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewLine2;

  /**
   * Arguments are positional and many share a type. Swapping two AppCompatTextView or
   * LinearLayoutCompat arguments, here or in bind, still compiles but silently crosses the fields.
   */
  private LayoutBottomDetailNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnOption,
      @NonNull AppCompatImageView btnOption2, @NonNull CardView cardView3,
      @NonNull ConstraintLayout clMain, @NonNull View cycleBackground,
      @NonNull FrameLayout flShadow, @NonNull AppCompatImageView ivShareBT,
      @NonNull ConstraintLayout layoutAdsCatfish, @NonNull LinearLayoutCompat layoutOption,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayoutCompat lnCopy,
      @NonNull LinearLayoutCompat lnOpenIde, @NonNull ConstraintLayout moreDetail,
      @NonNull AppCompatTextView newMore, @NonNull AppCompatImageView tvCmtBT,
      @NonNull AppCompatTextView tvCopyLink, @NonNull AppCompatTextView tvCountMs,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvOpenUseBrowser,
      @NonNull AppCompatTextView tvSend, @NonNull View view2, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOption = btnOption;
    this.btnOption2 = btnOption2;
    this.cardView3 = cardView3;
    this.clMain = clMain;
    this.cycleBackground = cycleBackground;
    this.flShadow = flShadow;
    this.ivShareBT = ivShareBT;
    this.layoutAdsCatfish = layoutAdsCatfish;
    this.layoutOption = layoutOption;
    this.linearLayout = linearLayout;
    this.lnCopy = lnCopy;
    this.lnOpenIde = lnOpenIde;
    this.moreDetail = moreDetail;
    this.newMore = newMore;
    this.tvCmtBT = tvCmtBT;
    this.tvCopyLink = tvCopyLink;
    this.tvCountMs = tvCountMs;
    this.tvMore = tvMore;
    this.tvOpenUseBrowser = tvOpenUseBrowser;
    this.tvSend = tvSend;
    this.view2 = view2;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static LayoutBottomDetailNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element are not turned into layout
    // params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object bind cast to ConstraintLayout, so it matches the layout's top
    // element.
    return rootView;
  }

  @NonNull
  public static LayoutBottomDetailNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and the step below
    // adds the view when asked.
    View root = inflater.inflate(R.layout.layout_bottom_detail_native, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDetailNativeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for the message. If both btnOption and tv_send are absent, the break at
    // btnOption runs first, so the error names btnOption and tv_send is never looked up.
    missingId: {
      id = R.id.btnClose;
      // The lookup returns a generic type. A view found under this id but of another class
      // therefore fails with ClassCastException at this assignment, not with the missing-id error.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOption;
      AppCompatImageView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnOption2;
      AppCompatImageView btnOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cl_main;
      // A nested ConstraintLayout distinct from the root; the lookup searches below the root, so
      // it never returns the root itself.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cycle_background;
      View cycleBackground = ViewBindings.findChildViewById(rootView, id);
      if (cycleBackground == null) {
        break missingId;
      }

      id = R.id.fl_shadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.ivShareBT;
      AppCompatImageView ivShareBT = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBT == null) {
        break missingId;
      }

      id = R.id.layout_ads_catfish;
      ConstraintLayout layoutAdsCatfish = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsCatfish == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayoutCompat layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ln_copy;
      LinearLayoutCompat lnCopy = ViewBindings.findChildViewById(rootView, id);
      if (lnCopy == null) {
        break missingId;
      }

      id = R.id.ln_open_ide;
      LinearLayoutCompat lnOpenIde = ViewBindings.findChildViewById(rootView, id);
      if (lnOpenIde == null) {
        break missingId;
      }

      id = R.id.more_detail;
      ConstraintLayout moreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      id = R.id.new_more;
      AppCompatTextView newMore = ViewBindings.findChildViewById(rootView, id);
      if (newMore == null) {
        break missingId;
      }

      id = R.id.tvCmtBT;
      AppCompatImageView tvCmtBT = ViewBindings.findChildViewById(rootView, id);
      if (tvCmtBT == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      AppCompatTextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_count_ms;
      AppCompatTextView tvCountMs = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMs == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvOpenUseBrowser;
      AppCompatTextView tvOpenUseBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenUseBrowser == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      // Last lookup; only once it succeeds has every id been found, so the constructor below never
      // receives a null.
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new LayoutBottomDetailNativeBinding((ConstraintLayout) rootView, btnClose, btnOption,
          btnOption2, cardView3, clMain, cycleBackground, flShadow, ivShareBT, layoutAdsCatfish,
          layoutOption, linearLayout, lnCopy, lnOpenIde, moreDetail, newMore, tvCmtBT, tvCopyLink,
          tvCountMs, tvMore, tvOpenUseBrowser, tvSend, view2, viewLine2);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent cl_main produces a message ending in :id/cl_main, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
