/*
 * Binds the item_category_zone_header layout, a RelativeLayout root holding one required TextView,
 * so callers reach that TextView through a field instead of repeated lookups. Both inflate
 * overloads end in bind, which also serves an already inflated view. bind either returns a binding
 * with every field filled or throws, so an instance never holds a missing view.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemCategoryZoneHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemCategoryZoneHeader;

    @NonNull
    public static ItemCategoryZoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryZoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the layout's own root rather than the parent,
        // while the parent still supplies its layout params; attaching is done by hand on the next
        // lines.
        View root = inflater.inflate(R.layout.item_category_zone_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryZoneHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_category_zone_header;
            TextView itemCategoryZoneHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemCategoryZoneHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind
            // accepts only views whose root matches this layout.
            return new ItemCategoryZoneHeaderBinding((RelativeLayout) rootView, itemCategoryZoneHeader
                   );
        }
        // id still holds the ID whose lookup failed, so the message names that exact view by its
        // resource name, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemCategoryZoneHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemCategoryZoneHeader) {
        this.rootView = rootView;
        this.itemCategoryZoneHeader = itemCategoryZoneHeader;
    }
}
