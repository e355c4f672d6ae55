/*
 * Binds list_item_vaccination_disclaimer, whose LinearLayout root holds one required TextView.
 * inflate creates the layout unattached, adds it to parent on request, and calls bind, which
 * throws naming the ID if that TextView is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VaccinationDisclaimerBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView asOfText;

  public VaccinationDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asOfText) {
    this.rootView = rootView;
    this.asOfText = asOfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false returns the item's own root, which bind then searches and casts to LinearLayout.
    View root = inflater.inflate(R.layout.list_item_vaccination_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break can only mean that this TextView is missing.
    missingId: {
      id = R.id.textVaccinationInformationAsOf;
      TextView asOfText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (asOfText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VaccinationDisclaimerBinding((LinearLayout) rootView, asOfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
