/*
 * Gives typed access to nineteen child views of a layout rooted in a ScrollView. These are a save
 * button, three dividers, two text inputs with their layouts, a spinner, a switch, eight text
 * views, and one view held only as a plain View. inflate creates the tree from its layout
 * resource, attaches it if asked, and hands the root to bind. bind looks up every id in
 * alphabetical order and builds the instance only when all nineteen are found. Otherwise it
 * throws, naming the first id that is absent. Every field is final and non-null once construction
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class UpdateCreditCardFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final Divider autopayLowerDivider;

  @NonNull
  public final Divider autopaySwitchMessageTextLine;

  @NonNull
  public final Divider autopayUpperDivider;

  @NonNull
  public final TextInputEditText editTextCardNumber;

  @NonNull
  public final TextInputEditText editTextExpirationDate;

  @NonNull
  public final TextInputLayout layoutCardNumber;

  @NonNull
  public final TextInputLayout layoutExpirationDate;

  @NonNull
  public final EventWatcherSpinner authorizationLimitSpinner;

  @NonNull
  public final SwitchCompat autopaySwitch;

  @NonNull
  public final TextView authorizationLimitDescriptionText;

  @NonNull
  public final TextView authorizationLimitDescriptionLabel;

  @NonNull
  public final TextView authorizationLimitErrorText;

  @NonNull
  public final TextView authorizationLimitLabel;

  @NonNull
  public final TextView autopaySwitchMessageText;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView expirationDateLabel;

  @NonNull
  public final TextView termsOfUseText;

  /**
   * This is typed as plain View, so any widget under underlineAuthorizationLimit satisfies the
   * lookup. Callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View authorizationLimitUnderline;

  /**
   * Eight TextView parameters and three Divider parameters sit side by side, and arguments match
   * only by position. Swapping two of the same type compiles but binds the wrong view. bind's call
   * passes them in this exact order.
   */
  public UpdateCreditCardFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonSave, @NonNull Divider autopayLowerDivider,
      @NonNull Divider autopaySwitchMessageTextLine, @NonNull Divider autopayUpperDivider,
      @NonNull TextInputEditText editTextCardNumber, @NonNull TextInputEditText editTextExpirationDate,
      @NonNull TextInputLayout layoutCardNumber, @NonNull TextInputLayout layoutExpirationDate,
      @NonNull EventWatcherSpinner authorizationLimitSpinner, @NonNull SwitchCompat autopaySwitch,
      @NonNull TextView authorizationLimitDescriptionText,
      @NonNull TextView authorizationLimitDescriptionLabel,
      @NonNull TextView authorizationLimitErrorText, @NonNull TextView authorizationLimitLabel,
      @NonNull TextView autopaySwitchMessageText, @NonNull TextView cardNumberLabel,
      @NonNull TextView expirationDateLabel, @NonNull TextView termsOfUseText,
      @NonNull View authorizationLimitUnderline) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.autopayLowerDivider = autopayLowerDivider;
    this.autopaySwitchMessageTextLine = autopaySwitchMessageTextLine;
    this.autopayUpperDivider = autopayUpperDivider;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextExpirationDate = editTextExpirationDate;
    this.layoutCardNumber = layoutCardNumber;
    this.layoutExpirationDate = layoutExpirationDate;
    this.authorizationLimitSpinner = authorizationLimitSpinner;
    this.autopaySwitch = autopaySwitch;
    this.authorizationLimitDescriptionText = authorizationLimitDescriptionText;
    this.authorizationLimitDescriptionLabel = authorizationLimitDescriptionLabel;
    this.authorizationLimitErrorText = authorizationLimitErrorText;
    this.authorizationLimitLabel = authorizationLimitLabel;
    this.autopaySwitchMessageText = autopaySwitchMessageText;
    this.cardNumberLabel = cardNumberLabel;
    this.expirationDateLabel = expirationDateLabel;
    this.termsOfUseText = termsOfUseText;
    this.authorizationLimitUnderline = authorizationLimitUnderline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, which bind needs. Inflating
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.update_credit_card_fragment, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateCreditCardFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow alphabetical order of id name, and the first null ends the search. No later
    // ids are checked, so a second missing view only shows up after the first is added.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The three divider lookups cast to Divider at assignment. A view of another type under one
      // of these ids throws ClassCastException rather than being reported as missing.
      id = R.id.dividerAutopayLower;
      Divider autopayLowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (autopayLowerDivider == null) {
        break missingId;
      }

      id = R.id.dividerAutopaySwitchMessage;
      Divider autopaySwitchMessageTextLine = ViewBindings.findChildViewById(rootView, id);
      if (autopaySwitchMessageTextLine == null) {
        break missingId;
      }

      id = R.id.dividerAutopayUpper;
      Divider autopayUpperDivider = ViewBindings.findChildViewById(rootView, id);
      if (autopayUpperDivider == null) {
        break missingId;
      }

      // Each edit text and its TextInputLayout are found independently from the root. This binding
      // does not check that the edit text sits inside its layout.
      id = R.id.editTextCardNumber;
      TextInputEditText editTextCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.editTextExpirationDate;
      TextInputEditText editTextExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextExpirationDate == null) {
        break missingId;
      }

      id = R.id.layoutCardNumber;
      TextInputLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumber == null) {
        break missingId;
      }

      id = R.id.layoutExpirationDate;
      TextInputLayout layoutExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpirationDate == null) {
        break missingId;
      }

      // The spinner must be exactly this widget type, because the assignment cast throws
      // ClassCastException for any other type.
      id = R.id.spinnerAuthorizationLimit;
      EventWatcherSpinner authorizationLimitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLimitSpinner == null) {
        break missingId;
      }

      id = R.id.switchAutopay;
      SwitchCompat autopaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autopaySwitch == null) {
        break missingId;
      }

      id = R.id.textAuthorizationLimitDescription;
      TextView authorizationLimitDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLimitDescriptionText == null) {
        break missingId;
      }

      // This id differs from textAuthorizationLimitDescription only by its suffix, and each is
      // looked up and stored separately. The description text and its label are therefore two
      // distinct views.
      id = R.id.textAuthorizationLimitDescriptionLabel;
      TextView authorizationLimitDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLimitDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.textAuthorizationLimitError;
      TextView authorizationLimitErrorText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLimitErrorText == null) {
        break missingId;
      }

      id = R.id.textAuthorizationLimitLabel;
      TextView authorizationLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLimitLabel == null) {
        break missingId;
      }

      id = R.id.textAutopaySwitchMessage;
      TextView autopaySwitchMessageText = ViewBindings.findChildViewById(rootView, id);
      if (autopaySwitchMessageText == null) {
        break missingId;
      }

      id = R.id.textCardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.textExpirationDateLabel;
      TextView expirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLabel == null) {
        break missingId;
      }

      id = R.id.textTermsOfUseAgreement;
      TextView termsOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseText == null) {
        break missingId;
      }

      // Typed as View, this last lookup fails only if the id is absent, never because of the
      // widget's type.
      id = R.id.underlineAuthorizationLimit;
      View authorizationLimitUnderline = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLimitUnderline == null) {
        break missingId;
      }

      // All nineteen locals have passed their null checks by this point. The cast throws
      // ClassCastException unless the root is a ScrollView.
      return new UpdateCreditCardFragmentBinding((ScrollView) rootView, buttonSave,
          autopayLowerDivider, autopaySwitchMessageTextLine, autopayUpperDivider,
          editTextCardNumber, editTextExpirationDate, layoutCardNumber, layoutExpirationDate,
          authorizationLimitSpinner, autopaySwitch, authorizationLimitDescriptionText,
          authorizationLimitDescriptionLabel, authorizationLimitErrorText, authorizationLimitLabel,
          autopaySwitchMessageText, cardNumberLabel, expirationDateLabel, termsOfUseText,
          authorizationLimitUnderline);
    }
    // For example, if the nine ids up to spinnerAuthorizationLimit are found but switchAutopay is
    // not, id holds R.id.switchAutopay and the message ends in ":id/switchAutopay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
