/*
 * Holds typed references to the views of the cart_item_otc_product layout, so callers reach them
 * without repeated lookups. inflate creates the layout, optionally adds it to a parent, and hands
 * the new tree to bind. bind looks up each of the fifteen child views by ID in a fixed order and
 * builds an instance only when all of them are found. The first absent ID stops the lookups and is
 * reported by resource name in a NullPointerException. Every reference is final, so one instance
 * stays tied to the single view tree it was built from.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * Binding for OTC Products that are within a cart
 */
public final class CartItemOtcProductBinding implements ViewBinding {
    /**
     * Top-level view of the item. bind casts the passed root to ConstraintLayout as its final
     * step, so a root of another type fails with ClassCastException even after every child was
     * found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * ComposeView hosts composable content inside this classic view tree rather than holding XML
     * children.
     */
    @NonNull
    public final ComposeView bottomSheetComposeView;

    @NonNull
    public final Divider dividerDrugSection;

    /**
     * A ConstraintLayout guideline is an invisible positioning helper that other children
     * constrain against; it is never drawn.
     */
    @NonNull
    public final Guideline guideRxDetails;

    @NonNull
    public final MemberBadgeView memberBadge;

    @NonNull
    public final ImageView moreInfoButton;

    @NonNull
    public final LinearLayout productDetails;

    /**
     * Typed as plain View, so only View methods are available on it without a cast, and bind
     * accepts any view class under this ID.
     */
    @NonNull
    public final View strengthToQuantityDivider;

    @NonNull
    public final TextView textDrugForm;

    @NonNull
    public final TextView textDrugName;

    @NonNull
    public final TextView textDrugQuantity;

    @NonNull
    public final TextView textDrugStrength;

    @NonNull
    public final TextView textQuantity;

    @NonNull
    public final TextView textRemoveRxFromCart;

    @NonNull
    public final TextView textRxPrice;

    @NonNull
    public final TextView textRxPriceLabel;

    /**
     * Stores the already-found views as given and performs no lookup or null check itself; nothing
     * here checks that the arguments come from one tree.
     */
    @SuppressLint("ResourceType")
    public CartItemOtcProductBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView bottomSheetComposeView,
            @NonNull Divider dividerDrugSection,
            @NonNull Guideline guideRxDetails,
            @NonNull MemberBadgeView memberBadge,
            @NonNull ImageView moreInfoButton,
            @NonNull LinearLayout productDetails,
            @NonNull View strengthToQuantityDivider,
            @NonNull TextView textDrugForm,
            @NonNull TextView textDrugName,
            @NonNull TextView textDrugQuantity,
            @NonNull TextView textDrugStrength,
            @NonNull TextView textQuantity,
            @NonNull TextView textRemoveRxFromCart,
            @NonNull TextView textRxPrice,
            @NonNull TextView textRxPriceLabel) {
        this.rootView = rootView;
        this.bottomSheetComposeView = bottomSheetComposeView;
        this.dividerDrugSection = dividerDrugSection;
        this.guideRxDetails = guideRxDetails;
        this.memberBadge = memberBadge;
        this.moreInfoButton = moreInfoButton;
        this.productDetails = productDetails;
        this.strengthToQuantityDivider = strengthToQuantityDivider;
        this.textDrugForm = textDrugForm;
        this.textDrugName = textDrugName;
        this.textDrugQuantity = textDrugQuantity;
        this.textDrugStrength = textDrugStrength;
        this.textQuantity = textQuantity;
        this.textRemoveRxFromCart = textRemoveRxFromCart;
        this.textRxPrice = textRxPrice;
        this.textRxPriceLabel = textRxPriceLabel;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static CartItemOtcProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed while attachToRoot stays false, so the inflater can build the
        // root's layout params from the parent without attaching it yet, and the call returns the
        // item's own root.
        View root = inflater.inflate(R.layout.cart_item_otc_product, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true the parent must
        // be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after attaching, so if bind throws, the root has already been added to the
        // parent when attachToParent was true.
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static CartItemOtcProductBinding bind(@NonNull View rootView) {
        // Holds the ID being searched. It is set before each lookup, so after a break it names
        // exactly the view that was not found.
        int id;
        // Labeled block: any break skips the construction at its end and falls through to the
        // error path below, instead of a chain of nested ifs.
        missingId:
        {
            id = R.id.bottomSheetComposeView;
            // findChildViewById searches the root's children and their descendants. Its generic
            // result is inferred from the variable type, so a view with this ID but another class
            // fails here with a ClassCastException.
            ComposeView bottomSheetComposeView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetComposeView == null) {
                break missingId;
            }

            id = R.id.dividerDrugSection;
            Divider dividerDrugSection = ViewBindings.findChildViewById(rootView, id);
            if (dividerDrugSection == null) {
                break missingId;
            }

            id = R.id.guideRxDetails;
            Guideline guideRxDetails = ViewBindings.findChildViewById(rootView, id);
            if (guideRxDetails == null) {
                break missingId;
            }

            id = R.id.memberBadge;
            MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
            if (memberBadge == null) {
                break missingId;
            }

            id = R.id.moreInfoButton;
            ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoButton == null) {
                break missingId;
            }

            id = R.id.productDetails;
            LinearLayout productDetails = ViewBindings.findChildViewById(rootView, id);
            if (productDetails == null) {
                break missingId;
            }

            id = R.id.strengthToQuantityDivider;
            View strengthToQuantityDivider = ViewBindings.findChildViewById(rootView, id);
            if (strengthToQuantityDivider == null) {
                break missingId;
            }

            id = R.id.textDrugForm;
            TextView textDrugForm = ViewBindings.findChildViewById(rootView, id);
            if (textDrugForm == null) {
                break missingId;
            }

            id = R.id.textDrugName;
            TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
            if (textDrugName == null) {
                break missingId;
            }

            id = R.id.textDrugQuantity;
            TextView textDrugQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textDrugQuantity == null) {
                break missingId;
            }

            id = R.id.textDrugStrength;
            TextView textDrugStrength = ViewBindings.findChildViewById(rootView, id);
            if (textDrugStrength == null) {
                break missingId;
            }

            id = R.id.textQuantity;
            TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textQuantity == null) {
                break missingId;
            }

            id = R.id.textRemoveRxFromCart;
            TextView textRemoveRxFromCart = ViewBindings.findChildViewById(rootView, id);
            if (textRemoveRxFromCart == null) {
                break missingId;
            }

            id = R.id.textRxPrice;
            TextView textRxPrice = ViewBindings.findChildViewById(rootView, id);
            if (textRxPrice == null) {
                break missingId;
            }

            id = R.id.textRxPriceLabel;
            TextView textRxPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRxPriceLabel == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root cast happens here, last.
            return new CartItemOtcProductBinding((ConstraintLayout) rootView, bottomSheetComposeView,
                    dividerDrugSection, guideRxDetails, memberBadge, moreInfoButton, productDetails,
                    strengthToQuantityDivider, textDrugForm, textDrugName, textDrugQuantity,
                    textDrugStrength, textQuantity, textRemoveRxFromCart, textRxPrice,
                    textRxPriceLabel);
        }
        // Turns the numeric ID into its full resource name so the message shows which view the
        // layout lacks. For example, a missing price text yields a name ending in id/textRxPrice.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a binding with absent views;
        // only the first missing ID in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
