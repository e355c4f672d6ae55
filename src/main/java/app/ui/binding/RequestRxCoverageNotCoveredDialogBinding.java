/*
 * Binds the not-covered dialog layout to typed references for a close button, a close icon, a
 * warning image, a colour bar, and a title and message. inflate creates the tree without attaching
 * it, adds it to the parent only on request, and passes the root to bind. bind checks the six
 * children in order. It either throws a NullPointerException naming the first missing ID or
 * returns a binding whose fields all point into that one tree.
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

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for the Rx coverage "not covered" dialog.
 */
public final class RequestRxCoverageNotCoveredDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Distinct from iconClose: the button and the image are separate views with separate IDs.
     */
    @NonNull
    public final MaterialButton buttonClose;

    /**
     * Kept as plain View; bind accepts whatever class the layout uses under this ID.
     */
    @NonNull
    public final View colorBar;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final ImageView imageWarningIcon;

    @NonNull
    public final TextView textNotCoveredMessage;

    @NonNull
    public final TextView textNotCoveredTitle;

    @SuppressLint("ResourceType")
    public RequestRxCoverageNotCoveredDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonClose,
            @NonNull View colorBar,
            @NonNull ImageView iconClose,
            @NonNull ImageView imageWarningIcon,
            @NonNull TextView textNotCoveredMessage,
            @NonNull TextView textNotCoveredTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.colorBar = colorBar;
        this.iconClose = iconClose;
        this.imageWarningIcon = imageWarningIcon;
        this.textNotCoveredMessage = textNotCoveredMessage;
        this.textNotCoveredTitle = textNotCoveredTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static RequestRxCoverageNotCoveredDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the dialog's own root rather than the
        // parent, and bind needs that root.
        View root = inflater.inflate(
                R.layout.request_an_rx_coverage_details_not_covered_dialog_fragment, parent,
                false);
        // When true, parent must not be null, since addView is invoked on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static RequestRxCoverageNotCoveredDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.buttonClose;
            MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.colorBar;
            View colorBar = ViewBindings.findChildViewById(rootView, id);
            if (colorBar == null) {
                break missingId;
            }

            id = R.id.iconClose;
            ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.imageWarningIcon;
            // If this lookup fails, the earlier three have passed and the error names the warning
            // image's ID; later views are never searched.
            ImageView imageWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageWarningIcon == null) {
                break missingId;
            }

            id = R.id.textNotCoveredMessage;
            TextView textNotCoveredMessage = ViewBindings.findChildViewById(rootView, id);
            if (textNotCoveredMessage == null) {
                break missingId;
            }

            id = R.id.textNotCoveredTitle;
            TextView textNotCoveredTitle = ViewBindings.findChildViewById(rootView, id);
            if (textNotCoveredTitle == null) {
                break missingId;
            }

            // Reached only when all six views were found. Casting the root to ConstraintLayout
            // here throws ClassCastException for any other root type.
            return new RequestRxCoverageNotCoveredDialogBinding((ConstraintLayout) rootView,
                    buttonClose, colorBar, iconClose, imageWarningIcon, textNotCoveredMessage,
                    textNotCoveredTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
