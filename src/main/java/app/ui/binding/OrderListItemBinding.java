/*
 * Binds an order list card to typed fields for its action button, two images, member badge and six
 * text views. inflate creates the card and passes it to bind. bind checks the ten children one
 * after another in a labelled block. It returns the holder when all are present and otherwise
 * throws a NullPointerException that names the first absent id. The card itself is root and is
 * cast to CardView, so the layout must have a CardView at its top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class OrderListItemBinding implements ViewBinding {
    /**
     * Top view of the item; getRoot returns it with the narrower CardView type.
     */
    public final CardView root;

    public final MaterialButton primaryButton;

    public final ImageView prescriptionRxImage;

    public final ImageView contentImage;

    public final MemberBadgeView memberBadge;

    public final TextView detailedStatusText;

    public final TextView medicineAmountText;

    public final TextView medicineNameText;

    public final TextView medicineRxNumberText;

    public final TextView placedText;

    public final TextView statusText;

    public OrderListItemBinding(CardView rootView, MaterialButton primaryButton,
            ImageView prescriptionRxImage, ImageView contentImage, MemberBadgeView memberBadge,
            TextView detailedStatusText, TextView medicineAmountText, TextView medicineNameText,
            TextView medicineRxNumberText, TextView placedText, TextView statusText) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.prescriptionRxImage = prescriptionRxImage;
        this.contentImage = contentImage;
        this.memberBadge = memberBadge;
        this.detailedStatusText = detailedStatusText;
        this.medicineAmountText = medicineAmountText;
        this.medicineNameText = medicineNameText;
        this.medicineRxNumberText = medicineRxNumberText;
        this.placedText = placedText;
        this.statusText = statusText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the card, which bind and its CardView
        // cast need; with attach set to true the call would return the parent instead.
        View root = inflater.inflate(R.layout.list_item_order, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent here throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderListItemBinding bind(View rootView) {
        // Set before each lookup and read after the block, so it carries the id of whichever
        // lookup broke out.
        int id;
        missingId: {
            id = R.id.buttonOrderListPrimary;
            // The assignment casts the found view to MaterialButton; a view with this id but
            // another type throws ClassCastException, which does not go through the missing-id
            // message.
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.imagePrescriptionRx;
            ImageView prescriptionRxImage = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionRxImage == null) {
                break missingId;
            }
            id = R.id.imageViewContentOrderList;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }
            id = R.id.memberBadge;
            // Same rule for the badge: the view under this id must be a MemberBadgeView.
            MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
            if (memberBadge == null) {
                break missingId;
            }
            id = R.id.textViewDetailedStatus;
            TextView detailedStatusText = ViewBindings.findChildViewById(rootView, id);
            if (detailedStatusText == null) {
                break missingId;
            }
            id = R.id.textViewMedicineAmount;
            TextView medicineAmountText = ViewBindings.findChildViewById(rootView, id);
            if (medicineAmountText == null) {
                break missingId;
            }
            id = R.id.textViewMedicineName;
            TextView medicineNameText = ViewBindings.findChildViewById(rootView, id);
            if (medicineNameText == null) {
                break missingId;
            }
            id = R.id.textViewMedicineRxNumber;
            TextView medicineRxNumberText = ViewBindings.findChildViewById(rootView, id);
            if (medicineRxNumberText == null) {
                break missingId;
            }
            id = R.id.textViewPlaced;
            TextView placedText = ViewBindings.findChildViewById(rootView, id);
            if (placedText == null) {
                break missingId;
            }
            id = R.id.textViewStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned non-null.
            return new OrderListItemBinding((CardView) rootView, primaryButton, prescriptionRxImage,
                    contentImage, memberBadge, detailedStatusText, medicineAmountText,
                    medicineNameText, medicineRxNumberText, placedText, statusText);
        }
        // Example: if only textViewPlaced is absent, eight lookups pass and placedText comes back
        // null. The tenth lookup, for textViewStatus, is skipped, and id still holds
        // R.id.textViewPlaced, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
