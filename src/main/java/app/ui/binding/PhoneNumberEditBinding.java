/*
 * Binds the views of the communication_preferences_edit_phone_number_fragment layout into final
 * fields: a ScrollView root holding a MaterialButton, a TextInputPhoneNumber, its TextInputLayout
 * and a label. inflate builds the tree and passes it to bind. bind finds the four children by id
 * and builds the binding, or throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.custom.TextInputPhoneNumber;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class PhoneNumberEditBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    @NonNull
    public final MaterialButton buttonSave;

    /**
     * Typed as TextInputPhoneNumber, so the view with R.id.editPhoneNumber must be that class or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final TextInputPhoneNumber editPhoneNumber;

    /**
     * Filled from R.id.layoutInputPhoneNumber; phoneLabel below comes from R.id.textPhoneLabel.
     */
    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final TextView phoneLabel;

    public PhoneNumberEditBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonSave,
        @NonNull TextInputPhoneNumber editPhoneNumber,
        @NonNull TextInputLayout phoneNumberLayout, @NonNull TextView phoneLabel) {
        this.root = rootView;
        this.buttonSave = buttonSave;
        this.editPhoneNumber = editPhoneNumber;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneLabel = phoneLabel;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static PhoneNumberEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the new ScrollView, which bind casts. The
        // parent only shapes its layout params, and a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.communication_preferences_edit_phone_number_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneNumberEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If all four lookups pass, the block returns. A break leaves id on the lookup that
        // failed: a layout without R.id.buttonSave, for example, is reported at once, and no other
        // child is searched.
        missingId: {
            id = R.id.buttonSave;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.editPhoneNumber;
            TextInputPhoneNumber editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneNumber == null) {
                break missingId;
            }

            id = R.id.layoutInputPhoneNumber;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.textPhoneLabel;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            return new PhoneNumberEditBinding((ScrollView) rootView, buttonSave, editPhoneNumber,
                phoneNumberLayout, phoneLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
