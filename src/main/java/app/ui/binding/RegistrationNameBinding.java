/*
 * Holds typed references to the registration-name layout under a ConstraintLayout root. These
 * include the name and date-of-birth inputs with their TextInputLayouts, a designated-sex dropdown
 * and label, an AccordionView, a switch, a RectangularPageStepper, header texts and an action
 * button. inflate creates the view from R.layout.registration_name_fragment, optionally attaches
 * it, and passes it to bind. bind resolves nineteen child views by id in a fixed order and builds
 * the binding only if every one exists; otherwise it throws a NullPointerException naming the
 * first absent id. Every field is public and final, so each name points at the same view for the
 * binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.AccordionView;
import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class RegistrationNameBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout. It is separate from the scrollView
   * field, which is a descendant found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final EventWatcherSpinner designatedSexDropDown;

  @NonNull
  public final TextView designatedSexDropDownLabel;

  @NonNull
  public final Divider dividerLine;

  /**
   * Has a counterpart by name in layoutDateOfBirth. The two are looked up separately, so dropping
   * the id from either the text box or its wrapper makes bind throw.
   */
  @NonNull
  public final TextInputEditText editDateOfBirth;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final ImageView imageYourNameIcon;

  @NonNull
  public final TextInputLayout layoutDateOfBirth;

  @NonNull
  public final AccordionView layoutDesignatedSexAccordionView;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  /**
   * A descendant found by id, not the root. Its NestedScrollView type is enforced only by the
   * unchecked generic lookup, so a plain ScrollView under this id fails in bind with a
   * ClassCastException, because ScrollView is not a NestedScrollView subclass.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RectangularPageStepper stepperRegistrationName;

  @NonNull
  public final SwitchCompat switchTricare;

  @NonNull
  public final TextView textRegistrationNameHeader1;

  @NonNull
  public final TextView textRegistrationNameSubtitle;

  /**
   * Typed as plain View, so any view class under this id passes the lookup. Only its presence is
   * checked.
   */
  @NonNull
  public final View underlineDesignatedSex;

  @NonNull
  public final View underlineTricare;

  /**
   * Assigns all twenty views without validation. Their non-null state comes from bind, which calls
   * this constructor only after every lookup has succeeded.
   */
  public RegistrationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction,
      @NonNull EventWatcherSpinner designatedSexDropDown,
      @NonNull TextView designatedSexDropDownLabel, @NonNull Divider dividerLine,
      @NonNull TextInputEditText editDateOfBirth, @NonNull TextInputEditText editFirstName,
      @NonNull TextInputEditText editLastName, @NonNull ImageView imageYourNameIcon,
      @NonNull TextInputLayout layoutDateOfBirth,
      @NonNull AccordionView layoutDesignatedSexAccordionView,
      @NonNull TextInputLayout layoutFirstName, @NonNull TextInputLayout layoutLastName,
      @NonNull NestedScrollView scrollView,
      @NonNull RectangularPageStepper stepperRegistrationName, @NonNull SwitchCompat switchTricare,
      @NonNull TextView textRegistrationNameHeader1,
      @NonNull TextView textRegistrationNameSubtitle, @NonNull View underlineDesignatedSex,
      @NonNull View underlineTricare) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.designatedSexDropDown = designatedSexDropDown;
    this.designatedSexDropDownLabel = designatedSexDropDownLabel;
    this.dividerLine = dividerLine;
    this.editDateOfBirth = editDateOfBirth;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.imageYourNameIcon = imageYourNameIcon;
    this.layoutDateOfBirth = layoutDateOfBirth;
    this.layoutDesignatedSexAccordionView = layoutDesignatedSexAccordionView;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.scrollView = scrollView;
    this.stepperRegistrationName = stepperRegistrationName;
    this.switchTricare = switchTricare;
    this.textRegistrationNameHeader1 = textRegistrationNameHeader1;
    this.textRegistrationNameSubtitle = textRegistrationNameSubtitle;
    this.underlineDesignatedSex = underlineDesignatedSex;
    this.underlineTricare = underlineTricare;
  }

  /**
   * Always returns the ConstraintLayout stored at construction. The narrowed return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached, with parent used only for layout parameters, and is added
   * to parent here only when attachToParent is true. That case needs a non-null parent. The new
   * root is then validated by bind like any other view.
   */
  @NonNull
  public static RegistrationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view that did not come from inflate, as long as the view's descendants carry all
   * nineteen ids with compatible view classes.
   */
  @NonNull
  public static RegistrationNameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, whose name goes into the exception.
    int id;
    // The checks run in alphabetical order of id name, and the first failure ends the search. If
    // editFirstName and switchTricare are both absent, only editFirstName is reported, because it
    // is checked eighth and switchTricare fifteenth.
    missingId: {
      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.designatedSexDropDown;
      EventWatcherSpinner designatedSexDropDown = ViewBindings.findChildViewById(rootView, id);
      if (designatedSexDropDown == null) {
        break missingId;
      }

      id = R.id.designatedSexDropDownLabel;
      TextView designatedSexDropDownLabel = ViewBindings.findChildViewById(rootView, id);
      if (designatedSexDropDownLabel == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      Divider dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.editDateOfBirth;
      TextInputEditText editDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (editDateOfBirth == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      TextInputEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      TextInputEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.imageYourNameIcon;
      ImageView imageYourNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageYourNameIcon == null) {
        break missingId;
      }

      id = R.id.layoutDateOfBirth;
      TextInputLayout layoutDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOfBirth == null) {
        break missingId;
      }

      id = R.id.layoutDesignatedSexAccordionView;
      AccordionView layoutDesignatedSexAccordionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesignatedSexAccordionView == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepperRegistrationName;
      RectangularPageStepper stepperRegistrationName = ViewBindings.findChildViewById(rootView, id);
      if (stepperRegistrationName == null) {
        break missingId;
      }

      id = R.id.switchTricare;
      SwitchCompat switchTricare = ViewBindings.findChildViewById(rootView, id);
      if (switchTricare == null) {
        break missingId;
      }

      id = R.id.textRegistrationNameHeader1;
      TextView textRegistrationNameHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationNameHeader1 == null) {
        break missingId;
      }

      id = R.id.textRegistrationNameSubtitle;
      TextView textRegistrationNameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationNameSubtitle == null) {
        break missingId;
      }

      // The two underline views are checked last. A layout missing only underlineDesignatedSex
      // still runs all seventeen earlier lookups before it fails.
      id = R.id.underlineDesignatedSex;
      View underlineDesignatedSex = ViewBindings.findChildViewById(rootView, id);
      if (underlineDesignatedSex == null) {
        break missingId;
      }

      id = R.id.underlineTricare;
      View underlineTricare = ViewBindings.findChildViewById(rootView, id);
      if (underlineTricare == null) {
        break missingId;
      }

      // Reached only with all nineteen children non-null. The root cast here is the final
      // requirement, and it is the only one that throws ClassCastException on the root rather than
      // on a child.
      return new RegistrationNameBinding((ConstraintLayout) rootView, buttonAction,
          designatedSexDropDown, designatedSexDropDownLabel, dividerLine, editDateOfBirth,
          editFirstName, editLastName, imageYourNameIcon, layoutDateOfBirth,
          layoutDesignatedSexAccordionView, layoutFirstName, layoutLastName, scrollView,
          stepperRegistrationName, switchTricare, textRegistrationNameHeader1,
          textRegistrationNameSubtitle, underlineDesignatedSex, underlineTricare);
    }
    // getResourceName yields the package:id/entry form, so the message shows the view's name, not
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing while binding keeps a missing view from surfacing later as an unexplained null in
    // the screen's code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
