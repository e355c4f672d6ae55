/*
 * Wraps a LinearLayout whose one tracked child is a ComposeView and gives callers typed access to
 * both. Callers either use inflate, which hands the new root to bind, or call bind directly on a
 * view they already hold. bind finds the child by ID and throws a NullPointerException naming that
 * ID if the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartMedicarePlanHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView cartMedicarePaymentPlanOptedInMessageHeader;

  public CartMedicarePlanHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cartMedicarePaymentPlanOptedInMessageHeader) {
    this.rootView = rootView;
    this.cartMedicarePaymentPlanOptedInMessageHeader = cartMedicarePaymentPlanOptedInMessageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartMedicarePlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes are not turned into layout params, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartMedicarePlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent, and any attach happens on the next line instead.
    View root = inflater.inflate(R.layout.cart_medicare_plan_opted_in_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartMedicarePlanHeaderBinding bind(@NonNull View rootView) {
    ComposeView cartMedicarePaymentPlanOptedInMessageHeader = (ComposeView) ViewBindings.findChildViewById(rootView,
        R.id.cartMedicarePaymentPlanOptedInMessageHeader);
    if (cartMedicarePaymentPlanOptedInMessageHeader == null) {
      String missingId = rootView.getResources()
          .getResourceName(R.id.cartMedicarePaymentPlanOptedInMessageHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the view passed to bind to be a LinearLayout; any other type fails with
    // ClassCastException.
    return new CartMedicarePlanHeaderBinding((LinearLayout) rootView,
        cartMedicarePaymentPlanOptedInMessageHeader);
  }
}
