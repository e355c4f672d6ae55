/*
 * Gives typed access to one payment-method list item from list_item_payment_method: a divider,
 * four ImageViews and four TextViews under a root ConstraintLayout. inflate builds the item and
 * passes it to bind. bind casts the root, looks up the eight children by id in a fixed order, then
 * either returns a binding or throws naming the first missing id. The root is exposed twice, as
 * rootView and rootLayout, and both point to the same object when built through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView imageCreditCardLogo;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageExpiredCreditCard;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView textAutoPay;

  @NonNull
  public final TextView textEpp;

  @NonNull
  public final TextView textExpiredCreditCard;

  @NonNull
  public final TextView textPaymentMethod;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments run rootView, rootLayout, then the children alphabetically, which differs from the
   * field order; a caller building this by hand must match positions, since several neighbours
   * share a type and a swap still compiles.
   */
  public PaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Divider divider,
      @NonNull ImageView imageCreditCardLogo, @NonNull ImageView imageEdit,
      @NonNull ImageView imageExpiredCreditCard, @NonNull ImageView imageSelected,
      @NonNull TextView textAutoPay, @NonNull TextView textEpp,
      @NonNull TextView textExpiredCreditCard, @NonNull TextView textPaymentMethod) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageCreditCardLogo = imageCreditCardLogo;
    this.imageEdit = imageEdit;
    this.imageExpiredCreditCard = imageExpiredCreditCard;
    this.imageSelected = imageSelected;
    this.textAutoPay = textAutoPay;
    this.textEpp = textEpp;
    this.textExpiredCreditCard = textExpiredCreditCard;
    this.textPaymentMethod = textPaymentMethod;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item view; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.list_item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageCreditCardLogo;
      ImageView imageCreditCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageCreditCardLogo == null) {
        break missingId;
      }

      id = R.id.imageEdit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      // This id is written in snake_case unlike its neighbours, so the layout must declare
      // image_expired_credit_card, not a camel-case name.
      id = R.id.image_expired_credit_card;
      ImageView imageExpiredCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imageExpiredCreditCard == null) {
        break missingId;
      }

      id = R.id.imageSelected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.textAutoPay;
      TextView textAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (textAutoPay == null) {
        break missingId;
      }

      id = R.id.textEpp;
      TextView textEpp = ViewBindings.findChildViewById(rootView, id);
      if (textEpp == null) {
        break missingId;
      }

      id = R.id.textExpiredCreditCard;
      TextView textExpiredCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredCreditCard == null) {
        break missingId;
      }

      id = R.id.textPaymentMethod;
      TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      // rootLayout goes in both the rootView and rootLayout slots, so the two fields are the same
      // object.
      return new PaymentMethodItemBinding(rootLayout, rootLayout, divider, imageCreditCardLogo,
          imageEdit, imageExpiredCreditCard, imageSelected, textAutoPay, textEpp,
          textExpiredCreditCard, textPaymentMethod);
    }
    // If textEpp, say, were the first missing view, id would still hold R.id.textEpp here and the
    // message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
