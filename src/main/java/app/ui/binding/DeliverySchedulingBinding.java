/*
 * Binds the delivery scheduling layout to typed fields. inflate builds the view tree from
 * delivery_scheduling_fragment and hands its root to bind. bind looks up fourteen required child
 * views in a fixed order, then builds the binding with the root stored twice, as root and as
 * rootLayout. The first lookup that returns null ends the search with a NullPointerException
 * naming that view's resource, so one missing ID hides any later ones. Callers read the public
 * fields directly and attach getRoot's ConstraintLayout wherever the screen needs it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class DeliverySchedulingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton buttonSchedule;

  @NonNull
  public final Divider dividerBottom;

  @NonNull
  public final Divider dividerLine;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final LinearLayout flowEstimatedDeliveryDate;

  @NonNull
  public final ImageView imageDeliveryDateEditIcon;

  @NonNull
  public final ImageView imageDeliveryDateIcon;

  @NonNull
  public final ConstraintLayout layoutDeliveryDate;

  /**
   * Same object as root, since bind fills both from the single rootView rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textDeliveryDate;

  @NonNull
  public final TextView textDeliveryDateNote;

  @NonNull
  public final TextView textDodConsentDisclaimer;

  @NonNull
  public final TextView textEstimatedDelivery;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout warningBanner;

  public DeliverySchedulingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSchedule, @NonNull Divider dividerBottom,
      @NonNull Divider dividerLine, @NonNull Divider dividerTop,
      @NonNull LinearLayout flowEstimatedDeliveryDate,
      @NonNull ImageView imageDeliveryDateEditIcon, @NonNull ImageView imageDeliveryDateIcon,
      @NonNull ConstraintLayout layoutDeliveryDate, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView textDeliveryDate, @NonNull TextView textDeliveryDateNote,
      @NonNull TextView textDodConsentDisclaimer, @NonNull TextView textEstimatedDelivery,
      @NonNull TextView textTitle, @NonNull LinearLayout warningBanner) {
    this.root = rootView;
    this.buttonSchedule = buttonSchedule;
    this.dividerBottom = dividerBottom;
    this.dividerLine = dividerLine;
    this.dividerTop = dividerTop;
    this.flowEstimatedDeliveryDate = flowEstimatedDeliveryDate;
    this.imageDeliveryDateEditIcon = imageDeliveryDateEditIcon;
    this.imageDeliveryDateIcon = imageDeliveryDateIcon;
    this.layoutDeliveryDate = layoutDeliveryDate;
    this.rootLayout = rootLayout;
    this.textDeliveryDate = textDeliveryDate;
    this.textDeliveryDateNote = textDeliveryDateNote;
    this.textDodConsentDisclaimer = textDodConsentDisclaimer;
    this.textEstimatedDelivery = textEstimatedDelivery;
    this.textTitle = textTitle;
    this.warningBanner = warningBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliverySchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater create layout params
    // suited to parent while still returning the inflated root. Inflating with attach set to true
    // would return parent instead, which bind could not use. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.delivery_scheduling_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required ID, bind throws. With attachToParent true, this happens
    // after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DeliverySchedulingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block, id names
    // exactly the view that was not found. Lookups after that one are never attempted.
    missingId: {
      id = R.id.buttonSchedule;
      MaterialButton buttonSchedule = ViewBindings.findChildViewById(rootView, id);
      if (buttonSchedule == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      Divider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      Divider dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.flowEstimatedDeliveryDate;
      LinearLayout flowEstimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (flowEstimatedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.imageDeliveryDateEditIcon;
      ImageView imageDeliveryDateEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDeliveryDateEditIcon == null) {
        break missingId;
      }

      id = R.id.imageDeliveryDateIcon;
      ImageView imageDeliveryDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDeliveryDateIcon == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryDate;
      ConstraintLayout layoutDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryDate == null) {
        break missingId;
      }

      // This cast sits between the layoutDeliveryDate and textDeliveryDate lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here, before the last six
      // children are checked, rather than producing the missing-view message for them.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textDeliveryDate;
      TextView textDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryDate == null) {
        break missingId;
      }

      id = R.id.textDeliveryDateNote;
      TextView textDeliveryDateNote = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryDateNote == null) {
        break missingId;
      }

      id = R.id.textDodConsentDisclaimer;
      TextView textDodConsentDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDodConsentDisclaimer == null) {
        break missingId;
      }

      id = R.id.textEstimatedDelivery;
      TextView textEstimatedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textEstimatedDelivery == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.warningBanner;
      LinearLayout warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }

      // rootView is cast a second time for root, so root and rootLayout refer to one instance.
      return new DeliverySchedulingBinding((ConstraintLayout) rootView, buttonSchedule,
          dividerBottom, dividerLine, dividerTop, flowEstimatedDeliveryDate, imageDeliveryDateEditIcon, imageDeliveryDateIcon, layoutDeliveryDate, rootLayout, textDeliveryDate, textDeliveryDateNote, textDodConsentDisclaimer, textEstimatedDelivery, textTitle, warningBanner);
    }
    // Example: if the first eight lookups succeed and textDeliveryDate is absent, id still holds
    // R.id.textDeliveryDate. getResourceName turns it into a name of the form
    // package:id/textDeliveryDate, and the message reads Missing required view with ID: followed
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
