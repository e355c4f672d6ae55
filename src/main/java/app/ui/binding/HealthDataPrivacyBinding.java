/*
 * Holds typed references to the views of the health-data privacy layout, rooted at a
 * ConstraintLayout. inflate creates the tree and passes it to bind; bind can also wrap a tree the
 * caller already has. bind resolves each child by id in declaration order. It either builds the
 * binding from all of them or throws a NullPointerException naming the first id it could not find.
 * The references include two ComposeView hosts alongside text, image, divider and button views,
 * and none change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for health data privacy fragment.
 *
 * */
public final class HealthDataPrivacyBinding implements ViewBinding {
    /**
     * Root of the tree; bind fills it by casting the given view, and getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The four checkmark images are each a required lookup in bind; any one missing makes bind
     * throw.
     */
    public final ImageView checkmarkNo;
    public final ImageView checkmarkYesEmailAndText;
    public final ImageView checkmarkYesEmailOnly;
    public final ImageView checkmarkYesTextOnly;
    /**
     * ComposeView hosts are found like any other child; bind only checks that they exist, not what
     * content they show.
     */
    public final ComposeView disclaimerDataPrivacy;
    public final Divider dividerHeader;
    public final Divider dividerText;
    public final Divider dividerYesBoth;
    public final Divider dividerYesEmailOnly;
    public final Divider dividerYesTextOnly;
    public final TextView helpLink;
    /**
     * Filled from the id personalHealthInfoBottomSheetComposeView, whose name differs from this
     * field's, so search by that id when tracing it in the layout.
     */
    public final ComposeView personalHealthInfoBottomSheet;
    public final MaterialButton saveButton;
    public final TextView textHeader;
    public final TextView textNegative;
    public final TextView textYesBoth;
    public final TextView textYesEmailOnly;
    public final TextView textYesTextOnly;

    /**
     * Assigns each argument to its field without checks; bind calls this only with references it
     * has already verified as non-null.
     */
    public HealthDataPrivacyBinding(
            ConstraintLayout rootLayout, ImageView checkmarkNo,
            ImageView checkmarkYesEmailAndText, ImageView checkmarkYesEmailOnly,
            ImageView checkmarkYesTextOnly, ComposeView disclaimerDataPrivacy,
            Divider dividerHeader, Divider dividerText, Divider dividerYesBoth,
            Divider dividerYesEmailOnly, Divider dividerYesTextOnly, TextView helpLink,
            ComposeView personalHealthInfoBottomSheet, MaterialButton saveButton,
            TextView textHeader, TextView textNegative, TextView textYesBoth,
            TextView textYesEmailOnly, TextView textYesTextOnly) {
        this.rootLayout = rootLayout;
        this.checkmarkNo = checkmarkNo;
        this.checkmarkYesEmailAndText = checkmarkYesEmailAndText;
        this.checkmarkYesEmailOnly = checkmarkYesEmailOnly;
        this.checkmarkYesTextOnly = checkmarkYesTextOnly;
        this.disclaimerDataPrivacy = disclaimerDataPrivacy;
        this.dividerHeader = dividerHeader;
        this.dividerText = dividerText;
        this.dividerYesBoth = dividerYesBoth;
        this.dividerYesEmailOnly = dividerYesEmailOnly;
        this.dividerYesTextOnly = dividerYesTextOnly;
        this.helpLink = helpLink;
        this.personalHealthInfoBottomSheet = personalHealthInfoBottomSheet;
        this.saveButton = saveButton;
        this.textHeader = textHeader;
        this.textNegative = textNegative;
        this.textYesBoth = textYesBoth;
        this.textYesEmailOnly = textYesEmailOnly;
        this.textYesTextOnly = textYesTextOnly;
    }

    /**
     * Returns the root narrowed to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching so that the inflated root, not parent, is what gets bound. parent
     * must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static HealthDataPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.health_data_privacy_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView and stops at the first missing one. rootView
     * itself must be a ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static HealthDataPrivacyBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the failure path below knows which lookup broke out.
        int id;
        missingId: {
            id = R.id.checkmarkNo;
            // findChildViewById returns null when no view under the root has the id. A null ends
            // the block through break before any later lookup runs.
            ImageView checkmarkNo = ViewBindings.findChildViewById(rootView, id);
            if (checkmarkNo == null) {
                break missingId;
            }

            id = R.id.checkmarkYesEmailAndText;
            ImageView checkmarkYesEmailAndText = ViewBindings.findChildViewById(rootView, id);
            if (checkmarkYesEmailAndText == null) {
                break missingId;
            }

            id = R.id.checkmarkYesEmailOnly;
            ImageView checkmarkYesEmailOnly = ViewBindings.findChildViewById(rootView, id);
            if (checkmarkYesEmailOnly == null) {
                break missingId;
            }

            id = R.id.checkmarkYesTextOnly;
            ImageView checkmarkYesTextOnly = ViewBindings.findChildViewById(rootView, id);
            if (checkmarkYesTextOnly == null) {
                break missingId;
            }

            id = R.id.disclaimerDataPrivacy;
            ComposeView disclaimerDataPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerDataPrivacy == null) {
                break missingId;
            }

            id = R.id.dividerHeader;
            Divider dividerHeader = ViewBindings.findChildViewById(rootView, id);
            if (dividerHeader == null) {
                break missingId;
            }

            id = R.id.dividerText;
            Divider dividerText = ViewBindings.findChildViewById(rootView, id);
            if (dividerText == null) {
                break missingId;
            }

            id = R.id.dividerYesBoth;
            Divider dividerYesBoth = ViewBindings.findChildViewById(rootView, id);
            if (dividerYesBoth == null) {
                break missingId;
            }

            id = R.id.dividerYesEmailOnly;
            Divider dividerYesEmailOnly = ViewBindings.findChildViewById(rootView, id);
            if (dividerYesEmailOnly == null) {
                break missingId;
            }

            id = R.id.dividerYesTextOnly;
            Divider dividerYesTextOnly = ViewBindings.findChildViewById(rootView, id);
            if (dividerYesTextOnly == null) {
                break missingId;
            }

            id = R.id.helpLink;
            TextView helpLink = ViewBindings.findChildViewById(rootView, id);
            if (helpLink == null) {
                break missingId;
            }

            // The only lookup whose id name is not the field name; a failure here reports
            // personalHealthInfoBottomSheetComposeView.
            id = R.id.personalHealthInfoBottomSheetComposeView;
            ComposeView personalHealthInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (personalHealthInfoBottomSheet == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.textHeader;
            TextView textHeader = ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null) {
                break missingId;
            }

            id = R.id.textNegative;
            TextView textNegative = ViewBindings.findChildViewById(rootView, id);
            if (textNegative == null) {
                break missingId;
            }

            id = R.id.textYesBoth;
            TextView textYesBoth = ViewBindings.findChildViewById(rootView, id);
            if (textYesBoth == null) {
                break missingId;
            }

            id = R.id.textYesEmailOnly;
            TextView textYesEmailOnly = ViewBindings.findChildViewById(rootView, id);
            if (textYesEmailOnly == null) {
                break missingId;
            }

            id = R.id.textYesTextOnly;
            TextView textYesTextOnly = ViewBindings.findChildViewById(rootView, id);
            if (textYesTextOnly == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed. The root is cast here, so a root of
            // another type fails with ClassCastException only at this point.
            return new HealthDataPrivacyBinding(
                (ConstraintLayout) rootView,
                checkmarkNo,
                checkmarkYesEmailAndText,
                checkmarkYesEmailOnly,
                checkmarkYesTextOnly,
                disclaimerDataPrivacy,
                dividerHeader,
                dividerText,
                dividerYesBoth,
                dividerYesEmailOnly,
                dividerYesTextOnly,
                helpLink,
                personalHealthInfoBottomSheet,
                saveButton,
                textHeader,
                textNegative,
                textYesBoth,
                textYesEmailOnly,
                textYesTextOnly);
        }
        // Converts the failed id to its resource name for the message; a missing saveButton, for
        // instance, gives a name ending in id/saveButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
