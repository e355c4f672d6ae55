/*
 * Binds the refill_review_fragment layout, whose FrameLayout root holds one RecyclerView for the
 * cart. inflate creates the tree unattached, attaches it on request and passes the root to bind.
 * bind must find recyclerViewCart by id or throw a NullPointerException naming it.
 */
package com.fentero.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code refill_review_fragment.xml} layout file.
 */
public final class RefillReviewFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCart;

  public RefillReviewFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewCart) {
    this.rootView = rootView;
    this.recyclerViewCart = recyclerViewCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root instead of the parent.
    View root = inflater.inflate(R.layout.refill_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillReviewFragmentBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, the only possible failure names recyclerViewCart.
    missingId: {
      id = R.id.recyclerViewCart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException.
      return new RefillReviewFragmentBinding((FrameLayout) rootView, recyclerViewCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
