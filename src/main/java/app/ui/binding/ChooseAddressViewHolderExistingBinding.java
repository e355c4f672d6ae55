/*
 * Gives typed access to the views of one inflated address row. inflate builds the view tree from
 * the choose_address_view_holder_existing layout and passes it to bind. bind looks up each
 * required child by id, stops at the first one that is absent, and throws with that id's resource
 * name. When every child is found, bind passes all the views to the constructor, which stores them
 * in public final fields. The root is taken by a cast rather than by a lookup, so layoutAddress
 * and root hold the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class ChooseAddressViewHolderExistingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Divider dividerAddressBottom;

  public final Divider dividerAddressTop;

  public final ImageView iconAddressCheckmark;

  public final ImageView iconAddressEdit;

  public final ConstraintLayout layoutAddress;

  public final TextView textAddressLineOne;

  public final TextView textAddressLineTwo;

  /**
   * Stores the references exactly as given, with no null checks. Only bind guarantees that every
   * field is non-null, so prefer bind or inflate over calling this directly.
   */
  public ChooseAddressViewHolderExistingBinding(ConstraintLayout root,
      Divider dividerAddressBottom, Divider dividerAddressTop,
      ImageView iconAddressCheckmark, ImageView iconAddressEdit,
      ConstraintLayout layoutAddress, TextView textAddressLineOne,
      TextView textAddressLineTwo) {
    this.root = root;
    this.dividerAddressBottom = dividerAddressBottom;
    this.dividerAddressTop = dividerAddressTop;
    this.iconAddressCheckmark = iconAddressCheckmark;
    this.iconAddressEdit = iconAddressEdit;
    this.layoutAddress = layoutAddress;
    this.textAddressLineOne = textAddressLineOne;
    this.textAddressLineTwo = textAddressLineTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ChooseAddressViewHolderExistingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout's own root rather than parent, while
    // parent still supplies the layout params. Attaching happens only through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_address_view_holder_existing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseAddressViewHolderExistingBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed check breaks out of this block and skips the return. Control then falls to the
    // throw below, with id naming the first missing view in lookup order.
    missingId: {
      id = R.id.dividerAddressBottom;
      Divider dividerAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddressBottom == null) {
        break missingId;
      }

      id = R.id.dividerAddressTop;
      Divider dividerAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddressTop == null) {
        break missingId;
      }

      id = R.id.iconAddressCheckmark;
      ImageView iconAddressCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (iconAddressCheckmark == null) {
        break missingId;
      }

      id = R.id.iconAddressEdit;
      ImageView iconAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconAddressEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The cast runs only after
      // the four lookups above succeed.
      ConstraintLayout layoutAddress = (ConstraintLayout) rootView;

      id = R.id.textAddressLineOne;
      TextView textAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLineOne == null) {
        break missingId;
      }

      id = R.id.textAddressLineTwo;
      TextView textAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLineTwo == null) {
        break missingId;
      }

      return new ChooseAddressViewHolderExistingBinding((ConstraintLayout) rootView,
          dividerAddressBottom, dividerAddressTop, iconAddressCheckmark, iconAddressEdit,
          layoutAddress, textAddressLineOne, textAddressLineTwo);
    }
    // getResourceName yields the package:type/entry form. For example, a missing iconAddressEdit
    // makes the message end in "<package>:id/iconAddressEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
