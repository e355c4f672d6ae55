/*
 * Binds a registration screen rooted at a ConstraintLayout with nine children. They include a
 * nested ScrollView, a RectangularPageStepper, a TextInputEditText with its TextInputLayout, an
 * AccordionView and a button. inflate creates the tree from registration_ssn_fragment and passes
 * its root to bind. bind finds all nine children by id and either returns the binding or throws on
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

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

public final class RegistrationSsnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final Divider dividerLine;

  /**
   * editSsn and editSsnLayout are separate ids. In Material text fields the edit text holds the
   * typed text, while error and hint display belong to the surrounding TextInputLayout.
   */
  @NonNull
  public final TextInputEditText editSsn;

  @NonNull
  public final TextInputLayout editSsnLayout;

  @NonNull
  public final ImageView imageSsnIcon;

  @NonNull
  public final AccordionView layoutDesignatedSexAccordionView;

  /**
   * This ScrollView is a child found by id rather than the root, so getRoot returns the
   * ConstraintLayout, not this view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RectangularPageStepper stepperRegistration;

  @NonNull
  public final TextView textInformationSubmittedOverSecureConnection;

  /**
   * Stores references unchecked. A binding built by hand must be given views from one tree, since
   * nothing here verifies that.
   */
  public RegistrationSsnBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull Divider dividerLine,
      @NonNull TextInputEditText editSsn, @NonNull TextInputLayout editSsnLayout,
      @NonNull ImageView imageSsnIcon, @NonNull AccordionView layoutDesignatedSexAccordionView,
      @NonNull ScrollView scrollView, @NonNull RectangularPageStepper stepperRegistration,
      @NonNull TextView textInformationSubmittedOverSecureConnection) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.dividerLine = dividerLine;
    this.editSsn = editSsn;
    this.editSsnLayout = editSsnLayout;
    this.imageSsnIcon = imageSsnIcon;
    this.layoutDesignatedSexAccordionView = layoutDesignatedSexAccordionView;
    this.scrollView = scrollView;
    this.stepperRegistration = stepperRegistration;
    this.textInformationSubmittedOverSecureConnection = textInformationSubmittedOverSecureConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts; a given
    // parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.registration_ssn_fragment, parent, false);
    // parent must be non-null when attachToParent is true; the view is added after inflation
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSsnBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Order matters only for reporting: the first absent id in this sequence, starting with
    // buttonNext, is the one named in the exception.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      Divider dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The edit text and its layout are both required; a layout that keeps only one of them fails
      // here or at the next lookup.
      id = R.id.editSsn;
      TextInputEditText editSsn = ViewBindings.findChildViewById(rootView, id);
      if (editSsn == null) {
        break missingId;
      }

      id = R.id.editSsnLayout;
      TextInputLayout editSsnLayout = ViewBindings.findChildViewById(rootView, id);
      if (editSsnLayout == null) {
        break missingId;
      }

      id = R.id.imageSsnIcon;
      ImageView imageSsnIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSsnIcon == null) {
        break missingId;
      }

      id = R.id.layoutDesignatedSexAccordionView;
      AccordionView layoutDesignatedSexAccordionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesignatedSexAccordionView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepperRegistration;
      RectangularPageStepper stepperRegistration = ViewBindings.findChildViewById(rootView, id);
      if (stepperRegistration == null) {
        break missingId;
      }

      id = R.id.textInformationSubmittedOverSecureConnection;
      TextView textInformationSubmittedOverSecureConnection = ViewBindings.findChildViewById(rootView, id);
      if (textInformationSubmittedOverSecureConnection == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new RegistrationSsnBinding((ConstraintLayout) rootView, buttonNext, dividerLine,
          editSsn, editSsnLayout, imageSsnIcon, layoutDesignatedSexAccordionView, scrollView,
          stepperRegistration, textInformationSubmittedOverSecureConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
