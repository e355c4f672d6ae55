/*
 * View binding for an address-list header layout: inflate builds the view tree, and bind looks up
 * its two TextViews by id. bind returns a binding that holds the root ConstraintLayout and both
 * views, or throws if either view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class ChooseAddressHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textAddressHeader;

  @NonNull
  public final TextView textAddressValidDates;

  public ChooseAddressHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textAddressHeader, @NonNull TextView textAddressValidDates) {
    this.rootView = rootView;
    this.textAddressHeader = textAddressHeader;
    this.textAddressValidDates = textAddressValidDates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not the parent; it
    // is added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_address_view_holder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddressHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textAddressHeader;
      TextView textAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAddressHeader == null) {
        break missingId;
      }

      id = R.id.textAddressValidDates;
      TextView textAddressValidDates = ViewBindings.findChildViewById(rootView, id);
      if (textAddressValidDates == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root element to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new ChooseAddressHeaderBinding((ConstraintLayout) rootView, textAddressHeader,
          textAddressValidDates);
    }
    // Turns the numeric id into its full resource name, such as a package followed by
    // :id/textAddressValidDates, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
