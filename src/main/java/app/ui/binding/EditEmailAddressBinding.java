/*
 * Wraps the email-edit layout rooted in a ScrollView, exposing its save button, the email input
 * and its text-input container, plus a disclaimer and a label. Callers either inflate the layout
 * resource or bind an already inflated root, and both paths end in bind. bind checks five child
 * ids in a fixed order and builds the binding only when all of them exist. A failed lookup turns
 * the offending id into its resource name for the exception message.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class EditEmailAddressBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSaveNewEmail;

  @NonNull
  public final TextInputEditText editTextNewEmail;

  @NonNull
  public final TextInputLayout layoutNewEmail;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textEmailLabel;

  public EditEmailAddressBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonSaveNewEmail, @NonNull TextInputEditText editTextNewEmail,
      @NonNull TextInputLayout layoutNewEmail, @NonNull TextView textDisclaimer,
      @NonNull TextView textEmailLabel) {
    this.rootView = rootView;
    this.buttonSaveNewEmail = buttonSaveNewEmail;
    this.editTextNewEmail = editTextNewEmail;
    this.layoutNewEmail = layoutNewEmail;
    this.textDisclaimer = textDisclaimer;
    this.textEmailLabel = textEmailLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEmailAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.buttonSaveNewEmail;
      MaterialButton buttonSaveNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveNewEmail == null) {
        break missingId;
      }

      id = R.id.editTextNewEmail;
      TextInputEditText editTextNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewEmail == null) {
        break missingId;
      }

      id = R.id.layoutNewEmail;
      TextInputLayout layoutNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewEmail == null) {
        break missingId;
      }

      id = R.id.textDisclaimer;
      TextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      id = R.id.textEmailLabel;
      TextView textEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textEmailLabel == null) {
        break missingId;
      }

      // Casting to ScrollView means a root of any other type fails with ClassCastException, even
      // when all five children were found.
      return new EditEmailAddressBinding((ScrollView) rootView, buttonSaveNewEmail,
          editTextNewEmail, layoutNewEmail, textDisclaimer, textEmailLabel);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    // getResourceName therefore yields that view's name in the package:id/name form, for example
    // ending in id/textDisclaimer when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent is consulted only for layout params. Attaching happens on the next
    // lines, so root stays the ScrollView that is handed to bind.
    View root = inflater.inflate(R.layout.communication_preferences_edit_email_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
