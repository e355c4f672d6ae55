/*
 * Binds a cart layout whose views are inflated straight into a caller-supplied parent, so that
 * parent serves as the binding's root. inflate adds the layout's views to the parent and then runs
 * bind on the parent. bind looks up the compose-hosting cart button and the cart ConstraintLayout
 * by ID. If either is absent, it throws a NullPointerException that names the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView cartFab;

  @NonNull
  public final ConstraintLayout cartView;

  public CartLayoutBinding(@NonNull View rootView, @NonNull ComposeView cartFab,
      @NonNull ConstraintLayout cartView) {
    this.rootView = rootView;
    this.cartFab = cartFab;
    this.cartView = cartView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout's views go directly into it, so a null parent is
    // rejected before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the parent becomes the view that
    // bind searches and that getRoot later returns.
    inflater.inflate(R.layout.cart_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CartLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      ComposeView cartFab = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.fabCart);
      if (cartFab == null) {
        id = R.id.fabCart;
        break missingId;
      }

      ConstraintLayout cartView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewCart);
      if (cartView == null) {
        id = R.id.viewCart;
        break missingId;
      }

      return new CartLayoutBinding(rootView, cartFab, cartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
