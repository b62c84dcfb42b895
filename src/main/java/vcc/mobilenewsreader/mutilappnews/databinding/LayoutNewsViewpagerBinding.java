package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * ViewBinding implementation for R.layout.layout_news_viewpager
 */
public final class LayoutNewsViewpagerBinding implements ViewBinding {
  /**
   * The root layout of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the R.id.container_ads view.
   */
  @NonNull
  public final ConstraintLayout containerAds;

  /**
   * Reference to the R.id.img_icon_title view.
   */
  @NonNull
  public final AppCompatImageView imgIconTitle;

  /**
   * Reference to the R.id.imgNextPaidNews view.
   */
  @NonNull
  public final AppCompatImageView imgNextPaidNews;

  /**
   * Reference to the R.id.layout_indicator view.
   */
  @NonNull
  public final TabLayout layoutIndicator;

  /**
   * Reference to the R.id.layout_ll_root_child view.
   */
  @NonNull
  public final ConstraintLayout layoutLlRootChild;

  /**
   * Reference to the R.id.layout_rel_root_viewpager view.
   */
  @NonNull
  public final ConstraintLayout layoutRelRootViewpager;

  /**
   * Reference to the R.id.layout_view_pager view.
   */
  @NonNull
  public final ViewPager layoutViewPager;

  /**
   * Reference to the R.id.progress_loading_ads view.
   */
  @NonNull
  public final ProgressBar progressLoadingAds;

  /**
   * Reference to the R.id.tv_read_more view.
   */
  @NonNull
  public final AppCompatTextView tvReadMore;

  /**
   * Reference to the R.id.tv_title view.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reference to the R.id.viewAdsSdk view.
   */
  @NonNull
  public final ConstraintLayout viewAdsSdk;

  /**
   * Reference to the R.id.view_divider view.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Reference to the R.id.viewSpace view.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Inflates {@link LayoutNewsViewpagerBinding} using the provided {@link LayoutInflater} via a new
   * view inflation.
   *
   * @param inflater the LayoutInflater used.
   *
   * @return a new inflated {@link LayoutNewsViewpagerBinding} instance.
   */
  @NonNull
  public static LayoutNewsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the root layout of this {@link ViewBinding}.
   *
   * @return the root view.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutNewsViewpagerBinding} using the provided {@link LayoutInflater}.
   *
   * @param inflater the LayoutInflater used.
   *
   * @param parent the parent used for layout params; the inflated hierarchy is added to it only
   * when attachToParent is true.
   *
   * @param attachToParent whether the inflated hierarchy should be attached to the parent.
   *
   * @return a new inflated {@link LayoutNewsViewpagerBinding} instance.
   */
  @NonNull
  public static LayoutNewsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; a non-null parent is used only for layout params here.
    View root = inflater.inflate(R.layout.layout_news_viewpager, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} with this binding class.
   *
   * @param rootView the view to be used with this binding class.
   *
   * @return a new {@link LayoutNewsViewpagerBinding} instance.
   *
   * @throws NullPointerException if one or more views required by the binding cannot be resolved.
   */
  @NonNull
  public static LayoutNewsViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break exits with id naming the first view that could not be found; the throw after the
    // block reports only that one.
    missingId: {
      id = R.id.container_ads;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than breaking out.
      ConstraintLayout containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      id = R.id.img_icon_title;
      AppCompatImageView imgIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTitle == null) {
        break missingId;
      }

      id = R.id.imgNextPaidNews;
      AppCompatImageView imgNextPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNextPaidNews == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      TabLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_ll_root_child;
      ConstraintLayout layoutLlRootChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutLlRootChild == null) {
        break missingId;
      }

      // layout_rel_root_viewpager is the root view itself, so it is cast rather than looked up;
      // findChildViewById would not match the root. This cast runs only after the five lookups
      // above succeed, and a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout layoutRelRootViewpager = (ConstraintLayout) rootView;

      id = R.id.layout_view_pager;
      ViewPager layoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPager == null) {
        break missingId;
      }

      id = R.id.progress_loading_ads;
      ProgressBar progressLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingAds == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      AppCompatTextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAdsSdk;
      ConstraintLayout viewAdsSdk = ViewBindings.findChildViewById(rootView, id);
      if (viewAdsSdk == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutRelRootViewpager; both fields hold the
      // same object.
      return new LayoutNewsViewpagerBinding((ConstraintLayout) rootView, containerAds, imgIconTitle,
          imgNextPaidNews, layoutIndicator, layoutLlRootChild, layoutRelRootViewpager,
          layoutViewPager, progressLoadingAds, tvReadMore, tvTitle, viewAdsSdk, viewDivider,
          viewSpace);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private; bind is the only way to build an instance.
   */
  private LayoutNewsViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAds, @NonNull AppCompatImageView imgIconTitle,
      @NonNull AppCompatImageView imgNextPaidNews, @NonNull TabLayout layoutIndicator,
      @NonNull ConstraintLayout layoutLlRootChild,
      @NonNull ConstraintLayout layoutRelRootViewpager, @NonNull ViewPager layoutViewPager,
      @NonNull ProgressBar progressLoadingAds, @NonNull AppCompatTextView tvReadMore,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout viewAdsSdk,
      @NonNull View viewDivider, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.containerAds = containerAds;
    this.imgIconTitle = imgIconTitle;
    this.imgNextPaidNews = imgNextPaidNews;
    this.layoutIndicator = layoutIndicator;
    this.layoutLlRootChild = layoutLlRootChild;
    this.layoutRelRootViewpager = layoutRelRootViewpager;
    this.layoutViewPager = layoutViewPager;
    this.progressLoadingAds = progressLoadingAds;
    this.tvReadMore = tvReadMore;
    this.tvTitle = tvTitle;
    this.viewAdsSdk = viewAdsSdk;
    this.viewDivider = viewDivider;
    this.viewSpace = viewSpace;
  }
}
