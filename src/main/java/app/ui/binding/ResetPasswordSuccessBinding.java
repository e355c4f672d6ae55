/*
 * Binds the password-reset success screen's views so the screen's code can reach its close button,
 * icons, header text and colour bar through typed fields. inflate creates the view tree and passes
 * it to bind, which resolves the children by id and throws if one is absent.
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

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * A view binding object for the registration_reset_password_success_fragment layout.
 */
public final class ResetPasswordSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton buttonClose;
    /**
     * Typed as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View colorBar;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView iconSuccess;
    @NonNull
    public final TextView textHeader;

    /**
     * Assigns the views without checking them; bind is the path that guarantees they are non-null.
     */
    public ResetPasswordSuccessBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton buttonClose, @NonNull View colorBar, @NonNull ImageView iconClose,
            @NonNull ImageView iconSuccess, @NonNull TextView textHeader) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.colorBar = colorBar;
        this.iconClose = iconClose;
        this.iconSuccess = iconSuccess;
        this.textHeader = textHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root even when attaching;
        // passing parent still applies the XML layout params, and parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.registration_reset_password_success_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResetPasswordSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and the first missing id ends the block, so only that
            // one appears in the error.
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

            id = R.id.iconSuccess;
            ImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
            if (iconSuccess == null) {
                break missingId;
            }

            id = R.id.textHeader;
            TextView textHeader = ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null) {
                break missingId;
            }

            // The root itself is not searched for; it must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new ResetPasswordSuccessBinding((ConstraintLayout) rootView, buttonClose,
                    colorBar, iconClose, iconSuccess, textHeader);
        }
        // For example, with only textHeader missing, the four earlier lookups succeed, id still
        // equals R.id.textHeader here, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
