/*
 * Holds typed references to a search screen: a text input, a price list inside a swipe-to-refresh
 * container, and a nested binding for a medication-not-found sub-layout, all under a
 * ConstraintLayout root. inflate builds R.layout.price_a_med_search_bar_fragment and passes the
 * root to bind. bind looks up each child by id and wraps the not-found view in
 * MedicationNotFoundBinding. It builds the object only when everything is present. A missing id
 * ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class ZalnoTroSearchBarFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout searchBarLayout;

  @NonNull
  public final TextInputEditText medicationNameInput;

  /**
   * This field holds a binding object, not a view. bind builds it from the view found under
   * R.id.layoutMedicationNotFound.
   */
  @NonNull
  public final MedicationNotFoundBinding medicationNotFound;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ZalnoTroSearchBarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout searchBarLayout, @NonNull TextInputEditText medicationNameInput,
      @NonNull MedicationNotFoundBinding medicationNotFound,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView priceList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.searchBarLayout = searchBarLayout;
    this.medicationNameInput = medicationNameInput;
    this.medicationNotFound = medicationNotFound;
    this.contentLayout = contentLayout;
    this.priceList = priceList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnoTroSearchBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_a_med_search_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoTroSearchBarFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      // Field names differ from ids here; for example, searchBarLayout comes from
      // R.id.editMedicationLayoutSearchBar. The error message reports the id variable, not the
      // field name.
      id = R.id.editMedicationLayoutSearchBar;
      TextInputLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.editMedicationName;
      TextInputEditText medicationNameInput = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameInput == null) {
        break missingId;
      }

      id = R.id.layoutMedicationNotFound;
      // The sub-layout is first looked up as a plain View. A missing sub-layout is then reported
      // through this method's own message before MedicationNotFoundBinding.bind is called on it.
      View layoutMedicationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicationNotFound == null) {
        break missingId;
      }
      MedicationNotFoundBinding medicationNotFound =
          MedicationNotFoundBinding.bind(layoutMedicationNotFound);

      // The root is cast here, before the last two lookups, so a root that is not a
      // ConstraintLayout throws a ClassCastException without those lookups running.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerViewZalnoTro;
      RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.refreshZalnoTroList;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as its own field, so both fields
      // hold the same view.
      return new ZalnoTroSearchBarFragmentBinding(contentLayout, searchBarLayout,
          medicationNameInput, medicationNotFound, contentLayout, priceList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
