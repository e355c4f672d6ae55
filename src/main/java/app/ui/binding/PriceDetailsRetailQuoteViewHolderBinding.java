/*
 * Wraps the retail quote row layout and gives typed access to its pharmacy name and address,
 * coverage icon and text, one- and three-month supply labels and values, chevron, top spacing and
 * layout helpers. inflate builds the view tree from its layout resource and passes it to bind.
 * bind resolves all thirteen child views by ID, in field order, and only then runs the
 * constructor, so every instance it returns has each field set. getRoot supplies the row's top
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class PriceDetailsRetailQuoteViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views that position other views but draw
   * nothing. They are still looked up by ID like any other child, so bind fails if either one is
   * removed from the layout.
   */
  @NonNull
  public final Barrier barrierOneMonthSupplyBottom;

  @NonNull
  public final Divider divider;

  @NonNull
  public final Guideline guidePriceDetails;

  @NonNull
  public final ImageView iconRetailCoverage;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final TextView textRetailCoverage;

  @NonNull
  public final TextView textRetailOneMonthSupply;

  @NonNull
  public final TextView textRetailOneMonthSupplyLabel;

  @NonNull
  public final TextView textRetailPharmacyAddress;

  @NonNull
  public final TextView textRetailPharmacyName;

  @NonNull
  public final TextView textRetailThreeMonthSupply;

  @NonNull
  public final TextView textRetailThreeMonthSupplyLabel;

  @NonNull
  public final FrameLayout topGap;

  public PriceDetailsRetailQuoteViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierOneMonthSupplyBottom, @NonNull Divider divider,
      @NonNull Guideline guidePriceDetails, @NonNull ImageView iconRetailCoverage,
      @NonNull ImageView imageChevron, @NonNull TextView textRetailCoverage,
      @NonNull TextView textRetailOneMonthSupply, @NonNull TextView textRetailOneMonthSupplyLabel,
      @NonNull TextView textRetailPharmacyAddress, @NonNull TextView textRetailPharmacyName,
      @NonNull TextView textRetailThreeMonthSupply,
      @NonNull TextView textRetailThreeMonthSupplyLabel, @NonNull FrameLayout topGap) {
    this.rootView = rootView;
    this.barrierOneMonthSupplyBottom = barrierOneMonthSupplyBottom;
    this.divider = divider;
    this.guidePriceDetails = guidePriceDetails;
    this.iconRetailCoverage = iconRetailCoverage;
    this.imageChevron = imageChevron;
    this.textRetailCoverage = textRetailCoverage;
    this.textRetailOneMonthSupply = textRetailOneMonthSupply;
    this.textRetailOneMonthSupplyLabel = textRetailOneMonthSupplyLabel;
    this.textRetailPharmacyAddress = textRetailPharmacyAddress;
    this.textRetailPharmacyName = textRetailPharmacyName;
    this.textRetailThreeMonthSupply = textRetailThreeMonthSupply;
    this.textRetailThreeMonthSupplyLabel = textRetailThreeMonthSupplyLabel;
    this.topGap = topGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static PriceDetailsRetailQuoteViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false gives the row layout params taken
    // from the parent, and it makes the call return the row itself rather than the parent, so bind
    // receives the correct root.
    View root = inflater.inflate(R.layout.price_a_med_pricing_details_retail_quote_view_holder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDetailsRetailQuoteViewHolderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // Any failed lookup breaks out of this block with id left at the failing ID, and the
    // statements after the block turn that ID into the exception. For example, if topGap is the
    // only absent view, all twelve earlier lookups succeed, id ends as R.id.topGap, and the
    // message names that view.
    missingId: {
      id = R.id.barrierOneMonthSupplyBottom;
      // findChildViewById searches the root's descendants, and its result is cast on assignment,
      // so a view with this ID but a different class raises ClassCastException rather than
      // following the missing path.
      Barrier barrierOneMonthSupplyBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierOneMonthSupplyBottom == null) {
        break missingId;
      }

      id = R.id.divider;
      // The view under this ID must be a Divider or a subclass of it, because the cast on
      // assignment enforces that type.
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidePriceDetails;
      Guideline guidePriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (guidePriceDetails == null) {
        break missingId;
      }

      id = R.id.iconRetailCoverage;
      ImageView iconRetailCoverage = ViewBindings.findChildViewById(rootView, id);
      if (iconRetailCoverage == null) {
        break missingId;
      }

      id = R.id.imageChevron;
      ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      id = R.id.textRetailCoverage;
      TextView textRetailCoverage = ViewBindings.findChildViewById(rootView, id);
      if (textRetailCoverage == null) {
        break missingId;
      }

      id = R.id.textRetailOneMonthSupply;
      TextView textRetailOneMonthSupply = ViewBindings.findChildViewById(rootView, id);
      if (textRetailOneMonthSupply == null) {
        break missingId;
      }

      id = R.id.textRetailOneMonthSupplyLabel;
      TextView textRetailOneMonthSupplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRetailOneMonthSupplyLabel == null) {
        break missingId;
      }

      id = R.id.textRetailPharmacyAddress;
      TextView textRetailPharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (textRetailPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.textRetailPharmacyName;
      TextView textRetailPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (textRetailPharmacyName == null) {
        break missingId;
      }

      id = R.id.textRetailThreeMonthSupply;
      TextView textRetailThreeMonthSupply = ViewBindings.findChildViewById(rootView, id);
      if (textRetailThreeMonthSupply == null) {
        break missingId;
      }

      id = R.id.textRetailThreeMonthSupplyLabel;
      TextView textRetailThreeMonthSupplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRetailThreeMonthSupplyLabel == null) {
        break missingId;
      }

      id = R.id.topGap;
      FrameLayout topGap = ViewBindings.findChildViewById(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; it runs only after
      // all thirteen lookups succeed, so a wrong root type surfaces as ClassCastException rather
      // than as a missing-view error.
      return new PriceDetailsRetailQuoteViewHolderBinding((ConstraintLayout) rootView,
          barrierOneMonthSupplyBottom, divider, guidePriceDetails, iconRetailCoverage, imageChevron,
          textRetailCoverage, textRetailOneMonthSupply, textRetailOneMonthSupplyLabel,
          textRetailPharmacyAddress, textRetailPharmacyName, textRetailThreeMonthSupply,
          textRetailThreeMonthSupplyLabel, topGap);
    }
    // getResourceName gives the readable resource name of the failed ID, so the exception message
    // says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
