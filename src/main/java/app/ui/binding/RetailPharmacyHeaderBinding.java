/*
 * Holds references to a header layout rooted at a ConstraintLayout, with a divider, an icon, two
 * text views and a FrameLayout. inflate inflates the layout and passes the root to bind. bind
 * requires all five children and throws a NullPointerException naming the first one it cannot
 * find. Once built, the references are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for retail pharmacy header view holder.
 *
 * */
public final class RetailPharmacyHeaderBinding implements ViewBinding {
    /**
     * Root returned by getRoot, filled by casting the view given to bind.
     */
    public final ConstraintLayout rootLayout;
    public final Divider divider;
    public final ImageView iconPharmacy;
    public final TextView textLocalPharmacyDescription;
    public final TextView textRetailPharmacy;
    /**
     * A required FrameLayout; bind fails when it is missing, just as for the text and image views.
     */
    public final FrameLayout topGap;

    /**
     * Stores the references as given; bind calls this only after every lookup has returned
     * non-null.
     */
    public RetailPharmacyHeaderBinding(
            ConstraintLayout rootLayout, Divider divider,
            ImageView iconPharmacy, TextView textLocalPharmacyDescription,
            TextView textRetailPharmacy, FrameLayout topGap) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconPharmacy = iconPharmacy;
        this.textLocalPharmacyDescription = textLocalPharmacyDescription;
        this.textRetailPharmacy = textRetailPharmacy;
        this.topGap = topGap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it with
     * addView after inflation.
     */
    @NonNull
    public static RetailPharmacyHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root, which bind then expects
        // to be a ConstraintLayout.
        View root = inflater.inflate(
            R.layout.price_a_med_pricing_details_retail_pharmacy_header_view_holder,
            parent,
            false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetailPharmacyHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below either yields its view or breaks to the error path, and the first
        // break ends the search.
        missingId: {
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iconPharmacy;
            ImageView iconPharmacy = ViewBindings.findChildViewById(rootView, id);
            if (iconPharmacy == null) {
                break missingId;
            }

            id = R.id.textLocalPharmacyDescription;
            TextView textLocalPharmacyDescription = ViewBindings.findChildViewById(rootView, id);
            if (textLocalPharmacyDescription == null) {
                break missingId;
            }

            id = R.id.textRetailPharmacy;
            TextView textRetailPharmacy = ViewBindings.findChildViewById(rootView, id);
            if (textRetailPharmacy == null) {
                break missingId;
            }

            id = R.id.topGap;
            // Last lookup; a missing topGap is reported only if the four before it were found.
            FrameLayout topGap = ViewBindings.findChildViewById(rootView, id);
            if (topGap == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups succeed.
            return new RetailPharmacyHeaderBinding(
                (ConstraintLayout) rootView,
                divider,
                iconPharmacy,
                textLocalPharmacyDescription,
                textRetailPharmacy,
                topGap);
        }
        // Builds the error from the resource name of the failed id, for example one ending in
        // id/iconPharmacy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
