/*
 * Binds the two children of item_boxgame_home, a RecyclerView and a TabLayout, inside a
 * LinearLayout root. inflate builds the tree and passes it to bind, which looks up both children
 * and throws a NullPointerException naming the first one it cannot find.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_boxgame_home. */
public final class ItemBoxgameHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located by id under the root; non-null once the binding exists, because bind refuses to build
   * it otherwise.
   */
  @NonNull
  public final RecyclerView rvBoxGame;

  @NonNull
  public final TabLayout tabLayoutBoxGame;

  private ItemBoxgameHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBoxGame,
      @NonNull TabLayout tabLayoutBoxGame) {
    this.rootView = rootView;
    this.rvBoxGame = rvBoxGame;
    this.tabLayoutBoxGame = tabLayoutBoxGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxgameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxgameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens after inflation, so bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_boxgame_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxgameHomeBinding bind(@NonNull View rootView) {
    int id;
    // Break target: rvBoxGame is checked before tabLayoutBoxGame, so if both are missing the error
    // names rvBoxGame.
    missingId: {
      id = R.id.rvBoxGame;
      RecyclerView rvBoxGame = ViewBindings.findChildViewById(rootView, id);
      if (rvBoxGame == null) {
        break missingId;
      }

      id = R.id.tabLayoutBoxGame;
      TabLayout tabLayoutBoxGame = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBoxGame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBoxgameHomeBinding((LinearLayout) rootView, rvBoxGame, tabLayoutBoxGame);
    }
    // id still holds the id whose lookup failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
