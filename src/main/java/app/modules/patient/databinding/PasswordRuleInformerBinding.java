/*
 * Binds the password rules panel. It holds a title and five rule rows, each row an icon paired
 * with a text. inflate builds the layout and hands its root to bind, which looks up each child by
 * id, in order. bind then returns a binding holding the views, or throws with the name of the
 * first id it could not find. A caller gets the views only through this binding, never by looking
 * them up itself.
 */
package app.modules.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code password_rule_informer.xml} layout file.
 */
public final class PasswordRuleInformerBinding implements ViewBinding {
  /**
   * This is the inflated layout's root. bind casts it to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRule1;

  @NonNull
  public final ImageView imageRule2;

  @NonNull
  public final ImageView imageRule3;

  @NonNull
  public final ImageView imageRule4;

  @NonNull
  public final ImageView imageRule5;

  /**
   * This is the same object as rootView. bind passes the root for both arguments rather than
   * looking it up among the children.
   */
  @NonNull
  public final ConstraintLayout passwordRuleInformerLayout;

  @NonNull
  public final TextView ruleInformerTitle;

  @NonNull
  public final TextView textRule1;

  @NonNull
  public final TextView textRule2;

  @NonNull
  public final TextView textRule3;

  @NonNull
  public final TextView textRule4;

  @NonNull
  public final TextView textRule5;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that verifies each one is
   * present.
   */
  public PasswordRuleInformerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageRule1, @NonNull ImageView imageRule2, @NonNull ImageView imageRule3, @NonNull ImageView imageRule4, @NonNull ImageView imageRule5, @NonNull ConstraintLayout passwordRuleInformerLayout, @NonNull TextView ruleInformerTitle, @NonNull TextView textRule1, @NonNull TextView textRule2, @NonNull TextView textRule3, @NonNull TextView textRule4, @NonNull TextView textRule5) {
    this.rootView = rootView;
    this.imageRule1 = imageRule1;
    this.imageRule2 = imageRule2;
    this.imageRule3 = imageRule3;
    this.imageRule4 = imageRule4;
    this.imageRule5 = imageRule5;
    this.passwordRuleInformerLayout = passwordRuleInformerLayout;
    this.ruleInformerTitle = ruleInformerTitle;
    this.textRule1 = textRule1;
    this.textRule2 = textRule2;
    this.textRule3 = textRule3;
    this.textRule4 = textRule4;
    this.textRule5 = textRule5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRuleInformerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Layout params on the layout's root are then not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRuleInformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand. Inflating with attach set to true
    // would return the parent instead, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.password_rule_informer, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRuleInformerBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first view that was
    // missing. The lookups run in field order and stop at the first one that fails.
    missingId: {
      id = R.id.imageRule1;
      // A null result means no descendant of the root carries this id.
      ImageView imageRule1 = ViewBindings.findChildViewById(rootView, id);
      if (imageRule1 == null) {
        break missingId;
      }

      id = R.id.imageRule2;
      ImageView imageRule2 = ViewBindings.findChildViewById(rootView, id);
      if (imageRule2 == null) {
        break missingId;
      }

      id = R.id.imageRule3;
      ImageView imageRule3 = ViewBindings.findChildViewById(rootView, id);
      if (imageRule3 == null) {
        break missingId;
      }

      id = R.id.imageRule4;
      ImageView imageRule4 = ViewBindings.findChildViewById(rootView, id);
      if (imageRule4 == null) {
        break missingId;
      }

      id = R.id.imageRule5;
      ImageView imageRule5 = ViewBindings.findChildViewById(rootView, id);
      if (imageRule5 == null) {
        break missingId;
      }

      id = R.id.ruleInformerTitle;
      TextView ruleInformerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleInformerTitle == null) {
        break missingId;
      }

      id = R.id.textRule1;
      TextView textRule1 = ViewBindings.findChildViewById(rootView, id);
      if (textRule1 == null) {
        break missingId;
      }

      id = R.id.textRule2;
      TextView textRule2 = ViewBindings.findChildViewById(rootView, id);
      if (textRule2 == null) {
        break missingId;
      }

      id = R.id.textRule3;
      TextView textRule3 = ViewBindings.findChildViewById(rootView, id);
      if (textRule3 == null) {
        break missingId;
      }

      id = R.id.textRule4;
      TextView textRule4 = ViewBindings.findChildViewById(rootView, id);
      if (textRule4 == null) {
        break missingId;
      }

      id = R.id.textRule5;
      TextView textRule5 = ViewBindings.findChildViewById(rootView, id);
      if (textRule5 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PasswordRuleInformerBinding((ConstraintLayout) rootView, imageRule1, imageRule2, imageRule3, imageRule4, imageRule5, (ConstraintLayout) rootView, ruleInformerTitle, textRule1, textRule2, textRule3, textRule4, textRule5);
    }
    // getResourceName gives the id's full package:type/name form, so the message names the missing
    // view itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
