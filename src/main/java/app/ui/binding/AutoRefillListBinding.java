/*
 * Gives typed access to the auto-refill list screen under a FrameLayout root: a RecyclerView, two
 * SwipeRefreshLayout containers and an error TextView. inflate builds
 * R.layout.auto_refill_list_fragment and passes it to bind. bind finds the four children by id and
 * either constructs the binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/**
 * View binding for AutoRefillList.
 */
public final class AutoRefillListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewAutoRefills;

    @NonNull
    public final SwipeRefreshLayout refreshAutoRefillsList;

    /**
     * A second SwipeRefreshLayout, separate from refreshAutoRefillsList. Refresh listeners and
     * refreshing state must be set on each one that should respond.
     */
    @NonNull
    public final SwipeRefreshLayout refreshEmptyView;

    @NonNull
    public final TextView textError;

    public AutoRefillListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewAutoRefills,
            @NonNull SwipeRefreshLayout refreshAutoRefillsList,
            @NonNull SwipeRefreshLayout refreshEmptyView, @NonNull TextView textError) {
        this.rootView = rootView;
        this.recyclerViewAutoRefills = recyclerViewAutoRefills;
        this.refreshAutoRefillsList = refreshAutoRefillsList;
        this.refreshEmptyView = refreshEmptyView;
        this.textError = textError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoRefillListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerViewAutoRefills;
            RecyclerView recyclerViewAutoRefills = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAutoRefills == null) {
                break missingId;
            }

            id = R.id.refreshAutoRefillsList;
            SwipeRefreshLayout refreshAutoRefillsList = ViewBindings.findChildViewById(rootView, id);
            if (refreshAutoRefillsList == null) {
                break missingId;
            }

            id = R.id.refreshEmptyView;
            SwipeRefreshLayout refreshEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (refreshEmptyView == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            // The cast makes a non-FrameLayout root fail with ClassCastException, but only after
            // all four lookups have passed.
            return new AutoRefillListBinding((FrameLayout) rootView, recyclerViewAutoRefills,
                    refreshAutoRefillsList, refreshEmptyView, textError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException before bind runs.
     */
    @NonNull
    public static AutoRefillListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_refill_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
