/*
 * Binds the COVID test kit list item layout, whose root is a CardView, to typed fields for its
 * thirteen child views. inflate creates the layout without attaching it, optionally adds it to
 * parent, then calls bind. bind looks up each child by id in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that names that id. Only a full set of found views
 * reaches the constructor, so a binding made by bind holds views from one inflated tree.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.core.ui.widget.EventWatcherSpinner;
import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CovidTestKitsListItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton addCovidTestKitsButton;

  @NonNull
  public final MaterialButton removeCovidTestKitsButton;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same CardView as
   * rootView.
   */
  @NonNull
  public final CardView rootDuplicate;

  @NonNull
  public final ConstraintLayout covidTestKitTileSection;

  @NonNull
  public final ImageView covidTestKitsAlertMessageIcon;

  /**
   * A ConstraintLayout helper, found by id like the ordinary views and required in the same way.
   */
  @NonNull
  public final Flow covidTestKitsAlertMessageSection;

  @NonNull
  public final TextView covidTestKitsAlertMessageText;

  @NonNull
  public final Divider divider1;

  @NonNull
  public final Divider divider2;

  @NonNull
  public final MemberBadgeView memberBadge;

  @NonNull
  public final EventWatcherSpinner spinnerQuantity;

  @NonNull
  public final TextView testKitEdit;

  @NonNull
  public final TextView testKitName;

  @NonNull
  public final TextView testKitQuantity;

  /**
   * Assigns each argument to its field with no checks; the parameters follow field order, so the
   * return in bind must pass them in exactly this order.
   */
  public CovidTestKitsListItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton addCovidTestKitsButton,
      @NonNull MaterialButton removeCovidTestKitsButton, @NonNull CardView rootDuplicate,
      @NonNull ConstraintLayout covidTestKitTileSection,
      @NonNull ImageView covidTestKitsAlertMessageIcon,
      @NonNull Flow covidTestKitsAlertMessageSection, @NonNull TextView covidTestKitsAlertMessageText,
      @NonNull Divider divider1, @NonNull Divider divider2, @NonNull MemberBadgeView memberBadge,
      @NonNull EventWatcherSpinner spinnerQuantity, @NonNull TextView testKitEdit,
      @NonNull TextView testKitName, @NonNull TextView testKitQuantity) {
    this.rootView = rootView;
    this.addCovidTestKitsButton = addCovidTestKitsButton;
    this.removeCovidTestKitsButton = removeCovidTestKitsButton;
    this.rootDuplicate = rootDuplicate;
    this.covidTestKitTileSection = covidTestKitTileSection;
    this.covidTestKitsAlertMessageIcon = covidTestKitsAlertMessageIcon;
    this.covidTestKitsAlertMessageSection = covidTestKitsAlertMessageSection;
    this.covidTestKitsAlertMessageText = covidTestKitsAlertMessageText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.memberBadge = memberBadge;
    this.spinnerQuantity = spinnerQuantity;
    this.testKitEdit = testKitEdit;
    this.testKitName = testKitName;
    this.testKitQuantity = testKitQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CovidTestKitsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets parent supply layout params without adding the view; it is
    // added below only on request, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.covid_test_kits_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CovidTestKitsListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block gives one exit for every failure: each lookup sets id first, so a null
    // result breaks out with id naming the missing view, and later lookups never run. Example: if
    // memberBadge is absent, divider1 and divider2 and everything before them have been found, id
    // is R.id.memberBadge, and spinnerQuantity is never searched.
    missingId: {
      id = R.id.buttonAddCovidTestKitsToCart;
      // findChildViewById searches the views under rootView for the id; the cast throws
      // ClassCastException if the view found has a different type, and that does not become the
      // missing-id message.
      MaterialButton addCovidTestKitsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addCovidTestKitsButton == null) {
        break missingId;
      }

      id = R.id.buttonRemoveCovidTestKitsToCart;
      MaterialButton removeCovidTestKitsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (removeCovidTestKitsButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, so there is no null check and id is not changed
      // here.
      CardView rootDuplicate = (CardView) rootView;

      id = R.id.covidTestKitTileSection;
      ConstraintLayout covidTestKitTileSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (covidTestKitTileSection == null) {
        break missingId;
      }

      id = R.id.covidTestKitsAlertMessageIcon;
      ImageView covidTestKitsAlertMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (covidTestKitsAlertMessageIcon == null) {
        break missingId;
      }

      id = R.id.covidTestKitsAlertMessageSection;
      Flow covidTestKitsAlertMessageSection = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (covidTestKitsAlertMessageSection == null) {
        break missingId;
      }

      id = R.id.covidTestKitsAlertMessageText;
      TextView covidTestKitsAlertMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (covidTestKitsAlertMessageText == null) {
        break missingId;
      }

      id = R.id.divider1;
      Divider divider1 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      Divider divider2 = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = (MemberBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.spinnerQuantity;
      EventWatcherSpinner spinnerQuantity = (EventWatcherSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      id = R.id.testKitEdit;
      TextView testKitEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testKitEdit == null) {
        break missingId;
      }

      id = R.id.testKitName;
      TextView testKitName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testKitName == null) {
        break missingId;
      }

      id = R.id.testKitQuantity;
      TextView testKitQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testKitQuantity == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast to CardView again for
      // the first argument.
      return new CovidTestKitsListItemBinding((CardView) rootView, addCovidTestKitsButton,
          removeCovidTestKitsButton, rootDuplicate, covidTestKitTileSection,
          covidTestKitsAlertMessageIcon, covidTestKitsAlertMessageSection,
          covidTestKitsAlertMessageText, divider1, divider2, memberBadge, spinnerQuantity,
          testKitEdit, testKitName, testKitQuantity);
    }
    // id still holds the failed lookup; getResourceName turns it into package:type/entry form, so
    // a missing testKitName gives a message ending in id/testKitName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
