/*
 * Holds typed references to the views of the dialog that says coverage details are not available
 * for delivery: a title, two message lines, a warning icon, close controls and a colour bar.
 * inflate creates the layout and passes its root to bind. bind resolves every child by id in a
 * fixed order and builds the binding only when all of them were found. Otherwise it throws with
 * the name of the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * A view binding object for the request_an_rx_coverage_details_not_available_for_delivery_dialog_fragment
 * layout.
 */
public final class RxCoverageNotAvailableForDeliveryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton buttonClose;
    /**
     * A plain View field, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View colorBar;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView imageWarningIcon;
    @NonNull
    public final TextView textNotAvailableForDeliveryMessageOne;
    @NonNull
    public final TextView textNotAvailableForDeliveryMessageTwo;
    @NonNull
    public final TextView textNotAvailableForDeliveryTitle;

    /**
     * Stores what it is given and checks nothing; passing null here breaks the NonNull promise on
     * the fields, which bind upholds by refusing to construct on any missing view.
     */
    public RxCoverageNotAvailableForDeliveryBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton buttonClose, @NonNull View colorBar, @NonNull ImageView iconClose,
            @NonNull ImageView imageWarningIcon,
            @NonNull TextView textNotAvailableForDeliveryMessageOne,
            @NonNull TextView textNotAvailableForDeliveryMessageTwo,
            @NonNull TextView textNotAvailableForDeliveryTitle) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.colorBar = colorBar;
        this.iconClose = iconClose;
        this.imageWarningIcon = imageWarningIcon;
        this.textNotAvailableForDeliveryMessageOne = textNotAvailableForDeliveryMessageOne;
        this.textNotAvailableForDeliveryMessageTwo = textNotAvailableForDeliveryMessageTwo;
        this.textNotAvailableForDeliveryTitle = textNotAvailableForDeliveryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns a binding whose root is detached unless attachToParent is true, in which case parent
     * must be non-null or addView throws.
     */
    @NonNull
    public static RxCoverageNotAvailableForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because a true value would make LayoutInflater return
        // the parent rather than the inflated root that bind needs.
        View root = inflater.inflate(R.layout.request_an_rx_coverage_details_not_available_for_delivery_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RxCoverageNotAvailableForDeliveryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // still set to the failing id.
        missingId: {
            // A view found under the id but of an incompatible class throws ClassCastException on
            // assignment instead of taking the missing-id path.
            id = R.id.buttonClose;
            MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.colorBar;
            View colorBar = ViewBindings.findChildViewById(rootView, id);
            if (colorBar == null) {
                break missingId;
            }

            id = R.id.iconClose;
            ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.imageWarningIcon;
            ImageView imageWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageWarningIcon == null) {
                break missingId;
            }

            id = R.id.textNotAvailableForDeliveryMessageOne;
            TextView textNotAvailableForDeliveryMessageOne = ViewBindings.findChildViewById(rootView, id);
            if (textNotAvailableForDeliveryMessageOne == null) {
                break missingId;
            }

            id = R.id.textNotAvailableForDeliveryMessageTwo;
            TextView textNotAvailableForDeliveryMessageTwo = ViewBindings.findChildViewById(rootView, id);
            if (textNotAvailableForDeliveryMessageTwo == null) {
                break missingId;
            }

            id = R.id.textNotAvailableForDeliveryTitle;
            TextView textNotAvailableForDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (textNotAvailableForDeliveryTitle == null) {
                break missingId;
            }

            // All children were found; the cast still requires the root to be a ConstraintLayout.
            return new RxCoverageNotAvailableForDeliveryBinding((ConstraintLayout) rootView,
                    buttonClose, colorBar, iconClose, imageWarningIcon,
                    textNotAvailableForDeliveryMessageOne, textNotAvailableForDeliveryMessageTwo,
                    textNotAvailableForDeliveryTitle);
        }
        // Example: if textNotAvailableForDeliveryMessageTwo is absent, the five lookups before it
        // succeed, id is left as R.id.textNotAvailableForDeliveryMessageTwo, the title lookup
        // after it never runs, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
