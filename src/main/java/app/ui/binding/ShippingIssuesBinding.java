/*
 * Wraps a shipping-issues view under a ConstraintLayout root: change and confirm buttons and an
 * address text view. Only bind exists, so the caller obtains the inflated view elsewhere. bind
 * finds the three children by id and either builds the binding or throws, naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for ShippingIssues.
 */
public final class ShippingIssuesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The change and confirm buttons are separate fields; each needs its own click listener, and
     * nothing here links them.
     */
    @NonNull
    public final MaterialButton buttonShippingIssuesChange;

    @NonNull
    public final MaterialButton buttonShippingIssuesConfirm;

    @NonNull
    public final TextView textShippingIssuesAddress;

    public ShippingIssuesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonShippingIssuesChange,
            @NonNull MaterialButton buttonShippingIssuesConfirm,
            @NonNull TextView textShippingIssuesAddress) {
        this.rootView = rootView;
        this.buttonShippingIssuesChange = buttonShippingIssuesChange;
        this.buttonShippingIssuesConfirm = buttonShippingIssuesConfirm;
        this.textShippingIssuesAddress = textShippingIssuesAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingIssuesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonShippingIssuesChange;
            MaterialButton buttonShippingIssuesChange = ViewBindings.findChildViewById(rootView, id);
            if (buttonShippingIssuesChange == null) {
                break missingId;
            }

            id = R.id.buttonShippingIssuesConfirm;
            MaterialButton buttonShippingIssuesConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonShippingIssuesConfirm == null) {
                break missingId;
            }

            id = R.id.textShippingIssuesAddress;
            TextView textShippingIssuesAddress = ViewBindings.findChildViewById(rootView, id);
            if (textShippingIssuesAddress == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ShippingIssuesBinding((ConstraintLayout) rootView,
                    buttonShippingIssuesChange, buttonShippingIssuesConfirm,
                    textShippingIssuesAddress);
        }
        // A missing address view, for example, produces "Missing required view with ID:
        // <package>:id/textShippingIssuesAddress".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
