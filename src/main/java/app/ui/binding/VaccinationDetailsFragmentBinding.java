/*
 * Binds the vaccination details layout, which is rooted at a NestedScrollView. Its typed fields
 * cover the QR disclaimer accordion, the share and retry buttons, the information and cannot-show
 * cards, two dividers, a constraint Group, an info icon, the disclaimer layout, the details list
 * and two message texts. inflate inflates the resource and calls bind. bind resolves all thirteen
 * children by ID in field order and builds the instance only when none is missing; otherwise it
 * throws, naming the first absent ID. getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.AccordionView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class VaccinationDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AccordionView accordionQrDisclaimer;

  @NonNull
  public final MaterialButton buttonShareAsPdf;

  @NonNull
  public final MaterialButton buttonTryAgain;

  @NonNull
  public final CardView cardCannotShowVaccination;

  @NonNull
  public final CardView cardVaccinationInformation;

  @NonNull
  public final Divider divider1;

  @NonNull
  public final Divider divider2;

  /**
   * A ConstraintLayout Group draws nothing itself, and changing its visibility also changes the
   * visibility of each view it references.
   */
  @NonNull
  public final Group groupVaccinationInformation;

  @NonNull
  public final ImageView iconInfo;

  /**
   * This is found by ID below the root like the other children, so it is a descendant of the
   * scroll view, not the root.
   */
  @NonNull
  public final ConstraintLayout layoutDisclaimer;

  /**
   * Only the view is found here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerVaccinationDetails;

  @NonNull
  public final TextView textCannotShowQrCode;

  @NonNull
  public final TextView textVaccineQrMessage;

  public VaccinationDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AccordionView accordionQrDisclaimer, @NonNull MaterialButton buttonShareAsPdf,
      @NonNull MaterialButton buttonTryAgain, @NonNull CardView cardCannotShowVaccination,
      @NonNull CardView cardVaccinationInformation, @NonNull Divider divider1,
      @NonNull Divider divider2, @NonNull Group groupVaccinationInformation,
      @NonNull ImageView iconInfo, @NonNull ConstraintLayout layoutDisclaimer,
      @NonNull RecyclerView recyclerVaccinationDetails, @NonNull TextView textCannotShowQrCode,
      @NonNull TextView textVaccineQrMessage) {
    this.rootView = rootView;
    this.accordionQrDisclaimer = accordionQrDisclaimer;
    this.buttonShareAsPdf = buttonShareAsPdf;
    this.buttonTryAgain = buttonTryAgain;
    this.cardCannotShowVaccination = cardCannotShowVaccination;
    this.cardVaccinationInformation = cardVaccinationInformation;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupVaccinationInformation = groupVaccinationInformation;
    this.iconInfo = iconInfo;
    this.layoutDisclaimer = layoutDisclaimer;
    this.recyclerVaccinationDetails = recyclerVaccinationDetails;
    this.textCannotShowQrCode = textCannotShowQrCode;
    this.textVaccineQrMessage = textVaccineQrMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static VaccinationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater apply the parent's layout
    // params and return the scroll view itself, which is the root that bind expects.
    View root = inflater.inflate(R.layout.vaccination_details_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // A failed lookup leaves this block with id at the failing ID. For example, if divider2 is
    // absent, divider1 and the five views before it are found and then discarded, and the message
    // names divider2.
    missingId: {
      id = R.id.accordionQrDisclaimer;
      // findChildViewById searches the root's descendants, and its result is cast on assignment,
      // so a view with this ID but of another class throws ClassCastException rather than
      // following the missing path.
      AccordionView accordionQrDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (accordionQrDisclaimer == null) {
        break missingId;
      }

      id = R.id.buttonShareAsPdf;
      MaterialButton buttonShareAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareAsPdf == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      MaterialButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.cardCannotShowVaccination;
      CardView cardCannotShowVaccination = ViewBindings.findChildViewById(rootView, id);
      if (cardCannotShowVaccination == null) {
        break missingId;
      }

      id = R.id.cardVaccinationInformation;
      CardView cardVaccinationInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardVaccinationInformation == null) {
        break missingId;
      }

      id = R.id.divider1;
      Divider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      Divider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.groupVaccinationInformation;
      // Group is a View subclass, so it is found and null-checked by ID like any other child, and
      // bind fails if the layout lacks it.
      Group groupVaccinationInformation = ViewBindings.findChildViewById(rootView, id);
      if (groupVaccinationInformation == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.layoutDisclaimer;
      ConstraintLayout layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimer == null) {
        break missingId;
      }

      id = R.id.recyclerVaccinationDetails;
      RecyclerView recyclerVaccinationDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVaccinationDetails == null) {
        break missingId;
      }

      id = R.id.textCannotShowQrCode;
      TextView textCannotShowQrCode = ViewBindings.findChildViewById(rootView, id);
      if (textCannotShowQrCode == null) {
        break missingId;
      }

      id = R.id.textVaccineQrMessage;
      TextView textVaccineQrMessage = ViewBindings.findChildViewById(rootView, id);
      if (textVaccineQrMessage == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type fails with
      // ClassCastException after all the lookups have succeeded.
      return new VaccinationDetailsFragmentBinding((NestedScrollView) rootView,
          accordionQrDisclaimer, buttonShareAsPdf, buttonTryAgain, cardCannotShowVaccination,
          cardVaccinationInformation, divider1, divider2, groupVaccinationInformation, iconInfo,
          layoutDisclaimer, recyclerVaccinationDetails, textCannotShowQrCode, textVaccineQrMessage);
    }
    // getResourceName turns the failing numeric ID into its resource name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
