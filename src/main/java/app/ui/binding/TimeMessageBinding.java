/*
 * Binds a ConstraintLayout root to three TextViews, textEditTime, textTimeLabel and
 * textTimeMessage, as typed fields. Only bind is offered, so the caller inflates or already holds
 * the view. bind checks the three ids in that order and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

public final class TimeMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textEditTime;

  @NonNull
  public final TextView textTimeLabel;

  @NonNull
  public final TextView textTimeMessage;

  public TimeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textEditTime,
      @NonNull TextView textTimeLabel, @NonNull TextView textTimeMessage) {
    this.rootView = rootView;
    this.textEditTime = textEditTime;
    this.textTimeLabel = textTimeLabel;
    this.textTimeMessage = textTimeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeMessageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, whose name goes into the exception.
    int id;
    // When textEditTime and textTimeMessage are both absent, textEditTime is reported, because its
    // check comes first.
    missingId: {
      id = R.id.textEditTime;
      TextView textEditTime = ViewBindings.findChildViewById(rootView, id);
      if (textEditTime == null) {
        break missingId;
      }

      id = R.id.textTimeLabel;
      TextView textTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTimeLabel == null) {
        break missingId;
      }

      id = R.id.textTimeMessage;
      TextView textTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (textTimeMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must itself be a ConstraintLayout,
      // or this cast throws.
      return new TimeMessageBinding((ConstraintLayout) rootView, textEditTime, textTimeLabel,
          textTimeMessage);
    }
    // The message carries the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
