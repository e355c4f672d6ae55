/*
 * Holds typed references to the views of the alternative-medication details layout, so callers
 * reach them as fields instead of repeating lookups. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and then passes the root to bind. bind finds each
 * required child under that root and stops at the first one that is absent. If all are present, it
 * passes them to the constructor. getRoot returns the same root that bind received, cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class AlternativeMedicationDetailsBinding implements ViewBinding {
  /**
   * Holds the object that bind received, and getRoot returns it. The layout's top-level view must
   * be a ConstraintLayout, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alternativeMedicationHeader;

  @NonNull
  public final Divider dividerMedInfo;

  @NonNull
  public final ImageView iconRx;

  @NonNull
  public final MemberBadgeView memberBadge;

  @NonNull
  public final RecyclerView recyclerZalnoTroAlternativeMedsResults;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView textFrequencyOfUse;

  @NonNull
  public final TextView textStrengthAndForm;

  @NonNull
  public final TextView textZip;

  public AlternativeMedicationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alternativeMedicationHeader,
      @NonNull Divider dividerMedInfo, @NonNull ImageView iconRx,
      @NonNull MemberBadgeView memberBadge,
      @NonNull RecyclerView recyclerZalnoTroAlternativeMedsResults,
      @NonNull TextView textDrugName, @NonNull TextView textFrequencyOfUse,
      @NonNull TextView textStrengthAndForm, @NonNull TextView textZip) {
    // Only stores references and does not check that the views share one tree. bind is the path
    // that finds every one of them under a single root.
    this.rootView = rootView;
    this.alternativeMedicationHeader = alternativeMedicationHeader;
    this.dividerMedInfo = dividerMedInfo;
    this.iconRx = iconRx;
    this.memberBadge = memberBadge;
    this.recyclerZalnoTroAlternativeMedsResults = recyclerZalnoTroAlternativeMedsResults;
    this.textDrugName = textDrugName;
    this.textFrequencyOfUse = textFrequencyOfUse;
    this.textStrengthAndForm = textStrengthAndForm;
    this.textZip = textZip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeMedicationDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break skips the return and lands on the error lines below, with id still holding the last
    // id tried, which is the lookup that came back null. Checks run top to bottom, so if both
    // iconRx and textZip were absent, iconRx is reported.
    missingId: {
      id = R.id.alternativeMedicationHeader;
      ConstraintLayout alternativeMedicationHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (alternativeMedicationHeader == null) {
        break missingId;
      }

      id = R.id.dividerMedInfo;
      Divider dividerMedInfo = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerMedInfo == null) {
        break missingId;
      }

      id = R.id.iconRx;
      ImageView iconRx = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRx == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = (MemberBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.recyclerZalnoTroAlternativeMedsResults;
      RecyclerView recyclerZalnoTroAlternativeMedsResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerZalnoTroAlternativeMedsResults == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textFrequencyOfUse;
      TextView textFrequencyOfUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFrequencyOfUse == null) {
        break missingId;
      }

      id = R.id.textStrengthAndForm;
      TextView textStrengthAndForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStrengthAndForm == null) {
        break missingId;
      }

      id = R.id.textZip;
      TextView textZip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textZip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AlternativeMedicationDetailsBinding((ConstraintLayout) rootView,
          alternativeMedicationHeader, dividerMedInfo, iconRx, memberBadge,
          recyclerZalnoTroAlternativeMedsResults, textDrugName, textFrequencyOfUse,
          textStrengthAndForm, textZip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AlternativeMedicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the inflated layout itself rather than
    // the parent, which is the view bind needs. parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.price_a_med_alternative_medication_details_fragment, parent, false);
    // Adding the view by hand gives the same tree as attaching during inflation, while bind still
    // receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
