/*
 * Binds the email step of registration under a ConstraintLayout root. Its children are a scroll
 * view, a page stepper, an error header, an email TextInputEditText and a TextInputLayout, an
 * icon, a start button, three text views and a Barrier helper. inflate builds
 * R.layout.registration_email_fragment and passes it to bind. bind finds the eleven children by id
 * and either constructs the binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.HeaderErrorView;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for RegistrationEmail.
 */
public final class RegistrationEmailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier, which positions itself from the views it references. It is a
     * required lookup like the visible widgets, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton buttonGetStarted;

    /**
     * The field that holds the typed email. Error and hint APIs such as setError belong to
     * editEmailAddressLayout, which is a separate field.
     */
    @NonNull
    public final TextInputEditText editEmailAddress;

    @NonNull
    public final TextInputLayout editEmailAddressLayout;

    @NonNull
    public final ImageView imageEmailIcon;

    @NonNull
    public final HeaderErrorView registrationError;

    /**
     * A scroll container found as a child and distinct from rootView, which stays a
     * ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RectangularPageStepper stepperRegistration;

    @NonNull
    public final TextView textAlreadyHaveAnAccountMessage;

    @NonNull
    public final TextView textRegistrationEmailHeader;

    @NonNull
    public final TextView textWhatIsYourEmailMessage;

    /**
     * Only stores references. Nothing here verifies the arguments, so the non-null guarantee comes
     * from bind's lookups.
     */
    public RegistrationEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull MaterialButton buttonGetStarted, @NonNull TextInputEditText editEmailAddress,
            @NonNull TextInputLayout editEmailAddressLayout, @NonNull ImageView imageEmailIcon,
            @NonNull HeaderErrorView registrationError, @NonNull NestedScrollView scrollView,
            @NonNull RectangularPageStepper stepperRegistration,
            @NonNull TextView textAlreadyHaveAnAccountMessage,
            @NonNull TextView textRegistrationEmailHeader,
            @NonNull TextView textWhatIsYourEmailMessage) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.buttonGetStarted = buttonGetStarted;
        this.editEmailAddress = editEmailAddress;
        this.editEmailAddressLayout = editEmailAddressLayout;
        this.imageEmailIcon = imageEmailIcon;
        this.registrationError = registrationError;
        this.scrollView = scrollView;
        this.stepperRegistration = stepperRegistration;
        this.textAlreadyHaveAnAccountMessage = textAlreadyHaveAnAccountMessage;
        this.textRegistrationEmailHeader = textRegistrationEmailHeader;
        this.textWhatIsYourEmailMessage = textWhatIsYourEmailMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks barrier first and textWhatIsYourEmailMessage last. Each check breaks out of missingId
     * on null, so a layout missing several views reports only the earliest in that order.
     */
    @NonNull
    public static RegistrationEmailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.buttonGetStarted;
            MaterialButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (buttonGetStarted == null) {
                break missingId;
            }

            // Looked up before its TextInputLayout, so if both are absent the message names
            // editEmailAddress.
            id = R.id.editEmailAddress;
            TextInputEditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (editEmailAddress == null) {
                break missingId;
            }

            id = R.id.editEmailAddressLayout;
            TextInputLayout editEmailAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (editEmailAddressLayout == null) {
                break missingId;
            }

            id = R.id.imageEmailIcon;
            ImageView imageEmailIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageEmailIcon == null) {
                break missingId;
            }

            id = R.id.registrationError;
            HeaderErrorView registrationError = ViewBindings.findChildViewById(rootView, id);
            if (registrationError == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stepperRegistration;
            RectangularPageStepper stepperRegistration = ViewBindings.findChildViewById(rootView, id);
            if (stepperRegistration == null) {
                break missingId;
            }

            id = R.id.textAlreadyHaveAnAccountMessage;
            TextView textAlreadyHaveAnAccountMessage = ViewBindings.findChildViewById(rootView, id);
            if (textAlreadyHaveAnAccountMessage == null) {
                break missingId;
            }

            id = R.id.textRegistrationEmailHeader;
            TextView textRegistrationEmailHeader = ViewBindings.findChildViewById(rootView, id);
            if (textRegistrationEmailHeader == null) {
                break missingId;
            }

            id = R.id.textWhatIsYourEmailMessage;
            TextView textWhatIsYourEmailMessage = ViewBindings.findChildViewById(rootView, id);
            if (textWhatIsYourEmailMessage == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is applied only here, after all eleven lookups, so a
            // wrongly typed root is detected last.
            return new RegistrationEmailBinding((ConstraintLayout) rootView, barrier,
                    buttonGetStarted, editEmailAddress, editEmailAddressLayout, imageEmailIcon,
                    registrationError, scrollView, stepperRegistration,
                    textAlreadyHaveAnAccountMessage, textRegistrationEmailHeader,
                    textWhatIsYourEmailMessage);
        }
        // Builds the message from the resource name, for example "Missing required view with ID:
        // <package>:id/barrier" when the Barrier is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent supplies layout parameters during inflation. The view is attached only if
     * attachToParent is true, which then needs a non-null parent, and bind runs on it either way.
     */
    @NonNull
    public static RegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.registration_email_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
