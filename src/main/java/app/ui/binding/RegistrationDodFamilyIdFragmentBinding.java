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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.SsnSeparatedFieldsView;
import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/** A view binding implementation class for the {@code registration_dod_family_id_fragment} layout. */
public final class RegistrationDodFamilyIdFragmentBinding implements ViewBinding {
  /** The {@link ConstraintLayout} at the root of this layout. */
  @NonNull
  public final ConstraintLayout rootView;

  /** A {@link View} reference mapped to the {@code buttonNext} resource. */
  @NonNull
  public final MaterialButton buttonNext;

  /** A {@link View} reference mapped to the {@code dividerLine} resource. */
  @NonNull
  public final Divider dividerLine;

  /** A {@link View} reference mapped to the {@code imageSsnIcon} resource. */
  @NonNull
  public final ImageView imageSsnIcon;

  /** A {@link View} reference mapped to the {@code layoutFamilyMemberSsnFields} resource. */
  @NonNull
  public final SsnSeparatedFieldsView layoutFamilyMemberSsnFields;

  /** A {@link View} reference mapped to the {@code layoutSponsorSsnFields} resource. */
  @NonNull
  public final SsnSeparatedFieldsView layoutSponsorSsnFields;

  /** A {@link View} reference mapped to the {@code scrollView} resource. */
  @NonNull
  public final ScrollView scrollView;

  /** A {@link View} reference mapped to the {@code stepperRegistration} resource. */
  @NonNull
  public final RectangularPageStepper stepperRegistration;

  /** A {@link View} reference mapped to the {@code textFamilyMemberSsnHeader} resource. */
  @NonNull
  public final TextView textFamilyMemberSsnHeader;

  /**
   * A {@link View} reference mapped to the {@code textInformationSubmittedOverSecureConnection}
   * resource.
   */
  @NonNull
  public final TextView textInformationSubmittedOverSecureConnection;

  /** A {@link View} reference mapped to the {@code textSponsorSsnHeader} resource. */
  @NonNull
  public final TextView textSponsorSsnHeader;

  /**
   * Stores the views as given and checks nothing itself. bind calls it only after every lookup
   * returned a non-null view, so a direct caller must give the same guarantee.
   */
  public RegistrationDodFamilyIdFragmentBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton buttonNext,
      @NonNull final Divider dividerLine,
      @NonNull final ImageView imageSsnIcon,
      @NonNull final SsnSeparatedFieldsView layoutFamilyMemberSsnFields,
      @NonNull final SsnSeparatedFieldsView layoutSponsorSsnFields,
      @NonNull final ScrollView scrollView,
      @NonNull final RectangularPageStepper stepperRegistration,
      @NonNull final TextView textFamilyMemberSsnHeader,
      @NonNull final TextView textInformationSubmittedOverSecureConnection,
      @NonNull final TextView textSponsorSsnHeader) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.dividerLine = dividerLine;
    this.imageSsnIcon = imageSsnIcon;
    this.layoutFamilyMemberSsnFields = layoutFamilyMemberSsnFields;
    this.layoutSponsorSsnFields = layoutSponsorSsnFields;
    this.scrollView = scrollView;
    this.stepperRegistration = stepperRegistration;
    this.textFamilyMemberSsnHeader = textFamilyMemberSsnHeader;
    this.textInformationSubmittedOverSecureConnection = textInformationSubmittedOverSecureConnection;
    this.textSponsorSsnHeader = textSponsorSsnHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received as rootView, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RegistrationDodFamilyIdFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params from the parent
    // but is not added yet; adding happens just below, only when asked. With attachToParent true
    // the parent must be non-null, or addView throws.
    final View root = inflater.inflate(R.layout.registration_dod_family_id_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView and fails on the first one that is absent.
   * rootView must be a ConstraintLayout. The cast runs only after every lookup has passed, so a
   * wrong root type with all children present throws ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public static RegistrationDodFamilyIdFragmentBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.buttonNext;
      final MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      final Divider dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.imageSsnIcon;
      final ImageView imageSsnIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSsnIcon == null) {
        break missingId;
      }

      id = R.id.layoutFamilyMemberSsnFields;
      final SsnSeparatedFieldsView layoutFamilyMemberSsnFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyMemberSsnFields == null) {
        break missingId;
      }

      id = R.id.layoutSponsorSsnFields;
      final SsnSeparatedFieldsView layoutSponsorSsnFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutSponsorSsnFields == null) {
        break missingId;
      }

      id = R.id.scrollView;
      final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepperRegistration;
      final RectangularPageStepper stepperRegistration = ViewBindings.findChildViewById(rootView, id);
      if (stepperRegistration == null) {
        break missingId;
      }

      id = R.id.textFamilyMemberSsnHeader;
      final TextView textFamilyMemberSsnHeader = ViewBindings.findChildViewById(rootView, id);
      if (textFamilyMemberSsnHeader == null) {
        break missingId;
      }

      id = R.id.textInformationSubmittedOverSecureConnection;
      final TextView textInformationSubmittedOverSecureConnection = ViewBindings.findChildViewById(rootView, id);
      if (textInformationSubmittedOverSecureConnection == null) {
        break missingId;
      }

      id = R.id.textSponsorSsnHeader;
      final TextView textSponsorSsnHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSponsorSsnHeader == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new RegistrationDodFamilyIdFragmentBinding((ConstraintLayout) rootView, buttonNext,
          dividerLine, imageSsnIcon, layoutFamilyMemberSsnFields, layoutSponsorSsnFields,
          scrollView, stepperRegistration, textFamilyMemberSsnHeader,
          textInformationSubmittedOverSecureConnection, textSponsorSsnHeader);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a layout-specific type, so callers
    // that want to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
