/*
 * Wraps the views of the account_settings_fragment layout so callers reach each one through a
 * typed final field instead of looking it up by id each time. A caller either calls inflate, which
 * builds the view tree from the layout resource and passes its root to bind, or calls bind
 * directly on a tree it already has. bind looks up all 26 required child views in a fixed order
 * and throws on the first one it cannot find, so a binding object exists only with every field
 * filled. After construction the fields never change, and getRoot hands back the same
 * ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/** ViewBinding for the account settings screen. */
public final class AccountSettingsFragmentBinding implements ViewBinding {
  /**
   * bind obtains this by casting the view it was given, so the layout's top-level element has to
   * be a ConstraintLayout or bind throws ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the edges of the views it references, so
   * views constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierAddressPaymentsAndCoveragesBottom;

  @NonNull
  public final Divider dividerAccountDeletion;

  @NonNull
  public final Divider dividerAccountSettingsAdditionalBenefits;

  @NonNull
  public final Divider dividerAccountSettingsAddressBook;

  @NonNull
  public final Divider dividerAccountSettingsCommunicationPreferences;

  @NonNull
  public final Divider dividerAccountSettingsDobSection;

  @NonNull
  public final Divider dividerAccountSettingsNameSection;

  @NonNull
  public final Divider dividerAccountSettingsPaymentMethod;

  @NonNull
  public final Divider dividerAccountSettingsTwoStepVerification;

  @NonNull
  public final Divider dividerPreferredIdentificationSection;

  @NonNull
  public final Divider dividerSwitchFingerprint;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the Group
   * references, so a whole section can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupAddressAndPaymentSection;

  @NonNull
  public final Group groupPreferredIdentificationSection;

  @NonNull
  public final Group groupSwitchFingerprint;

  /**
   * Typed as SwitchCompat, so the layout element with this id must be that class or a subclass;
   * findChildViewById returns a generic type, so a mismatch surfaces as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final SwitchCompat switchBiometricLogin;

  @NonNull
  public final TextView textAccountDeletion;

  @NonNull
  public final TextView textBirthDateField;

  @NonNull
  public final TextView textBirthDateLabel;

  @NonNull
  public final TextView textManageAdditionalBenefits;

  @NonNull
  public final TextView textManageAddresses;

  @NonNull
  public final TextView textManageCommunicationPreferences;

  @NonNull
  public final TextView textManagePaymentOptions;

  @NonNull
  public final TextView textNameField;

  @NonNull
  public final TextView textNameLabel;

  @NonNull
  public final TextView textPreferredIdentification;

  @NonNull
  public final TextView textTwoStepVerification;

  public AccountSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAddressPaymentsAndCoveragesBottom,
      @NonNull Divider dividerAccountDeletion, @NonNull Divider dividerAccountSettingsAdditionalBenefits,
      @NonNull Divider dividerAccountSettingsAddressBook, @NonNull Divider dividerAccountSettingsCommunicationPreferences,
      @NonNull Divider dividerAccountSettingsDobSection, @NonNull Divider dividerAccountSettingsNameSection,
      @NonNull Divider dividerAccountSettingsPaymentMethod, @NonNull Divider dividerAccountSettingsTwoStepVerification,
      @NonNull Divider dividerPreferredIdentificationSection, @NonNull Divider dividerSwitchFingerprint,
      @NonNull Group groupAddressAndPaymentSection,
      @NonNull Group groupPreferredIdentificationSection, @NonNull Group groupSwitchFingerprint,
      @NonNull SwitchCompat switchBiometricLogin, @NonNull TextView textAccountDeletion,
      @NonNull TextView textBirthDateField, @NonNull TextView textBirthDateLabel,
      @NonNull TextView textManageAdditionalBenefits, @NonNull TextView textManageAddresses,
      @NonNull TextView textManageCommunicationPreferences, @NonNull TextView textManagePaymentOptions,
      @NonNull TextView textNameField, @NonNull TextView textNameLabel,
      @NonNull TextView textPreferredIdentification, @NonNull TextView textTwoStepVerification) {
    this.rootView = rootView;
    this.barrierAddressPaymentsAndCoveragesBottom = barrierAddressPaymentsAndCoveragesBottom;
    this.dividerAccountDeletion = dividerAccountDeletion;
    this.dividerAccountSettingsAdditionalBenefits = dividerAccountSettingsAdditionalBenefits;
    this.dividerAccountSettingsAddressBook = dividerAccountSettingsAddressBook;
    this.dividerAccountSettingsCommunicationPreferences = dividerAccountSettingsCommunicationPreferences;
    this.dividerAccountSettingsDobSection = dividerAccountSettingsDobSection;
    this.dividerAccountSettingsNameSection = dividerAccountSettingsNameSection;
    this.dividerAccountSettingsPaymentMethod = dividerAccountSettingsPaymentMethod;
    this.dividerAccountSettingsTwoStepVerification = dividerAccountSettingsTwoStepVerification;
    this.dividerPreferredIdentificationSection = dividerPreferredIdentificationSection;
    this.dividerSwitchFingerprint = dividerSwitchFingerprint;
    this.groupAddressAndPaymentSection = groupAddressAndPaymentSection;
    this.groupPreferredIdentificationSection = groupPreferredIdentificationSection;
    this.groupSwitchFingerprint = groupSwitchFingerprint;
    this.switchBiometricLogin = switchBiometricLogin;
    this.textAccountDeletion = textAccountDeletion;
    this.textBirthDateField = textBirthDateField;
    this.textBirthDateLabel = textBirthDateLabel;
    this.textManageAdditionalBenefits = textManageAdditionalBenefits;
    this.textManageAddresses = textManageAddresses;
    this.textManageCommunicationPreferences = textManageCommunicationPreferences;
    this.textManagePaymentOptions = textManagePaymentOptions;
    this.textNameField = textNameField;
    this.textNameLabel = textNameLabel;
    this.textPreferredIdentification = textPreferredIdentification;
    this.textTwoStepVerification = textTwoStepVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received, so repeated calls yield the same instance.
    return rootView;
  }

  /**
   * Builds a new view tree on each call, so two calls give two independent bindings; when
   * attachToParent is true, parent must be non-null because it is dereferenced to add the view.
   */
  @NonNull
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create layout params that suit
    // parent's type without adding the view yet, so the root gets correct params whether or not it
    // is attached below.
    View root = inflater.inflate(R.layout.account_settings_fragment, parent, false);
    // Attaching happens after inflation and before bind, so in the attached case the root is
    // already a child of parent when its children are looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required view, bind throws here; in the attached case the root has
    // already been added to parent at that point.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, such as a view already inflated elsewhere
   * from the same layout; it never inflates anything itself.
   */
  @NonNull
  public static AccountSettingsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Every failed lookup breaks out of this block, which is the only way to reach the throw; the
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.barrierAddressPaymentsAndCoveragesBottom;
      // Looks up the view with this id below rootView; a null result means the tree has no such
      // view.
      Barrier barrierAddressPaymentsAndCoveragesBottom = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the same order as the constructor parameters and stop at the first null, so
      // only the first missing view is reported even if several are absent.
      if (barrierAddressPaymentsAndCoveragesBottom == null) {
        break missingId;
      }

      id = R.id.dividerAccountDeletion;
      Divider dividerAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccountDeletion == null) {
        break missingId;
      }

      id = R.id.dividerAccountSettingsAdditionalBenefits;
      Divider dividerAccountSettingsAdditionalBenefits = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccountSettingsAdditionalBenefits == null) {
        break missingId;
      }

      id = R.id.dividerAccountSettingsAddressBook;
      Divider dividerAccountSettingsAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccountSettingsAddressBook == null) {
        break missingId;
      }

      id = R.id.dividerAccountSettingsCommunicationPreferences;
      Divider dividerAccountSettingsCommunicationPreferences = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccountSettingsCommunicationPreferences == null) {
        break missingId;
      }

      id = R.id.dividerAccountSettingsDobSection;
      Divider dividerAccountSettingsDobSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccountSettingsDobSection == null) {
        break missingId;
      }

      id = R.id.dividerAccountSettingsNameSection;
      Divider dividerAccountSettingsNameSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccountSettingsNameSection == null) {
        break missingId;
      }

      id = R.id.dividerAccountSettingsPaymentMethod;
      Divider dividerAccountSettingsPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccountSettingsPaymentMethod == null) {
        break missingId;
      }

      id = R.id.dividerAccountSettingsTwoStepVerification;
      Divider dividerAccountSettingsTwoStepVerification = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccountSettingsTwoStepVerification == null) {
        break missingId;
      }

      id = R.id.dividerPreferredIdentificationSection;
      Divider dividerPreferredIdentificationSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPreferredIdentificationSection == null) {
        break missingId;
      }

      id = R.id.dividerSwitchFingerprint;
      Divider dividerSwitchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwitchFingerprint == null) {
        break missingId;
      }

      // A Group is itself a view with an id, so it is looked up and null-checked like the other
      // children.
      id = R.id.groupAddressAndPaymentSection;
      Group groupAddressAndPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (groupAddressAndPaymentSection == null) {
        break missingId;
      }

      id = R.id.groupPreferredIdentificationSection;
      Group groupPreferredIdentificationSection = ViewBindings.findChildViewById(rootView, id);
      if (groupPreferredIdentificationSection == null) {
        break missingId;
      }

      id = R.id.groupSwitchFingerprint;
      Group groupSwitchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitchFingerprint == null) {
        break missingId;
      }

      id = R.id.switchBiometricLogin;
      SwitchCompat switchBiometricLogin = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometricLogin == null) {
        break missingId;
      }

      id = R.id.textAccountDeletion;
      TextView textAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (textAccountDeletion == null) {
        break missingId;
      }

      id = R.id.textBirthDateField;
      TextView textBirthDateField = ViewBindings.findChildViewById(rootView, id);
      if (textBirthDateField == null) {
        break missingId;
      }

      id = R.id.textBirthDateLabel;
      TextView textBirthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textBirthDateLabel == null) {
        break missingId;
      }

      id = R.id.textManageAdditionalBenefits;
      TextView textManageAdditionalBenefits = ViewBindings.findChildViewById(rootView, id);
      if (textManageAdditionalBenefits == null) {
        break missingId;
      }

      id = R.id.textManageAddresses;
      TextView textManageAddresses = ViewBindings.findChildViewById(rootView, id);
      if (textManageAddresses == null) {
        break missingId;
      }

      id = R.id.textManageCommunicationPreferences;
      TextView textManageCommunicationPreferences = ViewBindings.findChildViewById(rootView, id);
      if (textManageCommunicationPreferences == null) {
        break missingId;
      }

      id = R.id.textManagePaymentOptions;
      TextView textManagePaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (textManagePaymentOptions == null) {
        break missingId;
      }

      id = R.id.textNameField;
      TextView textNameField = ViewBindings.findChildViewById(rootView, id);
      if (textNameField == null) {
        break missingId;
      }

      id = R.id.textNameLabel;
      TextView textNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textNameLabel == null) {
        break missingId;
      }

      id = R.id.textPreferredIdentification;
      TextView textPreferredIdentification = ViewBindings.findChildViewById(rootView, id);
      if (textPreferredIdentification == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 26 views were found.
      id = R.id.textTwoStepVerification;
      TextView textTwoStepVerification = ViewBindings.findChildViewById(rootView, id);
      if (textTwoStepVerification == null) {
        break missingId;
      }

      // The cast of rootView happens only once every child is found, so a wrong root type shows up
      // as ClassCastException here rather than as a missing-view error.
      return new AccountSettingsFragmentBinding((ConstraintLayout) rootView, barrierAddressPaymentsAndCoveragesBottom, dividerAccountDeletion, dividerAccountSettingsAdditionalBenefits, dividerAccountSettingsAddressBook, dividerAccountSettingsCommunicationPreferences, dividerAccountSettingsDobSection, dividerAccountSettingsNameSection, dividerAccountSettingsPaymentMethod, dividerAccountSettingsTwoStepVerification, dividerPreferredIdentificationSection, dividerSwitchFingerprint, groupAddressAndPaymentSection, groupPreferredIdentificationSection, groupSwitchFingerprint, switchBiometricLogin, textAccountDeletion, textBirthDateField, textBirthDateLabel, textManageAdditionalBenefits, textManageAddresses, textManageCommunicationPreferences, textManagePaymentOptions, textNameField, textNameLabel, textPreferredIdentification, textTwoStepVerification);
    }
    // getResourceName turns the id into its full resource name; for example, if the first 19
    // lookups succeed and textManageAddresses is null, id still equals R.id.textManageAddresses
    // and the message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes up through bind and inflate to their callers
    // without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
