/*
 * Binds the vaccination dose information item layout to typed references for four label and value
 * text pairs, the ConstraintLayout helpers that arrange them, and a divider. inflate creates the
 * tree and passes its root to bind. bind searches for all sixteen children in a fixed order:
 * barriers, divider, flows, then text views. Construction happens only if every search succeeds;
 * the first missing ID ends the search and is reported by name in a NullPointerException. The
 * resulting fields are final and all point into the same tree.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * Binding for Vaccination Dose Info
 */
public final class VaccinationDoseInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper that positions itself at the outer edge of the views it
     * references, so neighbouring views can align past whichever of them is largest.
     */
    @NonNull
    public final Barrier barrierDoseAdministered;

    @NonNull
    public final Barrier barrierDrugName;

    @NonNull
    public final Barrier barrierManufacturer;

    @NonNull
    public final Divider divider;

    /**
     * Flow is a ConstraintLayout virtual layout: it arranges the views it references by chain or
     * wrap rules and draws nothing itself.
     */
    @NonNull
    public final Flow flowDoseAdministered;

    @NonNull
    public final Flow flowDrugName;

    /**
     * The location row has a flow but no barrier, unlike the other three rows.
     */
    @NonNull
    public final Flow flowLocation;

    @NonNull
    public final Flow flowManufacturer;

    /**
     * Values and their labels are separate TextViews, so the text of one can change without
     * touching the other.
     */
    @NonNull
    public final TextView textDoseAdministered;

    @NonNull
    public final TextView textDoseAdministeredLabel;

    @NonNull
    public final TextView textDrugName;

    @NonNull
    public final TextView textDrugNameLabel;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final TextView textLocationLabel;

    @NonNull
    public final TextView textManufacturerName;

    @NonNull
    public final TextView textManufacturerNameLabel;

    /**
     * Sixteen views plus the root arrive already resolved; the constructor only stores them.
     */
    @SuppressLint("ResourceType")
    public VaccinationDoseInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierDoseAdministered,
            @NonNull Barrier barrierDrugName,
            @NonNull Barrier barrierManufacturer,
            @NonNull Divider divider,
            @NonNull Flow flowDoseAdministered,
            @NonNull Flow flowDrugName,
            @NonNull Flow flowLocation,
            @NonNull Flow flowManufacturer,
            @NonNull TextView textDoseAdministered,
            @NonNull TextView textDoseAdministeredLabel,
            @NonNull TextView textDrugName,
            @NonNull TextView textDrugNameLabel,
            @NonNull TextView textLocation,
            @NonNull TextView textLocationLabel,
            @NonNull TextView textManufacturerName,
            @NonNull TextView textManufacturerNameLabel) {
        this.rootView = rootView;
        this.barrierDoseAdministered = barrierDoseAdministered;
        this.barrierDrugName = barrierDrugName;
        this.barrierManufacturer = barrierManufacturer;
        this.divider = divider;
        this.flowDoseAdministered = flowDoseAdministered;
        this.flowDrugName = flowDrugName;
        this.flowLocation = flowLocation;
        this.flowManufacturer = flowManufacturer;
        this.textDoseAdministered = textDoseAdministered;
        this.textDoseAdministeredLabel = textDoseAdministeredLabel;
        this.textDrugName = textDrugName;
        this.textDrugNameLabel = textDrugNameLabel;
        this.textLocation = textLocation;
        this.textLocationLabel = textLocationLabel;
        this.textManufacturerName = textManufacturerName;
        this.textManufacturerNameLabel = textManufacturerNameLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static VaccinationDoseInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the item's own root, which bind casts to
        // ConstraintLayout; the parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.vaccination_details_dose_information_view_holder, parent,
                false);
        // parent is only touched here, so a null parent is acceptable when attachToParent is
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static VaccinationDoseInfoBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's ID. Because it is assigned before each search, the error
        // path reports the right view even late in the sequence.
        int id;
        missingId:
        {
            id = R.id.barrierDoseAdministered;
            // Helpers such as Barrier and Flow are views in the hierarchy, so they are found by ID
            // the same way as the text views.
            Barrier barrierDoseAdministered = ViewBindings.findChildViewById(rootView, id);
            if (barrierDoseAdministered == null) {
                break missingId;
            }

            id = R.id.barrierDrugName;
            Barrier barrierDrugName = ViewBindings.findChildViewById(rootView, id);
            if (barrierDrugName == null) {
                break missingId;
            }

            id = R.id.barrierManufacturer;
            Barrier barrierManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (barrierManufacturer == null) {
                break missingId;
            }

            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.flowDoseAdministered;
            Flow flowDoseAdministered = ViewBindings.findChildViewById(rootView, id);
            if (flowDoseAdministered == null) {
                break missingId;
            }

            id = R.id.flowDrugName;
            Flow flowDrugName = ViewBindings.findChildViewById(rootView, id);
            if (flowDrugName == null) {
                break missingId;
            }

            id = R.id.flowLocation;
            Flow flowLocation = ViewBindings.findChildViewById(rootView, id);
            if (flowLocation == null) {
                break missingId;
            }

            id = R.id.flowManufacturer;
            Flow flowManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (flowManufacturer == null) {
                break missingId;
            }

            id = R.id.textDoseAdministered;
            TextView textDoseAdministered = ViewBindings.findChildViewById(rootView, id);
            if (textDoseAdministered == null) {
                break missingId;
            }

            id = R.id.textDoseAdministeredLabel;
            TextView textDoseAdministeredLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDoseAdministeredLabel == null) {
                break missingId;
            }

            // textDrugName comes after all barriers and flows. For example, if only this view is
            // missing, ten lookups pass before the break and the message ends with
            // id/textDrugName.
            id = R.id.textDrugName;
            TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
            if (textDrugName == null) {
                break missingId;
            }

            id = R.id.textDrugNameLabel;
            TextView textDrugNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDrugNameLabel == null) {
                break missingId;
            }

            id = R.id.textLocation;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.textLocationLabel;
            TextView textLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLocationLabel == null) {
                break missingId;
            }

            id = R.id.textManufacturerName;
            TextView textManufacturerName = ViewBindings.findChildViewById(rootView, id);
            if (textManufacturerName == null) {
                break missingId;
            }

            id = R.id.textManufacturerNameLabel;
            TextView textManufacturerNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (textManufacturerNameLabel == null) {
                break missingId;
            }

            // The root cast happens only now, after all sixteen searches.
            return new VaccinationDoseInfoBinding((ConstraintLayout) rootView,
                    barrierDoseAdministered, barrierDrugName, barrierManufacturer, divider,
                    flowDoseAdministered, flowDrugName, flowLocation, flowManufacturer,
                    textDoseAdministered, textDoseAdministeredLabel, textDrugName,
                    textDrugNameLabel, textLocation, textLocationLabel, textManufacturerName,
                    textManufacturerNameLabel);
        }
        // getResourceName yields the full package-qualified name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so callers that want to catch missing-view
        // failures must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
