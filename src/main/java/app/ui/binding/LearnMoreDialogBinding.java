/*
 * Binds the learn_more_dialog_fragment layout to typed references for a colour bar, a close icon
 * and two text views under a ConstraintLayout root. inflate creates the tree, optionally attaches
 * it, then calls bind. bind finds the four children in declaration order and builds the instance
 * only if all are present; otherwise it throws a NullPointerException naming the first absent ID.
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
 * View binding for the "learn more" dialog.
 */
public final class LearnMoreDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any view class with this ID satisfies the lookup.
     */
    @NonNull
    public final View colorBar;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textTitle;

    @SuppressLint("ResourceType")
    public LearnMoreDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View colorBar,
            @NonNull ImageView iconClose,
            @NonNull TextView textInfo,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.colorBar = colorBar;
        this.iconClose = iconClose;
        this.textInfo = textInfo;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static LearnMoreDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the call returns the layout's own root rather than
        // the parent, and that root is what bind receives.
        View root = inflater.inflate(R.layout.learn_more_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree inflated elsewhere, as long as its root is a ConstraintLayout holding
     * all four IDs.
     */
    @NonNull
    @SuppressLint("ResourceType")
    public static LearnMoreDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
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

            id = R.id.textInfo;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only if none of the four lookups broke out of the labeled block.
            return new LearnMoreDialogBinding((ConstraintLayout) rootView, colorBar, iconClose,
                    textInfo, textTitle);
        }
        // Built only on failure, so the resource-name lookup costs nothing on the normal path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
