/*
 * Gives typed access to the views of an order confirmation item for a successful payment: a close
 * Button, a Divider, a MessageHeader and four TextViews under a ConstraintLayout root. inflate
 * builds the layout and delegates to bind. bind resolves each child by id in declaration order and
 * builds a holder only when all seven are found. A caller that already has the inflated view can
 * call bind directly and skip inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.core.ui.widget.MessageHeader;
import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderConfirmationItemPaymentSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPaymentSuccessClose;

  /**
   * Divider and MessageHeader are widget classes. If the view under either id has another class,
   * its assignment in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Divider dividerBelowPaymentConfirmation;

  @NonNull
  public final MessageHeader headerContainerPaymentSuccess;

  @NonNull
  public final TextView textAmountPaid;

  @NonNull
  public final TextView textAmountPaidLabel;

  @NonNull
  public final TextView textBalancePaidLabel;

  @NonNull
  public final TextView textPaymentConfirmationNumber;

  public OrderConfirmationItemPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPaymentSuccessClose, @NonNull Divider dividerBelowPaymentConfirmation,
      @NonNull MessageHeader headerContainerPaymentSuccess, @NonNull TextView textAmountPaid,
      @NonNull TextView textAmountPaidLabel, @NonNull TextView textBalancePaidLabel,
      @NonNull TextView textPaymentConfirmationNumber) {
    this.rootView = rootView;
    this.buttonPaymentSuccessClose = buttonPaymentSuccessClose;
    this.dividerBelowPaymentConfirmation = dividerBelowPaymentConfirmation;
    this.headerContainerPaymentSuccess = headerContainerPaymentSuccess;
    this.textAmountPaid = textAmountPaid;
    this.textAmountPaidLabel = textAmountPaidLabel;
    this.textBalancePaidLabel = textBalancePaidLabel;
    this.textPaymentConfirmationNumber = textPaymentConfirmationNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationItemPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its layout params. Attaching waits for the check below, which
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_confirmation_item_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationItemPaymentSuccessBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonPaymentSuccessClose;
      Button buttonPaymentSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentSuccessClose == null) {
        break missingId;
      }

      id = R.id.dividerBelowPaymentConfirmation;
      Divider dividerBelowPaymentConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowPaymentConfirmation == null) {
        break missingId;
      }

      id = R.id.headerContainerPaymentSuccess;
      MessageHeader headerContainerPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.textAmountPaid;
      TextView textAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (textAmountPaid == null) {
        break missingId;
      }

      id = R.id.textAmountPaidLabel;
      TextView textAmountPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAmountPaidLabel == null) {
        break missingId;
      }

      id = R.id.textBalancePaidLabel;
      TextView textBalancePaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (textBalancePaidLabel == null) {
        break missingId;
      }

      id = R.id.textPaymentConfirmationNumber;
      TextView textPaymentConfirmationNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentConfirmationNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a missing
      // child is reported ahead of a wrong root type.
      return new OrderConfirmationItemPaymentSuccessBinding((ConstraintLayout) rootView,
          buttonPaymentSuccessClose, dividerBelowPaymentConfirmation,
          headerContainerPaymentSuccess, textAmountPaid, textAmountPaidLabel, textBalancePaidLabel,
          textPaymentConfirmationNumber);
    }
    // id still holds the failed lookup. Its resource name, in package:id/entry form, completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
