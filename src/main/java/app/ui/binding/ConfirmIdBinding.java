/*
 * Holds typed references to the views of the confirm-ID row layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and passes it to
 * bind. bind can also be called directly on an existing view: it finds each required child by id,
 * casts the root, and builds the holder. If any required child is absent, bind throws a
 * NullPointerException naming that id rather than returning a partly filled holder.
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

public final class ConfirmIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView, because bind fills both from the cast root view.
   * A change to the root's type therefore affects both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Divider dividerConfirmIdTop;

  @NonNull
  public final TextView textConfirmIdLineOne;

  @NonNull
  public final TextView textConfirmIdLineTwo;

  public ConfirmIdBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Divider dividerConfirmIdTop, @NonNull final ConstraintLayout container,
      @NonNull final TextView textConfirmIdLineOne, @NonNull final TextView textConfirmIdLineTwo) {
    this.rootView = rootView;
    this.dividerConfirmIdTop = dividerConfirmIdTop;
    this.container = container;
    this.textConfirmIdLineOne = textConfirmIdLineOne;
    this.textConfirmIdLineTwo = textConfirmIdLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent without
    // adding the view. Attaching happens afterwards and only on request. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.registration_confirm_id_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmIdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.dividerConfirmIdTop;
      Divider dividerConfirmIdTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerConfirmIdTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not changed here. A root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textConfirmIdLineOne;
      TextView textConfirmIdLineOne = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmIdLineOne == null) {
        break missingId;
      }

      id = R.id.textConfirmIdLineTwo;
      TextView textConfirmIdLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmIdLineTwo == null) {
        break missingId;
      }

      return new ConfirmIdBinding(container, dividerConfirmIdTop, container,
          textConfirmIdLineOne, textConfirmIdLineTwo);
    }
    // id still holds the last id tried, which is the one that failed. For example, a missing
    // textConfirmIdLineTwo gives a message ending in its full resource name of the form
    // package:id/textConfirmIdLineTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
