/*
 * Holds direct references to the views of an account form with email, password and
 * confirm-password fields, so screens can reach them without repeated lookups. inflate builds the
 * layout and hands its root to bind. bind finds each required child by id and either returns a
 * filled binding or throws an exception naming the first id it could not find. The root must be a
 * ConstraintLayout, because it is cast to that type and stored twice, as rootView and as
 * formContainer.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextInputEditText editConfirmPassword;

    public final TextInputLayout inputConfirmPasswordLayout;

    public final TextInputEditText editEmail;

    public final TextInputLayout inputEmailLayout;

    public final TextInputEditText editPassword;

    public final TextInputLayout inputPasswordLayout;

    /**
     * Always the same object as rootView, since bind takes it from a cast of the root rather than
     * from a child lookup.
     */
    public final ConstraintLayout formContainer;

    public final TextView textHelp;

    public final TextView textTitle;

    public AccountFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText editConfirmPassword,
            @NonNull TextInputLayout inputConfirmPasswordLayout,
            @NonNull TextInputEditText editEmail, @NonNull TextInputLayout inputEmailLayout,
            @NonNull TextInputEditText editPassword, @NonNull TextInputLayout inputPasswordLayout,
            @NonNull ConstraintLayout formContainer, @NonNull TextView textHelp,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.editConfirmPassword = editConfirmPassword;
        this.inputConfirmPasswordLayout = inputConfirmPasswordLayout;
        this.editEmail = editEmail;
        this.inputEmailLayout = inputEmailLayout;
        this.editPassword = editPassword;
        this.inputPasswordLayout = inputPasswordLayout;
        this.formContainer = formContainer;
        this.textHelp = textHelp;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Children are checked in a fixed order, so when several are missing the exception names the
     * earliest one in this sequence.
     */
    @NonNull
    public static AccountFormBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the last id tried when a break
        // leaves the block.
        int id;
        // Every break jumps past the return to the throw below, so the block ends normally only by
        // returning a binding.
        missingId: {
            id = R.id.editConfirmPassword;
            TextInputEditText editConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editConfirmPassword == null) {
                break missingId;
            }

            id = R.id.inputConfirmPasswordLayout;
            TextInputLayout inputConfirmPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputConfirmPasswordLayout == null) {
                break missingId;
            }

            id = R.id.editEmail;
            TextInputEditText editEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.inputEmailLayout;
            TextInputLayout inputEmailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputEmailLayout == null) {
                break missingId;
            }

            id = R.id.editPassword;
            TextInputEditText editPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.inputPasswordLayout;
            TextInputLayout inputPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputPasswordLayout == null) {
                break missingId;
            }

            // There is no lookup for the container: the root view is cast directly. This throws
            // ClassCastException if the layout's root is another type.
            ConstraintLayout formContainer = (ConstraintLayout) rootView;

            id = R.id.textHelp;
            TextView textHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new AccountFormBinding((ConstraintLayout) rootView, editConfirmPassword,
                    inputConfirmPasswordLayout, editEmail, inputEmailLayout, editPassword,
                    inputPasswordLayout, formContainer, textHelp, textTitle);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs.
        // Passing parent still lets that root get layout params suited to parent.
        View root = inflater.inflate(R.layout.account_form, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
