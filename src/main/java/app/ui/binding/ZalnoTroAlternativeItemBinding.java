/*
 * Binds price_a_med_alternative_medications_list_item, a ConstraintLayout row with medication
 * names, one-month and three-month supply labels and prices, two barriers, two dividers and a
 * view-pharmacies button. inflate builds the row and calls bind, or bind is called on an existing
 * row. bind finds the eleven views in a fixed order, throws naming the first missing id, and
 * otherwise casts the root and builds the instance. The class name and the layout name differ; the
 * layout used is the one named in inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalnoTroAlternativeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Barrier from id barrierOneMonthSupplyBottom; it positions other views and
   * shows no content, yet bind still requires it.
   */
  @NonNull
  public final Barrier oneMonthSupplyBarrier;

  /**
   * From id barrierThreeMonthSupply; the two barrier ids are not named in parallel, so each lookup
   * must be matched to the layout by hand.
   */
  @NonNull
  public final Barrier threeMonthSupplyBarrier;

  @NonNull
  public final MaterialButton viewPharmaciesButton;

  /**
   * From id dividerMedBottom; both dividers are required.
   */
  @NonNull
  public final Divider medBottomDivider;

  /**
   * From id dividerMedTop.
   */
  @NonNull
  public final Divider medTopDivider;

  @NonNull
  public final TextView medicationAlternativeName;

  @NonNull
  public final TextView medicationName;

  @NonNull
  public final TextView oneMonthSupplyLabel;

  /**
   * Label and price come as a separate required TextView pair for each supply length, so a row
   * missing either price fails to bind.
   */
  @NonNull
  public final TextView oneMonthSupplyPrice;

  @NonNull
  public final TextView threeMonthSupplyLabel;

  @NonNull
  public final TextView threeMonthSupplyPrice;

  public ZalnoTroAlternativeItemBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier oneMonthSupplyBarrier, @NonNull Barrier threeMonthSupplyBarrier,
      @NonNull MaterialButton viewPharmaciesButton, @NonNull Divider medBottomDivider,
      @NonNull Divider medTopDivider, @NonNull TextView medicationAlternativeName,
      @NonNull TextView medicationName, @NonNull TextView oneMonthSupplyLabel,
      @NonNull TextView oneMonthSupplyPrice, @NonNull TextView threeMonthSupplyLabel,
      @NonNull TextView threeMonthSupplyPrice) {
    this.root = root;
    this.oneMonthSupplyBarrier = oneMonthSupplyBarrier;
    this.threeMonthSupplyBarrier = threeMonthSupplyBarrier;
    this.viewPharmaciesButton = viewPharmaciesButton;
    this.medBottomDivider = medBottomDivider;
    this.medTopDivider = medTopDivider;
    this.medicationAlternativeName = medicationAlternativeName;
    this.medicationName = medicationName;
    this.oneMonthSupplyLabel = oneMonthSupplyLabel;
    this.oneMonthSupplyPrice = oneMonthSupplyPrice;
    this.threeMonthSupplyLabel = threeMonthSupplyLabel;
    this.threeMonthSupplyPrice = threeMonthSupplyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZalnoTroAlternativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given and attachToParent is false, parent only supplies layout params for the
    // row's root, and the row is returned unattached; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.price_a_med_alternative_medications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoTroAlternativeItemBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Barriers are checked first, then the button, the dividers and the texts; e.g. a row layout
    // without buttonViewPharmacies gets past both barriers and reports that id.
    missingId: {
      id = R.id.barrierOneMonthSupplyBottom;
      Barrier oneMonthSupplyBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
      if (oneMonthSupplyBarrier == null) {
        break missingId;
      }

      id = R.id.barrierThreeMonthSupply;
      Barrier threeMonthSupplyBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
      if (threeMonthSupplyBarrier == null) {
        break missingId;
      }

      id = R.id.buttonViewPharmacies;
      MaterialButton viewPharmaciesButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (viewPharmaciesButton == null) {
        break missingId;
      }

      id = R.id.dividerMedBottom;
      Divider medBottomDivider = (Divider) ViewBindings.findChildViewById(view, id);
      if (medBottomDivider == null) {
        break missingId;
      }

      id = R.id.dividerMedTop;
      Divider medTopDivider = (Divider) ViewBindings.findChildViewById(view, id);
      if (medTopDivider == null) {
        break missingId;
      }

      id = R.id.textMedicationAlternativeName;
      TextView medicationAlternativeName = (TextView) ViewBindings.findChildViewById(view, id);
      if (medicationAlternativeName == null) {
        break missingId;
      }

      id = R.id.textMedicationName;
      TextView medicationName = (TextView) ViewBindings.findChildViewById(view, id);
      if (medicationName == null) {
        break missingId;
      }

      id = R.id.textOneMonthSupplyLabel;
      TextView oneMonthSupplyLabel = (TextView) ViewBindings.findChildViewById(view, id);
      if (oneMonthSupplyLabel == null) {
        break missingId;
      }

      id = R.id.textOneMonthSupplyPrice;
      TextView oneMonthSupplyPrice = (TextView) ViewBindings.findChildViewById(view, id);
      if (oneMonthSupplyPrice == null) {
        break missingId;
      }

      id = R.id.textThreeMonthSupplyLabel;
      TextView threeMonthSupplyLabel = (TextView) ViewBindings.findChildViewById(view, id);
      if (threeMonthSupplyLabel == null) {
        break missingId;
      }

      id = R.id.textThreeMonthSupplyPrice;
      TextView threeMonthSupplyPrice = (TextView) ViewBindings.findChildViewById(view, id);
      if (threeMonthSupplyPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so any other top view fails with
      // ClassCastException.
      return new ZalnoTroAlternativeItemBinding((ConstraintLayout) view, oneMonthSupplyBarrier,
          threeMonthSupplyBarrier, viewPharmaciesButton, medBottomDivider, medTopDivider,
          medicationAlternativeName, medicationName, oneMonthSupplyLabel, oneMonthSupplyPrice,
          threeMonthSupplyLabel, threeMonthSupplyPrice);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
