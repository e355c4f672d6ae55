/*
 * Binds the add-new-address row: a ConstraintLayout root with an icon and a text view. inflate
 * builds the view tree from choose_address_view_holder_add_new and passes its root to bind. bind
 * looks up both children and returns the binding, or throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseAddressAddNewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconAddAddress;

  public final TextView textAddAddress;

  public ChooseAddressAddNewBinding(ConstraintLayout rootView, ImageView iconAddAddress,
      TextView textAddAddress) {
    this.rootView = rootView;
    this.iconAddAddress = iconAddAddress;
    this.textAddAddress = textAddAddress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChooseAddressAddNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it makes
    // the inflater return the inflated view rather than parent, which bind needs. Attaching is
    // done separately below, so parent must be non-null when attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.choose_address_view_holder_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseAddressAddNewBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iconAddAddress;
      ImageView iconAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddAddress == null) {
        break missingId;
      }

      id = R.id.textAddAddress;
      TextView textAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddAddress == null) {
        break missingId;
      }

      // Reached only when both lookups found their views; if both are missing, only iconAddAddress
      // is named.
      return new ChooseAddressAddNewBinding((ConstraintLayout) rootView, iconAddAddress,
          textAddAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
