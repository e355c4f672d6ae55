/*
 * Binds twenty-four children of a ConstraintLayout tree (TextViews, dividers, groups, an icon and
 * a spacer) into final typed fields. Only bind is offered, so the caller supplies a tree that was
 * inflated elsewhere. bind looks up each child by id in field order and stops at the first absent
 * one. If all are found, it passes them, with the cast root, to the constructor. Three of the
 * fields are ConstraintLayout Group helpers, which set the visibility of the views they reference
 * as one unit rather than holding children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class OrderSummaryBinding implements ViewBinding {

    /**
     * Filled by casting the view given to bind. The cast comes last, so a wrong root type is
     * reported only after all twenty-four lookups pass.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Divider dividerShipping;

    @NonNull
    public final Divider dividerSummaryHeader;

    @NonNull
    public final Divider dividerTotalPrice;

    /**
     * A Group is a ConstraintLayout helper. Setting its visibility applies to every view it
     * references, and those references are declared in the layout, not here.
     */
    @NonNull
    public final Group couponGroup;

    @NonNull
    public final ImageView couponIcon;

    @NonNull
    public final Group shippingDisclaimerGroup;

    @NonNull
    public final Group summaryTotalsGroup;

    /**
     * Filled from R.id.spaceCouponIconOverlap and typed as the androidx.legacy Space, not
     * android.widget.Space. The view with that id must be that class or a subclass, or the typed
     * assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final Space couponIconSpace;

    @NonNull
    public final TextView couponLabel;

    @NonNull
    public final TextView couponPrice;

    @NonNull
    public final TextView drugPrice;

    /**
     * Filled from R.id.textDrugQuantityAndDaysSupply. Several fields here have names that differ
     * from their ids, so match them by id when editing the layout.
     */
    @NonNull
    public final TextView drugQuantityText;

    @NonNull
    public final TextView drugStrengthText;

    @NonNull
    public final TextView medicationRxText;

    @NonNull
    public final TextView shippingCostText;

    @NonNull
    public final TextView shippingCostLabel;

    @NonNull
    public final TextView shippingDisclaimerText;

    @NonNull
    public final TextView shippingDisclaimerSymbol;

    /**
     * Filled from R.id.textShippingPlanPaysCost; planPaysLabel below comes from
     * R.id.textShippingPlanPaysLabel.
     */
    @NonNull
    public final TextView planPaysCostText;

    @NonNull
    public final TextView planPaysLabel;

    @NonNull
    public final TextView summaryDrugName;

    @NonNull
    public final TextView summaryHeader;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final TextView totalPriceLabel;

    /**
     * Stores all twenty-five references without checking them. bind verifies that each child
     * exists before it calls this.
     */
    public OrderSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Divider dividerShipping,
        @NonNull Divider dividerSummaryHeader, @NonNull Divider dividerTotalPrice,
        @NonNull Group couponGroup, @NonNull ImageView couponIcon,
        @NonNull Group shippingDisclaimerGroup, @NonNull Group summaryTotalsGroup,
        @NonNull Space couponIconSpace, @NonNull TextView couponLabel,
        @NonNull TextView couponPrice, @NonNull TextView drugPrice,
        @NonNull TextView drugQuantityText, @NonNull TextView drugStrengthText,
        @NonNull TextView medicationRxText, @NonNull TextView shippingCostText,
        @NonNull TextView shippingCostLabel, @NonNull TextView shippingDisclaimerText,
        @NonNull TextView shippingDisclaimerSymbol, @NonNull TextView planPaysCostText,
        @NonNull TextView planPaysLabel, @NonNull TextView summaryDrugName,
        @NonNull TextView summaryHeader, @NonNull TextView totalPriceText,
        @NonNull TextView totalPriceLabel) {
        this.root = rootView;
        this.dividerShipping = dividerShipping;
        this.dividerSummaryHeader = dividerSummaryHeader;
        this.dividerTotalPrice = dividerTotalPrice;
        this.couponGroup = couponGroup;
        this.couponIcon = couponIcon;
        this.shippingDisclaimerGroup = shippingDisclaimerGroup;
        this.summaryTotalsGroup = summaryTotalsGroup;
        this.couponIconSpace = couponIconSpace;
        this.couponLabel = couponLabel;
        this.couponPrice = couponPrice;
        this.drugPrice = drugPrice;
        this.drugQuantityText = drugQuantityText;
        this.drugStrengthText = drugStrengthText;
        this.medicationRxText = medicationRxText;
        this.shippingCostText = shippingCostText;
        this.shippingCostLabel = shippingCostLabel;
        this.shippingDisclaimerText = shippingDisclaimerText;
        this.shippingDisclaimerSymbol = shippingDisclaimerSymbol;
        this.planPaysCostText = planPaysCostText;
        this.planPaysLabel = planPaysLabel;
        this.summaryDrugName = summaryDrugName;
        this.summaryHeader = summaryHeader;
        this.totalPriceText = totalPriceText;
        this.totalPriceLabel = totalPriceLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The only factory here, so callers must inflate or include the layout themselves and pass its
     * root.
     */
    @NonNull
    public static OrderSummaryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each lookup below follows one pattern: set id, search below rootView, and break on null.
        // The block is therefore left with id naming the first absent view.
        missingId: {
            id = R.id.dividerShipping;
            Divider dividerShipping = ViewBindings.findChildViewById(rootView, id);
            if (dividerShipping == null) {
                break missingId;
            }

            id = R.id.dividerSummaryHeader;
            Divider dividerSummaryHeader = ViewBindings.findChildViewById(rootView, id);
            if (dividerSummaryHeader == null) {
                break missingId;
            }

            id = R.id.dividerTotalPrice;
            Divider dividerTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (dividerTotalPrice == null) {
                break missingId;
            }

            // Example: if a layout edit removes R.id.groupCoupon, the three divider lookups pass
            // and this one breaks. The remaining lookups are skipped, and the message names the id
            // ending in groupCoupon.
            id = R.id.groupCoupon;
            Group couponGroup = ViewBindings.findChildViewById(rootView, id);
            if (couponGroup == null) {
                break missingId;
            }

            id = R.id.imageViewCouponIcon;
            ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
            if (couponIcon == null) {
                break missingId;
            }

            id = R.id.orderDetailsShippingDisclaimerGroup;
            Group shippingDisclaimerGroup = ViewBindings.findChildViewById(rootView, id);
            if (shippingDisclaimerGroup == null) {
                break missingId;
            }

            id = R.id.orderDetailsSummaryTotalsGroup;
            Group summaryTotalsGroup = ViewBindings.findChildViewById(rootView, id);
            if (summaryTotalsGroup == null) {
                break missingId;
            }

            id = R.id.spaceCouponIconOverlap;
            // The generic lookup is cast to Space at this assignment, so a view of another class
            // under this id fails here rather than in the constructor.
            Space couponIconSpace = ViewBindings.findChildViewById(rootView, id);
            if (couponIconSpace == null) {
                break missingId;
            }

            id = R.id.textCouponLabel;
            TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
            if (couponLabel == null) {
                break missingId;
            }

            id = R.id.textCouponPrice;
            TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
            if (couponPrice == null) {
                break missingId;
            }

            id = R.id.textDrugPrice;
            TextView drugPrice = ViewBindings.findChildViewById(rootView, id);
            if (drugPrice == null) {
                break missingId;
            }

            id = R.id.textDrugQuantityAndDaysSupply;
            TextView drugQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (drugQuantityText == null) {
                break missingId;
            }

            // The id name textDrugStrength is also used by the auto-refill tile. An R.id name maps
            // to one int across the app, and findChildViewById searches only this tree, so the two
            // do not clash.
            id = R.id.textDrugStrength;
            TextView drugStrengthText = ViewBindings.findChildViewById(rootView, id);
            if (drugStrengthText == null) {
                break missingId;
            }

            id = R.id.textMedicationRx;
            TextView medicationRxText = ViewBindings.findChildViewById(rootView, id);
            if (medicationRxText == null) {
                break missingId;
            }

            // shippingCostText and shippingCostLabel come from two separate ids. Swapping them in
            // the layout would still bind without error, because both are TextViews and only
            // presence and type are checked.
            id = R.id.textShippingCost;
            TextView shippingCostText = ViewBindings.findChildViewById(rootView, id);
            if (shippingCostText == null) {
                break missingId;
            }

            id = R.id.textShippingCostLabel;
            TextView shippingCostLabel = ViewBindings.findChildViewById(rootView, id);
            if (shippingCostLabel == null) {
                break missingId;
            }

            id = R.id.textShippingDisclaimer;
            TextView shippingDisclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (shippingDisclaimerText == null) {
                break missingId;
            }

            id = R.id.textShippingDisclaimerSymbol;
            TextView shippingDisclaimerSymbol = ViewBindings.findChildViewById(rootView, id);
            if (shippingDisclaimerSymbol == null) {
                break missingId;
            }

            id = R.id.textShippingPlanPaysCost;
            TextView planPaysCostText = ViewBindings.findChildViewById(rootView, id);
            if (planPaysCostText == null) {
                break missingId;
            }

            id = R.id.textShippingPlanPaysLabel;
            TextView planPaysLabel = ViewBindings.findChildViewById(rootView, id);
            if (planPaysLabel == null) {
                break missingId;
            }

            id = R.id.textSummaryDrugName;
            TextView summaryDrugName = ViewBindings.findChildViewById(rootView, id);
            if (summaryDrugName == null) {
                break missingId;
            }

            // Lookups check only presence and type. The text and visibility of each view stay as
            // inflated.
            id = R.id.textSummaryHeader;
            TextView summaryHeader = ViewBindings.findChildViewById(rootView, id);
            if (summaryHeader == null) {
                break missingId;
            }

            id = R.id.textTotalPrice;
            TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            id = R.id.textTotalPriceLabel;
            TextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceLabel == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every child has been found.
            return new OrderSummaryBinding((ConstraintLayout) rootView, dividerShipping,
                dividerSummaryHeader, dividerTotalPrice, couponGroup, couponIcon,
                shippingDisclaimerGroup, summaryTotalsGroup, couponIconSpace, couponLabel,
                couponPrice, drugPrice, drugQuantityText, drugStrengthText, medicationRxText,
                shippingCostText, shippingCostLabel, shippingDisclaimerText, shippingDisclaimerSymbol,
                planPaysCostText, planPaysLabel, summaryDrugName, summaryHeader, totalPriceText,
                totalPriceLabel);
        }
        // getResourceName expands the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
