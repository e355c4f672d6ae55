/*
 * Binds the order_failure_item_payment_not_received layout, rooted at a ConstraintLayout, to a
 * warning icon, three text views and a divider. inflate creates the tree, and bind resolves each
 * child by id in id-name order. The binding is built only when all five children exist; otherwise
 * bind throws with the resource name of the first missing id.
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
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentNotReceivedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared first among the fields but passed fourth to the constructor, matching the lookup
   * order rather than the declaration order.
   */
  @NonNull
  public final Divider paymentFailureDivider;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final TextView labelPaymentNotReceived;

  @NonNull
  public final TextView labelPaymentNotReceivedAmount;

  @NonNull
  public final TextView textPaymentNotReceivedAmount;

  /**
   * Three of the parameters are TextViews. Passing labelPaymentNotReceived,
   * labelPaymentNotReceivedAmount and textPaymentNotReceivedAmount in a different order would
   * compile and bind the wrong views to the fields.
   */
  public PaymentNotReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconWarning, @NonNull TextView labelPaymentNotReceived,
      @NonNull TextView labelPaymentNotReceivedAmount,
      @NonNull Divider paymentFailureDivider, @NonNull TextView textPaymentNotReceivedAmount) {
    this.rootView = rootView;
    this.paymentFailureDivider = paymentFailureDivider;
    this.iconWarning = iconWarning;
    this.labelPaymentNotReceived = labelPaymentNotReceived;
    this.labelPaymentNotReceivedAmount = labelPaymentNotReceivedAmount;
    this.textPaymentNotReceivedAmount = textPaymentNotReceivedAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNotReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout params. addView then attaches the
    // root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_failure_item_payment_not_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNotReceivedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each null result jumps to the throw with id still set. For example, if iconWarning is found
    // but labelPaymentNotReceived is not, the exception names id/labelPaymentNotReceived and the
    // last three ids are never tried.
    missingId: {
      id = R.id.iconWarning;
      ImageView iconWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.labelPaymentNotReceived;
      TextView labelPaymentNotReceived = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentNotReceived == null) {
        break missingId;
      }

      id = R.id.labelPaymentNotReceivedAmount;
      TextView labelPaymentNotReceivedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentNotReceivedAmount == null) {
        break missingId;
      }

      id = R.id.paymentFailureDivider;
      Divider paymentFailureDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (paymentFailureDivider == null) {
        break missingId;
      }

      id = R.id.textPaymentNotReceivedAmount;
      TextView textPaymentNotReceivedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentNotReceivedAmount == null) {
        break missingId;
      }

      return new PaymentNotReceivedBinding((ConstraintLayout) rootView, iconWarning,
          labelPaymentNotReceived, labelPaymentNotReceivedAmount, paymentFailureDivider,
          textPaymentNotReceivedAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
