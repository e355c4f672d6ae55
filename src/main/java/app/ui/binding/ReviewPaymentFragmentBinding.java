package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/** A view binding implementation class for the {@code review_payment_fragment} layout. */
public final class ReviewPaymentFragmentBinding implements ViewBinding {
  /** The {@link ScrollView} at the root of this layout. */
  @NonNull
  public final ScrollView rootView;

  /** A {@link View} reference mapped to the {@code buttonAddPaymentMethod} resource. */
  @NonNull
  public final MaterialButton buttonAddPaymentMethod;

  /** A {@link View} reference mapped to the {@code buttonPayBill} resource. */
  @NonNull
  public final MaterialButton buttonPayBill;

  /** A {@link View} reference mapped to the {@code buttonPayWithPayPal} resource. */
  @NonNull
  public final ImageButton buttonPayWithPayPal;

  /** A {@link View} reference mapped to the {@code buttonPaymentMethodExpired} resource. */
  @NonNull
  public final MaterialButton buttonPaymentMethodExpired;

  /** A {@link View} reference mapped to the {@code dividerNoPaymentMethod} resource. */
  @NonNull
  public final Divider dividerNoPaymentMethod;

  /** A {@link View} reference mapped to the {@code dividerPaymentAmount} resource. */
  @NonNull
  public final Divider dividerPaymentAmount;

  /** A {@link View} reference mapped to the {@code dividerPaymentMethod} resource. */
  @NonNull
  public final Divider dividerPaymentMethod;

  /** A {@link View} reference mapped to the {@code dividerPaymentMethodExpired} resource. */
  @NonNull
  public final Divider dividerPaymentMethodExpired;

  /** A {@link View} reference mapped to the {@code dividerPaymentSection} resource. */
  @NonNull
  public final Divider dividerPaymentSection;

  /** A {@link View} reference mapped to the {@code flowAccountCredit} resource. */
  @NonNull
  public final Flow flowAccountCredit;

  /** A {@link View} reference mapped to the {@code flowAmountToPay} resource. */
  @NonNull
  public final Flow flowAmountToPay;

  /** A {@link View} reference mapped to the {@code flowCurrentBalance} resource. */
  @NonNull
  public final Flow flowCurrentBalance;

  /** A {@link View} reference mapped to the {@code imageChevron} resource. */
  @NonNull
  public final ImageView imageChevron;

  /** A {@link View} reference mapped to the {@code layoutNoPaymentMethod} resource. */
  @NonNull
  public final ConstraintLayout layoutNoPaymentMethod;

  /** A {@link View} reference mapped to the {@code layoutPaymentAmount} resource. */
  @NonNull
  public final ConstraintLayout layoutPaymentAmount;

  /** A {@link View} reference mapped to the {@code layoutPaymentMethod} resource. */
  @NonNull
  public final ConstraintLayout layoutPaymentMethod;

  /** A {@link View} reference mapped to the {@code layoutPaymentMethodExpired} resource. */
  @NonNull
  public final ConstraintLayout layoutPaymentMethodExpired;

  /** A {@link View} reference mapped to the {@code textAccountCredit} resource. */
  @NonNull
  public final TextView textAccountCredit;

  /** A {@link View} reference mapped to the {@code textAmountToPay} resource. */
  @NonNull
  public final TextView textAmountToPay;

  /** A {@link View} reference mapped to the {@code textAmountToPayAmount} resource. */
  @NonNull
  public final TextView textAmountToPayAmount;

  /** A {@link View} reference mapped to the {@code textCreditAmount} resource. */
  @NonNull
  public final TextView textCreditAmount;

  /** A {@link View} reference mapped to the {@code textCurrentBalance} resource. */
  @NonNull
  public final TextView textCurrentBalance;

  /** A {@link View} reference mapped to the {@code textCurrentBalanceAmount} resource. */
  @NonNull
  public final TextView textCurrentBalanceAmount;

  /** A {@link View} reference mapped to the {@code textNoPaymentMethodHeader} resource. */
  @NonNull
  public final TextView textNoPaymentMethodHeader;

  /** A {@link View} reference mapped to the {@code textPaymentAmountHeader} resource. */
  @NonNull
  public final TextView textPaymentAmountHeader;

  /** A {@link View} reference mapped to the {@code textPaymentMethodDetails} resource. */
  @NonNull
  public final TextView textPaymentMethodDetails;

  /** A {@link View} reference mapped to the {@code textPaymentMethodExpiredHeader} resource. */
  @NonNull
  public final TextView textPaymentMethodExpiredHeader;

  /** A {@link View} reference mapped to the {@code textPaymentMethodHeader} resource. */
  @NonNull
  public final TextView textPaymentMethodHeader;

  /**
   * Parameter order is positional and must match the argument order in bind exactly. With this
   * many views of the same type, the compiler cannot catch a swap.
   */
  public ReviewPaymentFragmentBinding(
      @NonNull final ScrollView rootView,
      @NonNull final MaterialButton buttonAddPaymentMethod,
      @NonNull final MaterialButton buttonPayBill,
      @NonNull final ImageButton buttonPayWithPayPal,
      @NonNull final MaterialButton buttonPaymentMethodExpired,
      @NonNull final Divider dividerNoPaymentMethod,
      @NonNull final Divider dividerPaymentAmount,
      @NonNull final Divider dividerPaymentMethod,
      @NonNull final Divider dividerPaymentMethodExpired,
      @NonNull final Divider dividerPaymentSection,
      @NonNull final Flow flowAccountCredit,
      @NonNull final Flow flowAmountToPay,
      @NonNull final Flow flowCurrentBalance,
      @NonNull final ImageView imageChevron,
      @NonNull final ConstraintLayout layoutNoPaymentMethod,
      @NonNull final ConstraintLayout layoutPaymentAmount,
      @NonNull final ConstraintLayout layoutPaymentMethod,
      @NonNull final ConstraintLayout layoutPaymentMethodExpired,
      @NonNull final TextView textAccountCredit,
      @NonNull final TextView textAmountToPay,
      @NonNull final TextView textAmountToPayAmount,
      @NonNull final TextView textCreditAmount,
      @NonNull final TextView textCurrentBalance,
      @NonNull final TextView textCurrentBalanceAmount,
      @NonNull final TextView textNoPaymentMethodHeader,
      @NonNull final TextView textPaymentAmountHeader,
      @NonNull final TextView textPaymentMethodDetails,
      @NonNull final TextView textPaymentMethodExpiredHeader,
      @NonNull final TextView textPaymentMethodHeader) {
    this.rootView = rootView;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.buttonPayBill = buttonPayBill;
    this.buttonPayWithPayPal = buttonPayWithPayPal;
    this.buttonPaymentMethodExpired = buttonPaymentMethodExpired;
    this.dividerNoPaymentMethod = dividerNoPaymentMethod;
    this.dividerPaymentAmount = dividerPaymentAmount;
    this.dividerPaymentMethod = dividerPaymentMethod;
    this.dividerPaymentMethodExpired = dividerPaymentMethodExpired;
    this.dividerPaymentSection = dividerPaymentSection;
    this.flowAccountCredit = flowAccountCredit;
    this.flowAmountToPay = flowAmountToPay;
    this.flowCurrentBalance = flowCurrentBalance;
    this.imageChevron = imageChevron;
    this.layoutNoPaymentMethod = layoutNoPaymentMethod;
    this.layoutPaymentAmount = layoutPaymentAmount;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutPaymentMethodExpired = layoutPaymentMethodExpired;
    this.textAccountCredit = textAccountCredit;
    this.textAmountToPay = textAmountToPay;
    this.textAmountToPayAmount = textAmountToPayAmount;
    this.textCreditAmount = textCreditAmount;
    this.textCurrentBalance = textCurrentBalance;
    this.textCurrentBalanceAmount = textCurrentBalanceAmount;
    this.textNoPaymentMethodHeader = textNoPaymentMethodHeader;
    this.textPaymentAmountHeader = textPaymentAmountHeader;
    this.textPaymentMethodDetails = textPaymentMethodDetails;
    this.textPaymentMethodExpiredHeader = textPaymentMethodExpiredHeader;
    this.textPaymentMethodHeader = textPaymentMethodHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same object bind received, typed as ScrollView.
    return rootView;
  }

  @NonNull
  public static ReviewPaymentFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching because attachToRoot is false. Attaching
    // happens below only on request, and then the parent must be non-null.
    final View root = inflater.inflate(R.layout.review_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView holding all 28 required ids. The cast runs only after every
   * lookup succeeds, so a wrong root type with all children present throws ClassCastException, not
   * the missing-view error.
   */
  @NonNull
  public static ReviewPaymentFragmentBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest one in this
    // sequence is named in the error.
    missingId: {
      id = R.id.buttonAddPaymentMethod;
      final MaterialButton buttonAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.buttonPayBill;
      final MaterialButton buttonPayBill = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayBill == null) {
        break missingId;
      }

      // This view is an ImageButton, unlike the other buttons. The declared type must match the
      // layout, because the generic lookup casts at this assignment and a mismatch throws
      // ClassCastException here.
      id = R.id.buttonPayWithPayPal;
      final ImageButton buttonPayWithPayPal = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayWithPayPal == null) {
        break missingId;
      }

      id = R.id.buttonPaymentMethodExpired;
      final MaterialButton buttonPaymentMethodExpired = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentMethodExpired == null) {
        break missingId;
      }

      id = R.id.dividerNoPaymentMethod;
      final Divider dividerNoPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerNoPaymentMethod == null) {
        break missingId;
      }

      id = R.id.dividerPaymentAmount;
      final Divider dividerPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentAmount == null) {
        break missingId;
      }

      id = R.id.dividerPaymentMethod;
      final Divider dividerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethod == null) {
        break missingId;
      }

      id = R.id.dividerPaymentMethodExpired;
      final Divider dividerPaymentMethodExpired = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethodExpired == null) {
        break missingId;
      }

      id = R.id.dividerPaymentSection;
      final Divider dividerPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentSection == null) {
        break missingId;
      }

      // Flow helpers are views in the hierarchy, so they are looked up and required like any other
      // child. A layout without them fails bind.
      id = R.id.flowAccountCredit;
      final Flow flowAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (flowAccountCredit == null) {
        break missingId;
      }

      id = R.id.flowAmountToPay;
      final Flow flowAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (flowAmountToPay == null) {
        break missingId;
      }

      id = R.id.flowCurrentBalance;
      final Flow flowCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (flowCurrentBalance == null) {
        break missingId;
      }

      id = R.id.imageChevron;
      final ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      // The nested ConstraintLayouts are searched from rootView, not from one another. If an id
      // appears more than once anywhere under rootView, the first match found wins.
      id = R.id.layoutNoPaymentMethod;
      final ConstraintLayout layoutNoPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layoutPaymentAmount;
      final ConstraintLayout layoutPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentAmount == null) {
        break missingId;
      }

      id = R.id.layoutPaymentMethod;
      final ConstraintLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layoutPaymentMethodExpired;
      final ConstraintLayout layoutPaymentMethodExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodExpired == null) {
        break missingId;
      }

      id = R.id.textAccountCredit;
      final TextView textAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (textAccountCredit == null) {
        break missingId;
      }

      id = R.id.textAmountToPay;
      final TextView textAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (textAmountToPay == null) {
        break missingId;
      }

      id = R.id.textAmountToPayAmount;
      final TextView textAmountToPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmountToPayAmount == null) {
        break missingId;
      }

      id = R.id.textCreditAmount;
      final TextView textCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (textCreditAmount == null) {
        break missingId;
      }

      id = R.id.textCurrentBalance;
      final TextView textCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentBalance == null) {
        break missingId;
      }

      id = R.id.textCurrentBalanceAmount;
      final TextView textCurrentBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentBalanceAmount == null) {
        break missingId;
      }

      id = R.id.textNoPaymentMethodHeader;
      final TextView textNoPaymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (textNoPaymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.textPaymentAmountHeader;
      final TextView textPaymentAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentAmountHeader == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodDetails;
      final TextView textPaymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodDetails == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodExpiredHeader;
      final TextView textPaymentMethodExpiredHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodExpiredHeader == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodHeader;
      final TextView textPaymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodHeader == null) {
        break missingId;
      }

      // Many arguments share a type: 11 TextViews, 5 Dividers, 4 ConstraintLayouts, 3
      // MaterialButtons and 3 Flows. Swapping two of the same type still compiles, so this order
      // must track the constructor parameters by name. This line is reached only when all 28
      // lookups succeeded.
      return new ReviewPaymentFragmentBinding((ScrollView) rootView, buttonAddPaymentMethod,
          buttonPayBill, buttonPayWithPayPal, buttonPaymentMethodExpired, dividerNoPaymentMethod,
          dividerPaymentAmount, dividerPaymentMethod, dividerPaymentMethodExpired,
          dividerPaymentSection, flowAccountCredit, flowAmountToPay, flowCurrentBalance,
          imageChevron, layoutNoPaymentMethod, layoutPaymentAmount, layoutPaymentMethod,
          layoutPaymentMethodExpired, textAccountCredit, textAmountToPay, textAmountToPayAmount,
          textCreditAmount, textCurrentBalance, textCurrentBalanceAmount, textNoPaymentMethodHeader,
          textPaymentAmountHeader, textPaymentMethodDetails, textPaymentMethodExpiredHeader,
          textPaymentMethodHeader);
    }
    // getResourceName gives the full resource name of the id that failed, for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers catching this case must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
