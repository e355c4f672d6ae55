/*
 * Wraps a ConstraintLayout holding a chevron image, a calendar image and a text view, and exposes
 * each as a final field. The static bind method is the only factory here: it finds the three
 * children under an already-built root in a fixed order. It either returns a complete binding or
 * throws, so callers never receive a half-filled instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeDeliveryDateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView changeDeliveryDateChevron;

  public final ImageView imageIconCalendar;

  public final TextView textChangeDeliveryDate;

  public ChangeDeliveryDateBinding(ConstraintLayout rootView,
      ImageView changeDeliveryDateChevron, ImageView imageIconCalendar,
      TextView textChangeDeliveryDate) {
    this.rootView = rootView;
    this.changeDeliveryDateChevron = changeDeliveryDateChevron;
    this.imageIconCalendar = imageIconCalendar;
    this.textChangeDeliveryDate = textChangeDeliveryDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, but the cast runs only after all three lookups pass, so a
   * missing child is reported before a wrong root type could cause a ClassCastException.
   */
  public static ChangeDeliveryDateBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.changeDeliveryDateChevron;
      ImageView changeDeliveryDateChevron = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryDateChevron == null) {
        break missingId;
      }

      id = R.id.imageIconCalendar;
      ImageView imageIconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageIconCalendar == null) {
        break missingId;
      }

      id = R.id.textChangeDeliveryDate;
      TextView textChangeDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textChangeDeliveryDate == null) {
        break missingId;
      }

      return new ChangeDeliveryDateBinding((ConstraintLayout) rootView, changeDeliveryDateChevron,
          imageIconCalendar, textChangeDeliveryDate);
    }
    // id still holds the value from the failed lookup. For example, if imageIconCalendar is
    // absent, the message ends with the resource name of R.id.imageIconCalendar in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
