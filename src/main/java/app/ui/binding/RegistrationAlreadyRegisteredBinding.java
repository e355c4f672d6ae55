/*
 * Binds the already-registered registration screen, exposing fifteen descendant views of a
 * ConstraintLayout root as typed fields. inflate creates the tree and hands it to bind, which
 * looks up each child by id in declaration order and builds the instance only when all are
 * present. The first missing id ends the lookups and is reported in a NullPointerException. Fields
 * are final and public, so callers read views directly but cannot replace them after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class RegistrationAlreadyRegisteredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonResetPassword;

  /**
   * Three custom Divider views, each located separately by id; a layout missing any one of them
   * makes bind fail.
   */
  @NonNull
  public final Divider dividerLineBottom;

  @NonNull
  public final Divider dividerLineEmail;

  @NonNull
  public final Divider dividerLineUsername;

  /**
   * A ConstraintLayout Group helper: setting its visibility applies to every view it references,
   * so callers can show or hide those views together.
   */
  @NonNull
  public final Group groupEmail;

  /**
   * A nested ConstraintLayout distinct from rootView; because it is found by id beneath the root,
   * it cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout passwordConstraintLayout;

  /**
   * A NestedScrollView located beneath the root; like any scroll view, it accepts a single direct
   * child.
   */
  @NonNull
  public final NestedScrollView passwordScrollView;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textRegistrationAlreadyRegisteredDescription;

  @NonNull
  public final TextView textRegistrationAlreadyRegisteredHeader;

  @NonNull
  public final TextView textRegistrationCurrentAccountInformation;

  @NonNull
  public final TextView textRegistrationUserIsAlreadyRegistered;

  @NonNull
  public final TextView textUserEmail;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView textUsernameValue;

  public RegistrationAlreadyRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonResetPassword, @NonNull Divider dividerLineBottom,
      @NonNull Divider dividerLineEmail, @NonNull Divider dividerLineUsername,
      @NonNull Group groupEmail, @NonNull ConstraintLayout passwordConstraintLayout,
      @NonNull NestedScrollView passwordScrollView, @NonNull TextView textEmail,
      @NonNull TextView textRegistrationAlreadyRegisteredDescription,
      @NonNull TextView textRegistrationAlreadyRegisteredHeader,
      @NonNull TextView textRegistrationCurrentAccountInformation,
      @NonNull TextView textRegistrationUserIsAlreadyRegistered, @NonNull TextView textUserEmail,
      @NonNull TextView textUsername, @NonNull TextView textUsernameValue) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.dividerLineBottom = dividerLineBottom;
    this.dividerLineEmail = dividerLineEmail;
    this.dividerLineUsername = dividerLineUsername;
    this.groupEmail = groupEmail;
    this.passwordConstraintLayout = passwordConstraintLayout;
    this.passwordScrollView = passwordScrollView;
    this.textEmail = textEmail;
    this.textRegistrationAlreadyRegisteredDescription = textRegistrationAlreadyRegisteredDescription;
    this.textRegistrationAlreadyRegisteredHeader = textRegistrationAlreadyRegisteredHeader;
    this.textRegistrationCurrentAccountInformation = textRegistrationCurrentAccountInformation;
    this.textRegistrationUserIsAlreadyRegistered = textRegistrationUserIsAlreadyRegistered;
    this.textUserEmail = textUserEmail;
    this.textUsername = textUsername;
    this.textUsernameValue = textUsernameValue;
  }

  /**
   * Returns the outer ConstraintLayout root, not the nested passwordConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the attach flag is forced to false and handled
    // manually.
    View root = inflater.inflate(R.layout.registration_user_is_already_registered_fragment, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws even though the view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static RegistrationAlreadyRegisteredBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the throw below can name the missing view.
    int id;
    // A null result at any step breaks straight to the throw; the constructor call runs only after
    // all fifteen lookups succeed.
    missingId: {
      id = R.id.buttonResetPassword;
      MaterialButton buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.dividerLineBottom;
      // The result is assigned as Divider without a check, so a view of another class under this
      // id throws ClassCastException instead of reaching the null test.
      Divider dividerLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineBottom == null) {
        break missingId;
      }

      id = R.id.dividerLineEmail;
      Divider dividerLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineEmail == null) {
        break missingId;
      }

      id = R.id.dividerLineUsername;
      Divider dividerLineUsername = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineUsername == null) {
        break missingId;
      }

      id = R.id.groupEmail;
      Group groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.passwordConstraintLayout;
      ConstraintLayout passwordConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConstraintLayout == null) {
        break missingId;
      }

      id = R.id.passwordScrollView;
      NestedScrollView passwordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (passwordScrollView == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textRegistrationAlreadyRegisteredDescription;
      TextView textRegistrationAlreadyRegisteredDescription = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationAlreadyRegisteredDescription == null) {
        break missingId;
      }

      id = R.id.textRegistrationAlreadyRegisteredHeader;
      TextView textRegistrationAlreadyRegisteredHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationAlreadyRegisteredHeader == null) {
        break missingId;
      }

      id = R.id.textRegistrationCurrentAccountInformation;
      TextView textRegistrationCurrentAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationCurrentAccountInformation == null) {
        break missingId;
      }

      id = R.id.textRegistrationUserIsAlreadyRegistered;
      TextView textRegistrationUserIsAlreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationUserIsAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.textUserEmail;
      TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.textUsernameValue;
      TextView textUsernameValue = ViewBindings.findChildViewById(rootView, id);
      if (textUsernameValue == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout, or ClassCastException
      // is thrown after all lookups pass.
      return new RegistrationAlreadyRegisteredBinding((ConstraintLayout) rootView,
          buttonResetPassword, dividerLineBottom, dividerLineEmail, dividerLineUsername,
          groupEmail, passwordConstraintLayout, passwordScrollView, textEmail,
          textRegistrationAlreadyRegisteredDescription, textRegistrationAlreadyRegisteredHeader,
          textRegistrationCurrentAccountInformation, textRegistrationUserIsAlreadyRegistered,
          textUserEmail, textUsername, textUsernameValue);
    }
    // Suppose every view through textEmail is found but the description text is absent: id holds
    // R.id.textRegistrationAlreadyRegisteredDescription, and the message ends in
    // id/textRegistrationAlreadyRegisteredDescription.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return; callers that must survive a mismatched layout have to
    // catch the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
