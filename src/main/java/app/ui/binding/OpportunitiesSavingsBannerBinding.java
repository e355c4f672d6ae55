/*
 * Binds the opportunities_list_savings_banner layout to typed references for a truck icon, three
 * text views and two plain views. inflate creates the tree and calls bind, which looks up the
 * children in order and aborts with a NullPointerException naming the first missing ID. The layout
 * field is not looked up: bind fills it with the root itself, so rootView and layout refer to the
 * same ConstraintLayout.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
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
 * Instances are immutable holders: every field is final and set once by the constructor.
 */
public final class OpportunitiesSavingsBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconTruck;

    /**
     * Same object as rootView when created through bind, so changing one changes the other.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textChooseDeliveryForMessaging;

    @NonNull
    public final TextView textSaveTotalAYearHeader;

    @NonNull
    public final TextView textSaveTotalPerMonth;

    /**
     * Typed as View, so bind accepts any view class under these IDs.
     */
    @NonNull
    public final View viewChooseDeliveryFor;

    @NonNull
    public final View viewHeader;

    @SuppressLint("ResourceType")
    public OpportunitiesSavingsBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconTruck,
            @NonNull ConstraintLayout layout,
            @NonNull TextView textChooseDeliveryForMessaging,
            @NonNull TextView textSaveTotalAYearHeader,
            @NonNull TextView textSaveTotalPerMonth,
            @NonNull View viewChooseDeliveryFor,
            @NonNull View viewHeader) {
        this.rootView = rootView;
        this.iconTruck = iconTruck;
        this.layout = layout;
        this.textChooseDeliveryForMessaging = textChooseDeliveryForMessaging;
        this.textSaveTotalAYearHeader = textSaveTotalAYearHeader;
        this.textSaveTotalPerMonth = textSaveTotalPerMonth;
        this.viewChooseDeliveryFor = viewChooseDeliveryFor;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static OpportunitiesSavingsBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the call returns the banner's own root, which bind then casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.opportunities_list_savings_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static OpportunitiesSavingsBannerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the throw below names that view.
        int id;
        missingId:
        {
            id = R.id.iconTruck;
            ImageView iconTruck = ViewBindings.findChildViewById(rootView, id);
            if (iconTruck == null) {
                break missingId;
            }

            // The root itself doubles as the banner's layout.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The cast above sits between lookups but cannot break out of the block. A root that
            // is not a ConstraintLayout throws ClassCastException there, after the icon was
            // already found.
            id = R.id.textChooseDeliveryForMessaging;
            TextView textChooseDeliveryForMessaging = ViewBindings.findChildViewById(rootView, id);
            if (textChooseDeliveryForMessaging == null) {
                break missingId;
            }

            id = R.id.textSaveTotalAYearHeader;
            TextView textSaveTotalAYearHeader = ViewBindings.findChildViewById(rootView, id);
            if (textSaveTotalAYearHeader == null) {
                break missingId;
            }

            id = R.id.textSaveTotalPerMonth;
            TextView textSaveTotalPerMonth = ViewBindings.findChildViewById(rootView, id);
            if (textSaveTotalPerMonth == null) {
                break missingId;
            }

            id = R.id.viewChooseDeliveryFor;
            View viewChooseDeliveryFor = ViewBindings.findChildViewById(rootView, id);
            if (viewChooseDeliveryFor == null) {
                break missingId;
            }

            id = R.id.viewHeader;
            View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            // rootView is cast again here; both casts yield the same object, passed as root and as
            // layout.
            return new OpportunitiesSavingsBannerBinding((ConstraintLayout) rootView, iconTruck,
                    layout, textChooseDeliveryForMessaging, textSaveTotalAYearHeader,
                    textSaveTotalPerMonth, viewChooseDeliveryFor, viewHeader);
        }
        // For example, if viewHeader is absent, every earlier lookup has passed and the message
        // ends with the resource name id/viewHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
