/*
 * Binds the payment-failure header of the order confirmation layout, exposing its pay button,
 * warning icon, two dividers, color bar, and amount and message texts from a ConstraintLayout
 * root. inflate produces a detached view, adds it to the parent only on request, and delegates to
 * bind. bind resolves ten children one by one in a fixed order. It constructs the binding only
 * when all of them exist and otherwise throws a NullPointerException that names the first missing
 * ID.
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

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderConfirmationPaymentFailureHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Divider is a custom widget type, and bind casts the found view to it, so a different widget
   * under this ID fails with ClassCastException.
   */
  @NonNull
  public final Divider divider;

  @NonNull
  public final Divider paymentFailureDivider;

  @NonNull
  public final View colorBar;

  @NonNull
  public final TextView amountLabelText;

  @NonNull
  public final TextView amountToPayText;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView paymentNotProcessedText;

  @NonNull
  public final TextView paymentFailedMessageText;

  @NonNull
  public final MaterialButton payBillButton;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Parameter order mirrors bind's lookup order. Two Dividers and five TextViews share types, so
   * swapped arguments would compile and silently bind the wrong views.
   */
  public OrderConfirmationPaymentFailureHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton payBillButton, @NonNull View colorBar, @NonNull Divider divider,
      @NonNull Divider paymentFailureDivider, @NonNull ImageView warningIcon,
      @NonNull TextView amountLabelText, @NonNull TextView amountToPayText,
      @NonNull TextView headerTitleText, @NonNull TextView paymentFailedMessageText,
      @NonNull TextView paymentNotProcessedText) {
    this.rootView = rootView;
    this.payBillButton = payBillButton;
    this.colorBar = colorBar;
    this.divider = divider;
    this.paymentFailureDivider = paymentFailureDivider;
    this.warningIcon = warningIcon;
    this.amountLabelText = amountLabelText;
    this.amountToPayText = amountToPayText;
    this.headerTitleText = headerTitleText;
    this.paymentFailedMessageText = paymentFailedMessageText;
    this.paymentNotProcessedText = paymentNotProcessedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationPaymentFailureHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the result is the header view itself,
    // which bind needs as its root. Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_confirmation_item_header_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationPaymentFailureHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup sets id and breaks out of the labelled block, and only a complete set of
    // views reaches the return inside it. For instance, with both divider and
    // dividerPaymentFailure absent, the message names divider because it is checked first.
    missingId: {
      MaterialButton payBillButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonPayBill);
      if (payBillButton == null) {
        id = R.id.buttonPayBill;
        break missingId;
      }

      // The color bar is looked up as a plain View, so no particular widget type is imposed on it.
      View colorBar = ViewBindings.findChildViewById(rootView, R.id.colorBar);
      if (colorBar == null) {
        id = R.id.colorBar;
        break missingId;
      }

      // R.id.divider and R.id.dividerPaymentFailure are distinct IDs, so both dividers must be
      // present even though they share a type.
      Divider divider = (Divider) ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      Divider paymentFailureDivider = (Divider) ViewBindings.findChildViewById(rootView, R.id.dividerPaymentFailure);
      if (paymentFailureDivider == null) {
        id = R.id.dividerPaymentFailure;
        break missingId;
      }

      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconWarning);
      if (warningIcon == null) {
        id = R.id.iconWarning;
        break missingId;
      }

      TextView amountLabelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textAmountLabel);
      if (amountLabelText == null) {
        id = R.id.textAmountLabel;
        break missingId;
      }

      TextView amountToPayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textAmountToPay);
      if (amountToPayText == null) {
        id = R.id.textAmountToPay;
        break missingId;
      }

      TextView headerTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textOrderConfirmationHeaderTitle);
      if (headerTitleText == null) {
        id = R.id.textOrderConfirmationHeaderTitle;
        break missingId;
      }

      TextView paymentFailedMessageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textOrderConfirmationPaymentFailedMessage);
      if (paymentFailedMessageText == null) {
        id = R.id.textOrderConfirmationPaymentFailedMessage;
        break missingId;
      }

      TextView paymentNotProcessedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textPaymentNotProcessedLabel);
      if (paymentNotProcessedText == null) {
        id = R.id.textPaymentNotProcessedLabel;
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found.
      return new OrderConfirmationPaymentFailureHeaderBinding((ConstraintLayout) rootView,
          payBillButton, colorBar, divider, paymentFailureDivider, warningIcon, amountLabelText,
          amountToPayText, headerTitleText, paymentFailedMessageText, paymentNotProcessedText);
    }
    // getResourceName converts the numeric ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
