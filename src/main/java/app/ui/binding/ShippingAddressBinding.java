/*
 * Binds an already inflated tree with a ConstraintLayout root to two image views and two text
 * views for a shipping address. There is no inflate here, so the caller must supply the root view
 * itself. bind looks up the four child IDs in order and throws a NullPointerException naming the
 * first one missing.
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

public final class ShippingAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * chevronImage is bound from ID imageChevronChangeShippingAddress and locationIcon from
   * imageIconLocation.
   */
  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final ImageView locationIcon;

  /**
   * addressText comes from ID textShippingAddress and addressTitleText from
   * textShippingAddressTitle.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitleText;

  public ShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImage, @NonNull ImageView locationIcon,
      @NonNull TextView addressText, @NonNull TextView addressTitleText) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.locationIcon = locationIcon;
    this.addressText = addressText;
    this.addressTitleText = addressTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.imageChevronChangeShippingAddress;
      ImageView chevronImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.imageIconLocation;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.textShippingAddress;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.textShippingAddressTitle;
      TextView addressTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      // The passed view must be the ConstraintLayout itself, not a parent holding it, since
      // findChildViewById searches only below rootView and the root is cast directly.
      return new ShippingAddressBinding((ConstraintLayout) rootView, chevronImage, locationIcon,
          addressText, addressTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
