/*
 * Holds typed references to the views of the cart_item_footer layout, whose root is a
 * LinearLayout, plus a nested AdditionalPrescriptionsBinding for an included section. inflate
 * builds the view tree and hands its root to bind. bind finds each required child by id and either
 * returns a filled binding or throws, naming the first id it could not find. Every field is final
 * and set once in the constructor, so a binding always points at views from a single inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartItemFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonPayPal;

  @NonNull
  public final MaterialButton buttonPlaceOrder;

  @NonNull
  public final Space cartButtonSpace;

  @NonNull
  public final Divider dividerFooterSection;

  @NonNull
  public final Divider dividerSelbeTo;

  /**
   * Holds a binding object rather than a view: bind turns the view found under
   * layoutAvailablePrescription into it, so the included section's own views are reached through
   * this field.
   */
  @NonNull
  public final AdditionalPrescriptionsBinding layoutAvailablePrescription;

  /**
   * ComposeView lets Jetpack Compose content be set into this View-based layout; the binding only
   * holds the host view.
   */
  @NonNull
  public final ComposeView lySelbeToComposeView;

  @NonNull
  public final TextView textFooter;

  /**
   * Arguments follow bind's lookup order, not field order. The two Divider parameters share a
   * type, so swapping dividerFooterSection and dividerSelbeTo would still compile and silently
   * cross the fields.
   */
  public CartItemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonPayPal, @NonNull MaterialButton buttonPlaceOrder,
      @NonNull Divider dividerFooterSection,
      @NonNull AdditionalPrescriptionsBinding layoutAvailablePrescription,
      @NonNull Divider dividerSelbeTo,
      @NonNull ComposeView lySelbeToComposeView, @NonNull Space cartButtonSpace,
      @NonNull TextView textFooter) {
    this.rootView = rootView;
    this.buttonPayPal = buttonPayPal;
    this.buttonPlaceOrder = buttonPlaceOrder;
    this.dividerFooterSection = dividerFooterSection;
    this.layoutAvailablePrescription = layoutAvailablePrescription;
    this.dividerSelbeTo = dividerSelbeTo;
    this.lySelbeToComposeView = lySelbeToComposeView;
    this.cartButtonSpace = cartButtonSpace;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while still
    // returning the footer root. Attaching is done separately by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemFooterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw,
    // while id still holds the id just tried; lookups stop at the first miss.
    missingId: {
      id = R.id.buttonPayPal;
      ImageButton buttonPayPal = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPayPal == null) {
        break missingId;
      }

      id = R.id.buttonPlaceOrder;
      MaterialButton buttonPlaceOrder = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceOrder == null) {
        break missingId;
      }

      id = R.id.dividerFooterSection;
      Divider dividerFooterSection = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerFooterSection == null) {
        break missingId;
      }

      id = R.id.layoutAvailablePrescription;
      View layoutAvailablePrescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailablePrescription == null) {
        break missingId;
      }
      // The included root is bound through its own binding before the later lookups run, so
      // anything that bind throws leaves this method before selbeToComposeDivider and the rest are
      // checked.
      AdditionalPrescriptionsBinding binding_layoutAvailablePrescription = AdditionalPrescriptionsBinding.bind(layoutAvailablePrescription);

      // The id name differs from the field name, so search the layout by this id, not by
      // dividerSelbeTo.
      id = R.id.selbeToComposeDivider;
      Divider dividerSelbeTo = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerSelbeTo == null) {
        break missingId;
      }

      id = R.id.selbeToComposeView;
      ComposeView lySelbeToComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (lySelbeToComposeView == null) {
        break missingId;
      }

      // Here too the id, spaceCartButton, differs from the field name cartButtonSpace.
      id = R.id.spaceCartButton;
      Space cartButtonSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (cartButtonSpace == null) {
        break missingId;
      }

      id = R.id.textFooter;
      TextView textFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException, and only after all children were found.
      return new CartItemFooterBinding((LinearLayout) rootView, buttonPayPal, buttonPlaceOrder,
          dividerFooterSection, binding_layoutAvailablePrescription, dividerSelbeTo,
          lySelbeToComposeView, cartButtonSpace, textFooter);
    }
    // getResourceName returns a package:type/entry name, so if only textFooter were absent the
    // message would end in id/textFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
