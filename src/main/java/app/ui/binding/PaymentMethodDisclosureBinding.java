/*
 * Binds list_item_payment_method_disclosure, whose ConstraintLayout root holds a Divider and a
 * disclosure text. inflate builds the views and always passes them to bind. bind looks up the
 * divider and then the text, and it returns the holder or throws naming the first id it failed to
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class PaymentMethodDisclosureBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    /**
     * Divider is a project widget class; the lookup in bind casts to it, so a view with this id of
     * another class throws ClassCastException.
     */
    @NonNull public final Divider divider;

    @NonNull public final TextView textDisclosure;

    public PaymentMethodDisclosureBinding(@NonNull ConstraintLayout rootView,
            @NonNull Divider divider, @NonNull TextView textDisclosure) {
        this.root = rootView;
        this.divider = divider;
        this.textDisclosure = textDisclosure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent is used only for layout parameters during inflation; when attachToParent is true it
     * must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static PaymentMethodDisclosureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_payment_method_disclosure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMethodDisclosureBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left early
        int id;
        missingId: {
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.textDisclosure;
            TextView textDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (textDisclosure == null) {
                break missingId;
            }

            // Reached only after both children were found; the root cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new PaymentMethodDisclosureBinding((ConstraintLayout) rootView, divider,
                    textDisclosure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
