/*
 * Gives typed access to a divider, an image, an inner LinearLayout and a text view inside a layout
 * whose root is also a LinearLayout. inflate builds the tree from its layout resource, attaches it
 * if asked, and passes the root to bind. bind finds the four children by id in alphabetical order
 * and throws on the first one that is absent. Otherwise it returns an instance holding all of
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class PreferredLanguageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Divider preferredLanguageDivider;

  @NonNull
  public final ImageView languageImage;

  /**
   * This is a different object from rootView even though both are LinearLayouts. It is found by id
   * among the root's descendants, so the lookup never returns the root itself.
   */
  @NonNull
  public final LinearLayout languageListItem;

  @NonNull
  public final TextView preferredLanguageText;

  public PreferredLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull Divider preferredLanguageDivider, @NonNull ImageView languageImage,
      @NonNull LinearLayout languageListItem, @NonNull TextView preferredLanguageText) {
    this.rootView = rootView;
    this.preferredLanguageDivider = preferredLanguageDivider;
    this.languageImage = languageImage;
    this.languageListItem = languageListItem;
    this.preferredLanguageText = preferredLanguageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, which is what bind expects.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.communication_preferences_preferred_language_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredLanguageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, when dividerPreferredLanguage is present but imageView is not, the second check
    // breaks out and the message ends in ":id/imageView".
    missingId: {
      id = R.id.dividerPreferredLanguage;
      Divider preferredLanguageDivider = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageDivider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.linearLayoutLanguageListItem;
      LinearLayout languageListItem = ViewBindings.findChildViewById(rootView, id);
      if (languageListItem == null) {
        break missingId;
      }

      id = R.id.preferredLanguageTextView;
      TextView preferredLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PreferredLanguageItemBinding((LinearLayout) rootView, preferredLanguageDivider,
          languageImage, languageListItem, preferredLanguageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
