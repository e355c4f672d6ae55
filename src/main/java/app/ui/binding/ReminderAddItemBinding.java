/*
 * Binds a list item layout whose root is a CardView. inflate builds it from
 * list_item_manage_dose_reminder_add, and bind finds four required children: the add-reminder
 * button and three texts. A missing child stops bind with a NullPointerException naming the first
 * absent view, and later children are not checked.
 */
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

public final class ReminderAddItemBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and callers can use card methods without
   * a cast.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final MaterialButton buttonAddReminder;

  @NonNull
  public final TextView textMedicineName;

  @NonNull
  public final TextView textMedicineStrength;

  @NonNull
  public final TextView textReminderSchedule;

  public ReminderAddItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonAddReminder, @NonNull TextView textMedicineName,
      @NonNull TextView textMedicineStrength, @NonNull TextView textReminderSchedule) {
    this.root = rootView;
    this.buttonAddReminder = buttonAddReminder;
    this.textMedicineName = textMedicineName;
    this.textMedicineStrength = textMedicineStrength;
    this.textReminderSchedule = textReminderSchedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ReminderAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the item layout params derived from
    // parent while still returning the card. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.list_item_manage_dose_reminder_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderAddItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order buttonAddReminder, textMedicineName, textMedicineStrength,
    // textReminderSchedule. The first null breaks out with id set to that view's ID.
    missingId: {
      id = R.id.buttonAddReminder;
      MaterialButton buttonAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddReminder == null) {
        break missingId;
      }

      id = R.id.textMedicineName;
      TextView textMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (textMedicineName == null) {
        break missingId;
      }

      id = R.id.textMedicineStrength;
      TextView textMedicineStrength = ViewBindings.findChildViewById(rootView, id);
      if (textMedicineStrength == null) {
        break missingId;
      }

      id = R.id.textReminderSchedule;
      TextView textReminderSchedule = ViewBindings.findChildViewById(rootView, id);
      if (textReminderSchedule == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all four children have
      // been found.
      return new ReminderAddItemBinding((CardView) rootView, buttonAddReminder, textMedicineName,
          textMedicineStrength, textReminderSchedule);
    }
    // Example: if only textReminderSchedule is missing, the first three lookups pass, id is
    // R.id.textReminderSchedule, and the message ends with package:id/textReminderSchedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
