/*
 * Binds the opportunities_list_fragment layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. inflate creates the tree, and bind finds the list by id, throwing with its
 * resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpportunitiesListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOpportunities;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public OpportunitiesListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewOpportunities, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerViewOpportunities = recyclerViewOpportunities;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the root afterwards when asked, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.opportunities_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunitiesListBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so the throw below can only name this id.
      id = R.id.recyclerViewOpportunities;
      RecyclerView recyclerViewOpportunities = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpportunities == null) {
        break missingId;
      }

        // No id lookup is needed because the root view is the refresh layout. A root of any other
        // class fails this cast with ClassCastException rather than the missing-view exception.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new OpportunitiesListBinding((SwipeRefreshLayout) rootView, recyclerViewOpportunities,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
