/*
 * Holds typed references to the views of one opportunities list row, under a ConstraintLayout
 * root. inflate builds R.layout.opportunities_list_view_holder and hands its root to bind. bind
 * looks up twelve children by id and builds the object only when every one is found. One field,
 * contentLayout, is not looked up at all: it is the root itself, so two fields refer to the same
 * view. A missing child ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class OpportunitiesListViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGetSupplyHomeDelivery;

  /**
   * All three Divider fields are required, so a layout missing any one of them fails bind.
   */
  @NonNull
  public final Divider divider;

  @NonNull
  public final Divider divider1;

  @NonNull
  public final Divider divider2;

  @NonNull
  public final TextView headerSavingsPerYear;

  /**
   * This is the same object as rootView, taken from the root in bind. Changes made through either
   * field affect the one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field is filled from R.id.textChevron, not from an id that matches its name. Renaming
   * that id in the layout must be matched in bind.
   */
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView textDrugStrength;

  @NonNull
  public final TextView textMailLabel;

  @NonNull
  public final TextView textMailOptionMessaging;

  @NonNull
  public final TextView textProgramTypeLabel;

  @NonNull
  public final TextView textRetailOptionMessaging;

  public OpportunitiesListViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGetSupplyHomeDelivery, @NonNull Divider divider,
      @NonNull Divider divider1, @NonNull Divider divider2,
      @NonNull TextView headerSavingsPerYear, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView chevron, @NonNull TextView textDrugName,
      @NonNull TextView textDrugStrength, @NonNull TextView textMailLabel,
      @NonNull TextView textMailOptionMessaging, @NonNull TextView textProgramTypeLabel,
      @NonNull TextView textRetailOptionMessaging) {
    this.rootView = rootView;
    this.buttonGetSupplyHomeDelivery = buttonGetSupplyHomeDelivery;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.headerSavingsPerYear = headerSavingsPerYear;
    this.contentLayout = contentLayout;
    this.chevron = chevron;
    this.textDrugName = textDrugName;
    this.textDrugStrength = textDrugStrength;
    this.textMailLabel = textMailLabel;
    this.textMailOptionMessaging = textMailOptionMessaging;
    this.textProgramTypeLabel = textProgramTypeLabel;
    this.textRetailOptionMessaging = textRetailOptionMessaging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunitiesListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is attached below only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.opportunities_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunitiesListViewHolderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.buttonGetSupplyHomeDelivery;
      MaterialButton buttonGetSupplyHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetSupplyHomeDelivery == null) {
        break missingId;
      }

      // If divider and divider2 were both missing, the break fires at divider, and only that id is
      // named in the message.
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.headerSavingsPerYear;
      TextView headerSavingsPerYear = ViewBindings.findChildViewById(rootView, id);
      if (headerSavingsPerYear == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, because findChildViewById only
      // searches below the root and could never return it. If the root is not a ConstraintLayout,
      // the ClassCastException is thrown here, before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The view under this id must be an ImageView even though the id reads as text; otherwise
      // the inferred cast fails.
      id = R.id.textChevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.textDrugStrength;
      TextView textDrugStrength = ViewBindings.findChildViewById(rootView, id);
      if (textDrugStrength == null) {
        break missingId;
      }

      id = R.id.textMailLabel;
      TextView textMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMailLabel == null) {
        break missingId;
      }

      id = R.id.textMailOptionMessaging;
      TextView textMailOptionMessaging = ViewBindings.findChildViewById(rootView, id);
      if (textMailOptionMessaging == null) {
        break missingId;
      }

      id = R.id.textProgramTypeLabel;
      TextView textProgramTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textProgramTypeLabel == null) {
        break missingId;
      }

      id = R.id.textRetailOptionMessaging;
      TextView textRetailOptionMessaging = ViewBindings.findChildViewById(rootView, id);
      if (textRetailOptionMessaging == null) {
        break missingId;
      }

      // This cast repeats the one above, so rootView and contentLayout end up as the same
      // reference.
      return new OpportunitiesListViewHolderBinding((ConstraintLayout) rootView,
          buttonGetSupplyHomeDelivery, divider, divider1, divider2,
          headerSavingsPerYear, contentLayout, chevron, textDrugName, textDrugStrength,
          textMailLabel, textMailOptionMessaging, textProgramTypeLabel, textRetailOptionMessaging);
    }
    // id holds the id of the last lookup tried, which is the one that failed. The root cast in the
    // middle sets no id, so it never changes this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
