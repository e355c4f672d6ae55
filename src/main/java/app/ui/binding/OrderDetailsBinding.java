/*
 * Wraps a view inflated elsewhere, since this binding has no inflate method. bind finds five
 * TextViews by ID beneath the root in a fixed order and returns them as one binding, throwing for
 * the first one it cannot find. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull public final TextView drugNameText;

  @NonNull public final TextView strengthHeaderText;

  @NonNull public final TextView deliveryDateText;

  @NonNull public final TextView orderNumberText;

  @NonNull public final TextView orderPlacedText;

  public OrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drugNameText, @NonNull TextView strengthHeaderText,
      @NonNull TextView deliveryDateText, @NonNull TextView orderNumberText,
      @NonNull TextView orderPlacedText) {
    this.rootView = rootView;
    this.drugNameText = drugNameText;
    this.strengthHeaderText = strengthHeaderText;
    this.deliveryDateText = deliveryDateText;
    this.orderNumberText = orderNumberText;
    this.orderPlacedText = orderPlacedText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failed ID for the message below.
    // Reaching the return means all five views were found.
    missingId: {
      id = R.id.textDrugName;
      TextView drugNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drugNameText == null) {
        break missingId;
      }

      id = R.id.textDrugStrengthHeader;
      TextView strengthHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strengthHeaderText == null) {
        break missingId;
      }

      id = R.id.textOrderEstimatedDeliveryDate;
      TextView deliveryDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateText == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      TextView orderNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.textOrderPlaced;
      TextView orderPlacedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, and it runs
      // only after all lookups have succeeded.
      return new OrderDetailsBinding((ConstraintLayout) rootView, drugNameText,
          strengthHeaderText, deliveryDateText, orderNumberText, orderPlacedText);
    }
    // Reached only through a break. For example, if textOrderNumber is absent, the first three
    // lookups succeed and the message names textOrderNumber's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
