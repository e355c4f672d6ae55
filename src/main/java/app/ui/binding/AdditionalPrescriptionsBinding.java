/*
 * Gives typed access to the review button, cart image and prescriptions text under a layout whose
 * root is a ConstraintLayout. The static bind looks up each child by id, in alphabetical order of
 * id name, and stops at the first one that is absent. If all are found it builds an instance whose
 * final fields never change. getRoot returns the same view that was passed to bind.
 */
package app.ui.binding;

import com.weltenia.medcopharmacy.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class AdditionalPrescriptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton reviewAvailableButton;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final TextView additionalPrescriptionsText;

  public AdditionalPrescriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton reviewAvailableButton, @NonNull ImageView cartImage,
      @NonNull TextView additionalPrescriptionsText) {
    this.rootView = rootView;
    this.reviewAvailableButton = reviewAvailableButton;
    this.cartImage = cartImage;
    this.additionalPrescriptionsText = additionalPrescriptionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalPrescriptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labels and variables have separate namespaces, so the String missingId declared after this
    // block does not clash with the label. Every break jumps just past the block with id still
    // holding the id that was being sought.
    missingId: {
      id = R.id.buttonReviewAvailable;
      MaterialButton reviewAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewAvailableButton == null) {
        break missingId;
      }

      id = R.id.imageCart;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.textAdditionalPrescriptions;
      TextView additionalPrescriptionsText = ViewBindings.findChildViewById(rootView, id);
      if (additionalPrescriptionsText == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new AdditionalPrescriptionsBinding((ConstraintLayout) rootView, reviewAvailableButton,
          cartImage, additionalPrescriptionsText);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name. For example, if
    // imageCart is absent, id still holds R.id.imageCart, so the message ends in ":id/imageCart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
