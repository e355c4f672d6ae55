/*
 * Binds the terms-and-conditions dialog layout to its primary MaterialButton, color bar, close
 * icon, a nested ScrollView, and header and body text views. inflate builds the view tree and
 * calls bind, which checks six child ids in order and either constructs the binding or throws
 * naming the first absent one. Afterward, getRoot gives back the ConstraintLayout root for the
 * dialog to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class TermsAndConditionsDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton buttonPrimary;

  public final View colorBar;

  public final ImageView iconClose;

  /**
   * A ScrollView nested under the ConstraintLayout root, distinct from the root itself; bind finds
   * it through the root's children.
   */
  public final ScrollView scrollViewContainer;

  public final TextView textTermsAndConditionsBody;

  public final TextView textTermsAndConditionsHeader;

  /**
   * No argument checks are made here. bind calls this only when all six lookups are non-null.
   */
  public TermsAndConditionsDialogBinding(ConstraintLayout rootView,
      MaterialButton buttonPrimary, View colorBar, ImageView iconClose,
      ScrollView scrollViewContainer, TextView textTermsAndConditionsBody,
      TextView textTermsAndConditionsHeader) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.scrollViewContainer = scrollViewContainer;
    this.textTermsAndConditionsBody = textTermsAndConditionsBody;
    this.textTermsAndConditionsHeader = textTermsAndConditionsHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching but with parent supplied for layout params. If attachToParent is
   * true, parent must be non-null because the root is then added as its last child.
   */
  public static TermsAndConditionsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_a_med_terms_and_conditions_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TermsAndConditionsDialogBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so the first missing view is the one reported; any missing view
    // skips the constructor and reaches the throw.
    missingId: {
      // The id is named button_primary while the field is buttonPrimary, so an error for this view
      // shows button_primary.
      id = R.id.button_primary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      ScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.textTermsAndConditionsBody;
      TextView textTermsAndConditionsBody = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditionsBody == null) {
        break missingId;
      }

      id = R.id.textTermsAndConditionsHeader;
      TextView textTermsAndConditionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditionsHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new TermsAndConditionsDialogBinding((ConstraintLayout) rootView, buttonPrimary,
          colorBar, iconClose, scrollViewContainer, textTermsAndConditionsBody,
          textTermsAndConditionsHeader);
    }
    // Maps the numeric id to its full resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
