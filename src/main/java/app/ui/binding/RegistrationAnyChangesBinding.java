/*
 * Binds the registration review screen: a ConstraintLayout root holding a continue button, a
 * ScrollView, a RectangularPageStepper, a header and subtitle, and a name icon. For each of name,
 * date of birth, designated sex at birth, address and zip code, it also holds a value text, a
 * label text, an edit icon and a divider, plus two Group helpers named for address and zip code.
 * bind resolves all 28 children under an existing root in a fixed order. It either returns a
 * complete binding or throws a NullPointerException naming the first absent id. inflate loads
 * registration_any_changes_fragment and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once by the constructor, so a binding's view references never
 * change after bind returns. A fresh binding is needed whenever the layout is inflated again.
 */
public final class RegistrationAnyChangesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton buttonContinue;

  public final Divider dividerAddress;

  public final Divider dividerDateOfBirth;

  public final Divider dividerDesignatedSexAtBirth;

  public final Divider dividerName;

  public final Divider dividerZipCode;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to the views it references
   * in the layout, so toggling either Group field can show or hide several views at once.
   */
  public final Group groupAddress;

  public final Group groupZipCode;

  public final ImageView imageViewEditAddress;

  public final ImageView imageViewEditDateOfBirth;

  public final ImageView imageViewEditDesignatedSexAtBirth;

  public final ImageView imageViewEditName;

  public final ImageView imageViewEditZipCode;

  public final ImageView imageYourNameIcon;

  public final ScrollView scrollView;

  public final RectangularPageStepper stepperRegistration;

  public final TextView textAddress;

  public final TextView textAddressLabel;

  public final TextView textDateOfBirth;

  public final TextView textDateOfBirthLabel;

  public final TextView textDesignatedSexAtBirth;

  public final TextView textDesignatedSexAtBirthLabel;

  public final TextView textName;

  public final TextView textNameLabel;

  public final TextView textRegistrationNameHeader;

  public final TextView textRegistrationNameSubtitle;

  public final TextView textZipCode;

  public final TextView textZipCodeLabel;

  /**
   * Takes 29 arguments: the root plus 28 children, in the same order as the fields. Many
   * neighbours share a type (twelve TextViews, six ImageViews, five Dividers), so a swapped pair
   * still compiles and silently binds a field to the wrong view. Keep the call in bind aligned
   * with this list.
   */
  public RegistrationAnyChangesBinding(ConstraintLayout rootView,
      MaterialButton buttonContinue, Divider dividerAddress, Divider dividerDateOfBirth,
      Divider dividerDesignatedSexAtBirth, Divider dividerName, Divider dividerZipCode,
      Group groupAddress, Group groupZipCode, ImageView imageViewEditAddress,
      ImageView imageViewEditDateOfBirth, ImageView imageViewEditDesignatedSexAtBirth,
      ImageView imageViewEditName, ImageView imageViewEditZipCode, ImageView imageYourNameIcon,
      ScrollView scrollView, RectangularPageStepper stepperRegistration, TextView textAddress,
      TextView textAddressLabel, TextView textDateOfBirth, TextView textDateOfBirthLabel,
      TextView textDesignatedSexAtBirth, TextView textDesignatedSexAtBirthLabel,
      TextView textName, TextView textNameLabel, TextView textRegistrationNameHeader,
      TextView textRegistrationNameSubtitle, TextView textZipCode, TextView textZipCodeLabel) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.dividerAddress = dividerAddress;
    this.dividerDateOfBirth = dividerDateOfBirth;
    this.dividerDesignatedSexAtBirth = dividerDesignatedSexAtBirth;
    this.dividerName = dividerName;
    this.dividerZipCode = dividerZipCode;
    this.groupAddress = groupAddress;
    this.groupZipCode = groupZipCode;
    this.imageViewEditAddress = imageViewEditAddress;
    this.imageViewEditDateOfBirth = imageViewEditDateOfBirth;
    this.imageViewEditDesignatedSexAtBirth = imageViewEditDesignatedSexAtBirth;
    this.imageViewEditName = imageViewEditName;
    this.imageViewEditZipCode = imageViewEditZipCode;
    this.imageYourNameIcon = imageYourNameIcon;
    this.scrollView = scrollView;
    this.stepperRegistration = stepperRegistration;
    this.textAddress = textAddress;
    this.textAddressLabel = textAddressLabel;
    this.textDateOfBirth = textDateOfBirth;
    this.textDateOfBirthLabel = textDateOfBirthLabel;
    this.textDesignatedSexAtBirth = textDesignatedSexAtBirth;
    this.textDesignatedSexAtBirthLabel = textDesignatedSexAtBirthLabel;
    this.textName = textName;
    this.textNameLabel = textNameLabel;
    this.textRegistrationNameHeader = textRegistrationNameHeader;
    this.textRegistrationNameSubtitle = textRegistrationNameSubtitle;
    this.textZipCode = textZipCode;
    this.textZipCodeLabel = textZipCodeLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, the root is passed to
   * parent.addView and appended after parent's existing children.
   */
  public static RegistrationAnyChangesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params, and it returns the
    // inflated root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.registration_any_changes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout whose subtree contains all 28 ids. The lookups
   * below stop at the first null, so at most one id is reported even when several views are
   * missing.
   */
  public static RegistrationAnyChangesBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // buttonContinue is checked first, so a root with no children at all is reported as missing
      // buttonContinue.
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.dividerAddress;
      Divider dividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddress == null) {
        break missingId;
      }

      id = R.id.dividerDateOfBirth;
      Divider dividerDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dividerDateOfBirth == null) {
        break missingId;
      }

      id = R.id.dividerDesignatedSexAtBirth;
      Divider dividerDesignatedSexAtBirth = ViewBindings.findChildViewById(rootView, id);
      if (dividerDesignatedSexAtBirth == null) {
        break missingId;
      }

      id = R.id.dividerName;
      Divider dividerName = ViewBindings.findChildViewById(rootView, id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.dividerZipCode;
      Divider dividerZipCode = ViewBindings.findChildViewById(rootView, id);
      if (dividerZipCode == null) {
        break missingId;
      }

      // A Group is itself a View in the hierarchy, so it is found by the same child search and
      // must carry its id like any other child.
      id = R.id.groupAddress;
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.groupZipCode;
      Group groupZipCode = ViewBindings.findChildViewById(rootView, id);
      if (groupZipCode == null) {
        break missingId;
      }

      id = R.id.imageViewEditAddress;
      ImageView imageViewEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditAddress == null) {
        break missingId;
      }

      id = R.id.imageViewEditDateOfBirth;
      ImageView imageViewEditDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditDateOfBirth == null) {
        break missingId;
      }

      id = R.id.imageViewEditDesignatedSexAtBirth;
      ImageView imageViewEditDesignatedSexAtBirth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditDesignatedSexAtBirth == null) {
        break missingId;
      }

      id = R.id.imageViewEditName;
      ImageView imageViewEditName = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditName == null) {
        break missingId;
      }

      id = R.id.imageViewEditZipCode;
      ImageView imageViewEditZipCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditZipCode == null) {
        break missingId;
      }

      id = R.id.imageYourNameIcon;
      ImageView imageYourNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageYourNameIcon == null) {
        break missingId;
      }

      // scrollView is the 15th of 28 lookups; it and every later lookup are reached only if the
      // first 14 succeed.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepperRegistration;
      // The generic lookup casts its result to the declared type, so a view with this id but of
      // another type fails here with a ClassCastException, not with a missing-id error.
      RectangularPageStepper stepperRegistration = ViewBindings.findChildViewById(rootView, id);
      if (stepperRegistration == null) {
        break missingId;
      }

      // Example: if textAddress is absent, the first 16 lookups succeed and id is left at
      // R.id.textAddress. The message then reads "Missing required view with ID: " followed by its
      // package:id/textAddress name.
      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAddressLabel;
      TextView textAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLabel == null) {
        break missingId;
      }

      id = R.id.textDateOfBirth;
      TextView textDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (textDateOfBirth == null) {
        break missingId;
      }

      id = R.id.textDateOfBirthLabel;
      TextView textDateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDateOfBirthLabel == null) {
        break missingId;
      }

      id = R.id.textDesignatedSexAtBirth;
      TextView textDesignatedSexAtBirth = ViewBindings.findChildViewById(rootView, id);
      if (textDesignatedSexAtBirth == null) {
        break missingId;
      }

      id = R.id.textDesignatedSexAtBirthLabel;
      TextView textDesignatedSexAtBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDesignatedSexAtBirthLabel == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNameLabel;
      TextView textNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textNameLabel == null) {
        break missingId;
      }

      // If both header and subtitle are missing, only textRegistrationNameHeader is reported,
      // because the break happens before textRegistrationNameSubtitle is searched.
      id = R.id.textRegistrationNameHeader;
      TextView textRegistrationNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationNameHeader == null) {
        break missingId;
      }

      id = R.id.textRegistrationNameSubtitle;
      TextView textRegistrationNameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationNameSubtitle == null) {
        break missingId;
      }

      id = R.id.textZipCode;
      TextView textZipCode = ViewBindings.findChildViewById(rootView, id);
      if (textZipCode == null) {
        break missingId;
      }

      // textZipCodeLabel is the 28th and last lookup; once it is found, no null check remains and
      // the binding is built.
      id = R.id.textZipCodeLabel;
      TextView textZipCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textZipCodeLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup passes, so a root of another type
      // that has all 28 children fails here with a ClassCastException rather than a missing-id
      // error.
      return new RegistrationAnyChangesBinding((ConstraintLayout) rootView, buttonContinue,
          dividerAddress, dividerDateOfBirth, dividerDesignatedSexAtBirth, dividerName,
          dividerZipCode, groupAddress, groupZipCode, imageViewEditAddress,
          imageViewEditDateOfBirth, imageViewEditDesignatedSexAtBirth, imageViewEditName,
          imageViewEditZipCode, imageYourNameIcon, scrollView, stepperRegistration, textAddress,
          textAddressLabel, textDateOfBirth, textDateOfBirthLabel, textDesignatedSexAtBirth,
          textDesignatedSexAtBirthLabel, textName, textNameLabel, textRegistrationNameHeader,
          textRegistrationNameSubtitle, textZipCode, textZipCodeLabel);
    }
    // Reached only through a break. The labelled block and this String share the name missingId,
    // which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
