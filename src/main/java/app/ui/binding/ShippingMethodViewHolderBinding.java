/*
 * Binds one row of the shipping method list: a ConstraintLayout with a divider, a selection image,
 * and two text views for the method and its sub text. inflate builds
 * R.layout.choose_shipping_method_view_holder and bind resolves the four children by id. Each
 * inflated row therefore gets its own binding instance.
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
import com.weltenia.medcopharmacy.R;

/**
 * View binding for ShippingMethodViewHolder.
 */
public final class ShippingMethodViewHolderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by the generic id R.id.divider. findChildViewById searches only under this rootView,
     * so rows do not collide even though every row uses the same id.
     */
    @NonNull
    public final Divider divider;

    /**
     * Only exposed here; nothing in the binding sets its image or visibility to mark a row as
     * selected.
     */
    @NonNull
    public final ImageView imageSelected;

    @NonNull
    public final TextView textShippingMethod;

    @NonNull
    public final TextView textShippingMethodSubText;

    public ShippingMethodViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Divider divider, @NonNull ImageView imageSelected,
            @NonNull TextView textShippingMethod, @NonNull TextView textShippingMethodSubText) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageSelected = imageSelected;
        this.textShippingMethod = textShippingMethod;
        this.textShippingMethodSubText = textShippingMethodSubText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingMethodViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageSelected;
            ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
            if (imageSelected == null) {
                break missingId;
            }

            id = R.id.textShippingMethod;
            TextView textShippingMethod = ViewBindings.findChildViewById(rootView, id);
            if (textShippingMethod == null) {
                break missingId;
            }

            id = R.id.textShippingMethodSubText;
            TextView textShippingMethodSubText = ViewBindings.findChildViewById(rootView, id);
            if (textShippingMethodSubText == null) {
                break missingId;
            }

            // All four views were found; the ConstraintLayout cast is the only remaining failure
            // point.
            return new ShippingMethodViewHolderBinding((ConstraintLayout) rootView, divider,
                    imageSelected, textShippingMethod, textShippingMethodSubText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent false, parent is used only for layout parameters and the row is returned
     * unattached. With true, the row is added through addView, which needs a non-null parent.
     */
    @NonNull
    public static ShippingMethodViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choose_shipping_method_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
