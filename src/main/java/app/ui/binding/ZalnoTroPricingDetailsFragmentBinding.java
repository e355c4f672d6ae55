/*
 * Binds the pricing details screen, whose only looked-up child is a RecyclerView for results.
 * inflate creates R.layout.price_a_med_pricing_details_fragment and passes its root to bind. bind
 * requires R.id.recyclerZalnoTroResults to be found from the root, and requires the root to be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/**
 * View binding for {@link R.layout#price_a_med_pricing_details_fragment}.
 */
public final class ZalnoTroPricingDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView resultsRecycler;

  public ZalnoTroPricingDetailsFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView resultsRecycler) {
    this.rootView = rootView;
    this.resultsRecycler = resultsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnoTroPricingDetailsFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent here supplies layout params only; attaching is done below when requested.
    final View root = inflater.inflate(R.layout.price_a_med_pricing_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoTroPricingDetailsFragmentBinding bind(@NonNull final View rootView) {
    int viewId;
    // With a single lookup, any break means R.id.recyclerZalnoTroResults was not found, and the
    // thrown message names that id's resource.
    missingId: {
      viewId = R.id.recyclerZalnoTroResults;
      final RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, viewId);
      if (resultsRecycler == null) {
        break missingId;
      }

      // The cast runs only after the recycler is found, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ZalnoTroPricingDetailsFragmentBinding((ConstraintLayout) rootView, resultsRecycler);
    }
    final String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
