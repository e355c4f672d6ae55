/*
 * Binds a search result list item: a ConstraintLayout root with two dividers and one result text.
 * inflate builds the tree from price_a_med_search_bar_list_item and passes its root to bind. bind
 * finds the three children by id and either returns the binding or throws naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class ZalnoTroSearchResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Divider divider1;

  @NonNull
  public final Divider divider2;

  @NonNull
  public final TextView textZalnoTroSearchResult;

  /**
   * Stores the root and its three children with no checks. divider1 and divider2 share a type, so
   * swapping them in a call compiles but binds each field to the other's view.
   */
  public ZalnoTroSearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider divider1, @NonNull Divider divider2,
      @NonNull TextView textZalnoTroSearchResult) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.textZalnoTroSearchResult = textZalnoTroSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnoTroSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root for bind, while a given parent still shapes its
    // layout parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.price_a_med_search_bar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoTroSearchResultItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // divider1 is tried first, then divider2, then the text, and the first absent one is named in
    // the error.
    missingId: {
      id = R.id.divider1;
      Divider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      Divider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The layout id is textViewZalnoTroSearchResult, while the field omits "View". Renaming the
      // view in the layout means changing this id, not the field name.
      id = R.id.textViewZalnoTroSearchResult;
      TextView textZalnoTroSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (textZalnoTroSearchResult == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other top element throws ClassCastException
      // here, after all lookups pass.
      return new ZalnoTroSearchResultItemBinding((ConstraintLayout) rootView, divider1, divider2,
          textZalnoTroSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
