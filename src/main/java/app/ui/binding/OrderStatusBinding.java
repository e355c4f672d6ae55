/*
 * Wraps a status section rooted in a LinearLayout. It exposes a track-shipment button, a status
 * progress bar, a tracking group and many labelled text fields for address, tracking, status info,
 * doctor and phone. Three children are included sub-layouts: bind finds each include's root by id
 * and passes it to that sub-layout's own binding, so their children are validated too. Only bind
 * is provided, so this binding is built over a view that already exists. bind checks nineteen ids
 * in order before constructing the object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.fentero.patient.ui.widget.StatusProgressBar;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class OrderStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonTrackShipment;

  @NonNull
  public final Divider dividerStatusHeader;

  /**
   * A ConstraintLayout Group is a helper view, not a container, but it still carries an id and is
   * found like the other children.
   */
  @NonNull
  public final Group groupTracking;

  /**
   * Holds a nested binding instead of a view. It wraps the view found under
   * layoutOrderDetailsActionRequired, so the field name does not match the id it comes from.
   */
  @NonNull
  public final OrderDetailsButtonBinding actionRequired;

  @NonNull
  public final ShippingIssuesBinding layoutOrderDetailsShippingIssues;

  /**
   * Although its id mentions unknown issues, this include is bound with CallUsBinding, so its
   * content must satisfy that binding's checks.
   */
  @NonNull
  public final CallUsBinding layoutOrderDetailsUnknownIssues;

  @NonNull
  public final StatusProgressBar statusProgressBar;

  /**
   * Looked up as a child of the root, so this is a nested container separate from the LinearLayout
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout statusSection;

  @NonNull
  public final TextView textStatusAddress;

  @NonNull
  public final TextView textStatusAddressLabel;

  @NonNull
  public final TextView textStatusInfo;

  @NonNull
  public final TextView textStatusInfoDescription;

  @NonNull
  public final TextView textStatusInfoDoctorName;

  @NonNull
  public final TextView textStatusInfoDoctorNameLabel;

  @NonNull
  public final TextView textStatusInfoPhoneNumber;

  @NonNull
  public final TextView textStatusInfoPhoneNumberLabel;

  @NonNull
  public final TextView textStatusSectionHeader;

  @NonNull
  public final TextView textStatusTracking;

  @NonNull
  public final TextView textStatusTrackingLabel;

  /**
   * Assigns the arguments unchecked; the included sections arrive as bindings already built by
   * bind.
   */
  public OrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonTrackShipment, @NonNull Divider dividerStatusHeader,
      @NonNull Group groupTracking,
      @NonNull OrderDetailsButtonBinding actionRequired,
      @NonNull ShippingIssuesBinding layoutOrderDetailsShippingIssues,
      @NonNull CallUsBinding layoutOrderDetailsUnknownIssues,
      @NonNull StatusProgressBar statusProgressBar, @NonNull ConstraintLayout statusSection,
      @NonNull TextView textStatusAddress, @NonNull TextView textStatusAddressLabel,
      @NonNull TextView textStatusInfo, @NonNull TextView textStatusInfoDescription,
      @NonNull TextView textStatusInfoDoctorName,
      @NonNull TextView textStatusInfoDoctorNameLabel,
      @NonNull TextView textStatusInfoPhoneNumber,
      @NonNull TextView textStatusInfoPhoneNumberLabel,
      @NonNull TextView textStatusSectionHeader, @NonNull TextView textStatusTracking,
      @NonNull TextView textStatusTrackingLabel) {
    this.rootView = rootView;
    this.buttonTrackShipment = buttonTrackShipment;
    this.dividerStatusHeader = dividerStatusHeader;
    this.groupTracking = groupTracking;
    this.actionRequired = actionRequired;
    this.layoutOrderDetailsShippingIssues = layoutOrderDetailsShippingIssues;
    this.layoutOrderDetailsUnknownIssues = layoutOrderDetailsUnknownIssues;
    this.statusProgressBar = statusProgressBar;
    this.statusSection = statusSection;
    this.textStatusAddress = textStatusAddress;
    this.textStatusAddressLabel = textStatusAddressLabel;
    this.textStatusInfo = textStatusInfo;
    this.textStatusInfoDescription = textStatusInfoDescription;
    this.textStatusInfoDoctorName = textStatusInfoDoctorName;
    this.textStatusInfoDoctorNameLabel = textStatusInfoDoctorNameLabel;
    this.textStatusInfoPhoneNumber = textStatusInfoPhoneNumber;
    this.textStatusInfoPhoneNumberLabel = textStatusInfoPhoneNumberLabel;
    this.textStatusSectionHeader = textStatusSectionHeader;
    this.textStatusTracking = textStatusTracking;
    this.textStatusTrackingLabel = textStatusTrackingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // Failures come in two kinds. An absent id here breaks to the error below. An included layout
    // with incomplete children throws from its own bind, before this method looks at the later
    // ids.
    missingId: {
      id = R.id.buttonTrackShipment;
      MaterialButton buttonTrackShipment = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackShipment == null) {
        break missingId;
      }

      id = R.id.dividerStatusHeader;
      Divider dividerStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatusHeader == null) {
        break missingId;
      }

      id = R.id.groupTracking;
      Group groupTracking = ViewBindings.findChildViewById(rootView, id);
      if (groupTracking == null) {
        break missingId;
      }

      // The include is checked for presence first, because the sub-binding's bind needs a non-null
      // root; only then is it wrapped.
      id = R.id.layoutOrderDetailsActionRequired;
      View layoutOrderDetailsActionRequired = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetailsActionRequired == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged and reports an id from the
      // included layout. For example, a missing child inside the action-required include stops
      // binding here, even if every later id is present.
      OrderDetailsButtonBinding actionRequired = OrderDetailsButtonBinding.bind(layoutOrderDetailsActionRequired);

      id = R.id.layoutOrderDetailsShippingIssues;
      View layoutOrderDetailsShippingIssues = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetailsShippingIssues == null) {
        break missingId;
      }
      // Suffixed with 1 because the plain name already holds the included root View. The binding,
      // not that View, is what gets stored.
      ShippingIssuesBinding layoutOrderDetailsShippingIssues1 = ShippingIssuesBinding.bind(layoutOrderDetailsShippingIssues);

      id = R.id.layoutOrderDetailsUnknownIssues;
      View layoutOrderDetailsUnknownIssues = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetailsUnknownIssues == null) {
        break missingId;
      }
      // Follows the same pattern as the shipping issues include: locate its root, then let
      // CallUsBinding validate and wrap it.
      CallUsBinding layoutOrderDetailsUnknownIssues1 = CallUsBinding.bind(layoutOrderDetailsUnknownIssues);

      id = R.id.statusProgressBar;
      StatusProgressBar statusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.statusSection;
      ConstraintLayout statusSection = ViewBindings.findChildViewById(rootView, id);
      if (statusSection == null) {
        break missingId;
      }

      id = R.id.textStatusAddress;
      TextView textStatusAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStatusAddress == null) {
        break missingId;
      }

      id = R.id.textStatusAddressLabel;
      TextView textStatusAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStatusAddressLabel == null) {
        break missingId;
      }

      id = R.id.textStatusInfo;
      TextView textStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (textStatusInfo == null) {
        break missingId;
      }

      id = R.id.textStatusInfoDescription;
      TextView textStatusInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (textStatusInfoDescription == null) {
        break missingId;
      }

      id = R.id.textStatusInfoDoctorName;
      TextView textStatusInfoDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textStatusInfoDoctorName == null) {
        break missingId;
      }

      id = R.id.textStatusInfoDoctorNameLabel;
      TextView textStatusInfoDoctorNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStatusInfoDoctorNameLabel == null) {
        break missingId;
      }

      id = R.id.textStatusInfoPhoneNumber;
      TextView textStatusInfoPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textStatusInfoPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textStatusInfoPhoneNumberLabel;
      TextView textStatusInfoPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStatusInfoPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.textStatusSectionHeader;
      TextView textStatusSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textStatusSectionHeader == null) {
        break missingId;
      }

      id = R.id.textStatusTracking;
      TextView textStatusTracking = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTracking == null) {
        break missingId;
      }

      id = R.id.textStatusTrackingLabel;
      TextView textStatusTrackingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTrackingLabel == null) {
        break missingId;
      }

      // The root cast runs last, after all nineteen lookups and three nested bindings. A root that
      // is not a LinearLayout fails here with ClassCastException.
      return new OrderStatusBinding((LinearLayout) rootView, buttonTrackShipment,
          dividerStatusHeader, groupTracking, actionRequired, layoutOrderDetailsShippingIssues1,
          layoutOrderDetailsUnknownIssues1, statusProgressBar, statusSection, textStatusAddress,
          textStatusAddressLabel, textStatusInfo, textStatusInfoDescription, textStatusInfoDoctorName,
          textStatusInfoDoctorNameLabel, textStatusInfoPhoneNumber, textStatusInfoPhoneNumberLabel,
          textStatusSectionHeader, textStatusTracking, textStatusTrackingLabel);
    }
    // Reached only by a break above, so id holds the first absent outer id. For example, a layout
    // lacking both textStatusInfoDoctorName and textStatusTracking reports
    // textStatusInfoDoctorName, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
