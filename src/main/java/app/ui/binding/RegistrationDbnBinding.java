/*
 * Binds the seven child views of the registration_dbn_fragment layout, including a text input and
 * its layout, an accordion and a page stepper, under a ConstraintLayout root. inflate creates the
 * root, adds it to parent only on request, and calls bind; bind can also be called on a view
 * inflated elsewhere. bind fails with a NullPointerException naming the first child ID it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.core.ui.widget.AccordionView;
import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationDbnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull public final MaterialButton nextButton;

  @NonNull public final Divider divider;

  /**
   * The edit text is found by its own ID rather than through dbnLayout, so both IDs must exist in
   * the layout.
   */
  @NonNull public final TextInputEditText dbnEditText;

  @NonNull public final TextInputLayout dbnLayout;

  @NonNull public final AccordionView accordionView;

  @NonNull public final RectangularPageStepper stepper;

  @NonNull public final ScrollView scrollView;

  public RegistrationDbnBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull Divider divider,
      @NonNull TextInputEditText dbnEditText, @NonNull TextInputLayout dbnLayout,
      @NonNull AccordionView accordionView, @NonNull RectangularPageStepper stepper,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.divider = divider;
    this.dbnEditText = dbnEditText;
    this.dbnLayout = dbnLayout;
    this.accordionView = accordionView;
    this.stepper = stepper;
    this.scrollView = scrollView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationDbnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent, and parent is
    // used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.registration_dbn_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true, even though it is marked
      // Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationDbnBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break leaves the failed ID in it for the error
    // message after the block.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      Divider divider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The edit text is searched before its enclosing layout. Either one missing stops the
      // binding and is reported by its own ID.
      id = R.id.editDbn;
      TextInputEditText dbnEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dbnEditText == null) {
        break missingId;
      }

      id = R.id.editDbnLayout;
      TextInputLayout dbnLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dbnLayout == null) {
        break missingId;
      }

      id = R.id.layoutDbnAccordionView;
      AccordionView accordionView = (AccordionView) ViewBindings.findChildViewById(rootView, id);
      if (accordionView == null) {
        break missingId;
      }

      id = R.id.registrationStepperDbn;
      RectangularPageStepper stepper = (RectangularPageStepper) ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // Last of the seven lookups. Only if it succeeds is the binding built.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // when every child was found.
      return new RegistrationDbnBinding((ConstraintLayout) rootView, nextButton, divider,
          dbnEditText, dbnLayout, accordionView, stepper, scrollView);
    }
    // Turns the numeric ID into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
