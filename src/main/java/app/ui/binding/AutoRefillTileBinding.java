/*
 * Holds typed references to the views of the auto_refill_tile_view_holder layout, so callers reach
 * them as fields instead of repeating id lookups. inflate builds the view tree from that layout
 * and hands it to bind. bind walks the tree once, checks that each required child exists, and
 * passes them all to the constructor, which only stores them. When a child is absent, binding
 * stops at the first missing id and throws a NullPointerException that names it. Every field is
 * final and points into the single tree under root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class AutoRefillTileBinding implements ViewBinding {

    /**
     * Filled by casting the view given to bind, so a layout whose root is not a CardView fails
     * with a ClassCastException before any instance exists.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final MaterialButton buttonAutoRefillListPrimary;

    @NonNull
    public final Divider dividerBottom;

    @NonNull
    public final Divider dividerTop;

    @NonNull
    public final ImageView imageConsentOverflow;

    @NonNull
    public final ImageView imageIconRefill;

    @NonNull
    public final View itemBottom;

    @NonNull
    public final ConstraintLayout layoutAutoRefillTile;

    /**
     * This is the same object as root, because bind fills both from casts of rootView. A change
     * made through either field affects the same card.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final MemberBadgeView memberBadge;

    @NonNull
    public final View spacerBottom;

    @NonNull
    public final TextView textAlertHeaderRefill;

    @NonNull
    public final TextView textAlertMessageRefill;

    @NonNull
    public final TextView textDrugName;

    @NonNull
    public final TextView textDrugStrength;

    @NonNull
    public final ConstraintLayout tileAlertSectionRefill;

    @NonNull
    public final ConstraintLayout tilePrescriptionSectionAutoRefill;

    public AutoRefillTileBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonAutoRefillListPrimary,
        @NonNull Divider dividerBottom, @NonNull Divider dividerTop,
        @NonNull ImageView imageConsentOverflow, @NonNull ImageView imageIconRefill,
        @NonNull View itemBottom, @NonNull ConstraintLayout layoutAutoRefillTile,
        @NonNull CardView cardView, @NonNull MemberBadgeView memberBadge,
        @NonNull View spacerBottom, @NonNull TextView textAlertHeaderRefill,
        @NonNull TextView textAlertMessageRefill, @NonNull TextView textDrugName,
        @NonNull TextView textDrugStrength, @NonNull ConstraintLayout tileAlertSectionRefill,
        @NonNull ConstraintLayout tilePrescriptionSectionAutoRefill) {
        this.root = rootView;
        this.buttonAutoRefillListPrimary = buttonAutoRefillListPrimary;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.imageConsentOverflow = imageConsentOverflow;
        this.imageIconRefill = imageIconRefill;
        this.itemBottom = itemBottom;
        this.layoutAutoRefillTile = layoutAutoRefillTile;
        this.cardView = cardView;
        this.memberBadge = memberBadge;
        this.spacerBottom = spacerBottom;
        this.textAlertHeaderRefill = textAlertHeaderRefill;
        this.textAlertMessageRefill = textAlertMessageRefill;
        this.textDrugName = textDrugName;
        this.textDrugStrength = textDrugStrength;
        this.tileAlertSectionRefill = tileAlertSectionRefill;
        this.tilePrescriptionSectionAutoRefill = tilePrescriptionSectionAutoRefill;
    }

    /**
     * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
     * without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates with the parent but with attachToRoot false. The parent's layout params then apply
     * to the root, and the inflater returns the new root rather than the parent. Attaching is done
     * by hand afterwards, if requested.
     */
    @NonNull
    public static AutoRefillTileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_refill_tile_view_holder, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Passes the new tree to bind, so a layout that lacks a required id fails here with the
        // same exception as a direct bind call.
        return bind(root);
    }

    /**
     * Looks up the children one at a time in the order below. Only the first absent id is
     * reported, and the lookups after it are not run.
     */
    @NonNull
    public static AutoRefillTileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves this block with id still holding the lookup that failed. Only a full
        // pass reaches the return inside the block.
        missingId: {
            id = R.id.buttonAutoRefillListPrimary;
            MaterialButton buttonAutoRefillListPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonAutoRefillListPrimary == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            Divider dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.imageConsentOverflow;
            ImageView imageConsentOverflow = ViewBindings.findChildViewById(rootView, id);
            if (imageConsentOverflow == null) {
                break missingId;
            }

            id = R.id.imageIconRefill;
            ImageView imageIconRefill = ViewBindings.findChildViewById(rootView, id);
            if (imageIconRefill == null) {
                break missingId;
            }

            id = R.id.itemBottom;
            View itemBottom = ViewBindings.findChildViewById(rootView, id);
            if (itemBottom == null) {
                break missingId;
            }

            id = R.id.layoutAutoRefillTile;
            ConstraintLayout layoutAutoRefillTile = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoRefillTile == null) {
                break missingId;
            }

            // The root is cast rather than looked up by id, because findChildViewById searches
            // only below rootView and never matches the view itself.
            CardView cardView = (CardView) rootView;

            id = R.id.memberBadge;
            MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
            if (memberBadge == null) {
                break missingId;
            }

            id = R.id.spacerBottom;
            View spacerBottom = ViewBindings.findChildViewById(rootView, id);
            if (spacerBottom == null) {
                break missingId;
            }

            id = R.id.textAlertHeaderRefill;
            TextView textAlertHeaderRefill = ViewBindings.findChildViewById(rootView, id);
            if (textAlertHeaderRefill == null) {
                break missingId;
            }

            id = R.id.textAlertMessageRefill;
            TextView textAlertMessageRefill = ViewBindings.findChildViewById(rootView, id);
            if (textAlertMessageRefill == null) {
                break missingId;
            }

            // Example: if the layout lacks textDrugName, the break here skips the remaining
            // lookups. The message is "Missing required view with ID: " followed by the
            // package-qualified name ending in id/textDrugName.
            id = R.id.textDrugName;
            TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
            if (textDrugName == null) {
                break missingId;
            }

            id = R.id.textDrugStrength;
            TextView textDrugStrength = ViewBindings.findChildViewById(rootView, id);
            if (textDrugStrength == null) {
                break missingId;
            }

            id = R.id.tileAlertSectionRefill;
            ConstraintLayout tileAlertSectionRefill = ViewBindings.findChildViewById(rootView, id);
            if (tileAlertSectionRefill == null) {
                break missingId;
            }

            id = R.id.tilePrescriptionSectionAutoRefill;
            ConstraintLayout tilePrescriptionSectionAutoRefill = ViewBindings.findChildViewById(rootView, id);
            if (tilePrescriptionSectionAutoRefill == null) {
                break missingId;
            }

            // rootView is cast to CardView a second time here. Both casts give the same object,
            // which becomes both root and cardView.
            return new AutoRefillTileBinding((CardView) rootView, buttonAutoRefillListPrimary, dividerBottom,
                dividerTop, imageConsentOverflow, imageIconRefill, itemBottom,
                layoutAutoRefillTile, cardView, memberBadge, spacerBottom, textAlertHeaderRefill,
                textAlertMessageRefill, textDrugName, textDrugStrength, tileAlertSectionRefill,
                tilePrescriptionSectionAutoRefill);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // a readable name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
