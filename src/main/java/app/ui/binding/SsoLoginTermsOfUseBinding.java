/*
 * Holds references for the sso_login_terms_of_use_fragment tree: a login button, a SwitchCompat
 * and three text views under a ConstraintLayout root. bind resolves the five child IDs in order
 * and throws a NullPointerException naming the first missing one. inflate builds the tree
 * unattached, attaches it when asked, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SsoLoginTermsOfUseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  /**
   * termsSwitch is bound from ID switchTerms. The view there must be a SwitchCompat or a subclass,
   * since any other type fails the cast in bind.
   */
  @NonNull
  public final SwitchCompat termsSwitch;

  /**
   * agreeText comes from textAgreeWithTermsOfUse; termsMessageText and termsTitleText come from
   * textReviewTermsOfUseMessage and textReviewTermsOfUseTitle.
   */
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView termsMessageText;

  @NonNull
  public final TextView termsTitleText;

  public SsoLoginTermsOfUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull SwitchCompat termsSwitch,
      @NonNull TextView agreeText, @NonNull TextView termsMessageText,
      @NonNull TextView termsTitleText) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.termsSwitch = termsSwitch;
    this.agreeText = agreeText;
    this.termsMessageText = termsMessageText;
    this.termsTitleText = termsTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLoginTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters during inflation; when attachToParent is true it must also
    // be non-null for addView.
    View root = inflater.inflate(R.layout.sso_login_terms_of_use_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLoginTermsOfUseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A single labeled block gives all five lookups one exit to the error path; only a complete
    // set of views reaches the constructor call.
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.switchTerms;
      SwitchCompat termsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (termsSwitch == null) {
        break missingId;
      }

      id = R.id.textAgreeWithTermsOfUse;
      TextView agreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.textReviewTermsOfUseMessage;
      TextView termsMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsMessageText == null) {
        break missingId;
      }

      id = R.id.textReviewTermsOfUseTitle;
      TextView termsTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsTitleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout or this throws
      // ClassCastException.
      return new SsoLoginTermsOfUseBinding((ConstraintLayout) rootView, buttonLogin, termsSwitch,
          agreeText, termsMessageText, termsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
