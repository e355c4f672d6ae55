/*
 * Wraps one inflated registration layout whose top view is a ConstraintLayout, and exposes typed,
 * final references to its button, text inputs and their layouts, scroll view, spacer, labels and
 * custom widgets. inflate reads R.layout.registration_more_about_you_fragment, optionally adds the
 * view to parent, and passes it to bind; bind can also be called on an existing hierarchy. bind
 * finds sixteen required ids beneath the root in a fixed sequence and builds an instance only when
 * all are present. Otherwise it throws a NullPointerException that names the first missing id.
 * getRoot returns the ConstraintLayout that was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * Holds references only. Each field is final and set once in the constructor, so the binding
 * cannot be pointed at a different hierarchy after creation.
 */
public final class RegistrationMoreAboutYouBinding implements ViewBinding
{
    /**
     * Unlike the bound children, rootView is not looked up by id. bind takes it from its argument
     * and casts it, so the root's own id plays no part in binding.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /** MaterialButton view, bound by: R.id.buttonAction. */
    @NonNull
    public final MaterialButton buttonAction;

    /** EditText view, bound by: R.id.editCity. */
    @NonNull
    public final TextInputEditText editCity;

    /** EditText view, bound by: R.id.editStreetAddress. */
    @NonNull
    public final TextInputEditText editStreetAddress;

    /** EditText view, bound by: R.id.editZipCode. */
    @NonNull
    public final TextInputEditText editZipCode;

    /** ImageView view, bound by: R.id.imageYourNameIcon. */
    @NonNull
    public final ImageView imageYourNameIcon;

    /** TextInputLayout view, bound by: R.id.layoutCity. */
    @NonNull
    public final TextInputLayout layoutCity;

    /** TextInputLayout view, bound by: R.id.layoutStreetAddress. */
    @NonNull
    public final TextInputLayout layoutStreetAddress;

    /** TextInputLayout view, bound by: R.id.layoutZipCode. */
    @NonNull
    public final TextInputLayout layoutZipCode;

    /** NestedScrollView view, bound by: R.id.scrollView. */
    @NonNull
    public final NestedScrollView scrollView;

    /** Space view, bound by: R.id.spacer. */
    @NonNull
    public final Space spacer;

    /** TextView view, bound by: R.id.spinnerStateLabel. */
    @NonNull
    public final TextView spinnerStateLabel;

    /** EventWatcherSpinner view, bound by: R.id.spinnerStateTerritory. */
    @NonNull
    public final EventWatcherSpinner spinnerStateTerritory;

    /** RectangularPageStepper view, bound by: R.id.stepperRegistration. */
    @NonNull
    public final RectangularPageStepper stepperRegistration;

    /** TextView view, bound by: R.id.textRegistrationNameHeader. */
    @NonNull
    public final TextView textRegistrationNameHeader;

    /** TextView view, bound by: R.id.textRegistrationNameSubtitle. */
    @NonNull
    public final TextView textRegistrationNameSubtitle;

    /** View view, bound by: R.id.underlineStateTerritory. */
    @NonNull
    public final View underlineStateTerritory;

    /**
     * Stores its arguments as given, with no checks. bind is the path that verifies presence and
     * types, so direct construction relies on the caller to supply the matching views.
     */
    public RegistrationMoreAboutYouBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull MaterialButton buttonAction,
                                           @NonNull TextInputEditText editCity,
                                           @NonNull TextInputEditText editStreetAddress,
                                           @NonNull TextInputEditText editZipCode,
                                           @NonNull ImageView imageYourNameIcon,
                                           @NonNull TextInputLayout layoutCity,
                                           @NonNull TextInputLayout layoutStreetAddress,
                                           @NonNull TextInputLayout layoutZipCode,
                                           @NonNull NestedScrollView scrollView,
                                           @NonNull Space spacer,
                                           @NonNull TextView spinnerStateLabel,
                                           @NonNull EventWatcherSpinner spinnerStateTerritory,
                                           @NonNull RectangularPageStepper stepperRegistration,
                                           @NonNull TextView textRegistrationNameHeader,
                                           @NonNull TextView textRegistrationNameSubtitle,
                                           @NonNull View underlineStateTerritory)
    {
        // rootView and scrollView are separate references. The scroll view is a descendant found
        // by id, while the root is a ConstraintLayout and is not that scrolling container.
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        // Each TextInputEditText is stored independently of its TextInputLayout. Nothing here
        // checks that editCity sits inside layoutCity; bind only checks that both ids exist under
        // the root.
        this.editCity = editCity;
        this.editStreetAddress = editStreetAddress;
        this.editZipCode = editZipCode;
        this.imageYourNameIcon = imageYourNameIcon;
        this.layoutCity = layoutCity;
        this.layoutStreetAddress = layoutStreetAddress;
        this.layoutZipCode = layoutZipCode;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.spinnerStateLabel = spinnerStateLabel;
        this.spinnerStateTerritory = spinnerStateTerritory;
        this.stepperRegistration = stepperRegistration;
        this.textRegistrationNameHeader = textRegistrationNameHeader;
        this.textRegistrationNameSubtitle = textRegistrationNameSubtitle;
        // The order of these assignments does not matter, but the parameter order must match
        // bind's call exactly. Several neighbours share a type, such as TextView or
        // TextInputEditText, so a swap would still compile.
        this.underlineStateTerritory = underlineStateTerritory;
    }

    /**
     * Implements ViewBinding's accessor with the narrower ConstraintLayout return type, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the stored field, which is the same view bind received as its argument.
        return rootView;
    }

    /**
     * Inflates the layout and binds it, adding it to the parent when requested.
     *
     * @param inflater  The layout inflater to use.
     * @param parent     The parent view used for layout parameters and, optionally, attachment.
     *
     * @param attachToParent True if we want this layout to be attached directly to parent.
     *
     * @return A new bound layout instance.
     */
    @NonNull
    public static RegistrationMoreAboutYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // When parent is given, it is used only to build layout parameters for the inflated root.
        // With false, the inflater returns that root rather than parent.
        View view = inflater.inflate(R.layout.registration_more_about_you_fragment, parent, false);
        // When the flag is true, parent must not be null, since addView is called on it without a
        // check.
        if (attachToParent)
        {
            parent.addView(view);
        }

        // A missing required id makes bind throw, and that exception reaches the caller of inflate
        // unchanged.
        return bind(view);
    }

    /**
     * Binds to the given view hierarchy.
     *
     * @param root The root view to bind to.
     * @return A new bound layout instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static RegistrationMoreAboutYouBinding bind(@NonNull View root)
    {
        // id always holds the id of the most recent lookup. The single throw at the end reads it
        // to report which view was missing.
        int id;
        id = R.id.buttonAction;
        // findChildViewById returns null when no view with this id exists beneath root, and that
        // skips every later lookup.
        MaterialButton buttonAction = ViewBindings.findChildViewById(root, R.id.buttonAction);
        if (buttonAction != null)
        {
            id = R.id.editCity;
            // Example: if buttonAction is found but editCity is not, id holds R.id.editCity when
            // control leaves the nested checks. The exception then names the editCity resource.
            TextInputEditText editCity = ViewBindings.findChildViewById(root, R.id.editCity);
            if (editCity != null)
            {
                id = R.id.editStreetAddress;
                TextInputEditText editStreetAddress = ViewBindings.findChildViewById(root, R.id.editStreetAddress);
                if (editStreetAddress != null)
                {
                    id = R.id.editZipCode;
                    TextInputEditText editZipCode = ViewBindings.findChildViewById(root, R.id.editZipCode);
                    if (editZipCode != null)
                    {
                        id = R.id.imageYourNameIcon;
                        ImageView imageYourNameIcon = ViewBindings.findChildViewById(root, R.id.imageYourNameIcon);
                        if (imageYourNameIcon != null)
                        {
                            id = R.id.layoutCity;
                            TextInputLayout layoutCity = ViewBindings.findChildViewById(root, R.id.layoutCity);
                            if (layoutCity != null)
                            {
                                id = R.id.layoutStreetAddress;
                                TextInputLayout layoutStreetAddress = ViewBindings.findChildViewById(root, R.id.layoutStreetAddress);
                                if (layoutStreetAddress != null)
                                {
                                    id = R.id.layoutZipCode;
                                    TextInputLayout layoutZipCode = ViewBindings.findChildViewById(root, R.id.layoutZipCode);
                                    if (layoutZipCode != null)
                                    {
                                        id = R.id.scrollView;
                                        NestedScrollView scrollView = ViewBindings.findChildViewById(root, R.id.scrollView);
                                        if (scrollView != null)
                                        {
                                            id = R.id.spacer;
                                            // The Space view is a required id like any other; a
                                            // layout without it fails binding at R.id.spacer.
                                            Space spacer = ViewBindings.findChildViewById(root, R.id.spacer);
                                            if (spacer != null)
                                            {
                                                id = R.id.spinnerStateLabel;
                                                // The generic lookup result is cast to TextView on
                                                // assignment. A view of another class under this id
                                                // would raise a ClassCastException instead of the
                                                // missing-view message.
                                                TextView spinnerStateLabel = ViewBindings.findChildViewById(root, R.id.spinnerStateLabel);
                                                if (spinnerStateLabel != null)
                                                {
                                                    id = R.id.spinnerStateTerritory;
                                                    // Lookups follow alphabetical order of id name. When
                                                    // several ids are missing, the one earliest in that
                                                    // order is the one reported.
                                                    EventWatcherSpinner spinnerStateTerritory = ViewBindings.findChildViewById(root, R.id.spinnerStateTerritory);
                                                    if (spinnerStateTerritory != null)
                                                    {
                                                        id = R.id.stepperRegistration;
                                                        RectangularPageStepper stepperRegistration = ViewBindings.findChildViewById(root, R.id.stepperRegistration);
                                                        if (stepperRegistration != null)
                                                        {
                                                            id = R.id.textRegistrationNameHeader;
                                                            TextView textRegistrationNameHeader = ViewBindings.findChildViewById(root, R.id.textRegistrationNameHeader);
                                                            if (textRegistrationNameHeader != null)
                                                            {
                                                                id = R.id.textRegistrationNameSubtitle;
                                                                TextView textRegistrationNameSubtitle = ViewBindings.findChildViewById(root, R.id.textRegistrationNameSubtitle);
                                                                if (textRegistrationNameSubtitle != null)
                                                                {
                                                                    id = R.id.underlineStateTerritory;
                                                                    View underlineStateTerritory = ViewBindings.findChildViewById(root, R.id.underlineStateTerritory);
                                                                    if (underlineStateTerritory != null)
                                                                    {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The cast requires root to be a ConstraintLayout;
                                                                        // otherwise it throws a ClassCastException, after
                                                                        // every lookup has already passed.
                                                                        return new RegistrationMoreAboutYouBinding((ConstraintLayout) root, buttonAction, editCity, editStreetAddress, editZipCode, imageYourNameIcon, layoutCity, layoutStreetAddress, layoutZipCode, scrollView, spacer, spinnerStateLabel, spinnerStateTerritory, stepperRegistration, textRegistrationNameHeader, textRegistrationNameSubtitle, underlineStateTerritory);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Converts the numeric id of the first missing view into its full resource name, of the
        // form package:id/entry, so the message is readable.
        String missingId = root.getResources().getResourceName(id);
        // For example, a hierarchy that lacks underlineStateTerritory but holds the other fifteen
        // views ends here with the message Missing required view with ID: followed by the package
        // name and :id/underlineStateTerritory.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
