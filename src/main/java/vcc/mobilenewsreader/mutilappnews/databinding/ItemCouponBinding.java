/*
 * Wraps the item_coupon layout: a ConstraintLayout root with one required TextView. inflate builds
 * the view tree and hands its root to bind. bind finds the TextView among the root's descendants
 * and stores both in final fields. A view tree that lacks that ID makes bind throw instead of
 * returning.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtCouponStorage;

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build LayoutParams for the root, so the root's
        // layout_ attributes are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        // When attachToParent is true, addView is called on parent, so parent must then be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is stored before the lookup so that the failure branch after the block can
            // report which view was absent.
            id = R.id.txtCouponStorage;
            TextView txtCouponStorage = ViewBindings.findChildViewById(rootView, id);
            if (txtCouponStorage == null) {
                break missingId;
            }

            return new ItemCouponBinding((ConstraintLayout) rootView, txtCouponStorage
                   );
        }
        // Reached only through the break: the successful path returns from inside the labeled
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView txtCouponStorage) {
        this.rootView = rootView;
        this.txtCouponStorage = txtCouponStorage;
    }
}
