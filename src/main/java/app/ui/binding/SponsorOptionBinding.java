/*
 * Wraps an already inflated option row, giving typed access to its divider and two text views.
 * Only bind is offered, so callers inflate the row themselves and pass its root to bind. bind
 * checks the three children in order and throws on the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class SponsorOptionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Divider sponsorDivider;

    public final TextView optionText;

    public final TextView optionLabelText;

    public SponsorOptionBinding(ConstraintLayout rootView, Divider sponsorDivider,
            TextView optionText, TextView optionLabelText) {
        this.root = rootView;
        this.sponsorDivider = sponsorDivider;
        this.optionText = optionText;
        this.optionLabelText = optionLabelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SponsorOptionBinding bind(View rootView) {
        int id;
        // A null lookup breaks out with id still naming that view, so the exception reports the
        // first absent child.
        missingId: {
            id = R.id.dividerSponsorOption;
            Divider sponsorDivider = ViewBindings.findChildViewById(rootView, id);
            if (sponsorDivider == null) {
                break missingId;
            }
            id = R.id.textOption;
            TextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }
            id = R.id.textOptionLabel;
            TextView optionLabelText = ViewBindings.findChildViewById(rootView, id);
            if (optionLabelText == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout at the top of the row; any other type
            // throws ClassCastException.
            return new SponsorOptionBinding((ConstraintLayout) rootView, sponsorDivider, optionText,
                    optionLabelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
