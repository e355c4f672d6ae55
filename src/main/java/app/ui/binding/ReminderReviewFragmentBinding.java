/*
 * Binds reminder_review_fragment, a ScrollView whose content mixes plain views with four nested
 * layouts, each wrapped in its own binding. bind looks up each id in order; for a nested layout it
 * finds the container view and hands it to that layout's bind, so the field holds a child binding
 * rather than a view. The first missing id ends binding with a NullPointerException. inflate
 * builds the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReminderReviewFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialButton addReminderButton;

  @NonNull
  public final Divider reviewEndDivider;

  /**
   * A child binding built by MedicationHeaderBinding.bind from the view with id medicationHeader;
   * the header's own views are reached through it.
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
  public final ConstraintLayout reviewReminderLayout;

  public ReminderReviewFragmentBinding(@NonNull ScrollView root,
      @NonNull MaterialButton addReminderButton, @NonNull Divider reviewEndDivider,
      @NonNull MedicationHeaderBinding medicationHeader,
      @NonNull DisplayNameBinding reminderDisplayName,
      @NonNull FrequencyBinding reminderFrequency, @NonNull TimeMessageBinding reminderTimes,
      @NonNull ConstraintLayout reviewReminderLayout) {
    this.root = root;
    this.addReminderButton = addReminderButton;
    this.reviewEndDivider = reviewEndDivider;
    this.medicationHeader = medicationHeader;
    this.reminderDisplayName = reminderDisplayName;
    this.reminderFrequency = reminderFrequency;
    this.reminderTimes = reminderTimes;
    this.reviewReminderLayout = reviewReminderLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ReminderReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root for bind, with a non-null parent only lending layout params;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.reminder_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderReviewFragmentBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAddReminder;
      MaterialButton addReminderButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (addReminderButton == null) {
        break missingId;
      }

      id = R.id.dividerReviewReminderEnd;
      Divider reviewEndDivider = (Divider) ViewBindings.findChildViewById(view, id);
      if (reviewEndDivider == null) {
        break missingId;
      }

      id = R.id.medicationHeader;
      // Kept as a plain View with no cast, since it is only passed on to the nested bind.
      View medicationHeader = ViewBindings.findChildViewById(view, id);
      if (medicationHeader == null) {
        break missingId;
      }
      // Called right after its lookup, so anything this nested bind throws surfaces before
      // reminderDisplayName and the later ids are checked.
      MedicationHeaderBinding binding_medicationHeader = MedicationHeaderBinding.bind(medicationHeader);

      id = R.id.reminderDisplayName;
      View reminderDisplayName = ViewBindings.findChildViewById(view, id);
      if (reminderDisplayName == null) {
        break missingId;
      }
      DisplayNameBinding binding_reminderDisplayName = DisplayNameBinding.bind(reminderDisplayName);

      id = R.id.reminderFrequency;
      View reminderFrequency = ViewBindings.findChildViewById(view, id);
      if (reminderFrequency == null) {
        break missingId;
      }
      FrequencyBinding binding_reminderFrequency = FrequencyBinding.bind(reminderFrequency);

      id = R.id.reminderTimes;
      View reminderTimes = ViewBindings.findChildViewById(view, id);
      if (reminderTimes == null) {
        break missingId;
      }
      TimeMessageBinding binding_reminderTimes = TimeMessageBinding.bind(reminderTimes);

      // The last lookup, so a missing reviewReminderLayout is reported only when the button, the
      // divider and all four nested containers were found.
      id = R.id.reviewReminderLayout;
      ConstraintLayout reviewReminderLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (reviewReminderLayout == null) {
        break missingId;
      }

      // Passes the child bindings, not their container views, for the four nested sections, and
      // casts the root to ScrollView.
      return new ReminderReviewFragmentBinding((ScrollView) view, addReminderButton, reviewEndDivider,
          binding_medicationHeader, binding_reminderDisplayName, binding_reminderFrequency, binding_reminderTimes,
          reviewReminderLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
