/*
 * Binds the layout registration_set_password_fragment, which has a ConstraintLayout root, to typed
 * fields for nineteen child views plus a duplicate of the root. inflate creates the layout without
 * attaching it, adds it to parent only on request and passes the root to bind. bind finds the
 * children by id in a fixed order, casting each to its field type. It throws a
 * NullPointerException naming the first id it cannot find, so a binding built by bind never holds
 * a null view.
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

import com.fentero.core.ui.widget.HeaderErrorView;
import com.fentero.patient.ui.widget.PasswordRuleInformer;
import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.RectangularPageStepper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationSetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateAccount;

  /**
   * confirmPassword and inputPassword are TextInputLayouts, while editConfirmPassword and
   * editTextPassword are TextInputEditTexts. Each of the four is found by its own id, and bind
   * does not relate them to each other.
   */
  @NonNull
  public final TextInputLayout confirmPassword;

  /**
   * This field and passwordRuleInformer are both PasswordRuleInformer views, bound from separate
   * ids in separate lookups.
   */
  @NonNull
  public final PasswordRuleInformer confirmPasswordRuleInformer;

  @NonNull
  public final Divider dividerLine;

  @NonNull
  public final TextInputEditText editConfirmPassword;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final ImageView imageSetPasswordIcon;

  @NonNull
  public final TextInputLayout inputPassword;

  /**
   * A ConstraintLayout nested below the root; it is not the same object as rootView, which bind
   * takes from the argument itself.
   */
  @NonNull
  public final ConstraintLayout passwordConstraintLayout;

  @NonNull
  public final PasswordRuleInformer passwordRuleInformer;

  /**
   * A NestedScrollView found by id inside the root; here it is a child, not the binding root.
   */
  @NonNull
  public final NestedScrollView passwordScrollView;

  /**
   * Bound like any other child; nothing here shows or hides it.
   */
  @NonNull
  public final HeaderErrorView registrationError;

  @NonNull
  public final RectangularPageStepper registrationSetPasswordStepper;

  /**
   * Set in bind from the root cast, so it is the same ConstraintLayout as rootView rather than a
   * child found by id.
   */
  @NonNull
  public final ConstraintLayout rootDuplicate;

  /**
   * Looked up by its own id; bind neither reads nor sets its checked state.
   */
  @NonNull
  public final SwitchCompat switchPrivacyPolicyAndTouAgreement;

  @NonNull
  public final TextView textCreateStrongPassword;

  @NonNull
  public final TextView textPrivacyPolicyAndTouAgreement;

  @NonNull
  public final TextView textRegistrationSetPasswordHeader;

  @NonNull
  public final TextView textUserEmail;

  @NonNull
  public final TextView textUsername;

  /**
   * Takes twenty-one parameters in field order and does no checks. The call at the end of bind
   * passes them by position, so adding or moving a field needs the same change in both places.
   */
  public RegistrationSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCreateAccount, @NonNull TextInputLayout confirmPassword,
      @NonNull PasswordRuleInformer confirmPasswordRuleInformer, @NonNull Divider dividerLine,
      @NonNull TextInputEditText editConfirmPassword, @NonNull TextInputEditText editTextPassword,
      @NonNull ImageView imageSetPasswordIcon, @NonNull TextInputLayout inputPassword,
      @NonNull ConstraintLayout passwordConstraintLayout,
      @NonNull PasswordRuleInformer passwordRuleInformer,
      @NonNull NestedScrollView passwordScrollView, @NonNull HeaderErrorView registrationError,
      @NonNull RectangularPageStepper registrationSetPasswordStepper,
      @NonNull ConstraintLayout rootDuplicate,
      @NonNull SwitchCompat switchPrivacyPolicyAndTouAgreement,
      @NonNull TextView textCreateStrongPassword,
      @NonNull TextView textPrivacyPolicyAndTouAgreement,
      @NonNull TextView textRegistrationSetPasswordHeader, @NonNull TextView textUserEmail,
      @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.buttonCreateAccount = buttonCreateAccount;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordRuleInformer = confirmPasswordRuleInformer;
    this.dividerLine = dividerLine;
    this.editConfirmPassword = editConfirmPassword;
    this.editTextPassword = editTextPassword;
    this.imageSetPasswordIcon = imageSetPasswordIcon;
    this.inputPassword = inputPassword;
    this.passwordConstraintLayout = passwordConstraintLayout;
    this.passwordRuleInformer = passwordRuleInformer;
    this.passwordScrollView = passwordScrollView;
    this.registrationError = registrationError;
    this.registrationSetPasswordStepper = registrationSetPasswordStepper;
    this.rootDuplicate = rootDuplicate;
    this.switchPrivacyPolicyAndTouAgreement = switchPrivacyPolicyAndTouAgreement;
    this.textCreateStrongPassword = textCreateStrongPassword;
    this.textPrivacyPolicyAndTouAgreement = textPrivacyPolicyAndTouAgreement;
    this.textRegistrationSetPasswordHeader = textRegistrationSetPasswordHeader;
    this.textUserEmail = textUserEmail;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params; attachment happens below, on
    // request.
    View root = inflater.inflate(R.layout.registration_set_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated layout root: children are searched under it, and it is itself
   * cast to ConstraintLayout.
   */
  @NonNull
  public static RegistrationSetPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block's only exits are the return at its end and a break on a null lookup. id is
    // updated before every search, so after a break it names the missing view. Example: with
    // editTextPassword absent, the first five lookups succeed, id is R.id.editTextPassword, and
    // imageSetPasswordIcon and the views after it are never searched.
    missingId: {
      id = R.id.buttonCreateAccount;
      // The cast throws ClassCastException, outside the missing-view path, if the id belongs to a
      // view of another type.
      MaterialButton buttonCreateAccount = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      TextInputLayout confirmPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordRuleInformer;
      PasswordRuleInformer confirmPasswordRuleInformer = (PasswordRuleInformer) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordRuleInformer == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      Divider dividerLine = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      TextInputEditText editConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.imageSetPasswordIcon;
      ImageView imageSetPasswordIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetPasswordIcon == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputLayout inputPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.passwordConstraintLayout;
      ConstraintLayout passwordConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordConstraintLayout == null) {
        break missingId;
      }

      id = R.id.passwordRuleInformer;
      PasswordRuleInformer passwordRuleInformer = (PasswordRuleInformer) ViewBindings.findChildViewById(rootView, id);
      if (passwordRuleInformer == null) {
        break missingId;
      }

      id = R.id.passwordScrollView;
      NestedScrollView passwordScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (passwordScrollView == null) {
        break missingId;
      }

      id = R.id.registrationError;
      HeaderErrorView registrationError = (HeaderErrorView) ViewBindings.findChildViewById(rootView, id);
      if (registrationError == null) {
        break missingId;
      }

      id = R.id.registrationSetPasswordStepper;
      RectangularPageStepper registrationSetPasswordStepper =
          (RectangularPageStepper) ViewBindings.findChildViewById(rootView, id);
      if (registrationSetPasswordStepper == null) {
        break missingId;
      }

      // Placed between lookups in field order; it searches nothing, so there is no null check and
      // id keeps its previous value.
      ConstraintLayout rootDuplicate = (ConstraintLayout) rootView;

      id = R.id.switchPrivacyPolicyAndTouAgreement;
      SwitchCompat switchPrivacyPolicyAndTouAgreement = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchPrivacyPolicyAndTouAgreement == null) {
        break missingId;
      }

      id = R.id.textCreateStrongPassword;
      TextView textCreateStrongPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCreateStrongPassword == null) {
        break missingId;
      }

      id = R.id.textPrivacyPolicyAndTouAgreement;
      TextView textPrivacyPolicyAndTouAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyAndTouAgreement == null) {
        break missingId;
      }

      id = R.id.textRegistrationSetPasswordHeader;
      TextView textRegistrationSetPasswordHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationSetPasswordHeader == null) {
        break missingId;
      }

      id = R.id.textUserEmail;
      TextView textUserEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views. The arguments must line up with
      // the constructor's parameter order, and the root is cast to ConstraintLayout a second time.
      return new RegistrationSetPasswordBinding((ConstraintLayout) rootView, buttonCreateAccount,
          confirmPassword, confirmPasswordRuleInformer, dividerLine, editConfirmPassword,
          editTextPassword, imageSetPasswordIcon, inputPassword, passwordConstraintLayout,
          passwordRuleInformer, passwordScrollView, registrationError,
          registrationSetPasswordStepper, rootDuplicate, switchPrivacyPolicyAndTouAgreement,
          textCreateStrongPassword, textPrivacyPolicyAndTouAgreement,
          textRegistrationSetPasswordHeader, textUserEmail, textUsername);
    }
    // id holds the last attempted lookup, which is the one that failed. getResourceName turns it
    // into package:type/entry text, so a missing textUsername yields a message ending in
    // id/textUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
