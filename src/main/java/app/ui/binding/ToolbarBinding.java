/*
 * Binds a toolbar layout: a ConstraintLayout root with an app bar button, a ComposeView, two icon
 * images, a logo image and a title text. Only bind is present, so the toolbar view comes from
 * elsewhere. bind resolves six children by id and stores the root twice, as rootView and
 * rootLayout, which point to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/**
 * View binding for Toolbar.
 */
public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button appBarButton;

    /**
     * Hosts Jetpack Compose content inside this View hierarchy; the binding only exposes it, and
     * any content must be set by the caller with setContent.
     */
    @NonNull
    public final ComposeView composeViewDebug;

    @NonNull
    public final ImageView iconMenu;

    @NonNull
    public final ImageView iconToolbar;

    @NonNull
    public final ImageView logoExpressScripts;

    @NonNull
    public final TextView textActionBarTitle;

    /**
     * Not looked up by id; it is the root cast again, so it is always identical to rootView and
     * can never cause the missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button appBarButton,
            @NonNull ComposeView composeViewDebug, @NonNull ImageView iconMenu,
            @NonNull ImageView iconToolbar, @NonNull ImageView logoExpressScripts,
            @NonNull TextView textActionBarTitle, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.appBarButton = appBarButton;
        this.composeViewDebug = composeViewDebug;
        this.iconMenu = iconMenu;
        this.iconToolbar = iconToolbar;
        this.logoExpressScripts = logoExpressScripts;
        this.textActionBarTitle = textActionBarTitle;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBarButton;
            Button appBarButton = ViewBindings.findChildViewById(rootView, id);
            if (appBarButton == null) {
                break missingId;
            }

            id = R.id.composeViewDebug;
            ComposeView composeViewDebug = ViewBindings.findChildViewById(rootView, id);
            if (composeViewDebug == null) {
                break missingId;
            }

            id = R.id.iconMenu;
            ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
            if (iconMenu == null) {
                break missingId;
            }

            id = R.id.iconToolbar;
            ImageView iconToolbar = ViewBindings.findChildViewById(rootView, id);
            if (iconToolbar == null) {
                break missingId;
            }

            id = R.id.logoExpressScripts;
            ImageView logoExpressScripts = ViewBindings.findChildViewById(rootView, id);
            if (logoExpressScripts == null) {
                break missingId;
            }

            id = R.id.textActionBarTitle;
            TextView textActionBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (textActionBarTitle == null) {
                break missingId;
            }

            // The root view is also exposed as its own field.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The root already passed the identical cast just above, so this second cast cannot
            // fail here; the first and last arguments are the same instance.
            return new ToolbarBinding((ConstraintLayout) rootView, appBarButton, composeViewDebug,
                    iconMenu, iconToolbar, logoExpressScripts, textActionBarTitle, rootLayout);
        }
        // For a missing title, for example, the message reads "Missing required view with ID:
        // <package>:id/textActionBarTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
