/*
 * Binds a ConstraintLayout that holds a title text and a description text, inflated from
 * dialog_medication_not_covered_info. inflate creates the views and hands the root to bind. bind
 * finds the description first and then the title, and it builds the holder or throws with the name
 * of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class MedicationNotCoveredInfoBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final TextView textMoreInfoDescription;

    @NonNull public final TextView textMoreInfoTitle;

    /**
     * References are stored without checks; only bind guarantees both texts exist.
     */
    public MedicationNotCoveredInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textMoreInfoDescription, @NonNull TextView textMoreInfoTitle) {
        this.root = rootView;
        this.textMoreInfoDescription = textMoreInfoDescription;
        this.textMoreInfoTitle = textMoreInfoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so parent only lends layout parameters, then adds the root by
     * hand when attachToParent is true, which needs a non-null parent or addView throws
     * NullPointerException.
     */
    @NonNull
    public static MedicationNotCoveredInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_medication_not_covered_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedicationNotCoveredInfoBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left early
        int id;
        missingId: {
            // The description is looked up before the title, so when both are absent the exception
            // names only textMoreInfoDescription.
            id = R.id.textMoreInfoDescription;
            TextView textMoreInfoDescription = ViewBindings.findChildViewById(rootView, id);
            if (textMoreInfoDescription == null) {
                break missingId;
            }

            id = R.id.textMoreInfoTitle;
            TextView textMoreInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textMoreInfoTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last and throws ClassCastException if the root is
            // another type, even though both texts were found.
            return new MedicationNotCoveredInfoBinding((ConstraintLayout) rootView,
                    textMoreInfoDescription, textMoreInfoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
