/*
 * Gathers the views of the login layout into final fields. Screen code can then read the username
 * and password inputs, buttons, switches and text labels without searching the tree again. inflate
 * creates the tree from the login layout, optionally adds it to a parent, and calls bind. bind
 * resolves each child by id, stops at the first one that is absent, and otherwise builds the
 * binding. The scroll container and the root are one object: the root view itself, cast to
 * NestedScrollView.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fentero.core.ui.widget.HeaderErrorView;
import com.fentero.patient.ui.widget.EmergencyMessageHeader;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class LoginBinding implements ViewBinding {
  /**
   * Holds the top of the tree that bind was given. getRoot hands it back, and scrollContainer
   * refers to this same view.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Several fields are looked up under ids whose names differ from the field names:
   * bioAuthPromptButton uses buttonBioAuthPrompt, loginButton uses buttonLogin, loginErrorView
   * uses loginError, fingerprintSwitch uses switchEnableFingerprint, rememberUsernameSwitch uses
   * switchRememberUsername, and appVersionText uses textAppVersion. Search for the id, not the
   * field name, when editing the layout.
   */
  @NonNull
  public final MaterialButton bioAuthPromptButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextUsername;

  @NonNull
  public final EmergencyMessageHeader emergencyMessageHeader;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputUsername;

  @NonNull
  public final HeaderErrorView loginErrorView;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Not found by id but taken from the root itself, so it is the same object as rootView. Any
   * change made through one is seen through the other.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout registrationTextContainer;

  @NonNull
  public final SwitchCompat fingerprintSwitch;

  @NonNull
  public final SwitchCompat rememberUsernameSwitch;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textLegalNotices;

  @NonNull
  public final TextView textNoAccount;

  @NonNull
  public final TextView textRegisterNow;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters are positional and many share a type. There are six TextView, two NestedScrollView,
   * and two each of MaterialButton, TextInputEditText, TextInputLayout and SwitchCompat, so
   * swapping two of the same type still compiles. bind passes them in field order.
   */
  public LoginBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton bioAuthPromptButton,
      @NonNull MaterialButton loginButton, @NonNull TextInputEditText editTextPassword,
      @NonNull TextInputEditText editTextUsername,
      @NonNull EmergencyMessageHeader emergencyMessageHeader,
      @NonNull TextInputLayout inputPassword, @NonNull TextInputLayout inputUsername,
      @NonNull HeaderErrorView loginErrorView, @NonNull LinearLayout loginLayout,
      @NonNull NestedScrollView scrollContainer,
      @NonNull ConstraintLayout registrationTextContainer,
      @NonNull SwitchCompat fingerprintSwitch,
      @NonNull SwitchCompat rememberUsernameSwitch, @NonNull TextView appVersionText,
      @NonNull TextView textHelp, @NonNull TextView textLegalNotices, @NonNull TextView textNoAccount,
      @NonNull TextView textRegisterNow, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bioAuthPromptButton = bioAuthPromptButton;
    this.loginButton = loginButton;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.emergencyMessageHeader = emergencyMessageHeader;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.loginErrorView = loginErrorView;
    this.loginLayout = loginLayout;
    this.scrollContainer = scrollContainer;
    this.registrationTextContainer = registrationTextContainer;
    this.fingerprintSwitch = fingerprintSwitch;
    this.rememberUsernameSwitch = rememberUsernameSwitch;
    this.appVersionText = appVersionText;
    this.textHelp = textHelp;
    this.textLegalNotices = textLegalNotices;
    this.textNoAccount = textNoAccount;
    this.textRegisterNow = textRegisterNow;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the error lines, with id set to the id just tried. The
    // locals declared here are out of scope there, so only id is usable. If loginLayout and
    // textTitle were both absent, the error names loginLayout, because it is checked first.
    missingId: {
      id = R.id.buttonBioAuthPrompt;
      MaterialButton bioAuthPromptButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bioAuthPromptButton == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      TextInputEditText editTextUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.emergencyMessageHeader;
      EmergencyMessageHeader emergencyMessageHeader = (EmergencyMessageHeader) ViewBindings.findChildViewById(rootView, id);
      if (emergencyMessageHeader == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputLayout inputPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputUsername;
      TextInputLayout inputUsername = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.loginError;
      HeaderErrorView loginErrorView = (HeaderErrorView) ViewBindings.findChildViewById(rootView, id);
      if (loginErrorView == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root itself is the container, and
      // bind already requires a non-null root. The cast throws ClassCastException if the root is
      // not a NestedScrollView.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.registrationTextContainer;
      ConstraintLayout registrationTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (registrationTextContainer == null) {
        break missingId;
      }

      id = R.id.switchEnableFingerprint;
      SwitchCompat fingerprintSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.switchRememberUsername;
      SwitchCompat rememberUsernameSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (rememberUsernameSwitch == null) {
        break missingId;
      }

      id = R.id.textAppVersion;
      TextView appVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.textHelp;
      TextView textHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.textLegalNotices;
      TextView textLegalNotices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLegalNotices == null) {
        break missingId;
      }

      id = R.id.textNoAccount;
      TextView textNoAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoAccount == null) {
        break missingId;
      }

      id = R.id.textRegisterNow;
      TextView textRegisterNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRegisterNow == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts yield the same object
      // that scrollContainer holds.
      return new LoginBinding((NestedScrollView) rootView, bioAuthPromptButton, loginButton,
          editTextPassword, editTextUsername, emergencyMessageHeader, inputPassword, inputUsername,
          loginErrorView, loginLayout, scrollContainer, registrationTextContainer,
          fingerprintSwitch, rememberUsernameSwitch, appVersionText, textHelp,
          textLegalNotices, textNoAccount, textRegisterNow, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is nullable here. With a null parent, inflate builds the layout without layout params
   * taken from a parent.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false as attachToRoot returns the login layout's root rather than the parent, so
    // bind receives the view whose children it searches.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // When true, the root is appended as the parent's last child before binding, so its views are
    // already inside the parent's hierarchy when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
