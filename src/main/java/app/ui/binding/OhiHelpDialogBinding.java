/*
 * Wraps the inflated help-dialog layout in a holder whose final fields point at its twenty
 * required child views and its ConstraintLayout root, so callers reach each view without repeating
 * id lookups. inflate builds the view tree from the layout resource and passes it to bind, while
 * bind can also be called on its own for a tree that already exists. bind looks up the required
 * ids in a fixed order and either builds the holder with all of them or throws for the first id it
 * cannot find. Nothing is cached or shared, so each inflate or bind call returns a new holder over
 * its own views.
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

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding для `registration_ohi_help_dialog_fragment`. */
public final class OhiHelpDialogBinding implements ViewBinding
{

    /**
     * Outermost view of the dialog, stored from the constructor's rootView argument and returned
     * by getRoot. bind obtains it by casting the view it was given, not by an id lookup, so it is
     * never one of the searched children.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Like every child field, it is final and set once in the constructor, so a holder can never
     * end up mixing views from two different inflations.
     */
    @NonNull
    public final TextView bulletPointNonOhi;
    @NonNull
    public final TextView bulletPointNonOhiThree;
    @NonNull
    public final TextView bulletPointNonOhiTwo;
    @NonNull
    public final TextView bulletPointOhi;
    @NonNull
    public final TextView bulletPointTwo;
    /**
     * Filled from the id button_primary rather than an id spelled like the field, so a layout edit
     * must keep that snake_case id for bind to find the button.
     */
    @NonNull
    public final MaterialButton buttonPrimary;
    /**
     * Typed as plain View, so bind stores whatever view carries R.id.colorBar without a cast, and
     * any view class in the layout satisfies it.
     */
    @NonNull
    public final View colorBar;
    /**
     * Both icon fields need an ImageView or subclass at their ids, because bind casts the found
     * view and a different class there raises ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView iconWarning;
    @NonNull
    public final TextView textHeader;
    @NonNull
    public final TextView textHelpHeadingNonOhi;
    @NonNull
    public final TextView textHelpHeadingOne;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textNonOhiPointOne;
    @NonNull
    public final TextView textNonOhiPointThree;
    @NonNull
    public final TextView textNonOhiPointTwo;
    @NonNull
    public final TextView textOhiPointOne;
    @NonNull
    public final TextView textOhiPointTwo;
    @NonNull
    public final TextView textSubHeadingNonOhi;
    @NonNull
    public final TextView textSubHeadingOne;
    public OhiHelpDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView bulletPointNonOhi,
            @NonNull TextView bulletPointNonOhiThree,
            @NonNull TextView bulletPointNonOhiTwo,
            @NonNull TextView bulletPointOhi,
            @NonNull TextView bulletPointTwo,
            @NonNull MaterialButton buttonPrimary,
            @NonNull View colorBar,
            @NonNull ImageView iconClose,
            @NonNull ImageView iconWarning,
            @NonNull TextView textHeader,
            @NonNull TextView textHelpHeadingNonOhi,
            @NonNull TextView textHelpHeadingOne,
            @NonNull TextView textMessage,
            @NonNull TextView textNonOhiPointOne,
            @NonNull TextView textNonOhiPointThree,
            @NonNull TextView textNonOhiPointTwo,
            @NonNull TextView textOhiPointOne,
            @NonNull TextView textOhiPointTwo,
            @NonNull TextView textSubHeadingNonOhi,
            @NonNull TextView textSubHeadingOne)
    {
        // rootView is the only argument stored under a different name; getRoot hands this same
        // reference back.
        this.rootLayout = rootView;
        this.bulletPointNonOhi = bulletPointNonOhi;
        this.bulletPointNonOhiThree = bulletPointNonOhiThree;
        this.bulletPointNonOhiTwo = bulletPointNonOhiTwo;
        this.bulletPointOhi = bulletPointOhi;
        this.bulletPointTwo = bulletPointTwo;
        this.buttonPrimary = buttonPrimary;
        this.colorBar = colorBar;
        this.iconClose = iconClose;
        this.iconWarning = iconWarning;
        this.textHeader = textHeader;
        this.textHelpHeadingNonOhi = textHelpHeadingNonOhi;
        this.textHelpHeadingOne = textHelpHeadingOne;
        this.textMessage = textMessage;
        this.textNonOhiPointOne = textNonOhiPointOne;
        this.textNonOhiPointThree = textNonOhiPointThree;
        this.textNonOhiPointTwo = textNonOhiPointTwo;
        this.textOhiPointOne = textOhiPointOne;
        this.textOhiPointTwo = textOhiPointTwo;
        this.textSubHeadingNonOhi = textSubHeadingNonOhi;
        this.textSubHeadingOne = textSubHeadingOne;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    /**
     * Inflates registration_ohi_help_dialog_fragment and binds the result. parent may be null only
     * when attachToParent is false, because the attach step calls addView on it.
     */
    @NonNull
    public static OhiHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent)
    {
        // Handing parent to the inflater with attach set to false lets it build layout params for
        // the root that suit the parent's class, while the attach decision is left to the next
        // step. With a null parent the root gets no parent-derived params.
        final View root = inflater.inflate(R.layout.registration_ohi_help_dialog_fragment, parent, false);
        // Attaching by hand keeps the new root as the value passed on; inflating with attach true
        // would make the inflater return parent rather than the new root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so when an id is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success branch of the one before, and the holder is built
     * only in the innermost branch. Leaving any branch falls through to the throw at the end,
     * which reports the id that was being searched when the chain stopped.
     */
    @NonNull
    public static OhiHelpDialogBinding bind(@NonNull View rootView)
    {
        // R_id is reassigned just before every lookup, so when one returns null it holds exactly
        // the id that failed. For example, if bulletPointOhi is absent, R_id was set to
        // R.id.bulletPointOhi on the fourth step, and none of the sixteen lookups after it runs.
        int R_id = R.id.bulletPointNonOhi;
        // findChildViewById searches the views beneath rootView and yields null when the id is
        // absent. The cast throws ClassCastException if the id belongs to a view that is not a
        // TextView.
        TextView bulletPointNonOhi = (TextView) ViewBindings.findChildViewById(rootView, R.id.bulletPointNonOhi);
        if (bulletPointNonOhi != null)
        {
            R_id = R.id.bulletPointNonOhiThree;
            TextView bulletPointNonOhiThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.bulletPointNonOhiThree);
            if (bulletPointNonOhiThree != null)
            {
                R_id = R.id.bulletPointNonOhiTwo;
                TextView bulletPointNonOhiTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.bulletPointNonOhiTwo);
                if (bulletPointNonOhiTwo != null)
                {
                    R_id = R.id.bulletPointOhi;
                    TextView bulletPointOhi = (TextView) ViewBindings.findChildViewById(rootView, R.id.bulletPointOhi);
                    if (bulletPointOhi != null)
                    {
                        R_id = R.id.bulletPointTwo;
                        TextView bulletPointTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.bulletPointTwo);
                        if (bulletPointTwo != null)
                        {
                            // The lookup uses button_primary while the field is named
                            // buttonPrimary; the cast needs a MaterialButton or subclass at that
                            // id.
                            R_id = R.id.button_primary;
                            MaterialButton buttonPrimary = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_primary);
                            if (buttonPrimary != null)
                            {
                                R_id = R.id.colorBar;
                                // No cast here, which matches the View-typed field.
                                View colorBar = ViewBindings.findChildViewById(rootView, R.id.colorBar);
                                if (colorBar != null)
                                {
                                    R_id = R.id.iconClose;
                                    ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconClose);
                                    if (iconClose != null)
                                    {
                                        R_id = R.id.iconWarning;
                                        ImageView iconWarning = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconWarning);
                                        if (iconWarning != null)
                                        {
                                            R_id = R.id.textHeader;
                                            TextView textHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.textHeader);
                                            if (textHeader != null)
                                            {
                                                R_id = R.id.textHelpHeadingNonOhi;
                                                TextView textHelpHeadingNonOhi = (TextView) ViewBindings.findChildViewById(rootView, R.id.textHelpHeadingNonOhi);
                                                if (textHelpHeadingNonOhi != null)
                                                {
                                                    R_id = R.id.textHelpHeadingOne;
                                                    TextView textHelpHeadingOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.textHelpHeadingOne);
                                                    if (textHelpHeadingOne != null)
                                                    {
                                                        // If a lookup at this depth or deeper fails, the
                                                        // views already found are discarded along with their
                                                        // local variables; a partial bind leaves nothing
                                                        // behind.
                                                        R_id = R.id.textMessage;
                                                        TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.textMessage);
                                                        if (textMessage != null)
                                                        {
                                                            R_id = R.id.textNonOhiPointOne;
                                                            TextView textNonOhiPointOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.textNonOhiPointOne);
                                                            if (textNonOhiPointOne != null)
                                                            {
                                                                R_id = R.id.textNonOhiPointThree;
                                                                TextView textNonOhiPointThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.textNonOhiPointThree);
                                                                if (textNonOhiPointThree != null)
                                                                {
                                                                    R_id = R.id.textNonOhiPointTwo;
                                                                    TextView textNonOhiPointTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textNonOhiPointTwo);
                                                                    if (textNonOhiPointTwo != null)
                                                                    {
                                                                        R_id = R.id.textOhiPointOne;
                                                                        TextView textOhiPointOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.textOhiPointOne);
                                                                        if (textOhiPointOne != null)
                                                                        {
                                                                            R_id = R.id.textOhiPointTwo;
                                                                            TextView textOhiPointTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textOhiPointTwo);
                                                                            if (textOhiPointTwo != null)
                                                                            {
                                                                                R_id = R.id.textSubHeadingNonOhi;
                                                                                TextView textSubHeadingNonOhi = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSubHeadingNonOhi);
                                                                                if (textSubHeadingNonOhi != null)
                                                                                {
                                                                                    R_id = R.id.textSubHeadingOne;
                                                                                    TextView textSubHeadingOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSubHeadingOne);
                                                                                    if (textSubHeadingOne != null)
                                                                                    {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. rootView is cast to ConstraintLayout
                                                                                        // only now, so a root of the wrong class surfaces as
                                                                                        // ClassCastException after every child was found.
                                                                                        // Arguments are positional and most are TextView, so
                                                                                        // swapping two would still compile and bind the
                                                                                        // wrong views.
                                                                                        return new OhiHelpDialogBinding(
                                                                                            (ConstraintLayout) rootView,
                                                                                            bulletPointNonOhi,
                                                                                            bulletPointNonOhiThree,
                                                                                            bulletPointNonOhiTwo,
                                                                                            bulletPointOhi,
                                                                                            bulletPointTwo,
                                                                                            buttonPrimary,
                                                                                            colorBar,
                                                                                            iconClose,
                                                                                            iconWarning,
                                                                                            textHeader,
                                                                                            textHelpHeadingNonOhi,
                                                                                            textHelpHeadingOne,
                                                                                            textMessage,
                                                                                            textNonOhiPointOne,
                                                                                            textNonOhiPointThree,
                                                                                            textNonOhiPointTwo,
                                                                                            textOhiPointOne,
                                                                                            textOhiPointTwo,
                                                                                            textSubHeadingNonOhi,
                                                                                            textSubHeadingOne
                                                                                        );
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
        // Converts the numeric id into its full package:type/entry resource name through the
        // root's Resources, so the message names the view readably.
        final String missingId = rootView.getResources().getResourceName(R_id);
        // The exception class and this message are all a caller learns about which step failed;
        // only the first missing id is reported, even if later ones are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
