/*
 * Holds typed references to the views of a consent alert layout. bind looks up five required child
 * views under the given root, casts the root to ConstraintLayout, and passes them all to the
 * constructor. If a child is missing, it throws instead, naming the first one it could not find.
 * There is no inflate method here, so callers must supply an already built view tree and pass its
 * root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class ConsentAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Divider alertDivider;

  @NonNull
  public final ImageView imageConsentOverflow;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textAlertHeader;

  @NonNull
  public final TextView textAlertMessage;

  /**
   * Holds the same ConstraintLayout instance as root, because bind casts rootView once for each
   * field, so any change made to the view through one field shows through the other.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  public ConsentAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Divider alertDivider,
      @NonNull ImageView imageConsentOverflow, @NonNull ImageView imageIcon,
      @NonNull TextView textAlertHeader, @NonNull TextView textAlertMessage,
      @NonNull ConstraintLayout rootContainer) {
    this.root = rootView;
    this.alertDivider = alertDivider;
    this.imageConsentOverflow = imageConsentOverflow;
    this.imageIcon = imageIcon;
    this.textAlertHeader = textAlertHeader;
    this.textAlertMessage = textAlertMessage;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConsentAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the ID that
    // failed. Reaching the return inside means all five lookups succeeded.
    missingId: {
      id = R.id.alertDivider;
      Divider alertDivider = ViewBindings.findChildViewById(rootView, id);
      if (alertDivider == null) {
        break missingId;
      }

      id = R.id.imageConsentOverflow;
      ImageView imageConsentOverflow = ViewBindings.findChildViewById(rootView, id);
      if (imageConsentOverflow == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textAlertHeader;
      TextView textAlertHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAlertHeader == null) {
        break missingId;
      }

      id = R.id.textAlertMessage;
      TextView textAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMessage == null) {
        break missingId;
      }

      // The root fills rootContainer directly, so there is no null check for it. A root that is
      // not a ConstraintLayout throws ClassCastException here, only after every child lookup has
      // passed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ConsentAlertBinding((ConstraintLayout) rootView, alertDivider,
          imageConsentOverflow, imageIcon, textAlertHeader, textAlertMessage, rootContainer);
    }
    // Example: if alertDivider, imageConsentOverflow and imageIcon are found but textAlertHeader
    // is not, id holds R.id.textAlertHeader and the message ends with a name of the form
    // package:id/textAlertHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
