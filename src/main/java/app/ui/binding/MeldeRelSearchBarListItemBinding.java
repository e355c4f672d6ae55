/*
 * Binds a list row made of one divider and one result text, inflated from the
 * request_an_rx_search_bar_list_item layout, whose name differs from the class name. bind checks
 * divider first and then the text, and throws for the first one that is absent. Otherwise it wraps
 * both views together with the root, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class MeldeRelSearchBarListItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Divider divider;

  public final TextView textViewMeldeRelSearchResult;

  public MeldeRelSearchBarListItemBinding(ConstraintLayout root,
      Divider divider, TextView textViewMeldeRelSearchResult) {
    this.root = root;
    this.divider = divider;
    this.textViewMeldeRelSearchResult = textViewMeldeRelSearchResult;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MeldeRelSearchBarListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView yields the layout root either way. A null
    // parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.request_an_rx_search_bar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeldeRelSearchBarListItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because divider is checked first, a layout missing both views reports only "divider".
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textViewMeldeRelSearchResult;
      TextView textViewMeldeRelSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeldeRelSearchResult == null) {
        break missingId;
      }

      // The root cast happens here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after both children have been found.
      return new MeldeRelSearchBarListItemBinding((ConstraintLayout) rootView, divider,
          textViewMeldeRelSearchResult);
    }
    // The message carries the full resource name, such as
    // "<package>:id/textViewMeldeRelSearchResult", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
