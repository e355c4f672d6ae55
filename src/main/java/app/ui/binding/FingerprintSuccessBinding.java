/*
 * Holds typed references to the four child views of the fingerprint_success_fragment layout under
 * a ConstraintLayout root. inflate creates the view tree and then calls bind. bind resolves the
 * children by id in order and returns a populated instance, or throws for the first missing one.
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

public final class FingerprintSuccessBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    public final ConstraintLayout root;

    public final MaterialButton buttonContinue;
    public final ImageView iconSuccess;
    public final TextView textHeader;
    public final TextView textMessage;

    public FingerprintSuccessBinding(
            ConstraintLayout root, MaterialButton buttonContinue, ImageView iconSuccess,
            TextView textHeader, TextView textMessage) {
        this.root = root;
        this.buttonContinue = buttonContinue;
        this.iconSuccess = iconSuccess;
        this.textHeader = textHeader;
        this.textMessage = textMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FingerprintSuccessBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation. The addView below attaches it only on
        // request, and then parent must be non-null.
        View view = inflater.inflate(R.layout.fingerprint_success_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FingerprintSuccessBinding bind(View view) {
        int id;
        missingId: {
        // The first lookup. If this view is missing, none of the other ids are checked.
        id = R.id.buttonContinue;
        MaterialButton buttonContinue = ViewBindings.findChildViewById(view, id);
        if (buttonContinue == null) {
            break missingId;
        }

        id = R.id.iconSuccess;
        ImageView iconSuccess = ViewBindings.findChildViewById(view, id);
        if (iconSuccess == null) {
            break missingId;
        }

        id = R.id.textHeader;
        TextView textHeader = ViewBindings.findChildViewById(view, id);
        if (textHeader == null) {
            break missingId;
        }

        id = R.id.textMessage;
        TextView textMessage = ViewBindings.findChildViewById(view, id);
        if (textMessage == null) {
            break missingId;
        }

        // The root cast happens after all four lookups. It throws ClassCastException if the root
        // is not a ConstraintLayout.
        return new FingerprintSuccessBinding(
                (ConstraintLayout) view, buttonContinue, iconSuccess, textHeader, textMessage);
        }
        // Reached only by break, with id still holding the failed lookup. For example, if
        // textHeader is missing, the message ends with R.id.textHeader's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
