/*
 * Holds typed references for the factor_setup_fragment tree under a ScrollView root: a send-code
 * button, a ConstraintLayout, three dividers, a text input field with its TextInputLayout, and
 * four text views. bind checks eleven child IDs in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names its resource. inflate creates the tree,
 * optionally attaches it, and passes it to bind. Each field is final and non-null once bind
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FactorSetupBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSendCode;

  /**
   * Found under ID constraintLayoutMain, so this is a descendant of the ScrollView root and not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Divider divider1;

  @NonNull
  public final Divider divider2;

  @NonNull
  public final Divider divider3;

  @NonNull
  public final TextInputEditText factorTextInputEditText;

  @NonNull
  public final TextView textConsent;

  /**
   * infoText is bound from ID textInfo and titleText from textTitle; the field names and IDs
   * differ.
   */
  @NonNull
  public final TextView infoText;

  /**
   * inputLayout comes from ID textInputLayout. It is looked up from the root on its own,
   * separately from factorTextInputEditText.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView textRemove;

  @NonNull
  public final TextView titleText;

  public FactorSetupBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonSendCode,
      @NonNull ConstraintLayout mainLayout, @NonNull Divider divider1, @NonNull Divider divider2,
      @NonNull Divider divider3, @NonNull TextInputEditText factorTextInputEditText,
      @NonNull TextView textConsent, @NonNull TextView infoText,
      @NonNull TextInputLayout inputLayout, @NonNull TextView textRemove,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonSendCode = buttonSendCode;
    this.mainLayout = mainLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.factorTextInputEditText = factorTextInputEditText;
    this.textConsent = textConsent;
    this.infoText = infoText;
    this.inputLayout = inputLayout;
    this.textRemove = textRemove;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FactorSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up the parent's layout
    // parameters. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.factor_setup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactorSetupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this block to the one shared error path below. Reaching the
    // return inside it means all eleven views were found and had the expected types.
    missingId: {
      id = R.id.buttonSendCode;
      MaterialButton buttonSendCode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCode == null) {
        break missingId;
      }

      // The lookups run in this order, so when several views are absent, the error names the
      // earliest one here; buttonSendCode is reported first if it is missing.
      id = R.id.constraintLayoutMain;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      Divider divider1 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      Divider divider2 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      Divider divider3 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // factorTextInputEditText and inputLayout must be a TextInputEditText and a TextInputLayout; a plain
      // EditText under that ID throws ClassCastException.
      id = R.id.factorTextInputEditText;
      TextInputEditText factorTextInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (factorTextInputEditText == null) {
        break missingId;
      }

      id = R.id.textConsent;
      TextView textConsent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConsent == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textRemove;
      TextView textRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRemove == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share a type (three
      // Divider, four TextView), so swapping two would still compile and bind the wrong views. The
      // root cast needs a ScrollView root.
      return new FactorSetupBinding((ScrollView) rootView, buttonSendCode, mainLayout, divider1,
          divider2, divider3, factorTextInputEditText, textConsent, infoText, inputLayout, textRemove,
          titleText);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows a
    // readable ID such as the one for divider2 instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
