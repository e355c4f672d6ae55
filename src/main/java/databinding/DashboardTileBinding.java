/*
 * Ties the views of one dashboard tile layout to typed fields. inflate builds the layout and hands
 * its root to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first missing one, throwing with that ID's resource name. Only when all four children are found
 * does it build the binding, keeping the root private behind getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/** The view binding of the {@code dashboard_tile} layout: the views DashboardTile sets. */
public final class DashboardTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDashboardTile;

  @NonNull
  public final TextView textDashboardTileDescription;

  @NonNull
  public final TextView textDashboardTileTitle;

  @NonNull
  public final View viewDashboardTileBar;

  private DashboardTileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDashboardTile,
      @NonNull TextView textDashboardTileDescription, @NonNull TextView textDashboardTileTitle,
      @NonNull View viewDashboardTileBar) {
    this.rootView = rootView;
    this.imageDashboardTile = imageDashboardTile;
    this.textDashboardTileDescription = textDashboardTileDescription;
    this.textDashboardTileTitle = textDashboardTileTitle;
    this.viewDashboardTileBar = viewDashboardTileBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are made from the layout root's own layout attributes
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the new root rather than the
    // parent, then attaches it by hand; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dashboard_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageDashboardTile;
      ImageView imageDashboardTile = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardTile == null) {
        // Jumps past the return to the throw below. For example, if the image is found but the
        // description is not, id still holds R.id.textDashboardTileDescription and the message
        // names that resource.
        break missingId;
      }

      id = R.id.textDashboardTileDescription;
      TextView textDashboardTileDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardTileDescription == null) {
        break missingId;
      }

      id = R.id.textDashboardTileTitle;
      TextView textDashboardTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardTileTitle == null) {
        break missingId;
      }

      id = R.id.viewDashboardTileBar;
      View viewDashboardTileBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardTileBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails here with a
      // ClassCastException even when all four children exist.
      return new DashboardTileBinding((LinearLayout) rootView, imageDashboardTile,
          textDashboardTileDescription, textDashboardTileTitle, viewDashboardTileBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
