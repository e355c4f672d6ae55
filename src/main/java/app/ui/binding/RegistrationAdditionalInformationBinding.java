/*
 * Binds a registration layout rooted in a ConstraintLayout, including two nested option sections
 * that each get their own SponsorOptionBinding. inflate builds the layout and hands its root to
 * bind, which finds each child by ID in a fixed order. For each nested section, the view found
 * here is passed as the root to SponsorOptionBinding.bind, and the result is stored in place of
 * the raw view. A missing top-level child ends the lookups and raises a NullPointerException
 * naming its ID.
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

import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationAdditionalInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Divider dividerSponsor;

  /**
   * A separate binding from sponsorOption, built from a different included view even though both
   * share the same binding type.
   */
  @NonNull
  public final SponsorOptionBinding familyMemberOption;

  @NonNull
  public final ImageView imageAdditionalInformationIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SponsorOptionBinding sponsorOption;

  @NonNull
  public final RectangularPageStepper stepperRegistration;

  @NonNull
  public final TextView textRegistrationAdditionalInformationHeader;

  @NonNull
  public final TextView textRegistrationAdditionalInformationSubtitle;

  @NonNull
  public final TextView textSponsorLabel;

  public RegistrationAdditionalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider dividerSponsor, @NonNull SponsorOptionBinding familyMemberOption,
      @NonNull ImageView imageAdditionalInformationIcon, @NonNull ScrollView scrollView,
      @NonNull SponsorOptionBinding sponsorOption,
      @NonNull RectangularPageStepper stepperRegistration,
      @NonNull TextView textRegistrationAdditionalInformationHeader,
      @NonNull TextView textRegistrationAdditionalInformationSubtitle,
      @NonNull TextView textSponsorLabel) {
    this.rootView = rootView;
    this.dividerSponsor = dividerSponsor;
    this.familyMemberOption = familyMemberOption;
    this.imageAdditionalInformationIcon = imageAdditionalInformationIcon;
    this.scrollView = scrollView;
    this.sponsorOption = sponsorOption;
    this.stepperRegistration = stepperRegistration;
    this.textRegistrationAdditionalInformationHeader = textRegistrationAdditionalInformationHeader;
    this.textRegistrationAdditionalInformationSubtitle = textRegistrationAdditionalInformationSubtitle;
    this.textSponsorLabel = textSponsorLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the fragment layout's root, which bind
    // needs. The optional attach is done separately below, and parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.registration_additional_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationAdditionalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    // Lookups follow a fixed order, and each break exits with id naming the view just searched
    // for; the constructor call at the end runs only when all nine top-level lookups succeed.
    missingId: {
      id = R.id.dividerSponsor;
      Divider dividerSponsor = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerSponsor == null) {
        break missingId;
      }

      id = R.id.familyMemberOption;
      // Kept as an untyped View because it is not stored directly; only the binding built from it
      // is kept in the field.
      View familyMemberOption = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberOption == null) {
        break missingId;
      }
      // This runs as soon as the section is found and before the remaining lookups here, so
      // whatever the nested bind does happens ahead of the checks on later IDs such as
      // imageAdditionalInformationIcon.
      SponsorOptionBinding binding_familyMemberOption = SponsorOptionBinding.bind(familyMemberOption);

      id = R.id.imageAdditionalInformationIcon;
      ImageView imageAdditionalInformationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAdditionalInformationIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sponsorOption;
      View sponsorOption = ViewBindings.findChildViewById(rootView, id);
      if (sponsorOption == null) {
        break missingId;
      }
      // Same pattern as familyMemberOption, with this section's view as the root handed to
      // SponsorOptionBinding.bind.
      SponsorOptionBinding binding_sponsorOption = SponsorOptionBinding.bind(sponsorOption);

      id = R.id.stepperRegistration;
      RectangularPageStepper stepperRegistration = (RectangularPageStepper) ViewBindings.findChildViewById(rootView, id);
      if (stepperRegistration == null) {
        break missingId;
      }

      id = R.id.textRegistrationAdditionalInformationHeader;
      TextView textRegistrationAdditionalInformationHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationAdditionalInformationHeader == null) {
        break missingId;
      }

      id = R.id.textRegistrationAdditionalInformationSubtitle;
      TextView textRegistrationAdditionalInformationSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationAdditionalInformationSubtitle == null) {
        break missingId;
      }

      id = R.id.textSponsorLabel;
      TextView textSponsorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSponsorLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast fails with
      // ClassCastException, even after all lookups have passed.
      return new RegistrationAdditionalInformationBinding((ConstraintLayout) rootView,
          dividerSponsor, binding_familyMemberOption, imageAdditionalInformationIcon, scrollView,
          binding_sponsorOption, stepperRegistration, textRegistrationAdditionalInformationHeader,
          textRegistrationAdditionalInformationSubtitle, textSponsorLabel);
    }
    // Example: if the layout lacks sponsorOption, four lookups succeed (including the nested bind
    // for familyMemberOption), id is R.id.sponsorOption, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
