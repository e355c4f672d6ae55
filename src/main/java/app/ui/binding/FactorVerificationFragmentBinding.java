/*
 * Wraps the verification-code screen's layout as one object whose final fields hold each required
 * view, so callers reach the code field, switch, button and text views without repeated lookups.
 * Callers either call inflate, which builds the layout and hands its root to bind, or call bind
 * directly on a view they already hold. bind looks up each id in a fixed order and stops at the
 * first one absent, throwing with that id's resource name. Only when all eighteen child views are
 * found does it cast the root to ScrollView and build the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FactorVerificationFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it was given to
   * ScrollView.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialButton buttonPrimary;

  /**
   * Filled from the id constraintLayoutMain, not an id named layoutMain, so renaming that layout
   * id means changing the lookup in bind as well.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final Divider divider;

  @NonNull
  public final TextInputEditText editTextCode;

  @NonNull
  public final SwitchCompat switchRememberDevice;

  @NonNull
  public final TextView textDoNotCloseAppMessage;

  @NonNull
  public final TextView textEnterCode;

  @NonNull
  public final TextView textEnterCodeEmail;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final TextInputLayout textFactorCodeInputLayout;

  @NonNull
  public final TextView textGetAMessage;

  @NonNull
  public final TextView textGetAMessageDescription;

  @NonNull
  public final TextView textGetATextMessageInstead;

  @NonNull
  public final TextView textNeedHelp;

  @NonNull
  public final TextView textNeedHelpNumber;

  @NonNull
  public final TextView textRememberDeviceInfo;

  @NonNull
  public final TextView textSendNewCode;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores each view as given with no checks; bind is the path that makes sure none is missing
   * before calling this.
   */
  public FactorVerificationFragmentBinding(@NonNull ScrollView root,
      @NonNull MaterialButton buttonPrimary, @NonNull ConstraintLayout layoutMain,
      @NonNull Divider divider, @NonNull TextInputEditText editTextCode,
      @NonNull SwitchCompat switchRememberDevice, @NonNull TextView textDoNotCloseAppMessage,
      @NonNull TextView textEnterCode, @NonNull TextView textEnterCodeEmail,
      @NonNull TextView textErrorMessage, @NonNull TextInputLayout textFactorCodeInputLayout,
      @NonNull TextView textGetAMessage, @NonNull TextView textGetAMessageDescription,
      @NonNull TextView textGetATextMessageInstead, @NonNull TextView textNeedHelp,
      @NonNull TextView textNeedHelpNumber, @NonNull TextView textRememberDeviceInfo,
      @NonNull TextView textSendNewCode, @NonNull TextView textTitle) {
    this.root = root;
    this.buttonPrimary = buttonPrimary;
    this.layoutMain = layoutMain;
    this.divider = divider;
    this.editTextCode = editTextCode;
    this.switchRememberDevice = switchRememberDevice;
    this.textDoNotCloseAppMessage = textDoNotCloseAppMessage;
    this.textEnterCode = textEnterCode;
    this.textEnterCodeEmail = textEnterCodeEmail;
    this.textErrorMessage = textErrorMessage;
    this.textFactorCodeInputLayout = textFactorCodeInputLayout;
    this.textGetAMessage = textGetAMessage;
    this.textGetAMessageDescription = textGetAMessageDescription;
    this.textGetATextMessageInstead = textGetATextMessageInstead;
    this.textNeedHelp = textNeedHelp;
    this.textNeedHelpNumber = textNeedHelpNumber;
    this.textRememberDeviceInfo = textRememberDeviceInfo;
    this.textSendNewCode = textSendNewCode;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates factor_verification_fragment and binds it; when attachToParent is true, parent must
   * not be null, because it is dereferenced to add the view.
   */
  @NonNull
  public static FactorVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, which is what
    // bind needs; a non-null parent still supplies layout params for that root, and attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.factor_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires view to be the layout's root: the children are searched for under it and it is itself
   * cast to ScrollView, so binding some other view fails with a NullPointerException for a missing
   * id or a ClassCastException at the cast.
   */
  @NonNull
  public static FactorVerificationFragmentBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view; e.g. if only textNeedHelp is absent, the thirteen earlier lookups
    // succeed and id is R.id.textNeedHelp at the throw. When several are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.buttonPrimary;
      MaterialButton buttonPrimary = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMain;
      ConstraintLayout layoutMain = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = (Divider) ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTextCode;
      TextInputEditText editTextCode = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.switchRememberDevice;
      SwitchCompat switchRememberDevice = (SwitchCompat) ViewBindings.findChildViewById(view, id);
      if (switchRememberDevice == null) {
        break missingId;
      }

      id = R.id.textDoNotCloseAppMessage;
      TextView textDoNotCloseAppMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (textDoNotCloseAppMessage == null) {
        break missingId;
      }

      id = R.id.textEnterCode;
      TextView textEnterCode = (TextView) ViewBindings.findChildViewById(view, id);
      if (textEnterCode == null) {
        break missingId;
      }

      id = R.id.textEnterCodeEmail;
      TextView textEnterCodeEmail = (TextView) ViewBindings.findChildViewById(view, id);
      if (textEnterCodeEmail == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      TextView textErrorMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.textFactorCodeInputLayout;
      TextInputLayout textFactorCodeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (textFactorCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.textGetAMessage;
      TextView textGetAMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (textGetAMessage == null) {
        break missingId;
      }

      id = R.id.textGetAMessageDescription;
      TextView textGetAMessageDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (textGetAMessageDescription == null) {
        break missingId;
      }

      id = R.id.textGetATextMessageInstead;
      TextView textGetATextMessageInstead = (TextView) ViewBindings.findChildViewById(view, id);
      if (textGetATextMessageInstead == null) {
        break missingId;
      }

      id = R.id.textNeedHelp;
      TextView textNeedHelp = (TextView) ViewBindings.findChildViewById(view, id);
      if (textNeedHelp == null) {
        break missingId;
      }

      id = R.id.textNeedHelpNumber;
      TextView textNeedHelpNumber = (TextView) ViewBindings.findChildViewById(view, id);
      if (textNeedHelpNumber == null) {
        break missingId;
      }

      id = R.id.textRememberDeviceInfo;
      TextView textRememberDeviceInfo = (TextView) ViewBindings.findChildViewById(view, id);
      if (textRememberDeviceInfo == null) {
        break missingId;
      }

      id = R.id.textSendNewCode;
      TextView textSendNewCode = (TextView) ViewBindings.findChildViewById(view, id);
      if (textSendNewCode == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root cast is unchecked, so a
      // layout whose top view is not a ScrollView fails here.
      return new FactorVerificationFragmentBinding((ScrollView) view, buttonPrimary, layoutMain,
          divider, editTextCode, switchRememberDevice, textDoNotCloseAppMessage, textEnterCode,
          textEnterCodeEmail, textErrorMessage, textFactorCodeInputLayout, textGetAMessage,
          textGetAMessageDescription, textGetATextMessageInstead, textNeedHelp, textNeedHelpNumber,
          textRememberDeviceInfo, textSendNewCode, textTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
