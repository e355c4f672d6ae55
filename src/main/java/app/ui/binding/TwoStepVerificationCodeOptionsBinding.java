/*
 * Wraps one inflated layout whose top view is a ConstraintLayout, and gives typed, final
 * references to its send button, three dividers, two check images, two inner ConstraintLayouts and
 * eight text views. inflate reads R.layout.two_step_verification_code_options_fragment, optionally
 * adds the view to parent, then calls bind; bind can also be used on an existing hierarchy. bind
 * resolves the sixteen ids in a fixed sequence and constructs the instance only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * Holds view references only, with no listeners or state of its own.
 */
public final class TwoStepVerificationCodeOptionsBinding implements ViewBinding
{
    /** Rootview. */
    @NonNull
    public final ConstraintLayout root;

    /** MaterialButton view, bound by: R.id.buttonSendCode. */
    @NonNull
    public final MaterialButton buttonSendCode;

    /** Divider view, bound by: R.id.divider1. */
    @NonNull
    public final Divider divider1;

    /** Divider view, bound by: R.id.divider3. */
    @NonNull
    public final Divider divider3;

    /** Divider view, bound by: R.id.divider4. */
    @NonNull
    public final Divider divider4;

    /** ImageView view, bound by: R.id.imageCheckEmail. */
    @NonNull
    public final ImageView imageCheckEmail;

    /** ImageView view, bound by: R.id.imageCheckText. */
    @NonNull
    public final ImageView imageCheckText;

    /** ConstraintLayout view, bound by: R.id.layoutEmail. */
    @NonNull
    public final ConstraintLayout layoutEmail;

    /** ConstraintLayout view, bound by: R.id.layoutMobile. */
    @NonNull
    public final ConstraintLayout layoutMobile;

    /** TextView view, bound by: R.id.textEmailAddress. */
    @NonNull
    public final TextView textEmailAddress;

    /** TextView view, bound by: R.id.textEmailTitle. */
    @NonNull
    public final TextView textEmailTitle;

    /** TextView view, bound by: R.id.textInfo. */
    @NonNull
    public final TextView textInfo;

    /** TextView view, bound by: R.id.textMobile. */
    @NonNull
    public final TextView textMobile;

    /** TextView view, bound by: R.id.textNeedHelp. */
    @NonNull
    public final TextView textNeedHelp;

    /** TextView view, bound by: R.id.textNeedHelpNumber. */
    @NonNull
    public final TextView textNeedHelpNumber;

    /** TextView view, bound by: R.id.textText. */
    @NonNull
    public final TextView textText;

    /** TextView view, bound by: R.id.textTitle. */
    @NonNull
    public final TextView textTitle;

    /**
     * No checks are made on the arguments. bind is the path that ensures each one was found under
     * the same root.
     */
    public TwoStepVerificationCodeOptionsBinding(@NonNull ConstraintLayout root,
                                                 @NonNull MaterialButton buttonSendCode,
                                                 @NonNull Divider divider1,
                                                 @NonNull Divider divider3,
                                                 @NonNull Divider divider4,
                                                 @NonNull ImageView imageCheckEmail,
                                                 @NonNull ImageView imageCheckText,
                                                 @NonNull ConstraintLayout layoutEmail,
                                                 @NonNull ConstraintLayout layoutMobile,
                                                 @NonNull TextView textEmailAddress,
                                                 @NonNull TextView textEmailTitle,
                                                 @NonNull TextView textInfo,
                                                 @NonNull TextView textMobile,
                                                 @NonNull TextView textNeedHelp,
                                                 @NonNull TextView textNeedHelpNumber,
                                                 @NonNull TextView textText,
                                                 @NonNull TextView textTitle)
    {
        // root is the top ConstraintLayout, while layoutEmail and layoutMobile are separate
        // ConstraintLayouts found by id beneath it. All three share a type, so their parameter
        // positions must not be swapped.
        this.root = root;
        this.buttonSendCode = buttonSendCode;
        this.divider1 = divider1;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.imageCheckEmail = imageCheckEmail;
        this.imageCheckText = imageCheckText;
        this.layoutEmail = layoutEmail;
        this.layoutMobile = layoutMobile;
        this.textEmailAddress = textEmailAddress;
        this.textEmailTitle = textEmailTitle;
        this.textInfo = textInfo;
        this.textMobile = textMobile;
        this.textNeedHelp = textNeedHelp;
        this.textNeedHelpNumber = textNeedHelpNumber;
        this.textText = textText;
        // Parameter and assignment order follow the id names alphabetically, which is also the
        // order in which bind looks them up and passes them.
        this.textTitle = textTitle;
    }

    /**
     * Implements ViewBinding's accessor with the narrower ConstraintLayout return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the stored root, which is the same view bind received.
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
    public static TwoStepVerificationCodeOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // parent, when given, only supplies layout parameters here. With false, the inflater
        // returns the layout's own root rather than parent.
        View view = inflater.inflate(R.layout.two_step_verification_code_options_fragment, parent, false);
        // When the flag is true, parent must be non-null, since addView is called on it directly.
        if (attachToParent)
        {
            // Adds the inflated root as the last child of parent before binding takes place.
            parent.addView(view);
        }

        // A missing required id makes bind throw, and the exception passes through to the caller
        // of inflate.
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
    public static TwoStepVerificationCodeOptionsBinding bind(@NonNull View root)
    {
        // id is set before each lookup, so when a lookup returns null, the throw at the end
        // reports exactly that id.
        int id;
        id = R.id.buttonSendCode;
        // A null result means no view beneath root carries this id. The remaining lookups are then
        // skipped and control goes to the throw.
        MaterialButton buttonSendCode = ViewBindings.findChildViewById(root, R.id.buttonSendCode);
        if (buttonSendCode != null)
        {
            id = R.id.divider1;
            // divider1, divider3 and divider4 are three separate required ids, each checked on its
            // own. Removing any one from the layout fails binding at that id.
            Divider divider1 = ViewBindings.findChildViewById(root, R.id.divider1);
            if (divider1 != null)
            {
                id = R.id.divider3;
                Divider divider3 = ViewBindings.findChildViewById(root, R.id.divider3);
                if (divider3 != null)
                {
                    id = R.id.divider4;
                    Divider divider4 = ViewBindings.findChildViewById(root, R.id.divider4);
                    if (divider4 != null)
                    {
                        id = R.id.imageCheckEmail;
                        ImageView imageCheckEmail = ViewBindings.findChildViewById(root, R.id.imageCheckEmail);
                        // A view is found by id whatever its visibility, so both check images must
                        // exist in the layout even when one of them is hidden.
                        if (imageCheckEmail != null)
                        {
                            id = R.id.imageCheckText;
                            ImageView imageCheckText = ViewBindings.findChildViewById(root, R.id.imageCheckText);
                            if (imageCheckText != null)
                            {
                                id = R.id.layoutEmail;
                                ConstraintLayout layoutEmail = ViewBindings.findChildViewById(root, R.id.layoutEmail);
                                if (layoutEmail != null)
                                {
                                    id = R.id.layoutMobile;
                                    ConstraintLayout layoutMobile = ViewBindings.findChildViewById(root, R.id.layoutMobile);
                                    if (layoutMobile != null)
                                    {
                                        id = R.id.textEmailAddress;
                                        TextView textEmailAddress = ViewBindings.findChildViewById(root, R.id.textEmailAddress);
                                        if (textEmailAddress != null)
                                        {
                                            id = R.id.textEmailTitle;
                                            TextView textEmailTitle = ViewBindings.findChildViewById(root, R.id.textEmailTitle);
                                            if (textEmailTitle != null)
                                            {
                                                id = R.id.textInfo;
                                                TextView textInfo = ViewBindings.findChildViewById(root, R.id.textInfo);
                                                // Example: if every id before textInfo is found but
                                                // textInfo is absent, id is R.id.textInfo here, and
                                                // the message ends in :id/textInfo.
                                                if (textInfo != null)
                                                {
                                                    id = R.id.textMobile;
                                                    TextView textMobile = ViewBindings.findChildViewById(root, R.id.textMobile);
                                                    if (textMobile != null)
                                                    {
                                                        id = R.id.textNeedHelp;
                                                        TextView textNeedHelp = ViewBindings.findChildViewById(root, R.id.textNeedHelp);
                                                        if (textNeedHelp != null)
                                                        {
                                                            id = R.id.textNeedHelpNumber;
                                                            TextView textNeedHelpNumber = ViewBindings.findChildViewById(root, R.id.textNeedHelpNumber);
                                                            if (textNeedHelpNumber != null)
                                                            {
                                                                id = R.id.textText;
                                                                TextView textText = ViewBindings.findChildViewById(root, R.id.textText);
                                                                if (textText != null)
                                                                {
                                                                    id = R.id.textTitle;
                                                                    TextView textTitle = ViewBindings.findChildViewById(root, R.id.textTitle);
                                                                    // Reaching this test means the other fifteen views
                                                                    // were found; textTitle is the last id in
                                                                    // alphabetical order.
                                                                    if (textTitle != null)
                                                                    {
                                                                        // The cast assumes root is a ConstraintLayout and is
                                                                        // not checked beforehand. A root of another type
                                                                        // passes all sixteen lookups and then throws a
                                                                        // ClassCastException.
                                                                        return new TwoStepVerificationCodeOptionsBinding((ConstraintLayout) root, buttonSendCode, divider1, divider3, divider4, imageCheckEmail, imageCheckText, layoutEmail, layoutMobile, textEmailAddress, textEmailTitle, textInfo, textMobile, textNeedHelp, textNeedHelpNumber, textText, textTitle);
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

        // Reached only after a failed lookup. getResourceName turns the stored numeric id into its
        // full resource name, of the form package:id/entry.
        String missingId = root.getResources().getResourceName(id);
        // Only the first missing id is reported, even if several are absent, because no lookup
        // runs after the first miss.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
