/*
 * Binds the order confirmation number list item: a ConstraintLayout root holding a divider and the
 * confirmation number text. inflate creates the view tree and passes its root to bind, which finds
 * both children by id and either returns the binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class OrderConfirmationNumberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Divider dividerBelowConfirmation;

  @NonNull
  public final TextView textConfirmationNumber;

  public OrderConfirmationNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider dividerBelowConfirmation, @NonNull TextView textConfirmationNumber) {
    this.rootView = rootView;
    this.dividerBelowConfirmation = dividerBelowConfirmation;
    this.textConfirmationNumber = textConfirmationNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item's own root, which bind
    // casts. Attaching, when asked for, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_confirmation_confirmation_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationNumberItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // dividerBelowConfirmation is checked before textConfirmationNumber, so if both are absent the
    // error names the divider.
    missingId: {
      id = R.id.dividerBelowConfirmation;
      Divider dividerBelowConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowConfirmation == null) {
        break missingId;
      }

      id = R.id.textConfirmationNumber;
      TextView textConfirmationNumber = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmationNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new OrderConfirmationNumberItemBinding((ConstraintLayout) rootView,
          dividerBelowConfirmation, textConfirmationNumber);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
