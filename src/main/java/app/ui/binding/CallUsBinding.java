/*
 * Holds typed references to a ConstraintLayout root and its single MaterialButton, so callers can
 * reach the button without repeating lookups. bind builds the object from an already-inflated view
 * tree. It finds the button among the root's descendants and wraps both, or it throws at once if
 * the button is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class CallUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCallUs;

  public CallUsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCallUs) {
    this.rootView = rootView;
    this.buttonCallUs = buttonCallUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallUsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, where id still holds
    // the ID that was missing.
    missingId: {
      id = R.id.buttonCallUs;
      MaterialButton buttonCallUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallUs == null) {
        break missingId;
      }

      return new CallUsBinding((ConstraintLayout) rootView, buttonCallUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
