/*
 * Holds typed references to the views of the
 * communication_preferences_paperless_documents_fragment layout: a ConstraintLayout root, a save
 * button, a nested scroll view and six ComposeView hosts. inflate creates the tree from the layout
 * and passes it to bind. bind resolves each child by id in a fixed order and returns a populated
 * instance, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class CommunicationPreferencesPaperlessBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    public final ConstraintLayout root;

    /**
     * The ComposeView fields are only containers located by id. This class puts no content into
     * them.
     */
    public final ComposeView annualNoticeOfChangePreference;
    public final MaterialButton buttonSave;
    public final ComposeView coverageReviewPreference;
    public final ComposeView explanationOfBenefitsPreference;
    public final ComposeView goPaperlessCard;
    public final ComposeView literaturePackPreference;
    public final ComposeView medicarePlanPreference;
    /**
     * A child found by id below the root. It is a different object from root.
     */
    public final NestedScrollView scrollViewPaperlessDocuments;

    public CommunicationPreferencesPaperlessBinding(
            ConstraintLayout root, ComposeView annualNoticeOfChangePreference, MaterialButton buttonSave,
            ComposeView coverageReviewPreference, ComposeView explanationOfBenefitsPreference,
            ComposeView goPaperlessCard, ComposeView literaturePackPreference,
            ComposeView medicarePlanPreference, NestedScrollView scrollViewPaperlessDocuments) {
        this.root = root;
        this.annualNoticeOfChangePreference = annualNoticeOfChangePreference;
        this.buttonSave = buttonSave;
        this.coverageReviewPreference = coverageReviewPreference;
        this.explanationOfBenefitsPreference = explanationOfBenefitsPreference;
        this.goPaperlessCard = goPaperlessCard;
        this.literaturePackPreference = literaturePackPreference;
        this.medicarePlanPreference = medicarePlanPreference;
        this.scrollViewPaperlessDocuments = scrollViewPaperlessDocuments;
    }

    /**
     * Returns the root as ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CommunicationPreferencesPaperlessBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params can be built, and the view is not
        // attached here. Attaching is done below when requested, and that path needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.communication_preferences_paperless_documents_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CommunicationPreferencesPaperlessBinding bind(View view) {
        // Holds the id being looked up. When a lookup fails, it is the value named in the
        // exception.
        int id;
        // Any null lookup breaks out of this block. Falling through to the return means all eight
        // children were found.
        missingId: {
        id = R.id.annualNoticeOfChangePreference;
        ComposeView annualNoticeOfChangePreference = ViewBindings.findChildViewById(view, id);
        if (annualNoticeOfChangePreference == null) {
            break missingId;
        }

        id = R.id.buttonSave;
        MaterialButton buttonSave = ViewBindings.findChildViewById(view, id);
        if (buttonSave == null) {
            break missingId;
        }

        id = R.id.coverageReviewPreference;
        ComposeView coverageReviewPreference = ViewBindings.findChildViewById(view, id);
        if (coverageReviewPreference == null) {
            break missingId;
        }

        id = R.id.explanationOfBenefitsPreference;
        ComposeView explanationOfBenefitsPreference = ViewBindings.findChildViewById(view, id);
        if (explanationOfBenefitsPreference == null) {
            break missingId;
        }

        id = R.id.goPaperlessCard;
        ComposeView goPaperlessCard = ViewBindings.findChildViewById(view, id);
        if (goPaperlessCard == null) {
            break missingId;
        }

        id = R.id.literaturePackPreference;
        ComposeView literaturePackPreference = ViewBindings.findChildViewById(view, id);
        if (literaturePackPreference == null) {
            break missingId;
        }

        id = R.id.medicarePlanPreference;
        ComposeView medicarePlanPreference = ViewBindings.findChildViewById(view, id);
        if (medicarePlanPreference == null) {
            break missingId;
        }

        // Looked up last, so this id is reported only when every earlier view is present.
        id = R.id.scrollViewPaperlessDocuments;
        NestedScrollView scrollViewPaperlessDocuments = ViewBindings.findChildViewById(view, id);
        if (scrollViewPaperlessDocuments == null) {
            break missingId;
        }

        // Runs after all lookups. It throws ClassCastException if the root of the view is not a
        // ConstraintLayout.
        return new CommunicationPreferencesPaperlessBinding(
                (ConstraintLayout) view, annualNoticeOfChangePreference, buttonSave,
                coverageReviewPreference, explanationOfBenefitsPreference, goPaperlessCard,
                literaturePackPreference, medicarePlanPreference, scrollViewPaperlessDocuments);
        }
        // For example, if buttonSave is missing, id holds R.id.buttonSave, and the message becomes
        // the fixed text followed by that id's package:type/entry resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
