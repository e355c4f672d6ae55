/*
 * Binds the dashboard skeleton tile layout's nine child views and its root into final fields, so
 * callers reach them without repeated lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order and either returns a
 * filled binding or throws naming the first missing id. Six of the children are held only as plain
 * View, and the shimmer child is a ShimmerFrameLayout.
 */
package shared.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.home.ShimmerFrameLayout;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code dashboard_skeleton_tile.xml} layout file.
 */
public final class DashboardSkeletonTileBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDashboardTileIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerAnimation;

  @NonNull
  public final Space space;

  /**
   * Typed only as View, so callers can change visibility, size or background but cannot set text
   * on it without a cast.
   */
  @NonNull
  public final View textDashboardTileDescription;

  @NonNull
  public final View textDashboardTileTitle;

  @NonNull
  public final View viewDashboardBarColor;

  @NonNull
  public final View viewDashboardTileChevron;

  @NonNull
  public final View viewExtendedDescriptionBottom;

  @NonNull
  public final View viewExtendedDescriptionTop;

  /**
   * Public, so a caller can build a binding from views it already holds, bypassing the existence
   * checks that bind performs.
   */
  public DashboardSkeletonTileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageDashboardTileIcon, @NonNull ShimmerFrameLayout shimmerAnimation, @NonNull Space space, @NonNull View textDashboardTileDescription, @NonNull View textDashboardTileTitle, @NonNull View viewDashboardBarColor, @NonNull View viewDashboardTileChevron, @NonNull View viewExtendedDescriptionBottom, @NonNull View viewExtendedDescriptionTop) {
    this.rootView = rootView;
    this.imageDashboardTileIcon = imageDashboardTileIcon;
    this.shimmerAnimation = shimmerAnimation;
    this.space = space;
    this.textDashboardTileDescription = textDashboardTileDescription;
    this.textDashboardTileTitle = textDashboardTileTitle;
    this.viewDashboardBarColor = viewDashboardBarColor;
    this.viewDashboardTileChevron = viewDashboardTileChevron;
    this.viewExtendedDescriptionBottom = viewExtendedDescriptionBottom;
    this.viewExtendedDescriptionTop = viewExtendedDescriptionTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSkeletonTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes get no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSkeletonTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the layout root comes back rather than parent, and parent only
    // supplies layout params. Attaching then goes through addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_skeleton_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSkeletonTileBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, and reaching the
    // return means all nine were found. Example: if icon and shimmer are found but space is
    // missing, the break leaves id at R.id.space, and the error names that id.
    missingId: {
      id = R.id.imageDashboardTileIcon;
      ImageView imageDashboardTileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardTileIcon == null) {
        break missingId;
      }

      id = R.id.shimmerAnimation;
      ShimmerFrameLayout shimmerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAnimation == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textDashboardTileDescription;
      View textDashboardTileDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardTileDescription == null) {
        break missingId;
      }

      id = R.id.textDashboardTileTitle;
      View textDashboardTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardTileTitle == null) {
        break missingId;
      }

      id = R.id.viewDashboardBarColor;
      View viewDashboardBarColor = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardBarColor == null) {
        break missingId;
      }

      id = R.id.viewDashboardTileChevron;
      View viewDashboardTileChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardTileChevron == null) {
        break missingId;
      }

      id = R.id.viewExtendedDescriptionBottom;
      View viewExtendedDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewExtendedDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.viewExtendedDescriptionTop;
      View viewExtendedDescriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (viewExtendedDescriptionTop == null) {
        break missingId;
      }

      // The cast runs only after all child lookups succeed, and throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DashboardSkeletonTileBinding((ConstraintLayout) rootView, imageDashboardTileIcon, shimmerAnimation, space, textDashboardTileDescription, textDashboardTileTitle, viewDashboardBarColor, viewDashboardTileChevron, viewExtendedDescriptionBottom, viewExtendedDescriptionTop);
    }
    // getResourceName gives the full package:type/entry form of the id. No partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
