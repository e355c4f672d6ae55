/*
 * Binds the manage_dose_reminders_fragment tree, whose root is a ConstraintLayout, to its
 * reminders RecyclerView, SwipeRefreshLayout and header text. bind looks up listReminders,
 * refreshReminders and textHeader in that order and throws a NullPointerException naming the first
 * one not found. inflate inflates the tree unattached, attaches it when asked, then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManageGarraRoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * remindersList is bound from ID listReminders and refreshLayout from refreshReminders; neither
   * is configured here.
   */
  @NonNull
  public final RecyclerView remindersList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView headerText;

  public ManageGarraRoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView remindersList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.remindersList = remindersList;
    this.refreshLayout = refreshLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageGarraRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters even when not attaching. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.manage_dose_reminders_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageGarraRoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.listReminders;
      RecyclerView remindersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (remindersList == null) {
        break missingId;
      }

      id = R.id.refreshReminders;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Only the three children are looked up by ID; the root is cast directly and must be a
      // ConstraintLayout, or this line throws ClassCastException.
      return new ManageGarraRoBinding((ConstraintLayout) rootView, remindersList,
          refreshLayout, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
