/*
 * Binds the request-prescription list card: a CardView root holding a shipping icon, a chevron
 * image and a text label. inflate creates it from its layout and calls bind. bind finds the three
 * children by id and takes the tile directly from the root. It then builds the holder, or throws a
 * NullPointerException with the name of the first missing id.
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

/**
 * Binds the request-prescription card in a list. The root card is exposed twice, as rootView and
 * as layoutRequestRxTile.
 */
public final class RequestRxBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView layoutRequestRxTile;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final ImageView iconRequestRxShipping;

  @NonNull
  public final TextView textRequestRxNeedToAdd;

  /**
   * The parameter order (root, shipping icon, chevron, tile, text) differs from the field order.
   * Both ImageView parameters share a type, so swapping them compiles but crosses the icon and
   * chevron references.
   */
  public RequestRxBinding(@NonNull final CardView rootView,
      @NonNull final ImageView iconRequestRxShipping, @NonNull final ImageView imageChevron,
      @NonNull final CardView layoutRequestRxTile, @NonNull final TextView textRequestRxNeedToAdd) {
    this.rootView = rootView;
    this.layoutRequestRxTile = layoutRequestRxTile;
    this.imageChevron = imageChevron;
    this.iconRequestRxShipping = iconRequestRxShipping;
    this.textRequestRxNeedToAdd = textRequestRxNeedToAdd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.prescription_list_view_holder_request_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestRxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.iconRequestRxShipping;
      ImageView iconRequestRxShipping = ViewBindings.findChildViewById(rootView, id);
      if (iconRequestRxShipping == null) {
        break missingId;
      }

      id = R.id.imageChevron;
      ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      // The tile is the root cast to CardView, with no id lookup, so id is not changed here. A
      // root of any other class throws ClassCastException before textRequestRxNeedToAdd is
      // checked.
      CardView layoutRequestRxTile = (CardView) rootView;

      id = R.id.textRequestRxNeedToAdd;
      TextView textRequestRxNeedToAdd = ViewBindings.findChildViewById(rootView, id);
      if (textRequestRxNeedToAdd == null) {
        break missingId;
      }

      // layoutRequestRxTile fills both the rootView slot and the layoutRequestRxTile slot, so the two fields always hold the
      // same object.
      return new RequestRxBinding(layoutRequestRxTile, iconRequestRxShipping, imageChevron, layoutRequestRxTile,
          textRequestRxNeedToAdd);
    }
    // Because the tile step sets no id, a failure can only name iconRequestRxShipping,
    // imageChevron or textRequestRxNeedToAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
