/*
 * Holds typed references to the views of the cancel_order_fragment layout: a ScrollView root, two
 * buttons, a reason spinner, drug text fields, a badge and a nested binding for the disclaimer
 * header. inflate builds the view tree from the layout and passes it to bind. bind looks up each
 * required child by id in a fixed order and either returns a fully populated instance or throws.
 * An instance returned by bind has every field set to a non-null object, and the fields never
 * change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * A view binding class for the {@code cancel_order_fragment.xml} layout file.
 */
public final class CancelOrderBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ScrollView; getRoot returns this same object.
     */
    public final ScrollView root;

    public final Barrier barrier;
    public final MaterialButton buttonCancelOrder;
    public final MaterialButton buttonPrimary;
    /**
     * Holds a binding object built from the header view, not the header view itself.
     */
    public final CancelOrderDisclaimerBinding disclaimerHeader;
    public final MemberBadgeView memberBadge;
    public final Space space;
    public final Spinner spinnerCancelOrderReason;
    public final TextView textCancelOrderReasonLabel;
    public final TextView textDrugName;
    public final TextView textDrugRxNumber;

    public CancelOrderBinding(
            ScrollView root, Barrier barrier, MaterialButton buttonCancelOrder,
            MaterialButton buttonPrimary, CancelOrderDisclaimerBinding disclaimerHeader,
            MemberBadgeView memberBadge, Space space, Spinner spinnerCancelOrderReason,
            TextView textCancelOrderReasonLabel, TextView textDrugName,
            TextView textDrugRxNumber) {
        this.root = root;
        this.barrier = barrier;
        this.buttonCancelOrder = buttonCancelOrder;
        this.buttonPrimary = buttonPrimary;
        this.disclaimerHeader = disclaimerHeader;
        this.memberBadge = memberBadge;
        this.space = space;
        this.spinnerCancelOrderReason = spinnerCancelOrderReason;
        this.textCancelOrderReasonLabel = textCancelOrderReasonLabel;
        this.textDrugName = textDrugName;
        this.textDrugRxNumber = textDrugRxNumber;
    }

    /**
     * Narrows the return type to ScrollView so callers get the concrete root without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static CancelOrderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false keeps it from
        // attaching. Attaching happens just below and only on request. If attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.cancel_order_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attachment, so when a required id is missing the exception is thrown
        // with the view already added to parent.
        return bind(view);
    }

    public static CancelOrderBinding bind(View view) {
        // Declared outside the labeled block so that the id of the failed lookup is still
        // available after the break, for the exception message.
        int id;
        // Each failed lookup breaks out of this block. Reaching the return at its end means every
        // lookup found its view.
        missingId: {
        id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(view, id);
        if (barrier == null) {
            break missingId;
        }

        id = R.id.buttonCancelOrder;
        MaterialButton buttonCancelOrder = ViewBindings.findChildViewById(view, id);
        if (buttonCancelOrder == null) {
            break missingId;
        }

        id = R.id.button_primary;
        MaterialButton buttonPrimary = ViewBindings.findChildViewById(view, id);
        if (buttonPrimary == null) {
            break missingId;
        }

        id = R.id.layoutCancelOrderDisclaimerMessageHeader;
        View disclaimerHeader = ViewBindings.findChildViewById(view, id);
        if (disclaimerHeader == null) {
            break missingId;
        }
        // The header is wrapped in its own binding at once, so anything thrown by that call
        // surfaces before memberBadge and the later views are looked up.
        CancelOrderDisclaimerBinding binding_disclaimerHeader = CancelOrderDisclaimerBinding.bind(disclaimerHeader);

        id = R.id.memberBadge;
        MemberBadgeView memberBadge = ViewBindings.findChildViewById(view, id);
        if (memberBadge == null) {
            break missingId;
        }

        id = R.id.space;
        Space space = ViewBindings.findChildViewById(view, id);
        if (space == null) {
            break missingId;
        }

        id = R.id.spinnerCancelOrderReason;
        Spinner spinnerCancelOrderReason = ViewBindings.findChildViewById(view, id);
        if (spinnerCancelOrderReason == null) {
            break missingId;
        }

        id = R.id.textCancelOrderReasonLabel;
        TextView textCancelOrderReasonLabel = ViewBindings.findChildViewById(view, id);
        if (textCancelOrderReasonLabel == null) {
            break missingId;
        }

        id = R.id.textDrugName;
        TextView textDrugName = ViewBindings.findChildViewById(view, id);
        if (textDrugName == null) {
            break missingId;
        }

        id = R.id.textDrugRxNumber;
        TextView textDrugRxNumber = ViewBindings.findChildViewById(view, id);
        if (textDrugRxNumber == null) {
            break missingId;
        }

        // The cast runs only after every lookup has succeeded. It throws ClassCastException if the
        // root of the view is not a ScrollView.
        return new CancelOrderBinding(
                (ScrollView) view, barrier, buttonCancelOrder, buttonPrimary, binding_disclaimerHeader,
                memberBadge, space, spinnerCancelOrderReason, textCancelOrderReasonLabel,
                textDrugName, textDrugRxNumber);
        }
        // Reached only through a break. For example, if spinnerCancelOrderReason is absent, id
        // still holds R.id.spinnerCancelOrderReason, getResourceName turns it into its
        // package:type/entry name, and that name ends the message. Only the first missing view in
        // lookup order is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
