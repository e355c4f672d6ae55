/*
 * Binds a screen whose ScrollView root contains three action buttons, two dividers, a guideline,
 * four coverage-status images and four coverage-status texts, a brand/generic radio group, a
 * member badge and several texts for the drug, price, quantity and supply. inflate builds
 * request_an_rx_review_your_request_fragment and hands the root to bind. bind finds thirty-one
 * children by id in one fixed order that matches the field order. It either returns a fully
 * populated holder or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.weltenia.medcopharmacy.R;

public final class ReviewYourRequestFragmentBinding implements ViewBinding {

    /**
     * Named rootScrollView rather than root; getRoot returns this same reference.
     */
    @NonNull public final ScrollView rootScrollView;

    /**
     * All three buttons are required by bind, which checks them in the order add, order now,
     * remove and fails on the first one absent.
     */
    @NonNull public final MaterialButton buttonAddToCart;

    @NonNull public final MaterialButton buttonOrderNow;

    @NonNull public final MaterialButton buttonRemoveFromCart;

    @NonNull public final Divider divider;

    @NonNull public final Divider dividerRxDetails;

    /**
     * A Guideline only positions other views, but it is still required, so removing it from the
     * layout makes bind throw.
     */
    @NonNull public final Guideline guideRxPriceDetails;

    @NonNull public final ImageView iconRx;

    /**
     * The four coverage images are separate views with separate ids, and bind needs all four to
     * exist in the layout.
     */
    @NonNull public final ImageView imageCoverageCoveredStatus;

    @NonNull public final ImageView imageCoverageNotCoveredStatus;

    @NonNull public final ImageView imageCoverageReviewRequiredStatus;

    @NonNull public final ImageView imageCoverageStepTherapyStatus;

    @NonNull public final ConstraintLayout innerLayout;

    /**
     * MemberBadgeView is a project widget class; a view under this id of another class fails the
     * cast in bind with ClassCastException.
     */
    @NonNull public final MemberBadgeView memberBadge;

    /**
     * Both radio buttons are required alongside radioGroupRxType, but bind finds each by id under
     * the root and does not check that they sit inside that group.
     */
    @NonNull public final MaterialRadioButton radioButtonBrand;

    @NonNull public final MaterialRadioButton radioButtonGeneric;

    @NonNull public final RadioGroup radioGroupRxType;

    @NonNull public final TextView textCheckPrescriptionDetails;

    /**
     * Field name differs from its id: it is looked up under
     * text_coverage_coverage_review_required_status, the only snake_case id in this binding.
     */
    @NonNull public final TextView textCoverageReviewRequiredStatus;

    @NonNull public final TextView textCoverageCoveredStatus;

    @NonNull public final TextView textCoverageNotCoveredStatus;

    @NonNull public final TextView textCoverageStepTherapyRequiredStatus;

    @NonNull public final TextView textDrugName;

    @NonNull public final TextView textFilledByPharmacy;

    @NonNull public final TextView textNotRightPrescription;

    @NonNull public final TextView textPrescribedByDesc;

    @NonNull public final TextView textReviewYourRequest;

    @NonNull public final TextView textRxPrice;

    @NonNull public final TextView textRxQuantity;

    @NonNull public final TextView textRxSupply;

    @NonNull public final TextView textStartNewSearch;

    @NonNull public final TextView textStrengthAndForm;

    /**
     * Takes thirty-two arguments, the root first and then the children in field order. Many share
     * a type, such as three MaterialButtons, two Dividers, two radio buttons, five ImageViews and
     * fifteen TextViews, so swapped arguments still compile. Nothing is checked here.
     */
    public ReviewYourRequestFragmentBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton buttonAddToCart, @NonNull MaterialButton buttonOrderNow,
            @NonNull MaterialButton buttonRemoveFromCart, @NonNull Divider divider,
            @NonNull Divider dividerRxDetails, @NonNull Guideline guideRxPriceDetails,
            @NonNull ImageView iconRx, @NonNull ImageView imageCoverageCoveredStatus,
            @NonNull ImageView imageCoverageNotCoveredStatus,
            @NonNull ImageView imageCoverageReviewRequiredStatus,
            @NonNull ImageView imageCoverageStepTherapyStatus, @NonNull ConstraintLayout innerLayout,
            @NonNull MemberBadgeView memberBadge, @NonNull MaterialRadioButton radioButtonBrand,
            @NonNull MaterialRadioButton radioButtonGeneric, @NonNull RadioGroup radioGroupRxType,
            @NonNull TextView textCheckPrescriptionDetails,
            @NonNull TextView textCoverageReviewRequiredStatus,
            @NonNull TextView textCoverageCoveredStatus,
            @NonNull TextView textCoverageNotCoveredStatus,
            @NonNull TextView textCoverageStepTherapyRequiredStatus,
            @NonNull TextView textDrugName, @NonNull TextView textFilledByPharmacy,
            @NonNull TextView textNotRightPrescription, @NonNull TextView textPrescribedByDesc,
            @NonNull TextView textReviewYourRequest, @NonNull TextView textRxPrice,
            @NonNull TextView textRxQuantity, @NonNull TextView textRxSupply,
            @NonNull TextView textStartNewSearch, @NonNull TextView textStrengthAndForm) {
        // Only references are stored; the views stay owned by the inflated tree.
        this.rootScrollView = rootView;
        this.buttonAddToCart = buttonAddToCart;
        this.buttonOrderNow = buttonOrderNow;
        this.buttonRemoveFromCart = buttonRemoveFromCart;
        this.divider = divider;
        this.dividerRxDetails = dividerRxDetails;
        this.guideRxPriceDetails = guideRxPriceDetails;
        this.iconRx = iconRx;
        this.imageCoverageCoveredStatus = imageCoverageCoveredStatus;
        this.imageCoverageNotCoveredStatus = imageCoverageNotCoveredStatus;
        this.imageCoverageReviewRequiredStatus = imageCoverageReviewRequiredStatus;
        this.imageCoverageStepTherapyStatus = imageCoverageStepTherapyStatus;
        this.innerLayout = innerLayout;
        this.memberBadge = memberBadge;
        this.radioButtonBrand = radioButtonBrand;
        this.radioButtonGeneric = radioButtonGeneric;
        this.radioGroupRxType = radioGroupRxType;
        this.textCheckPrescriptionDetails = textCheckPrescriptionDetails;
        this.textCoverageReviewRequiredStatus = textCoverageReviewRequiredStatus;
        this.textCoverageCoveredStatus = textCoverageCoveredStatus;
        this.textCoverageNotCoveredStatus = textCoverageNotCoveredStatus;
        this.textCoverageStepTherapyRequiredStatus = textCoverageStepTherapyRequiredStatus;
        this.textDrugName = textDrugName;
        this.textFilledByPharmacy = textFilledByPharmacy;
        this.textNotRightPrescription = textNotRightPrescription;
        this.textPrescribedByDesc = textPrescribedByDesc;
        this.textReviewYourRequest = textReviewYourRequest;
        this.textRxPrice = textRxPrice;
        this.textRxQuantity = textRxQuantity;
        this.textRxSupply = textRxSupply;
        this.textStartNewSearch = textStartNewSearch;
        this.textStrengthAndForm = textStrengthAndForm;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * parent only supplies layout parameters during inflation. When attachToParent is true it must
     * be non-null or addView throws NullPointerException, and the new tree then goes through bind.
     */
    @NonNull
    public static ReviewYourRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.request_an_rx_review_your_request_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirty-one lookups run in field order, and each sets id first so a break reports that view.
     * A view present under an id but of another class throws ClassCastException at its assignment
     * before any later id is checked.
     */
    @NonNull
    public static ReviewYourRequestFragmentBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left early
        int id;
        missingId: {
            id = R.id.buttonAddToCart;
            MaterialButton buttonAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddToCart == null) {
                break missingId;
            }

            id = R.id.buttonOrderNow;
            MaterialButton buttonOrderNow = ViewBindings.findChildViewById(rootView, id);
            if (buttonOrderNow == null) {
                break missingId;
            }

            id = R.id.buttonRemoveFromCart;
            MaterialButton buttonRemoveFromCart = ViewBindings.findChildViewById(rootView, id);
            if (buttonRemoveFromCart == null) {
                break missingId;
            }

            // R.id.divider is also used by other layouts in this package; the search runs only
            // under rootView, so it picks up this layout's divider.
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerRxDetails;
            Divider dividerRxDetails = ViewBindings.findChildViewById(rootView, id);
            if (dividerRxDetails == null) {
                break missingId;
            }

            // Guideline lives in the ConstraintLayout library, so a view of another class under
            // this id fails the cast here.
            id = R.id.guideRxPriceDetails;
            Guideline guideRxPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (guideRxPriceDetails == null) {
                break missingId;
            }

            id = R.id.iconRx;
            ImageView iconRx = ViewBindings.findChildViewById(rootView, id);
            if (iconRx == null) {
                break missingId;
            }

            id = R.id.imageCoverageCoveredStatus;
            ImageView imageCoverageCoveredStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageCoverageCoveredStatus == null) {
                break missingId;
            }

            id = R.id.imageCoverageNotCoveredStatus;
            ImageView imageCoverageNotCoveredStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageCoverageNotCoveredStatus == null) {
                break missingId;
            }

            id = R.id.imageCoverageReviewRequiredStatus;
            ImageView imageCoverageReviewRequiredStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageCoverageReviewRequiredStatus == null) {
                break missingId;
            }

            id = R.id.imageCoverageStepTherapyStatus;
            ImageView imageCoverageStepTherapyStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageCoverageStepTherapyStatus == null) {
                break missingId;
            }

            // innerLayout is one of the descendants found under the ScrollView; the lookups search
            // the tree under rootView, so the other views need not be direct children of the root.
            id = R.id.innerLayout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.memberBadge;
            MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
            if (memberBadge == null) {
                break missingId;
            }

            id = R.id.radioButtonBrand;
            MaterialRadioButton radioButtonBrand = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonBrand == null) {
                break missingId;
            }

            id = R.id.radioButtonGeneric;
            MaterialRadioButton radioButtonGeneric = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonGeneric == null) {
                break missingId;
            }

            id = R.id.radioGroupRxType;
            RadioGroup radioGroupRxType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupRxType == null) {
                break missingId;
            }

            id = R.id.textCheckPrescriptionDetails;
            TextView textCheckPrescriptionDetails = ViewBindings.findChildViewById(rootView, id);
            if (textCheckPrescriptionDetails == null) {
                break missingId;
            }

            // This R.id name is the snake_case one, not the field name; renaming it in the layout
            // without changing this reference breaks compilation.
            id = R.id.text_coverage_coverage_review_required_status;
            TextView textCoverageReviewRequiredStatus = ViewBindings.findChildViewById(rootView, id);
            if (textCoverageReviewRequiredStatus == null) {
                break missingId;
            }

            id = R.id.textCoverageCoveredStatus;
            TextView textCoverageCoveredStatus = ViewBindings.findChildViewById(rootView, id);
            if (textCoverageCoveredStatus == null) {
                break missingId;
            }

            id = R.id.textCoverageNotCoveredStatus;
            TextView textCoverageNotCoveredStatus = ViewBindings.findChildViewById(rootView, id);
            if (textCoverageNotCoveredStatus == null) {
                break missingId;
            }

            id = R.id.textCoverageStepTherapyRequiredStatus;
            TextView textCoverageStepTherapyRequiredStatus = ViewBindings.findChildViewById(rootView, id);
            if (textCoverageStepTherapyRequiredStatus == null) {
                break missingId;
            }

            id = R.id.textDrugName;
            TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
            if (textDrugName == null) {
                break missingId;
            }

            id = R.id.textFilledByPharmacy;
            TextView textFilledByPharmacy = ViewBindings.findChildViewById(rootView, id);
            if (textFilledByPharmacy == null) {
                break missingId;
            }

            id = R.id.textNotRightPrescription;
            TextView textNotRightPrescription = ViewBindings.findChildViewById(rootView, id);
            if (textNotRightPrescription == null) {
                break missingId;
            }

            id = R.id.textPrescribedByDesc;
            TextView textPrescribedByDesc = ViewBindings.findChildViewById(rootView, id);
            if (textPrescribedByDesc == null) {
                break missingId;
            }

            id = R.id.textReviewYourRequest;
            TextView textReviewYourRequest = ViewBindings.findChildViewById(rootView, id);
            if (textReviewYourRequest == null) {
                break missingId;
            }

            id = R.id.textRxPrice;
            TextView textRxPrice = ViewBindings.findChildViewById(rootView, id);
            if (textRxPrice == null) {
                break missingId;
            }

            id = R.id.textRxQuantity;
            TextView textRxQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textRxQuantity == null) {
                break missingId;
            }

            id = R.id.textRxSupply;
            TextView textRxSupply = ViewBindings.findChildViewById(rootView, id);
            if (textRxSupply == null) {
                break missingId;
            }

            id = R.id.textStartNewSearch;
            TextView textStartNewSearch = ViewBindings.findChildViewById(rootView, id);
            if (textStartNewSearch == null) {
                break missingId;
            }

            id = R.id.textStrengthAndForm;
            TextView textStrengthAndForm = ViewBindings.findChildViewById(rootView, id);
            if (textStrengthAndForm == null) {
                break missingId;
            }

            // Argument order must match the constructor. The texts pass ReviewRequired before
            // Covered, while the images pass Covered first, so moving arguments by analogy can
            // silently put a view in the wrong field.
            return new ReviewYourRequestFragmentBinding((ScrollView) rootView, buttonAddToCart,
                    buttonOrderNow, buttonRemoveFromCart, divider, dividerRxDetails,
                    guideRxPriceDetails, iconRx, imageCoverageCoveredStatus,
                    imageCoverageNotCoveredStatus, imageCoverageReviewRequiredStatus,
                    imageCoverageStepTherapyStatus, innerLayout, memberBadge, radioButtonBrand,
                    radioButtonGeneric, radioGroupRxType, textCheckPrescriptionDetails,
                    textCoverageReviewRequiredStatus, textCoverageCoveredStatus,
                    textCoverageNotCoveredStatus, textCoverageStepTherapyRequiredStatus,
                    textDrugName, textFilledByPharmacy, textNotRightPrescription,
                    textPrescribedByDesc, textReviewYourRequest, textRxPrice, textRxQuantity,
                    textRxSupply, textStartNewSearch, textStrengthAndForm);
        }
        // For instance, with every view present except radioButtonGeneric, the fourteen lookups
        // before it succeed, id is R.id.radioButtonGeneric at the break, and the message names it.
        // radioGroupRxType and the later texts are never tried, so a second missing view shows up
        // only after this one is restored.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so a caller catching that type can tell
        // it apart from other null dereferences only by the "Missing required view with ID: "
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
