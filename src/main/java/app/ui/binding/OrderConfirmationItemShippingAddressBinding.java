/*
 * Holds typed references to a shipping address row: a divider, a label and two address lines.
 * inflate builds the row layout and hands the root to bind. bind resolves the four children in
 * order and throws on the first one that is absent, naming it by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class OrderConfirmationItemShippingAddressBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Divider divider;

    public final TextView addressLabelText;

    public final TextView addressLine1Text;

    public final TextView addressLine2Text;

    public OrderConfirmationItemShippingAddressBinding(ConstraintLayout rootView, Divider divider,
            TextView addressLabelText, TextView addressLine1Text, TextView addressLine2Text) {
        this.root = rootView;
        this.divider = divider;
        this.addressLabelText = addressLabelText;
        this.addressLine1Text = addressLine1Text;
        this.addressLine2Text = addressLine2Text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OrderConfirmationItemShippingAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the return value is the row's own root, not the parent; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.order_confirmation_item_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderConfirmationItemShippingAddressBinding bind(View rootView) {
        int id;
        // Labelled block: every null lookup jumps to the throw after it, with id left at the
        // failing view's id.
        missingId: {
            // Checked first, so if the divider and any text view are both absent, the divider's
            // name is the one reported.
            id = R.id.dividerBelowAddress;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.textShippingAddressLabel;
            TextView addressLabelText = ViewBindings.findChildViewById(rootView, id);
            if (addressLabelText == null) {
                break missingId;
            }
            id = R.id.textShippingAddressLine1;
            TextView addressLine1Text = ViewBindings.findChildViewById(rootView, id);
            if (addressLine1Text == null) {
                break missingId;
            }
            id = R.id.textShippingAddressLine2;
            TextView addressLine2Text = ViewBindings.findChildViewById(rootView, id);
            if (addressLine2Text == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new OrderConfirmationItemShippingAddressBinding((ConstraintLayout) rootView, divider, addressLabelText,
                    addressLine1Text, addressLine2Text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
