/*
 * Wraps the reminder_home_taken_view_holder tree, rooted in a CardView, and exposes an undo button
 * and five text views. bind looks up six child IDs in order, from buttonUndoTakeDose to
 * textReminderTakenTime, and returns the binding or throws a NullPointerException naming the first
 * absent ID. inflate builds the tree, attaches it when asked, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReminderHomeTakenBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * undoButton is bound from ID buttonUndoTakeDose and takenText from textReminderTaken.
   */
  @NonNull
  public final MaterialButton undoButton;

  @NonNull
  public final TextView takenText;

  /**
   * medicationNameText, nicknameText and strengthText come from textReminderTakenMedicationName,
   * textReminderTakenMedicationNickname and textReminderTakenMedicationStrength; takenTimeText
   * comes from textReminderTakenTime.
   */
  @NonNull
  public final TextView medicationNameText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView strengthText;

  @NonNull
  public final TextView takenTimeText;

  public ReminderHomeTakenBinding(@NonNull CardView rootView,
      @NonNull MaterialButton undoButton, @NonNull TextView takenText,
      @NonNull TextView medicationNameText, @NonNull TextView nicknameText,
      @NonNull TextView strengthText, @NonNull TextView takenTimeText) {
    this.rootView = rootView;
    this.undoButton = undoButton;
    this.takenText = takenText;
    this.medicationNameText = medicationNameText;
    this.nicknameText = nicknameText;
    this.strengthText = strengthText;
    this.takenTimeText = takenTimeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderHomeTakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the CardView root gets its layout parameters. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.reminder_home_taken_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderHomeTakenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Every lookup sets id before searching, so a break leaves id holding exactly the view that
    // failed; reaching the return means all six were found.
    missingId: {
      id = R.id.buttonUndoTakeDose;
      MaterialButton undoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.textReminderTaken;
      TextView takenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takenText == null) {
        break missingId;
      }

      id = R.id.textReminderTakenMedicationName;
      TextView medicationNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medicationNameText == null) {
        break missingId;
      }

      id = R.id.textReminderTakenMedicationNickname;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.textReminderTakenMedicationStrength;
      TextView strengthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strengthText == null) {
        break missingId;
      }

      id = R.id.textReminderTakenTime;
      TextView takenTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takenTimeText == null) {
        break missingId;
      }

      // Five parameters share the TextView type, so a reordered argument would still compile but
      // bind the wrong view. The root must be a CardView or the cast throws.
      return new ReminderHomeTakenBinding((CardView) rootView, undoButton, takenText,
          medicationNameText, nicknameText, strengthText, takenTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
