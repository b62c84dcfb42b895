/*
 * Binds the item_detail_native_header layout, whose ConstraintLayout root holds 25 required
 * descendant views of several widget types. bind looks each one up by ID in a fixed order, stops
 * at the first that is absent and throws with its resource name. Only after all 25 are found does
 * it build the binding through the private constructor. The root itself is not looked up but cast,
 * and is stored both as the view getRoot returns and in the relRootNewsHeader field. Callers use
 * either inflate overload to build the view tree, or call bind directly on a tree that already
 * exists.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemDetailNativeHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; relRootNewsHeader holds the same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnChangeBackground;

    @NonNull
    public final CardView cardView4;

    @NonNull
    public final CardView cardViewAudio;

    /**
     * divider1, divider2, view8, viewAdsClick and viewSpace are typed as plain View, so only View
     * methods are reachable on them without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatImageView imgHeaderDetail;

    @NonNull
    public final AppCompatImageView imgPlayAudio;

    @NonNull
    public final LinearLayout llSource;

    @NonNull
    public final ProgressBar progressLoadAudio;

    @NonNull
    public final RelativeLayout relContentHeader;

    /**
     * Same object as rootView: bind takes it by casting the root rather than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout relRootNewsHeader;

    @NonNull
    public final SeekBar seekBarPlayAudio;

    @NonNull
    public final AppCompatTextView theoText;

    @NonNull
    public final AppCompatTextView tvAuthorHeaderDetail;

    @NonNull
    public final AppCompatTextView tvCategoryHeaderDetail;

    @NonNull
    public final AppCompatTextView tvCurrentTimePlay;

    @NonNull
    public final AppCompatTextView tvDateHeaderDetail;

    @NonNull
    public final AppCompatTextView tvListen;

    @NonNull
    public final AppCompatTextView tvSapoHeaderDetail;

    @NonNull
    public final AppCompatTextView tvSourceHeaderDetail;

    @NonNull
    public final AppCompatTextView tvTitleHeaderDetail;

    @NonNull
    public final AppCompatTextView tvTotalDuration;

    @NonNull
    public final View view8;

    @NonNull
    public final View viewAdsClick;

    @NonNull
    public final ConstraintLayout viewAudioNld;

    @NonNull
    public final View viewSpace;

    /**
     * Builds the tree with no parent, so the root receives no LayoutParams from a container until
     * one adds it.
     */
    @NonNull
    public static ItemDetailNativeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailNativeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root, which bind needs,
        // rather than the parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_detail_native_header, parent, false);
        // Attaching by hand after inflation gives the same tree as attaching during it, but leaves
        // root pointing at the layout's root; parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Turns an already inflated tree into a binding in one pass of 25 lookups and one cast, so
     * later access to any field costs no search.
     */
    @NonNull
    public static ItemDetailNativeHeaderBinding bind(@NonNull View rootView) {
        // id sits outside the labeled block so the value it holds at a break is still readable by
        // the error branch.
        int id;
        missingId: {
            // Each step sets id first and then searches; on a miss the break leaves id naming that
            // view. With ll_source absent, for example, the ten lookups from btn_change_background
            // through ll_source run and the exception names ll_source.
            id = R.id.btn_change_background;
            AppCompatImageView btnChangeBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeBackground == null) {
                break missingId;
            }

            id = R.id.cardView4;
            // findChildViewById searches inside each child's subtree, so views nested within
            // containers such as relContentHeader or viewAudioNld are found as well as direct
            // children.
            CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
            if (cardView4 == null) {
                break missingId;
            }

            id = R.id.cardView_audio;
            // The found view is cast to the variable's type, so an ID present on a view of a
            // different class fails with ClassCastException rather than the missing-view message.
            CardView cardViewAudio = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAudio == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.img_header_detail;
            AppCompatImageView imgHeaderDetail = ViewBindings.findChildViewById(rootView, id);
            if (imgHeaderDetail == null) {
                break missingId;
            }

            id = R.id.img_play_audio;
            AppCompatImageView imgPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayAudio == null) {
                break missingId;
            }

            id = R.id.ll_source;
            LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
            if (llSource == null) {
                break missingId;
            }

            id = R.id.progress_load_audio;
            ProgressBar progressLoadAudio = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadAudio == null) {
                break missingId;
            }

            id = R.id.rel_content_header;
            RelativeLayout relContentHeader = ViewBindings.findChildViewById(rootView, id);
            if (relContentHeader == null) {
                break missingId;
            }

            // The root is the view being bound, so it is cast instead of searched for; a child
            // search would not match the root itself.
            ConstraintLayout relRootNewsHeader = (ConstraintLayout) rootView;

            // Lookups resume after the cast, and the order continues to decide which missing view
            // is reported first.
            id = R.id.seek_bar_play_audio;
            SeekBar seekBarPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (seekBarPlayAudio == null) {
                break missingId;
            }

            id = R.id.theo_text;
            AppCompatTextView theoText = ViewBindings.findChildViewById(rootView, id);
            if (theoText == null) {
                break missingId;
            }

            id = R.id.tv_author_header_detail;
            AppCompatTextView tvAuthorHeaderDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorHeaderDetail == null) {
                break missingId;
            }

            id = R.id.tv_category_header_detail;
            AppCompatTextView tvCategoryHeaderDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryHeaderDetail == null) {
                break missingId;
            }

            id = R.id.tv_current_time_play;
            AppCompatTextView tvCurrentTimePlay = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTimePlay == null) {
                break missingId;
            }

            id = R.id.tv_date_header_detail;
            AppCompatTextView tvDateHeaderDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDateHeaderDetail == null) {
                break missingId;
            }

            id = R.id.tv_listen;
            AppCompatTextView tvListen = ViewBindings.findChildViewById(rootView, id);
            if (tvListen == null) {
                break missingId;
            }

            id = R.id.tv_sapo_header_detail;
            AppCompatTextView tvSapoHeaderDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSapoHeaderDetail == null) {
                break missingId;
            }

            id = R.id.tv_source_header_detail;
            AppCompatTextView tvSourceHeaderDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceHeaderDetail == null) {
                break missingId;
            }

            id = R.id.tv_title_header_detail;
            AppCompatTextView tvTitleHeaderDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHeaderDetail == null) {
                break missingId;
            }

            id = R.id.tv_total_duration;
            AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDuration == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view_ads_click;
            View viewAdsClick = ViewBindings.findChildViewById(rootView, id);
            if (viewAdsClick == null) {
                break missingId;
            }

            id = R.id.view_audio_nld;
            ConstraintLayout viewAudioNld = ViewBindings.findChildViewById(rootView, id);
            if (viewAudioNld == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Ten parameters are
            // AppCompatTextView and five are View, so swapping two of the same type would still
            // compile yet store views in the wrong fields.
            return new ItemDetailNativeHeaderBinding((ConstraintLayout) rootView, btnChangeBackground,
                    cardView4, cardViewAudio, divider1, divider2, imgHeaderDetail, imgPlayAudio,
                    llSource, progressLoadAudio, relContentHeader, relRootNewsHeader, seekBarPlayAudio,
                    theoText, tvAuthorHeaderDetail, tvCategoryHeaderDetail, tvCurrentTimePlay,
                    tvDateHeaderDetail, tvListen, tvSapoHeaderDetail, tvSourceHeaderDetail,
                    tvTitleHeaderDetail, tvTotalDuration, view8, viewAdsClick, viewAudioNld,
                    viewSpace);
        }
        // Converts the failing numeric ID into its resource name; getResourceName throws
        // Resources.NotFoundException if that ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, which has already confirmed that all 26 non-root
     * arguments exist; the constructor itself only assigns.
     */
    private ItemDetailNativeHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnChangeBackground, @NonNull CardView cardView4,
            @NonNull CardView cardViewAudio, @NonNull View divider1, @NonNull View divider2,
            @NonNull AppCompatImageView imgHeaderDetail, @NonNull AppCompatImageView imgPlayAudio,
            @NonNull LinearLayout llSource, @NonNull ProgressBar progressLoadAudio,
            @NonNull RelativeLayout relContentHeader, @NonNull ConstraintLayout relRootNewsHeader,
            @NonNull SeekBar seekBarPlayAudio, @NonNull AppCompatTextView theoText,
            @NonNull AppCompatTextView tvAuthorHeaderDetail,
            @NonNull AppCompatTextView tvCategoryHeaderDetail,
            @NonNull AppCompatTextView tvCurrentTimePlay,
            @NonNull AppCompatTextView tvDateHeaderDetail, @NonNull AppCompatTextView tvListen,
            @NonNull AppCompatTextView tvSapoHeaderDetail,
            @NonNull AppCompatTextView tvSourceHeaderDetail,
            @NonNull AppCompatTextView tvTitleHeaderDetail,
            @NonNull AppCompatTextView tvTotalDuration, @NonNull View view8,
            @NonNull View viewAdsClick, @NonNull ConstraintLayout viewAudioNld,
            @NonNull View viewSpace) {
        this.rootView = rootView;
        this.btnChangeBackground = btnChangeBackground;
        this.cardView4 = cardView4;
        this.cardViewAudio = cardViewAudio;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imgHeaderDetail = imgHeaderDetail;
        this.imgPlayAudio = imgPlayAudio;
        this.llSource = llSource;
        this.progressLoadAudio = progressLoadAudio;
        this.relContentHeader = relContentHeader;
        this.relRootNewsHeader = relRootNewsHeader;
        this.seekBarPlayAudio = seekBarPlayAudio;
        this.theoText = theoText;
        this.tvAuthorHeaderDetail = tvAuthorHeaderDetail;
        this.tvCategoryHeaderDetail = tvCategoryHeaderDetail;
        this.tvCurrentTimePlay = tvCurrentTimePlay;
        this.tvDateHeaderDetail = tvDateHeaderDetail;
        this.tvListen = tvListen;
        this.tvSapoHeaderDetail = tvSapoHeaderDetail;
        this.tvSourceHeaderDetail = tvSourceHeaderDetail;
        this.tvTitleHeaderDetail = tvTitleHeaderDetail;
        this.tvTotalDuration = tvTotalDuration;
        this.view8 = view8;
        this.viewAdsClick = viewAdsClick;
        this.viewAudioNld = viewAudioNld;
        this.viewSpace = viewSpace;
    }
}
