/*
 * Holds typed references to the views of the alternative-medications list header so callers avoid
 * repeated id lookups. inflate builds R.layout.price_a_med_alternative_medications_list_header and
 * passes the result to bind. bind finds the thirteen child views by id and hands them, with the
 * root, to the constructor. bind either returns a fully populated instance or throws, naming the
 * first id it could not find. Every field is final and set once, so an instance stays tied to the
 * single view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for AlternativeMedicationsHeader.
 */
public final class AlternativeMedicationsHeaderBinding implements ViewBinding {

    /**
     * Top view of the layout. bind casts the passed view to ConstraintLayout only after all
     * lookups succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Divider divider3;

    @NonNull
    public final Divider divider4;

    @NonNull
    public final Divider dividerMedInfo;

    /**
     * A ConstraintLayout Group helper: setting its visibility changes the visibility of every view
     * it references in the layout, so callers toggle the no-alternatives views through this one
     * field.
     */
    @NonNull
    public final Group groupNoAlternativeMedications;

    @NonNull
    public final ImageView iconRx;

    @NonNull
    public final MemberBadgeView memberBadge;

    @NonNull
    public final TextView textConsultYourDoctor;

    @NonNull
    public final TextView textDrugName;

    @NonNull
    public final TextView textFrequencyOfUse;

    @NonNull
    public final TextView textNoAlternativeMedications;

    @NonNull
    public final TextView textOtherOptions;

    @NonNull
    public final TextView textStrengthAndForm;

    @NonNull
    public final TextView textZip;

    public AlternativeMedicationsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Divider divider3, @NonNull Divider divider4,
            @NonNull Divider dividerMedInfo, @NonNull Group groupNoAlternativeMedications,
            @NonNull ImageView iconRx, @NonNull MemberBadgeView memberBadge,
            @NonNull TextView textConsultYourDoctor, @NonNull TextView textDrugName,
            @NonNull TextView textFrequencyOfUse, @NonNull TextView textNoAlternativeMedications,
            @NonNull TextView textOtherOptions, @NonNull TextView textStrengthAndForm,
            @NonNull TextView textZip) {
        this.rootView = rootView;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.dividerMedInfo = dividerMedInfo;
        this.groupNoAlternativeMedications = groupNoAlternativeMedications;
        this.iconRx = iconRx;
        this.memberBadge = memberBadge;
        this.textConsultYourDoctor = textConsultYourDoctor;
        this.textDrugName = textDrugName;
        this.textFrequencyOfUse = textFrequencyOfUse;
        this.textNoAlternativeMedications = textNoAlternativeMedications;
        this.textOtherOptions = textOtherOptions;
        this.textStrengthAndForm = textStrengthAndForm;
        this.textZip = textZip;
    }

    /**
     * Returns the same ConstraintLayout given at construction, which inflate may already have
     * added to its parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child in a fixed order inside the labeled block missingId. The first lookup
     * that returns null breaks out with id still holding that view's id, and the code after the
     * block turns it into a resource name for the error. Only the first missing view is reported,
     * even if several are absent.
     */
    @NonNull
    public static AlternativeMedicationsHeaderBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives the break and names the
        // failing view.
        int id;
        missingId: {
            // Assigning id before each lookup is what lets the error report the right view;
            // assigning it after the lookup would report the previous view instead.
            id = R.id.divider3;
            Divider divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider4;
            Divider divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.dividerMedInfo;
            Divider dividerMedInfo = ViewBindings.findChildViewById(rootView, id);
            if (dividerMedInfo == null) {
                break missingId;
            }

            id = R.id.groupNoAlternativeMedications;
            Group groupNoAlternativeMedications = ViewBindings.findChildViewById(rootView, id);
            if (groupNoAlternativeMedications == null) {
                break missingId;
            }

            id = R.id.iconRx;
            ImageView iconRx = ViewBindings.findChildViewById(rootView, id);
            if (iconRx == null) {
                break missingId;
            }

            id = R.id.memberBadge;
            MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
            if (memberBadge == null) {
                break missingId;
            }

            id = R.id.textConsultYourDoctor;
            TextView textConsultYourDoctor = ViewBindings.findChildViewById(rootView, id);
            if (textConsultYourDoctor == null) {
                break missingId;
            }

            id = R.id.textDrugName;
            TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
            if (textDrugName == null) {
                break missingId;
            }

            id = R.id.textFrequencyOfUse;
            TextView textFrequencyOfUse = ViewBindings.findChildViewById(rootView, id);
            if (textFrequencyOfUse == null) {
                break missingId;
            }

            id = R.id.textNoAlternativeMedications;
            TextView textNoAlternativeMedications = ViewBindings.findChildViewById(rootView, id);
            if (textNoAlternativeMedications == null) {
                break missingId;
            }

            id = R.id.textOtherOptions;
            TextView textOtherOptions = ViewBindings.findChildViewById(rootView, id);
            if (textOtherOptions == null) {
                break missingId;
            }

            id = R.id.textStrengthAndForm;
            TextView textStrengthAndForm = ViewBindings.findChildViewById(rootView, id);
            if (textStrengthAndForm == null) {
                break missingId;
            }

            id = R.id.textZip;
            TextView textZip = ViewBindings.findChildViewById(rootView, id);
            if (textZip == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast requires the layout's
            // root to be a ConstraintLayout.
            return new AlternativeMedicationsHeaderBinding((ConstraintLayout) rootView, divider3,
                    divider4, dividerMedInfo, groupNoAlternativeMedications, iconRx, memberBadge,
                    textConsultYourDoctor, textDrugName, textFrequencyOfUse,
                    textNoAlternativeMedications, textOtherOptions, textStrengthAndForm, textZip);
        }
        // getResourceName gives the "package:type/entry" form, so a missing textZip yields
        // "Missing required view with ID: <package>:id/textZip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Always inflates with attachToParent false, so parent only supplies layout parameters, then
     * adds the view by hand if asked. Passing true with a null parent throws NullPointerException
     * at addView. bind runs after attaching, so a lookup failure leaves the view already in the
     * parent.
     */
    @NonNull
    public static AlternativeMedicationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.price_a_med_alternative_medications_list_header,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
