/*
 * Holds the icon and text views of the add-payment-method list item, under a ConstraintLayout
 * root. inflate creates R.layout.list_item_add_payment_method and passes the root to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one that is absent.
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

import com.weltenia.medcopharmacy.R;

public final class ListItemAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconAddPaymentMethod;

  @NonNull
  public final TextView textAddPaymentMethod;

  public ListItemAddPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconAddPaymentMethod, @NonNull TextView textAddPaymentMethod) {
    this.rootView = rootView;
    this.iconAddPaymentMethod = iconAddPaymentMethod;
    this.textAddPaymentMethod = textAddPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it.
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // If iconAddPaymentMethod is missing, the break fires with id still set to
    // R.id.iconAddPaymentMethod, and the text view is never looked up.
    missingId: {
      id = R.id.iconAddPaymentMethod;
      ImageView iconAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textAddPaymentMethod;
      TextView textAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textAddPaymentMethod == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new ListItemAddPaymentMethodBinding((ConstraintLayout) rootView,
          iconAddPaymentMethod, textAddPaymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
