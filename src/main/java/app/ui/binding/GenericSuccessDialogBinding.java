/*
 * Gives typed access to a success dialog's button, close and success icons, colour bar and three
 * text views. inflate creates the layout and passes its root to bind. bind resolves each child by
 * id in a fixed order inside a labelled block. It returns a filled holder, or it leaves the block
 * and throws on the first lookup that comes back null.
 */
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

public final class GenericSuccessDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton buttonPrimary;

    public final View colorBar;

    public final ImageView iconClose;

    public final ImageView imageSuccess;

    public final ConstraintLayout contentLayout;

    public final TextView textContent;

    public final TextView textHeadline;

    public final TextView textSubContent;

    public GenericSuccessDialogBinding(ConstraintLayout rootView, MaterialButton buttonPrimary,
            View colorBar, ImageView iconClose, ImageView imageSuccess,
            ConstraintLayout contentLayout, TextView textContent, TextView textHeadline,
            TextView textSubContent) {
        this.root = rootView;
        this.buttonPrimary = buttonPrimary;
        this.colorBar = colorBar;
        this.iconClose = iconClose;
        this.imageSuccess = imageSuccess;
        this.contentLayout = contentLayout;
        this.textContent = textContent;
        this.textHeadline = textHeadline;
        this.textSubContent = textSubContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static GenericSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the dialog layout's root, which bind expects;
        // parent, if given, only lends layout parameters until it is added below.
        View root = inflater.inflate(R.layout.dialog_generic_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GenericSuccessDialogBinding bind(View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // of the view that was not found.
        int id;
        missingId: {
            id = R.id.buttonPrimary;
            // findChildViewById returns its result as the assigned type, so a view that has this
            // id but is not a MaterialButton throws ClassCastException rather than reaching the
            // null check.
            MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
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
            id = R.id.imageSuccess;
            ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imageSuccess == null) {
                break missingId;
            }
            // contentLayout is the root itself, not a looked-up child, so it can never trigger the
            // missing-view path and always equals root in the built holder.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }
            id = R.id.textHeadline;
            TextView textHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textHeadline == null) {
                break missingId;
            }
            id = R.id.textSubContent;
            TextView textSubContent = ViewBindings.findChildViewById(rootView, id);
            if (textSubContent == null) {
                break missingId;
            }
            return new GenericSuccessDialogBinding((ConstraintLayout) rootView, buttonPrimary,
                    colorBar, iconClose, imageSuccess, contentLayout, textContent, textHeadline,
                    textSubContent);
        }
        // Reached only through a break; getResourceName turns the failed id into its
        // package:type/entry name for the message, so with both buttonPrimary and colorBar absent
        // only buttonPrimary is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
