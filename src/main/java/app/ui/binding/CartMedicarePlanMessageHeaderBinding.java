/*
 * Wraps the cart Medicare plan message header layout, a LinearLayout root holding one ComposeView,
 * and gives typed access to both. Callers either go through inflate, which creates the view tree
 * and hands its root to bind, or pass an already inflated view to bind. Each bind call returns a
 * new holder, or throws when the ComposeView cannot be found.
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

public final class CartMedicarePlanMessageHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView cartMedicarePaymentPlanMessageHeader;

  public CartMedicarePlanMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cartMedicarePaymentPlanMessageHeader) {
    this.rootView = rootView;
    this.cartMedicarePaymentPlanMessageHeader = cartMedicarePaymentPlanMessageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartMedicarePlanMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartMedicarePlanMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout params. Attaching is done on
    // the next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_medicare_plan_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartMedicarePlanMessageHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cartMedicarePaymentPlanMessageHeader;
      ComposeView cartMedicarePaymentPlanMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (cartMedicarePaymentPlanMessageHeader == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing child is reported before a
      // wrong root type would fail.
      return new CartMedicarePlanMessageHeaderBinding((LinearLayout) rootView,
          cartMedicarePaymentPlanMessageHeader);
    }
    // id still holds the lookup that failed. Its resource name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
