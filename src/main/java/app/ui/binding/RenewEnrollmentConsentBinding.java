/*
 * Wraps the inflated renew-enrollment bottom-sheet layout in a holder with final references to its
 * LinearLayout root and four required text views. inflate builds the view tree from the layout
 * resource and passes it to bind, and bind either returns a holder with all four children or
 * throws for the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding для `renew_enrollment_consent_bottom_sheet`. */
public final class RenewEnrollmentConsentBinding implements ViewBinding
{

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textBottomSheetTitle;
    @NonNull
    public final TextView textDoNotRenew;
    @NonNull
    public final TextView textRenewAndContinueEnrollment;
    @NonNull
    public final TextView textRenewAndDoNotContinueEnrollment;
    public RenewEnrollmentConsentBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView textBottomSheetTitle,
                                 @NonNull TextView textDoNotRenew,
                                 @NonNull TextView textRenewAndContinueEnrollment,
                                 @NonNull TextView textRenewAndDoNotContinueEnrollment)
    {
        this.rootLayout = rootView;
        this.textBottomSheetTitle = textBottomSheetTitle;
        this.textDoNotRenew = textDoNotRenew;
        this.textRenewAndContinueEnrollment = textRenewAndContinueEnrollment;
        this.textRenewAndDoNotContinueEnrollment = textRenewAndDoNotContinueEnrollment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootLayout;
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it.
     */
    @NonNull
    public static RenewEnrollmentConsentBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent)
    {
        // Inflating with attach false keeps the new root as the value passed on while still
        // letting a non-null parent shape its layout params.
        final View root = inflater.inflate(R.layout.renew_enrollment_consent_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenewEnrollmentConsentBinding bind(@NonNull View rootView)
    {
        // R_id is updated before each of the four lookups so the throw names the id that was
        // missing.
        int R_id = R.id.textBottomSheetTitle;
        TextView textBottomSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textBottomSheetTitle);
        if (textBottomSheetTitle != null)
        {
            R_id = R.id.textDoNotRenew;
            TextView textDoNotRenew = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDoNotRenew);
            if (textDoNotRenew != null)
            {
                // The last two ids are snake_case while the fields are camelCase; the lookup
                // follows the id.
                R_id = R.id.text_renew_and_continue_enrollment;
                TextView textRenewAndContinueEnrollment = (TextView) ViewBindings.findChildViewById(
                    rootView,
                    R.id.text_renew_and_continue_enrollment
                );
                if (textRenewAndContinueEnrollment != null)
                {
                    R_id = R.id.text_renew_and_do_not_continue_enrollment;
                    TextView textRenewAndDoNotContinueEnrollment = (TextView) ViewBindings.findChildViewById(
                        rootView,
                        R.id.text_renew_and_do_not_continue_enrollment
                    );
                    if (textRenewAndDoNotContinueEnrollment != null)
                    {
                        // rootView is cast to LinearLayout only here, after all four children were
                        // found.
                        return new RenewEnrollmentConsentBinding(
                            (LinearLayout) rootView,
                            textBottomSheetTitle,
                            textDoNotRenew,
                            textRenewAndContinueEnrollment,
                            textRenewAndDoNotContinueEnrollment
                        );
                    }
                }
            }
        }
        // Converts the id into its full package:type/entry resource name for the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(R_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
