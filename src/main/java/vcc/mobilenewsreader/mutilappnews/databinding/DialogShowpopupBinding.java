/*
 * Holds typed references to the seventeen required children of dialog_showpopup under its
 * LinearLayout root. They are two text views, a checkbox, four images with four RelativeLayouts,
 * two more images with two LinearLayouts, and two IndicatorSeekBar sliders. inflate creates the
 * layout and passes its root to bind. bind looks every child up in field order and either returns
 * a binding with all seventeen set or throws for the first one absent.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.warkiz.widget.IndicatorSeekBar;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of dialog_showpopup. */
public final class DialogShowpopupBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alon;

  @NonNull
  public final AppCompatTextView anho;

  @NonNull
  public final CheckBox cbnightmode;

  @NonNull
  public final ImageView imageBg1;

  @NonNull
  public final ImageView imageBg2;

  @NonNull
  public final ImageView imageBg3;

  @NonNull
  public final ImageView imageBg4;

  @NonNull
  public final ImageView imgFontArial;

  @NonNull
  public final ImageView imgFontNoto;

  @NonNull
  public final LinearLayout llarial;

  @NonNull
  public final LinearLayout llnoto;

  @NonNull
  public final RelativeLayout rltBg1;

  @NonNull
  public final RelativeLayout rltBg2;

  @NonNull
  public final RelativeLayout rltBg3;

  @NonNull
  public final RelativeLayout rltBg4;

  @NonNull
  public final IndicatorSeekBar seekSizeText;

  @NonNull
  public final IndicatorSeekBar skLight;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialogShowpopupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView alon,
      @NonNull AppCompatTextView anho, @NonNull CheckBox cbnightmode, @NonNull ImageView imageBg1,
      @NonNull ImageView imageBg2, @NonNull ImageView imageBg3, @NonNull ImageView imageBg4,
      @NonNull ImageView imgFontArial, @NonNull ImageView imgFontNoto,
      @NonNull LinearLayout llarial, @NonNull LinearLayout llnoto, @NonNull RelativeLayout rltBg1,
      @NonNull RelativeLayout rltBg2, @NonNull RelativeLayout rltBg3,
      @NonNull RelativeLayout rltBg4, @NonNull IndicatorSeekBar seekSizeText,
      @NonNull IndicatorSeekBar skLight) {
    this.rootView = rootView;
    this.alon = alon;
    this.anho = anho;
    this.cbnightmode = cbnightmode;
    this.imageBg1 = imageBg1;
    this.imageBg2 = imageBg2;
    this.imageBg3 = imageBg3;
    this.imageBg4 = imageBg4;
    this.imgFontArial = imgFontArial;
    this.imgFontNoto = imgFontNoto;
    this.llarial = llarial;
    this.llnoto = llnoto;
    this.rltBg1 = rltBg1;
    this.rltBg2 = rltBg2;
    this.rltBg3 = rltBg3;
    this.rltBg4 = rltBg4;
    this.seekSizeText = seekSizeText;
    this.skLight = skLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowpopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params. The
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs. With true it would
    // return the parent instead. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_showpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowpopupBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read after the block, so it holds the id of the last
    // lookup tried, which is the one that failed.
    int id;
    // A labeled block: any break leaves it at once and skips the constructor, so no binding is
    // ever built with some fields missing.
    missingId: {
      id = R.id.alon;
      AppCompatTextView alon = ViewBindings.findChildViewById(rootView, id);
      if (alon == null) {
        break missingId;
      }

      id = R.id.anho;
      AppCompatTextView anho = ViewBindings.findChildViewById(rootView, id);
      if (anho == null) {
        break missingId;
      }

      id = R.id.cbnightmode;
      CheckBox cbnightmode = ViewBindings.findChildViewById(rootView, id);
      if (cbnightmode == null) {
        break missingId;
      }

      // The four background images are checked in number order, and the first one absent is the
      // one reported. For example, if imageBg2 and imageBg4 are both missing, the message names
      // imageBg2.
      id = R.id.imageBg1;
      ImageView imageBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg1 == null) {
        break missingId;
      }

      id = R.id.imageBg2;
      ImageView imageBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg2 == null) {
        break missingId;
      }

      id = R.id.imageBg3;
      ImageView imageBg3 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg3 == null) {
        break missingId;
      }

      id = R.id.imageBg4;
      ImageView imageBg4 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg4 == null) {
        break missingId;
      }

      id = R.id.imgFontArial;
      ImageView imgFontArial = ViewBindings.findChildViewById(rootView, id);
      if (imgFontArial == null) {
        break missingId;
      }

      id = R.id.imgFontNoto;
      ImageView imgFontNoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFontNoto == null) {
        break missingId;
      }

      id = R.id.llarial;
      LinearLayout llarial = ViewBindings.findChildViewById(rootView, id);
      if (llarial == null) {
        break missingId;
      }

      id = R.id.llnoto;
      LinearLayout llnoto = ViewBindings.findChildViewById(rootView, id);
      if (llnoto == null) {
        break missingId;
      }

      id = R.id.rltBg1;
      RelativeLayout rltBg1 = ViewBindings.findChildViewById(rootView, id);
      if (rltBg1 == null) {
        break missingId;
      }

      id = R.id.rltBg2;
      RelativeLayout rltBg2 = ViewBindings.findChildViewById(rootView, id);
      if (rltBg2 == null) {
        break missingId;
      }

      id = R.id.rltBg3;
      RelativeLayout rltBg3 = ViewBindings.findChildViewById(rootView, id);
      if (rltBg3 == null) {
        break missingId;
      }

      id = R.id.rltBg4;
      RelativeLayout rltBg4 = ViewBindings.findChildViewById(rootView, id);
      if (rltBg4 == null) {
        break missingId;
      }

      id = R.id.seekSizeText;
      // The lookup returns whatever view has this id. A view with this id that is not an
      // IndicatorSeekBar throws ClassCastException here, before the missing-view path.
      IndicatorSeekBar seekSizeText = ViewBindings.findChildViewById(rootView, id);
      if (seekSizeText == null) {
        break missingId;
      }

      id = R.id.skLight;
      IndicatorSeekBar skLight = ViewBindings.findChildViewById(rootView, id);
      if (skLight == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Several share a type, such as the four
      // ImageViews, so swapping two would still compile but bind the wrong views to those fields.
      return new DialogShowpopupBinding((LinearLayout) rootView, alon, anho, cbnightmode, imageBg1,
          imageBg2, imageBg3, imageBg4, imgFontArial, imgFontNoto, llarial, llnoto, rltBg1, rltBg2,
          rltBg3, rltBg4, seekSizeText, skLight);
    }
    // getResourceName gives the full resource name, so a missing checkbox yields a message ending
    // in id/cbnightmode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
