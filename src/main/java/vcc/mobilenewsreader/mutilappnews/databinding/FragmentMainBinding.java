/*
 * Gives typed access to fragment_main: its LinearLayout root, a TabLayout, a plain View and a
 * ViewPager. The root is exposed twice, as the private field returned by getRoot and as the public
 * rootMain, which is the same object. bind takes rootMain directly from the root. It then looks up
 * the other three children and throws at the first one absent.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of fragment_main. */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final View viewShadowMain;

  @NonNull
  public final ViewPager viewpagerMain;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootMain,
      @NonNull TabLayout tabsLayout, @NonNull View viewShadowMain,
      @NonNull ViewPager viewpagerMain) {
    this.rootView = rootView;
    this.rootMain = rootMain;
    this.tabsLayout = tabsLayout;
    this.viewShadowMain = viewShadowMain;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootMain is the root itself, not a child. findChildViewById searches only beneath the
      // root, so rootMain is taken by cast and has no missing-view check. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.viewShadowMain;
      // Typed as a plain View, so a view of any class with this id is accepted.
      View viewShadowMain = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowMain == null) {
        break missingId;
      }

      id = R.id.viewpagerMain;
      ViewPager viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // rootView and rootMain receive the same object.
      return new FragmentMainBinding((LinearLayout) rootView, rootMain, tabsLayout, viewShadowMain,
          viewpagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
