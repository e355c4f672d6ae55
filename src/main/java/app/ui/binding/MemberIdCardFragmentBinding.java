/*
 * Binds the member ID card screen: a NestedScrollView root holding the card view, a pay button
 * image, and a ConstraintLayout of contact rows. The rows use five dividers and eight text views
 * that form label-and-number pairs. inflate builds R.layout.member_id_card_fragment and calls
 * bind, which looks up all sixteen children in a fixed order. bind either creates the binding or
 * throws with the resource name of the first id not found. Instances keep only references; nothing
 * here sets text, listeners or visibility.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberIdCardView;
import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for MemberIdCardFragment.
 */
public final class MemberIdCardFragmentBinding implements ViewBinding {

    /**
     * The scrolling container at the top of the layout; bind's cast requires the inflated root to
     * be a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView buttonAddToGooglePay;

    @NonNull
    public final MemberIdCardView cardMemberIdDetails;

    @NonNull
    public final Divider dividerContactNumber1;

    @NonNull
    public final Divider dividerContactNumber2;

    @NonNull
    public final Divider dividerContactNumber3;

    @NonNull
    public final Divider dividerContactNumber4;

    @NonNull
    public final Divider dividerContactNumber5;

    /**
     * Looked up from the scroll root like every other field. The dividers and text views are not
     * resolved through this layout, so the binding does not depend on how they are nested.
     */
    @NonNull
    public final ConstraintLayout layoutContactNumbers;

    /**
     * Each label and its ...Number counterpart are separate fields; bind looks up the label first,
     * then the number.
     */
    @NonNull
    public final TextView textValvarexSpecialty;

    @NonNull
    public final TextView textValvarexSpecialtyNumber;

    @NonNull
    public final TextView textCustomerService;

    @NonNull
    public final TextView textCustomerServiceNumber;

    @NonNull
    public final TextView textPharmacistUseOnly;

    @NonNull
    public final TextView textPharmacistUseOnlyNumber;

    @NonNull
    public final TextView textTDD;

    @NonNull
    public final TextView textTDDNumber;

    public MemberIdCardFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView buttonAddToGooglePay, @NonNull MemberIdCardView cardMemberIdDetails,
            @NonNull Divider dividerContactNumber1, @NonNull Divider dividerContactNumber2,
            @NonNull Divider dividerContactNumber3, @NonNull Divider dividerContactNumber4,
            @NonNull Divider dividerContactNumber5, @NonNull ConstraintLayout layoutContactNumbers,
            @NonNull TextView textValvarexSpecialty, @NonNull TextView textValvarexSpecialtyNumber,
            @NonNull TextView textCustomerService, @NonNull TextView textCustomerServiceNumber,
            @NonNull TextView textPharmacistUseOnly,
            @NonNull TextView textPharmacistUseOnlyNumber, @NonNull TextView textTDD,
            @NonNull TextView textTDDNumber) {
        this.rootView = rootView;
        this.buttonAddToGooglePay = buttonAddToGooglePay;
        this.cardMemberIdDetails = cardMemberIdDetails;
        this.dividerContactNumber1 = dividerContactNumber1;
        this.dividerContactNumber2 = dividerContactNumber2;
        this.dividerContactNumber3 = dividerContactNumber3;
        this.dividerContactNumber4 = dividerContactNumber4;
        this.dividerContactNumber5 = dividerContactNumber5;
        this.layoutContactNumbers = layoutContactNumbers;
        this.textValvarexSpecialty = textValvarexSpecialty;
        this.textValvarexSpecialtyNumber = textValvarexSpecialtyNumber;
        this.textCustomerService = textCustomerService;
        this.textCustomerServiceNumber = textCustomerServiceNumber;
        this.textPharmacistUseOnly = textPharmacistUseOnly;
        this.textPharmacistUseOnlyNumber = textPharmacistUseOnlyNumber;
        this.textTDD = textTDD;
        this.textTDDNumber = textTDDNumber;
    }

    /**
     * Returns the NestedScrollView, which is what inflate adds to the parent when attachToParent
     * is true.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberIdCardFragmentBinding bind(@NonNull View rootView) {
        // Kept outside the block so the value set just before the failed lookup is still visible
        // after the break.
        int id;
        missingId: {
            id = R.id.buttonAddToGooglePay;
            ImageView buttonAddToGooglePay = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddToGooglePay == null) {
                break missingId;
            }

            id = R.id.cardMemberIdDetails;
            MemberIdCardView cardMemberIdDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardMemberIdDetails == null) {
                break missingId;
            }

            id = R.id.dividerContactNumber1;
            Divider dividerContactNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerContactNumber1 == null) {
                break missingId;
            }

            id = R.id.dividerContactNumber2;
            Divider dividerContactNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerContactNumber2 == null) {
                break missingId;
            }

            id = R.id.dividerContactNumber3;
            Divider dividerContactNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (dividerContactNumber3 == null) {
                break missingId;
            }

            id = R.id.dividerContactNumber4;
            Divider dividerContactNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (dividerContactNumber4 == null) {
                break missingId;
            }

            id = R.id.dividerContactNumber5;
            Divider dividerContactNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (dividerContactNumber5 == null) {
                break missingId;
            }

            id = R.id.layoutContactNumbers;
            ConstraintLayout layoutContactNumbers = ViewBindings.findChildViewById(rootView, id);
            if (layoutContactNumbers == null) {
                break missingId;
            }

            id = R.id.textValvarexSpecialty;
            TextView textValvarexSpecialty = ViewBindings.findChildViewById(rootView, id);
            if (textValvarexSpecialty == null) {
                break missingId;
            }

            id = R.id.textValvarexSpecialtyNumber;
            TextView textValvarexSpecialtyNumber = ViewBindings.findChildViewById(rootView, id);
            if (textValvarexSpecialtyNumber == null) {
                break missingId;
            }

            id = R.id.textCustomerService;
            TextView textCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (textCustomerService == null) {
                break missingId;
            }

            id = R.id.textCustomerServiceNumber;
            TextView textCustomerServiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (textCustomerServiceNumber == null) {
                break missingId;
            }

            id = R.id.textPharmacistUseOnly;
            TextView textPharmacistUseOnly = ViewBindings.findChildViewById(rootView, id);
            if (textPharmacistUseOnly == null) {
                break missingId;
            }

            id = R.id.textPharmacistUseOnlyNumber;
            TextView textPharmacistUseOnlyNumber = ViewBindings.findChildViewById(rootView, id);
            if (textPharmacistUseOnlyNumber == null) {
                break missingId;
            }

            id = R.id.textTDD;
            TextView textTDD = ViewBindings.findChildViewById(rootView, id);
            if (textTDD == null) {
                break missingId;
            }

            id = R.id.textTDDNumber;
            TextView textTDDNumber = ViewBindings.findChildViewById(rootView, id);
            if (textTDDNumber == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the NestedScrollView cast is the
            // last thing that can fail.
            return new MemberIdCardFragmentBinding((NestedScrollView) rootView, buttonAddToGooglePay,
                    cardMemberIdDetails, dividerContactNumber1, dividerContactNumber2,
                    dividerContactNumber3, dividerContactNumber4, dividerContactNumber5,
                    layoutContactNumbers, textValvarexSpecialty, textValvarexSpecialtyNumber,
                    textCustomerService, textCustomerServiceNumber, textPharmacistUseOnly,
                    textPharmacistUseOnlyNumber, textTDD, textTDDNumber);
        }
        // Converts the int id to its "package:type/entry" name, for example
        // "<package>:id/textTDDNumber", so the message names the layout element rather than a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates against parent without attaching, so layout parameters come from the parent, then
     * attaches by hand when asked. A true flag with a null parent throws NullPointerException at
     * addView, before bind runs.
     */
    @NonNull
    public static MemberIdCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.member_id_card_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
