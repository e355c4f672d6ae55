/*
 * Binds the delivery-scheduling error dialog layout to typed fields. inflate creates the tree from
 * R.layout.delivery_scheduling_error_dialog_fragment, and bind resolves six children by id before
 * building the instance. A lookup miss stops bind and throws an exception naming the missing id.
 * The root ConstraintLayout is stored twice, as rootView and as container, so those two fields
 * reference one object.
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

public final class DeliverySchedulingErrorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageError;

  /**
   * The same object as rootView; bind takes it from the root itself instead of searching for it by
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textDeliverySchedulingErrorMessage;

  @NonNull
  public final TextView textDeliverySchedulingErrorTitle;

  public DeliverySchedulingErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull View colorBar, @NonNull ImageView iconClose,
      @NonNull ImageView imageError, @NonNull ConstraintLayout container,
      @NonNull TextView textDeliverySchedulingErrorMessage,
      @NonNull TextView textDeliverySchedulingErrorTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.imageError = imageError;
    this.container = container;
    this.textDeliverySchedulingErrorMessage = textDeliverySchedulingErrorMessage;
    this.textDeliverySchedulingErrorTitle = textDeliverySchedulingErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySchedulingErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build fitting layout parameters; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.delivery_scheduling_error_dialog_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverySchedulingErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block, with id still set to the id that
    // was just searched.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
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

      id = R.id.imageError;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, since findChildViewById searches the root's
      // children. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textDeliverySchedulingErrorMessage;
      TextView textDeliverySchedulingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDeliverySchedulingErrorMessage == null) {
        break missingId;
      }

      id = R.id.textDeliverySchedulingErrorTitle;
      TextView textDeliverySchedulingErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeliverySchedulingErrorTitle == null) {
        break missingId;
      }

      return new DeliverySchedulingErrorDialogBinding((ConstraintLayout) rootView, buttonClose,
          colorBar, iconClose, imageError, container, textDeliverySchedulingErrorMessage,
          textDeliverySchedulingErrorTitle);
    }
    // For example, if buttonClose, colorBar and iconClose are found but imageError is not, id
    // holds R.id.imageError and the message ends in id/imageError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
