/*
 * Holds references to the five text views of an existing dose reminder list item, whose root is a
 * CardView. inflate creates the item detached from the parent, optionally attaches it, and passes
 * it to bind. bind looks each child up by ID and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManageDoseReminderExistingItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView medicineDisplayNameText;

  @NonNull
  public final TextView medicineNameText;

  @NonNull
  public final TextView medicineStrengthText;

  @NonNull
  public final TextView notificationsOffText;

  @NonNull
  public final TextView scheduleText;

  /**
   * All five views are TextViews, so the compiler cannot catch swapped arguments. bind passes them
   * in its lookup order, which matches this parameter list.
   */
  public ManageDoseReminderExistingItemBinding(@NonNull CardView rootView,
      @NonNull TextView medicineDisplayNameText, @NonNull TextView medicineNameText,
      @NonNull TextView medicineStrengthText, @NonNull TextView notificationsOffText,
      @NonNull TextView scheduleText) {
    this.rootView = rootView;
    this.medicineDisplayNameText = medicineDisplayNameText;
    this.medicineNameText = medicineNameText;
    this.medicineStrengthText = medicineStrengthText;
    this.notificationsOffText = notificationsOffText;
    this.scheduleText = scheduleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageDoseReminderExistingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the item detached, so the returned view is the item
    // itself. Attaching happens only through the addView below, which throws a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.list_item_manage_dose_reminder_existing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageDoseReminderExistingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Checks run in a fixed order, so when several IDs are absent the error names the earliest.
    // For example, textMedicineDisplayName is reported ahead of textReminderSchedule.
    missingId: {
      TextView medicineDisplayNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textMedicineDisplayName);
      if (medicineDisplayNameText == null) {
        id = R.id.textMedicineDisplayName;
        break missingId;
      }

      TextView medicineNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textMedicineName);
      if (medicineNameText == null) {
        id = R.id.textMedicineName;
        break missingId;
      }

      TextView medicineStrengthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textMedicineStrength);
      if (medicineStrengthText == null) {
        id = R.id.textMedicineStrength;
        break missingId;
      }

      TextView notificationsOffText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textReminderNotificationsOff);
      if (notificationsOffText == null) {
        id = R.id.textReminderNotificationsOff;
        break missingId;
      }

      TextView scheduleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textReminderSchedule);
      if (scheduleText == null) {
        id = R.id.textReminderSchedule;
        break missingId;
      }

      // The root is cast to CardView only after every child has been found, so a wrongly typed
      // root surfaces as ClassCastException rather than as a missing-view error.
      return new ManageDoseReminderExistingItemBinding((CardView) rootView, medicineDisplayNameText,
          medicineNameText, medicineStrengthText, notificationsOffText, scheduleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
