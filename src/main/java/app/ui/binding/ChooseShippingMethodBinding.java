/*
 * Binds the choose_shipping_method_fragment tree, rooted in a ScrollView, to its save button,
 * divider, shipping-method list and label. inflate creates the tree unattached, adds it to the
 * parent when asked and then calls bind. bind resolves the four children in order and returns a
 * binding, or throws a NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseShippingMethodBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Divider divider;

  @NonNull
  public final RecyclerView shippingMethodsList;

  @NonNull
  public final TextView shippingMethodLabel;

  public ChooseShippingMethodBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton saveButton, @NonNull Divider divider,
      @NonNull RecyclerView shippingMethodsList, @NonNull TextView shippingMethodLabel) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.divider = divider;
    this.shippingMethodsList = shippingMethodsList;
    this.shippingMethodLabel = shippingMethodLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only supplies layout parameters for the root. Attaching happens on the
    // next lines, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_shipping_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseShippingMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The check order decides which ID is reported when several are missing: buttonSave is checked
    // first and textShippingMethodLabel last, and only the first failure is named.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // shippingMethodsList comes from ID recyclerShippingMethods. The binding only holds the
      // RecyclerView and gives it no adapter or layout manager.
      id = R.id.recyclerShippingMethods;
      RecyclerView shippingMethodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodsList == null) {
        break missingId;
      }

      id = R.id.textShippingMethodLabel;
      TextView shippingMethodLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodLabel == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById only looks below rootView; a
      // root that is not a ScrollView throws ClassCastException.
      return new ChooseShippingMethodBinding((ScrollView) rootView, saveButton, divider,
          shippingMethodsList, shippingMethodLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
