package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltenia.medcopharmacy.R;
import q7.a_2;
import q7.b_2;

/**
 * Only bind is offered, so callers pass a view that is already inflated. All four children and a
 * ConstraintLayout root are required.
 */
public final class ShippingAddressBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final ImageView locationIcon;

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
    // Each result is cast before the null check, so a view with the right ID but the wrong type
    // throws ClassCastException instead of the missing-view error.
    missingId: {
      id = R.ViewIds.imageChevronChangeShippingAddress;
      ImageView chevronImage = (ImageView) b_2.a(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.ViewIds.imageIconLocation;
      ImageView locationIcon = (ImageView) b_2.a(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.ViewIds.textShippingAddress;
      TextView addressText = (TextView) b_2.a(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.ViewIds.textShippingAddressTitle;
      TextView addressTitleText = (TextView) b_2.a(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      return new ShippingAddressBinding((ConstraintLayout) rootView, chevronImage, locationIcon,
          addressText, addressTitleText);
    }
    // Reached only after a break, when id names the first view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
