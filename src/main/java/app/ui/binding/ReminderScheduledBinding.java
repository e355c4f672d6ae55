/*
 * Binds a reminder item's views, rooted at a CardView from reminder_home_scheduled_view_holder,
 * with skip and take buttons and four text fields. inflate creates the card unattached, adds it to
 * parent only on request, and passes it to bind. bind finds each child by ID in order and throws
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReminderScheduledBinding implements ViewBinding {
  /**
   * The card given to bind. getRoot returns it with its CardView type.
   */
  @NonNull
  public final CardView rootView;

  @NonNull public final MaterialButton skipButton;

  @NonNull public final MaterialButton takeButton;

  @NonNull public final TextView medicationNameText;

  @NonNull public final TextView nicknameText;

  @NonNull public final TextView strengthText;

  @NonNull public final TextView timeText;

  public ReminderScheduledBinding(@NonNull CardView rootView,
      @NonNull MaterialButton skipButton, @NonNull MaterialButton takeButton,
      @NonNull TextView medicationNameText, @NonNull TextView nicknameText,
      @NonNull TextView strengthText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.takeButton = takeButton;
    this.medicationNameText = medicationNameText;
    this.nicknameText = nicknameText;
    this.strengthText = strengthText;
    this.timeText = timeText;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself, while parent still supplies the layout
    // parameters for the card's root.
    View root = inflater.inflate(R.layout.reminder_home_scheduled_view_holder, parent, false);
    // The card is added to parent only when asked. Otherwise the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderScheduledBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so after a break it holds the first ID that was not
    // found.
    missingId: {
      id = R.id.buttonSkip;
      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.buttonTake;
      MaterialButton takeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (takeButton == null) {
        break missingId;
      }

      id = R.id.textMedicationName;
      TextView medicationNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medicationNameText == null) {
        break missingId;
      }

      // The nickname TextView is required like the others, so a layout without it fails here even
      // if its text is never shown.
      id = R.id.textMedicationNickname;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.textMedicationStrength;
      TextView strengthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strengthText == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ReminderScheduledBinding((CardView) rootView, skipButton, takeButton,
          medicationNameText, nicknameText, strengthText, timeText);
    }
    // Runs only after a break and reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
