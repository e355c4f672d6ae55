/*
 * Binds the Rx-not-available-for-delivery layout, whose root is a ScrollView, to fields for drug
 * name and strength text, guidance bullets and texts, an Rx icon, a MemberBadgeView and a
 * start-a-new-search button. inflate builds the view tree and passes it to bind. bind resolves
 * eleven children in order and either constructs the binding or throws with the name of the first
 * missing id. getRoot returns the ScrollView so the caller can place the whole scrolling screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class RxNotAvailableForDeliveryBinding implements ViewBinding {
  /**
   * Unlike the other roots here, this one is a ScrollView, and getRoot's return type follows it,
   * so callers get a ScrollView without casting.
   */
  public final ScrollView rootView;

  public final TextView bulletPointContactYourDoctor;

  public final TextView bulletPointUseCheckCoverage;

  public final MaterialButton buttonStartANewSearch;

  public final ImageView iconRx;

  /**
   * bind checks only that a view with this id exists. If that view is of another type, assigning
   * the lookup result to this field throws ClassCastException.
   */
  public final MemberBadgeView memberBadge;

  public final TextView textContactYourDoctor;

  public final TextView textCoverageGuide;

  public final TextView textDrugName;

  public final TextView textStrengthAndForm;

  public final TextView textUseCheckCoverage;

  public final TextView textWhatCanIDoNow;

  /**
   * Stores the given references without checks; only instances built through bind are known to
   * hold eleven non-null children.
   */
  public RxNotAvailableForDeliveryBinding(ScrollView rootView,
      TextView bulletPointContactYourDoctor, TextView bulletPointUseCheckCoverage,
      MaterialButton buttonStartANewSearch, ImageView iconRx, MemberBadgeView memberBadge,
      TextView textContactYourDoctor, TextView textCoverageGuide, TextView textDrugName,
      TextView textStrengthAndForm, TextView textUseCheckCoverage, TextView textWhatCanIDoNow) {
    this.rootView = rootView;
    this.bulletPointContactYourDoctor = bulletPointContactYourDoctor;
    this.bulletPointUseCheckCoverage = bulletPointUseCheckCoverage;
    this.buttonStartANewSearch = buttonStartANewSearch;
    this.iconRx = iconRx;
    this.memberBadge = memberBadge;
    this.textContactYourDoctor = textContactYourDoctor;
    this.textCoverageGuide = textCoverageGuide;
    this.textDrugName = textDrugName;
    this.textStrengthAndForm = textStrengthAndForm;
    this.textUseCheckCoverage = textUseCheckCoverage;
    this.textWhatCanIDoNow = textWhatCanIDoNow;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static RxNotAvailableForDeliveryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it, with attachToRoot false.
    // Actual attachment happens through addView when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.request_an_rx_not_available_for_delivery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RxNotAvailableForDeliveryBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each missing view breaks out of this block with id naming it, so the constructor is skipped
    // and the throw below reports that view.
    missingId: {
      // Order matters only for error reporting: if both textDrugName and textWhatCanIDoNow are
      // absent, the exception names textDrugName, because it is looked up first.
      id = R.id.bulletPointContactYourDoctor;
      TextView bulletPointContactYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointContactYourDoctor == null) {
        break missingId;
      }

      id = R.id.bulletPointUseCheckCoverage;
      TextView bulletPointUseCheckCoverage = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointUseCheckCoverage == null) {
        break missingId;
      }

      id = R.id.buttonStartANewSearch;
      MaterialButton buttonStartANewSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartANewSearch == null) {
        break missingId;
      }

      id = R.id.iconRx;
      ImageView iconRx = ViewBindings.findChildViewById(rootView, id);
      if (iconRx == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.textContactYourDoctor;
      TextView textContactYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (textContactYourDoctor == null) {
        break missingId;
      }

      id = R.id.textCoverageGuide;
      TextView textCoverageGuide = ViewBindings.findChildViewById(rootView, id);
      if (textCoverageGuide == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textStrengthAndForm;
      TextView textStrengthAndForm = ViewBindings.findChildViewById(rootView, id);
      if (textStrengthAndForm == null) {
        break missingId;
      }

      id = R.id.textUseCheckCoverage;
      TextView textUseCheckCoverage = ViewBindings.findChildViewById(rootView, id);
      if (textUseCheckCoverage == null) {
        break missingId;
      }

      id = R.id.textWhatCanIDoNow;
      TextView textWhatCanIDoNow = ViewBindings.findChildViewById(rootView, id);
      if (textWhatCanIDoNow == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root type throws
      // ClassCastException after the lookups pass.
      return new RxNotAvailableForDeliveryBinding((ScrollView) rootView,
          bulletPointContactYourDoctor, bulletPointUseCheckCoverage, buttonStartANewSearch, iconRx,
          memberBadge, textContactYourDoctor, textCoverageGuide, textDrugName, textStrengthAndForm,
          textUseCheckCoverage, textWhatCanIDoNow);
    }
    // Resolves the failed id to its "package:type/entry" name so the message points at the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
