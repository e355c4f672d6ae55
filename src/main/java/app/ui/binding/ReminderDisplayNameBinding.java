/*
 * Binds the views of the reminder display-name screen. A ScrollView root holds a radio group with
 * three name choices, a custom nickname field and its layout, a usage-terms checkbox and text, a
 * next button, a divider, a message text and a nested medication header. inflate builds the layout
 * and passes the root to bind. bind looks up fourteen children by id in a fixed order, wraps the
 * header view in its own binding, and returns one holder with all of them. The first id that
 * cannot be found stops the lookups and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReminderDisplayNameBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final CheckBox checkBoxUsageTerms;

  /**
   * A child found by id, not the root. Unlike the holders whose container field aliases the root,
   * this one is a separate view inside the ScrollView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Divider dividerDisplayName;

  @NonNull
  public final TextInputEditText editCustomNickname;

  /**
   * Looked up by its own id, separately from editCustomNickname. bind does not check how the two
   * are nested.
   */
  @NonNull
  public final TextInputLayout editCustomNicknameLayout;

  @NonNull
  public final ConstraintLayout layoutUsageTerms;

  /**
   * Holds the nested binding that bind creates from the view under the medicationHeader id, not
   * that view itself.
   */
  @NonNull
  public final MedicationHeaderBinding medicationHeader;

  @NonNull
  public final AppCompatRadioButton radioCustomNickname;

  @NonNull
  public final AppCompatRadioButton radioFullMedicationName;

  /**
   * The group and the three radio buttons are each looked up from the root on their own. bind does
   * not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroupDisplayName;

  @NonNull
  public final AppCompatRadioButton radioHiddenName;

  @NonNull
  public final TextView textDisplayNameMessage;

  @NonNull
  public final TextView textUsageTerms;

  public ReminderDisplayNameBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonNext, @NonNull CheckBox checkBoxUsageTerms,
      @NonNull ConstraintLayout constraintLayout, @NonNull Divider dividerDisplayName,
      @NonNull TextInputEditText editCustomNickname,
      @NonNull TextInputLayout editCustomNicknameLayout,
      @NonNull ConstraintLayout layoutUsageTerms, @NonNull MedicationHeaderBinding medicationHeader,
      @NonNull AppCompatRadioButton radioCustomNickname,
      @NonNull AppCompatRadioButton radioFullMedicationName,
      @NonNull RadioGroup radioGroupDisplayName, @NonNull AppCompatRadioButton radioHiddenName,
      @NonNull TextView textDisplayNameMessage, @NonNull TextView textUsageTerms) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.checkBoxUsageTerms = checkBoxUsageTerms;
    this.constraintLayout = constraintLayout;
    this.dividerDisplayName = dividerDisplayName;
    this.editCustomNickname = editCustomNickname;
    this.editCustomNicknameLayout = editCustomNicknameLayout;
    this.layoutUsageTerms = layoutUsageTerms;
    this.medicationHeader = medicationHeader;
    this.radioCustomNickname = radioCustomNickname;
    this.radioFullMedicationName = radioFullMedicationName;
    this.radioGroupDisplayName = radioGroupDisplayName;
    this.radioHiddenName = radioHiddenName;
    this.textDisplayNameMessage = textDisplayNameMessage;
    this.textUsageTerms = textUsageTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.reminder_display_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderDisplayNameBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.checkBoxUsageTerms;
      CheckBox checkBoxUsageTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUsageTerms == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dividerDisplayName;
      Divider dividerDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (dividerDisplayName == null) {
        break missingId;
      }

      id = R.id.editCustomNickname;
      TextInputEditText editCustomNickname = ViewBindings.findChildViewById(rootView, id);
      if (editCustomNickname == null) {
        break missingId;
      }

      id = R.id.editCustomNicknameLayout;
      TextInputLayout editCustomNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCustomNicknameLayout == null) {
        break missingId;
      }

      id = R.id.layoutUsageTerms;
      ConstraintLayout layoutUsageTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageTerms == null) {
        break missingId;
      }

      id = R.id.medicationHeader;
      // Fetched as a plain View because only its nested binding is kept. Its absence is reported
      // under the medicationHeader id like any other child.
      View medicationHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationHeader == null) {
        break missingId;
      }
      // Runs before the radio lookups. Any exception MedicationHeaderBinding.bind throws ends this
      // method at once, so later missing ids go unreported.
      MedicationHeaderBinding binding_medicationHeader = MedicationHeaderBinding.bind(medicationHeader);

      id = R.id.radioCustomNickname;
      AppCompatRadioButton radioCustomNickname = ViewBindings.findChildViewById(rootView, id);
      if (radioCustomNickname == null) {
        break missingId;
      }

      id = R.id.radioFullMedicationName;
      AppCompatRadioButton radioFullMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (radioFullMedicationName == null) {
        break missingId;
      }

      id = R.id.radioGroupDisplayName;
      RadioGroup radioGroupDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDisplayName == null) {
        break missingId;
      }

      id = R.id.radioHiddenName;
      AppCompatRadioButton radioHiddenName = ViewBindings.findChildViewById(rootView, id);
      if (radioHiddenName == null) {
        break missingId;
      }

      id = R.id.textDisplayNameMessage;
      TextView textDisplayNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayNameMessage == null) {
        break missingId;
      }

      id = R.id.textUsageTerms;
      TextView textUsageTerms = ViewBindings.findChildViewById(rootView, id);
      if (textUsageTerms == null) {
        break missingId;
      }

      // The ScrollView cast comes only after every lookup and the nested bind succeed, so a wrong
      // root type surfaces last.
      return new ReminderDisplayNameBinding((ScrollView) rootView, buttonNext, checkBoxUsageTerms,
          constraintLayout, dividerDisplayName, editCustomNickname, editCustomNicknameLayout,
          layoutUsageTerms, binding_medicationHeader, radioCustomNickname, radioFullMedicationName,
          radioGroupDisplayName, radioHiddenName, textDisplayNameMessage, textUsageTerms);
    }
    // id holds the lookup that failed, and getResourceName renders it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
