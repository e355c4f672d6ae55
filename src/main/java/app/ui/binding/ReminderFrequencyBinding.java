/*
 * Binds a scrollable reminder-frequency form: a next button, three dividers, start and end date
 * inputs, three constraint-layout containers, two spinners, four labels, and an included
 * medication header that gets its own binding. inflate builds the form and passes its root to
 * bind. bind walks sixteen ids in order inside a labelled block. Each null lookup breaks to a
 * single throw naming that id. When all are found, the nested header is already bound, and the
 * holder is built with the root cast to ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class ReminderFrequencyBinding implements ViewBinding {
    /**
     * The root is a ScrollView, so getRoot and the cast in bind both rely on the layout's top view
     * being one.
     */
    public final ScrollView root;

    public final MaterialButton nextButton;

    public final Divider frequencyDivider;

    public final Divider frequencyEndDivider;

    public final Divider repeatOnDaysDivider;

    public final EditText endDateInput;

    public final EditText startDateInput;

    public final ConstraintLayout frequencyLayout;

    public final ConstraintLayout endDateLayout;

    public final ConstraintLayout startDateLayout;

    /**
     * A nested binding object rather than a view; callers reach the included header through it.
     */
    public final MedicationHeaderBinding medicationHeader;

    public final Spinner frequencySpinner;

    public final Spinner frequencyDaysSpinner;

    public final TextView frequencyLabelText;

    public final TextView repeatOnDaysLabelText;

    public final TextView endDateLabelText;

    public final TextView startDateLabelText;

    public ReminderFrequencyBinding(ScrollView rootView, MaterialButton nextButton,
            Divider frequencyDivider, Divider frequencyEndDivider, Divider repeatOnDaysDivider,
            EditText endDateInput, EditText startDateInput, ConstraintLayout frequencyLayout,
            ConstraintLayout endDateLayout, ConstraintLayout startDateLayout,
            MedicationHeaderBinding medicationHeader, Spinner frequencySpinner,
            Spinner frequencyDaysSpinner, TextView frequencyLabelText, TextView repeatOnDaysLabelText,
            TextView endDateLabelText, TextView startDateLabelText) {
        this.root = rootView;
        this.nextButton = nextButton;
        this.frequencyDivider = frequencyDivider;
        this.frequencyEndDivider = frequencyEndDivider;
        this.repeatOnDaysDivider = repeatOnDaysDivider;
        this.endDateInput = endDateInput;
        this.startDateInput = startDateInput;
        this.frequencyLayout = frequencyLayout;
        this.endDateLayout = endDateLayout;
        this.startDateLayout = startDateLayout;
        this.medicationHeader = medicationHeader;
        this.frequencySpinner = frequencySpinner;
        this.frequencyDaysSpinner = frequencyDaysSpinner;
        this.frequencyLabelText = frequencyLabelText;
        this.repeatOnDaysLabelText = repeatOnDaysLabelText;
        this.endDateLabelText = endDateLabelText;
        this.startDateLabelText = startDateLabelText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ReminderFrequencyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives the ScrollView itself; the parent, if any, still
        // provides layout parameters.
        View root = inflater.inflate(R.layout.reminder_frequency_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReminderFrequencyBinding bind(View rootView) {
        // id is updated before every lookup so that the throw after the block reports the one that
        // failed.
        int id;
        missingId: {
            id = R.id.buttonNext;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.dividerFrequency;
            Divider frequencyDivider = ViewBindings.findChildViewById(rootView, id);
            if (frequencyDivider == null) {
                break missingId;
            }
            id = R.id.dividerFrequencyEnd;
            Divider frequencyEndDivider = ViewBindings.findChildViewById(rootView, id);
            if (frequencyEndDivider == null) {
                break missingId;
            }
            id = R.id.dividerRepeatOnDays;
            Divider repeatOnDaysDivider = ViewBindings.findChildViewById(rootView, id);
            if (repeatOnDaysDivider == null) {
                break missingId;
            }
            id = R.id.editTextEndDate;
            EditText endDateInput = ViewBindings.findChildViewById(rootView, id);
            if (endDateInput == null) {
                break missingId;
            }
            id = R.id.editTextStartDate;
            EditText startDateInput = ViewBindings.findChildViewById(rootView, id);
            if (startDateInput == null) {
                break missingId;
            }
            id = R.id.frequencyLayout;
            // frequencyLayout is a child found by id, not the root itself, so it goes through the
            // same null check as the other views.
            ConstraintLayout frequencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (frequencyLayout == null) {
                break missingId;
            }
            id = R.id.layoutEndDate;
            ConstraintLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (endDateLayout == null) {
                break missingId;
            }
            id = R.id.layoutStartDate;
            ConstraintLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDateLayout == null) {
                break missingId;
            }
            id = R.id.medicationHeader;
            // Fetched as a plain View and passed on; no cast to a specific type happens here.
            View medicationHeader = ViewBindings.findChildViewById(rootView, id);
            if (medicationHeader == null) {
                break missingId;
            }
            // The nested bind runs before the spinner lookups, so any exception it throws leaves
            // this method directly instead of through the missingId path. That exception is raised
            // even if later views are also absent.
            MedicationHeaderBinding medicationHeaderBinding = MedicationHeaderBinding.bind(medicationHeader);
            id = R.id.spinnerFrequency;
            // This and the later lookups run only after the header has bound without error.
            Spinner frequencySpinner = ViewBindings.findChildViewById(rootView, id);
            if (frequencySpinner == null) {
                break missingId;
            }
            id = R.id.spinnerFrequencyDays;
            Spinner frequencyDaysSpinner = ViewBindings.findChildViewById(rootView, id);
            if (frequencyDaysSpinner == null) {
                break missingId;
            }
            id = R.id.textFrequencyLabel;
            TextView frequencyLabelText = ViewBindings.findChildViewById(rootView, id);
            if (frequencyLabelText == null) {
                break missingId;
            }
            id = R.id.textRepeatOnDaysLabel;
            TextView repeatOnDaysLabelText = ViewBindings.findChildViewById(rootView, id);
            if (repeatOnDaysLabelText == null) {
                break missingId;
            }
            id = R.id.textViewEndDateLabel;
            TextView endDateLabelText = ViewBindings.findChildViewById(rootView, id);
            if (endDateLabelText == null) {
                break missingId;
            }
            id = R.id.textViewStartDateLabel;
            TextView startDateLabelText = ViewBindings.findChildViewById(rootView, id);
            if (startDateLabelText == null) {
                break missingId;
            }
            // Sixteen lookups have passed by this point; the root cast throws ClassCastException
            // if the top view is not a ScrollView.
            return new ReminderFrequencyBinding((ScrollView) rootView, nextButton, frequencyDivider,
                    frequencyEndDivider, repeatOnDaysDivider, endDateInput, startDateInput,
                    frequencyLayout, endDateLayout, startDateLayout, medicationHeaderBinding,
                    frequencySpinner, frequencyDaysSpinner, frequencyLabelText,
                    repeatOnDaysLabelText, endDateLabelText, startDateLabelText);
        }
        // Example: if editTextEndDate is absent, the first four lookups pass and the fifth breaks
        // with id equal to R.id.editTextEndDate. The later eleven lookups are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
