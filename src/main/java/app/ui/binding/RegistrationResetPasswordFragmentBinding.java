/*
 * Gives typed access to the views of the registration set-password screen: two password inputs and
 * their layouts, two PasswordRuleInformer views, the save button, an error header, a scroll view
 * and text labels. inflate creates R.layout.registration_reset_password_fragment and passes its
 * root to bind, which looks up fifteen views by id in a fixed order. The root itself fills both
 * rootView and contentLayout. Every field is final, so the binding reflects one inflated view
 * tree. The first id with no matching view ends binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.HeaderErrorView;
import com.fentero.patient.ui.widget.PasswordRuleInformer;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for {@link R.layout#registration_reset_password_fragment}.
 */
public final class RegistrationResetPasswordFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton savePasswordButton;

  /**
   * This is the outer input layout found under R.id.confirmPassword. It is separate from
   * confirmPasswordInput, the edit text found under R.id.editConfirmPassword.
   */
  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final PasswordRuleInformer confirmPasswordRuleInformer;

  @NonNull
  public final Divider divider;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ImageView passwordIcon;

  /**
   * Found under R.id.inputPassword; the editable field inside it is passwordInput, from
   * R.id.editTextPassword.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * A nested ConstraintLayout found by id, not the root; contrast contentLayout.
   */
  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final PasswordRuleInformer passwordRuleInformer;

  @NonNull
  public final NestedScrollView passwordScrollView;

  @NonNull
  public final HeaderErrorView registrationError;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView setPasswordHeader;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView username;

  /**
   * Stores seventeen views without checking them, and bind supplies them in this parameter order.
   * Adding a view means changing the field list, this signature and the call in bind together.
   */
  public RegistrationResetPasswordFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton savePasswordButton,
      @NonNull final TextInputLayout confirmPasswordLayout,
      @NonNull final PasswordRuleInformer confirmPasswordRuleInformer,
      @NonNull final Divider divider, @NonNull final TextInputEditText confirmPasswordInput,
      @NonNull final TextInputEditText passwordInput, @NonNull final ImageView passwordIcon,
      @NonNull final TextInputLayout passwordLayout,
      @NonNull final ConstraintLayout passwordContainer,
      @NonNull final PasswordRuleInformer passwordRuleInformer,
      @NonNull final NestedScrollView passwordScrollView,
      @NonNull final HeaderErrorView registrationError,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView setPasswordHeader,
      @NonNull final TextView userEmail, @NonNull final TextView username) {
    this.rootView = rootView;
    this.savePasswordButton = savePasswordButton;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordRuleInformer = confirmPasswordRuleInformer;
    this.divider = divider;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.passwordIcon = passwordIcon;
    this.passwordLayout = passwordLayout;
    this.passwordContainer = passwordContainer;
    this.passwordRuleInformer = passwordRuleInformer;
    this.passwordScrollView = passwordScrollView;
    this.registrationError = registrationError;
    this.contentLayout = contentLayout;
    this.setPasswordHeader = setPasswordHeader;
    this.userEmail = userEmail;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationResetPasswordFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated with attachToParent false so parent only provides layout params. Adding to the
    // parent happens explicitly afterwards, and bind always receives the new root.
    final View root = inflater.inflate(R.layout.registration_reset_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationResetPasswordFragmentBinding bind(@NonNull final View rootView) {
    int viewId;
    // Each lookup first stores its id in viewId, so breaking out of this block leaves the id that
    // failed. For example, a layout lacking both R.id.dividerLine and R.id.textUsername reports
    // only dividerLine, since it is checked fourth of fifteen.
    missingId: {
      viewId = R.id.buttonSavePassword;
      final MaterialButton savePasswordButton = ViewBindings.findChildViewById(rootView, viewId);
      if (savePasswordButton == null) {
        break missingId;
      }

      viewId = R.id.confirmPassword;
      // The result type comes from the assignment. If R.id.confirmPassword named a view of another
      // type, the implied cast would throw ClassCastException instead of reporting a missing view.
      final TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      viewId = R.id.confirmPasswordRuleInformer;
      final PasswordRuleInformer confirmPasswordRuleInformer = ViewBindings.findChildViewById(rootView, viewId);
      if (confirmPasswordRuleInformer == null) {
        break missingId;
      }

      viewId = R.id.dividerLine;
      // The field is named divider but is looked up under R.id.dividerLine, so renaming that id in
      // the layout requires changing this constant.
      final Divider divider = ViewBindings.findChildViewById(rootView, viewId);
      if (divider == null) {
        break missingId;
      }

      viewId = R.id.editConfirmPassword;
      final TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, viewId);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      viewId = R.id.editTextPassword;
      final TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, viewId);
      if (passwordInput == null) {
        break missingId;
      }

      viewId = R.id.imageSetPasswordIcon;
      final ImageView passwordIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (passwordIcon == null) {
        break missingId;
      }

      viewId = R.id.inputPassword;
      final TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (passwordLayout == null) {
        break missingId;
      }

      viewId = R.id.passwordConstraintLayout;
      final ConstraintLayout passwordContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (passwordContainer == null) {
        break missingId;
      }

      viewId = R.id.passwordRuleInformer;
      final PasswordRuleInformer passwordRuleInformer = ViewBindings.findChildViewById(rootView, viewId);
      if (passwordRuleInformer == null) {
        break missingId;
      }

      viewId = R.id.passwordScrollView;
      final NestedScrollView passwordScrollView = ViewBindings.findChildViewById(rootView, viewId);
      if (passwordScrollView == null) {
        break missingId;
      }

      viewId = R.id.registrationError;
      final HeaderErrorView registrationError = ViewBindings.findChildViewById(rootView, viewId);
      if (registrationError == null) {
        break missingId;
      }

      // The root is cast before the last three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if those later views are missing.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      viewId = R.id.textRegistrationSetPasswordHeader;
      final TextView setPasswordHeader = ViewBindings.findChildViewById(rootView, viewId);
      if (setPasswordHeader == null) {
        break missingId;
      }

      viewId = R.id.textUserEmail;
      final TextView userEmail = ViewBindings.findChildViewById(rootView, viewId);
      if (userEmail == null) {
        break missingId;
      }

      viewId = R.id.textUsername;
      final TextView username = ViewBindings.findChildViewById(rootView, viewId);
      if (username == null) {
        break missingId;
      }

      // rootView is cast again here, which yields the same object already held in contentLayout.
      return new RegistrationResetPasswordFragmentBinding((ConstraintLayout) rootView, savePasswordButton, confirmPasswordLayout, confirmPasswordRuleInformer, divider, confirmPasswordInput, passwordInput, passwordIcon, passwordLayout, passwordContainer, passwordRuleInformer, passwordScrollView, registrationError, contentLayout, setPasswordHeader, userEmail, username);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    final String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
