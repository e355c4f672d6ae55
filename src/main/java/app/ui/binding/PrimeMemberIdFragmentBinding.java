/*
 * Gives typed access to seven child views of a ConstraintLayout-rooted layout: a next button, a
 * divider, a text input with its surrounding layout, an accordion, a page stepper and a scroll
 * view. inflate creates the tree from its layout resource, attaches it if asked, and passes the
 * root to bind. bind resolves the ids in alphabetical order. It either returns an instance with
 * every field set or throws, naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.AccordionView;
import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class PrimeMemberIdFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Divider dividerLine;

  @NonNull
  public final TextInputEditText primeMemberIdEditText;

  @NonNull
  public final TextInputLayout primeMemberIdLayout;

  @NonNull
  public final AccordionView primeMemberIdAccordion;

  @NonNull
  public final RectangularPageStepper primeMemberIdStepper;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Here parameter order matches bind's lookup order and the call at the end of bind. Keep all
   * three in step when adding a view.
   */
  public PrimeMemberIdFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull Divider dividerLine,
      @NonNull TextInputEditText primeMemberIdEditText, @NonNull TextInputLayout primeMemberIdLayout,
      @NonNull AccordionView primeMemberIdAccordion,
      @NonNull RectangularPageStepper primeMemberIdStepper, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.dividerLine = dividerLine;
    this.primeMemberIdEditText = primeMemberIdEditText;
    this.primeMemberIdLayout = primeMemberIdLayout;
    this.primeMemberIdAccordion = primeMemberIdAccordion;
    this.primeMemberIdStepper = primeMemberIdStepper;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeMemberIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here makes inflate return the new root instead of the parent, while the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.registration_prime_member_id_fragment, parent, false);
    // When attaching, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeMemberIdFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonNext;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      Divider dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The edit field and its TextInputLayout are found separately, each from the root. Nothing
      // here checks that one is nested in the other.
      id = R.id.editPrimeMemberId;
      TextInputEditText primeMemberIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (primeMemberIdEditText == null) {
        break missingId;
      }

      id = R.id.editPrimeMemberIdLayout;
      TextInputLayout primeMemberIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (primeMemberIdLayout == null) {
        break missingId;
      }

      id = R.id.layoutPrimeMemberIdAccordionView;
      AccordionView primeMemberIdAccordion = ViewBindings.findChildViewById(rootView, id);
      if (primeMemberIdAccordion == null) {
        break missingId;
      }

      // The stepper must have exactly this widget type, because the cast at this assignment throws
      // ClassCastException for any other type found under this id.
      id = R.id.registrationStepperPrimeMemberId;
      RectangularPageStepper primeMemberIdStepper = ViewBindings.findChildViewById(rootView, id);
      if (primeMemberIdStepper == null) {
        break missingId;
      }

      // This ScrollView is a child found by id. The root of this binding stays a ConstraintLayout.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PrimeMemberIdFragmentBinding((ConstraintLayout) rootView, nextButton, dividerLine,
          primeMemberIdEditText, primeMemberIdLayout, primeMemberIdAccordion, primeMemberIdStepper,
          scrollView);
    }
    // For example, if everything before layoutPrimeMemberIdAccordionView is present but that id is
    // absent, the message ends in ":id/layoutPrimeMemberIdAccordionView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
