/*
 * Gives typed, named access to an inflated layout whose ConstraintLayout root holds two images and
 * a text view. bind looks up the chevron image, the icon image and the text, in that order, under
 * the given root. It either builds the holder with all three or throws naming the first id it
 * could not find, and getRoot hands back the root it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class CancelOrderItemBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final ImageView cancelOrderChevron;

    @NonNull public final ImageView imageIconPrescriptions;

    @NonNull public final TextView textCancelOrder;

    /**
     * Stores the references as given and checks none of them, so the non-null promise on the
     * fields holds only for instances built by bind.
     */
    public CancelOrderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cancelOrderChevron, @NonNull ImageView imageIconPrescriptions,
            @NonNull TextView textCancelOrder) {
        this.root = rootView;
        this.cancelOrderChevron = cancelOrderChevron;
        this.imageIconPrescriptions = imageIconPrescriptions;
        this.textCancelOrder = textCancelOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects rootView to be a ConstraintLayout; the cast in the return throws ClassCastException
     * otherwise, and that happens only after all three children were found.
     */
    @NonNull
    public static CancelOrderItemBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left early
        int id;
        missingId: {
            id = R.id.cancelOrderChevron;
            ImageView cancelOrderChevron = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderChevron == null) {
                break missingId;
            }

            id = R.id.imageIconPrescriptions;
            ImageView imageIconPrescriptions = ViewBindings.findChildViewById(rootView, id);
            if (imageIconPrescriptions == null) {
                break missingId;
            }

            id = R.id.textCancelOrder;
            TextView textCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (textCancelOrder == null) {
                break missingId;
            }

            return new CancelOrderItemBinding((ConstraintLayout) rootView, cancelOrderChevron,
                    imageIconPrescriptions, textCancelOrder);
        }
        // Reached only through a break. If the chevron is found but imageIconPrescriptions is not,
        // id is R.id.imageIconPrescriptions here and the message ends with that resource's full
        // name, ending in id/imageIconPrescriptions; textCancelOrder is never looked up, so only
        // the first gap is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
