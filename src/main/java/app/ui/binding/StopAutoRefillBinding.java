/*
 * Gives typed access to a stop-auto-refill layout: one button plus nine text views covering
 * doctor, drug and member details. Callers supply an already inflated view, since only bind is
 * offered. bind resolves the ten children one at a time in a labelled block and builds the holder
 * when all are present. Otherwise it throws a NullPointerException whose message ends with the
 * first missing id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class StopAutoRefillBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton stopAutoRefillsButton;

    public final TextView doctorNameText;

    public final TextView doctorNumberText;

    public final TextView drugExpirationText;

    public final TextView drugLastFilledText;

    public final TextView drugQuantityText;

    public final TextView drugRefillsRemainingText;

    public final TextView drugSupplyText;

    public final TextView memberDateOfBirthText;

    public final TextView memberNameText;

    /**
     * Stores the given views as passed and does no null checks, so a holder built directly here
     * skips the checks bind makes.
     */
    public StopAutoRefillBinding(ConstraintLayout rootView, MaterialButton stopAutoRefillsButton,
            TextView doctorNameText, TextView doctorNumberText, TextView drugExpirationText,
            TextView drugLastFilledText, TextView drugQuantityText,
            TextView drugRefillsRemainingText, TextView drugSupplyText,
            TextView memberDateOfBirthText, TextView memberNameText) {
        this.root = rootView;
        this.stopAutoRefillsButton = stopAutoRefillsButton;
        this.doctorNameText = doctorNameText;
        this.doctorNumberText = doctorNumberText;
        this.drugExpirationText = drugExpirationText;
        this.drugLastFilledText = drugLastFilledText;
        this.drugQuantityText = drugQuantityText;
        this.drugRefillsRemainingText = drugRefillsRemainingText;
        this.drugSupplyText = drugSupplyText;
        this.memberDateOfBirthText = memberDateOfBirthText;
        this.memberNameText = memberNameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static StopAutoRefillBinding bind(View rootView) {
        // id tracks the lookup in progress; after a break it is the one whose view was null.
        int id;
        missingId: {
            id = R.id.buttonStopAutoRefills;
            // The button is checked first, so a layout lacking it fails on this id whatever else
            // is absent.
            MaterialButton stopAutoRefillsButton = ViewBindings.findChildViewById(rootView, id);
            if (stopAutoRefillsButton == null) {
                break missingId;
            }
            id = R.id.textDoctorName;
            // The found view is cast to TextView on assignment; an id on another view type throws
            // ClassCastException instead of the missing-view message.
            TextView doctorNameText = ViewBindings.findChildViewById(rootView, id);
            if (doctorNameText == null) {
                break missingId;
            }
            id = R.id.textDoctorNumber;
            TextView doctorNumberText = ViewBindings.findChildViewById(rootView, id);
            if (doctorNumberText == null) {
                break missingId;
            }
            id = R.id.textDrugExpiration;
            TextView drugExpirationText = ViewBindings.findChildViewById(rootView, id);
            if (drugExpirationText == null) {
                break missingId;
            }
            id = R.id.textDrugLastFilled;
            TextView drugLastFilledText = ViewBindings.findChildViewById(rootView, id);
            if (drugLastFilledText == null) {
                break missingId;
            }
            id = R.id.textDrugQuantity;
            TextView drugQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (drugQuantityText == null) {
                break missingId;
            }
            id = R.id.textDrugRefillsRemaining;
            TextView drugRefillsRemainingText = ViewBindings.findChildViewById(rootView, id);
            if (drugRefillsRemainingText == null) {
                break missingId;
            }
            id = R.id.textDrugSupply;
            TextView drugSupplyText = ViewBindings.findChildViewById(rootView, id);
            if (drugSupplyText == null) {
                break missingId;
            }
            id = R.id.textMemberDateOfBirth;
            TextView memberDateOfBirthText = ViewBindings.findChildViewById(rootView, id);
            if (memberDateOfBirthText == null) {
                break missingId;
            }
            id = R.id.textMemberName;
            TextView memberNameText = ViewBindings.findChildViewById(rootView, id);
            if (memberNameText == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned non-null; the root cast then requires a
            // ConstraintLayout.
            return new StopAutoRefillBinding((ConstraintLayout) rootView, stopAutoRefillsButton,
                    doctorNameText, doctorNumberText, drugExpirationText, drugLastFilledText,
                    drugQuantityText, drugRefillsRemainingText, drugSupplyText,
                    memberDateOfBirthText, memberNameText);
        }
        // Example: with textDrugSupply and textMemberName both absent, the first seven lookups
        // pass and the eighth breaks with id equal to R.id.textDrugSupply. textMemberName is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
