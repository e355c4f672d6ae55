/*
 * Binds a PayPal payment-method list row. The root ConstraintLayout also serves as
 * layoutPayPalPaymentMethod, and bind looks up four children under it: divider, checkmark, logo
 * and label. inflate loads list_item_paypal_payment_method without attaching, optionally adds it
 * to parent, then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemPaypalPaymentMethodBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both constructor
   * arguments; code holding either field touches one view.
   */
  public final ConstraintLayout layoutPayPalPaymentMethod;

  public final Divider divider;

  public final ImageView imagePayPalCheckmark;

  public final ImageView imagePayPalLogo;

  public final TextView textPayPalPaymentMethod;

  public ListItemPaypalPaymentMethodBinding(ConstraintLayout rootView,
      ConstraintLayout layoutPayPalPaymentMethod, Divider divider,
      ImageView imagePayPalCheckmark, ImageView imagePayPalLogo,
      TextView textPayPalPaymentMethod) {
    this.rootView = rootView;
    this.layoutPayPalPaymentMethod = layoutPayPalPaymentMethod;
    this.divider = divider;
    this.imagePayPalCheckmark = imagePayPalCheckmark;
    this.imagePayPalLogo = imagePayPalLogo;
    this.textPayPalPaymentMethod = textPayPalPaymentMethod;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemPaypalPaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_paypal_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPaypalPaymentMethodBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Unlike the other bindings in this package, the root is cast before any lookup. A root that
      // is not a ConstraintLayout therefore throws a ClassCastException even when children are
      // also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.divider;
      // findChildViewById skips the root itself and searches only below it, so the root layout is
      // not among the lookups; it is supplied directly instead.
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imagePayPalCheckmark;
      ImageView imagePayPalCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imagePayPalCheckmark == null) {
        break missingId;
      }

      id = R.id.imagePayPalLogo;
      ImageView imagePayPalLogo = ViewBindings.findChildViewById(rootView, id);
      if (imagePayPalLogo == null) {
        break missingId;
      }

      id = R.id.textPayPalPaymentMethod;
      TextView textPayPalPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPayPalPaymentMethod == null) {
        break missingId;
      }

      // Argument order matters. The two ImageView parameters share a type, so swapping checkmark
      // and logo would still compile but would bind each field to the wrong view.
      return new ListItemPaypalPaymentMethodBinding(root, root, divider,
          imagePayPalCheckmark, imagePayPalLogo, textPayPalPaymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
