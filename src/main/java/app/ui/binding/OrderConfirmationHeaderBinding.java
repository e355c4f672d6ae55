/*
 * Wraps a single-view header item. inflate builds it from order_confirmation_item_header, and bind
 * finds its one required child, a MessageHeader, then pairs it with the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MessageHeader;
import com.weltenia.medcopharmacy.R;

public final class OrderConfirmationHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found through R.id.headerContainerOrder rather than an ID matching this field's name, so
   * renaming the ID in the layout means changing that lookup too.
   */
  @NonNull
  public final MessageHeader header;

  public OrderConfirmationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageHeader header) {
    this.root = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not parent, comes back for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_confirmation_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationHeaderBinding bind(@NonNull View rootView) {
    // Reports the resource name of the header view if it is missing.
    int id;
    missingId: {
      id = R.id.headerContainerOrder;
      MessageHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though the
      // header was found.
      return new OrderConfirmationHeaderBinding((ConstraintLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
