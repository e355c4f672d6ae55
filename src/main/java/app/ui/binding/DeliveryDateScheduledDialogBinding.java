/*
 * Gives typed access to the six views of the delivery_date_scheduled_dialog_fragment layout under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind, which resolves
 * each ID in turn and throws naming the first one it cannot find. getRoot returns that root for
 * the caller to show.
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

public final class DeliveryDateScheduledDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMessage;

  public DeliveryDateScheduledDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull View colorBar, @NonNull ImageView iconClose,
      @NonNull ImageView iconWarning, @NonNull TextView textHeader, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.iconWarning = iconWarning;
    this.textHeader = textHeader;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryDateScheduledDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterward keeps root as the view bind receives, not
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.delivery_date_scheduled_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDateScheduledDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run from buttonClose to textMessage, and id tracks the current one. If iconWarning
      // is absent, the error names iconWarning even though textHeader and textMessage were never
      // searched.
      id = R.id.buttonClose;
      // Returns null when no descendant has this ID; a match of another class throws
      // ClassCastException on assignment instead.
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

      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Reached only after all six lookups match. The cast assumes the layout's top view is a
      // ConstraintLayout; any other root type throws here.
      return new DeliveryDateScheduledDialogBinding((ConstraintLayout) rootView, buttonClose,
          colorBar, iconClose, iconWarning, textHeader, textMessage);
    }
    // Converts the ID left in id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
