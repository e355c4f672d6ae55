/*
 * Binds the multi-factor intro layout. inflate builds mfa_intro_fragment and passes its root to
 * bind, which finds two buttons, an image and two text views by id in turn. bind throws naming the
 * first one missing, and otherwise casts the root to ScrollView and wraps all the views in one
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MfaIntroFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * Filled from id ivIcon, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Filled from id textInfo.
   */
  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  public MfaIntroFragmentBinding(@NonNull ScrollView root, @NonNull MaterialButton buttonPrimary,
      @NonNull MaterialButton buttonSecondary, @NonNull ImageView icon, @NonNull TextView info,
      @NonNull TextView title) {
    this.root = root;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.icon = icon;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static MfaIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself for bind; parent, if given, only supplies layout
    // params until the addView below, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mfa_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfaIntroFragmentBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; e.g. a layout lacking ivIcon gets past both buttons and reports ivIcon.
    missingId: {
      id = R.id.buttonPrimary;
      MaterialButton buttonPrimary = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      MaterialButton buttonSecondary = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView info = (TextView) ViewBindings.findChildViewById(view, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new MfaIntroFragmentBinding((ScrollView) view, buttonPrimary, buttonSecondary, icon,
          info, title);
    }
    // The message carries the resource name, not the number, so it can be matched against the
    // layout file.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
