package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * Binding for the generic success dialog. contentLayout is the root view itself, so it and root
 * are the same object.
 */
public final class GenericSuccessDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton primaryButton;

    public final View colorBar;

    public final ImageView closeIcon;

    public final ImageView successImage;

    public final ConstraintLayout contentLayout;

    public final TextView contentText;

    public final TextView headlineText;

    public final TextView subContentText;

    public GenericSuccessDialogBinding(ConstraintLayout rootView, MaterialButton primaryButton,
            View colorBar, ImageView closeIcon, ImageView successImage,
            ConstraintLayout contentLayout, TextView contentText, TextView headlineText,
            TextView subContentText) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.colorBar = colorBar;
        this.closeIcon = closeIcon;
        this.successImage = successImage;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.headlineText = headlineText;
        this.subContentText = subContentText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflated with attachToRoot false, then added with addView on request. parent must be
     * non-null in that case.
     */
    public static GenericSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_generic_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven children are looked up, and the first missing one, in lookup order, is reported.
     * rootView must be a ConstraintLayout, or the casts throw.
     */
    public static GenericSuccessDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonPrimary;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.colorBar;
            // Typed as plain View, so any view type carrying this id is accepted.
            View colorBar = ViewBindings.findChildViewById(rootView, id);
            if (colorBar == null) {
                break missingId;
            }
            id = R.id.iconClose;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.imageSuccess;
            ImageView successImage = ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }
            // No lookup is needed because the root is the content layout. It cannot be missing,
            // but the cast throws ClassCastException for any other root type.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.textContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.textHeadline;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }
            id = R.id.textSubContent;
            TextView subContentText = ViewBindings.findChildViewById(rootView, id);
            if (subContentText == null) {
                break missingId;
            }
            return new GenericSuccessDialogBinding((ConstraintLayout) rootView, primaryButton,
                    colorBar, closeIcon, successImage, contentLayout, contentText, headlineText,
                    subContentText);
        }
        // id holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
