/*
 * Binds a reminder card: a CardView root holding an add-reminder button and a text view named
 * textNoReminders. inflate loads reminder_home_add_view_holder, optionally appends it to parent,
 * and hands the root to bind. bind finds both children and returns the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReminderHomeAddBinding implements ViewBinding {
  /**
   * Typed as CardView rather than ConstraintLayout, so bind casts the root to CardView and getRoot
   * returns that type.
   */
  public final CardView rootView;

  public final MaterialButton buttonAddReminder;

  public final TextView textNoReminders;

  public ReminderHomeAddBinding(CardView rootView, MaterialButton buttonAddReminder,
      TextView textNoReminders) {
    this.rootView = rootView;
    this.buttonAddReminder = buttonAddReminder;
    this.textNoReminders = textNoReminders;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ReminderHomeAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reminder_home_add_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReminderHomeAddBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.buttonAddReminder;
      MaterialButton buttonAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddReminder == null) {
        break missingId;
      }

      // Reached only when buttonAddReminder was found; if both children are missing, the message
      // names buttonAddReminder.
      id = R.id.textNoReminders;
      TextView textNoReminders = ViewBindings.findChildViewById(rootView, id);
      if (textNoReminders == null) {
        break missingId;
      }

      // The CardView cast runs after both lookups, so a wrong root type that has both children
      // fails with a ClassCastException here.
      return new ReminderHomeAddBinding((CardView) rootView, buttonAddReminder, textNoReminders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
