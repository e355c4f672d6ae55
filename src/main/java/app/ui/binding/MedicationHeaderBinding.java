/*
 * Wraps an already-inflated medication header view and exposes its divider and its name and
 * strength text views. There is no inflate method, so the layout must be inflated elsewhere and
 * its root passed to bind. bind finds the three children by id and throws, naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for MedicationHeader.
 */
public final class MedicationHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Divider dividerMedicationHeader;

    @NonNull
    public final TextView textMedicationName;

    @NonNull
    public final TextView textMedicationStrength;

    public MedicationHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Divider dividerMedicationHeader, @NonNull TextView textMedicationName,
            @NonNull TextView textMedicationStrength) {
        this.rootView = rootView;
        this.dividerMedicationHeader = dividerMedicationHeader;
        this.textMedicationName = textMedicationName;
        this.textMedicationStrength = textMedicationStrength;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MedicationHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dividerMedicationHeader;
            Divider dividerMedicationHeader = ViewBindings.findChildViewById(rootView, id);
            if (dividerMedicationHeader == null) {
                break missingId;
            }

            id = R.id.textMedicationName;
            TextView textMedicationName = ViewBindings.findChildViewById(rootView, id);
            if (textMedicationName == null) {
                break missingId;
            }

            id = R.id.textMedicationStrength;
            TextView textMedicationStrength = ViewBindings.findChildViewById(rootView, id);
            if (textMedicationStrength == null) {
                break missingId;
            }

            // Needs the passed root to be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new MedicationHeaderBinding((ConstraintLayout) rootView, dividerMedicationHeader,
                    textMedicationName, textMedicationStrength);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
