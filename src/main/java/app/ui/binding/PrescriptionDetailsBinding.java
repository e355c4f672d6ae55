/*
 * Binds the prescription details header, a ConstraintLayout holding two barriers, three buttons,
 * three visibility groups, two images, a member badge, a compose host, eleven text views and a
 * nested not-covered-options section. The class has no inflate method;
 * PrescriptionDetailsFragmentBinding, for one, calls bind on the header view it has already found.
 * bind walks twenty-four IDs in a fixed order and binds the nested section through
 * NotCoveredOptionsBinding.bind. It then either constructs the binding or throws a
 * NullPointerException naming the ID whose lookup came back null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrescriptionDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references and
   * draws nothing itself. It is still a required child, so binding fails if its ID is missing.
   */
  @NonNull
  public final Barrier barrierButtons;

  /**
   * Like barrierButtons, this is a layout helper resolved by ID, and its absence aborts binding
   * even though it never draws.
   */
  @NonNull
  public final Barrier barrierSpecialty;

  @NonNull
  public final MaterialButton buttonManageOnValvarex;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so setting
   * this group's visibility shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupActionRequired;

  @NonNull
  public final Group groupDaysSupplyRemaining;

  @NonNull
  public final Group groupSpecialtyLabel;

  @NonNull
  public final ImageView imageActionRequired;

  @NonNull
  public final ImageView imageDaySupplyRemainingIndicator;

  /**
   * Holds a child binding rather than a view. bind finds the included layout and hands it to
   * NotCoveredOptionsBinding.bind, so the section's inner views are reached through this field.
   */
  @NonNull
  public final NotCoveredOptionsBinding layoutCashNotCovered;

  @NonNull
  public final MemberBadgeView memberBadge;

  /**
   * ComposeView hosts Compose content inside this view-based layout and shows nothing until
   * content is set on it.
   */
  @NonNull
  public final ComposeView draveRioSection;

  @NonNull
  public final TextView textActionRequired;

  @NonNull
  public final TextView textDaysSupplyRemaining;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView textDrugStrength;

  @NonNull
  public final TextView textEligibleAutomaticRefills;

  @NonNull
  public final TextView textMedicationRx;

  @NonNull
  public final TextView textNextProcessDate;

  @NonNull
  public final TextView textNonCoveredPrice;

  @NonNull
  public final TextView textNonCoveredPriceValue;

  @NonNull
  public final TextView textPrescriptionPharmacy;

  @NonNull
  public final TextView textSpecialtyLabel;

  /**
   * Arguments arrive in bind's lookup order. With three buttons, three groups, two barriers, two
   * images and eleven text views sharing types, a swapped argument compiles and binds the wrong
   * view.
   */
  public PrescriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull Barrier barrierSpecialty,
      @NonNull MaterialButton buttonManageOnValvarex, @NonNull MaterialButton buttonPrimary,
      @NonNull MaterialButton buttonSecondary, @NonNull Group groupActionRequired,
      @NonNull Group groupDaysSupplyRemaining, @NonNull Group groupSpecialtyLabel,
      @NonNull ImageView imageActionRequired, @NonNull ImageView imageDaySupplyRemainingIndicator,
      @NonNull NotCoveredOptionsBinding layoutCashNotCovered, @NonNull MemberBadgeView memberBadge,
      @NonNull ComposeView draveRioSection, @NonNull TextView textActionRequired,
      @NonNull TextView textDaysSupplyRemaining, @NonNull TextView textDrugName,
      @NonNull TextView textDrugStrength, @NonNull TextView textEligibleAutomaticRefills,
      @NonNull TextView textMedicationRx, @NonNull TextView textNextProcessDate,
      @NonNull TextView textNonCoveredPrice, @NonNull TextView textNonCoveredPriceValue,
      @NonNull TextView textPrescriptionPharmacy, @NonNull TextView textSpecialtyLabel) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.barrierSpecialty = barrierSpecialty;
    this.buttonManageOnValvarex = buttonManageOnValvarex;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.groupActionRequired = groupActionRequired;
    this.groupDaysSupplyRemaining = groupDaysSupplyRemaining;
    this.groupSpecialtyLabel = groupSpecialtyLabel;
    this.imageActionRequired = imageActionRequired;
    this.imageDaySupplyRemainingIndicator = imageDaySupplyRemainingIndicator;
    this.layoutCashNotCovered = layoutCashNotCovered;
    this.memberBadge = memberBadge;
    this.draveRioSection = draveRioSection;
    this.textActionRequired = textActionRequired;
    this.textDaysSupplyRemaining = textDaysSupplyRemaining;
    this.textDrugName = textDrugName;
    this.textDrugStrength = textDrugStrength;
    this.textEligibleAutomaticRefills = textEligibleAutomaticRefills;
    this.textMedicationRx = textMedicationRx;
    this.textNextProcessDate = textNextProcessDate;
    this.textNonCoveredPrice = textNonCoveredPrice;
    this.textNonCoveredPriceValue = textNonCoveredPriceValue;
    this.textPrescriptionPharmacy = textPrescriptionPharmacy;
    this.textSpecialtyLabel = textSpecialtyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout that contains the header views.
   * PrescriptionDetailsFragmentBinding passes the view it found under
   * R.id.layoutPrescriptionDetailsHeader.
   */
  @NonNull
  public static PrescriptionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    // Here id is assigned before each lookup, so when a break leaves the block, id already holds
    // the ID that failed and no branch needs its own assignment. For example, if barrierButtons is
    // found but barrierSpecialty is not, id equals R.id.barrierSpecialty at the break, and that
    // name is reported.
    missingId: {
      id = R.id.barrierButtons;
      Barrier barrierButtons = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.barrierSpecialty;
      Barrier barrierSpecialty = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierSpecialty == null) {
        break missingId;
      }

      // The three button IDs carry a prescription-details prefix that the field names drop, so
      // search layouts by these R.id names rather than by the field names.
      id = R.id.buttonPrescriptionDetailsManageOnValvarex;
      MaterialButton buttonManageOnValvarex = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonManageOnValvarex == null) {
        break missingId;
      }

      id = R.id.buttonPrescriptionDetailsPrimary;
      MaterialButton buttonPrimary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonPrescriptionDetailsSecondary;
      MaterialButton buttonSecondary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.groupActionRequired;
      Group groupActionRequired = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupActionRequired == null) {
        break missingId;
      }

      id = R.id.groupDaysSupplyRemaining;
      Group groupDaysSupplyRemaining = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupDaysSupplyRemaining == null) {
        break missingId;
      }

      id = R.id.groupSpecialtyLabel;
      Group groupSpecialtyLabel = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSpecialtyLabel == null) {
        break missingId;
      }

      id = R.id.imageActionRequired;
      ImageView imageActionRequired = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageActionRequired == null) {
        break missingId;
      }

      id = R.id.imageDaySupplyRemainingIndicator;
      ImageView imageDaySupplyRemainingIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDaySupplyRemainingIndicator == null) {
        break missingId;
      }

      id = R.id.layoutCashNotCovered;
      View layoutCashNotCovered = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashNotCovered == null) {
        break missingId;
      }
      // NotCoveredOptionsBinding.bind runs while id still holds R.id.layoutCashNotCovered. Any
      // exception it throws propagates straight out of this method instead of reaching the error
      // below, and the remaining lookups are skipped.
      NotCoveredOptionsBinding binding_layoutCashNotCovered = NotCoveredOptionsBinding.bind(layoutCashNotCovered);

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = (MemberBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.draveRioSection;
      ComposeView draveRioSection = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (draveRioSection == null) {
        break missingId;
      }

      id = R.id.textActionRequired;
      TextView textActionRequired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textActionRequired == null) {
        break missingId;
      }

      id = R.id.textDaysSupplyRemaining;
      TextView textDaysSupplyRemaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDaysSupplyRemaining == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textDrugStrength;
      TextView textDrugStrength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDrugStrength == null) {
        break missingId;
      }

      id = R.id.textEligibleAutomaticRefills;
      TextView textEligibleAutomaticRefills = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEligibleAutomaticRefills == null) {
        break missingId;
      }

      id = R.id.textMedicationRx;
      TextView textMedicationRx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMedicationRx == null) {
        break missingId;
      }

      id = R.id.textNextProcessDate;
      TextView textNextProcessDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNextProcessDate == null) {
        break missingId;
      }

      id = R.id.textNonCoveredPrice;
      TextView textNonCoveredPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNonCoveredPrice == null) {
        break missingId;
      }

      id = R.id.textNonCoveredPriceValue;
      TextView textNonCoveredPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNonCoveredPriceValue == null) {
        break missingId;
      }

      id = R.id.textPrescriptionPharmacy;
      TextView textPrescriptionPharmacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrescriptionPharmacy == null) {
        break missingId;
      }

      id = R.id.textSpecialtyLabel;
      TextView textSpecialtyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpecialtyLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type fails with ClassCastException rather than with a missing-view error.
      return new PrescriptionDetailsBinding((ConstraintLayout) rootView, barrierButtons,
          barrierSpecialty, buttonManageOnValvarex, buttonPrimary, buttonSecondary,
          groupActionRequired, groupDaysSupplyRemaining, groupSpecialtyLabel, imageActionRequired,
          imageDaySupplyRemainingIndicator, binding_layoutCashNotCovered, memberBadge,
          draveRioSection, textActionRequired, textDaysSupplyRemaining, textDrugName,
          textDrugStrength, textEligibleAutomaticRefills, textMedicationRx, textNextProcessDate,
          textNonCoveredPrice, textNonCoveredPriceValue, textPrescriptionPharmacy,
          textSpecialtyLabel);
    }
    // Reached only through a break, when id holds the last ID attempted, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
