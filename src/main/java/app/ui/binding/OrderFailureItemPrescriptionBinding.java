/*
 * Holds references to the three children of a ConstraintLayout-rooted prescription row: two text
 * views and a warning icon. bind finds each by id and throws a NullPointerException naming the
 * first missing one; inflate creates the tree and then binds it.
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

import com.weltenia.medcopharmacy.R;

/**
 * View binding for order failure prescription item.
 *
 * */
public final class OrderFailureItemPrescriptionBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind fills it by casting the given view.
     */
    public final ConstraintLayout rootLayout;
    public final TextView drugName;
    public final ImageView iconWarning;
    public final TextView rxNumber;

    /**
     * Assigns the references without checks; bind is the path that verifies them first.
     */
    public OrderFailureItemPrescriptionBinding(
            ConstraintLayout rootLayout, TextView drugName,
            ImageView iconWarning, TextView rxNumber) {
        this.rootLayout = rootLayout;
        this.drugName = drugName;
        this.iconWarning = iconWarning;
        this.rxNumber = rxNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates detached and attaches afterwards so the inflated root is bound; parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static OrderFailureItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_failure_item_prescription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderFailureItemPrescriptionBinding bind(@NonNull View rootView) {
        int id;
        // A break here jumps past the return to the error path, and lookups after the failed one
        // never run.
        missingId: {
            id = R.id.drugName;
            TextView drugName = ViewBindings.findChildViewById(rootView, id);
            if (drugName == null) {
                break missingId;
            }

            id = R.id.iconWarning;
            ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
            if (iconWarning == null) {
                break missingId;
            }

            id = R.id.rxNumber;
            TextView rxNumber = ViewBindings.findChildViewById(rootView, id);
            if (rxNumber == null) {
                break missingId;
            }

            // The root cast happens only after all three lookups succeed, so a wrong root type
            // surfaces as ClassCastException here.
            return new OrderFailureItemPrescriptionBinding(
                (ConstraintLayout) rootView,
                drugName,
                iconWarning,
                rxNumber);
        }
        // Turns the failed id into its resource name; a missing rxNumber, for example, gives a
        // message ending in id/rxNumber.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
