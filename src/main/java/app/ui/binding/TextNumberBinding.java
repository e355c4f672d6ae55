/*
 * Binds a ScrollView-rooted layout holding a save button, a TextInputPhoneNumber input, its
 * TextInputLayout and a label. inflate builds it from
 * R.layout.communication_preferences_edit_text_number_fragment, attaches it if asked, and
 * delegates to bind. bind requires all four children. It throws a NullPointerException naming the
 * first id it cannot find, checking in the order buttonSave, editTextNumber,
 * layoutInputTextNumber, textTextLabel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.custom.TextInputPhoneNumber;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class TextNumberBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * The lookup in bind casts whatever view holds this id to TextInputPhoneNumber. A different
   * widget under editTextNumber therefore fails inside bind with a ClassCastException.
   */
  @NonNull
  public final TextInputPhoneNumber editTextNumber;

  @NonNull
  public final TextInputLayout layoutInputTextNumber;

  @NonNull
  public final TextView textTextLabel;

  public TextNumberBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonSave,
      @NonNull TextInputPhoneNumber editTextNumber,
      @NonNull TextInputLayout layoutInputTextNumber, @NonNull TextView textTextLabel) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextNumber = editTextNumber;
    this.layoutInputTextNumber = layoutInputTextNumber;
    this.textTextLabel = textTextLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the root comes back unattached, for a caller that adds it itself.
   * With true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TextNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.communication_preferences_edit_text_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextNumberBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, whose name goes into the exception.
    int id;
    // buttonSave is checked first. A layout lacking both buttonSave and textTextLabel reports
    // buttonSave.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      TextInputPhoneNumber editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.layoutInputTextNumber;
      TextInputLayout layoutInputTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputTextNumber == null) {
        break missingId;
      }

      id = R.id.textTextLabel;
      TextView textTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTextLabel == null) {
        break missingId;
      }

      // The root must itself be a ScrollView for this cast to succeed. Only its descendants were
      // searched by id.
      return new TextNumberBinding((ScrollView) rootView, buttonSave, editTextNumber,
          layoutInputTextNumber, textTextLabel);
    }
    // The resource name puts the missing view's id name into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
