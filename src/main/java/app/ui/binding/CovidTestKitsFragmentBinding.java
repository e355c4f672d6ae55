/*
 * Holds typed references to the three named children of the COVID test kits layout, whose root is
 * a ScrollView. inflate builds R.layout.covid_test_kits_fragment and passes its root to bind. bind
 * looks up each child by id and builds the object only when all three are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class CovidTestKitsFragmentBinding implements ViewBinding {
  /**
   * This is the root of the layout. bind casts the passed view to ScrollView, so a root of another
   * type fails there.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView covidTestKitBenefitHeader;

  @NonNull
  public final LinearLayout covidTestKitListLayout;

  @NonNull
  public final RecyclerView recyclerViewCovidTestKits;

  public CovidTestKitsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView covidTestKitBenefitHeader, @NonNull LinearLayout covidTestKitListLayout,
      @NonNull RecyclerView recyclerViewCovidTestKits) {
    this.rootView = rootView;
    this.covidTestKitBenefitHeader = covidTestKitBenefitHeader;
    this.covidTestKitListLayout = covidTestKitListLayout;
    this.recyclerViewCovidTestKits = recyclerViewCovidTestKits;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CovidTestKitsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The view is attached by hand below, which
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.covid_test_kits_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CovidTestKitsFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.covidTestKitBenefitHeader;
      TextView covidTestKitBenefitHeader = ViewBindings.findChildViewById(rootView, id);
      if (covidTestKitBenefitHeader == null) {
        break missingId;
      }

      id = R.id.covidTestKitListLayout;
      LinearLayout covidTestKitListLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidTestKitListLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewCovidTestKits;
      RecyclerView recyclerViewCovidTestKits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCovidTestKits == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point. This class sets no adapter or layout
      // manager on the RecyclerView it passes in.
      return new CovidTestKitsFragmentBinding((ScrollView) rootView, covidTestKitBenefitHeader,
          covidTestKitListLayout, recyclerViewCovidTestKits);
    }
    // id still holds whichever of the three lookups returned null, so its resource name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
