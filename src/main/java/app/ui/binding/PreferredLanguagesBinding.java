/*
 * Binds the communication_preferences_preferred_languages_fragment layout, rooted at a
 * ConstraintLayout, to a save button, a divider, a RecyclerView and a text view. inflate creates
 * the tree, and bind looks each child up by id. bind returns the binding only if all four children
 * are present; otherwise it throws with the name of the first absent id.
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

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferredLanguagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Divider dividerPreferredLanguage;

  @NonNull
  public final RecyclerView recyclerViewPreferredLanguage;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextView textPreferredLanguage;

  /**
   * Argument order (buttonSave, divider, list, text) follows bind's lookups, not the field order,
   * in which buttonSave comes third.
   */
  public PreferredLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull Divider dividerPreferredLanguage,
      @NonNull RecyclerView recyclerViewPreferredLanguage,
      @NonNull TextView textPreferredLanguage) {
    this.rootView = rootView;
    this.dividerPreferredLanguage = dividerPreferredLanguage;
    this.recyclerViewPreferredLanguage = recyclerViewPreferredLanguage;
    this.buttonSave = buttonSave;
    this.textPreferredLanguage = textPreferredLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The root is attached afterwards by addView when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.communication_preferences_preferred_languages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in id-name order and stop at the first null. For example, a layout lacking both
    // recyclerViewPreferredLanguage and textPreferredLanguage reports only
    // recyclerViewPreferredLanguage, since the break happens before the text view is tried.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.dividerPreferredLanguage;
      Divider dividerPreferredLanguage = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerPreferredLanguage == null) {
        break missingId;
      }

      id = R.id.recyclerViewPreferredLanguage;
      RecyclerView recyclerViewPreferredLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPreferredLanguage == null) {
        break missingId;
      }

      id = R.id.textPreferredLanguage;
      TextView textPreferredLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPreferredLanguage == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new PreferredLanguagesBinding((ConstraintLayout) rootView, buttonSave,
          dividerPreferredLanguage, recyclerViewPreferredLanguage, textPreferredLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
