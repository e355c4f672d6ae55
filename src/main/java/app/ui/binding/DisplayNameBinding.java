/*
 * Holds typed references to a ConstraintLayout root and four of its children: a Divider and three
 * TextViews. Only bind is offered, so callers must supply a view that is already inflated. bind
 * looks up each child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DisplayNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Divider dividerDisplayName;

  @NonNull
  public final TextView textDisplayNameLabel;

  @NonNull
  public final TextView textDisplayNameMessage;

  @NonNull
  public final TextView textEditDisplayName;

  public DisplayNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider dividerDisplayName, @NonNull TextView textDisplayNameLabel,
      @NonNull TextView textDisplayNameMessage, @NonNull TextView textEditDisplayName) {
    this.rootView = rootView;
    this.dividerDisplayName = dividerDisplayName;
    this.textDisplayNameLabel = textDisplayNameLabel;
    this.textDisplayNameMessage = textDisplayNameMessage;
    this.textEditDisplayName = textEditDisplayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayNameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path below and skips
    // every later lookup, so reaching the return means all four views were found.
    missingId: {
      id = R.id.dividerDisplayName;
      Divider dividerDisplayName = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerDisplayName == null) {
        break missingId;
      }

      // Example: if the Divider is present but this label is not, id ends as
      // R.id.textDisplayNameLabel, and that is the name reported.
      id = R.id.textDisplayNameLabel;
      TextView textDisplayNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDisplayNameLabel == null) {
        break missingId;
      }

      id = R.id.textDisplayNameMessage;
      TextView textDisplayNameMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDisplayNameMessage == null) {
        break missingId;
      }

      id = R.id.textEditDisplayName;
      TextView textEditDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEditDisplayName == null) {
        break missingId;
      }

      return new DisplayNameBinding((ConstraintLayout) rootView, dividerDisplayName,
          textDisplayNameLabel, textDisplayNameMessage, textEditDisplayName);
    }
    // Reached only after a break, with id still holding the ID of the lookup that returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
