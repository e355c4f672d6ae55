/*
 * Gives typed access to the views of the registration_already_registered_fragment layout: a root
 * ConstraintLayout, two MaterialButtons, an icon, a ScrollView, and a header and a subtitle
 * TextView. inflate builds the layout and passes its root to bind. bind looks up each child by id
 * in a fixed order, then either returns a binding holding all six or throws naming the first id it
 * could not find. getRoot hands back the root that bind cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class AlreadyRegisteredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAccountRecovery;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final ImageView imageAlreadyRegisteredIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textAlreadyRegisteredHeader;

  @NonNull
  public final TextView textAlreadyRegisteredSubtitle;

  /**
   * Stores the views exactly as passed and checks nothing; bind is the path that makes sure each
   * one was found under its id.
   */
  public AlreadyRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAccountRecovery, @NonNull MaterialButton buttonLogin,
      @NonNull ImageView imageAlreadyRegisteredIcon, @NonNull ScrollView scrollView,
      @NonNull TextView textAlreadyRegisteredHeader,
      @NonNull TextView textAlreadyRegisteredSubtitle) {
    this.rootView = rootView;
    this.buttonAccountRecovery = buttonAccountRecovery;
    this.buttonLogin = buttonLogin;
    this.imageAlreadyRegisteredIcon = imageAlreadyRegisteredIcon;
    this.scrollView = scrollView;
    this.textAlreadyRegisteredHeader = textAlreadyRegisteredHeader;
    this.textAlreadyRegisteredSubtitle = textAlreadyRegisteredSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the new root rather than
    // parent; parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.registration_already_registered_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyRegisteredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break id names the missing view; for
    // example, if only the login button is absent, id ends as R.id.buttonLogin and the icon,
    // scroll view and text lookups never run.
    missingId: {
      id = R.id.buttonAccountRecovery;
      MaterialButton buttonAccountRecovery = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountRecovery == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // The icon field is found under R.id.imageRegisteredAlreadyRegisteredIcon, whose name
      // differs from the field's, so the layout must use that id.
      id = R.id.imageRegisteredAlreadyRegisteredIcon;
      ImageView imageAlreadyRegisteredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAlreadyRegisteredIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textRegistrationAlreadyRegisteredHeader;
      TextView textAlreadyRegisteredHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAlreadyRegisteredHeader == null) {
        break missingId;
      }

      id = R.id.textRegistrationAlreadyRegisteredSubtitle;
      TextView textAlreadyRegisteredSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textAlreadyRegisteredSubtitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new AlreadyRegisteredBinding((ConstraintLayout) rootView, buttonAccountRecovery,
          buttonLogin, imageAlreadyRegisteredIcon, scrollView, textAlreadyRegisteredHeader,
          textAlreadyRegisteredSubtitle);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
