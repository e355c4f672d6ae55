/*
 * Connects the registration what's-next dialog layout to typed fields: header, message, two bullet
 * texts, login and alternate-email texts, a contact number, a primary MaterialButton, a color bar,
 * and close and warning icons. inflate builds the view tree from the layout resource and hands it
 * to bind. bind looks up sixteen children in a fixed order and either returns a new instance or
 * throws, naming the first absent id. The instance keeps only these references, and getRoot
 * returns the ConstraintLayout root for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class RegistrationWhatsNextDialogBinding implements ViewBinding {
  /**
   * This is the root that bind was given, cast to ConstraintLayout, and it is returned unchanged
   * by getRoot.
   */
  public final ConstraintLayout rootView;

  public final TextView bulletPoint;

  public final TextView bulletPoint2;

  public final MaterialButton buttonPrimary;

  /**
   * Typed as a plain View, so without a cast only View methods are available through this field.
   */
  public final View colorBar;

  public final ImageView iconClose;

  public final ImageView iconWarning;

  public final TextView textContactNumber;

  public final TextView textDifferentEmail;

  public final TextView textDifferentEmailDetails;

  public final TextView textHeader;

  public final TextView textLoginDetails1;

  public final TextView textLoginDetails2;

  public final TextView textLoginHeading;

  public final TextView textMessage;

  public final TextView textOr;

  public final TextView textStillNeedHelp;

  /**
   * Assigns arguments without checking them. Instances from bind hold sixteen non-null children;
   * direct callers must ensure that themselves.
   */
  public RegistrationWhatsNextDialogBinding(ConstraintLayout rootView, TextView bulletPoint,
      TextView bulletPoint2, MaterialButton buttonPrimary, View colorBar, ImageView iconClose,
      ImageView iconWarning, TextView textContactNumber, TextView textDifferentEmail,
      TextView textDifferentEmailDetails, TextView textHeader, TextView textLoginDetails1,
      TextView textLoginDetails2, TextView textLoginHeading, TextView textMessage, TextView textOr,
      TextView textStillNeedHelp) {
    this.rootView = rootView;
    this.bulletPoint = bulletPoint;
    this.bulletPoint2 = bulletPoint2;
    this.buttonPrimary = buttonPrimary;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.iconWarning = iconWarning;
    this.textContactNumber = textContactNumber;
    this.textDifferentEmail = textDifferentEmail;
    this.textDifferentEmailDetails = textDifferentEmailDetails;
    this.textHeader = textHeader;
    this.textLoginDetails1 = textLoginDetails1;
    this.textLoginDetails2 = textLoginDetails2;
    this.textLoginHeading = textLoginHeading;
    this.textMessage = textMessage;
    this.textOr = textOr;
    this.textStillNeedHelp = textStillNeedHelp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false but still passes parent, so LayoutInflater can build
   * layout params for the root from the parent's type; attaching is then done explicitly. With
   * attachToParent true, the root is appended as the parent's last child and parent must be
   * non-null for addView. With false, parent may be null and the caller adds the returned root
   * later.
   */
  public static RegistrationWhatsNextDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_whats_next_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's checks run on the freshly inflated root whether or not it was attached, so a layout
    // lacking a required id fails here rather than later.
    return bind(root);
  }

  public static RegistrationWhatsNextDialogBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup leaves this block early with id pointing at the absent view, so the
    // constructor call is skipped and control drops to the throw.
    missingId: {
      id = R.id.bulletPoint;
      TextView bulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint == null) {
        break missingId;
      }

      id = R.id.bulletPoint2;
      TextView bulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint2 == null) {
        break missingId;
      }

      // The resource id is named button_primary while the field is buttonPrimary, so a
      // missing-view error for this lookup names button_primary.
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

      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.textContactNumber;
      TextView textContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textContactNumber == null) {
        break missingId;
      }

      id = R.id.textDifferentEmail;
      TextView textDifferentEmail = ViewBindings.findChildViewById(rootView, id);
      if (textDifferentEmail == null) {
        break missingId;
      }

      id = R.id.textDifferentEmailDetails;
      TextView textDifferentEmailDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDifferentEmailDetails == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textLoginDetails1;
      TextView textLoginDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (textLoginDetails1 == null) {
        break missingId;
      }

      id = R.id.textLoginDetails2;
      TextView textLoginDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (textLoginDetails2 == null) {
        break missingId;
      }

      id = R.id.textLoginHeading;
      TextView textLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (textLoginHeading == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textOr;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.textStillNeedHelp;
      TextView textStillNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (textStillNeedHelp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here, even after all sixteen lookups succeed.
      return new RegistrationWhatsNextDialogBinding((ConstraintLayout) rootView, bulletPoint,
          bulletPoint2, buttonPrimary, colorBar, iconClose, iconWarning, textContactNumber,
          textDifferentEmail, textDifferentEmailDetails, textHeader, textLoginDetails1,
          textLoginDetails2, textLoginHeading, textMessage, textOr, textStillNeedHelp);
    }
    // Converts the numeric id to its full resource name so the exception identifies the view; for
    // example, the name ends in "id/textOr" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
