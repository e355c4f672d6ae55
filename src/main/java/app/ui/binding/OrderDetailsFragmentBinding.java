/*
 * Holds typed references to the order-details screen. Its NestedScrollView root holds five Group
 * views, five dividers, eight included sections, a spacer and an error label. inflate builds the
 * view tree from the layout and defers to bind. bind looks up each view by id in a fixed order,
 * wraps each included section's root in that section's own binding, casts the root last, and
 * passes everything to the constructor. A missing view stops the sequence at once and surfaces as
 * a NullPointerException carrying that view's resource name, so a holder either has every
 * reference set or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class OrderDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them, so changing
   * its visibility affects the views it lists. Which views those are is set in the layout, not in
   * this class.
   */
  @NonNull
  public final Group containerCancelOrder;

  @NonNull
  public final Group containerChangeDeliveryDate;

  @NonNull
  public final Group containerOrderDetails;

  @NonNull
  public final Group containerShippingAddress;

  @NonNull
  public final Group containerShippingMethod;

  /**
   * There are five Divider fields of the same type, told apart only by their names. Mixing them up
   * in the constructor call is not caught by the compiler.
   */
  @NonNull
  public final Divider dividerAfterCancelOrder;

  @NonNull
  public final Divider dividerAfterChangeDeliveryDate;

  @NonNull
  public final Divider dividerAfterChangeShippingMethod;

  @NonNull
  public final Divider dividerAfterOrderDetailsStatus;

  @NonNull
  public final Divider dividerAfterShippingAddress;

  /**
   * Each field from here through layoutOrderShippingMethod is a nested binding for an included
   * section. Reach that section's root and inner views through the nested binding, not through
   * this class.
   */
  @NonNull
  public final CancelOrderItemBinding layoutCancelOrder;

  @NonNull
  public final ChangeDeliveryDateBinding layoutChangeDeliveryDate;

  @NonNull
  public final OrderDetailsBinding layoutOrderDetailsHeader;

  @NonNull
  public final PaymentDetailsBinding layoutOrderDetailsPayment;

  @NonNull
  public final OrderStatusBinding layoutOrderDetailsStatus;

  @NonNull
  public final OrderSummaryBinding layoutOrderDetailsSummary;

  @NonNull
  public final ShippingAddressBinding layoutOrderShippingAddress;

  @NonNull
  public final ShippingMethodBinding layoutOrderShippingMethod;

  @NonNull
  public final TextView textOrderDetailsError;

  /**
   * The spacer is required like every other field. A layout without a view of this id makes the
   * whole bind fail, even though nothing here reads the spacer.
   */
  @NonNull
  public final Space spaceComfortScroll;

  /**
   * Arguments are matched by position. The five Group parameters share one type and the five
   * Divider parameters share another, so a swap within either set compiles unnoticed. Also,
   * spaceComfortScroll comes before textOrderDetailsError here, although the fields are declared
   * the other way round.
   */
  public OrderDetailsFragmentBinding(@NonNull final NestedScrollView rootView,
      @NonNull final Group containerCancelOrder, @NonNull final Group containerChangeDeliveryDate,
      @NonNull final Group containerOrderDetails, @NonNull final Group containerShippingAddress,
      @NonNull final Group containerShippingMethod, @NonNull final Divider dividerAfterCancelOrder,
      @NonNull final Divider dividerAfterChangeDeliveryDate,
      @NonNull final Divider dividerAfterChangeShippingMethod,
      @NonNull final Divider dividerAfterOrderDetailsStatus,
      @NonNull final Divider dividerAfterShippingAddress,
      @NonNull final CancelOrderItemBinding layoutCancelOrder,
      @NonNull final ChangeDeliveryDateBinding layoutChangeDeliveryDate,
      @NonNull final OrderDetailsBinding layoutOrderDetailsHeader,
      @NonNull final PaymentDetailsBinding layoutOrderDetailsPayment,
      @NonNull final OrderStatusBinding layoutOrderDetailsStatus,
      @NonNull final OrderSummaryBinding layoutOrderDetailsSummary,
      @NonNull final ShippingAddressBinding layoutOrderShippingAddress,
      @NonNull final ShippingMethodBinding layoutOrderShippingMethod,
      @NonNull final Space spaceComfortScroll, @NonNull final TextView textOrderDetailsError) {
    this.rootView = rootView;
    this.containerCancelOrder = containerCancelOrder;
    this.containerChangeDeliveryDate = containerChangeDeliveryDate;
    this.containerOrderDetails = containerOrderDetails;
    this.containerShippingAddress = containerShippingAddress;
    this.containerShippingMethod = containerShippingMethod;
    this.dividerAfterCancelOrder = dividerAfterCancelOrder;
    this.dividerAfterChangeDeliveryDate = dividerAfterChangeDeliveryDate;
    this.dividerAfterChangeShippingMethod = dividerAfterChangeShippingMethod;
    this.dividerAfterOrderDetailsStatus = dividerAfterOrderDetailsStatus;
    this.dividerAfterShippingAddress = dividerAfterShippingAddress;
    this.layoutCancelOrder = layoutCancelOrder;
    this.layoutChangeDeliveryDate = layoutChangeDeliveryDate;
    this.layoutOrderDetailsHeader = layoutOrderDetailsHeader;
    this.layoutOrderDetailsPayment = layoutOrderDetailsPayment;
    this.layoutOrderDetailsStatus = layoutOrderDetailsStatus;
    this.layoutOrderDetailsSummary = layoutOrderDetailsSummary;
    this.layoutOrderShippingAddress = layoutOrderShippingAddress;
    this.layoutOrderShippingMethod = layoutOrderShippingMethod;
    this.textOrderDetailsError = textOrderDetailsError;
    this.spaceComfortScroll = spaceComfortScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent for layout params but leaves attaching to the next step. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.containerCancelOrder;
      // findChildViewById is generic, so this assignment casts the found view to Group. A view of
      // another class under this id throws ClassCastException here rather than taking the
      // missing-id path.
      Group containerCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerCancelOrder == null) {
        break missingId;
      }

      id = R.id.containerChangeDeliveryDate;
      Group containerChangeDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeDeliveryDate == null) {
        break missingId;
      }

      id = R.id.containerOrderDetails;
      Group containerOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderDetails == null) {
        break missingId;
      }

      id = R.id.containerShippingAddress;
      Group containerShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerShippingAddress == null) {
        break missingId;
      }

      id = R.id.containerShippingMethod;
      Group containerShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (containerShippingMethod == null) {
        break missingId;
      }

      id = R.id.dividerAfterCancelOrder;
      Divider dividerAfterCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterCancelOrder == null) {
        break missingId;
      }

      id = R.id.dividerAfterChangeDeliveryDate;
      Divider dividerAfterChangeDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterChangeDeliveryDate == null) {
        break missingId;
      }

      id = R.id.dividerAfterChangeShippingMethod;
      Divider dividerAfterChangeShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterChangeShippingMethod == null) {
        break missingId;
      }

      id = R.id.dividerAfterOrderDetailsStatus;
      Divider dividerAfterOrderDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterOrderDetailsStatus == null) {
        break missingId;
      }

      id = R.id.dividerAfterShippingAddress;
      Divider dividerAfterShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterShippingAddress == null) {
        break missingId;
      }

      id = R.id.layoutCancelOrder;
      // Each included section is fetched as a plain View first, so a missing section goes through
      // the shared missing-id path. Only after that is the view wrapped by the section's own bind.
      View layoutCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelOrder == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind. Such an exception leaves this
      // method directly, without the outer missing-id message.
      CancelOrderItemBinding binding_layoutCancelOrder = CancelOrderItemBinding.bind(layoutCancelOrder);

      id = R.id.layoutChangeDeliveryDate;
      View layoutChangeDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeDeliveryDate == null) {
        break missingId;
      }
      ChangeDeliveryDateBinding binding_layoutChangeDeliveryDate = ChangeDeliveryDateBinding.bind(layoutChangeDeliveryDate);

      id = R.id.layoutOrderDetailsHeader;
      View layoutOrderDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetailsHeader == null) {
        break missingId;
      }
      OrderDetailsBinding binding_layoutOrderDetailsHeader = OrderDetailsBinding.bind(layoutOrderDetailsHeader);

      id = R.id.layoutOrderDetailsPayment;
      View layoutOrderDetailsPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetailsPayment == null) {
        break missingId;
      }
      PaymentDetailsBinding binding_layoutOrderDetailsPayment = PaymentDetailsBinding.bind(layoutOrderDetailsPayment);

      id = R.id.layoutOrderDetailsStatus;
      View layoutOrderDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetailsStatus == null) {
        break missingId;
      }
      OrderStatusBinding binding_layoutOrderDetailsStatus = OrderStatusBinding.bind(layoutOrderDetailsStatus);

      id = R.id.layoutOrderDetailsSummary;
      View layoutOrderDetailsSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetailsSummary == null) {
        break missingId;
      }
      OrderSummaryBinding binding_layoutOrderDetailsSummary = OrderSummaryBinding.bind(layoutOrderDetailsSummary);

      id = R.id.layoutOrderShippingAddress;
      View layoutOrderShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderShippingAddress == null) {
        break missingId;
      }
      ShippingAddressBinding binding_layoutOrderShippingAddress = ShippingAddressBinding.bind(layoutOrderShippingAddress);

      id = R.id.layoutOrderShippingMethod;
      View layoutOrderShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderShippingMethod == null) {
        break missingId;
      }
      ShippingMethodBinding binding_layoutOrderShippingMethod = ShippingMethodBinding.bind(layoutOrderShippingMethod);

      // The spacer is checked like the rest, and its absence ends the bind with its own id in the
      // message.
      id = R.id.spaceComfortScroll;
      Space spaceComfortScroll = ViewBindings.findChildViewById(rootView, id);
      if (spaceComfortScroll == null) {
        break missingId;
      }

      id = R.id.textOrderDetailsError;
      TextView textOrderDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetailsError == null) {
        break missingId;
      }

      // The NestedScrollView cast on the root runs only after every child is found. A wrong root
      // type therefore shows up as ClassCastException only after all lookups pass.
      return new OrderDetailsFragmentBinding((NestedScrollView) rootView, containerCancelOrder,
          containerChangeDeliveryDate, containerOrderDetails, containerShippingAddress,
          containerShippingMethod, dividerAfterCancelOrder, dividerAfterChangeDeliveryDate,
          dividerAfterChangeShippingMethod, dividerAfterOrderDetailsStatus,
          dividerAfterShippingAddress, binding_layoutCancelOrder, binding_layoutChangeDeliveryDate,
          binding_layoutOrderDetailsHeader, binding_layoutOrderDetailsPayment,
          binding_layoutOrderDetailsStatus, binding_layoutOrderDetailsSummary,
          binding_layoutOrderShippingAddress, binding_layoutOrderShippingMethod,
          spaceComfortScroll, textOrderDetailsError);
    }
    // Worked case: containerCancelOrder is present but containerChangeDeliveryDate is not. The
    // block breaks with id set to R.id.containerChangeDeliveryDate, and the message ends with that
    // resource's full name. The views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
