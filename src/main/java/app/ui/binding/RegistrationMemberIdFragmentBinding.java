/*
 * Binds registration_member_id_fragment, whose top view is a ConstraintLayout holding a separate
 * ScrollView, a page stepper, a member-id input with its wrapping layout, an accordion, a divider
 * and a next button. inflate builds the layout and calls bind. bind looks up the seven views in
 * order, throws naming the first missing id, and otherwise casts the root to ConstraintLayout and
 * builds the instance. Callers reach the views only through the final fields.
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

public final class RegistrationMemberIdFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Divider divider;

  /**
   * Filled from id editMemberId; this is the text field itself, while memberIdLayout holds its
   * separate wrapper.
   */
  @NonNull
  public final TextInputEditText memberIdInput;

  /**
   * Filled from id editMemberIdLayout; bind requires both this wrapper and the inner field.
   */
  @NonNull
  public final TextInputLayout memberIdLayout;

  @NonNull
  public final AccordionView memberIdAccordion;

  @NonNull
  public final RectangularPageStepper stepper;

  /**
   * A child found by id scrollView, distinct from root, which here is a ConstraintLayout rather
   * than a scrolling view.
   */
  @NonNull
  public final ScrollView scrollView;

  public RegistrationMemberIdFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton nextButton, @NonNull Divider divider,
      @NonNull TextInputEditText memberIdInput, @NonNull TextInputLayout memberIdLayout,
      @NonNull AccordionView memberIdAccordion, @NonNull RectangularPageStepper stepper,
      @NonNull ScrollView scrollView) {
    this.root = root;
    this.nextButton = nextButton;
    this.divider = divider;
    this.memberIdInput = memberIdInput;
    this.memberIdLayout = memberIdLayout;
    this.memberIdAccordion = memberIdAccordion;
    this.stepper = stepper;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegistrationMemberIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root for bind, while a non-null parent still supplies its layout
    // params; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.registration_member_id_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationMemberIdFragmentBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order next button, divider, input, input layout, accordion, stepper,
    // scroll view; only the first missing one is reported, e.g. with both the accordion and the
    // stepper absent the message names layoutMemberIdAccordionView.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      Divider divider = (Divider) ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editMemberId;
      TextInputEditText memberIdInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (memberIdInput == null) {
        break missingId;
      }

      id = R.id.editMemberIdLayout;
      TextInputLayout memberIdLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (memberIdLayout == null) {
        break missingId;
      }

      id = R.id.layoutMemberIdAccordionView;
      AccordionView memberIdAccordion = (AccordionView) ViewBindings.findChildViewById(view, id);
      if (memberIdAccordion == null) {
        break missingId;
      }

      id = R.id.registrationStepperMemberId;
      RectangularPageStepper stepper = (RectangularPageStepper) ViewBindings.findChildViewById(view, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with any other top view fails with
      // ClassCastException.
      return new RegistrationMemberIdFragmentBinding((ConstraintLayout) view, nextButton, divider,
          memberIdInput, memberIdLayout, memberIdAccordion, stepper, scrollView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
