/*
 * Binds the add-time list item layout, whose root is a LinearLayout and which has no id-bound
 * children; inflate creates the root and bind casts it into both fields, so after bind rootView
 * and rootDuplicate are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;

public final class ListItemAddTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootDuplicate;

  public ListItemAddTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootDuplicate) {
    this.rootView = rootView;
    this.rootDuplicate = rootDuplicate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_add_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddTimeBinding bind(@NonNull View rootView) {
    // This check makes a null view fail with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout, before any binding is built.
    LinearLayout rootDuplicate = (LinearLayout) rootView;

    return new ListItemAddTimeBinding((LinearLayout) rootView, rootDuplicate);
  }
}
