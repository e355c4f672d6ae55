/*
 * Binds an error view rooted in a ConstraintLayout, made of an image and two text views (header
 * and message), to final fields. bind walks the three IDs in order and stops at the first one not
 * found under the root. It then throws with that resource's full name; otherwise it casts the root
 * and returns the populated binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class MedicationNotFoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textMedicationNotFoundHeader;

  @NonNull
  public final TextView textMedicationNotFoundMessage;

  public MedicationNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageError, @NonNull TextView textMedicationNotFoundHeader,
      @NonNull TextView textMedicationNotFoundMessage) {
    this.rootView = rootView;
    this.imageError = imageError;
    this.textMedicationNotFoundHeader = textMedicationNotFoundHeader;
    this.textMedicationNotFoundMessage = textMedicationNotFoundMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still identifies the missing view.
    // getResourceName then turns it into the package:type/entry name used in the message.
    missingId: {
      id = R.id.imageError;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.textMedicationNotFoundHeader;
      TextView textMedicationNotFoundHeader = ViewBindings.findChildViewById(rootView, id);
      if (textMedicationNotFoundHeader == null) {
        break missingId;
      }

      id = R.id.textMedicationNotFoundMessage;
      TextView textMedicationNotFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMedicationNotFoundMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new MedicationNotFoundBinding((ConstraintLayout) rootView, imageError,
          textMedicationNotFoundHeader, textMedicationNotFoundMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
