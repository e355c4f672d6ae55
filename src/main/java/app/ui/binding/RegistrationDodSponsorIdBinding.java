/*
 * Gives typed access to the registration_dod_sponsor_id_fragment tree under a ConstraintLayout
 * root. It holds a next button, a divider, an icon, an SsnSeparatedFieldsView, an inner
 * ScrollView, a RectangularPageStepper and two text views. bind resolves eight child IDs in
 * sequence and either builds the binding or throws a NullPointerException naming the first missing
 * resource. inflate creates the tree, optionally attaches it, then defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.core.ui.widget.SsnSeparatedFieldsView;
import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationDodSponsorIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * divider is bound from ID dividerLine, not from an ID named divider.
   */
  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView ssnIcon;

  @NonNull
  public final SsnSeparatedFieldsView ssnFields;

  /**
   * This ScrollView is a child found by ID scrollView; the root of this layout is the
   * ConstraintLayout, not a ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RectangularPageStepper stepper;

  /**
   * informationText comes from ID textInformationSubmittedOverSecureConnection, and
   * sponsorSsnHeader from textSponsorSsnHeader.
   */
  @NonNull
  public final TextView informationText;

  @NonNull
  public final TextView sponsorSsnHeader;

  public RegistrationDodSponsorIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull Divider divider, @NonNull ImageView ssnIcon,
      @NonNull SsnSeparatedFieldsView ssnFields, @NonNull ScrollView scrollView,
      @NonNull RectangularPageStepper stepper, @NonNull TextView informationText,
      @NonNull TextView sponsorSsnHeader) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.divider = divider;
    this.ssnIcon = ssnIcon;
    this.ssnFields = ssnFields;
    this.scrollView = scrollView;
    this.stepper = stepper;
    this.informationText = informationText;
    this.sponsorSsnHeader = sponsorSsnHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationDodSponsorIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters during inflation. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.registration_dod_sponsor_id_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationDodSponsorIdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      Divider divider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageSsnIcon;
      ImageView ssnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ssnIcon == null) {
        break missingId;
      }

      // The view under layoutSsnFields must be an SsnSeparatedFieldsView or a subclass. Any other
      // type throws ClassCastException here rather than the missing-view exception.
      id = R.id.layoutSsnFields;
      SsnSeparatedFieldsView ssnFields = (SsnSeparatedFieldsView) ViewBindings.findChildViewById(rootView, id);
      if (ssnFields == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepperRegistration;
      RectangularPageStepper stepper = (RectangularPageStepper) ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.textInformationSubmittedOverSecureConnection;
      TextView informationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.textSponsorSsnHeader;
      TextView sponsorSsnHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorSsnHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById only searches below it. A root
      // that is not a ConstraintLayout throws ClassCastException.
      return new RegistrationDodSponsorIdBinding((ConstraintLayout) rootView, buttonNext, divider,
          ssnIcon, ssnFields, scrollView, stepper, informationText, sponsorSsnHeader);
    }
    // Only the first missing ID in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
