/*
 * Holds typed references to the views of the payment method terms screen: two buttons, a color
 * bar, a close icon, and title and description text, under a ConstraintLayout root. inflate builds
 * R.layout.payment_method_terms_fragment and passes the root to bind. bind finds the six children
 * by id and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class PaymentMethodTermsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAgree;

  @NonNull
  public final MaterialButton buttonCancel;

  /**
   * This field is typed only as View, so a view of any class under this id passes the lookup. The
   * other fields need a specific class.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textPaymentMethodTermsDescription;

  @NonNull
  public final TextView textPaymentMethodTermsTitle;

  public PaymentMethodTermsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAgree, @NonNull MaterialButton buttonCancel,
      @NonNull View colorBar, @NonNull ImageView iconClose,
      @NonNull TextView textPaymentMethodTermsDescription,
      @NonNull TextView textPaymentMethodTermsTitle) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonCancel = buttonCancel;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.textPaymentMethodTermsDescription = textPaymentMethodTermsDescription;
    this.textPaymentMethodTermsTitle = textPaymentMethodTermsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. addView below attaches only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.payment_method_terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodTermsFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // With buttonAgree present but buttonCancel missing, id has moved on to R.id.buttonCancel when
    // the break fires, so the message names buttonCancel.
    missingId: {
      id = R.id.buttonAgree;
      MaterialButton buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.colorBar;
      // Because the target type is View, this lookup can fail only when the view is absent, never
      // because of a mismatched class.
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodTermsDescription;
      TextView textPaymentMethodTermsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodTermsDescription == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodTermsTitle;
      TextView textPaymentMethodTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodTermsTitle == null) {
        break missingId;
      }

      // This line runs only after all six lookups return non-null. The root cast fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PaymentMethodTermsFragmentBinding((ConstraintLayout) rootView, buttonAgree,
          buttonCancel, colorBar, iconClose, textPaymentMethodTermsDescription,
          textPaymentMethodTermsTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
