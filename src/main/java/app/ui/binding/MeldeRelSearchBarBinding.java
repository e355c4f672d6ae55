/*
 * Binds the search screen built from request_an_rx_search_bar_fragment. Its ConstraintLayout root
 * contains a divider, a text input layout with its edit text, an included medication-not-found
 * section, a RecyclerView and a SwipeRefreshLayout. bind finds the children in order and wraps the
 * included section in its own MedicationNotFoundBinding. It then returns the finished binding or
 * throws, naming the first missing id. inflate only loads the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentero.patient.ui.custom.TextInputLayoutWithoutPadding;
import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.textfield.TextInputEditText;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MeldeRelSearchBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Divider divider;

  public final TextInputLayoutWithoutPadding editMedicationLayoutSearchBar;

  public final TextInputEditText editMedicationName;

  /**
   * Holds a MedicationNotFoundBinding built from the child with id layoutMedicationNotFound, not
   * that View itself.
   */
  public final MedicationNotFoundBinding layoutMedicationNotFound;

  public final RecyclerView recyclerViewMeldeRel;

  public final SwipeRefreshLayout refreshMeldeRelList;

  public MeldeRelSearchBarBinding(ConstraintLayout rootView, Divider divider,
      TextInputLayoutWithoutPadding editMedicationLayoutSearchBar,
      TextInputEditText editMedicationName, MedicationNotFoundBinding layoutMedicationNotFound,
      RecyclerView recyclerViewMeldeRel, SwipeRefreshLayout refreshMeldeRelList) {
    this.rootView = rootView;
    this.divider = divider;
    this.editMedicationLayoutSearchBar = editMedicationLayoutSearchBar;
    this.editMedicationName = editMedicationName;
    this.layoutMedicationNotFound = layoutMedicationNotFound;
    this.recyclerViewMeldeRel = recyclerViewMeldeRel;
    this.refreshMeldeRelList = refreshMeldeRelList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MeldeRelSearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.request_an_rx_search_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeldeRelSearchBarBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editMedicationLayoutSearchBar;
      TextInputLayoutWithoutPadding editMedicationLayoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (editMedicationLayoutSearchBar == null) {
        break missingId;
      }

      id = R.id.editMedicationName;
      TextInputEditText editMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (editMedicationName == null) {
        break missingId;
      }

      id = R.id.layoutMedicationNotFound;
      // Looked up as a plain View because it is only handed to the nested bind; the View itself is
      // not stored in a field.
      View layoutMedicationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicationNotFound == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any failure inside it surfaces before
      // recyclerViewMeldeRel and refreshMeldeRelList are even checked.
      MedicationNotFoundBinding bindingLayoutMedicationNotFound = MedicationNotFoundBinding.bind(layoutMedicationNotFound);

      // If the RecyclerView is missing, the already built nested binding is discarded and the
      // throw below reports R.id.recyclerViewMeldeRel.
      id = R.id.recyclerViewMeldeRel;
      RecyclerView recyclerViewMeldeRel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMeldeRel == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when every other child, including the nested
      // section, bound successfully.
      id = R.id.refreshMeldeRelList;
      SwipeRefreshLayout refreshMeldeRelList = ViewBindings.findChildViewById(rootView, id);
      if (refreshMeldeRelList == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all six lookups. The constructor
      // receives the nested binding in the slot for layoutMedicationNotFound.
      return new MeldeRelSearchBarBinding((ConstraintLayout) rootView, divider,
          editMedicationLayoutSearchBar, editMedicationName, bindingLayoutMedicationNotFound,
          recyclerViewMeldeRel, refreshMeldeRelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
