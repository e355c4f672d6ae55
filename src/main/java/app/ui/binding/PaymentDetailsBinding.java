/*
 * Binds the payment-details section, which has a header text and divider, label and value texts
 * for payment method and amount paid, and a constraint-layout Group. There is no inflate here, so
 * callers must pass bind a view they already inflated. bind resolves the seven children in order,
 * throws on the first one that is absent, and casts the root to ConstraintLayout for the
 * constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class PaymentDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, and getRoot returns it. It must be a ConstraintLayout, or bind
   * fails on the cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Divider dividerPaymentDetailsHeader;

  /**
   * A constraint-layout Group refers to other views by id, and setting its visibility applies to
   * the views it references. Hiding it can therefore hide several views at once.
   */
  @NonNull
  public final Group orderDetailsPaymentGroup;

  @NonNull
  public final TextView textAmountPaid;

  @NonNull
  public final TextView textAmountPaidLabel;

  @NonNull
  public final TextView textPaymentDetailsHeader;

  @NonNull
  public final TextView textPaymentMethod;

  @NonNull
  public final TextView textPaymentMethodLabel;

  /**
   * Only stores the eight references it is given. bind is the path that finds them all under one
   * root.
   */
  public PaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider dividerPaymentDetailsHeader,
      @NonNull Group orderDetailsPaymentGroup, @NonNull TextView textAmountPaid,
      @NonNull TextView textAmountPaidLabel,
      @NonNull TextView textPaymentDetailsHeader, @NonNull TextView textPaymentMethod,
      @NonNull TextView textPaymentMethodLabel) {
    this.rootView = rootView;
    this.dividerPaymentDetailsHeader = dividerPaymentDetailsHeader;
    this.orderDetailsPaymentGroup = orderDetailsPaymentGroup;
    this.textAmountPaid = textAmountPaid;
    this.textAmountPaidLabel = textAmountPaidLabel;
    this.textPaymentDetailsHeader = textPaymentDetailsHeader;
    this.textPaymentMethod = textPaymentMethod;
    this.textPaymentMethodLabel = textPaymentMethodLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id holding the failing lookup. If textAmountPaid and
    // textPaymentMethod were both absent, textAmountPaid is reported, because it is checked third
    // and textPaymentMethod sixth.
    missingId: {
      id = R.id.dividerPaymentDetailsHeader;
      Divider dividerPaymentDetailsHeader = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentDetailsHeader == null) {
        break missingId;
      }

      id = R.id.orderDetailsPaymentGroup;
      Group orderDetailsPaymentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsPaymentGroup == null) {
        break missingId;
      }

      id = R.id.textAmountPaid;
      TextView textAmountPaid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAmountPaid == null) {
        break missingId;
      }

      id = R.id.textAmountPaidLabel;
      TextView textAmountPaidLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAmountPaidLabel == null) {
        break missingId;
      }

      id = R.id.textPaymentDetailsHeader;
      TextView textPaymentDetailsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentDetailsHeader == null) {
        break missingId;
      }

      id = R.id.textPaymentMethod;
      TextView textPaymentMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodLabel;
      TextView textPaymentMethodLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodLabel == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new PaymentDetailsBinding((ConstraintLayout) rootView, dividerPaymentDetailsHeader,
          orderDetailsPaymentGroup, textAmountPaid, textAmountPaidLabel, textPaymentDetailsHeader,
          textPaymentMethod, textPaymentMethodLabel);
    }
    // Turns the id that failed into its resource name, so the exception text names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
