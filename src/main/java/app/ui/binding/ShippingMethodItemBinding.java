/*
 * Binds the cart shipping-method item layout to fields for its section divider, a Flow helper,
 * warning and shipping icons, and four text views covering the header, details, change action and
 * delivery alert. inflate creates the views and passes the root to bind. bind finds eight children
 * in a fixed order and returns a new binding, or throws naming the first id it could not find. The
 * object stores only these references, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class ShippingMethodItemBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  public final ConstraintLayout rootView;

  public final Divider dividerShippingMethodSection;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. It is itself a View
   * in the hierarchy, so bind finds it by id like any other child.
   */
  public final Flow flowShippingDeliveryDateWarning;

  public final ImageView iconWarning;

  public final ImageView imageIconShipping;

  /**
   * The field and its id share this exact name, so a missing-view error for this lookup names
   * testKitShippingDeliveryAlert.
   */
  public final TextView testKitShippingDeliveryAlert;

  public final TextView textChangeShippingMethod;

  public final TextView textShippingMethodDetails;

  public final TextView textShippingMethodHeader;

  /**
   * Keeps the arguments unchecked; the non-null guarantee for all eight children holds only for
   * instances returned by bind.
   */
  public ShippingMethodItemBinding(ConstraintLayout rootView,
      Divider dividerShippingMethodSection, Flow flowShippingDeliveryDateWarning,
      ImageView iconWarning, ImageView imageIconShipping, TextView testKitShippingDeliveryAlert,
      TextView textChangeShippingMethod, TextView textShippingMethodDetails,
      TextView textShippingMethodHeader) {
    this.rootView = rootView;
    this.dividerShippingMethodSection = dividerShippingMethodSection;
    this.flowShippingDeliveryDateWarning = flowShippingDeliveryDateWarning;
    this.iconWarning = iconWarning;
    this.imageIconShipping = imageIconShipping;
    this.testKitShippingDeliveryAlert = testKitShippingDeliveryAlert;
    this.textChangeShippingMethod = textChangeShippingMethod;
    this.textShippingMethodDetails = textShippingMethodDetails;
    this.textShippingMethodHeader = textShippingMethodHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the inflated root is appended as the parent's last child, which
   * needs a non-null parent. With false, parent may be null and only the unattached root is
   * returned inside the binding.
   */
  public static ShippingMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout attributes become
    // params of the parent's type without attaching yet.
    View root = inflater.inflate(R.layout.cart_item_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShippingMethodItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup exits this labeled block, leaving id on the missing view for the error
    // below and skipping construction.
    missingId: {
      id = R.id.dividerShippingMethodSection;
      Divider dividerShippingMethodSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerShippingMethodSection == null) {
        break missingId;
      }

      id = R.id.flowShippingDeliveryDateWarning;
      Flow flowShippingDeliveryDateWarning = ViewBindings.findChildViewById(rootView, id);
      if (flowShippingDeliveryDateWarning == null) {
        break missingId;
      }

      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.imageIconShipping;
      ImageView imageIconShipping = ViewBindings.findChildViewById(rootView, id);
      if (imageIconShipping == null) {
        break missingId;
      }

      id = R.id.testKitShippingDeliveryAlert;
      TextView testKitShippingDeliveryAlert = ViewBindings.findChildViewById(rootView, id);
      if (testKitShippingDeliveryAlert == null) {
        break missingId;
      }

      id = R.id.textChangeShippingMethod;
      TextView textChangeShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (textChangeShippingMethod == null) {
        break missingId;
      }

      id = R.id.textShippingMethodDetails;
      TextView textShippingMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (textShippingMethodDetails == null) {
        break missingId;
      }

      id = R.id.textShippingMethodHeader;
      TextView textShippingMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (textShippingMethodHeader == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ShippingMethodItemBinding((ConstraintLayout) rootView,
          dividerShippingMethodSection, flowShippingDeliveryDateWarning, iconWarning,
          imageIconShipping, testKitShippingDeliveryAlert, textChangeShippingMethod,
          textShippingMethodDetails, textShippingMethodHeader);
    }
    // Turns the id into its resource name, such as one ending in "id/iconWarning", so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
