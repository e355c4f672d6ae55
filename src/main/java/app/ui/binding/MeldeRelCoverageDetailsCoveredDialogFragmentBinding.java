/*
 * Holds typed references to the views of the covered-coverage dialog layout, so callers avoid
 * repeated id lookups. inflate builds
 * R.layout.request_an_rx_coverage_details_covered_dialog_fragment, adds it to a parent if asked,
 * then hands the root to bind. bind looks up seven child views by id in a fixed order. If all are
 * found, it passes them with the root to the constructor; the first missing one aborts with a
 * NullPointerException naming its id. Every field is final, so a binding never changes after it is
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for {@link R.layout#request_an_rx_coverage_details_covered_dialog_fragment}.
 */
public final class MeldeRelCoverageDetailsCoveredDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView coveredMessage;

  @NonNull
  public final TextView coveredTitle;

  @NonNull
  public final View colorBar;

  /**
   * Only stores the given views and does no lookup or check, so the non-null state of each field
   * depends on bind. bind passes arguments in this parameter order, which differs from the field
   * declaration order.
   */
  public MeldeRelCoverageDetailsCoveredDialogFragmentBinding(
      @NonNull final ConstraintLayout rootView, @NonNull final Barrier barrier,
      @NonNull final MaterialButton closeButton, @NonNull final View colorBar,
      @NonNull final ImageView closeIcon, @NonNull final ImageView warningIcon,
      @NonNull final TextView coveredMessage, @NonNull final TextView coveredTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.colorBar = colorBar;
    this.closeIcon = closeIcon;
    this.warningIcon = warningIcon;
    this.coveredMessage = coveredMessage;
    this.coveredTitle = coveredTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeldeRelCoverageDetailsCoveredDialogFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater give the root the parent's
    // layout params without adding it. Attaching is then done explicitly, so bind always receives
    // the inflated root itself.
    final View root = inflater.inflate(R.layout.request_an_rx_coverage_details_covered_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeldeRelCoverageDetailsCoveredDialogFragmentBinding bind(@NonNull
      final View rootView) {
    int viewId;
    // viewId always holds the id of the most recent lookup, so a break leaves the id of the first
    // missing view for the error below. For example, if barrier is found but buttonClose is not,
    // the message names the resource of R.id.buttonClose.
    missingId: {
      viewId = R.id.barrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, viewId);
      if (barrier == null) {
        break missingId;
      }

      viewId = R.id.buttonClose;
      final MaterialButton closeButton = ViewBindings.findChildViewById(rootView, viewId);
      if (closeButton == null) {
        break missingId;
      }

      viewId = R.id.colorBar;
      final View colorBar = ViewBindings.findChildViewById(rootView, viewId);
      if (colorBar == null) {
        break missingId;
      }

      viewId = R.id.iconClose;
      final ImageView closeIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (closeIcon == null) {
        break missingId;
      }

      viewId = R.id.imageWarningIcon;
      final ImageView warningIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (warningIcon == null) {
        break missingId;
      }

      viewId = R.id.textCoveredMessage;
      final TextView coveredMessage = ViewBindings.findChildViewById(rootView, viewId);
      if (coveredMessage == null) {
        break missingId;
      }

      viewId = R.id.textCoveredTitle;
      final TextView coveredTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (coveredTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException, and that is
      // only checked after all seven lookups succeed.
      return new MeldeRelCoverageDetailsCoveredDialogFragmentBinding((ConstraintLayout) rootView, barrier, closeButton, colorBar, closeIcon, warningIcon, coveredMessage, coveredTitle);
    }
    final String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
