/*
 * Gives typed, non-null access to twelve child views of a layout rooted in a ScrollView, among
 * them a confirm button, a RecyclerView, a badge and several text views. inflate builds the view
 * tree from its layout resource, attaches it if asked, and hands the root to bind. bind resolves
 * every child by id in one pass. It either returns a fully populated instance or throws an
 * exception naming the first id it could not find. Code that already holds an inflated view can
 * call bind directly and skip inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MemberBadgeView;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class ConfirmDoctorFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonConfirmDoctor;

  @NonNull
  public final Divider divider;

  @NonNull
  public final TextView doctorSearchMessageText;

  @NonNull
  public final TextView doctorSearchTitleText;

  @NonNull
  public final RecyclerView prescribersList;

  @NonNull
  public final TextView dontSeeDoctorText;

  @NonNull
  public final TextView drugNameText;

  @NonNull
  public final ImageView rxIcon;

  @NonNull
  public final TextView textStartSearch;

  @NonNull
  public final TextView strengthAndFormText;

  @NonNull
  public final TextView foundMatchTitleText;

  @NonNull
  public final MemberBadgeView memberBadge;

  /**
   * Parameter order differs from field order, and most parameters are TextViews, so arguments are
   * matched only by position. Swapping two TextView arguments here, or in the call at the end of
   * bind, still compiles but wires the wrong view to a field.
   */
  public ConfirmDoctorFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonConfirmDoctor, @NonNull Divider divider,
      @NonNull TextView doctorSearchMessageText, @NonNull TextView doctorSearchTitleText,
      @NonNull ImageView rxIcon, @NonNull MemberBadgeView memberBadge,
      @NonNull RecyclerView prescribersList, @NonNull TextView dontSeeDoctorText,
      @NonNull TextView drugNameText, @NonNull TextView textStartSearch,
      @NonNull TextView strengthAndFormText, @NonNull TextView foundMatchTitleText) {
    this.rootView = rootView;
    this.buttonConfirmDoctor = buttonConfirmDoctor;
    this.divider = divider;
    this.doctorSearchMessageText = doctorSearchMessageText;
    this.doctorSearchTitleText = doctorSearchTitleText;
    this.memberBadge = memberBadge;
    this.prescribersList = prescribersList;
    this.dontSeeDoctorText = dontSeeDoctorText;
    this.drugNameText = drugNameText;
    this.rxIcon = rxIcon;

    this.textStartSearch = textStartSearch;
    this.strengthAndFormText = strengthAndFormText;
    this.foundMatchTitleText = foundMatchTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDoctorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the root to it. Inflating with true would return the parent instead of the new root,
    // and bind needs the new root.
    View root = inflater.inflate(R.layout.request_an_rx_confirm_doctor_fragment, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDoctorFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of id name. When several views are missing, only the first
    // one in that order is reported, and the rest go unnoticed until it is added.
    missingId: {
      id = R.id.buttonConfirmDoctor;
      MaterialButton buttonConfirmDoctor = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmDoctor == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doctorSearchMessage;
      TextView doctorSearchMessageText = ViewBindings.findChildViewById(rootView, id);
      if (doctorSearchMessageText == null) {
        break missingId;
      }

      id = R.id.doctorSearchTitle;
      TextView doctorSearchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (doctorSearchTitleText == null) {
        break missingId;
      }

      // The lookup casts to the declared type at this assignment. A view of another type under
      // iconRx therefore throws ClassCastException here instead of being reported as missing.
      id = R.id.iconRx;
      ImageView rxIcon = ViewBindings.findChildViewById(rootView, id);
      if (rxIcon == null) {
        break missingId;
      }

      id = R.id.memberBadge;
      MemberBadgeView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.recyclerViewPrescribersList;
      RecyclerView prescribersList = ViewBindings.findChildViewById(rootView, id);
      if (prescribersList == null) {
        break missingId;
      }

      id = R.id.textDontSeeDoctor;
      TextView dontSeeDoctorText = ViewBindings.findChildViewById(rootView, id);
      if (dontSeeDoctorText == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView drugNameText = ViewBindings.findChildViewById(rootView, id);
      if (drugNameText == null) {
        break missingId;
      }

      id = R.id.textStartSearch;
      TextView textStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (textStartSearch == null) {
        break missingId;
      }

      id = R.id.textStrengthAndForm;
      TextView strengthAndFormText = ViewBindings.findChildViewById(rootView, id);
      if (strengthAndFormText == null) {
        break missingId;
      }

      id = R.id.weFoundAMatchTitle;
      TextView foundMatchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (foundMatchTitleText == null) {
        break missingId;
      }

      // Each local is non-null at this point, because every null check above breaks out before
      // reaching here. The cast requires the bound root to be a ScrollView.
      return new ConfirmDoctorFragmentBinding((ScrollView) rootView, buttonConfirmDoctor, divider,
          doctorSearchMessageText, doctorSearchTitleText, rxIcon, memberBadge, prescribersList,
          dontSeeDoctorText, drugNameText, textStartSearch, strengthAndFormText, foundMatchTitleText);
    }
    // id holds the last value assigned before the break, which is the view that was not found. For
    // example, a layout that has the eight ids before textDrugName but lacks textDrugName fails
    // with a message ending ":id/textDrugName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
