/*
 * Binds the views of the feedback_fragment layout, whose root is a ScrollView, into final typed
 * fields. inflate creates the tree and passes it to bind. bind looks up seven children by id and
 * stops at the first one that is absent; if all are found, it passes them to the constructor. A
 * failed lookup ends in a NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

public final class FeedbackFragmentBinding implements ViewBinding {

    /**
     * Set by casting the view passed to bind, so a root that is not a ScrollView throws a
     * ClassCastException.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final MaterialButton buttonSubmit;

    /**
     * Filled from R.id.editTextFeedback. Several fields here are named differently from their ids,
     * so find them in the layout by id, not by field name.
     */
    @NonNull
    public final TextInputEditText feedbackInput;

    @NonNull
    public final TextInputLayout feedbackLayout;

    @NonNull
    public final TextView characterLimitText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Filled from R.id.textFeedbackDescription1.
     */
    @NonNull
    public final TextView descriptionTextSecond;

    @NonNull
    public final TextView headerText;

    /**
     * Only stores the references. bind checks each one for null before it calls this.
     */
    public FeedbackFragmentBinding(@NonNull ScrollView rootView,
        @NonNull MaterialButton buttonSubmit, @NonNull TextInputEditText feedbackInput,
        @NonNull TextInputLayout feedbackLayout, @NonNull TextView characterLimitText,
        @NonNull TextView descriptionText, @NonNull TextView descriptionTextSecond,
        @NonNull TextView headerText) {
        this.root = rootView;
        this.buttonSubmit = buttonSubmit;
        this.feedbackInput = feedbackInput;
        this.feedbackLayout = feedbackLayout;
        this.characterLimitText = characterLimitText;
        this.descriptionText = descriptionText;
        this.descriptionTextSecond = descriptionTextSecond;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it. attachToRoot
        // stays false, so the inflater returns the root itself.
        View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves id set to the lookup that failed. For example, if R.id.textFeedbackHeader
        // is absent from the tree, every earlier lookup passes and the exception names that id.
        missingId: {
            id = R.id.buttonSubmit;
            MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.editTextFeedback;
            TextInputEditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackInput == null) {
                break missingId;
            }

            id = R.id.editTextFeedbackLayout;
            TextInputLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = R.id.textFeedbackCharacterLimit;
            TextView characterLimitText = ViewBindings.findChildViewById(rootView, id);
            if (characterLimitText == null) {
                break missingId;
            }

            id = R.id.textFeedbackDescription;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.textFeedbackDescription1;
            TextView descriptionTextSecond = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextSecond == null) {
                break missingId;
            }

            id = R.id.textFeedbackHeader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed.
            return new FeedbackFragmentBinding((ScrollView) rootView, buttonSubmit, feedbackInput,
                feedbackLayout, characterLimitText, descriptionText, descriptionTextSecond,
                headerText);
        }
        // Turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
