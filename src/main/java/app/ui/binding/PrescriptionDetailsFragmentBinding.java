/*
 * Binds the prescription details screen, a NestedScrollView whose required children include an
 * action-required row, a hide-prescription button, a compose-hosted banner and four included
 * sections. inflate creates the screen detached, optionally attaches it, and calls bind. For each
 * included section, bind finds the section's root view and hands it to that section's own bind,
 * storing the resulting child binding so callers reach nested views through it. A missing ID at
 * this level produces a NullPointerException naming it, while failures inside the nested binds
 * come from those methods instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrescriptionDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView actionRequiredImage;

  @NonNull
  public final LinearLayout actionRequiredLayout;

  @NonNull
  public final TextView actionRequiredText;

  /**
   * Child bindings like this one are built by their own bind methods from the included layout's
   * root, so their fields point into that included subtree.
   */
  @NonNull
  public final PrescriptionDetailsAutoRefillBinding autoRefillsSection;

  @NonNull
  public final ConsentAlertBinding consentSection;

  /**
   * Wraps the header layout through PrescriptionDetailsBinding, which requires that view to be a
   * ConstraintLayout with all twenty-four of its children present.
   */
  @NonNull
  public final PrescriptionDetailsBinding headerSection;

  @NonNull
  public final MaterialButton hidePrescriptionButton;

  @NonNull
  public final StopAutoRefillBinding informationSection;

  @NonNull
  public final ComposeView draveRioHeaderBanner;

  /**
   * Parameter order follows bind's lookup order, which differs from the order of the fields.
   */
  public PrescriptionDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actionRequiredLayout, @NonNull MaterialButton hidePrescriptionButton,
      @NonNull ImageView actionRequiredImage,
      @NonNull PrescriptionDetailsAutoRefillBinding autoRefillsSection,
      @NonNull ConsentAlertBinding consentSection, @NonNull PrescriptionDetailsBinding headerSection,
      @NonNull StopAutoRefillBinding informationSection,
      @NonNull ComposeView draveRioHeaderBanner, @NonNull TextView actionRequiredText) {
    this.rootView = rootView;
    this.actionRequiredLayout = actionRequiredLayout;
    this.hidePrescriptionButton = hidePrescriptionButton;
    this.actionRequiredImage = actionRequiredImage;
    this.autoRefillsSection = autoRefillsSection;
    this.consentSection = consentSection;
    this.headerSection = headerSection;
    this.informationSection = informationSection;
    this.draveRioHeaderBanner = draveRioHeaderBanner;
    this.actionRequiredText = actionRequiredText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the NestedScrollView itself, which bind must receive for its
    // cast. Adding it to the parent happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.prescription_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in a fixed order, so the first absent ID in that order is the one reported. For
    // example, if both buttonHidePrescription and textActionRequiredSection are missing, the
    // message names buttonHidePrescription.
    missingId: {
      LinearLayout actionRequiredLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actionRequiredSection);
      if (actionRequiredLayout == null) {
        id = R.id.actionRequiredSection;
        break missingId;
      }

      MaterialButton hidePrescriptionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonHidePrescription);
      if (hidePrescriptionButton == null) {
        id = R.id.buttonHidePrescription;
        break missingId;
      }

      ImageView actionRequiredImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageActionRequiredSection);
      if (actionRequiredImage == null) {
        id = R.id.imageActionRequiredSection;
        break missingId;
      }

      View layoutPrescriptionDetailsAutoRefills = ViewBindings.findChildViewById(rootView, R.id.layoutPrescriptionDetailsAutoRefills);
      if (layoutPrescriptionDetailsAutoRefills == null) {
        id = R.id.layoutPrescriptionDetailsAutoRefills;
        break missingId;
      }
      // A nested bind runs only after its included view is found. Any exception it throws leaves
      // this method directly, and the later lookups do not run.
      PrescriptionDetailsAutoRefillBinding autoRefillsSection = PrescriptionDetailsAutoRefillBinding.bind(layoutPrescriptionDetailsAutoRefills);

      View layoutPrescriptionDetailsConsent = ViewBindings.findChildViewById(rootView, R.id.layoutPrescriptionDetailsConsent);
      if (layoutPrescriptionDetailsConsent == null) {
        id = R.id.layoutPrescriptionDetailsConsent;
        break missingId;
      }
      ConsentAlertBinding consentSection = ConsentAlertBinding.bind(layoutPrescriptionDetailsConsent);

      // The header section follows the same pattern, with PrescriptionDetailsBinding binding the
      // children of the included view.
      View layoutPrescriptionDetailsHeader = ViewBindings.findChildViewById(rootView, R.id.layoutPrescriptionDetailsHeader);
      if (layoutPrescriptionDetailsHeader == null) {
        id = R.id.layoutPrescriptionDetailsHeader;
        break missingId;
      }
      PrescriptionDetailsBinding headerSection = PrescriptionDetailsBinding.bind(layoutPrescriptionDetailsHeader);

      // This section is bound with StopAutoRefillBinding, so that type, not the field name,
      // decides which inner views must exist.
      View layoutPrescriptionDetailsInformation = ViewBindings.findChildViewById(rootView, R.id.layoutPrescriptionDetailsInformation);
      if (layoutPrescriptionDetailsInformation == null) {
        id = R.id.layoutPrescriptionDetailsInformation;
        break missingId;
      }
      StopAutoRefillBinding informationSection = StopAutoRefillBinding.bind(layoutPrescriptionDetailsInformation);

      ComposeView draveRioHeaderBanner = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.draveRioHeaderBanner);
      if (draveRioHeaderBanner == null) {
        id = R.id.draveRioHeaderBanner;
        break missingId;
      }

      TextView actionRequiredText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textActionRequiredSection);
      if (actionRequiredText == null) {
        id = R.id.textActionRequiredSection;
        break missingId;
      }

      // The NestedScrollView cast is applied last, after every child and nested binding has been
      // built.
      return new PrescriptionDetailsFragmentBinding((NestedScrollView) rootView, actionRequiredLayout,
          hidePrescriptionButton, actionRequiredImage, autoRefillsSection, consentSection,
          headerSection, informationSection, draveRioHeaderBanner, actionRequiredText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
