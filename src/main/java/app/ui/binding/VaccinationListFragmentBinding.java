/*
 * Inflates or wraps the vaccination list layout and holds typed references to its required
 * children. inflate builds the view tree detached and passes it to bind. bind looks up each child
 * by id in a fixed order, wraps the included empty-state layout in its own binding, then
 * constructs the instance. When a lookup finds nothing, bind leaves the block with id still set to
 * that view's id and throws a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/**
 * Binds vaccination_list_fragment with a ConstraintLayout root. emptyLayout is a nested binding
 * rather than a View, so its children are reached through it.
 */
public final class VaccinationListFragmentBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, after the cast, and the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VaccinationListBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerViewVaccinations;

  @NonNull
  public final SwipeRefreshLayout refreshErrorView;

  @NonNull
  public final SwipeRefreshLayout refreshVaccinations;

  @NonNull
  public final TextView textError;

  /**
   * refreshErrorView and refreshVaccinations share the type SwipeRefreshLayout and come in that
   * order, so swapped arguments still compile and bind the two views the wrong way round.
   */
  public VaccinationListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VaccinationListBinding emptyLayout,
      @NonNull RecyclerView recyclerViewVaccinations,
      @NonNull SwipeRefreshLayout refreshErrorView,
      @NonNull SwipeRefreshLayout refreshVaccinations, @NonNull TextView textError) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerViewVaccinations = recyclerViewVaccinations;
    this.refreshErrorView = refreshErrorView;
    this.refreshVaccinations = refreshVaccinations;
    this.textError = textError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout itself and
    // parent only supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.vaccination_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationListFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the view that was not found. For
    // example, if recyclerViewVaccinations is absent, id equals R.id.recyclerViewVaccinations when
    // the block exits.
    int id;
    missingId: {
      // The id here is layoutVaccinationListEmpty, while the field is emptyLayout.
      id = R.id.layoutVaccinationListEmpty;
      View layoutVaccinationListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaccinationListEmpty == null) {
        break missingId;
      }
      // The nested bind applies its own required-view checks. It can throw for a missing child
      // inside the included layout before the remaining views here are checked.
      VaccinationListBinding emptyLayout = VaccinationListBinding.bind(layoutVaccinationListEmpty);

      id = R.id.recyclerViewVaccinations;
      RecyclerView recyclerViewVaccinations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVaccinations == null) {
        break missingId;
      }

      id = R.id.refreshErrorView;
      SwipeRefreshLayout refreshErrorView = ViewBindings.findChildViewById(rootView, id);
      if (refreshErrorView == null) {
        break missingId;
      }

      id = R.id.refreshVaccinations;
      SwipeRefreshLayout refreshVaccinations = ViewBindings.findChildViewById(rootView, id);
      if (refreshVaccinations == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VaccinationListFragmentBinding((ConstraintLayout) rootView, emptyLayout,
          recyclerViewVaccinations, refreshErrorView, refreshVaccinations, textError);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
