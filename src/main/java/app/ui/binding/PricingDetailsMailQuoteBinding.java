/*
 * Gives typed, non-null access to the views of the mail-order pricing quote row. inflate builds
 * the view tree from the layout and hands its root to bind. bind looks up each required child by
 * id in field order. It returns a binding holding all of them, or throws a NullPointerException
 * naming the first id it could not find. The binding holds nothing but the final view references
 * it is given, so one made by calling bind on an existing view behaves the same as one from
 * inflate.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * A view binding object for the price_a_med_pricing_details_mail_quote_view_holder layout.
 */
public final class PricingDetailsMailQuoteBinding implements ViewBinding {
    /**
     * Top-level view of the row; bind casts rootView to this type, so the layout's root must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * The Barrier and Guideline fields are ConstraintLayout helpers that draw nothing, yet bind
     * looks them up and requires them exactly like visible views, so removing one from the layout
     * makes binding fail.
     */
    @NonNull
    public final Barrier barrierOneMonthSupplyBottom;
    @NonNull
    public final Barrier barrierPharmacyAndTruckBottom;
    @NonNull
    public final Divider divider;
    @NonNull
    public final Guideline guidePriceDetails;
    @NonNull
    public final ImageView iconMailCoverage;
    @NonNull
    public final ImageView iconTruck;
    @NonNull
    public final ImageView imageChevron;
    @NonNull
    public final TextView textHomeDeliveryPharmacy;
    @NonNull
    public final TextView textMailCoverage;
    @NonNull
    public final TextView textMailDeliveryDescription;
    @NonNull
    public final TextView textMailOneMonthSupply;
    @NonNull
    public final TextView textMailOneMonthSupplyLabel;
    @NonNull
    public final TextView textMailThreeMonthSupply;
    @NonNull
    public final TextView textMailThreeMonthSupplyLabel;
    /**
     * Last lookup in bind; if it alone is missing, every other view has already been found and the
     * error names topGap.
     */
    @NonNull
    public final FrameLayout topGap;

    /**
     * Stores the given views as they are, with no lookups or null checks, so the NonNull promise
     * on the fields holds only because callers such as bind pass found views.
     */
    public PricingDetailsMailQuoteBinding(@NonNull ConstraintLayout root,
            @NonNull Barrier barrierOneMonthSupplyBottom,
            @NonNull Barrier barrierPharmacyAndTruckBottom, @NonNull Divider divider,
            @NonNull Guideline guidePriceDetails, @NonNull ImageView iconMailCoverage,
            @NonNull ImageView iconTruck, @NonNull ImageView imageChevron,
            @NonNull TextView textHomeDeliveryPharmacy, @NonNull TextView textMailCoverage,
            @NonNull TextView textMailDeliveryDescription, @NonNull TextView textMailOneMonthSupply,
            @NonNull TextView textMailOneMonthSupplyLabel,
            @NonNull TextView textMailThreeMonthSupply,
            @NonNull TextView textMailThreeMonthSupplyLabel, @NonNull FrameLayout topGap) {
        this.root = root;
        this.barrierOneMonthSupplyBottom = barrierOneMonthSupplyBottom;
        this.barrierPharmacyAndTruckBottom = barrierPharmacyAndTruckBottom;
        this.divider = divider;
        this.guidePriceDetails = guidePriceDetails;
        this.iconMailCoverage = iconMailCoverage;
        this.iconTruck = iconTruck;
        this.imageChevron = imageChevron;
        this.textHomeDeliveryPharmacy = textHomeDeliveryPharmacy;
        this.textMailCoverage = textMailCoverage;
        this.textMailDeliveryDescription = textMailDeliveryDescription;
        this.textMailOneMonthSupply = textMailOneMonthSupply;
        this.textMailOneMonthSupplyLabel = textMailOneMonthSupplyLabel;
        this.textMailThreeMonthSupply = textMailThreeMonthSupply;
        this.textMailThreeMonthSupplyLabel = textMailThreeMonthSupplyLabel;
        this.topGap = topGap;
    }

    /**
     * Returns the ConstraintLayout that bind received as rootView, the view the hosting code adds
     * to its hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PricingDetailsMailQuoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because a true value would make LayoutInflater return parent
        // instead of the inflated root that bind needs; passing parent still lets the XML layout
        // params be resolved against it.
        View root = inflater.inflate(R.layout.price_a_med_pricing_details_mail_quote_view_holder, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PricingDetailsMailQuoteBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup just returned null.
        int id;
        missingId: {
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id; a view that has the id but is of another class fails this assignment with
            // ClassCastException instead of reaching the missing-id path.
            id = R.id.barrierOneMonthSupplyBottom;
            Barrier barrierOneMonthSupplyBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierOneMonthSupplyBottom == null) {
                break missingId;
            }

            id = R.id.barrierPharmacyAndTruckBottom;
            Barrier barrierPharmacyAndTruckBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierPharmacyAndTruckBottom == null) {
                break missingId;
            }

            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guidePriceDetails;
            Guideline guidePriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (guidePriceDetails == null) {
                break missingId;
            }

            id = R.id.iconMailCoverage;
            ImageView iconMailCoverage = ViewBindings.findChildViewById(rootView, id);
            if (iconMailCoverage == null) {
                break missingId;
            }

            id = R.id.iconTruck;
            ImageView iconTruck = ViewBindings.findChildViewById(rootView, id);
            if (iconTruck == null) {
                break missingId;
            }

            id = R.id.imageChevron;
            ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
            if (imageChevron == null) {
                break missingId;
            }

            id = R.id.textHomeDeliveryPharmacy;
            TextView textHomeDeliveryPharmacy = ViewBindings.findChildViewById(rootView, id);
            if (textHomeDeliveryPharmacy == null) {
                break missingId;
            }

            id = R.id.textMailCoverage;
            TextView textMailCoverage = ViewBindings.findChildViewById(rootView, id);
            if (textMailCoverage == null) {
                break missingId;
            }

            id = R.id.textMailDeliveryDescription;
            TextView textMailDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
            if (textMailDeliveryDescription == null) {
                break missingId;
            }

            id = R.id.textMailOneMonthSupply;
            TextView textMailOneMonthSupply = ViewBindings.findChildViewById(rootView, id);
            if (textMailOneMonthSupply == null) {
                break missingId;
            }

            id = R.id.textMailOneMonthSupplyLabel;
            TextView textMailOneMonthSupplyLabel = ViewBindings.findChildViewById(rootView, id);
            if (textMailOneMonthSupplyLabel == null) {
                break missingId;
            }

            id = R.id.textMailThreeMonthSupply;
            TextView textMailThreeMonthSupply = ViewBindings.findChildViewById(rootView, id);
            if (textMailThreeMonthSupply == null) {
                break missingId;
            }

            id = R.id.textMailThreeMonthSupplyLabel;
            TextView textMailThreeMonthSupplyLabel = ViewBindings.findChildViewById(rootView, id);
            if (textMailThreeMonthSupplyLabel == null) {
                break missingId;
            }

            id = R.id.topGap;
            FrameLayout topGap = ViewBindings.findChildViewById(rootView, id);
            if (topGap == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new PricingDetailsMailQuoteBinding((ConstraintLayout) rootView,
                    barrierOneMonthSupplyBottom, barrierPharmacyAndTruckBottom, divider,
                    guidePriceDetails, iconMailCoverage, iconTruck, imageChevron,
                    textHomeDeliveryPharmacy, textMailCoverage, textMailDeliveryDescription,
                    textMailOneMonthSupply, textMailOneMonthSupplyLabel, textMailThreeMonthSupply,
                    textMailThreeMonthSupplyLabel, topGap);
        }
        // Example: if the divider lookup returns null, the break leaves id equal to R.id.divider,
        // getResourceName yields its full name in package:id/divider form, and the exception
        // message ends with that name; views checked after divider are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
