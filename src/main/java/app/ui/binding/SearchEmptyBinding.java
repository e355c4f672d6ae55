/*
 * Binds the empty-search layout, which has a retry button, an image, two texts, and a ScrollView
 * root that doubles as the scroll container. bind finds the four children by id, throws on the
 * first one that is absent, and otherwise returns a binding whose rootView and scrollContainer are
 * the same view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class SearchEmptyBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonTrySearchAgain;

  @NonNull
  public final ImageView imageSearchEmpty;

  /**
   * Taken from the root itself in bind rather than found by id, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textOrderMissing;

  @NonNull
  public final TextView textSpelling;

  public SearchEmptyBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonTrySearchAgain, @NonNull ImageView imageSearchEmpty,
      @NonNull ScrollView scrollContainer, @NonNull TextView textOrderMissing,
      @NonNull TextView textSpelling) {
    this.rootView = rootView;
    this.buttonTrySearchAgain = buttonTrySearchAgain;
    this.imageSearchEmpty = imageSearchEmpty;
    this.scrollContainer = scrollContainer;
    this.textOrderMissing = textOrderMissing;
    this.textSpelling = textSpelling;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in order, with id set before each lookup. If both imageSearchEmpty and
    // textSpelling were absent, the error names imageSearchEmpty.
    missingId: {
      id = R.id.buttonTrySearchAgain;
      MaterialButton buttonTrySearchAgain = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTrySearchAgain == null) {
        break missingId;
      }

      id = R.id.imageSearchEmpty;
      ImageView imageSearchEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSearchEmpty == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is the container. The cast throws
      // ClassCastException if the root is not a ScrollView, and id keeps its previous value.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.textOrderMissing;
      TextView textOrderMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOrderMissing == null) {
        break missingId;
      }

      id = R.id.textSpelling;
      TextView textSpelling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpelling == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both ScrollView arguments refer to one object.
      return new SearchEmptyBinding((ScrollView) rootView, buttonTrySearchAgain, imageSearchEmpty,
          scrollContainer, textOrderMissing, textSpelling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
