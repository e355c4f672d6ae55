/*
 * Holds typed references to the views of the convenience banner layout used in the opportunities
 * list. inflate creates R.layout.opportunities_list_convenience_banner and hands its root to bind.
 * bind finds four child views by id and reuses the root itself as the layout container. A missing
 * view stops binding with a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/**
 * View binding for {@link R.layout#opportunities_list_convenience_banner}.
 */
public final class OpportunitiesListConvenienceBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView chooseDeliveryText;

  @NonNull
  public final TextView saveTimeAndMoneyHeader;

  @NonNull
  public final ImageView truckIcon;

  @NonNull
  public final View chooseDeliveryView;

  public OpportunitiesListConvenienceBannerBinding(@NonNull
      final ConstraintLayout rootView, @NonNull final ImageView truckIcon,
      @NonNull final ConstraintLayout layoutContainer,
      @NonNull final TextView chooseDeliveryText, @NonNull final TextView saveTimeAndMoneyHeader,
      @NonNull final View chooseDeliveryView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.chooseDeliveryText = chooseDeliveryText;
    this.saveTimeAndMoneyHeader = saveTimeAndMoneyHeader;
    this.truckIcon = truckIcon;
    this.chooseDeliveryView = chooseDeliveryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunitiesListConvenienceBannerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attaching, when
    // requested, is a separate addView call.
    final View root = inflater.inflate(R.layout.opportunities_list_convenience_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunitiesListConvenienceBannerBinding bind(@NonNull final View rootView) {
    int viewId;
    // viewId is reassigned before each lookup, so after a break it names the view that was not
    // found.
    missingId: {
      viewId = R.id.iconTruck;
      final ImageView truckIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (truckIcon == null) {
        break missingId;
      }

      // The root is cast here, after only iconTruck has been checked. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before the later ids are searched,
      // while a missing iconTruck is still reported first as a NullPointerException.
      final ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      viewId = R.id.textChooseDeliveryForMessaging;
      final TextView chooseDeliveryText = ViewBindings.findChildViewById(rootView, viewId);
      if (chooseDeliveryText == null) {
        break missingId;
      }

      viewId = R.id.textSaveTimeAndMoneyHeader;
      final TextView saveTimeAndMoneyHeader = ViewBindings.findChildViewById(rootView, viewId);
      if (saveTimeAndMoneyHeader == null) {
        break missingId;
      }

      viewId = R.id.viewChooseDeliveryFor;
      final View chooseDeliveryView = ViewBindings.findChildViewById(rootView, viewId);
      if (chooseDeliveryView == null) {
        break missingId;
      }

      // layoutContainer fills both the rootView and layoutContainer slots, so getRoot() and the
      // layoutContainer field return the same view.
      return new OpportunitiesListConvenienceBannerBinding(layoutContainer, truckIcon, layoutContainer, chooseDeliveryText, saveTimeAndMoneyHeader, chooseDeliveryView);
    }
    final String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
