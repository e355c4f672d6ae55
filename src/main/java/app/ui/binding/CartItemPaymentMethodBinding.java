/*
 * Wraps the cart payment-method layout and holds a typed reference to each of its nineteen named
 * child views, plus the ConstraintLayout root. inflate builds the view tree from
 * R.layout.cart_item_payment_method and hands the root to bind. bind looks up every child by id
 * and calls the constructor only when all of them are found. A missing child stops bind with a
 * NullPointerException that names that id, so a caller gets either a fully populated object or
 * none. The fields are final, so they keep pointing at the same views for as long as the object is
 * kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class CartItemPaymentMethodBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addPaymentMethodButtonLayout;

  @NonNull
  public final MaterialButton buttonAddPaymentMethod;

  @NonNull
  public final MaterialButton buttonPaymentMethodExpired;

  @NonNull
  public final Divider dividerMedicarePrescriptionPaymentPlan;

  @NonNull
  public final Divider dividerPaymentMethodSection;

  /**
   * This is one of three ConstraintLayout Group views bound here. A Group changes the visibility
   * of the views it references together; this class only stores it and sets nothing on it.
   */
  @NonNull
  public final Group groupNoPaymentMethodWithoutButton;

  @NonNull
  public final Group groupNoPaymentRequired;

  @NonNull
  public final Group groupPaymentMethodExpiredWithoutButton;

  @NonNull
  public final ImageView imageIconNoPayment;

  @NonNull
  public final ImageView imageIconPaymentMethod;

  @NonNull
  public final ImageView imageIconPaymentMethodOnFile;

  @NonNull
  public final LinearLayout paymentMethodExpiredButtonLayout;

  @NonNull
  public final TextView textChangePaymentMethod;

  @NonNull
  public final TextView textNoPaymentMethodHeader;

  @NonNull
  public final TextView textNoPaymentRequiredHeader;

  @NonNull
  public final TextView textPaymentMethodDetails;

  @NonNull
  public final TextView textPaymentMethodExpiredHeader;

  @NonNull
  public final TextView textPaymentMethodHeader;

  @NonNull
  public final TextView textPaymentMethodMedicarePrescriptionPaymentPlan;

  /**
   * Copies each argument into its field without checking it. bind supplies these arguments only
   * after every lookup has returned non-null.
   */
  public CartItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addPaymentMethodButtonLayout,
      @NonNull MaterialButton buttonAddPaymentMethod,
      @NonNull MaterialButton buttonPaymentMethodExpired,
      @NonNull Divider dividerMedicarePrescriptionPaymentPlan,
      @NonNull Divider dividerPaymentMethodSection,
      @NonNull Group groupNoPaymentMethodWithoutButton, @NonNull Group groupNoPaymentRequired,
      @NonNull Group groupPaymentMethodExpiredWithoutButton, @NonNull ImageView imageIconNoPayment,
      @NonNull ImageView imageIconPaymentMethod,
      @NonNull ImageView imageIconPaymentMethodOnFile,
      @NonNull LinearLayout paymentMethodExpiredButtonLayout,
      @NonNull TextView textChangePaymentMethod, @NonNull TextView textNoPaymentMethodHeader,
      @NonNull TextView textNoPaymentRequiredHeader, @NonNull TextView textPaymentMethodDetails,
      @NonNull TextView textPaymentMethodExpiredHeader,
      @NonNull TextView textPaymentMethodHeader,
      @NonNull TextView textPaymentMethodMedicarePrescriptionPaymentPlan) {
    this.rootView = rootView;
    this.addPaymentMethodButtonLayout = addPaymentMethodButtonLayout;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.buttonPaymentMethodExpired = buttonPaymentMethodExpired;
    this.dividerMedicarePrescriptionPaymentPlan = dividerMedicarePrescriptionPaymentPlan;
    this.dividerPaymentMethodSection = dividerPaymentMethodSection;
    this.groupNoPaymentMethodWithoutButton = groupNoPaymentMethodWithoutButton;
    this.groupNoPaymentRequired = groupNoPaymentRequired;
    this.groupPaymentMethodExpiredWithoutButton = groupPaymentMethodExpiredWithoutButton;
    this.imageIconNoPayment = imageIconNoPayment;
    this.imageIconPaymentMethod = imageIconPaymentMethod;
    this.imageIconPaymentMethodOnFile = imageIconPaymentMethodOnFile;
    this.paymentMethodExpiredButtonLayout = paymentMethodExpiredButtonLayout;
    this.textChangePaymentMethod = textChangePaymentMethod;
    this.textNoPaymentMethodHeader = textNoPaymentMethodHeader;
    this.textNoPaymentRequiredHeader = textNoPaymentRequiredHeader;
    this.textPaymentMethodDetails = textPaymentMethodDetails;
    this.textPaymentMethodExpiredHeader = textPaymentMethodExpiredHeader;
    this.textPaymentMethodHeader = textPaymentMethodHeader;
    this.textPaymentMethodMedicarePrescriptionPaymentPlan = textPaymentMethodMedicarePrescriptionPaymentPlan;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, typed as ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false for attachment lets the inflater take layout params from the
    // parent while leaving the view detached.
    View root = inflater.inflate(R.layout.cart_item_payment_method, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout that lacks a required id fails here even after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root that has already been inflated, not only one from inflate. All nineteen ids
   * must be present below that root.
   */
  @NonNull
  public static CartItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // id is declared outside the labeled block and set again before each lookup, so after any
    // break it still holds the id that failed. For example, if buttonAddPaymentMethod is absent,
    // the first lookup succeeds, id becomes R.id.buttonAddPaymentMethod, the null check breaks,
    // and the message below names that id.
    missingId: {
      id = R.id.addPaymentMethodButtonLayout;
      // findChildViewById searches the children of rootView, not the root itself, so the root's
      // own id never matches here. A root that is not a ViewGroup makes every lookup return null.
      LinearLayout addPaymentMethodButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodButtonLayout == null) {
        break missingId;
      }

      id = R.id.buttonAddPaymentMethod;
      // The result type comes from the assignment. A view found under this id that is not a
      // MaterialButton fails with a ClassCastException, not with the missing-view exception.
      MaterialButton buttonAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.buttonPaymentMethodExpired;
      MaterialButton buttonPaymentMethodExpired = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentMethodExpired == null) {
        break missingId;
      }

      id = R.id.dividerMedicarePrescriptionPaymentPlan;
      Divider dividerMedicarePrescriptionPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (dividerMedicarePrescriptionPaymentPlan == null) {
        break missingId;
      }

      id = R.id.dividerPaymentMethodSection;
      Divider dividerPaymentMethodSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethodSection == null) {
        break missingId;
      }

      // Groups are required like any other view here, so a layout without this Group stops the
      // bind.
      id = R.id.groupNoPaymentMethodWithoutButton;
      Group groupNoPaymentMethodWithoutButton = ViewBindings.findChildViewById(rootView, id);
      if (groupNoPaymentMethodWithoutButton == null) {
        break missingId;
      }

      id = R.id.groupNoPaymentRequired;
      Group groupNoPaymentRequired = ViewBindings.findChildViewById(rootView, id);
      if (groupNoPaymentRequired == null) {
        break missingId;
      }

      id = R.id.groupPaymentMethodExpiredWithoutButton;
      Group groupPaymentMethodExpiredWithoutButton = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentMethodExpiredWithoutButton == null) {
        break missingId;
      }

      id = R.id.imageIconNoPayment;
      ImageView imageIconNoPayment = ViewBindings.findChildViewById(rootView, id);
      if (imageIconNoPayment == null) {
        break missingId;
      }

      id = R.id.imageIconPaymentMethod;
      ImageView imageIconPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageIconPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imageIconPaymentMethodOnFile;
      ImageView imageIconPaymentMethodOnFile = ViewBindings.findChildViewById(rootView, id);
      if (imageIconPaymentMethodOnFile == null) {
        break missingId;
      }

      id = R.id.paymentMethodExpiredButtonLayout;
      LinearLayout paymentMethodExpiredButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodExpiredButtonLayout == null) {
        break missingId;
      }

      id = R.id.textChangePaymentMethod;
      TextView textChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.textNoPaymentMethodHeader;
      TextView textNoPaymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (textNoPaymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.textNoPaymentRequiredHeader;
      TextView textNoPaymentRequiredHeader = ViewBindings.findChildViewById(rootView, id);
      if (textNoPaymentRequiredHeader == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodDetails;
      TextView textPaymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodDetails == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodExpiredHeader;
      TextView textPaymentMethodExpiredHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodExpiredHeader == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodHeader;
      TextView textPaymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodHeader == null) {
        break missingId;
      }

      // This is the last lookup. The order only decides which id is reported when several are
      // missing: the first absent one in this sequence is named.
      id = R.id.textPaymentMethodMedicarePrescriptionPaymentPlan;
      TextView textPaymentMethodMedicarePrescriptionPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodMedicarePrescriptionPaymentPlan == null) {
        break missingId;
      }

      // This line runs only when all nineteen lookups returned non-null. The cast of rootView is
      // the one step here that can still fail.
      return new CartItemPaymentMethodBinding((ConstraintLayout) rootView,
          addPaymentMethodButtonLayout, buttonAddPaymentMethod, buttonPaymentMethodExpired,
          dividerMedicarePrescriptionPaymentPlan, dividerPaymentMethodSection,
          groupNoPaymentMethodWithoutButton, groupNoPaymentRequired,
          groupPaymentMethodExpiredWithoutButton, imageIconNoPayment, imageIconPaymentMethod,
          imageIconPaymentMethodOnFile, paymentMethodExpiredButtonLayout,
          textChangePaymentMethod, textNoPaymentMethodHeader, textNoPaymentRequiredHeader,
          textPaymentMethodDetails, textPaymentMethodExpiredHeader, textPaymentMethodHeader,
          textPaymentMethodMedicarePrescriptionPaymentPlan);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract. Callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
