package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/** A view binding implementation class for the {@code reminder_home_skipped_view_holder} layout. */
public final class ReminderSkippedViewHolderBinding implements ViewBinding {
  /** The {@link CardView} at the root of this layout. */
  @NonNull
  public final CardView rootView;

  /** A {@link View} reference mapped to the {@code buttonUndoSkipDose} resource. */
  @NonNull
  public final MaterialButton buttonUndoSkipDose;

  /** A {@link View} reference mapped to the {@code textReminderSkippedMedicationName} resource. */
  @NonNull
  public final TextView textReminderSkippedMedicationName;

  /** A {@link View} reference mapped to the {@code textReminderSkippedMedicationNickname} resource. */
  @NonNull
  public final TextView textReminderSkippedMedicationNickname;

  /** A {@link View} reference mapped to the {@code textReminderSkippedMedicationStrength} resource. */
  @NonNull
  public final TextView textReminderSkippedMedicationStrength;

  /** A {@link View} reference mapped to the {@code textReminderSkippedTaken} resource. */
  @NonNull
  public final TextView textReminderSkippedTaken;

  /** A {@link View} reference mapped to the {@code textReminderSkippedTime} resource. */
  @NonNull
  public final TextView textReminderSkippedTime;

  /**
   * Takes the views as given with no null checks. bind supplies six children it has already
   * checked.
   */
  public ReminderSkippedViewHolderBinding(
      @NonNull final CardView rootView,
      @NonNull final MaterialButton buttonUndoSkipDose,
      @NonNull final TextView textReminderSkippedMedicationName,
      @NonNull final TextView textReminderSkippedMedicationNickname,
      @NonNull final TextView textReminderSkippedMedicationStrength,
      @NonNull final TextView textReminderSkippedTaken,
      @NonNull final TextView textReminderSkippedTime) {
    this.rootView = rootView;
    this.buttonUndoSkipDose = buttonUndoSkipDose;
    this.textReminderSkippedMedicationName = textReminderSkippedMedicationName;
    this.textReminderSkippedMedicationNickname = textReminderSkippedMedicationNickname;
    this.textReminderSkippedMedicationStrength = textReminderSkippedMedicationStrength;
    this.textReminderSkippedTaken = textReminderSkippedTaken;
    this.textReminderSkippedTime = textReminderSkippedTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderSkippedViewHolderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without adding the card. Adding
    // happens below only on request, and then the parent must be non-null.
    final View root = inflater.inflate(R.layout.reminder_home_skipped_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView whose hierarchy holds all six ids. The cast happens only after
   * every lookup succeeds, so a wrong root type with all children present throws
   * ClassCastException instead.
   */
  @NonNull
  public static ReminderSkippedViewHolderBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. When
    // several are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.buttonUndoSkipDose;
      final MaterialButton buttonUndoSkipDose = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndoSkipDose == null) {
        break missingId;
      }

      id = R.id.textReminderSkippedMedicationName;
      final TextView textReminderSkippedMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (textReminderSkippedMedicationName == null) {
        break missingId;
      }

      id = R.id.textReminderSkippedMedicationNickname;
      final TextView textReminderSkippedMedicationNickname = ViewBindings.findChildViewById(rootView, id);
      if (textReminderSkippedMedicationNickname == null) {
        break missingId;
      }

      id = R.id.textReminderSkippedMedicationStrength;
      final TextView textReminderSkippedMedicationStrength = ViewBindings.findChildViewById(rootView, id);
      if (textReminderSkippedMedicationStrength == null) {
        break missingId;
      }

      id = R.id.textReminderSkippedTaken;
      final TextView textReminderSkippedTaken = ViewBindings.findChildViewById(rootView, id);
      if (textReminderSkippedTaken == null) {
        break missingId;
      }

      id = R.id.textReminderSkippedTime;
      final TextView textReminderSkippedTime = ViewBindings.findChildViewById(rootView, id);
      if (textReminderSkippedTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ReminderSkippedViewHolderBinding((CardView) rootView, buttonUndoSkipDose,
          textReminderSkippedMedicationName, textReminderSkippedMedicationNickname,
          textReminderSkippedMedicationStrength, textReminderSkippedTaken,
          textReminderSkippedTime);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The error names only the first missing id, reported as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
