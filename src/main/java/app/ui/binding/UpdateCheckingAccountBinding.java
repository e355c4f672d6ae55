/*
 * Holds typed references to the views of the update_checking_account_fragment layout: a ScrollView
 * root with text inputs, their layouts and labels, switches, a spinner, dividers and error views.
 * inflate builds the view tree and passes it to bind. bind resolves the children by id in a fixed
 * order, casts the root partway through, and returns an instance holding all of them. If a lookup
 * fails, bind throws a NullPointerException naming the first missing id. The root ScrollView is
 * exposed twice, as root and as scrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.fentero.core.ui.widget.HeaderErrorView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * A view binding class for the {@code update_checking_account_fragment.xml} layout file.
 */
public final class UpdateCheckingAccountBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ScrollView and returned by getRoot.
     */
    public final ScrollView root;

    /**
     * An error header found by id like every other child. This class does not set its state.
     */
    public final HeaderErrorView accountError;
    public final Barrier barrier;
    public final MaterialButton buttonSave;
    /**
     * The same object as root, taken from the root cast in bind rather than found by an id lookup.
     */
    public final ScrollView scrollView;
    public final Divider dividerAutopayLower;
    public final Divider dividerAutopaySwitchMessage;
    public final Divider dividerAutopayUpper;
    public final Divider dividerTermsLower;
    public final Divider dividerTermsUpper;
    /**
     * Each TextInputEditText and each TextInputLayout is found by its own id. bind does not check
     * which layout contains which edit text.
     */
    public final TextInputEditText editTextBankAccountNumber;
    public final TextInputEditText editTextNameOnAccount;
    public final TextInputEditText editTextRoutingNumber;
    public final TextInputLayout layoutBankAccountNumber;
    public final TextInputLayout layoutNameOnAccount;
    public final TextInputLayout layoutRoutingNumber;
    /**
     * A spinner of the custom EventWatcherSpinner type. bind only locates it and does not
     * configure it.
     */
    public final EventWatcherSpinner spinnerAuthorizationLimit;
    /**
     * The two switches are found by separate ids. Their checked state is left as the layout sets
     * it.
     */
    public final SwitchCompat switchAutopay;
    public final SwitchCompat switchTerms;
    public final TextView textAuthorizationLimitDescription;
    public final TextView textAuthorizationLimitDescriptionLabel;
    public final TextView textAuthorizationLimitError;
    public final TextView textAuthorizationLimitLabel;
    public final TextView textAutopaySwitchMessage;
    public final TextView textBankAccountNumberLabel;
    public final TextView textNameOnAccount;
    public final TextView textPaymentDisclaimer;
    public final TextView textRoutingNumberLabel;
    public final TextView textTermsLabel;
    public final TextView textTermsOfUseError;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View underlineAuthorizationLimit;

    /**
     * Takes 31 positional parameters that must line up with the argument order in bind. Many share
     * the TextView or Divider type, so swapped arguments of the same type would still compile.
     */
    public UpdateCheckingAccountBinding(
            ScrollView root, HeaderErrorView accountError, Barrier barrier,
            MaterialButton buttonSave, ScrollView scrollView, Divider dividerAutopayLower,
            Divider dividerAutopaySwitchMessage, Divider dividerAutopayUpper,
            Divider dividerTermsLower, Divider dividerTermsUpper,
            TextInputEditText editTextBankAccountNumber, TextInputEditText editTextNameOnAccount,
            TextInputEditText editTextRoutingNumber, TextInputLayout layoutBankAccountNumber,
            TextInputLayout layoutNameOnAccount, TextInputLayout layoutRoutingNumber,
            EventWatcherSpinner spinnerAuthorizationLimit, SwitchCompat switchAutopay,
            SwitchCompat switchTerms, TextView textAuthorizationLimitDescription,
            TextView textAuthorizationLimitDescriptionLabel,
            TextView textAuthorizationLimitError, TextView textAuthorizationLimitLabel,
            TextView textAutopaySwitchMessage, TextView textBankAccountNumberLabel,
            TextView textNameOnAccount, TextView textPaymentDisclaimer,
            TextView textRoutingNumberLabel, TextView textTermsLabel,
            TextView textTermsOfUseError, View underlineAuthorizationLimit) {
        this.root = root;
        this.accountError = accountError;
        this.barrier = barrier;
        this.buttonSave = buttonSave;
        this.scrollView = scrollView;
        this.dividerAutopayLower = dividerAutopayLower;
        this.dividerAutopaySwitchMessage = dividerAutopaySwitchMessage;
        this.dividerAutopayUpper = dividerAutopayUpper;
        this.dividerTermsLower = dividerTermsLower;
        this.dividerTermsUpper = dividerTermsUpper;
        this.editTextBankAccountNumber = editTextBankAccountNumber;
        this.editTextNameOnAccount = editTextNameOnAccount;
        this.editTextRoutingNumber = editTextRoutingNumber;
        this.layoutBankAccountNumber = layoutBankAccountNumber;
        this.layoutNameOnAccount = layoutNameOnAccount;
        this.layoutRoutingNumber = layoutRoutingNumber;
        this.spinnerAuthorizationLimit = spinnerAuthorizationLimit;
        this.switchAutopay = switchAutopay;
        this.switchTerms = switchTerms;
        this.textAuthorizationLimitDescription = textAuthorizationLimitDescription;
        this.textAuthorizationLimitDescriptionLabel = textAuthorizationLimitDescriptionLabel;
        this.textAuthorizationLimitError = textAuthorizationLimitError;
        this.textAuthorizationLimitLabel = textAuthorizationLimitLabel;
        this.textAutopaySwitchMessage = textAutopaySwitchMessage;
        this.textBankAccountNumberLabel = textBankAccountNumberLabel;
        this.textNameOnAccount = textNameOnAccount;
        this.textPaymentDisclaimer = textPaymentDisclaimer;
        this.textRoutingNumberLabel = textRoutingNumberLabel;
        this.textTermsLabel = textTermsLabel;
        this.textTermsOfUseError = textTermsOfUseError;
        this.underlineAuthorizationLimit = underlineAuthorizationLimit;
    }

    /**
     * Narrows the return type to ScrollView so callers need no cast.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static UpdateCheckingAccountBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only, and the view is not attached here. The addView
        // below attaches it when requested, which requires a non-null parent.
        View view = inflater.inflate(R.layout.update_checking_account_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static UpdateCheckingAccountBinding bind(View view) {
        // Keeps the id of the lookup in progress, so the exception after the block can name the
        // one that failed.
        int id;
        // Any lookup returning null breaks out of this block. Reaching the return means all 29 id
        // lookups succeeded.
        missingId: {
        // First in the lookup order. If several views are missing, the earliest one in this
        // sequence is the one reported.
        id = R.id.accountError;
        HeaderErrorView accountError = ViewBindings.findChildViewById(view, id);
        if (accountError == null) {
            break missingId;
        }

        id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(view, id);
        if (barrier == null) {
            break missingId;
        }

        id = R.id.buttonSave;
        MaterialButton buttonSave = ViewBindings.findChildViewById(view, id);
        if (buttonSave == null) {
            break missingId;
        }

        // Cast here, in the middle of the lookups. If the root is not a ScrollView,
        // ClassCastException is thrown before the dividers are checked, even if a later id is also
        // missing.
        ScrollView scrollView = (ScrollView) view;

        // The five dividers are looked up in turn. Each has its own id and each must be present.
        id = R.id.dividerAutopayLower;
        Divider dividerAutopayLower = ViewBindings.findChildViewById(view, id);
        if (dividerAutopayLower == null) {
            break missingId;
        }

        id = R.id.dividerAutopaySwitchMessage;
        Divider dividerAutopaySwitchMessage = ViewBindings.findChildViewById(view, id);
        if (dividerAutopaySwitchMessage == null) {
            break missingId;
        }

        id = R.id.dividerAutopayUpper;
        Divider dividerAutopayUpper = ViewBindings.findChildViewById(view, id);
        if (dividerAutopayUpper == null) {
            break missingId;
        }

        id = R.id.dividerTermsLower;
        Divider dividerTermsLower = ViewBindings.findChildViewById(view, id);
        if (dividerTermsLower == null) {
            break missingId;
        }

        id = R.id.dividerTermsUpper;
        Divider dividerTermsUpper = ViewBindings.findChildViewById(view, id);
        if (dividerTermsUpper == null) {
            break missingId;
        }

        // The three edit texts come before their enclosing layouts in the lookup order.
        id = R.id.editTextBankAccountNumber;
        TextInputEditText editTextBankAccountNumber = ViewBindings.findChildViewById(view, id);
        if (editTextBankAccountNumber == null) {
            break missingId;
        }

        id = R.id.editTextNameOnAccount;
        TextInputEditText editTextNameOnAccount = ViewBindings.findChildViewById(view, id);
        if (editTextNameOnAccount == null) {
            break missingId;
        }

        id = R.id.editTextRoutingNumber;
        TextInputEditText editTextRoutingNumber = ViewBindings.findChildViewById(view, id);
        if (editTextRoutingNumber == null) {
            break missingId;
        }

        id = R.id.layoutBankAccountNumber;
        TextInputLayout layoutBankAccountNumber = ViewBindings.findChildViewById(view, id);
        if (layoutBankAccountNumber == null) {
            break missingId;
        }

        id = R.id.layoutNameOnAccount;
        TextInputLayout layoutNameOnAccount = ViewBindings.findChildViewById(view, id);
        if (layoutNameOnAccount == null) {
            break missingId;
        }

        id = R.id.layoutRoutingNumber;
        TextInputLayout layoutRoutingNumber = ViewBindings.findChildViewById(view, id);
        if (layoutRoutingNumber == null) {
            break missingId;
        }

        // Found as EventWatcherSpinner, so the view with this id must be of that type or a
        // subclass.
        id = R.id.spinnerAuthorizationLimit;
        EventWatcherSpinner spinnerAuthorizationLimit = ViewBindings.findChildViewById(view, id);
        if (spinnerAuthorizationLimit == null) {
            break missingId;
        }

        // Both switches must be present. A missing switchAutopay stops the lookups before
        // switchTerms is checked.
        id = R.id.switchAutopay;
        SwitchCompat switchAutopay = ViewBindings.findChildViewById(view, id);
        if (switchAutopay == null) {
            break missingId;
        }

        id = R.id.switchTerms;
        SwitchCompat switchTerms = ViewBindings.findChildViewById(view, id);
        if (switchTerms == null) {
            break missingId;
        }

        id = R.id.textAuthorizationLimitDescription;
        TextView textAuthorizationLimitDescription = ViewBindings.findChildViewById(view, id);
        if (textAuthorizationLimitDescription == null) {
            break missingId;
        }

        id = R.id.textAuthorizationLimitDescriptionLabel;
        TextView textAuthorizationLimitDescriptionLabel = ViewBindings.findChildViewById(view, id);
        if (textAuthorizationLimitDescriptionLabel == null) {
            break missingId;
        }

        id = R.id.textAuthorizationLimitError;
        TextView textAuthorizationLimitError = ViewBindings.findChildViewById(view, id);
        if (textAuthorizationLimitError == null) {
            break missingId;
        }

        id = R.id.textAuthorizationLimitLabel;
        TextView textAuthorizationLimitLabel = ViewBindings.findChildViewById(view, id);
        if (textAuthorizationLimitLabel == null) {
            break missingId;
        }

        id = R.id.textAutopaySwitchMessage;
        TextView textAutopaySwitchMessage = ViewBindings.findChildViewById(view, id);
        if (textAutopaySwitchMessage == null) {
            break missingId;
        }

        id = R.id.textBankAccountNumberLabel;
        TextView textBankAccountNumberLabel = ViewBindings.findChildViewById(view, id);
        if (textBankAccountNumberLabel == null) {
            break missingId;
        }

        id = R.id.textNameOnAccount;
        TextView textNameOnAccount = ViewBindings.findChildViewById(view, id);
        if (textNameOnAccount == null) {
            break missingId;
        }

        id = R.id.textPaymentDisclaimer;
        TextView textPaymentDisclaimer = ViewBindings.findChildViewById(view, id);
        if (textPaymentDisclaimer == null) {
            break missingId;
        }

        id = R.id.textRoutingNumberLabel;
        TextView textRoutingNumberLabel = ViewBindings.findChildViewById(view, id);
        if (textRoutingNumberLabel == null) {
            break missingId;
        }

        id = R.id.textTermsLabel;
        TextView textTermsLabel = ViewBindings.findChildViewById(view, id);
        if (textTermsLabel == null) {
            break missingId;
        }

        id = R.id.textTermsOfUseError;
        TextView textTermsOfUseError = ViewBindings.findChildViewById(view, id);
        if (textTermsOfUseError == null) {
            break missingId;
        }

        // The last lookup. Its id is reported only when every earlier view was found.
        id = R.id.underlineAuthorizationLimit;
        View underlineAuthorizationLimit = ViewBindings.findChildViewById(view, id);
        if (underlineAuthorizationLimit == null) {
            break missingId;
        }

        // view is passed twice, cast to ScrollView as root and as the already-cast scrollView, so
        // both fields hold the same object.
        return new UpdateCheckingAccountBinding(
                (ScrollView) view, accountError, barrier, buttonSave, scrollView,
                dividerAutopayLower, dividerAutopaySwitchMessage, dividerAutopayUpper,
                dividerTermsLower, dividerTermsUpper, editTextBankAccountNumber,
                editTextNameOnAccount, editTextRoutingNumber, layoutBankAccountNumber,
                layoutNameOnAccount, layoutRoutingNumber, spinnerAuthorizationLimit,
                switchAutopay, switchTerms, textAuthorizationLimitDescription,
                textAuthorizationLimitDescriptionLabel, textAuthorizationLimitError,
                textAuthorizationLimitLabel, textAutopaySwitchMessage,
                textBankAccountNumberLabel, textNameOnAccount, textPaymentDisclaimer,
                textRoutingNumberLabel, textTermsLabel, textTermsOfUseError,
                underlineAuthorizationLimit);
        }
        // For example, if textTermsOfUseError is missing, id holds R.id.textTermsOfUseError.
        // getResourceName returns its package:type/entry name, and concat appends that to the
        // fixed message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
