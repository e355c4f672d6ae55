/*
 * Binds the reminder home header: a ConstraintLayout root with two text views, one for a date and
 * one for the next dose. inflate builds it from the layout resource and calls bind. bind requires
 * both text views and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class ReminderHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textNextDose;

  public ReminderHomeHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView textDate, @NonNull final TextView textNextDose) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textNextDose = textNextDose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then optionally calling addView keeps parent-based layout params
    // while leaving attachment to the caller. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.reminder_home_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textNextDose;
      TextView textNextDose = ViewBindings.findChildViewById(rootView, id);
      if (textNextDose == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown, but only after both lookups have succeeded.
      return new ReminderHomeHeaderBinding((ConstraintLayout) rootView, textDate, textNextDose);
    }
    // If textDate is missing, textNextDose is never looked up, and only textDate's name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
