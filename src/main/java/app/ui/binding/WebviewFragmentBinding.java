/*
 * Gives typed access to a ConstraintLayout-rooted web view screen holding a WebView, a title
 * TextView, a close ImageView, a primary MaterialButton and a bar view. inflate builds the layout
 * and passes the root to bind. bind fetches the five children by id in order and returns them with
 * the root in one holder, or throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  /**
   * Declared as a plain View, so any view class under the colorBar id satisfies the lookup.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textFullScreenDialogTitle;

  /**
   * Found like any other child. bind only looks it up and leaves all WebView settings to callers.
   */
  @NonNull
  public final WebView webView;

  public WebviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull View colorBar, @NonNull ImageView iconClose,
      @NonNull TextView textFullScreenDialogTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.textFullScreenDialogTitle = textFullScreenDialogTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params without adding the root. The check below attaches it and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonPrimary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.textFullScreenDialogTitle;
      TextView textFullScreenDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFullScreenDialogTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs after all five lookups succeed, so a missing child is always reported
      // ahead of a wrong root type.
      return new WebviewFragmentBinding((ConstraintLayout) rootView, buttonPrimary, colorBar,
          iconClose, textFullScreenDialogTitle, webView);
    }
    // id holds the lookup that just failed. getResourceName renders it as package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
