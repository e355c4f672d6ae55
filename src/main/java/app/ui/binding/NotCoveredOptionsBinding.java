/*
 * Wraps an already inflated not-covered-options layout and exposes its divider, two visibility
 * groups, two info images and nine text views as final fields, so callers need no repeated id
 * lookups. The caller supplies the root view, and the static bind method resolves each child id in
 * a fixed order. The first id it cannot find stops the work with an exception that names that id.
 * Once built, the object holds only these references, and getRoot returns the same
 * ConstraintLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class NotCoveredOptionsBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  public final ConstraintLayout rootView;

  public final Divider dividerYourOptionsAre;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the Group
   * references, so callers can show or hide a block of this layout through one field.
   */
  public final Group groupNewCashNotCovered;

  public final Group groupNotCoveredOptions;

  public final ImageView imageNotCoveredInfoIcon;

  public final ImageView imageOrderNonCoveredPriceInfo;

  public final TextView textCoveredAlternative;

  public final TextView textDoctorName;

  public final TextView textNewCashMessage;

  public final TextView textNotCovered;

  public final TextView textOr;

  public final TextView textOrderNonCoveredPriceDescription;

  public final TextView textOrderNonCoveredPriceTitle;

  public final TextView textPhoneNumber;

  public final TextView textYourOptionsAre;

  /**
   * Stores each argument as given, with no null check. The guarantee that no field is null comes
   * only from bind, which calls this constructor only after all fourteen lookups succeed.
   */
  public NotCoveredOptionsBinding(ConstraintLayout rootView, Divider dividerYourOptionsAre,
      Group groupNewCashNotCovered, Group groupNotCoveredOptions,
      ImageView imageNotCoveredInfoIcon, ImageView imageOrderNonCoveredPriceInfo,
      TextView textCoveredAlternative, TextView textDoctorName, TextView textNewCashMessage,
      TextView textNotCovered, TextView textOr, TextView textOrderNonCoveredPriceDescription,
      TextView textOrderNonCoveredPriceTitle, TextView textPhoneNumber,
      TextView textYourOptionsAre) {
    this.rootView = rootView;
    this.dividerYourOptionsAre = dividerYourOptionsAre;
    this.groupNewCashNotCovered = groupNewCashNotCovered;
    this.groupNotCoveredOptions = groupNotCoveredOptions;
    this.imageNotCoveredInfoIcon = imageNotCoveredInfoIcon;
    this.imageOrderNonCoveredPriceInfo = imageOrderNonCoveredPriceInfo;
    this.textCoveredAlternative = textCoveredAlternative;
    this.textDoctorName = textDoctorName;
    this.textNewCashMessage = textNewCashMessage;
    this.textNotCovered = textNotCovered;
    this.textOr = textOr;
    this.textOrderNonCoveredPriceDescription = textOrderNonCoveredPriceDescription;
    this.textOrderNonCoveredPriceTitle = textOrderNonCoveredPriceTitle;
    this.textPhoneNumber = textPhoneNumber;
    this.textYourOptionsAre = textYourOptionsAre;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root. Any other type fails the final cast with
   * ClassCastException, but only after every lookup has passed. ViewBindings.findChildViewById
   * searches beneath the root's children rather than matching the root itself.
   */
  public static NotCoveredOptionsBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the throw below with id still set to the absent view.
    missingId: {
      // Lookups run in field order, so when several views are absent, the first one in this
      // sequence is reported. For example, with textOr and textPhoneNumber both absent, the
      // message names textOr.
      id = R.id.dividerYourOptionsAre;
      Divider dividerYourOptionsAre = ViewBindings.findChildViewById(rootView, id);
      if (dividerYourOptionsAre == null) {
        break missingId;
      }

      id = R.id.groupNewCashNotCovered;
      Group groupNewCashNotCovered = ViewBindings.findChildViewById(rootView, id);
      if (groupNewCashNotCovered == null) {
        break missingId;
      }

      id = R.id.groupNotCoveredOptions;
      Group groupNotCoveredOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupNotCoveredOptions == null) {
        break missingId;
      }

      id = R.id.imageNotCoveredInfoIcon;
      ImageView imageNotCoveredInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageNotCoveredInfoIcon == null) {
        break missingId;
      }

      id = R.id.imageOrderNonCoveredPriceInfo;
      ImageView imageOrderNonCoveredPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageOrderNonCoveredPriceInfo == null) {
        break missingId;
      }

      id = R.id.textCoveredAlternative;
      TextView textCoveredAlternative = ViewBindings.findChildViewById(rootView, id);
      if (textCoveredAlternative == null) {
        break missingId;
      }

      id = R.id.textDoctorName;
      TextView textDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorName == null) {
        break missingId;
      }

      id = R.id.textNewCashMessage;
      TextView textNewCashMessage = ViewBindings.findChildViewById(rootView, id);
      if (textNewCashMessage == null) {
        break missingId;
      }

      id = R.id.textNotCovered;
      TextView textNotCovered = ViewBindings.findChildViewById(rootView, id);
      if (textNotCovered == null) {
        break missingId;
      }

      id = R.id.textOr;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.textOrderNonCoveredPriceDescription;
      TextView textOrderNonCoveredPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNonCoveredPriceDescription == null) {
        break missingId;
      }

      id = R.id.textOrderNonCoveredPriceTitle;
      TextView textOrderNonCoveredPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNonCoveredPriceTitle == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textYourOptionsAre;
      TextView textYourOptionsAre = ViewBindings.findChildViewById(rootView, id);
      if (textYourOptionsAre == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new NotCoveredOptionsBinding((ConstraintLayout) rootView, dividerYourOptionsAre,
          groupNewCashNotCovered, groupNotCoveredOptions, imageNotCoveredInfoIcon,
          imageOrderNonCoveredPriceInfo, textCoveredAlternative, textDoctorName, textNewCashMessage,
          textNotCovered, textOr, textOrderNonCoveredPriceDescription,
          textOrderNonCoveredPriceTitle, textPhoneNumber, textYourOptionsAre);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object; bind either returns a
    // complete instance or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
