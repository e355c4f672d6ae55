/*
 * Holds typed references to the views of the compare-prices layout so callers can reach them
 * without repeated lookups. A caller either calls inflate, which inflates the layout and hands the
 * new tree to bind, or calls bind directly on a tree it already has. bind looks up each required
 * child by id in a fixed order. It stops at the first one that is absent and throws a
 * NullPointerException naming that id; otherwise it passes all the views to the constructor. The
 * root must be a NestedScrollView, which getRoot returns, and every reference is final and set
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for compare prices fragment.
 *
 * */
public final class ComparePricesBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns; bind fills it by casting the view it
     * was given.
     */
    public final NestedScrollView scrollRoot;
    public final TextView bannerSubtitle;
    public final TextView bannerTitle;
    public final MaterialButton buttonGetSupply;
    /**
     * Not a separate child: bind casts the root view into this field too, so it refers to the same
     * object as scrollRoot.
     */
    public final NestedScrollView scrollContent;
    /**
     * Each current-pricing text view below is found in bind by the id of the same name, so
     * renaming that id in the layout breaks the matching R.id reference in bind.
     */
    public final TextView currentPricingPrescriptionPrice;
    public final TextView currentPricingPrescriptionPriceLabel;
    public final TextView currentPricingQuantity;
    public final TextView currentPricingQuantityLabel;
    public final TextView currentPricingSubtitle;
    public final TextView currentPricingSupply;
    public final TextView currentPricingSupplyLabel;
    public final TextView currentPricingTitle;
    /**
     * The delivery-pricing views mirror the current-pricing set field for field, and each is
     * located by its own id in bind.
     */
    public final TextView deliveryPricingPrescriptionPrice;
    public final TextView deliveryPricingPrescriptionPriceLabel;
    public final TextView deliveryPricingQuantity;
    public final TextView deliveryPricingQuantityLabel;
    public final TextView deliveryPricingSubtitle;
    public final TextView deliveryPricingSupply;
    public final TextView deliveryPricingSupplyLabel;
    public final TextView deliveryPricingTitle;
    /**
     * Five Divider references; bind treats each as required and throws if its id is not found
     * under the root.
     */
    public final Divider dividerCurrentBottom;
    public final Divider dividerCurrentPricing;
    public final Divider dividerCurrentPricingSection;
    public final Divider dividerDeliveryPricing;
    public final Divider dividerPrescriptionDetails;
    public final ConstraintLayout layoutBanner;
    /**
     * Prescription detail views; as with the other looked-up fields, bind only constructs the
     * binding once all of them are found.
     */
    public final TextView prescriptionDoctor;
    public final TextView prescriptionDoctorLabel;
    public final TextView prescriptionDose;
    public final TextView prescriptionNumber;
    public final TextView prescriptionNumberLabel;
    public final TextView prescriptionTitle;

    /**
     * Stores the given references as they are, with no null or type checks. bind finds and checks
     * each view before calling this, so a direct caller must supply the same guarantees itself.
     */
    public ComparePricesBinding(
            NestedScrollView scrollRoot, TextView bannerSubtitle, TextView bannerTitle,
            MaterialButton buttonGetSupply, NestedScrollView scrollContent,
            TextView currentPricingPrescriptionPrice, TextView currentPricingPrescriptionPriceLabel,
            TextView currentPricingQuantity, TextView currentPricingQuantityLabel,
            TextView currentPricingSubtitle, TextView currentPricingSupply,
            TextView currentPricingSupplyLabel, TextView currentPricingTitle,
            TextView deliveryPricingPrescriptionPrice, TextView deliveryPricingPrescriptionPriceLabel,
            TextView deliveryPricingQuantity, TextView deliveryPricingQuantityLabel,
            TextView deliveryPricingSubtitle, TextView deliveryPricingSupply,
            TextView deliveryPricingSupplyLabel, TextView deliveryPricingTitle,
            Divider dividerCurrentBottom, Divider dividerCurrentPricing,
            Divider dividerCurrentPricingSection, Divider dividerDeliveryPricing,
            Divider dividerPrescriptionDetails, ConstraintLayout layoutBanner,
            TextView prescriptionDoctor, TextView prescriptionDoctorLabel,
            TextView prescriptionDose, TextView prescriptionNumber,
            TextView prescriptionNumberLabel, TextView prescriptionTitle) {
        this.scrollRoot = scrollRoot;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerTitle = bannerTitle;
        this.buttonGetSupply = buttonGetSupply;
        this.scrollContent = scrollContent;
        this.currentPricingPrescriptionPrice = currentPricingPrescriptionPrice;
        this.currentPricingPrescriptionPriceLabel = currentPricingPrescriptionPriceLabel;
        this.currentPricingQuantity = currentPricingQuantity;
        this.currentPricingQuantityLabel = currentPricingQuantityLabel;
        this.currentPricingSubtitle = currentPricingSubtitle;
        this.currentPricingSupply = currentPricingSupply;
        this.currentPricingSupplyLabel = currentPricingSupplyLabel;
        this.currentPricingTitle = currentPricingTitle;
        this.deliveryPricingPrescriptionPrice = deliveryPricingPrescriptionPrice;
        this.deliveryPricingPrescriptionPriceLabel = deliveryPricingPrescriptionPriceLabel;
        this.deliveryPricingQuantity = deliveryPricingQuantity;
        this.deliveryPricingQuantityLabel = deliveryPricingQuantityLabel;
        this.deliveryPricingSubtitle = deliveryPricingSubtitle;
        this.deliveryPricingSupply = deliveryPricingSupply;
        this.deliveryPricingSupplyLabel = deliveryPricingSupplyLabel;
        this.deliveryPricingTitle = deliveryPricingTitle;
        this.dividerCurrentBottom = dividerCurrentBottom;
        this.dividerCurrentPricing = dividerCurrentPricing;
        this.dividerCurrentPricingSection = dividerCurrentPricingSection;
        this.dividerDeliveryPricing = dividerDeliveryPricing;
        this.dividerPrescriptionDetails = dividerPrescriptionDetails;
        this.layoutBanner = layoutBanner;
        this.prescriptionDoctor = prescriptionDoctor;
        this.prescriptionDoctorLabel = prescriptionDoctorLabel;
        this.prescriptionDose = prescriptionDose;
        this.prescriptionNumber = prescriptionNumber;
        this.prescriptionNumberLabel = prescriptionNumberLabel;
        this.prescriptionTitle = prescriptionTitle;
    }

    /**
     * Satisfies ViewBinding with the narrower NestedScrollView type, so callers get the scroll
     * view without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return scrollRoot;
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
     * non-null because the new root is added to it with addView. With a null parent and false, the
     * root is inflated without parent layout parameters and left detached.
     */
    @NonNull
    public static ComparePricesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false and adding the view by hand keeps the inflated root as the returned view.
        // With true, inflate would return parent instead. The inflater can still use parent to
        // build the root's layout parameters.
        View root = inflater.inflate(R.layout.compare_prices_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child still throws, but by then the view
        // is already inside parent.
        return bind(root);
    }

    /**
     * Fails fast rather than returning a partial binding: any required child not found under
     * rootView ends the lookups and raises a NullPointerException naming it.
     */
    @NonNull
    public static ComparePricesBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each break leaves this block and skips the constructor call; execution reaches the
        // return only when every lookup inside has succeeded.
        missingId: {
            id = R.id.bannerSubtitle;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has the id. The result is cast to the declared type, so a view of another class
            // carrying this id causes a ClassCastException rather than the missing-id error.
            TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerSubtitle == null) {
                break missingId;
            }

            id = R.id.bannerTitle;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.buttonGetSupply;
            MaterialButton buttonGetSupply = ViewBindings.findChildViewById(rootView, id);
            if (buttonGetSupply == null) {
                break missingId;
            }

            // A cast, not a lookup: the root itself fills scrollContent. It sits after the first
            // three lookups, so a root that is not a NestedScrollView throws ClassCastException
            // only once those three ids have been found.
            NestedScrollView scrollContent = (NestedScrollView) rootView;

            // Lookups run in this order, and if several ids are missing only the first one reached
            // is reported. For example, with both currentPricingTitle and prescriptionTitle
            // absent, the message names currentPricingTitle and prescriptionTitle is never looked
            // up.
            id = R.id.currentPricingPrescriptionPrice;
            TextView currentPricingPrescriptionPrice = ViewBindings.findChildViewById(rootView, id);
            if (currentPricingPrescriptionPrice == null) {
                break missingId;
            }

            id = R.id.currentPricingPrescriptionPriceLabel;
            TextView currentPricingPrescriptionPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentPricingPrescriptionPriceLabel == null) {
                break missingId;
            }

            id = R.id.currentPricingQuantity;
            TextView currentPricingQuantity = ViewBindings.findChildViewById(rootView, id);
            if (currentPricingQuantity == null) {
                break missingId;
            }

            id = R.id.currentPricingQuantityLabel;
            TextView currentPricingQuantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentPricingQuantityLabel == null) {
                break missingId;
            }

            id = R.id.currentPricingSubtitle;
            TextView currentPricingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (currentPricingSubtitle == null) {
                break missingId;
            }

            id = R.id.currentPricingSupply;
            TextView currentPricingSupply = ViewBindings.findChildViewById(rootView, id);
            if (currentPricingSupply == null) {
                break missingId;
            }

            id = R.id.currentPricingSupplyLabel;
            TextView currentPricingSupplyLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentPricingSupplyLabel == null) {
                break missingId;
            }

            id = R.id.currentPricingTitle;
            TextView currentPricingTitle = ViewBindings.findChildViewById(rootView, id);
            if (currentPricingTitle == null) {
                break missingId;
            }

            id = R.id.deliveryPricingPrescriptionPrice;
            TextView deliveryPricingPrescriptionPrice = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPricingPrescriptionPrice == null) {
                break missingId;
            }

            id = R.id.deliveryPricingPrescriptionPriceLabel;
            TextView deliveryPricingPrescriptionPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPricingPrescriptionPriceLabel == null) {
                break missingId;
            }

            id = R.id.deliveryPricingQuantity;
            TextView deliveryPricingQuantity = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPricingQuantity == null) {
                break missingId;
            }

            id = R.id.deliveryPricingQuantityLabel;
            TextView deliveryPricingQuantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPricingQuantityLabel == null) {
                break missingId;
            }

            id = R.id.deliveryPricingSubtitle;
            TextView deliveryPricingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPricingSubtitle == null) {
                break missingId;
            }

            id = R.id.deliveryPricingSupply;
            TextView deliveryPricingSupply = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPricingSupply == null) {
                break missingId;
            }

            id = R.id.deliveryPricingSupplyLabel;
            TextView deliveryPricingSupplyLabel = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPricingSupplyLabel == null) {
                break missingId;
            }

            id = R.id.deliveryPricingTitle;
            TextView deliveryPricingTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPricingTitle == null) {
                break missingId;
            }

            id = R.id.dividerCurrentBottom;
            Divider dividerCurrentBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerCurrentBottom == null) {
                break missingId;
            }

            id = R.id.dividerCurrentPricing;
            Divider dividerCurrentPricing = ViewBindings.findChildViewById(rootView, id);
            if (dividerCurrentPricing == null) {
                break missingId;
            }

            id = R.id.dividerCurrentPricingSection;
            Divider dividerCurrentPricingSection = ViewBindings.findChildViewById(rootView, id);
            if (dividerCurrentPricingSection == null) {
                break missingId;
            }

            id = R.id.dividerDeliveryPricing;
            Divider dividerDeliveryPricing = ViewBindings.findChildViewById(rootView, id);
            if (dividerDeliveryPricing == null) {
                break missingId;
            }

            id = R.id.dividerPrescriptionDetails;
            Divider dividerPrescriptionDetails = ViewBindings.findChildViewById(rootView, id);
            if (dividerPrescriptionDetails == null) {
                break missingId;
            }

            id = R.id.layoutBanner;
            ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.prescriptionDoctor;
            TextView prescriptionDoctor = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionDoctor == null) {
                break missingId;
            }

            id = R.id.prescriptionDoctorLabel;
            TextView prescriptionDoctorLabel = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionDoctorLabel == null) {
                break missingId;
            }

            id = R.id.prescriptionDose;
            TextView prescriptionDose = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionDose == null) {
                break missingId;
            }

            id = R.id.prescriptionNumber;
            TextView prescriptionNumber = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionNumber == null) {
                break missingId;
            }

            id = R.id.prescriptionNumberLabel;
            TextView prescriptionNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionNumberLabel == null) {
                break missingId;
            }

            id = R.id.prescriptionTitle;
            TextView prescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionTitle == null) {
                break missingId;
            }

            // Reached only with every reference non-null. rootView is cast again here to fill
            // scrollRoot, so scrollRoot and scrollContent hold the same object.
            return new ComparePricesBinding(
                (NestedScrollView) rootView,
                bannerSubtitle,
                bannerTitle,
                buttonGetSupply,
                scrollContent,
                currentPricingPrescriptionPrice,
                currentPricingPrescriptionPriceLabel,
                currentPricingQuantity,
                currentPricingQuantityLabel,
                currentPricingSubtitle,
                currentPricingSupply,
                currentPricingSupplyLabel,
                currentPricingTitle,
                deliveryPricingPrescriptionPrice,
                deliveryPricingPrescriptionPriceLabel,
                deliveryPricingQuantity,
                deliveryPricingQuantityLabel,
                deliveryPricingSubtitle,
                deliveryPricingSupply,
                deliveryPricingSupplyLabel,
                deliveryPricingTitle,
                dividerCurrentBottom,
                dividerCurrentPricing,
                dividerCurrentPricingSection,
                dividerDeliveryPricing,
                dividerPrescriptionDetails,
                layoutBanner,
                prescriptionDoctor,
                prescriptionDoctorLabel,
                prescriptionDose,
                prescriptionNumber,
                prescriptionNumberLabel,
                prescriptionTitle);
        }
        // getResourceName turns the last failed id into a full name of the form
        // package:type/entry. A missing bannerTitle, for example, gives a message ending in
        // id/bannerTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
