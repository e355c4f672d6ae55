/*
 * Gives typed access to the views of an error dialog layout: a close button, a close icon, a
 * warning icon, a colored bar, and a failure title and text. inflate builds the tree, and bind
 * resolves each child by ID before calling the constructor, so no field of a binding it returns is
 * null. The root is exposed twice, through rootView and through dialogLayout, which bind sets to
 * the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class RegistrationSetPasswordErrorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageWarningIcon;

  /**
   * This is not a separate child: bind fills it with the root itself, so dialogLayout and rootView
   * are the same object in every binding that bind creates.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView textGenericFailure;

  @NonNull
  public final TextView textGenericFailureTitle;

  public RegistrationSetPasswordErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull View colorBar, @NonNull ImageView iconClose,
      @NonNull ImageView imageWarningIcon, @NonNull ConstraintLayout dialogLayout,
      @NonNull TextView textGenericFailure, @NonNull TextView textGenericFailureTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.imageWarningIcon = imageWarningIcon;
    this.dialogLayout = dialogLayout;
    this.textGenericFailure = textGenericFailure;
    this.textGenericFailureTitle = textGenericFailureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSetPasswordErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent while attachToParent is false gives the root layout params from
    // the parent, and it returns the dialog root itself, which bind requires.
    View root = inflater.inflate(R.layout.registration_set_password_error_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSetPasswordErrorDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // A failed lookup leaves the block with id set to that lookup's ID. For example, if iconClose
    // is absent, buttonClose and colorBar have already been found but are discarded, and the
    // message names iconClose.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.colorBar;
      // colorBar is typed as a plain View, so any view class under this ID is accepted and no
      // ClassCastException is possible for it.
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.imageWarningIcon;
      ImageView imageWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWarningIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root is cast directly. id still
      // holds R.id.imageWarningIcon at this point, and a root that is not a ConstraintLayout fails
      // with ClassCastException rather than taking the missing-view path.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.textGenericFailure;
      TextView textGenericFailure = ViewBindings.findChildViewById(rootView, id);
      if (textGenericFailure == null) {
        break missingId;
      }

      id = R.id.textGenericFailureTitle;
      TextView textGenericFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGenericFailureTitle == null) {
        break missingId;
      }

      return new RegistrationSetPasswordErrorDialogBinding((ConstraintLayout) rootView, buttonClose,
          colorBar, iconClose, imageWarningIcon, dialogLayout, textGenericFailure,
          textGenericFailureTitle);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
