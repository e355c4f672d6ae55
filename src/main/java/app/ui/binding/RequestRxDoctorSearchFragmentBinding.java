/*
 * Binds the doctor-search form layout, whose top element is a ScrollView. It exposes the name and
 * phone input fields and their layouts, the search button, the no-results error header, the member
 * badge, the drug name and strength-and-form texts, and several labels. inflate creates the tree
 * and forwards it to bind, which finds all fourteen children by ID in field order. bind constructs
 * the binding only after every child is found; otherwise it throws with the first missing ID.
 * getRoot gives back the ScrollView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.HeaderErrorView;
import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.custom.TextInputPhoneNumber;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class RequestRxDoctorSearchFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns that type and callers need no cast to reach scroll
   * methods.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSearchForDoctor;

  /**
   * This layout is found under its own ID, independently of editDoctorsName, and nothing in this
   * class links the two.
   */
  @NonNull
  public final TextInputLayout editDoctorsLastNameLayout;

  @NonNull
  public final TextInputEditText editDoctorsName;

  /**
   * The view under this ID must be a TextInputPhoneNumber or a subclass, because the lookup result
   * is cast to that type on assignment.
   */
  @NonNull
  public final TextInputPhoneNumber editDoctorsPhoneNumber;

  @NonNull
  public final TextInputLayout editDoctorsPhoneNumberLayout;

  @NonNull
  public final ImageView iconRx;

  @NonNull
  public final MemberBadgeView memberBadge;

  /**
   * bind requires this view to exist in the layout whether or not it is shown. A child hidden with
   * GONE is still found by ID, so its visibility can change without breaking bind.
   */
  @NonNull
  public final HeaderErrorView noDoctorsFoundError;

  @NonNull
  public final TextView textDoctorSearchMessage;

  @NonNull
  public final TextView textDoctorSearchPhoneNumber;

  @NonNull
  public final TextView textDoctorSearchTitle;

  @NonNull
  public final TextView textDoctorsLastName;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView textStrengthAndForm;

  public RequestRxDoctorSearchFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonSearchForDoctor,
      @NonNull TextInputLayout editDoctorsLastNameLayout,
      @NonNull TextInputEditText editDoctorsName,
      @NonNull TextInputPhoneNumber editDoctorsPhoneNumber,
      @NonNull TextInputLayout editDoctorsPhoneNumberLayout, @NonNull ImageView iconRx,
      @NonNull MemberBadgeView memberBadge, @NonNull HeaderErrorView noDoctorsFoundError,
      @NonNull TextView textDoctorSearchMessage, @NonNull TextView textDoctorSearchPhoneNumber,
      @NonNull TextView textDoctorSearchTitle, @NonNull TextView textDoctorsLastName,
      @NonNull TextView textDrugName, @NonNull TextView textStrengthAndForm) {
    this.rootView = rootView;
    this.buttonSearchForDoctor = buttonSearchForDoctor;
    this.editDoctorsLastNameLayout = editDoctorsLastNameLayout;
    this.editDoctorsName = editDoctorsName;
    this.editDoctorsPhoneNumber = editDoctorsPhoneNumber;
    this.editDoctorsPhoneNumberLayout = editDoctorsPhoneNumberLayout;
    this.iconRx = iconRx;
    this.memberBadge = memberBadge;
    this.noDoctorsFoundError = noDoctorsFoundError;
    this.textDoctorSearchMessage = textDoctorSearchMessage;
    this.textDoctorSearchPhoneNumber = textDoctorSearchPhoneNumber;
    this.textDoctorSearchTitle = textDoctorSearchTitle;
    this.textDoctorsLastName = textDoctorsLastName;
    this.textDrugName = textDrugName;
    this.textStrengthAndForm = textStrengthAndForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast from its argument, the same object on every call.
    return rootView;
  }

  @NonNull
  public static RequestRxDoctorSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false applies the parent's layout params
    // and returns the ScrollView itself instead of the parent, so bind gets the right root.
    View root = inflater.inflate(R.layout.request_an_rx_doctor_search_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestRxDoctorSearchFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // Each failed lookup breaks out of this block with id holding its ID. For example, if
    // memberBadge is absent, the six lookups before it succeed, id is R.id.memberBadge, and the
    // exception names that view.
    missingId: {
      id = R.id.buttonSearchForDoctor;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // Its result is cast on assignment, so a matching ID on the wrong view class throws
      // ClassCastException here.
      MaterialButton buttonSearchForDoctor = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchForDoctor == null) {
        break missingId;
      }

      id = R.id.editDoctorsLastNameLayout;
      TextInputLayout editDoctorsLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDoctorsLastNameLayout == null) {
        break missingId;
      }

      id = R.id.editDoctorsName;
      TextInputEditText editDoctorsName = ViewBindings.findChildViewById(rootView, id);
      if (editDoctorsName == null) {
        break missingId;
      }

      id = R.id.editDoctorsPhoneNumber;
      TextInputPhoneNumber editDoctorsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editDoctorsPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editDoctorsPhoneNumberLayout;
      TextInputLayout editDoctorsPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDoctorsPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.iconRx;
      ImageView iconRx = ViewBindings.findChildViewById(rootView, id);
      if (iconRx == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.noDoctorsFoundError;
      HeaderErrorView noDoctorsFoundError = ViewBindings.findChildViewById(rootView, id);
      if (noDoctorsFoundError == null) {
        break missingId;
      }

      id = R.id.textDoctorSearchMessage;
      TextView textDoctorSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorSearchMessage == null) {
        break missingId;
      }

      id = R.id.textDoctorSearchPhoneNumber;
      TextView textDoctorSearchPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorSearchPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textDoctorSearchTitle;
      TextView textDoctorSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorSearchTitle == null) {
        break missingId;
      }

      id = R.id.textDoctorsLastName;
      TextView textDoctorsLastName = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorsLastName == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textStrengthAndForm;
      TextView textStrengthAndForm = ViewBindings.findChildViewById(rootView, id);
      if (textStrengthAndForm == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView; any other root type throws
      // ClassCastException once all fourteen lookups have passed.
      return new RequestRxDoctorSearchFragmentBinding((ScrollView) rootView, buttonSearchForDoctor,
          editDoctorsLastNameLayout, editDoctorsName, editDoctorsPhoneNumber,
          editDoctorsPhoneNumberLayout, iconRx, memberBadge, noDoctorsFoundError,
          textDoctorSearchMessage, textDoctorSearchPhoneNumber, textDoctorSearchTitle,
          textDoctorsLastName, textDrugName, textStrengthAndForm);
    }
    // getResourceName maps the failed numeric ID to its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
