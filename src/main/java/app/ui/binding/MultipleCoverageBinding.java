/*
 * Binds the views of the multiple_coverage_view_holder layout into final fields: a
 * ConstraintLayout root with two dividers, an icon and two text lines. inflate builds the tree and
 * passes it to bind. bind finds five children by id and stops at the first absent one; if all are
 * found, it constructs the binding. A missing child surfaces as a NullPointerException that names
 * its id.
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

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class MultipleCoverageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Divider dividerBottom;

    @NonNull
    public final Divider dividerTop;

    @NonNull
    public final ImageView indicatorIcon;

    /**
     * Not a separate child: bind fills it with the root itself, so contentLayout and root are the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView lineOneText;

    @NonNull
    public final TextView lineTwoText;

    public MultipleCoverageBinding(@NonNull ConstraintLayout rootView,
        @NonNull Divider dividerBottom, @NonNull Divider dividerTop, @NonNull ImageView indicatorIcon,
        @NonNull ConstraintLayout contentLayout, @NonNull TextView lineOneText,
        @NonNull TextView lineTwoText) {
        this.root = rootView;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.indicatorIcon = indicatorIcon;
        this.contentLayout = contentLayout;
        this.lineOneText = lineOneText;
        this.lineTwoText = lineTwoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MultipleCoverageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the new root, which is what bind needs.
        // The parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.multiple_coverage_view_holder, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleCoverageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The field names drop the MultipleCoverage part of the ids. For example,
            // dividerBottom comes from R.id.dividerMultipleCoverageBottom.
            id = R.id.dividerMultipleCoverageBottom;
            Divider dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerMultipleCoverageTop;
            Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.iconIndicator;
            ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
            if (indicatorIcon == null) {
                break missingId;
            }

            // Taken by cast rather than lookup, because findChildViewById searches only below
            // rootView. A root that is not a ConstraintLayout throws a ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.textMultipleCoverageLineOne;
            TextView lineOneText = ViewBindings.findChildViewById(rootView, id);
            if (lineOneText == null) {
                break missingId;
            }

            id = R.id.textMultipleCoverageLineTwo;
            TextView lineTwoText = ViewBindings.findChildViewById(rootView, id);
            if (lineTwoText == null) {
                break missingId;
            }

            return new MultipleCoverageBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
                indicatorIcon, contentLayout, lineOneText, lineTwoText);
        }
        // id holds whichever lookup failed, so only the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
