/*
 * Holds references to a ConstraintLayout-rooted layout with two dividers and a text view. inflate
 * creates the tree and hands it to bind. bind looks up the three children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

/**
 * View binding for opportunities no opportunities layout.
 *
 * */
public final class OpportunitiesNoOpportunitiesBinding implements ViewBinding {
    /**
     * Root returned by getRoot, filled by casting the view passed to bind.
     */
    public final ConstraintLayout rootLayout;
    public final Divider divider;
    public final Divider dividerNoOpportunitiesBottom;
    /**
     * Not looked up: bind casts the root into this field as well, so it is the same object as
     * rootLayout.
     */
    public final ConstraintLayout contentLayout;
    public final TextView textNoOpportunities;

    /**
     * Stores the references unchecked; bind passes only values it has already confirmed as
     * non-null.
     */
    public OpportunitiesNoOpportunitiesBinding(
            ConstraintLayout rootLayout, Divider divider,
            Divider dividerNoOpportunitiesBottom,
            ConstraintLayout contentLayout, TextView textNoOpportunities) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.dividerNoOpportunitiesBottom = dividerNoOpportunitiesBottom;
        this.contentLayout = contentLayout;
        this.textNoOpportunities = textNoOpportunities;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent must be non-null when attachToParent is true. The root is inflated detached and added
     * afterwards so that bind receives the inflated root rather than parent.
     */
    @NonNull
    public static OpportunitiesNoOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.opportunities_list_no_opportunities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpportunitiesNoOpportunitiesBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup so the failure path can name it.
        int id;
        missingId: {
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerNoOpportunitiesBottom;
            Divider dividerNoOpportunitiesBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerNoOpportunitiesBottom == null) {
                break missingId;
            }

            // A cast placed between lookups: a root that is not a ConstraintLayout throws
            // ClassCastException only after both dividers were found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.textNoOpportunities;
            TextView textNoOpportunities = ViewBindings.findChildViewById(rootView, id);
            if (textNoOpportunities == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view.
            return new OpportunitiesNoOpportunitiesBinding(
                (ConstraintLayout) rootView,
                divider,
                dividerNoOpportunitiesBottom,
                contentLayout,
                textNoOpportunities);
        }
        // The message carries the full resource name of the first missing id, such as a name
        // ending in id/textNoOpportunities.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
