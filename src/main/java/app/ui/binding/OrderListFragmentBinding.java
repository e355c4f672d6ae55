/*
 * Wraps the inflated order list layout and exposes its search bar, list, two refresh containers,
 * error text and nested empty-search layout as typed final fields. Callers get an instance in one
 * of two ways: inflate builds the view tree and hands it to bind, or bind is called directly on a
 * tree that already exists. bind resolves every child by ID before it calls the constructor, so a
 * binding it returns never holds a null field. getRoot hands back the top ConstraintLayout, which
 * the caller can use as the screen's content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.weltenia.medcopharmacy.R;

/**
 * Instances cannot change: every field is final and is assigned exactly once, in the constructor.
 */
public final class OrderListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCancelSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageSearchIcon;

  /**
   * Holds a nested binding rather than a raw view, so the included empty-search layout's own
   * children are reached through this object.
   */
  @NonNull
  public final SearchEmptyBinding layoutEmptySearch;

  @NonNull
  public final FrameLayout orderList;

  @NonNull
  public final MaterialCardView orderSearch;

  @NonNull
  public final RecyclerView recyclerViewOrdersList;

  /**
   * refreshEmptyView and refreshOrdersList are two distinct SwipeRefreshLayout instances found
   * under different IDs, so refresh listeners and refreshing state set on one do not affect the
   * other.
   */
  @NonNull
  public final SwipeRefreshLayout refreshEmptyView;

  @NonNull
  public final SwipeRefreshLayout refreshOrdersList;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSearch;

  public OrderListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonCancelSearch, @NonNull EditText editSearch,
      @NonNull ImageView imageSearchIcon, @NonNull SearchEmptyBinding layoutEmptySearch,
      @NonNull FrameLayout orderList, @NonNull MaterialCardView orderSearch,
      @NonNull RecyclerView recyclerViewOrdersList, @NonNull SwipeRefreshLayout refreshEmptyView,
      @NonNull SwipeRefreshLayout refreshOrdersList, @NonNull TextView textError,
      @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.buttonCancelSearch = buttonCancelSearch;
    this.editSearch = editSearch;
    this.imageSearchIcon = imageSearchIcon;
    this.layoutEmptySearch = layoutEmptySearch;
    this.orderList = orderList;
    this.orderSearch = orderSearch;
    this.recyclerViewOrdersList = recyclerViewOrdersList;
    this.refreshEmptyView = refreshEmptyView;
    this.refreshOrdersList = refreshOrdersList;
    this.textError = textError;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object every time, the one that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater compute layout params
    // from the parent without adding the view, and it makes inflate return the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.order_list_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that failed; only a run where every lookup succeeds reaches the return
    // inside it. Lookups run in field order, so if both editSearch and textError are absent, the
    // message names editSearch.
    missingId: {
      id = R.id.buttonCancelSearch;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type on assignment. A view that has this ID but a different class therefore
      // throws ClassCastException instead of taking the missing-ID path.
      ImageButton buttonCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imageSearchIcon;
      ImageView imageSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchIcon == null) {
        break missingId;
      }

      id = R.id.layoutEmptySearch;
      View layoutEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySearch == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so if a later ID turns out
      // to be missing, this nested binding is discarded along with the other views already found.
      SearchEmptyBinding binding_layoutEmptySearch = SearchEmptyBinding.bind(layoutEmptySearch);

      id = R.id.orderList;
      FrameLayout orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.orderSearch;
      MaterialCardView orderSearch = ViewBindings.findChildViewById(rootView, id);
      if (orderSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrdersList;
      RecyclerView recyclerViewOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrdersList == null) {
        break missingId;
      }

      id = R.id.refreshEmptyView;
      SwipeRefreshLayout refreshEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (refreshEmptyView == null) {
        break missingId;
      }

      id = R.id.refreshOrdersList;
      SwipeRefreshLayout refreshOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (refreshOrdersList == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException, after all the lookups have already passed.
      return new OrderListFragmentBinding((ConstraintLayout) rootView, buttonCancelSearch,
          editSearch, imageSearchIcon, binding_layoutEmptySearch, orderList, orderSearch,
          recyclerViewOrdersList, refreshEmptyView, refreshOrdersList, textError, textSearch);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message says
    // which view is absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
