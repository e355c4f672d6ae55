/*
 * Wraps the cart review layout so callers reach its recycler view through a typed field instead of
 * looking it up by id. inflate builds the view tree and hands its root to bind, which checks the
 * one required child and builds the holder; bind can also be called on a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class CartReviewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView cartRecycler;

    public final ConstraintLayout contentLayout;

    public CartReviewBinding(ConstraintLayout rootView, RecyclerView cartRecycler,
            ConstraintLayout contentLayout) {
        this.root = rootView;
        this.cartRecycler = cartRecycler;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CartReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, which bind needs; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.cart_review_fragment, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CartReviewBinding bind(View rootView) {
        int id = R.id.recyclerViewCart;
        RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
        if (cartRecycler == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // root and contentLayout both receive rootView, so they are the same object; the cast
        // throws ClassCastException if the layout's top view is not a ConstraintLayout.
        return new CartReviewBinding((ConstraintLayout) rootView, cartRecycler,
                (ConstraintLayout) rootView);
    }
}
