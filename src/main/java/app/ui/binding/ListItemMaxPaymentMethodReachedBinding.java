/*
 * Binds the list row shown when the maximum number of payment methods is reached: a LinearLayout
 * root with one TextView. inflate creates the row and passes it to bind. bind returns a holder for
 * both views or throws when the text view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemMaxPaymentMethodReachedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textMaxReached;

  public ListItemMaxPaymentMethodReachedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView textMaxReached) {
    this.rootView = rootView;
    this.container = container;
    this.textMaxReached = textMaxReached;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMaxPaymentMethodReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the row take layout params from a list
    // container without being added to it. Any attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_max_payment_method_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMaxPaymentMethodReachedBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException,
      // not the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textMaxReached;
      TextView textMaxReached = ViewBindings.findChildViewById(rootView, id);
      if (textMaxReached == null) {
        break missingId;
      }

      return new ListItemMaxPaymentMethodReachedBinding((LinearLayout) rootView, container,
          textMaxReached);
    }
    // Only textMaxReached can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
