/*
 * Binds the registration_ohi_fragment layout. Its ConstraintLayout root holds a continue button,
 * three dividers, an icon, a scroll view, a page stepper, three text views and two CheckedTextView
 * options. inflate produces the view tree and passes its root to bind. bind resolves all twelve
 * children by ID in field order and returns a binding only when every one is present; otherwise it
 * throws with the name of the first absent view. The fields are final, so one binding stays tied
 * to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class RegistrationOhiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final Divider dividerNoOption;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final Divider dividerYesOption;

  @NonNull
  public final ImageView imageRegistrationOhiIcon;

  /**
   * Unlike the scrollView in UpdateAddressBinding, this one is a real child found by ID, not the
   * root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RectangularPageStepper stepperRegistration;

  @NonNull
  public final TextView textRegistrationOhiHeader;

  @NonNull
  public final TextView textRegistrationOhiHelp;

  @NonNull
  public final TextView textRegistrationOhiSubtitle;

  /**
   * CheckedTextView keeps a checked state; the binding only holds the reference and sets no state
   * itself.
   */
  @NonNull
  public final CheckedTextView textViewNoOption;

  @NonNull
  public final CheckedTextView textViewYesOption;

  /**
   * Parameter order must match the argument order bind uses. The three Divider parameters share a
   * type, as do the three TextView parameters, so swapping within either group still compiles.
   */
  public RegistrationOhiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Divider dividerNoOption,
      @NonNull Divider dividerTop, @NonNull Divider dividerYesOption,
      @NonNull ImageView imageRegistrationOhiIcon, @NonNull ScrollView scrollView,
      @NonNull RectangularPageStepper stepperRegistration,
      @NonNull TextView textRegistrationOhiHeader, @NonNull TextView textRegistrationOhiHelp,
      @NonNull TextView textRegistrationOhiSubtitle, @NonNull CheckedTextView textViewNoOption,
      @NonNull CheckedTextView textViewYesOption) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.dividerNoOption = dividerNoOption;
    this.dividerTop = dividerTop;
    this.dividerYesOption = dividerYesOption;
    this.imageRegistrationOhiIcon = imageRegistrationOhiIcon;
    this.scrollView = scrollView;
    this.stepperRegistration = stepperRegistration;
    this.textRegistrationOhiHeader = textRegistrationOhiHeader;
    this.textRegistrationOhiHelp = textRegistrationOhiHelp;
    this.textRegistrationOhiSubtitle = textRegistrationOhiSubtitle;
    this.textViewNoOption = textViewNoOption;
    this.textViewYesOption = textViewYesOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationOhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from parent without adding it. Adding is then done explicitly below. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.registration_ohi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns through bind, so a layout missing any bound ID fails here at inflation time rather
    // than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static RegistrationOhiBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reassigns id before searching, so id always equals the ID being sought, and a
    // break carries the missing ID down to the throw. With no scrollView in the tree, five lookups
    // succeed and the sixth breaks with id at R.id.scrollView.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.dividerNoOption;
      Divider dividerNoOption = ViewBindings.findChildViewById(rootView, id);
      if (dividerNoOption == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerYesOption;
      Divider dividerYesOption = ViewBindings.findChildViewById(rootView, id);
      if (dividerYesOption == null) {
        break missingId;
      }

      id = R.id.imageRegistrationOhiIcon;
      ImageView imageRegistrationOhiIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageRegistrationOhiIcon == null) {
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

      id = R.id.textRegistrationOhiHeader;
      TextView textRegistrationOhiHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationOhiHeader == null) {
        break missingId;
      }

      id = R.id.textRegistrationOhiHelp;
      TextView textRegistrationOhiHelp = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationOhiHelp == null) {
        break missingId;
      }

      id = R.id.textRegistrationOhiSubtitle;
      TextView textRegistrationOhiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationOhiSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewNoOption;
      CheckedTextView textViewNoOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOption == null) {
        break missingId;
      }

      id = R.id.textViewYesOption;
      CheckedTextView textViewYesOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewYesOption == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another type fails with
      // ClassCastException, not the missing-view error.
      return new RegistrationOhiBinding((ConstraintLayout) rootView, buttonContinue, dividerNoOption,
          dividerTop, dividerYesOption, imageRegistrationOhiIcon, scrollView, stepperRegistration,
          textRegistrationOhiHeader, textRegistrationOhiHelp, textRegistrationOhiSubtitle,
          textViewNoOption, textViewYesOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
