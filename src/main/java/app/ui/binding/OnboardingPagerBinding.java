/*
 * Holds typed references to the views of the onboarding_pager_fragment layout: a ScrollView root
 * containing a ConstraintLayout, two images and two text views. inflate builds the tree and passes
 * it to bind. bind resolves each child by id in a fixed order and returns a populated instance, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/**
 * A view binding class for the {@code onboarding_pager_fragment.xml} layout file.
 */
public final class OnboardingPagerBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ScrollView. getRoot returns this same object.
     */
    public final ScrollView root;

    /**
     * A ConstraintLayout found by id below the root. It is not the root itself.
     */
    public final ConstraintLayout coordinatorLayout;
    public final ImageView imageViewContent;
    public final ImageView imageViewExpressScriptsText;
    public final TextView textViewDescription;
    public final TextView textViewTitle;

    public OnboardingPagerBinding(
            ScrollView root, ConstraintLayout coordinatorLayout, ImageView imageViewContent,
            ImageView imageViewExpressScriptsText, TextView textViewDescription,
            TextView textViewTitle) {
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.imageViewContent = imageViewContent;
        this.imageViewExpressScriptsText = imageViewExpressScriptsText;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static OnboardingPagerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachment happens only through the addView below.
        // When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.onboarding_pager_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnboardingPagerBinding bind(View view) {
        int id;
        missingId: {
        // Lookups run in this order. The first one that returns null sets the id named in the
        // exception, and the rest are skipped.
        id = R.id.coordinatorLayout;
        ConstraintLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
        if (coordinatorLayout == null) {
            break missingId;
        }

        id = R.id.imageViewContent;
        ImageView imageViewContent = ViewBindings.findChildViewById(view, id);
        if (imageViewContent == null) {
            break missingId;
        }

        id = R.id.imageViewExpressScriptsText;
        ImageView imageViewExpressScriptsText = ViewBindings.findChildViewById(view, id);
        if (imageViewExpressScriptsText == null) {
            break missingId;
        }

        id = R.id.textViewDescription;
        TextView textViewDescription = ViewBindings.findChildViewById(view, id);
        if (textViewDescription == null) {
            break missingId;
        }

        id = R.id.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(view, id);
        if (textViewTitle == null) {
            break missingId;
        }

        // Runs only after all five lookups succeed. The cast throws ClassCastException if the root
        // is not a ScrollView.
        return new OnboardingPagerBinding(
                (ScrollView) view, coordinatorLayout, imageViewContent, imageViewExpressScriptsText,
                textViewDescription, textViewTitle);
        }
        // For example, if textViewTitle is missing, id holds R.id.textViewTitle, and the message
        // appends its package:type/entry resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
