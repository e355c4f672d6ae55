/*
 * Binds the order-confirmation footer layout, a ConstraintLayout holding two buttons and a message
 * text. inflate creates the view tree and passes it to bind, which finds the three children by id
 * and throws an exception naming the first one that is absent.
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

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class OrderConfirmationItemFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final MaterialButton buttonOrderDetails;

  @NonNull
  public final TextView textOrderDetailMessage;

  public OrderConfirmationItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonOrderDetails,
      @NonNull TextView textOrderDetailMessage) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonOrderDetails = buttonOrderDetails;
    this.textOrderDetailMessage = textOrderDetailMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; adding the view to parent happens below when
    // requested.
    View root = inflater.inflate(R.layout.order_confirmation_item_footer, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationItemFooterBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw below can report the exact missing view.
    int id;
    missingId: {
      id = R.id.buttonDone;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonOrderDetails;
      MaterialButton buttonOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderDetails == null) {
        break missingId;
      }

      id = R.id.textOrderDetailMessage;
      TextView textOrderDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetailMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a ConstraintLayout root,
      // or ClassCastException is thrown.
      return new OrderConfirmationItemFooterBinding((ConstraintLayout) rootView, buttonDone,
          buttonOrderDetails, textOrderDetailMessage);
    }
    // If buttonDone is missing, id still holds R.id.buttonDone because no later lookup ran, so the
    // message ends in id/buttonDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
