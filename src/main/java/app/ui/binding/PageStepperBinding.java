/*
 * Binds a ConstraintLayout root to its PageStepper and its title TextView, so callers use typed
 * fields instead of id lookups. Only bind is offered: the caller supplies an already-inflated
 * view. bind either returns the binding or throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.PageStepper;
import com.weltenia.medcopharmacy.R;

public final class PageStepperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageStepper pageStepper;

  @NonNull
  public final TextView textStepperPageTitle;

  public PageStepperBinding(@NonNull ConstraintLayout rootView, @NonNull PageStepper pageStepper,
      @NonNull TextView textStepperPageTitle) {
    this.rootView = rootView;
    this.pageStepper = pageStepper;
    this.textStepperPageTitle = textStepperPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStepperBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, whose name goes into the exception.
    int id;
    // pageStepper is checked before textStepperPageTitle, so when both are absent the exception
    // names pageStepper.
    missingId: {
      id = R.id.pageStepper;
      PageStepper pageStepper = ViewBindings.findChildViewById(rootView, id);
      if (pageStepper == null) {
        break missingId;
      }

      id = R.id.textStepperPageTitle;
      TextView textStepperPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStepperPageTitle == null) {
        break missingId;
      }

      // Only the children of rootView were searched. The root itself must be a ConstraintLayout,
      // or this cast throws a ClassCastException.
      return new PageStepperBinding((ConstraintLayout) rootView, pageStepper, textStepperPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
