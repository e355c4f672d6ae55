/*
 * Gives typed access to every view in one prescription card of a list, built from the
 * prescription_list_view_holder_prescription layout. inflate creates the tree and hands it to
 * bind. bind fetches 37 children in a fixed order and casts the root to CardView partway through
 * the sequence. If any child is absent, bind throws with the resource name of the first missing
 * id. Otherwise it calls the constructor, which copies all 39 arguments into public final fields.
 * The root card is passed in twice, so cardRoot and cardSection refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class PrescriptionListViewHolderBinding implements ViewBinding {
  /**
   * The CardView at the top of the inflated tree, returned by getRoot.
   */
  public final CardView cardRoot;

  public final Divider alertDivider;

  /**
   * Barrier and Group are ConstraintLayout helper views. Even though they mainly position or group
   * other views, bind still requires both to be present.
   */
  public final Barrier barrierMessages;

  public final Barrier barrierPrescriptionInfo;

  /**
   * The field and id names contain "Valvarex" as written in the layout. Keep the two in step if
   * either one is renamed.
   */
  public final MaterialButton buttonPrescriptionListManageOnValvarex;

  /**
   * Filled from id buttonPrescriptionListPrimary, not from an id named buttonPrimary. In the same
   * way, buttonSecondary comes from buttonPrescriptionListSecondary, so search the layout for
   * those ids.
   */
  public final MaterialButton buttonPrimary;

  public final MaterialButton buttonSecondary;

  /**
   * The Group's own visibility is applied by ConstraintLayout to the views it references. Those
   * views may include textSpecialtyLabel, but that depends on the layout.
   */
  public final Group groupSpecialtyLabel;

  public final ImageView imageActionRequired;

  public final ImageView imageActionRequiredSection;

  public final ImageView imageConsentOverflow;

  public final ImageView imageDaySupplyRemainingIndicator;

  public final ImageView imageIcon;

  public final ImageView imagePrescriptionInfo;

  public final ImageView imageRefillsRemaining;

  public final LinearLayout layoutPrescriptionAutoRefill;

  public final LinearLayout layoutPrescriptionInfo;

  /**
   * bind supplies cardRoot for this parameter, so cardSection and cardRoot are the same object. A
   * change made through either field affects the root card.
   */
  public final CardView cardSection;

  public final ConstraintLayout layoutRefillsRemaining;

  public final MemberBadgeView memberBadge;

  /**
   * A ComposeView field. Like every other child here, it must exist in the layout for bind to
   * succeed.
   */
  public final ComposeView draveRioSection;

  public final TextView textActionRequired;

  public final TextView textActionRequiredSection;

  public final TextView textAlertHeader;

  public final TextView textAlertMessage;

  public final TextView textDaysSupplyRemaining;

  public final TextView textDrugName;

  public final TextView textDrugStrength;

  public final TextView textNonCoveredPrice;

  public final TextView textNonCoveredPriceValue;

  public final TextView textPrescriptionAutoRefill;

  public final TextView textPrescriptionInfo;

  public final TextView textPrescriptionPharmacy;

  public final TextView textRefillsRemaining;

  public final TextView textRefillsRemainingRefillLabel;

  public final TextView textSpecialtyLabel;

  public final LinearLayout tileActionRequiredSection;

  public final ConstraintLayout tileAlertSection;

  public final ConstraintLayout tilePrescriptionSection;

  /**
   * All 39 parameters are positional, and many share a type. Swapping two TextView or ImageView
   * arguments still compiles but points the fields at the wrong views, so keep the order matched
   * to the call in bind. No argument is checked for null.
   */
  public PrescriptionListViewHolderBinding(CardView cardRoot, Divider alertDivider,
      Barrier barrierMessages, Barrier barrierPrescriptionInfo,
      MaterialButton buttonPrescriptionListManageOnValvarex, MaterialButton buttonPrimary,
      MaterialButton buttonSecondary, Group groupSpecialtyLabel,
      ImageView imageActionRequired, ImageView imageActionRequiredSection,
      ImageView imageConsentOverflow, ImageView imageDaySupplyRemainingIndicator,
      ImageView imageIcon, ImageView imagePrescriptionInfo,
      ImageView imageRefillsRemaining,
      LinearLayout layoutPrescriptionAutoRefill,
      LinearLayout layoutPrescriptionInfo, CardView cardSection,
      ConstraintLayout layoutRefillsRemaining, MemberBadgeView memberBadge,
      ComposeView draveRioSection, TextView textActionRequired,
      TextView textActionRequiredSection, TextView textAlertHeader,
      TextView textAlertMessage, TextView textDaysSupplyRemaining,
      TextView textDrugName, TextView textDrugStrength,
      TextView textNonCoveredPrice, TextView textNonCoveredPriceValue,
      TextView textPrescriptionAutoRefill, TextView textPrescriptionInfo,
      TextView textPrescriptionPharmacy, TextView textRefillsRemaining,
      TextView textRefillsRemainingRefillLabel, TextView textSpecialtyLabel,
      LinearLayout tileActionRequiredSection,
      ConstraintLayout tileAlertSection,
      ConstraintLayout tilePrescriptionSection) {
    this.cardRoot = cardRoot;
    this.alertDivider = alertDivider;
    this.barrierMessages = barrierMessages;
    this.barrierPrescriptionInfo = barrierPrescriptionInfo;
    this.buttonPrescriptionListManageOnValvarex = buttonPrescriptionListManageOnValvarex;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.groupSpecialtyLabel = groupSpecialtyLabel;
    this.imageActionRequired = imageActionRequired;
    this.imageActionRequiredSection = imageActionRequiredSection;
    this.imageConsentOverflow = imageConsentOverflow;
    this.imageDaySupplyRemainingIndicator = imageDaySupplyRemainingIndicator;
    this.imageIcon = imageIcon;
    this.imagePrescriptionInfo = imagePrescriptionInfo;
    this.imageRefillsRemaining = imageRefillsRemaining;
    this.layoutPrescriptionAutoRefill = layoutPrescriptionAutoRefill;
    this.layoutPrescriptionInfo = layoutPrescriptionInfo;
    this.cardSection = cardSection;
    this.layoutRefillsRemaining = layoutRefillsRemaining;
    this.memberBadge = memberBadge;
    this.draveRioSection = draveRioSection;
    this.textActionRequired = textActionRequired;
    this.textActionRequiredSection = textActionRequiredSection;
    this.textAlertHeader = textAlertHeader;
    this.textAlertMessage = textAlertMessage;
    this.textDaysSupplyRemaining = textDaysSupplyRemaining;
    this.textDrugName = textDrugName;
    this.textDrugStrength = textDrugStrength;
    this.textNonCoveredPrice = textNonCoveredPrice;
    this.textNonCoveredPriceValue = textNonCoveredPriceValue;
    this.textPrescriptionAutoRefill = textPrescriptionAutoRefill;
    this.textPrescriptionInfo = textPrescriptionInfo;
    this.textPrescriptionPharmacy = textPrescriptionPharmacy;
    this.textRefillsRemaining = textRefillsRemaining;
    this.textRefillsRemainingRefillLabel = textRefillsRemainingRefillLabel;
    this.textSpecialtyLabel = textSpecialtyLabel;
    this.tileActionRequiredSection = tileActionRequiredSection;
    this.tileAlertSection = tileAlertSection;
    this.tilePrescriptionSection = tilePrescriptionSection;
  }

  /**
   * Returns the root with its concrete type, CardView, which narrows the View declared by
   * ViewBinding so callers need no cast.
   */
  @Override
  public CardView getRoot() {
    return cardRoot;
  }

  public static PrescriptionListViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's CardView and not parent.
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.prescription_list_view_holder_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a CardView holding all the required ids. It
   * runs the lookups top to bottom and returns at the end only if none of them was null.
   */
  public static PrescriptionListViewHolderBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every break in this block jumps past the return to the throw after it. At that point id
    // still holds the value assigned just before the failed lookup.
    missingId: {
      // The lookup order decides which id is reported when several views are missing. Reordering
      // these steps changes the error message but not the result on success.
      id = R.id.alertDivider;
      // findChildViewById is generic, so the assignment casts the result to Divider. A view that
      // has this id but a different class fails with ClassCastException, not the missing-view
      // exception.
      Divider alertDivider = ViewBindings.findChildViewById(rootView, id);
      if (alertDivider == null) {
        break missingId;
      }

      id = R.id.barrierMessages;
      Barrier barrierMessages = ViewBindings.findChildViewById(rootView, id);
      if (barrierMessages == null) {
        break missingId;
      }

      id = R.id.barrierPrescriptionInfo;
      Barrier barrierPrescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrescriptionInfo == null) {
        break missingId;
      }

      id = R.id.buttonPrescriptionListManageOnValvarex;
      MaterialButton buttonPrescriptionListManageOnValvarex = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrescriptionListManageOnValvarex == null) {
        break missingId;
      }

      // The id differs from the field name. The message for a missing view therefore names
      // buttonPrescriptionListPrimary.
      id = R.id.buttonPrescriptionListPrimary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonPrescriptionListSecondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.groupSpecialtyLabel;
      Group groupSpecialtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupSpecialtyLabel == null) {
        break missingId;
      }

      id = R.id.imageActionRequired;
      ImageView imageActionRequired = ViewBindings.findChildViewById(rootView, id);
      if (imageActionRequired == null) {
        break missingId;
      }

      id = R.id.imageActionRequiredSection;
      ImageView imageActionRequiredSection = ViewBindings.findChildViewById(rootView, id);
      if (imageActionRequiredSection == null) {
        break missingId;
      }

      id = R.id.imageConsentOverflow;
      ImageView imageConsentOverflow = ViewBindings.findChildViewById(rootView, id);
      if (imageConsentOverflow == null) {
        break missingId;
      }

      id = R.id.imageDaySupplyRemainingIndicator;
      ImageView imageDaySupplyRemainingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageDaySupplyRemainingIndicator == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imagePrescriptionInfo;
      ImageView imagePrescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (imagePrescriptionInfo == null) {
        break missingId;
      }

      id = R.id.imageRefillsRemaining;
      ImageView imageRefillsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (imageRefillsRemaining == null) {
        break missingId;
      }

      // layoutPrescriptionAutoRefill and layoutPrescriptionInfo are LinearLayouts in this binding,
      // while layoutRefillsRemaining below is a ConstraintLayout. The declared type must match the
      // layout's tag, or the assignment cast fails.
      id = R.id.layoutPrescriptionAutoRefill;
      LinearLayout layoutPrescriptionAutoRefill = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrescriptionAutoRefill == null) {
        break missingId;
      }

      id = R.id.layoutPrescriptionInfo;
      LinearLayout layoutPrescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrescriptionInfo == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CardView is reported as
      // ClassCastException only after the fifteen lookups above succeed, and before the ones below
      // are attempted.
      CardView cardRoot = (CardView) rootView;

      id = R.id.layoutRefillsRemaining;
      ConstraintLayout layoutRefillsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefillsRemaining == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      // MemberBadgeView is fetched like the platform views. Its layout tag must be that class or
      // one of its subclasses.
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.draveRioSection;
      // Required like every other child. If draveRioSection is absent, bind throws even when all
      // the views checked earlier were found.
      ComposeView draveRioSection = ViewBindings.findChildViewById(rootView, id);
      if (draveRioSection == null) {
        break missingId;
      }

      id = R.id.textActionRequired;
      TextView textActionRequired = ViewBindings.findChildViewById(rootView, id);
      if (textActionRequired == null) {
        break missingId;
      }

      id = R.id.textActionRequiredSection;
      TextView textActionRequiredSection = ViewBindings.findChildViewById(rootView, id);
      if (textActionRequiredSection == null) {
        break missingId;
      }

      id = R.id.textAlertHeader;
      TextView textAlertHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAlertHeader == null) {
        break missingId;
      }

      id = R.id.textAlertMessage;
      TextView textAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMessage == null) {
        break missingId;
      }

      id = R.id.textDaysSupplyRemaining;
      TextView textDaysSupplyRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textDaysSupplyRemaining == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      // Example: if textDrugName is absent but every earlier view is present, the block exits here
      // with id set to R.id.textDrugName. The thrown message then names that id, even if later
      // views are also missing.
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textDrugStrength;
      TextView textDrugStrength = ViewBindings.findChildViewById(rootView, id);
      if (textDrugStrength == null) {
        break missingId;
      }

      id = R.id.textNonCoveredPrice;
      TextView textNonCoveredPrice = ViewBindings.findChildViewById(rootView, id);
      if (textNonCoveredPrice == null) {
        break missingId;
      }

      id = R.id.textNonCoveredPriceValue;
      TextView textNonCoveredPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (textNonCoveredPriceValue == null) {
        break missingId;
      }

      id = R.id.textPrescriptionAutoRefill;
      TextView textPrescriptionAutoRefill = ViewBindings.findChildViewById(rootView, id);
      if (textPrescriptionAutoRefill == null) {
        break missingId;
      }

      id = R.id.textPrescriptionInfo;
      TextView textPrescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPrescriptionInfo == null) {
        break missingId;
      }

      id = R.id.textPrescriptionPharmacy;
      TextView textPrescriptionPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrescriptionPharmacy == null) {
        break missingId;
      }

      id = R.id.textRefillsRemaining;
      TextView textRefillsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textRefillsRemaining == null) {
        break missingId;
      }

      id = R.id.textRefillsRemainingRefillLabel;
      TextView textRefillsRemainingRefillLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRefillsRemainingRefillLabel == null) {
        break missingId;
      }

      id = R.id.textSpecialtyLabel;
      TextView textSpecialtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSpecialtyLabel == null) {
        break missingId;
      }

      // The tile views are checked last, so a layout that lacks only one of them passes every
      // earlier check first.
      id = R.id.tileActionRequiredSection;
      LinearLayout tileActionRequiredSection = ViewBindings.findChildViewById(rootView, id);
      if (tileActionRequiredSection == null) {
        break missingId;
      }

      id = R.id.tileAlertSection;
      ConstraintLayout tileAlertSection = ViewBindings.findChildViewById(rootView, id);
      if (tileAlertSection == null) {
        break missingId;
      }

      id = R.id.tilePrescriptionSection;
      ConstraintLayout tilePrescriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (tilePrescriptionSection == null) {
        break missingId;
      }

      // cardRoot fills both the first argument and the eighteenth, the cardSection slot. When
      // adding a view, insert its argument at the same position as in the constructor's parameter
      // list.
      return new PrescriptionListViewHolderBinding(cardRoot, alertDivider, barrierMessages,
          barrierPrescriptionInfo, buttonPrescriptionListManageOnValvarex, buttonPrimary, buttonSecondary,
          groupSpecialtyLabel, imageActionRequired, imageActionRequiredSection, imageConsentOverflow,
          imageDaySupplyRemainingIndicator, imageIcon, imagePrescriptionInfo, imageRefillsRemaining,
          layoutPrescriptionAutoRefill, layoutPrescriptionInfo, cardRoot, layoutRefillsRemaining,
          memberBadge, draveRioSection, textActionRequired, textActionRequiredSection,
          textAlertHeader, textAlertMessage, textDaysSupplyRemaining, textDrugName, textDrugStrength,
          textNonCoveredPrice, textNonCoveredPriceValue, textPrescriptionAutoRefill,
          textPrescriptionInfo, textPrescriptionPharmacy, textRefillsRemaining,
          textRefillsRemainingRefillLabel, textSpecialtyLabel, tileActionRequiredSection,
          tileAlertSection, tilePrescriptionSection);
    }
    // getResourceName converts the int id into its package:type/entry name, which makes the
    // message readable, e.g. "<package>:id/tileAlertSection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
