/*
 * Binds the order failure header layout to typed fields for its color bar, divider and two text
 * views. inflate creates R.layout.order_failure_item_header and passes the root to bind. bind
 * checks the four ids in order and builds the binding only if all are present; otherwise it throws
 * a NullPointerException carrying the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for {@link R.layout#order_failure_item_header}.
 */
public final class OrderFailureItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View colorBar;

  @NonNull
  public final Divider divider;

  @NonNull
  public final TextView headerMessage;

  @NonNull
  public final TextView headerTitle;

  public OrderFailureItemHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View colorBar, @NonNull final Divider divider,
      @NonNull final TextView headerMessage, @NonNull final TextView headerTitle) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.divider = divider;
    this.headerMessage = headerMessage;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFailureItemHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent only supplies layout params for the root; the view joins parent only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.order_failure_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFailureItemHeaderBinding bind(@NonNull final View rootView) {
    int viewId;
    missingId: {
      viewId = R.id.colorBar;
      final View colorBar = ViewBindings.findChildViewById(rootView, viewId);
      if (colorBar == null) {
        break missingId;
      }

      viewId = R.id.divider;
      // The lookup result is typed by the assignment target. A view with this id that is not a
      // Divider would therefore fail with ClassCastException rather than the missing-view error.
      final Divider divider = ViewBindings.findChildViewById(rootView, viewId);
      if (divider == null) {
        break missingId;
      }

      viewId = R.id.textOrderFailureHeaderMessage;
      final TextView headerMessage = ViewBindings.findChildViewById(rootView, viewId);
      if (headerMessage == null) {
        break missingId;
      }

      viewId = R.id.textOrderFailureHeaderTitle;
      final TextView headerTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (headerTitle == null) {
        break missingId;
      }

      return new OrderFailureItemHeaderBinding((ConstraintLayout) rootView, colorBar, divider, headerMessage, headerTitle);
    }
    // Reached only through a break, with viewId set to the id whose lookup returned null.
    // getResourceName turns that id into package:type/name form for the message.
    final String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
