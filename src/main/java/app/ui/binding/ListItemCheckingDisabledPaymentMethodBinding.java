/*
 * Wraps the list_item_checking_disabled_payment_method layout, whose LinearLayout root holds one
 * required TextView, textCheckingDisabled. inflate builds the row and bind checks that the view is
 * present before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class ListItemCheckingDisabledPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textCheckingDisabled;

  public ListItemCheckingDisabledPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCheckingDisabled) {
    this.rootView = rootView;
    this.textCheckingDisabled = textCheckingDisabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckingDisabledPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater keep the row's layout params, and bind
    // still receives the row's own root.
    View root = inflater.inflate(R.layout.list_item_checking_disabled_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckingDisabledPaymentMethodBinding bind(@NonNull View rootView) {
    // With only one view to find, a miss throws at once, so no labeled block is needed to carry
    // the missing ID.
    TextView textCheckingDisabled = ViewBindings.findChildViewById(rootView, R.id.textCheckingDisabled);
    if (textCheckingDisabled == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textCheckingDisabled)));
    }
    // Casts the root to LinearLayout, so a tree whose root is another type fails here with
    // ClassCastException.
    return new ListItemCheckingDisabledPaymentMethodBinding((LinearLayout) rootView,
        textCheckingDisabled);
  }
}
