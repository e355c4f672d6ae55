/*
 * Gives typed access to the views of the standard address update form: street, city, state and zip
 * fields, phone number and type, start and end dates, their labels and error texts, and the save
 * button. inflate builds the form from the layout and passes its root to bind. bind resolves each
 * child by id in field order. If every lookup succeeds it returns a binding holding them all; if
 * one fails it stops at once and throws NullPointerException naming that id. The binding itself
 * reads no input and holds no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.fentero.patient.ui.custom.TextInputPhoneNumber;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * Every public field is final and set once in the constructor, so a binding always refers to one
 * inflated form; a fresh form needs a new binding from inflate or bind.
 */
public final class UpdateStandardAddressBinding implements ViewBinding {
    /**
     * Root of the form; bind casts rootView to ConstraintLayout, so the layout's root has to be
     * one.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * barrier and barrier2 are ConstraintLayout Barriers; they draw nothing but are required
     * lookups like any visible view.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrier2;
    @NonNull
    public final MaterialButton buttonStandardSave;
    /**
     * Both Divider fields use the custom Divider class, and each is required like the views around
     * it.
     */
    @NonNull
    public final Divider dividerStandardTemporaryAddress1;
    @NonNull
    public final Divider dividerUpdateAddressTop;
    @NonNull
    public final TextInputEditText editCity;
    @NonNull
    public final TextInputEditText editStandardDateEnd;
    /**
     * Declared as a plain EditText, unlike the TextInputEditText end-date field, so the layout may
     * use any EditText class for the start date.
     */
    @NonNull
    public final EditText editStandardDateStart;
    /**
     * TextInputPhoneNumber is a custom class; the assignment in bind fails with ClassCastException
     * if the view under this id is of another type.
     */
    @NonNull
    public final TextInputPhoneNumber editStandardPhoneNumber;
    @NonNull
    public final TextInputEditText editStreetAddressOne;
    /**
     * The second street line is a plain EditText and has no matching TextInputLayout field here,
     * unlike street line one.
     */
    @NonNull
    public final EditText editStreetAddressTwo;
    @NonNull
    public final TextInputEditText editZipCode;
    /**
     * A ConstraintLayout Group; changing its visibility changes the visibility of the views it
     * references in the layout, so those views can be shown or hidden together.
     */
    @NonNull
    public final Group groupStandardTemporary;
    /**
     * The layout fields are TextInputLayouts; bind requires each of them as well as the edit
     * fields, so removing either kind from the layout makes binding fail.
     */
    @NonNull
    public final TextInputLayout layoutCity;
    @NonNull
    public final TextInputLayout layoutStandardEndDate;
    @NonNull
    public final TextInputLayout layoutStandardPhoneNumber;
    @NonNull
    public final TextInputLayout layoutStreetAddressOne;
    @NonNull
    public final TextInputLayout layoutZipCode;
    /**
     * A Space draws nothing and only takes up room, yet it is looked up and required like the
     * other views.
     */
    @NonNull
    public final Space space;
    /**
     * The spinner fields use the custom EventWatcherSpinner type; a view of another class under
     * these ids would fail the cast in bind.
     */
    @NonNull
    public final EventWatcherSpinner spinnerStandardPhoneType;
    @NonNull
    public final EventWatcherSpinner spinnerState;
    @NonNull
    public final TextView textCityLabel;
    @NonNull
    public final TextView textStandardDateEndLabel;
    @NonNull
    public final TextView textStandardDateStartLabel;
    @NonNull
    public final TextView textStandardDisclaimer;
    @NonNull
    public final TextView textStandardPhoneNumberLabel;
    /**
     * The phone type and state error texts are separate TextViews and are required by bind like
     * every other field.
     */
    @NonNull
    public final TextView textStandardPhoneTypeError;
    @NonNull
    public final TextView textStandardPhoneTypeLabel;
    @NonNull
    public final TextView textStateError;
    @NonNull
    public final TextView textStateLabel;
    @NonNull
    public final TextView textStreetAddressLabel;
    @NonNull
    public final TextView textZipLabel;
    /**
     * The underline fields are typed as plain View, so any view class under these ids satisfies
     * bind.
     */
    @NonNull
    public final View underlineStandardPhoneType;
    @NonNull
    public final View underlineState;

    /**
     * Takes every view in the same order that bind passes them; the parameters are positional and
     * many share a type, so swapping two TextView arguments compiles but binds the wrong views.
     */
    public UpdateStandardAddressBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
            @NonNull Barrier barrier2, @NonNull MaterialButton buttonStandardSave,
            @NonNull Divider dividerStandardTemporaryAddress1,
            @NonNull Divider dividerUpdateAddressTop, @NonNull TextInputEditText editCity,
            @NonNull TextInputEditText editStandardDateEnd,
            @NonNull EditText editStandardDateStart,
            @NonNull TextInputPhoneNumber editStandardPhoneNumber,
            @NonNull TextInputEditText editStreetAddressOne, @NonNull EditText editStreetAddressTwo,
            @NonNull TextInputEditText editZipCode, @NonNull Group groupStandardTemporary,
            @NonNull TextInputLayout layoutCity, @NonNull TextInputLayout layoutStandardEndDate,
            @NonNull TextInputLayout layoutStandardPhoneNumber,
            @NonNull TextInputLayout layoutStreetAddressOne, @NonNull TextInputLayout layoutZipCode,
            @NonNull Space space, @NonNull EventWatcherSpinner spinnerStandardPhoneType,
            @NonNull EventWatcherSpinner spinnerState, @NonNull TextView textCityLabel,
            @NonNull TextView textStandardDateEndLabel,
            @NonNull TextView textStandardDateStartLabel,
            @NonNull TextView textStandardDisclaimer,
            @NonNull TextView textStandardPhoneNumberLabel,
            @NonNull TextView textStandardPhoneTypeError,
            @NonNull TextView textStandardPhoneTypeLabel, @NonNull TextView textStateError,
            @NonNull TextView textStateLabel, @NonNull TextView textStreetAddressLabel,
            @NonNull TextView textZipLabel, @NonNull View underlineStandardPhoneType,
            @NonNull View underlineState) {
        this.root = root;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.buttonStandardSave = buttonStandardSave;
        this.dividerStandardTemporaryAddress1 = dividerStandardTemporaryAddress1;
        this.dividerUpdateAddressTop = dividerUpdateAddressTop;
        this.editCity = editCity;
        this.editStandardDateEnd = editStandardDateEnd;
        this.editStandardDateStart = editStandardDateStart;
        this.editStandardPhoneNumber = editStandardPhoneNumber;
        this.editStreetAddressOne = editStreetAddressOne;
        this.editStreetAddressTwo = editStreetAddressTwo;
        this.editZipCode = editZipCode;
        this.groupStandardTemporary = groupStandardTemporary;
        this.layoutCity = layoutCity;
        this.layoutStandardEndDate = layoutStandardEndDate;
        this.layoutStandardPhoneNumber = layoutStandardPhoneNumber;
        this.layoutStreetAddressOne = layoutStreetAddressOne;
        this.layoutZipCode = layoutZipCode;
        this.space = space;
        this.spinnerStandardPhoneType = spinnerStandardPhoneType;
        this.spinnerState = spinnerState;
        this.textCityLabel = textCityLabel;
        this.textStandardDateEndLabel = textStandardDateEndLabel;
        this.textStandardDateStartLabel = textStandardDateStartLabel;
        this.textStandardDisclaimer = textStandardDisclaimer;
        this.textStandardPhoneNumberLabel = textStandardPhoneNumberLabel;
        this.textStandardPhoneTypeError = textStandardPhoneTypeError;
        this.textStandardPhoneTypeLabel = textStandardPhoneTypeLabel;
        this.textStateError = textStateError;
        this.textStateLabel = textStateLabel;
        this.textStreetAddressLabel = textStreetAddressLabel;
        this.textZipLabel = textZipLabel;
        this.underlineStandardPhoneType = underlineStandardPhoneType;
        this.underlineState = underlineState;
    }

    /**
     * Returns the ConstraintLayout passed as root, which is the inflated form itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UpdateStandardAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the inflated form rather than parent;
        // parent is still passed so the XML layout params are resolved against it.
        View root = inflater.inflate(R.layout.update_standard_address_fragment, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateStandardAddressBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so the code after a break can still see which lookup
        // failed.
        int id;
        missingId: {
            // findChildViewById searches beneath rootView, not rootView itself, and yields null
            // when no view carries the id; each null breaks out of the block.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier2;
            Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.buttonStandardSave;
            MaterialButton buttonStandardSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonStandardSave == null) {
                break missingId;
            }

            id = R.id.dividerStandardTemporaryAddress1;
            Divider dividerStandardTemporaryAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerStandardTemporaryAddress1 == null) {
                break missingId;
            }

            id = R.id.dividerUpdateAddressTop;
            Divider dividerUpdateAddressTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerUpdateAddressTop == null) {
                break missingId;
            }

            id = R.id.editCity;
            TextInputEditText editCity = ViewBindings.findChildViewById(rootView, id);
            if (editCity == null) {
                break missingId;
            }

            id = R.id.editStandardDateEnd;
            TextInputEditText editStandardDateEnd = ViewBindings.findChildViewById(rootView, id);
            if (editStandardDateEnd == null) {
                break missingId;
            }

            // The declared type must match the field; if the layout gives this id a view that is
            // not an EditText, binding throws ClassCastException here rather than the missing-id
            // error.
            id = R.id.editStandardDateStart;
            EditText editStandardDateStart = ViewBindings.findChildViewById(rootView, id);
            if (editStandardDateStart == null) {
                break missingId;
            }

            id = R.id.editStandardPhoneNumber;
            TextInputPhoneNumber editStandardPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (editStandardPhoneNumber == null) {
                break missingId;
            }

            id = R.id.editStreetAddressOne;
            TextInputEditText editStreetAddressOne = ViewBindings.findChildViewById(rootView, id);
            if (editStreetAddressOne == null) {
                break missingId;
            }

            id = R.id.editStreetAddressTwo;
            EditText editStreetAddressTwo = ViewBindings.findChildViewById(rootView, id);
            if (editStreetAddressTwo == null) {
                break missingId;
            }

            id = R.id.editZipCode;
            TextInputEditText editZipCode = ViewBindings.findChildViewById(rootView, id);
            if (editZipCode == null) {
                break missingId;
            }

            // The Group is found like any view, and a Group missing from the layout fails binding
            // even though it has no drawn content.
            id = R.id.groupStandardTemporary;
            Group groupStandardTemporary = ViewBindings.findChildViewById(rootView, id);
            if (groupStandardTemporary == null) {
                break missingId;
            }

            id = R.id.layoutCity;
            TextInputLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
            if (layoutCity == null) {
                break missingId;
            }

            id = R.id.layoutStandardEndDate;
            TextInputLayout layoutStandardEndDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutStandardEndDate == null) {
                break missingId;
            }

            id = R.id.layoutStandardPhoneNumber;
            TextInputLayout layoutStandardPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutStandardPhoneNumber == null) {
                break missingId;
            }

            id = R.id.layoutStreetAddressOne;
            TextInputLayout layoutStreetAddressOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutStreetAddressOne == null) {
                break missingId;
            }

            id = R.id.layoutZipCode;
            TextInputLayout layoutZipCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutZipCode == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // Both spinner lookups come after space and before the labels, following field order;
            // with both spinners missing, only spinnerStandardPhoneType is reported.
            id = R.id.spinnerStandardPhoneType;
            EventWatcherSpinner spinnerStandardPhoneType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerStandardPhoneType == null) {
                break missingId;
            }

            id = R.id.spinnerState;
            EventWatcherSpinner spinnerState = ViewBindings.findChildViewById(rootView, id);
            if (spinnerState == null) {
                break missingId;
            }

            id = R.id.textCityLabel;
            TextView textCityLabel = ViewBindings.findChildViewById(rootView, id);
            if (textCityLabel == null) {
                break missingId;
            }

            id = R.id.textStandardDateEndLabel;
            TextView textStandardDateEndLabel = ViewBindings.findChildViewById(rootView, id);
            if (textStandardDateEndLabel == null) {
                break missingId;
            }

            id = R.id.textStandardDateStartLabel;
            TextView textStandardDateStartLabel = ViewBindings.findChildViewById(rootView, id);
            if (textStandardDateStartLabel == null) {
                break missingId;
            }

            id = R.id.textStandardDisclaimer;
            TextView textStandardDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (textStandardDisclaimer == null) {
                break missingId;
            }

            id = R.id.textStandardPhoneNumberLabel;
            TextView textStandardPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (textStandardPhoneNumberLabel == null) {
                break missingId;
            }

            id = R.id.textStandardPhoneTypeError;
            TextView textStandardPhoneTypeError = ViewBindings.findChildViewById(rootView, id);
            if (textStandardPhoneTypeError == null) {
                break missingId;
            }

            id = R.id.textStandardPhoneTypeLabel;
            TextView textStandardPhoneTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textStandardPhoneTypeLabel == null) {
                break missingId;
            }

            id = R.id.textStateError;
            TextView textStateError = ViewBindings.findChildViewById(rootView, id);
            if (textStateError == null) {
                break missingId;
            }

            id = R.id.textStateLabel;
            TextView textStateLabel = ViewBindings.findChildViewById(rootView, id);
            if (textStateLabel == null) {
                break missingId;
            }

            id = R.id.textStreetAddressLabel;
            TextView textStreetAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (textStreetAddressLabel == null) {
                break missingId;
            }

            id = R.id.textZipLabel;
            TextView textZipLabel = ViewBindings.findChildViewById(rootView, id);
            if (textZipLabel == null) {
                break missingId;
            }

            id = R.id.underlineStandardPhoneType;
            View underlineStandardPhoneType = ViewBindings.findChildViewById(rootView, id);
            if (underlineStandardPhoneType == null) {
                break missingId;
            }

            // Final lookup; if only underlineState is missing, the error names it after every
            // other view was found.
            id = R.id.underlineState;
            View underlineState = ViewBindings.findChildViewById(rootView, id);
            if (underlineState == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view; the argument order must match the
            // constructor's parameter order exactly.
            return new UpdateStandardAddressBinding((ConstraintLayout) rootView, barrier, barrier2,
                    buttonStandardSave, dividerStandardTemporaryAddress1, dividerUpdateAddressTop,
                    editCity, editStandardDateEnd, editStandardDateStart, editStandardPhoneNumber,
                    editStreetAddressOne, editStreetAddressTwo, editZipCode,
                    groupStandardTemporary, layoutCity, layoutStandardEndDate,
                    layoutStandardPhoneNumber, layoutStreetAddressOne, layoutZipCode, space,
                    spinnerStandardPhoneType, spinnerState, textCityLabel,
                    textStandardDateEndLabel, textStandardDateStartLabel, textStandardDisclaimer,
                    textStandardPhoneNumberLabel, textStandardPhoneTypeError,
                    textStandardPhoneTypeLabel, textStateError, textStateLabel,
                    textStreetAddressLabel, textZipLabel, underlineStandardPhoneType,
                    underlineState);
        }
        // Example: if textStateError is missing, every lookup up to textStandardPhoneTypeLabel
        // succeeds, the textStateError check breaks with id equal to R.id.textStateError, and the
        // thrown message ends with that id's resource name; later views such as textZipLabel are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
