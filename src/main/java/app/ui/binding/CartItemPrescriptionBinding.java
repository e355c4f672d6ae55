/*
 * Gives typed, non-null access to the thirty child views of the cart_item_prescription layout, so
 * a caller can fill one prescription cart row without repeating ID lookups. inflate builds the
 * view tree and passes its root to bind. bind looks up each child by ID in a fixed order and
 * either builds the binding or throws an error that names the first ID it could not find. The
 * constructor only stores the references, and getRoot returns the outer ConstraintLayout for the
 * caller to place. Every field is final, so a binding stays tied to the one view tree it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * Implementing ViewBinding lets generic code reach the row through getRoot. The binding creates no
 * views of its own; it only points at views that live in the inflated tree.
 */
public final class CartItemPrescriptionBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the root it is given to ConstraintLayout, so a tree
   * whose root has another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing. It sits at the outermost edge of the views it references, so views
   * constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierEstimatedDeliveryDate;

  @NonNull
  public final Barrier barrierRxPrice;

  /**
   * Hosts Jetpack Compose content inside this View-based row and shows nothing until a caller sets
   * its content.
   */
  @NonNull
  public final ComposeView bottomSheetComposeView;

  @NonNull
  public final View colorBar;

  @NonNull
  public final Divider dividerDrugSection;

  /**
   * Setting this Group's visibility applies to every view it references in the layout, so those
   * views can be shown or hidden together through this one reference.
   */
  @NonNull
  public final Group groupPrescriptionMessage;

  /**
   * A Guideline is an invisible anchor line; views positioned against it shift if its position is
   * changed at runtime.
   */
  @NonNull
  public final Guideline guideRxDetails;

  @NonNull
  public final ImageView iconAutoRefillMessage;

  @NonNull
  public final ImageView imageDeliveryDateIcon;

  /**
   * A nested ConstraintLayout, separate from rootView. bind finds it, and any views inside it,
   * from the same root, because the lookup walks every level below the root.
   */
  @NonNull
  public final ConstraintLayout layoutDeliveryDate;

  @NonNull
  public final MemberBadgeView memberBadge;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * A second ComposeView; like bottomSheetComposeView, it renders only what a caller sets as its
   * content.
   */
  @NonNull
  public final ComposeView draveRioSection;

  @NonNull
  public final SwitchCompat switchAutoRefill;

  @NonNull
  public final TextView textAutoRefillMessage;

  @NonNull
  public final TextView textDoctorName;

  @NonNull
  public final TextView textDoctorNumber;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView textDrugQuantity;

  @NonNull
  public final TextView textDrugRxNumber;

  @NonNull
  public final TextView textDrugStrength;

  @NonNull
  public final TextView textEstimatedDeliveryDate;

  @NonNull
  public final TextView textFilledByPharmacy;

  @NonNull
  public final TextView textOptedInToMedicarePaymentPlan;

  @NonNull
  public final TextView textPaymentRebateDiscountMessage;

  @NonNull
  public final TextView textPrescriptionMessage;

  @NonNull
  public final TextView textRemoveRxFromCart;

  @NonNull
  public final TextView textRxPrice;

  @NonNull
  public final TextView textRxPriceLabel;

  @NonNull
  public final TextView textScheduleDeliveryDate;

  /**
   * Stores each reference as given without checking it. bind is the path that guarantees no field
   * is null, so code that calls this constructor directly takes on that check itself.
   */
  public CartItemPrescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEstimatedDeliveryDate, @NonNull Barrier barrierRxPrice,
      @NonNull ComposeView bottomSheetComposeView, @NonNull View colorBar,
      @NonNull Divider dividerDrugSection, @NonNull Group groupPrescriptionMessage,
      @NonNull Guideline guideRxDetails, @NonNull ImageView iconAutoRefillMessage,
      @NonNull ImageView imageDeliveryDateIcon, @NonNull ConstraintLayout layoutDeliveryDate,
      @NonNull MemberBadgeView memberBadge, @NonNull ImageView moreInfoButton,
      @NonNull ComposeView draveRioSection, @NonNull SwitchCompat switchAutoRefill,
      @NonNull TextView textAutoRefillMessage, @NonNull TextView textDoctorName,
      @NonNull TextView textDoctorNumber, @NonNull TextView textDrugName,
      @NonNull TextView textDrugQuantity, @NonNull TextView textDrugRxNumber,
      @NonNull TextView textDrugStrength, @NonNull TextView textEstimatedDeliveryDate,
      @NonNull TextView textFilledByPharmacy, @NonNull TextView textOptedInToMedicarePaymentPlan,
      @NonNull TextView textPaymentRebateDiscountMessage,
      @NonNull TextView textPrescriptionMessage, @NonNull TextView textRemoveRxFromCart,
      @NonNull TextView textRxPrice, @NonNull TextView textRxPriceLabel,
      @NonNull TextView textScheduleDeliveryDate) {
    this.rootView = rootView;
    this.barrierEstimatedDeliveryDate = barrierEstimatedDeliveryDate;
    this.barrierRxPrice = barrierRxPrice;
    this.bottomSheetComposeView = bottomSheetComposeView;
    this.colorBar = colorBar;
    this.dividerDrugSection = dividerDrugSection;
    this.groupPrescriptionMessage = groupPrescriptionMessage;
    this.guideRxDetails = guideRxDetails;
    this.iconAutoRefillMessage = iconAutoRefillMessage;
    this.imageDeliveryDateIcon = imageDeliveryDateIcon;
    this.layoutDeliveryDate = layoutDeliveryDate;
    this.memberBadge = memberBadge;
    this.moreInfoButton = moreInfoButton;
    this.draveRioSection = draveRioSection;
    this.switchAutoRefill = switchAutoRefill;
    this.textAutoRefillMessage = textAutoRefillMessage;
    this.textDoctorName = textDoctorName;
    this.textDoctorNumber = textDoctorNumber;
    this.textDrugName = textDrugName;
    this.textDrugQuantity = textDrugQuantity;
    this.textDrugRxNumber = textDrugRxNumber;
    this.textDrugStrength = textDrugStrength;
    this.textEstimatedDeliveryDate = textEstimatedDeliveryDate;
    this.textFilledByPharmacy = textFilledByPharmacy;
    this.textOptedInToMedicarePaymentPlan = textOptedInToMedicarePaymentPlan;
    this.textPaymentRebateDiscountMessage = textPaymentRebateDiscountMessage;
    this.textPrescriptionMessage = textPrescriptionMessage;
    this.textRemoveRxFromCart = textRemoveRxFromCart;
    this.textRxPrice = textRxPrice;
    this.textRxPriceLabel = textRxPriceLabel;
    this.textScheduleDeliveryDate = textScheduleDeliveryDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed in at construction, typed more narrowly than the View
    // that ViewBinding declares.
    return rootView;
  }

  /**
   * Inflates cart_item_prescription and binds it. parent may be null only when attachToParent is
   * false, because attaching calls addView on parent.
   */
  @NonNull
  public static CartItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent's type without adding it yet. The root's layout_width and layout_height are
    // therefore kept whether or not it is attached.
    View root = inflater.inflate(R.layout.cart_item_prescription, parent, false);
    // Attaching here, after inflation, rather than through the inflater keeps root as the view
    // handed to bind; inflating with attach set to true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every child view below rootView by ID and returns a binding over them. At the first ID
   * with no match it stops and throws, so a returned binding never holds a null field. rootView
   * must be an inflated cart_item_prescription tree, or any tree with the same IDs and a
   * ConstraintLayout root.
   */
  @NonNull
  public static CartItemPrescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Any break skips the return at the end of this block, so reaching the code after the block
    // always means a lookup came back empty.
    missingId: {
      // id is set before each lookup so it still holds that view's ID when the lookup fails. Order
      // only decides which view is reported when several are absent: with both textRxPrice and
      // textScheduleDeliveryDate missing, the error names textRxPrice, and the later one is never
      // searched.
      id = R.id.barrierEstimatedDeliveryDate;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. If a view with this ID exists but is of another class, the assignment fails with
      // ClassCastException instead of the missing-view error.
      Barrier barrierEstimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (barrierEstimatedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.barrierRxPrice;
      Barrier barrierRxPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierRxPrice == null) {
        break missingId;
      }

      id = R.id.bottomSheetComposeView;
      ComposeView bottomSheetComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComposeView == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.dividerDrugSection;
      Divider dividerDrugSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerDrugSection == null) {
        break missingId;
      }

      id = R.id.groupPrescriptionMessage;
      Group groupPrescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupPrescriptionMessage == null) {
        break missingId;
      }

      id = R.id.guideRxDetails;
      Guideline guideRxDetails = ViewBindings.findChildViewById(rootView, id);
      if (guideRxDetails == null) {
        break missingId;
      }

      id = R.id.iconAutoRefillMessage;
      ImageView iconAutoRefillMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconAutoRefillMessage == null) {
        break missingId;
      }

      id = R.id.imageDeliveryDateIcon;
      ImageView imageDeliveryDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDeliveryDateIcon == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryDate;
      // Found from rootView like the rest; its own children are reached by their own lookups, not
      // through this reference.
      ConstraintLayout layoutDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryDate == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.draveRioSection;
      ComposeView draveRioSection = ViewBindings.findChildViewById(rootView, id);
      if (draveRioSection == null) {
        break missingId;
      }

      id = R.id.switchAutoRefill;
      SwitchCompat switchAutoRefill = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRefill == null) {
        break missingId;
      }

      id = R.id.textAutoRefillMessage;
      TextView textAutoRefillMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAutoRefillMessage == null) {
        break missingId;
      }

      id = R.id.textDoctorName;
      TextView textDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorName == null) {
        break missingId;
      }

      id = R.id.textDoctorNumber;
      TextView textDoctorNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorNumber == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textDrugQuantity;
      TextView textDrugQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textDrugQuantity == null) {
        break missingId;
      }

      id = R.id.textDrugRxNumber;
      TextView textDrugRxNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDrugRxNumber == null) {
        break missingId;
      }

      id = R.id.textDrugStrength;
      TextView textDrugStrength = ViewBindings.findChildViewById(rootView, id);
      if (textDrugStrength == null) {
        break missingId;
      }

      id = R.id.textEstimatedDeliveryDate;
      TextView textEstimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textEstimatedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.textFilledByPharmacy;
      TextView textFilledByPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (textFilledByPharmacy == null) {
        break missingId;
      }

      id = R.id.textOptedInToMedicarePaymentPlan;
      TextView textOptedInToMedicarePaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (textOptedInToMedicarePaymentPlan == null) {
        break missingId;
      }

      id = R.id.textPaymentRebateDiscountMessage;
      TextView textPaymentRebateDiscountMessage = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentRebateDiscountMessage == null) {
        break missingId;
      }

      id = R.id.textPrescriptionMessage;
      TextView textPrescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (textPrescriptionMessage == null) {
        break missingId;
      }

      id = R.id.textRemoveRxFromCart;
      TextView textRemoveRxFromCart = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveRxFromCart == null) {
        break missingId;
      }

      id = R.id.textRxPrice;
      TextView textRxPrice = ViewBindings.findChildViewById(rootView, id);
      if (textRxPrice == null) {
        break missingId;
      }

      id = R.id.textRxPriceLabel;
      TextView textRxPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRxPriceLabel == null) {
        break missingId;
      }

      id = R.id.textScheduleDeliveryDate;
      TextView textScheduleDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleDeliveryDate == null) {
        break missingId;
      }

      // Reached only when all thirty lookups matched. The cast to ConstraintLayout is the only
      // check on the root's own type.
      return new CartItemPrescriptionBinding((ConstraintLayout) rootView,
          barrierEstimatedDeliveryDate, barrierRxPrice, bottomSheetComposeView, colorBar,
          dividerDrugSection, groupPrescriptionMessage, guideRxDetails, iconAutoRefillMessage,
          imageDeliveryDateIcon, layoutDeliveryDate, memberBadge, moreInfoButton, draveRioSection,
          switchAutoRefill, textAutoRefillMessage, textDoctorName, textDoctorNumber, textDrugName,
          textDrugQuantity, textDrugRxNumber, textDrugStrength, textEstimatedDeliveryDate,
          textFilledByPharmacy, textOptedInToMedicarePaymentPlan,
          textPaymentRebateDiscountMessage, textPrescriptionMessage, textRemoveRxFromCart,
          textRxPrice, textRxPriceLabel, textScheduleDeliveryDate);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so for a
    // missing badge the message ends in id/memberBadge rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that lacks any required view cannot produce a
    // binding that breaks later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
