/*
 * Holds typed references to the views of the cart shipping-address layout, so callers avoid
 * repeated id lookups. inflate builds the view tree from R.layout.cart_item_shipping_address and
 * hands it to bind. bind finds each required child by id in a fixed order, then either returns a
 * filled instance or throws an exception naming the first id it could not find. The root is kept
 * as a ConstraintLayout and returned by getRoot for callers that attach or display it. Every field
 * is final and set once, so an instance never changes after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view through getRoot.
 */
public final class CartItemShippingAddressBinding implements ViewBinding {
  /**
   * The top-level view of the layout; every other field is a descendant that bind found beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddShippingAddress;

  @NonNull
  public final Divider dividerShippingAddressSection;

  /**
   * ConstraintLayout Group helpers apply visibility and elevation to every view they reference, so
   * these two groups let callers switch whole sets of views with one call.
   */
  @NonNull
  public final Group groupNoShippingAddress;

  @NonNull
  public final Group groupShippingAddress;

  @NonNull
  public final ImageView imageIconLocation;

  @NonNull
  public final TextView textChangeShippingAddress;

  @NonNull
  public final TextView textNoShippingAddressHeader;

  @NonNull
  public final TextView textShippingAddressHeader;

  @NonNull
  public final TextView textShippingAddressLineOne;

  @NonNull
  public final TextView textShippingAddressLineTwo;

  public CartItemShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddShippingAddress,
      @NonNull Divider dividerShippingAddressSection, @NonNull Group groupNoShippingAddress,
      @NonNull Group groupShippingAddress, @NonNull ImageView imageIconLocation,
      @NonNull TextView textChangeShippingAddress, @NonNull TextView textNoShippingAddressHeader,
      @NonNull TextView textShippingAddressHeader, @NonNull TextView textShippingAddressLineOne,
      @NonNull TextView textShippingAddressLineTwo) {
    this.rootView = rootView;
    this.buttonAddShippingAddress = buttonAddShippingAddress;
    this.dividerShippingAddressSection = dividerShippingAddressSection;
    this.groupNoShippingAddress = groupNoShippingAddress;
    this.groupShippingAddress = groupShippingAddress;
    this.imageIconLocation = imageIconLocation;
    this.textChangeShippingAddress = textChangeShippingAddress;
    this.textNoShippingAddressHeader = textNoShippingAddressHeader;
    this.textShippingAddressHeader = textShippingAddressHeader;
    this.textShippingAddressLineOne = textShippingAddressLineOne;
    this.textShippingAddressLineTwo = textShippingAddressLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters that
    // suit the parent without adding the view; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.cart_item_shipping_address, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing a required id still throws even though
    // the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CartItemShippingAddressBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all ten child views were found.
    missingId: {
      id = R.id.buttonAddShippingAddress;
      // findChildViewById returns null when nothing beneath rootView matches. The result is
      // assigned to the declared type without a check, so a view of another class under this id
      // fails with a ClassCastException instead.
      MaterialButton buttonAddShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddShippingAddress == null) {
        break missingId;
      }

      id = R.id.dividerShippingAddressSection;
      Divider dividerShippingAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerShippingAddressSection == null) {
        break missingId;
      }

      id = R.id.groupNoShippingAddress;
      Group groupNoShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupNoShippingAddress == null) {
        break missingId;
      }

      id = R.id.groupShippingAddress;
      Group groupShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupShippingAddress == null) {
        break missingId;
      }

      id = R.id.imageIconLocation;
      ImageView imageIconLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageIconLocation == null) {
        break missingId;
      }

      id = R.id.textChangeShippingAddress;
      TextView textChangeShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textChangeShippingAddress == null) {
        break missingId;
      }

      id = R.id.textNoShippingAddressHeader;
      TextView textNoShippingAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (textNoShippingAddressHeader == null) {
        break missingId;
      }

      id = R.id.textShippingAddressHeader;
      TextView textShippingAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAddressHeader == null) {
        break missingId;
      }

      id = R.id.textShippingAddressLineOne;
      TextView textShippingAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAddressLineOne == null) {
        break missingId;
      }

      id = R.id.textShippingAddressLineTwo;
      TextView textShippingAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAddressLineTwo == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException, but only after every lookup has succeeded.
      return new CartItemShippingAddressBinding((ConstraintLayout) rootView,
          buttonAddShippingAddress, dividerShippingAddressSection, groupNoShippingAddress,
          groupShippingAddress, imageIconLocation, textChangeShippingAddress,
          textNoShippingAddressHeader, textShippingAddressHeader, textShippingAddressLineOne,
          textShippingAddressLineTwo);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if the
    // button is found but dividerShippingAddressSection is not, id still holds that divider id and
    // the message ends in id/dividerShippingAddressSection.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull contract of both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
