/*
 * Wraps the inflated pricing-details layout in a holder whose final fields point at its 38
 * required child views and the ScrollView root, so callers reach each one without repeated id
 * lookups. inflate builds the view tree from the layout resource and passes it to bind, while bind
 * can also be used on its own for a tree that already exists. bind searches the ids one after
 * another in a fixed order, nesting each step inside the success of the previous one, and either
 * builds the holder with all of them or throws for the first id it cannot find. Each call returns
 * a new holder; nothing is shared between instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding для `price_a_med_pharmacy_pricing_details_fragment`. */
public final class PricingDetailsFragmentBinding implements ViewBinding
{

    /**
     * Root of the tree, returned by getRoot. Since a ScrollView accepts only one direct child,
     * every lookup in bind resolves inside that single child's subtree.
     */
    @NonNull
    public final ScrollView rootScrollView;
    /**
     * Filled from the id buttonRequestRx, whose word order differs from this field's name, so
     * renaming either one does not rename the other.
     */
    @NonNull
    public final MaterialButton requestRxButton;
    /**
     * All six divider fields need the project's Divider class or a subclass at their ids; a plain
     * View there fails the cast in bind with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final Divider dividerDeductible;
    @NonNull
    public final Divider dividerMessage;
    @NonNull
    public final Divider dividerPay;
    @NonNull
    public final Divider dividerPricePerDay;
    @NonNull
    public final Divider dividerQuantity;

    /**
     * Declared after a blank line but handled like the other dividers: it is the sixth divider
     * lookup and sits in the same position in the constructor's parameter list.
     */
    @NonNull
    public final Divider dividerRadioGroup;
    /**
     * The three image fields are cast to ImageView in bind, so each id must belong to an ImageView
     * or subclass.
     */
    @NonNull
    public final ImageView iconRx;
    @NonNull
    public final ImageView imageChevron;
    @NonNull
    public final ImageView imageCoverageStatus;
    /**
     * A ConstraintLayout found by id inside the ScrollView, not the root; views inside it are
     * found by their own ids in the same tree search rather than through this field.
     */
    @NonNull
    public final ConstraintLayout layoutCoverageStatus;
    /**
     * A ComposeView is an ordinary View that hosts Compose content. The binding only locates it
     * and sets no content on it.
     */
    @NonNull
    public final ComposeView medicarePaymentPlanMessageBanner;
    /**
     * Cast to the project's MemberBadgeView class; any other view class at R.id.memberBadge fails
     * that cast.
     */
    @NonNull
    public final MemberBadgeView memberBadge;
    /**
     * The two day-supply buttons and radioGroupDaysSupply are held as three independent
     * references; bind does not check whether the buttons sit inside the group.
     */
    @NonNull
    public final RadioButton radioButton30DaysSupply;
    /**
     * Filled from the id radioButton90daysSupply, with a lowercase d, while this field uses an
     * uppercase D. The lookup follows the id, not the field name.
     */
    @NonNull
    public final RadioButton radioButton90DaysSupply;
    @NonNull
    public final RadioGroup radioGroupDaysSupply;
    /**
     * The 22 TextView fields from here on are looked up in alphabetical order at the end of bind;
     * the binding sets no text on any of them.
     */
    @NonNull
    public final TextView textAppliedToDeductible;
    @NonNull
    public final TextView textAppliedToOutOfPocket;
    @NonNull
    public final TextView textBrandName;
    @NonNull
    public final TextView textCoverageStatus;
    @NonNull
    public final TextView textCoverageStatusMessage;
    @NonNull
    public final TextView textDeductibleAmount;
    @NonNull
    public final TextView textDrugName;
    @NonNull
    public final TextView textFrequencyOfUse;
    @NonNull
    public final TextView textOutOfPocketAmount;
    @NonNull
    public final TextView textPharmacyType;
    @NonNull
    public final TextView textPlanPays;
    /**
     * Held separately from textPlanPays; a layout that keeps one id but drops the other still
     * fails bind as a whole.
     */
    @NonNull
    public final TextView textPlanPaysAmount;
    @NonNull
    public final TextView textPricePerDay;
    @NonNull
    public final TextView textPricePerDayAmount;
    @NonNull
    public final TextView textQuantity;
    @NonNull
    public final TextView textStrengthAndForm;
    @NonNull
    public final TextView textSupplyDuration;
    @NonNull
    public final TextView textTotalMedicationPrice;
    @NonNull
    public final TextView textTotalMedicationPriceAmount;
    @NonNull
    public final TextView textYouPay;
    /**
     * textYouPay, textYouPayAmount and textZip are the last three lookups, so a layout error
     * elsewhere stops bind before they are searched.
     */
    @NonNull
    public final TextView textYouPayAmount;
    @NonNull
    public final TextView textZip;
    public PricingDetailsFragmentBinding(
            @NonNull ScrollView rootScrollView,
            @NonNull MaterialButton requestRxButton,
            @NonNull Divider dividerDeductible,
            @NonNull Divider dividerMessage,
            @NonNull Divider dividerPay,
            @NonNull Divider dividerPricePerDay,
            @NonNull Divider dividerQuantity,

            @NonNull Divider dividerRadioGroup,
            @NonNull ImageView iconRx,
            @NonNull ImageView imageChevron,
            @NonNull ImageView imageCoverageStatus,
            @NonNull ConstraintLayout layoutCoverageStatus,
            @NonNull ComposeView medicarePaymentPlanMessageBanner,
            @NonNull MemberBadgeView memberBadge,
            @NonNull RadioButton radioButton30DaysSupply,
            @NonNull RadioButton radioButton90DaysSupply,
            @NonNull RadioGroup radioGroupDaysSupply,
            @NonNull TextView textAppliedToDeductible,
            @NonNull TextView textAppliedToOutOfPocket,
            @NonNull TextView textBrandName,
            @NonNull TextView textCoverageStatus,
            @NonNull TextView textCoverageStatusMessage,
            @NonNull TextView textDeductibleAmount,
            @NonNull TextView textDrugName,
            @NonNull TextView textFrequencyOfUse,
            @NonNull TextView textOutOfPocketAmount,
            @NonNull TextView textPharmacyType,
            @NonNull TextView textPlanPays,
            @NonNull TextView textPlanPaysAmount,
            @NonNull TextView textPricePerDay,
            @NonNull TextView textPricePerDayAmount,
            @NonNull TextView textQuantity,
            @NonNull TextView textStrengthAndForm,
            @NonNull TextView textSupplyDuration,
            @NonNull TextView textTotalMedicationPrice,
            @NonNull TextView textTotalMedicationPriceAmount,
            @NonNull TextView textYouPay,
            @NonNull TextView textYouPayAmount,
            @NonNull TextView textZip)
    {
        // The only argument that is not a looked-up child; getRoot returns this reference.
        this.rootScrollView = rootScrollView;
        this.requestRxButton = requestRxButton;
        this.dividerDeductible = dividerDeductible;
        this.dividerMessage = dividerMessage;
        this.dividerPay = dividerPay;
        this.dividerPricePerDay = dividerPricePerDay;
        this.dividerQuantity = dividerQuantity;

        // Assignments follow parameter order one to one, so a new view needs a parameter, a field
        // and an assignment added together, plus a lookup and argument in bind.
        this.dividerRadioGroup = dividerRadioGroup;
        this.iconRx = iconRx;
        this.imageChevron = imageChevron;
        this.imageCoverageStatus = imageCoverageStatus;
        this.layoutCoverageStatus = layoutCoverageStatus;
        this.medicarePaymentPlanMessageBanner = medicarePaymentPlanMessageBanner;
        this.memberBadge = memberBadge;
        this.radioButton30DaysSupply = radioButton30DaysSupply;
        this.radioButton90DaysSupply = radioButton90DaysSupply;
        this.radioGroupDaysSupply = radioGroupDaysSupply;
        this.textAppliedToDeductible = textAppliedToDeductible;
        this.textAppliedToOutOfPocket = textAppliedToOutOfPocket;
        this.textBrandName = textBrandName;
        this.textCoverageStatus = textCoverageStatus;
        this.textCoverageStatusMessage = textCoverageStatusMessage;
        this.textDeductibleAmount = textDeductibleAmount;
        this.textDrugName = textDrugName;
        this.textFrequencyOfUse = textFrequencyOfUse;
        this.textOutOfPocketAmount = textOutOfPocketAmount;
        this.textPharmacyType = textPharmacyType;
        this.textPlanPays = textPlanPays;
        this.textPlanPaysAmount = textPlanPaysAmount;
        this.textPricePerDay = textPricePerDay;
        this.textPricePerDayAmount = textPricePerDayAmount;
        this.textQuantity = textQuantity;
        this.textStrengthAndForm = textStrengthAndForm;
        this.textSupplyDuration = textSupplyDuration;
        this.textTotalMedicationPrice = textTotalMedicationPrice;
        this.textTotalMedicationPriceAmount = textTotalMedicationPriceAmount;
        this.textYouPay = textYouPay;
        this.textYouPayAmount = textYouPayAmount;
        this.textZip = textZip;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers can scroll or query the root
     * without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot()
    {
        return rootScrollView;
    }

    /**
     * Inflates price_a_med_pharmacy_pricing_details_fragment and binds the result. parent may be
     * null only when attachToParent is false, since the attach step calls addView on it.
     */
    @NonNull
    public static PricingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent)
    {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root that suit the parent's class, while the attach decision is made below. With a null
        // parent the root gets no parent-derived params.
        final View root = inflater.inflate(R.layout.price_a_med_pharmacy_pricing_details_fragment, parent, false);
        // Attaching by hand keeps the new root as the value passed on; inflating with attach true
        // would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the exception is thrown with the root
        // already inside parent.
        return bind(root);
    }

    /**
     * Performs one tree search per required id, 38 in all, so its cost grows with both the number
     * of ids and the size of the layout. The holder is built only in the innermost branch; leaving
     * any branch early falls through to the throw at the end.
     */
    @NonNull
    public static PricingDetailsFragmentBinding bind(@NonNull View rootView)
    {
        // R_id is reassigned before every lookup so that it names the id that failed when a lookup
        // returns null. For example, if textYouPay is absent, the 35 lookups before it succeed,
        // R_id is R.id.textYouPay, and textYouPayAmount and textZip are never searched.
        int R_id = R.id.buttonRequestRx;
        // findChildViewById searches beneath rootView and yields null when the id is missing; the
        // cast throws ClassCastException instead when the id belongs to a view that is not a
        // MaterialButton.
        MaterialButton requestRxButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonRequestRx);
        if (requestRxButton != null)
        {
            R_id = R.id.dividerDeductible;
            // First of six consecutive Divider lookups; each one casts, so a divider drawn with a
            // plain View at one of these ids breaks the whole bind.
            Divider dividerDeductible = (Divider) ViewBindings.findChildViewById(rootView, R.id.dividerDeductible);
            if (dividerDeductible != null)
            {
                R_id = R.id.dividerMessage;
                Divider dividerMessage = (Divider) ViewBindings.findChildViewById(rootView, R.id.dividerMessage);
                if (dividerMessage != null)
                {
                    R_id = R.id.dividerPay;
                    Divider dividerPay = (Divider) ViewBindings.findChildViewById(rootView, R.id.dividerPay);
                    if (dividerPay != null)
                    {
                        R_id = R.id.dividerPricePerDay;
                        Divider dividerPricePerDay = (Divider) ViewBindings.findChildViewById(rootView, R.id.dividerPricePerDay);
                        if (dividerPricePerDay != null)
                        {
                            R_id = R.id.dividerQuantity;
                            Divider dividerQuantity = (Divider) ViewBindings.findChildViewById(rootView, R.id.dividerQuantity);
                            if (dividerQuantity != null)
                            {
                                R_id = R.id.dividerRadioGroup;
                                // Sixth and last divider; after it the chain moves on to the image
                                // views.
                                Divider dividerRadioGroup = (Divider) ViewBindings.findChildViewById(rootView, R.id.dividerRadioGroup);
                                if (dividerRadioGroup != null)
                                {
                                    R_id = R.id.iconRx;
                                    // From here the three ImageView lookups run; the eighth
                                    // through tenth steps of the chain.
                                    ImageView iconRx = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconRx);
                                    if (iconRx != null)
                                    {
                                        R_id = R.id.imageChevron;
                                        ImageView imageChevron = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageChevron);
                                        if (imageChevron != null)
                                        {
                                            R_id = R.id.imageCoverageStatus;
                                            ImageView imageCoverageStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageCoverageStatus);
                                            if (imageCoverageStatus != null)
                                            {
                                                R_id = R.id.layoutCoverageStatus;
                                                // Eleventh lookup, split over several lines but
                                                // otherwise the same as the others; a failure here
                                                // reports R.id.layoutCoverageStatus.
                                                ConstraintLayout layoutCoverageStatus = (ConstraintLayout) ViewBindings.findChildViewById(
                                                    rootView,
                                                    R.id.layoutCoverageStatus
                                                );
                                                if (layoutCoverageStatus != null)
                                                {
                                                    R_id = R.id.medicarePaymentPlanMessageBanner;
                                                    // Cast to ComposeView, so the layout must declare
                                                    // that class, or a subclass, at this id.
                                                    ComposeView medicarePaymentPlanMessageBanner = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.medicarePaymentPlanMessageBanner);
                                                    if (medicarePaymentPlanMessageBanner != null)
                                                    {
                                                        R_id = R.id.memberBadge;
                                                        // Cast to MemberBadgeView; a different widget class
                                                        // at R.id.memberBadge raises ClassCastException
                                                        // instead of the missing-view message.
                                                        MemberBadgeView memberBadge = (MemberBadgeView) ViewBindings.findChildViewById(rootView, R.id.memberBadge);
                                                        if (memberBadge != null)
                                                        {
                                                            R_id = R.id.radioButton30DaysSupply;
                                                            // Fourteenth lookup; the first of three
                                                            // radio-related steps.
                                                            RadioButton radioButton30DaysSupply = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButton30DaysSupply);
                                                            if (radioButton30DaysSupply != null)
                                                            {
                                                                R_id = R.id.radioButton90daysSupply;
                                                                // The local variable and the id both use lowercase
                                                                // d, and the value reaches the field
                                                                // radioButton90DaysSupply through the constructor
                                                                // argument position, not through its name.
                                                                RadioButton radioButton90daysSupply = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButton90daysSupply);
                                                                if (radioButton90daysSupply != null)
                                                                {
                                                                    R_id = R.id.radioGroupDaysSupply;
                                                                    // Cast to RadioGroup, the last non-TextView lookup
                                                                    // before the 22 text fields.
                                                                    RadioGroup radioGroupDaysSupply = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radioGroupDaysSupply);
                                                                    if (radioGroupDaysSupply != null)
                                                                    {
                                                                        R_id = R.id.textAppliedToDeductible;
                                                                        // First of the 22 TextView lookups, which run in
                                                                        // alphabetical order to the end of the chain.
                                                                        TextView textAppliedToDeductible = (TextView) ViewBindings.findChildViewById(rootView, R.id.textAppliedToDeductible);
                                                                        if (textAppliedToDeductible != null)
                                                                        {
                                                                            R_id = R.id.textAppliedToOutOfPocket;
                                                                            TextView textAppliedToOutOfPocket = (TextView) ViewBindings.findChildViewById(rootView, R.id.textAppliedToOutOfPocket);
                                                                            if (textAppliedToOutOfPocket != null)
                                                                            {
                                                                                R_id = R.id.textBrandName;
                                                                                TextView textBrandName = (TextView) ViewBindings.findChildViewById(rootView, R.id.textBrandName);
                                                                                if (textBrandName != null)
                                                                                {
                                                                                    R_id = R.id.textCoverageStatus;
                                                                                    TextView textCoverageStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.textCoverageStatus);
                                                                                    if (textCoverageStatus != null)
                                                                                    {
                                                                                        R_id = R.id.textCoverageStatusMessage;
                                                                                        // Split over lines like the coverage layout lookup;
                                                                                        // a failure here reports
                                                                                        // R.id.textCoverageStatusMessage.
                                                                                        TextView textCoverageStatusMessage = (TextView) ViewBindings.findChildViewById(
                                                                                            rootView,
                                                                                            R.id.textCoverageStatusMessage
                                                                                        );
                                                                                        if (textCoverageStatusMessage != null)
                                                                                        {
                                                                                            R_id = R.id.textDeductibleAmount;
                                                                                            TextView textDeductibleAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDeductibleAmount);
                                                                                            if (textDeductibleAmount != null)
                                                                                            {
                                                                                                R_id = R.id.textDrugName;
                                                                                                TextView textDrugName = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDrugName);
                                                                                                if (textDrugName != null)
                                                                                                {
                                                                                                    R_id = R.id.textFrequencyOfUse;
                                                                                                    TextView textFrequencyOfUse = (TextView) ViewBindings.findChildViewById(rootView, R.id.textFrequencyOfUse);
                                                                                                    if (textFrequencyOfUse != null)
                                                                                                    {
                                                                                                        R_id = R.id.textOutOfPocketAmount;
                                                                                                        TextView textOutOfPocketAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textOutOfPocketAmount);
                                                                                                        if (textOutOfPocketAmount != null)
                                                                                                        {
                                                                                                            R_id = R.id.textPharmacyType;
                                                                                                            TextView textPharmacyType = (TextView) ViewBindings.findChildViewById(rootView, R.id.textPharmacyType);
                                                                                                            if (textPharmacyType != null)
                                                                                                            {
                                                                                                                R_id = R.id.textPlanPays;
                                                                                                                TextView textPlanPays = (TextView) ViewBindings.findChildViewById(rootView, R.id.textPlanPays);
                                                                                                                if (textPlanPays != null)
                                                                                                                {
                                                                                                                    R_id = R.id.textPlanPaysAmount;
                                                                                                                    TextView textPlanPaysAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textPlanPaysAmount);
                                                                                                                    if (textPlanPaysAmount != null)
                                                                                                                    {
                                                                                                                        R_id = R.id.textPricePerDay;
                                                                                                                        // Thirtieth lookup; a failure here means R_id is
                                                                                                                        // R.id.textPricePerDay, and the eight lookups after
                                                                                                                        // it are skipped.
                                                                                                                        TextView textPricePerDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.textPricePerDay);
                                                                                                                        if (textPricePerDay != null)
                                                                                                                        {
                                                                                                                            R_id = R.id.textPricePerDayAmount;
                                                                                                                            TextView textPricePerDayAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textPricePerDayAmount);
                                                                                                                            if (textPricePerDayAmount != null)
                                                                                                                            {
                                                                                                                                R_id = R.id.textQuantity;
                                                                                                                                TextView textQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.textQuantity);
                                                                                                                                if (textQuantity != null)
                                                                                                                                {
                                                                                                                                    R_id = R.id.textStrengthAndForm;
                                                                                                                                    TextView textStrengthAndForm = (TextView) ViewBindings.findChildViewById(rootView, R.id.textStrengthAndForm);
                                                                                                                                    if (textStrengthAndForm != null)
                                                                                                                                    {
                                                                                                                                        R_id = R.id.textSupplyDuration;
                                                                                                                                        TextView textSupplyDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSupplyDuration);
                                                                                                                                        if (textSupplyDuration != null)
                                                                                                                                        {
                                                                                                                                            R_id = R.id.textTotalMedicationPrice;
                                                                                                                                            TextView textTotalMedicationPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTotalMedicationPrice);
                                                                                                                                            if (textTotalMedicationPrice != null)
                                                                                                                                            {
                                                                                                                                                R_id = R.id.textTotalMedicationPriceAmount;
                                                                                                                                                TextView textTotalMedicationPriceAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTotalMedicationPriceAmount);
                                                                                                                                                if (textTotalMedicationPriceAmount != null)
                                                                                                                                                {
                                                                                                                                                    R_id = R.id.textYouPay;
                                                                                                                                                    TextView textYouPay = (TextView) ViewBindings.findChildViewById(rootView, R.id.textYouPay);
                                                                                                                                                    if (textYouPay != null)
                                                                                                                                                    {
                                                                                                                                                        R_id = R.id.textYouPayAmount;
                                                                                                                                                        TextView textYouPayAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textYouPayAmount);
                                                                                                                                                        if (textYouPayAmount != null)
                                                                                                                                                        {
                                                                                                                                                            R_id = R.id.textZip;
                                                                                                                                                            // Thirty-eighth and final lookup; only when it
                                                                                                                                                            // succeeds is the holder built.
                                                                                                                                                            TextView textZip = (TextView) ViewBindings.findChildViewById(rootView, R.id.textZip);
                                                                                                                                                            if (textZip != null)
                                                                                                                                                            {
                                                                                                                                                                // rootView is cast to ScrollView only here, so a
                                                                                                                                                                // root of another class surfaces as
                                                                                                                                                                // ClassCastException after every child was found.
                                                                                                                                                                // Arguments are positional and many share the types
                                                                                                                                                                // Divider or TextView, so swapping two would compile
                                                                                                                                                                // and silently bind the wrong views.
                                                                                                                                                                return new PricingDetailsFragmentBinding(
                                                                                                                                                                    (ScrollView) rootView,
                                                                                                                                                                    requestRxButton,
                                                                                                                                                                    dividerDeductible,
                                                                                                                                                                    dividerMessage,
                                                                                                                                                                    dividerPay,
                                                                                                                                                                    dividerPricePerDay,
                                                                                                                                                                    dividerQuantity,
                                                                                                                                                                    dividerRadioGroup,
                                                                                                                                                                    iconRx,
                                                                                                                                                                    imageChevron,
                                                                                                                                                                    imageCoverageStatus,
                                                                                                                                                                    layoutCoverageStatus,
                                                                                                                                                                    medicarePaymentPlanMessageBanner,
                                                                                                                                                                    memberBadge,
                                                                                                                                                                    radioButton30DaysSupply,
                                                                                                                                                                    radioButton90daysSupply,
                                                                                                                                                                    radioGroupDaysSupply,
                                                                                                                                                                    textAppliedToDeductible,
                                                                                                                                                                    textAppliedToOutOfPocket,
                                                                                                                                                                    textBrandName,
                                                                                                                                                                    textCoverageStatus,
                                                                                                                                                                    textCoverageStatusMessage,
                                                                                                                                                                    textDeductibleAmount,
                                                                                                                                                                    textDrugName,
                                                                                                                                                                    textFrequencyOfUse,
                                                                                                                                                                    textOutOfPocketAmount,
                                                                                                                                                                    textPharmacyType,
                                                                                                                                                                    textPlanPays,
                                                                                                                                                                    textPlanPaysAmount,
                                                                                                                                                                    textPricePerDay,
                                                                                                                                                                    textPricePerDayAmount,
                                                                                                                                                                    textQuantity,
                                                                                                                                                                    textStrengthAndForm,
                                                                                                                                                                    textSupplyDuration,
                                                                                                                                                                    textTotalMedicationPrice,
                                                                                                                                                                    textTotalMedicationPriceAmount,
                                                                                                                                                                    textYouPay,
                                                                                                                                                                    textYouPayAmount,
                                                                                                                                                                    textZip
                                                                                                                                                                );
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its full package:type/entry resource name through the
        // root's Resources, so the message names the missing view readably.
        final String missingId = rootView.getResources().getResourceName(R_id);
        // Only the first missing id is reported; fixing it and running again may expose the next
        // one further down the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
