/*
 * Wraps an existing shipping-method view, a ConstraintLayout with an icon and two text views.
 * There is no inflate here, so callers must already hold the view and pass it to bind. bind looks
 * up the three ids in order, throws naming the first missing one, and otherwise casts the view to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShippingMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView shippingIcon;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final TextView shippingMethodTitle;

  public ShippingMethodBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView shippingIcon, @NonNull TextView shippingMethod,
      @NonNull TextView shippingMethodTitle) {
    this.root = root;
    this.shippingIcon = shippingIcon;
    this.shippingMethod = shippingMethod;
    this.shippingMethodTitle = shippingMethodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Requires view to be this section's ConstraintLayout root; the icon comes from id
   * imageIconShipping.
   */
  @NonNull
  public static ShippingMethodBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both text views are missing, only textShippingMethod is reported, since it is checked
    // first.
    missingId: {
      id = R.id.imageIconShipping;
      ImageView shippingIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (shippingIcon == null) {
        break missingId;
      }

      id = R.id.textShippingMethod;
      TextView shippingMethod = (TextView) ViewBindings.findChildViewById(view, id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.textShippingMethodTitle;
      TextView shippingMethodTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (shippingMethodTitle == null) {
        break missingId;
      }

      return new ShippingMethodBinding((ConstraintLayout) view, shippingIcon, shippingMethod,
          shippingMethodTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
