/*
 * Gives typed access to the order_confirmation_fragment layout: a RecyclerView, recyclerViewItems,
 * and a ComposeView, ssoErrorDialog, both under a ConstraintLayout root. inflate builds the tree,
 * bind finds both children by ID in order and throws naming the first one missing, and getRoot
 * returns the root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class OrderConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewItems;

  /**
   * Hosts Compose content inside the View layout and stays empty until a caller sets its content.
   */
  @NonNull
  public final ComposeView ssoErrorDialog;

  public OrderConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewItems, @NonNull ComposeView ssoErrorDialog) {
    this.rootView = rootView;
    this.recyclerViewItems = recyclerViewItems;
    this.ssoErrorDialog = ssoErrorDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true, because
    // it then receives addView.
    View root = inflater.inflate(R.layout.order_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // recyclerViewItems is searched first, so if both views are absent the error names it and
      // ssoErrorDialog is never looked up.
      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.ssoErrorDialog;
      ComposeView ssoErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (ssoErrorDialog == null) {
        break missingId;
      }

      // Reached only when both lookups matched; the root must be a ConstraintLayout or the cast
      // throws.
      return new OrderConfirmationFragmentBinding((ConstraintLayout) rootView, recyclerViewItems,
          ssoErrorDialog);
    }
    // Resolves the failing ID to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
