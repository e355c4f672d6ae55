/*
 * Binds the registration_rx_number_fragment layout to typed references for its next button,
 * divider, Rx number input with its wrapping input layout, accordion, page stepper and scroll
 * view. inflate creates the tree under a ConstraintLayout root and hands it to bind. bind finds
 * the seven children in a fixed order and constructs the binding only when all exist. A missing
 * child stops the lookups and raises a NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.AccordionView;
import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for the registration Rx number screen.
 */
public final class RegistrationRxNumberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonNext;

    @NonNull
    public final Divider dividerLine;

    /**
     * The editable text field. Its enclosing TextInputLayout is held separately in
     * editRxNumberLayout, so the typed text and the hint or error shown by the layout are reached
     * through different fields.
     */
    @NonNull
    public final TextInputEditText editRxNumber;

    @NonNull
    public final TextInputLayout editRxNumberLayout;

    @NonNull
    public final AccordionView layoutRxAccordionView;

    @NonNull
    public final RectangularPageStepper registrationStepperRx;

    /**
     * Found like any other child, so the scroll view may sit anywhere below the root, not only
     * directly under it.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Takes the views already resolved; each argument becomes one public final field, fixed for
     * the life of the instance.
     */
    @SuppressLint("ResourceType")
    public RegistrationRxNumberBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonNext,
            @NonNull Divider dividerLine,
            @NonNull TextInputEditText editRxNumber,
            @NonNull TextInputLayout editRxNumberLayout,
            @NonNull AccordionView layoutRxAccordionView,
            @NonNull RectangularPageStepper registrationStepperRx,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.dividerLine = dividerLine;
        this.editRxNumber = editRxNumber;
        this.editRxNumberLayout = editRxNumberLayout;
        this.layoutRxAccordionView = layoutRxAccordionView;
        this.registrationStepperRx = registrationStepperRx;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static RegistrationRxNumberBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent without attaching lets the inflater size the root using the parent's
        // layout params.
        View root = inflater.inflate(R.layout.registration_rx_number_fragment, parent, false);
        // Attaching by hand requires a non-null parent; when attachToParent is false, parent may
        // be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static RegistrationRxNumberBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, so the code after it runs only on failure.
        missingId:
        {
            id = R.id.buttonNext;
            MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            Divider dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.editRxNumber;
            TextInputEditText editRxNumber = ViewBindings.findChildViewById(rootView, id);
            if (editRxNumber == null) {
                break missingId;
            }

            id = R.id.editRxNumberLayout;
            // For example, if the input layout is absent but the text field exists, the three
            // earlier lookups pass and the message names editRxNumberLayout.
            TextInputLayout editRxNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (editRxNumberLayout == null) {
                break missingId;
            }

            id = R.id.layoutRxAccordionView;
            AccordionView layoutRxAccordionView = ViewBindings.findChildViewById(rootView, id);
            if (layoutRxAccordionView == null) {
                break missingId;
            }

            id = R.id.registrationStepperRx;
            RectangularPageStepper registrationStepperRx = ViewBindings.findChildViewById(rootView, id);
            if (registrationStepperRx == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type is detected only after all seven
            // children were found.
            return new RegistrationRxNumberBinding((ConstraintLayout) rootView, buttonNext,
                    dividerLine, editRxNumber, editRxNumberLayout, layoutRxAccordionView,
                    registrationStepperRx, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
