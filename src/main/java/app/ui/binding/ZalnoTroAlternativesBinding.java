/*
 * Binds price_a_med_alternative_medications_fragment, a ConstraintLayout root with one
 * RecyclerView child found by ID recyclerZalnoTroAlternativeMedsResults. inflate creates the tree,
 * optionally attaches it, then calls bind, which returns the binding or throws naming that ID if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalnoTroAlternativesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alternativesRecycler;

  public ZalnoTroAlternativesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alternativesRecycler) {
    this.rootView = rootView;
    this.alternativesRecycler = alternativesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnoTroAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout parameters; with attachToParent true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.price_a_med_alternative_medications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoTroAlternativesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // With a single lookup, the RecyclerView's ID is the only one the error path can report.
    missingId: {
      id = R.id.recyclerZalnoTroAlternativeMedsResults;
      RecyclerView alternativesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (alternativesRecycler == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, since it is cast directly.
      return new ZalnoTroAlternativesBinding((ConstraintLayout) rootView, alternativesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
