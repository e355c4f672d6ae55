/*
 * Binds the cart payment-summary layout, whose root is a single ComposeView with no child views
 * looked up by id. inflate creates the view and passes it to bind, which casts it and stores it in
 * both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;

public final class CartItemPaymentSummaryBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView rootDuplicate;

  public CartItemPaymentSummaryBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView rootDuplicate) {
    this.rootView = rootView;
    this.rootDuplicate = rootDuplicate;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; the view is added to parent only when the caller asks.
    View root = inflater.inflate(R.layout.cart_item_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemPaymentSummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ComposeView; after it, rootView and
    // rootDuplicate are the same object.
    ComposeView rootDuplicate = (ComposeView) rootView;

    return new CartItemPaymentSummaryBinding((ComposeView) rootView, rootDuplicate);
  }
}
