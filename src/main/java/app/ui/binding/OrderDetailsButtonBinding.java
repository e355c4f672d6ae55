/*
 * Wraps an existing ConstraintLayout whose one required child is the primary button; bind finds it
 * under R.id.buttonOrderDetailsPrimary and returns it as buttonPrimary, or throws naming that id
 * when it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class OrderDetailsButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  public OrderDetailsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPrimary) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.buttonOrderDetailsPrimary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      // The view passed to bind must be the ConstraintLayout itself, not a parent of it, or this
      // cast fails.
      return new OrderDetailsButtonBinding((ConstraintLayout) rootView, buttonPrimary);
    }
    // getResourceName gives the id's package:type/name text, so the exception shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
