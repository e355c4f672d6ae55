/*
 * Holds the two buttons of the order_failure_item_footer layout under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind finds both buttons by id and returns an instance,
 * or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class OrderFailureItemFooterBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    public final ConstraintLayout root;

    public final MaterialButton buttonDone;
    public final MaterialButton buttonGoToPrescriptions;

    public OrderFailureItemFooterBinding(
            ConstraintLayout root, MaterialButton buttonDone,
            MaterialButton buttonGoToPrescriptions) {
        this.root = root;
        this.buttonDone = buttonDone;
        this.buttonGoToPrescriptions = buttonGoToPrescriptions;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OrderFailureItemFooterBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation. The addView below attaches it on request, and that needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.order_failure_item_footer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OrderFailureItemFooterBinding bind(View view) {
        int id;
        missingId: {
        // Checked first, so if both buttons are missing, only buttonDone's id is reported.
        id = R.id.buttonDone;
        MaterialButton buttonDone = ViewBindings.findChildViewById(view, id);
        if (buttonDone == null) {
            break missingId;
        }

        id = R.id.buttonGoToPrescriptions;
        MaterialButton buttonGoToPrescriptions = ViewBindings.findChildViewById(view, id);
        if (buttonGoToPrescriptions == null) {
            break missingId;
        }

        // The cast runs after both lookups. It throws ClassCastException if the root is not a
        // ConstraintLayout.
        return new OrderFailureItemFooterBinding(
                (ConstraintLayout) view, buttonDone, buttonGoToPrescriptions);
        }
        // id holds whichever button lookup failed. Its resource name completes the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
