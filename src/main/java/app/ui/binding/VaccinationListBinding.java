/*
 * Binds a vaccination list screen whose root is a SwipeRefreshLayout holding header texts,
 * empty-state texts, an image and a divider. A binding is built by calling bind on an already
 * inflated root. bind finds six children by id and either returns the binding or throws naming the
 * first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class VaccinationListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Divider divider1;

  @NonNull
  public final ImageView imageVaccine;

  /**
   * Holds the same object as rootView, so calls through either field act on one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView textEmptyHeader;

  @NonNull
  public final TextView textEmptySubheader;

  @NonNull
  public final TextView textVaccinationHeader;

  @NonNull
  public final TextView textVaccinationInformationAsOf;

  /**
   * Accepts rootView and refreshLayout separately, but bind passes the same view for both; a
   * binding built by hand should keep them identical.
   */
  public VaccinationListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Divider divider1,
      @NonNull ImageView imageVaccine, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView textEmptyHeader, @NonNull TextView textEmptySubheader,
      @NonNull TextView textVaccinationHeader, @NonNull TextView textVaccinationInformationAsOf) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.imageVaccine = imageVaccine;
    this.refreshLayout = refreshLayout;
    this.textEmptyHeader = textEmptyHeader;
    this.textEmptySubheader = textEmptySubheader;
    this.textVaccinationHeader = textVaccinationHeader;
    this.textVaccinationInformationAsOf = textVaccinationInformationAsOf;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.divider1;
      Divider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.imageVaccine;
      ImageView imageVaccine = ViewBindings.findChildViewById(rootView, id);
      if (imageVaccine == null) {
        break missingId;
      }

      // The root itself is the refresh layout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // ViewBindings.findChildViewById searches only the root's descendants, which is why the
      // refresh layout above is taken from the root by a cast instead of being looked up by id.
      // That cast throws ClassCastException, not the missing-view error, if the root is of another
      // type.
      id = R.id.textEmptyHeader;
      TextView textEmptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyHeader == null) {
        break missingId;
      }

      id = R.id.textEmptySubheader;
      TextView textEmptySubheader = ViewBindings.findChildViewById(rootView, id);
      if (textEmptySubheader == null) {
        break missingId;
      }

      id = R.id.textVaccinationHeader;
      TextView textVaccinationHeader = ViewBindings.findChildViewById(rootView, id);
      if (textVaccinationHeader == null) {
        break missingId;
      }

      id = R.id.textVaccinationInformationAsOf;
      TextView textVaccinationInformationAsOf = ViewBindings.findChildViewById(rootView, id);
      if (textVaccinationInformationAsOf == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same object that is passed as
      // refreshLayout.
      return new VaccinationListBinding((SwipeRefreshLayout) rootView, divider1, imageVaccine,
          refreshLayout, textEmptyHeader, textEmptySubheader, textVaccinationHeader,
          textVaccinationInformationAsOf);
    }
    // For example, if only textEmptySubheader is absent, the first three lookups pass and the
    // message names R.id.textEmptySubheader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
