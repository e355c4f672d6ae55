/*
 * Binds the update_military_address_fragment layout, rooted at a ConstraintLayout, to thirty-four
 * typed children. These are layout helpers (two Barriers, a Group, a Space), dividers, edit fields
 * with TextInputLayout wrappers, a custom phone input, two EventWatcherSpinner pickers, label and
 * error text views, and two plain underline views. inflate builds the tree, and bind resolves
 * every child by id in id-name order, so the first id missing from the layout is the one reported.
 * None of the views is optional: any absent one makes bind throw instead of returning a partial
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.fentero.patient.ui.custom.TextInputPhoneNumber;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateMilitaryAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the edges of the views it
   * references. It is still a View with an id, so bind must find it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final MaterialButton buttonMilitarySave;

  @NonNull
  public final Divider dividerMilitaryAddress;

  @NonNull
  public final Divider dividerMilitaryAddress2;

  @NonNull
  public final Divider dividerMilitaryTemporaryAddress1;

  @NonNull
  public final Divider dividerMilitaryThanks1;

  @NonNull
  public final Divider dividerMilitaryThanks2;

  /**
   * The end date uses TextInputEditText while the start date below is a plain EditText, so code
   * reading them should not expect the same class from both.
   */
  @NonNull
  public final TextInputEditText editMilitaryDateEnd;

  @NonNull
  public final EditText editMilitaryDateStart;

  /**
   * TextInputPhoneNumber is a custom widget class; the binding only holds the reference and adds
   * no behaviour of its own.
   */
  @NonNull
  public final TextInputPhoneNumber editMilitaryPhoneNumber;

  @NonNull
  public final TextInputEditText editMpoDesignationNumber;

  @NonNull
  public final TextInputEditText editPscOrBoxNumber;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing this one field can show or hide several views at once. Which views those are is set
   * in the layout, not here.
   */
  @NonNull
  public final Group groupMilitaryTemporary;

  /**
   * The four TextInputLayout fields and the edit fields are each bound independently by id; the
   * binding does not derive one from the other.
   */
  @NonNull
  public final TextInputLayout layoutMilitaryEndDate;

  @NonNull
  public final TextInputLayout layoutMilitaryPhoneNumber;

  @NonNull
  public final TextInputLayout layoutMpoDesignationNumber;

  @NonNull
  public final TextInputLayout layoutPscOrBoxNumber;

  /**
   * This Space is androidx.legacy.widget.Space, not android.widget.Space. The layout's view under
   * this id must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final EventWatcherSpinner spinnerMilitaryPhoneType;

  @NonNull
  public final EventWatcherSpinner spinnerMpoDesignation;

  @NonNull
  public final TextView textMilitaryDateEndLabel;

  @NonNull
  public final TextView textMilitaryDateStartLabel;

  @NonNull
  public final TextView textMilitaryDisclaimer;

  /**
   * The error messages live in separate TextViews here, not in the error slots of the
   * TextInputLayout fields above.
   */
  @NonNull
  public final TextView textMilitaryMpoDesignationError;

  @NonNull
  public final TextView textMilitaryPhoneNumberLabel;

  @NonNull
  public final TextView textMilitaryPhoneTypeError;

  @NonNull
  public final TextView textMilitaryPhoneTypeLabel;

  @NonNull
  public final TextView textMilitaryThanks;

  @NonNull
  public final TextView textMpoDesignationLabel;

  @NonNull
  public final TextView textMpoDesignationNumberLabel;

  @NonNull
  public final TextView textPscOrBoxNumberLabel;

  /**
   * Both underline views are typed as plain View, so bind does no cast for them and accepts any
   * view class in the layout.
   */
  @NonNull
  public final View underlineMilitaryMpoDesignation;

  @NonNull
  public final View underlineMilitaryPhoneType;

  /**
   * There are thirty-five parameters, many sharing a type: eleven TextViews, five Dividers, four
   * TextInputLayouts, three TextInputEditTexts, and two each of Barrier, EventWatcherSpinner and
   * plain View. The order matches bind's id-name lookups, and swapping same-typed arguments
   * compiles but crosses fields without warning.
   */
  public UpdateMilitaryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull MaterialButton buttonMilitarySave,
      @NonNull Divider dividerMilitaryAddress, @NonNull Divider dividerMilitaryAddress2,
      @NonNull Divider dividerMilitaryTemporaryAddress1, @NonNull Divider dividerMilitaryThanks1,
      @NonNull Divider dividerMilitaryThanks2, @NonNull TextInputEditText editMilitaryDateEnd,
      @NonNull EditText editMilitaryDateStart,
      @NonNull TextInputPhoneNumber editMilitaryPhoneNumber,
      @NonNull TextInputEditText editMpoDesignationNumber,
      @NonNull TextInputEditText editPscOrBoxNumber, @NonNull Group groupMilitaryTemporary,
      @NonNull TextInputLayout layoutMilitaryEndDate,
      @NonNull TextInputLayout layoutMilitaryPhoneNumber,
      @NonNull TextInputLayout layoutMpoDesignationNumber,
      @NonNull TextInputLayout layoutPscOrBoxNumber, @NonNull Space space,
      @NonNull EventWatcherSpinner spinnerMilitaryPhoneType,
      @NonNull EventWatcherSpinner spinnerMpoDesignation,
      @NonNull TextView textMilitaryDateEndLabel, @NonNull TextView textMilitaryDateStartLabel,
      @NonNull TextView textMilitaryDisclaimer, @NonNull TextView textMilitaryMpoDesignationError,
      @NonNull TextView textMilitaryPhoneNumberLabel,
      @NonNull TextView textMilitaryPhoneTypeError, @NonNull TextView textMilitaryPhoneTypeLabel,
      @NonNull TextView textMilitaryThanks, @NonNull TextView textMpoDesignationLabel,
      @NonNull TextView textMpoDesignationNumberLabel,
      @NonNull TextView textPscOrBoxNumberLabel,
      @NonNull View underlineMilitaryMpoDesignation,
      @NonNull View underlineMilitaryPhoneType) {
    // Fields are only set here and are final, so a binding never mixes views from different
    // inflations.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.buttonMilitarySave = buttonMilitarySave;
    this.dividerMilitaryAddress = dividerMilitaryAddress;
    this.dividerMilitaryAddress2 = dividerMilitaryAddress2;
    this.dividerMilitaryTemporaryAddress1 = dividerMilitaryTemporaryAddress1;
    this.dividerMilitaryThanks1 = dividerMilitaryThanks1;
    this.dividerMilitaryThanks2 = dividerMilitaryThanks2;
    this.editMilitaryDateEnd = editMilitaryDateEnd;
    this.editMilitaryDateStart = editMilitaryDateStart;
    this.editMilitaryPhoneNumber = editMilitaryPhoneNumber;
    this.editMpoDesignationNumber = editMpoDesignationNumber;
    this.editPscOrBoxNumber = editPscOrBoxNumber;
    this.groupMilitaryTemporary = groupMilitaryTemporary;
    this.layoutMilitaryEndDate = layoutMilitaryEndDate;
    this.layoutMilitaryPhoneNumber = layoutMilitaryPhoneNumber;
    this.layoutMpoDesignationNumber = layoutMpoDesignationNumber;
    this.layoutPscOrBoxNumber = layoutPscOrBoxNumber;
    this.space = space;
    this.spinnerMilitaryPhoneType = spinnerMilitaryPhoneType;
    this.spinnerMpoDesignation = spinnerMpoDesignation;
    this.textMilitaryDateEndLabel = textMilitaryDateEndLabel;
    this.textMilitaryDateStartLabel = textMilitaryDateStartLabel;
    this.textMilitaryDisclaimer = textMilitaryDisclaimer;
    this.textMilitaryMpoDesignationError = textMilitaryMpoDesignationError;
    this.textMilitaryPhoneNumberLabel = textMilitaryPhoneNumberLabel;
    this.textMilitaryPhoneTypeError = textMilitaryPhoneTypeError;
    this.textMilitaryPhoneTypeLabel = textMilitaryPhoneTypeLabel;
    this.textMilitaryThanks = textMilitaryThanks;
    this.textMpoDesignationLabel = textMpoDesignationLabel;
    this.textMpoDesignationNumberLabel = textMpoDesignationNumberLabel;
    this.textPscOrBoxNumberLabel = textPscOrBoxNumberLabel;
    this.underlineMilitaryMpoDesignation = underlineMilitaryMpoDesignation;
    this.underlineMilitaryPhoneType = underlineMilitaryPhoneType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateMilitaryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. addView attaches the root afterwards
    // if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.update_military_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateMilitaryAddressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // All thirty-four lookups share this labeled block, and a null at any step breaks out with id
    // naming that step. For example, with everything present except spinnerMpoDesignation, the
    // message ends in id/spinnerMpoDesignation and the thirteen lookups after it never run.
    missingId: {
      // Barriers come first in id-name order, so an absent barrier stops binding here before any
      // form field is checked.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.buttonMilitarySave;
      MaterialButton buttonMilitarySave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonMilitarySave == null) {
        break missingId;
      }

      id = R.id.dividerMilitaryAddress;
      Divider dividerMilitaryAddress = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerMilitaryAddress == null) {
        break missingId;
      }

      id = R.id.dividerMilitaryAddress2;
      Divider dividerMilitaryAddress2 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerMilitaryAddress2 == null) {
        break missingId;
      }

      id = R.id.dividerMilitaryTemporaryAddress1;
      Divider dividerMilitaryTemporaryAddress1 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerMilitaryTemporaryAddress1 == null) {
        break missingId;
      }

      id = R.id.dividerMilitaryThanks1;
      Divider dividerMilitaryThanks1 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerMilitaryThanks1 == null) {
        break missingId;
      }

      id = R.id.dividerMilitaryThanks2;
      Divider dividerMilitaryThanks2 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerMilitaryThanks2 == null) {
        break missingId;
      }

      id = R.id.editMilitaryDateEnd;
      TextInputEditText editMilitaryDateEnd = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editMilitaryDateEnd == null) {
        break missingId;
      }

      // Cast to EditText, so any EditText subclass under this id passes, unlike the stricter
      // TextInputEditText cast for the end date just above.
      id = R.id.editMilitaryDateStart;
      EditText editMilitaryDateStart = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editMilitaryDateStart == null) {
        break missingId;
      }

      // A view of another class under this id throws ClassCastException here instead of the
      // missing-view exception, because the null check only covers absence.
      id = R.id.editMilitaryPhoneNumber;
      TextInputPhoneNumber editMilitaryPhoneNumber = (TextInputPhoneNumber) ViewBindings.findChildViewById(rootView, id);
      if (editMilitaryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editMpoDesignationNumber;
      TextInputEditText editMpoDesignationNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editMpoDesignationNumber == null) {
        break missingId;
      }

      id = R.id.editPscOrBoxNumber;
      TextInputEditText editPscOrBoxNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editPscOrBoxNumber == null) {
        break missingId;
      }

      // The Group is matched by its own id, independent of the views it references; those views
      // must still be found by their own lookups.
      id = R.id.groupMilitaryTemporary;
      Group groupMilitaryTemporary = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupMilitaryTemporary == null) {
        break missingId;
      }

      id = R.id.layoutMilitaryEndDate;
      TextInputLayout layoutMilitaryEndDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMilitaryEndDate == null) {
        break missingId;
      }

      id = R.id.layoutMilitaryPhoneNumber;
      TextInputLayout layoutMilitaryPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMilitaryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutMpoDesignationNumber;
      TextInputLayout layoutMpoDesignationNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMpoDesignationNumber == null) {
        break missingId;
      }

      id = R.id.layoutPscOrBoxNumber;
      TextInputLayout layoutPscOrBoxNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPscOrBoxNumber == null) {
        break missingId;
      }

      // The generic id space is searched only under this rootView, so the same id used in other
      // layouts does not interfere.
      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Any view that is not an EventWatcherSpinner or a subclass of it fails this cast, and the
      // same holds for the second spinner.
      id = R.id.spinnerMilitaryPhoneType;
      EventWatcherSpinner spinnerMilitaryPhoneType = (EventWatcherSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerMilitaryPhoneType == null) {
        break missingId;
      }

      id = R.id.spinnerMpoDesignation;
      EventWatcherSpinner spinnerMpoDesignation = (EventWatcherSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerMpoDesignation == null) {
        break missingId;
      }

      id = R.id.textMilitaryDateEndLabel;
      TextView textMilitaryDateEndLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMilitaryDateEndLabel == null) {
        break missingId;
      }

      id = R.id.textMilitaryDateStartLabel;
      TextView textMilitaryDateStartLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMilitaryDateStartLabel == null) {
        break missingId;
      }

      id = R.id.textMilitaryDisclaimer;
      TextView textMilitaryDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMilitaryDisclaimer == null) {
        break missingId;
      }

      // The error text views are required like every other view, so a layout that leaves them out
      // fails binding.
      id = R.id.textMilitaryMpoDesignationError;
      TextView textMilitaryMpoDesignationError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMilitaryMpoDesignationError == null) {
        break missingId;
      }

      id = R.id.textMilitaryPhoneNumberLabel;
      TextView textMilitaryPhoneNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMilitaryPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.textMilitaryPhoneTypeError;
      TextView textMilitaryPhoneTypeError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMilitaryPhoneTypeError == null) {
        break missingId;
      }

      id = R.id.textMilitaryPhoneTypeLabel;
      TextView textMilitaryPhoneTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMilitaryPhoneTypeLabel == null) {
        break missingId;
      }

      id = R.id.textMilitaryThanks;
      TextView textMilitaryThanks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMilitaryThanks == null) {
        break missingId;
      }

      id = R.id.textMpoDesignationLabel;
      TextView textMpoDesignationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMpoDesignationLabel == null) {
        break missingId;
      }

      id = R.id.textMpoDesignationNumberLabel;
      TextView textMpoDesignationNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMpoDesignationNumberLabel == null) {
        break missingId;
      }

      id = R.id.textPscOrBoxNumberLabel;
      TextView textPscOrBoxNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPscOrBoxNumberLabel == null) {
        break missingId;
      }

      // No cast is applied here, so only the absence of the view can make this step fail.
      id = R.id.underlineMilitaryMpoDesignation;
      View underlineMilitaryMpoDesignation = ViewBindings.findChildViewById(rootView, id);
      if (underlineMilitaryMpoDesignation == null) {
        break missingId;
      }

      id = R.id.underlineMilitaryPhoneType;
      View underlineMilitaryPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (underlineMilitaryPhoneType == null) {
        break missingId;
      }

      // Reached only after all thirty-four children are found. The root cast then requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new UpdateMilitaryAddressBinding((ConstraintLayout) rootView, barrier, barrier2,
          buttonMilitarySave, dividerMilitaryAddress, dividerMilitaryAddress2,
          dividerMilitaryTemporaryAddress1, dividerMilitaryThanks1, dividerMilitaryThanks2,
          editMilitaryDateEnd, editMilitaryDateStart, editMilitaryPhoneNumber,
          editMpoDesignationNumber, editPscOrBoxNumber, groupMilitaryTemporary,
          layoutMilitaryEndDate, layoutMilitaryPhoneNumber, layoutMpoDesignationNumber,
          layoutPscOrBoxNumber, space, spinnerMilitaryPhoneType, spinnerMpoDesignation,
          textMilitaryDateEndLabel, textMilitaryDateStartLabel, textMilitaryDisclaimer,
          textMilitaryMpoDesignationError, textMilitaryPhoneNumberLabel,
          textMilitaryPhoneTypeError, textMilitaryPhoneTypeLabel, textMilitaryThanks,
          textMpoDesignationLabel, textMpoDesignationNumberLabel, textPscOrBoxNumberLabel,
          underlineMilitaryMpoDesignation, underlineMilitaryPhoneType);
    }
    // id holds the last id tried, which is the missing one. getResourceName returns a
    // package:type/entry name, so the message ends in id/barrier2 when only barrier2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
