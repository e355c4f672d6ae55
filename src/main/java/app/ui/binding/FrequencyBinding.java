/*
 * Wraps an already-inflated frequency row rooted at a ConstraintLayout, exposing its divider and
 * its label, message and edit TextViews as fields. There is no inflate here, so callers pass an
 * existing view to bind. bind looks up the four children by id in order, then either returns the
 * binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class FrequencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Divider dividerFrequency;

  @NonNull
  public final TextView textEditFrequency;

  @NonNull
  public final TextView textFrequencyLabel;

  @NonNull
  public final TextView textFrequencyMessage;

  public FrequencyBinding(@NonNull ConstraintLayout rootView, @NonNull Divider dividerFrequency,
      @NonNull TextView textEditFrequency, @NonNull TextView textFrequencyLabel,
      @NonNull TextView textFrequencyMessage) {
    this.rootView = rootView;
    this.dividerFrequency = dividerFrequency;
    this.textEditFrequency = textEditFrequency;
    this.textFrequencyLabel = textFrequencyLabel;
    this.textFrequencyMessage = textFrequencyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequencyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so if textFrequencyLabel is missing the error names
    // R.id.textFrequencyLabel and textFrequencyMessage is never searched.
    missingId: {
      id = R.id.dividerFrequency;
      Divider dividerFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dividerFrequency == null) {
        break missingId;
      }

      id = R.id.textEditFrequency;
      TextView textEditFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textEditFrequency == null) {
        break missingId;
      }

      id = R.id.textFrequencyLabel;
      TextView textFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.textFrequencyMessage;
      TextView textFrequencyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textFrequencyMessage == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FrequencyBinding((ConstraintLayout) rootView, dividerFrequency, textEditFrequency,
          textFrequencyLabel, textFrequencyMessage);
    }
    // Only reached through a break, so id always holds a looked-up id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
