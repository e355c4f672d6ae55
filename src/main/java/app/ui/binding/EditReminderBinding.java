/*
 * Gives typed access to the edit-reminder screen. Its ScrollView root holds a save button, three
 * dividers, a notifications switch, a details label, an inner ConstraintLayout and four included
 * sections, each wrapped in its own binding. inflate builds the tree from the layout and passes it
 * to bind. bind resolves the direct views by id and hands each included section's root view to
 * that section's own bind, so the returned holder nests child holders. Lookups run in a fixed
 * order and stop at the first missing id, which is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class EditReminderBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final Divider dividerEditReminderEnd;

  @NonNull
  public final Divider dividerMedicationHeaderExtension;

  @NonNull
  public final Divider dividerSwitch;

  @NonNull
  public final ConstraintLayout editReminderLayout;

  /**
   * This field is a nested binding, not a view. Reach the section's root through its getRoot and
   * its inner views through its own fields.
   */
  @NonNull
  public final MedicationHeaderBinding medicationHeader;

  @NonNull
  public final DisplayNameBinding reminderDisplayName;

  @NonNull
  public final FrequencyBinding reminderFrequency;

  @NonNull
  public final TimeMessageBinding reminderTimes;

  @NonNull
  public final SwitchCompat switchReminderNotifications;

  @NonNull
  public final TextView textViewDetails;

  /**
   * Arguments are matched by position, and three Divider parameters share one type. Swapping two
   * of them compiles but crosses the references, so bind's call must keep this exact order.
   */
  public EditReminderBinding(@NonNull final ScrollView rootView,
      @NonNull final MaterialButton buttonSave, @NonNull final Divider dividerEditReminderEnd,
      @NonNull final Divider dividerMedicationHeaderExtension,
      @NonNull final Divider dividerSwitch, @NonNull final ConstraintLayout editReminderLayout,
      @NonNull final MedicationHeaderBinding medicationHeader,
      @NonNull final DisplayNameBinding reminderDisplayName,
      @NonNull final FrequencyBinding reminderFrequency,
      @NonNull final TimeMessageBinding reminderTimes,
      @NonNull final SwitchCompat switchReminderNotifications,
      @NonNull final TextView textViewDetails) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.dividerEditReminderEnd = dividerEditReminderEnd;
    this.dividerMedicationHeaderExtension = dividerMedicationHeaderExtension;
    this.dividerSwitch = dividerSwitch;
    this.editReminderLayout = editReminderLayout;
    this.medicationHeader = medicationHeader;
    this.reminderDisplayName = reminderDisplayName;
    this.reminderFrequency = reminderFrequency;
    this.reminderTimes = reminderTimes;
    this.switchReminderNotifications = switchReminderNotifications;
    this.textViewDetails = textViewDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching while still using parent to build layout
    // params. Calling with attachToParent true and a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.edit_reminder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.dividerEditReminderEnd;
      Divider dividerEditReminderEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEditReminderEnd == null) {
        break missingId;
      }

      id = R.id.dividerMedicationHeaderExtension;
      Divider dividerMedicationHeaderExtension = ViewBindings.findChildViewById(rootView, id);
      if (dividerMedicationHeaderExtension == null) {
        break missingId;
      }

      id = R.id.dividerSwitch;
      Divider dividerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwitch == null) {
        break missingId;
      }

      id = R.id.editReminderLayout;
      ConstraintLayout editReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (editReminderLayout == null) {
        break missingId;
      }

      id = R.id.medicationHeader;
      // Each included section is first found as a plain View. This lets its null check use the
      // same missing-id path before the section's own bind runs.
      View medicationHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationHeader == null) {
        break missingId;
      }
      // This nested bind is not wrapped in a try block. Anything it throws leaves this method
      // unchanged, and the outer id is never reported.
      MedicationHeaderBinding binding_medicationHeader = MedicationHeaderBinding.bind(medicationHeader);

      id = R.id.reminderDisplayName;
      View reminderDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (reminderDisplayName == null) {
        break missingId;
      }
      DisplayNameBinding binding_reminderDisplayName = DisplayNameBinding.bind(reminderDisplayName);

      id = R.id.reminderFrequency;
      View reminderFrequency = ViewBindings.findChildViewById(rootView, id);
      if (reminderFrequency == null) {
        break missingId;
      }
      FrequencyBinding binding_reminderFrequency = FrequencyBinding.bind(reminderFrequency);

      id = R.id.reminderTimes;
      View reminderTimes = ViewBindings.findChildViewById(rootView, id);
      if (reminderTimes == null) {
        break missingId;
      }
      TimeMessageBinding binding_reminderTimes = TimeMessageBinding.bind(reminderTimes);

      id = R.id.switchReminderNotifications;
      SwitchCompat switchReminderNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchReminderNotifications == null) {
        break missingId;
      }

      id = R.id.textViewDetails;
      TextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      // The ScrollView cast on the root runs only after every lookup succeeds. If the inflated
      // root is another class, this throws ClassCastException instead of the missing-view error.
      return new EditReminderBinding((ScrollView) rootView, buttonSave, dividerEditReminderEnd,
          dividerMedicationHeaderExtension, dividerSwitch, editReminderLayout,
          binding_medicationHeader, binding_reminderDisplayName, binding_reminderFrequency,
          binding_reminderTimes, switchReminderNotifications, textViewDetails);
    }
    // Only the first missing id is named. If buttonSave and textViewDetails were both absent, the
    // message would name buttonSave, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
