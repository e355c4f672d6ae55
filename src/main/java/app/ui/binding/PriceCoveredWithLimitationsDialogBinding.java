/*
 * Wraps one inflated dialog layout whose top view is a ScrollView, and gives typed, final
 * references to the buttons, images, text views, ConstraintLayout Group elements and inner
 * ConstraintLayout that bind requires. Callers get an instance from inflate, which reads
 * R.layout.price_a_med_covered_with_limitations_dialog_fragment and passes the result to bind.
 * They can also call bind directly on a hierarchy they already hold. bind resolves each required
 * id beneath the root one after another and reaches the constructor only when all twenty-three
 * lookups succeed; otherwise it throws a NullPointerException naming the first id it could not
 * find. Once built, the instance never changes, and getRoot hands back the same ScrollView that
 * was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * An instance holds nothing beyond view references. Two bindings made from the same hierarchy
 * therefore point at the same view objects, and a change made through one is visible through the
 * other.
 */
public final class PriceCoveredWithLimitationsDialogBinding implements ViewBinding
{
    /** Rootview. */
    @NonNull
    public final ScrollView root;

    /** Button view, bound by: R.id.buttonClose. */
    @NonNull
    public final MaterialButton buttonClose;

    /** View element, bound by: R.id.colorBar. */
    @NonNull
    public final View colorBar;

    /** Group element, bound by: R.id.groupClinicalReviewRequired. */
    @NonNull
    public final Group groupClinicalReviewRequired;

    /** Group element, bound by: R.id.groupLimitedDaysSupply. */
    @NonNull
    public final Group groupLimitedDaysSupply;

    /** Group element, bound by: R.id.groupLimitedFills. */
    @NonNull
    public final Group groupLimitedFills;

    /** Group element, bound by: R.id.groupLimitedQuantity. */
    @NonNull
    public final Group groupLimitedQuantity;

    /** Group element, bound by: R.id.groupPriorAuthorizationRequired. */
    @NonNull
    public final Group groupPriorAuthorizationRequired;

    /** Group element, bound by: R.id.groupStepTherapyRequired. */
    @NonNull
    public final Group groupStepTherapyRequired;

    /** Image element, bound by: R.id.iconClose. */
    @NonNull
    public final ImageView iconClose;

    /** Image element, bound by: R.id.imageWarningIcon. */
    @NonNull
    public final ImageView imageWarningIcon;

    /** Text element, bound by: R.id.textClinicalReviewRequiredMessage. */
    @NonNull
    public final TextView textClinicalReviewRequiredMessage;

    /** Text element, bound by: R.id.textClinicalReviewRequiredTitle. */
    @NonNull
    public final TextView textClinicalReviewRequiredTitle;

    /** ConstraintLayout element, bound by: R.id.textGroup. */
    @NonNull
    public final ConstraintLayout textGroup;

    /** Text element, bound by: R.id.textLimitedDaysSupplyMessage. */
    @NonNull
    public final TextView textLimitedDaysSupplyMessage;

    /** Text element, bound by: R.id.textLimitedDaysSupplyTitle. */
    @NonNull
    public final TextView textLimitedDaysSupplyTitle;

    /** Text element, bound by: R.id.textLimitedFillsMessage. */
    @NonNull
    public final TextView textLimitedFillsMessage;

    /** Text element, bound by: R.id.textLimitedFillsTitle. */
    @NonNull
    public final TextView textLimitedFillsTitle;

    /** Text element, bound by: R.id.textLimitedQuantityMessage. */
    @NonNull
    public final TextView textLimitedQuantityMessage;

    /** Text element, bound by: R.id.textLimitedQuantityTitle. */
    @NonNull
    public final TextView textLimitedQuantityTitle;

    /** Text element, bound by: R.id.textPriorAuthorizationRequiredMessage. */
    @NonNull
    public final TextView textPriorAuthorizationRequiredMessage;

    /** Text element, bound by: R.id.textPriorAuthorizationRequiredTitle. */
    @NonNull
    public final TextView textPriorAuthorizationRequiredTitle;

    /** Text element, bound by: R.id.textStepTherapyRequiredMessage. */
    @NonNull
    public final TextView textStepTherapyRequiredMessage;

    /** Text element, bound by: R.id.textStepTherapyRequiredTitle. */
    @NonNull
    public final TextView textStepTherapyRequiredTitle;

    public PriceCoveredWithLimitationsDialogBinding(@NonNull ScrollView root,
                                                    @NonNull MaterialButton buttonClose,
                                                    @NonNull View colorBar,
                                                    @NonNull Group groupClinicalReviewRequired,
                                                    @NonNull Group groupLimitedDaysSupply,
                                                    @NonNull Group groupLimitedFills,
                                                    @NonNull Group groupLimitedQuantity,
                                                    @NonNull Group groupPriorAuthorizationRequired,
                                                    @NonNull Group groupStepTherapyRequired,
                                                    @NonNull ImageView iconClose,
                                                    @NonNull ImageView imageWarningIcon,
                                                    @NonNull TextView textClinicalReviewRequiredMessage,
                                                    @NonNull TextView textClinicalReviewRequiredTitle,
                                                    @NonNull ConstraintLayout textGroup,
                                                    @NonNull TextView textLimitedDaysSupplyMessage,
                                                    @NonNull TextView textLimitedDaysSupplyTitle,
                                                    @NonNull TextView textLimitedFillsMessage,
                                                    @NonNull TextView textLimitedFillsTitle,
                                                    @NonNull TextView textLimitedQuantityMessage,
                                                    @NonNull TextView textLimitedQuantityTitle,
                                                    @NonNull TextView textPriorAuthorizationRequiredMessage,
                                                    @NonNull TextView textPriorAuthorizationRequiredTitle,
                                                    @NonNull TextView textStepTherapyRequiredMessage,
                                                    @NonNull TextView textStepTherapyRequiredTitle)
    {
        // When the instance comes from bind, root is the same view that bind searched, cast to
        // ScrollView, so root and every looked-up child belong to one hierarchy.
        this.root = root;
        this.buttonClose = buttonClose;
        this.colorBar = colorBar;
        this.groupClinicalReviewRequired = groupClinicalReviewRequired;
        this.groupLimitedDaysSupply = groupLimitedDaysSupply;
        this.groupLimitedFills = groupLimitedFills;
        this.groupLimitedQuantity = groupLimitedQuantity;
        this.groupPriorAuthorizationRequired = groupPriorAuthorizationRequired;
        this.groupStepTherapyRequired = groupStepTherapyRequired;
        this.iconClose = iconClose;
        this.imageWarningIcon = imageWarningIcon;
        this.textClinicalReviewRequiredMessage = textClinicalReviewRequiredMessage;
        this.textClinicalReviewRequiredTitle = textClinicalReviewRequiredTitle;
        // textGroup is held alongside the title and message TextViews, not instead of them. Each
        // of those views is bound through its own id, whatever its place in the hierarchy.
        this.textGroup = textGroup;
        this.textLimitedDaysSupplyMessage = textLimitedDaysSupplyMessage;
        this.textLimitedDaysSupplyTitle = textLimitedDaysSupplyTitle;
        this.textLimitedFillsMessage = textLimitedFillsMessage;
        this.textLimitedFillsTitle = textLimitedFillsTitle;
        this.textLimitedQuantityMessage = textLimitedQuantityMessage;
        this.textLimitedQuantityTitle = textLimitedQuantityTitle;
        this.textPriorAuthorizationRequiredMessage = textPriorAuthorizationRequiredMessage;
        this.textPriorAuthorizationRequiredTitle = textPriorAuthorizationRequiredTitle;
        this.textStepTherapyRequiredMessage = textStepTherapyRequiredMessage;
        // Parameter order must match the argument order in bind's single constructor call. Many
        // neighbouring parameters share the TextView or Group type, so a swap would still compile
        // and would put views in the wrong fields.
        this.textStepTherapyRequiredTitle = textStepTherapyRequiredTitle;
    }

    /**
     * Satisfies ViewBinding, so code that only knows the interface can still reach the top-level
     * view. The return type narrows to ScrollView, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot()
    {
        // Returns the stored reference rather than doing a lookup, so it always yields the view
        // that was passed to the constructor.
        return root;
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
    public static PriceCoveredWithLimitationsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing parent with false lets the inflater build layout parameters from parent while
        // returning the layout's own top view rather than parent. parent may be null here, in
        // which case no parent layout parameters are applied.
        View view = inflater.inflate(R.layout.price_a_med_covered_with_limitations_dialog_fragment, parent, false);
        // Attaching is a separate step so that view always refers to the inflated root. When the
        // flag is true, parent must be non-null, because addView is called on it directly.
        if (attachToParent)
        {
            // Adds the inflated view as the last child of parent, after inflation and before
            // binding.
            parent.addView(view);
        }

        // Binding runs on the fresh view. If the layout lacks a required id, the
        // NullPointerException from bind propagates to the caller of inflate.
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
    public static PriceCoveredWithLimitationsDialogBinding bind(@NonNull View root)
    {
        // id is updated before every lookup so that, at the single failure exit below, it names
        // the view that was just searched for and not found.
        int id;
        id = R.id.buttonClose;
        // findChildViewById searches beneath root and returns null when no view there carries this
        // id. Control then drops straight to the throw, with id still holding R.id.buttonClose.
        MaterialButton buttonClose = ViewBindings.findChildViewById(root, R.id.buttonClose);
        // Each check wraps the next lookup, so lookups stop at the first miss. Later ids are never
        // searched, and only one missing id is reported even if several are absent.
        if (buttonClose != null)
        {
            // Example: if buttonClose is found but colorBar is absent, id is R.id.colorBar when
            // this lookup returns null. The message then reads Missing required view with ID:
            // followed by the full resource name ending in :id/colorBar.
            id = R.id.colorBar;
            View colorBar = ViewBindings.findChildViewById(root, R.id.colorBar);
            if (colorBar != null)
            {
                id = R.id.groupClinicalReviewRequired;
                // Group elements go through the same null check as visible widgets, so a Group
                // missing from the layout fails binding just as a missing TextView would.
                Group groupClinicalReviewRequired = ViewBindings.findChildViewById(root, R.id.groupClinicalReviewRequired);
                if (groupClinicalReviewRequired != null)
                {
                    id = R.id.groupLimitedDaysSupply;
                    Group groupLimitedDaysSupply = ViewBindings.findChildViewById(root, R.id.groupLimitedDaysSupply);
                    if (groupLimitedDaysSupply != null)
                    {
                        id = R.id.groupLimitedFills;
                        Group groupLimitedFills = ViewBindings.findChildViewById(root, R.id.groupLimitedFills);
                        if (groupLimitedFills != null)
                        {
                            id = R.id.groupLimitedQuantity;
                            Group groupLimitedQuantity = ViewBindings.findChildViewById(root, R.id.groupLimitedQuantity);
                            if (groupLimitedQuantity != null)
                            {
                                id = R.id.groupPriorAuthorizationRequired;
                                Group groupPriorAuthorizationRequired = ViewBindings.findChildViewById(root, R.id.groupPriorAuthorizationRequired);
                                if (groupPriorAuthorizationRequired != null)
                                {
                                    id = R.id.groupStepTherapyRequired;
                                    Group groupStepTherapyRequired = ViewBindings.findChildViewById(root, R.id.groupStepTherapyRequired);
                                    if (groupStepTherapyRequired != null)
                                    {
                                        id = R.id.iconClose;
                                        ImageView iconClose = ViewBindings.findChildViewById(root, R.id.iconClose);
                                        if (iconClose != null)
                                        {
                                            id = R.id.imageWarningIcon;
                                            ImageView imageWarningIcon = ViewBindings.findChildViewById(root, R.id.imageWarningIcon);
                                            if (imageWarningIcon != null)
                                            {
                                                // Each section's message and title are separate
                                                // required ids, and the message is looked up first.
                                                // A layout holding only a section's title therefore
                                                // fails at that section's message id.
                                                id = R.id.textClinicalReviewRequiredMessage;
                                                TextView textClinicalReviewRequiredMessage = ViewBindings.findChildViewById(root, R.id.textClinicalReviewRequiredMessage);
                                                if (textClinicalReviewRequiredMessage != null)
                                                {
                                                    id = R.id.textClinicalReviewRequiredTitle;
                                                    TextView textClinicalReviewRequiredTitle = ViewBindings.findChildViewById(root, R.id.textClinicalReviewRequiredTitle);
                                                    if (textClinicalReviewRequiredTitle != null)
                                                    {
                                                        id = R.id.textGroup;
                                                        // The generic result of findChildViewById is cast on
                                                        // assignment to ConstraintLayout. A view that
                                                        // carries this id but has a different class fails
                                                        // here with a ClassCastException rather than with
                                                        // the missing-view message.
                                                        ConstraintLayout textGroup = ViewBindings.findChildViewById(root, R.id.textGroup);
                                                        if (textGroup != null)
                                                        {
                                                            // Lookups run in alphabetical order of id name,
                                                            // matching the field and parameter order. That order
                                                            // decides which id is reported when more than one is
                                                            // missing.
                                                            id = R.id.textLimitedDaysSupplyMessage;
                                                            TextView textLimitedDaysSupplyMessage = ViewBindings.findChildViewById(root, R.id.textLimitedDaysSupplyMessage);
                                                            if (textLimitedDaysSupplyMessage != null)
                                                            {
                                                                id = R.id.textLimitedDaysSupplyTitle;
                                                                TextView textLimitedDaysSupplyTitle = ViewBindings.findChildViewById(root, R.id.textLimitedDaysSupplyTitle);
                                                                if (textLimitedDaysSupplyTitle != null)
                                                                {
                                                                    id = R.id.textLimitedFillsMessage;
                                                                    TextView textLimitedFillsMessage = ViewBindings.findChildViewById(root, R.id.textLimitedFillsMessage);
                                                                    if (textLimitedFillsMessage != null)
                                                                    {
                                                                        id = R.id.textLimitedFillsTitle;
                                                                        TextView textLimitedFillsTitle = ViewBindings.findChildViewById(root, R.id.textLimitedFillsTitle);
                                                                        if (textLimitedFillsTitle != null)
                                                                        {
                                                                            id = R.id.textLimitedQuantityMessage;
                                                                            TextView textLimitedQuantityMessage = ViewBindings.findChildViewById(root, R.id.textLimitedQuantityMessage);
                                                                            if (textLimitedQuantityMessage != null)
                                                                            {
                                                                                id = R.id.textLimitedQuantityTitle;
                                                                                TextView textLimitedQuantityTitle = ViewBindings.findChildViewById(root, R.id.textLimitedQuantityTitle);
                                                                                if (textLimitedQuantityTitle != null)
                                                                                {
                                                                                    id = R.id.textPriorAuthorizationRequiredMessage;
                                                                                    TextView textPriorAuthorizationRequiredMessage = ViewBindings.findChildViewById(root, R.id.textPriorAuthorizationRequiredMessage);
                                                                                    if (textPriorAuthorizationRequiredMessage != null)
                                                                                    {
                                                                                        id = R.id.textPriorAuthorizationRequiredTitle;
                                                                                        TextView textPriorAuthorizationRequiredTitle = ViewBindings.findChildViewById(root, R.id.textPriorAuthorizationRequiredTitle);
                                                                                        if (textPriorAuthorizationRequiredTitle != null)
                                                                                        {
                                                                                            id = R.id.textStepTherapyRequiredMessage;
                                                                                            TextView textStepTherapyRequiredMessage = ViewBindings.findChildViewById(root, R.id.textStepTherapyRequiredMessage);
                                                                                            if (textStepTherapyRequiredMessage != null)
                                                                                            {
                                                                                                id = R.id.textStepTherapyRequiredTitle;
                                                                                                TextView textStepTherapyRequiredTitle = ViewBindings.findChildViewById(root, R.id.textStepTherapyRequiredTitle);
                                                                                                // Reaching this test means the other twenty-two
                                                                                                // views were found; only
                                                                                                // textStepTherapyRequiredTitle is left.
                                                                                                if (textStepTherapyRequiredTitle != null)
                                                                                                {
                                                                                                    // The cast assumes root itself is a ScrollView, and
                                                                                                    // bind does not check its type first. Called on some
                                                                                                    // other view whose descendants carry all these ids,
                                                                                                    // bind passes every lookup and then throws a
                                                                                                    // ClassCastException here.
                                                                                                    return new PriceCoveredWithLimitationsDialogBinding((ScrollView) root, buttonClose, colorBar, groupClinicalReviewRequired, groupLimitedDaysSupply, groupLimitedFills, groupLimitedQuantity, groupPriorAuthorizationRequired, groupStepTherapyRequired, iconClose, imageWarningIcon, textClinicalReviewRequiredMessage, textClinicalReviewRequiredTitle, textGroup, textLimitedDaysSupplyMessage, textLimitedDaysSupplyTitle, textLimitedFillsMessage, textLimitedFillsTitle, textLimitedQuantityMessage, textLimitedQuantityTitle, textPriorAuthorizationRequiredMessage, textPriorAuthorizationRequiredTitle, textStepTherapyRequiredMessage, textStepTherapyRequiredTitle);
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name, of the form package:type/entry, so the message shows a readable id
        // rather than an integer.
        String missingId = root.getResources().getResourceName(id);
        // For example, a layout without textGroup but with every id before it ends here with the
        // message Missing required view with ID: followed by the package name and :id/textGroup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
