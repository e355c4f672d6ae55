package app.backhandler;

import a7.n_2;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.z0_2;

import ar.p_2;

import c.q_2;

import p1.z_2;

/**
 * Sets the Compose UI content of an activity, reusing an existing ComposeView when present.
 */
public abstract class ComposeContentSetter {
    /**
     * Used only for a newly created ComposeView passed to setContentView.
     */
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    public static final void setComposeContent(q_2 activity, z_2 parent, p_2 content) {
        // Only the first child of android.R.id.content is checked; a ComposeView anywhere else is
        // not reused.
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .getChildAt(0);
        ComposeView composeView;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        } else {
            composeView = null;
        }
        // An existing view stays in place: only parent and content change, and setContentView is
        // not called again.
        if (composeView != null) {
            composeView.setParentCompositionContext(parent);
            composeView.setContent(content);
            return;
        }
        // Mask 6 sets bits 1 and 2, so the attribute set and style arguments take their defaults.
        ComposeView newView = new ComposeView(activity, null, 0, 6, null);
        // Set content and parent before setContentView
        newView.setParentCompositionContext(parent);
        newView.setContent(content);
        // Set the view tree owners before setting the content view
        ensureViewTreeOwners(activity);
        activity.setContentView(newView, wrapParams);
    }

    // Variant with an optional parent: bit 0 of the mask means no parent was given
    public static void setComposeContentDefault(q_2 activity, z_2 parent, p_2 content, int mask, Object unused) {
        setComposeContent(activity, (mask & 1) != 0 ? null : parent, content);
    }

    /**
     * Each owner is set only when absent, so owners already attached to the decor view are kept.
     */
    public static final void ensureViewTreeOwners(q_2 activity) {
        View root = activity.getWindow().getDecorView();
        if (z0_2.a(root) == null) {
            z0_2.b(root, activity);
        }
        if (a1_2.a(root) == null) {
            a1_2.b(root, activity);
        }
        if (n_2.a(root) == null) {
            n_2.b(root, activity);
        }
    }
}
