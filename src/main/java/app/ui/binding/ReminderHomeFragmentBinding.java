/*
 * Gives typed access to a reminder-list screen whose only required child is a RecyclerView.
 * inflate builds the reminder_home_fragment layout, and bind either wraps the root and list or
 * throws if the list is absent.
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

public final class ReminderHomeFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerViewDoseReminderList;

  public ReminderHomeFragmentBinding(ConstraintLayout root,
      RecyclerView recyclerViewDoseReminderList) {
    this.root = root;
    this.recyclerViewDoseReminderList = recyclerViewDoseReminderList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ReminderHomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned. addView attaches it only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.reminder_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReminderHomeFragmentBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This is the only lookup, so any failure message names recyclerViewDoseReminderList.
      id = R.id.recyclerViewDoseReminderList;
      RecyclerView recyclerViewDoseReminderList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoseReminderList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the list
      // has been found.
      return new ReminderHomeFragmentBinding((ConstraintLayout) rootView,
          recyclerViewDoseReminderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
