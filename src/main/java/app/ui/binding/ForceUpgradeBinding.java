/*
 * Binds the force_upgrade_fragment layout, rooted at a ConstraintLayout, to five typed child
 * views: a button, a plain bar view, an icon and two text views. inflate creates the tree and
 * passes the root to bind. bind checks the children in id-name order and either builds the binding
 * or throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForceUpgradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDownloadFromAppStore;

  /**
   * Typed as plain View, so bind needs no cast here and accepts any view class under this id.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMessage;

  public ForceUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDownloadFromAppStore, @NonNull View colorBar,
      @NonNull ImageView iconError, @NonNull TextView textHeader, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonDownloadFromAppStore = buttonDownloadFromAppStore;
    this.colorBar = colorBar;
    this.iconError = iconError;
    this.textHeader = textHeader;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately by addView so the
    // returned root is the fragment view, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.force_upgrade_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id naming the view just missed. For example,
    // with buttonDownloadFromAppStore and colorBar present but iconError absent, the message names
    // id/iconError and textHeader is never looked up.
    missingId: {
      id = R.id.buttonDownloadFromAppStore;
      MaterialButton buttonDownloadFromAppStore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadFromAppStore == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast then requires the inflated root to be
      // a ConstraintLayout.
      return new ForceUpgradeBinding((ConstraintLayout) rootView, buttonDownloadFromAppStore,
          colorBar, iconError, textHeader, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
