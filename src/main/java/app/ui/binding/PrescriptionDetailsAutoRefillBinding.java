/*
 * Gives typed access to five views under a ConstraintLayout root: an ImageView,
 * buttonChangeAutoRefillDate, two Divider views, a calendar icon and textDateProcessOn. There is
 * no inflate method, so the caller obtains the inflated tree by other means and passes its root to
 * bind. bind resolves each ID in order and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * Instances come only from bind or the public constructor. The constructor trusts its arguments,
 * so bind is the route that guarantees non-null fields.
 */
public final class PrescriptionDetailsAutoRefillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonChangeAutoRefillDate;

  @NonNull
  public final Divider dividerPrescriptionDetailsAutoRefillDivider;

  @NonNull
  public final Divider dividerPrescriptionDetailsHeader;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final TextView textDateProcessOn;

  public PrescriptionDetailsAutoRefillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonChangeAutoRefillDate, @NonNull Divider dividerPrescriptionDetailsAutoRefillDivider,
      @NonNull Divider dividerPrescriptionDetailsHeader, @NonNull ImageView iconCalendar,
      @NonNull TextView textDateProcessOn) {
    this.rootView = rootView;
    this.buttonChangeAutoRefillDate = buttonChangeAutoRefillDate;
    this.dividerPrescriptionDetailsAutoRefillDivider = dividerPrescriptionDetailsAutoRefillDivider;
    this.dividerPrescriptionDetailsHeader = dividerPrescriptionDetailsHeader;
    this.iconCalendar = iconCalendar;
    this.textDateProcessOn = textDateProcessOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout at the top of this section. Children are searched below
   * it at any depth, but the cast at the end always applies to rootView itself.
   */
  @NonNull
  public static PrescriptionDetailsAutoRefillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so the throw after the block can name the one that
      // failed. If the third lookup, dividerPrescriptionDetailsHeader, returns null, the message
      // names that ID and the last two are never searched.
      id = R.id.buttonChangeAutoRefillDate;
      ImageView buttonChangeAutoRefillDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeAutoRefillDate == null) {
        break missingId;
      }

      id = R.id.dividerPrescriptionDetailsAutoRefillDivider;
      Divider dividerPrescriptionDetailsAutoRefillDivider = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrescriptionDetailsAutoRefillDivider == null) {
        break missingId;
      }

      id = R.id.dividerPrescriptionDetailsHeader;
      Divider dividerPrescriptionDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrescriptionDetailsHeader == null) {
        break missingId;
      }

      id = R.id.iconCalendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.textDateProcessOn;
      TextView textDateProcessOn = ViewBindings.findChildViewById(rootView, id);
      if (textDateProcessOn == null) {
        break missingId;
      }

      // Reaching this line means all five lookups matched; the root cast is the last check.
      return new PrescriptionDetailsAutoRefillBinding((ConstraintLayout) rootView,
          buttonChangeAutoRefillDate, dividerPrescriptionDetailsAutoRefillDivider,
          dividerPrescriptionDetailsHeader, iconCalendar, textDateProcessOn);
    }
    // Turns the failing numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
