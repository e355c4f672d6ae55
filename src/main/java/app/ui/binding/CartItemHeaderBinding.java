/*
 * Wraps the inflated cart item header row in a typed binding. inflate builds the view from the
 * layout and passes it to bind, which wraps the root LinearLayout without looking up any child
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltenia.medcopharmacy.R;

/**
 * A view binding object for the cart_item_header layout.
 */
public final class CartItemHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout header;

    public CartItemHeaderBinding(@NonNull LinearLayout root, @NonNull LinearLayout header) {
        this.root = root;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CartItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_item_header, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartItemHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // header is the root itself, so both fields point at the same LinearLayout; a root of any
        // other view type makes this cast throw ClassCastException.
        LinearLayout header = (LinearLayout) rootView;

        return new CartItemHeaderBinding((LinearLayout) rootView, header);
    }
}
