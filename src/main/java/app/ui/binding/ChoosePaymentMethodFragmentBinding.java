package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/** A view binding implementation class for the {@code choose_payment_method_fragment} layout. */
public final class ChoosePaymentMethodFragmentBinding implements ViewBinding {
  /** The {@link ScrollView} at the root of this layout. */
  @NonNull
  public final ScrollView rootView;

  /** A {@link View} reference mapped to the {@code buttonSave} resource. */
  @NonNull
  public final MaterialButton buttonSave;

  /** A {@link View} reference mapped to the {@code listPaymentMethods} resource. */
  @NonNull
  public final RecyclerView listPaymentMethods;

  /** A {@link View} reference mapped to the {@code ssoErrorDialog} resource. */
  @NonNull
  public final ComposeView ssoErrorDialog;

  public ChoosePaymentMethodFragmentBinding(@NonNull final ScrollView rootView,
      @NonNull final MaterialButton buttonSave,
      @NonNull final RecyclerView listPaymentMethods,
      @NonNull final ComposeView ssoErrorDialog) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.listPaymentMethods = listPaymentMethods;
    this.ssoErrorDialog = ssoErrorDialog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePaymentMethodFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without adding the root. Adding
    // happens only when attachToParent is true, and then the parent must be non-null.
    final View root = inflater.inflate(R.layout.choose_payment_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView containing all three ids. The cast runs only after the lookups
   * succeed.
   */
  @NonNull
  public static ChoosePaymentMethodFragmentBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // id is set before each lookup so that after a break it names the view that failed. If several
    // are missing, the first in this order is reported.
    missingId: {
      id = R.id.buttonSave;
      final MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.listPaymentMethods;
      final RecyclerView listPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (listPaymentMethods == null) {
        break missingId;
      }

      id = R.id.ssoErrorDialog;
      final ComposeView ssoErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (ssoErrorDialog == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ChoosePaymentMethodFragmentBinding((ScrollView) rootView, buttonSave,
          listPaymentMethods, ssoErrorDialog);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
