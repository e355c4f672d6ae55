package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/** A view binding implementation class for a layout with a {@link CardView} at its root. */
public final class PrescriptionMissingBinding implements ViewBinding {
  /** The {@link CardView} at the root of this layout. */
  @NonNull
  public final CardView rootView;

  /** A {@link View} reference mapped to the {@code buttonTrySearchAgain} resource. */
  @NonNull
  public final MaterialButton buttonTrySearchAgain;

  /** A {@link View} reference mapped to the {@code imageSearchEmpty} resource. */
  @NonNull
  public final ImageView imageSearchEmpty;

  /** The root {@link CardView}, the same view as {@link #rootView}. */
  @NonNull
  public final CardView card;

  /** A {@link View} reference mapped to the {@code textPrescriptionMissing} resource. */
  @NonNull
  public final TextView textPrescriptionMissing;

  public PrescriptionMissingBinding(@NonNull final CardView rootView,
      @NonNull final MaterialButton buttonTrySearchAgain, @NonNull final ImageView imageSearchEmpty,
      @NonNull final CardView card, @NonNull final TextView textPrescriptionMissing) {
    this.rootView = rootView;
    this.buttonTrySearchAgain = buttonTrySearchAgain;
    this.imageSearchEmpty = imageSearchEmpty;
    this.card = card;
    this.textPrescriptionMissing = textPrescriptionMissing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so callers must pass an already inflated view. It must be a CardView
   * containing both child ids.
   */
  @NonNull
  public static PrescriptionMissingBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonTrySearchAgain;
      final MaterialButton buttonTrySearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrySearchAgain == null) {
        break missingId;
      }

      id = R.id.imageSearchEmpty;
      final ImageView imageSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchEmpty == null) {
        break missingId;
      }

      // card is the root itself, cast rather than looked up, so id is not updated. A non-CardView
      // root throws ClassCastException here, after two lookups have passed.
      final CardView card = (CardView) rootView;

      id = R.id.textPrescriptionMissing;
      final TextView textPrescriptionMissing = ViewBindings.findChildViewById(rootView, id);
      if (textPrescriptionMissing == null) {
        break missingId;
      }

      // rootView and card are the same object, passed once for each field.
      return new PrescriptionMissingBinding((CardView) rootView, buttonTrySearchAgain,
          imageSearchEmpty, card, textPrescriptionMissing);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, and it is reported as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
