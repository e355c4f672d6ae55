/*
 * Binds a dose-time list item whose root is a CardView. bind resolves the remove image and the
 * dose-time text by id, while the card is the root view itself. Any missing child makes bind throw
 * with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class ListItemDoseTimeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView editDoseTime;

  public ListItemDoseTimeBinding(@NonNull CardView rootView,
      @NonNull ImageView buttonRemove, @NonNull CardView cardView, @NonNull TextView editDoseTime) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.cardView = cardView;
    this.editDoseTime = editDoseTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDoseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the item is attached by hand below, if at all.
    View root = inflater.inflate(R.layout.list_item_dose_time, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDoseTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonRemove;
      ImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // The card is the root itself, so it needs no lookup and cannot be missing; rootView and
      // cardView end up as one object, and a non-CardView root throws ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.editDoseTime;
      TextView editDoseTime = ViewBindings.findChildViewById(rootView, id);
      if (editDoseTime == null) {
        break missingId;
      }

      return new ListItemDoseTimeBinding((CardView) rootView, buttonRemove, cardView,
          editDoseTime);
    }
    // With buttonRemove found but editDoseTime absent, id holds R.id.editDoseTime and the message
    // ends in id/editDoseTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
