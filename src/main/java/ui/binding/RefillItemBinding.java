/*
 * Holds direct references to the views of one refill summary item. It has nine icons and five
 * title/value text pairs for average, maximum, minimum and total cost and for total prescriptions.
 * inflate builds the layout and passes its root to bind, which looks up each child by id. bind
 * either returns a complete binding or throws an exception naming the first id not found. The root
 * must be a ConstraintLayout, because it is cast to that type and kept both as rootView and as
 * layoutRefillItem.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor, so a binding reflects the views found when
 * bind ran. A view swapped into the layout later is not picked up.
 */
public final class RefillItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The icon fields are declared and looked up in alphabetical order of their names, not numeric
     * order, so iconEight comes first.
     */
    public final ImageView iconEight;

    public final ImageView iconFive;

    public final ImageView iconFour;

    public final ImageView iconNine;

    public final ImageView iconOne;

    public final ImageView iconSeven;

    public final ImageView iconSix;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    /**
     * Same object as rootView, because bind takes it from a cast of the root rather than from a
     * child lookup.
     */
    public final ConstraintLayout layoutRefillItem;

    /**
     * Each cost or count is shown as a title view paired with a value view, so changing one row
     * touches two fields.
     */
    public final TextView textAvgCostTitle;

    public final TextView textAvgCostValue;

    public final TextView textMaxCostTitle;

    public final TextView textMaxCostValue;

    public final TextView textMinCostTitle;

    public final TextView textMinCostValue;

    public final TextView textTotalCostTitle;

    public final TextView textTotalCostValue;

    public final TextView textTotalPrescriptionsTitle;

    public final TextView textTotalPrescriptionsValue;

    /**
     * Many parameters share a type, so passing two views in swapped positions still compiles.
     * Callers must keep to the order that bind uses.
     */
    public RefillItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconEight, @NonNull ImageView iconFive,
            @NonNull ImageView iconFour, @NonNull ImageView iconNine,
            @NonNull ImageView iconOne, @NonNull ImageView iconSeven,
            @NonNull ImageView iconSix, @NonNull ImageView iconThree,
            @NonNull ImageView iconTwo, @NonNull ConstraintLayout layoutRefillItem,
            @NonNull TextView textAvgCostTitle, @NonNull TextView textAvgCostValue,
            @NonNull TextView textMaxCostTitle, @NonNull TextView textMaxCostValue,
            @NonNull TextView textMinCostTitle, @NonNull TextView textMinCostValue,
            @NonNull TextView textTotalCostTitle, @NonNull TextView textTotalCostValue,
            @NonNull TextView textTotalPrescriptionsTitle,
            @NonNull TextView textTotalPrescriptionsValue) {
        this.rootView = rootView;
        this.iconEight = iconEight;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconNine = iconNine;
        this.iconOne = iconOne;
        this.iconSeven = iconSeven;
        this.iconSix = iconSix;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.layoutRefillItem = layoutRefillItem;
        this.textAvgCostTitle = textAvgCostTitle;
        this.textAvgCostValue = textAvgCostValue;
        this.textMaxCostTitle = textMaxCostTitle;
        this.textMaxCostValue = textMaxCostValue;
        this.textMinCostTitle = textMinCostTitle;
        this.textMinCostValue = textMinCostValue;
        this.textTotalCostTitle = textTotalCostTitle;
        this.textTotalCostValue = textTotalCostValue;
        this.textTotalPrescriptionsTitle = textTotalPrescriptionsTitle;
        this.textTotalPrescriptionsValue = textTotalPrescriptionsValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed sequence: the nine icons, then the root cast, then the ten text
     * views. If several children are missing, the exception names the earliest in that sequence.
     * For example, if iconSix and textMinCostValue are both absent, the lookup stops at iconSix
     * and the message names it.
     */
    @NonNull
    public static RefillItemBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it still holds the id of the failed lookup after a
        // break.
        int id;
        // Every break skips the return and lands on the throw, so the block ends normally only by
        // returning a binding.
        missingId: {
            id = R.id.iconEight;
            ImageView iconEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconEight == null) {
                break missingId;
            }

            id = R.id.iconFive;
            ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = R.id.iconFour;
            ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.iconNine;
            ImageView iconNine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconNine == null) {
                break missingId;
            }

            id = R.id.iconOne;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iconSeven;
            ImageView iconSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSeven == null) {
                break missingId;
            }

            id = R.id.iconSix;
            ImageView iconSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSix == null) {
                break missingId;
            }

            id = R.id.iconThree;
            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A layout whose root is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-view
            // exception.
            ConstraintLayout layoutRefillItem = (ConstraintLayout) rootView;

            id = R.id.textAvgCostTitle;
            TextView textAvgCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAvgCostTitle == null) {
                break missingId;
            }

            id = R.id.textAvgCostValue;
            TextView textAvgCostValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAvgCostValue == null) {
                break missingId;
            }

            id = R.id.textMaxCostTitle;
            TextView textMaxCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textMaxCostTitle == null) {
                break missingId;
            }

            id = R.id.textMaxCostValue;
            TextView textMaxCostValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textMaxCostValue == null) {
                break missingId;
            }

            id = R.id.textMinCostTitle;
            TextView textMinCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textMinCostTitle == null) {
                break missingId;
            }

            id = R.id.textMinCostValue;
            TextView textMinCostValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textMinCostValue == null) {
                break missingId;
            }

            id = R.id.textTotalCostTitle;
            TextView textTotalCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTotalCostTitle == null) {
                break missingId;
            }

            id = R.id.textTotalCostValue;
            TextView textTotalCostValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTotalCostValue == null) {
                break missingId;
            }

            id = R.id.textTotalPrescriptionsTitle;
            TextView textTotalPrescriptionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTotalPrescriptionsTitle == null) {
                break missingId;
            }

            id = R.id.textTotalPrescriptionsValue;
            TextView textTotalPrescriptionsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTotalPrescriptionsValue == null) {
                break missingId;
            }

            // Reached only when all nineteen child lookups succeeded, so every argument is
            // non-null, as the constructor's annotations require.
            return new RefillItemBinding((ConstraintLayout) rootView, iconEight, iconFive, iconFour,
                    iconNine, iconOne, iconSeven, iconSix, iconThree, iconTwo, layoutRefillItem,
                    textAvgCostTitle, textAvgCostValue, textMaxCostTitle, textMaxCostValue,
                    textMinCostTitle, textMinCostValue, textTotalCostTitle, textTotalCostValue,
                    textTotalPrescriptionsTitle, textTotalPrescriptionsValue);
        }
        // getResourceName converts the numeric id into its resource name, so the message
        // identifies the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RefillItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item's own root, which bind needs; true
        // would return parent instead. parent is still passed so the root receives layout params
        // suited to it.
        View root = inflater.inflate(R.layout.refill_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child is reported only after the view has
        // already been added to parent.
        return bind(root);
    }
}
