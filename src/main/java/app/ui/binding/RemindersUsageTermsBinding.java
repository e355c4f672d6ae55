/*
 * Exposes the reminders_usage_terms_fragment layout through final fields: a ScrollView root
 * containing a primary button, a plain View named colorBar, a close icon and three text views.
 * inflate creates the tree and calls bind. bind checks each of the six children in field order,
 * then builds the binding or throws a NullPointerException naming the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class RemindersUsageTermsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup. Callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textRemindersUsageTerms1;

  @NonNull
  public final TextView textRemindersUsageTerms2;

  @NonNull
  public final TextView textRemindersUsageTermsHeader;

  public RemindersUsageTermsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull View colorBar, @NonNull ImageView iconClose,
      @NonNull TextView textRemindersUsageTerms1, @NonNull TextView textRemindersUsageTerms2,
      @NonNull TextView textRemindersUsageTermsHeader) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.colorBar = colorBar;
    this.iconClose = iconClose;
    this.textRemindersUsageTerms1 = textRemindersUsageTerms1;
    this.textRemindersUsageTerms2 = textRemindersUsageTerms2;
    this.textRemindersUsageTermsHeader = textRemindersUsageTermsHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindersUsageTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying the layout params. The root is added to parent
    // only if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.reminders_usage_terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindersUsageTermsBinding bind(@NonNull View rootView) {
    int id;
    // If the tree has every view except textRemindersUsageTermsHeader, five lookups succeed and
    // the sixth breaks with id set to that view's ID. The exception then names it.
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

      id = R.id.textRemindersUsageTerms1;
      TextView textRemindersUsageTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (textRemindersUsageTerms1 == null) {
        break missingId;
      }

      id = R.id.textRemindersUsageTerms2;
      TextView textRemindersUsageTerms2 = ViewBindings.findChildViewById(rootView, id);
      if (textRemindersUsageTerms2 == null) {
        break missingId;
      }

      id = R.id.textRemindersUsageTermsHeader;
      TextView textRemindersUsageTermsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRemindersUsageTermsHeader == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here even though every child was
      // found.
      return new RemindersUsageTermsBinding((ScrollView) rootView, buttonPrimary, colorBar,
          iconClose, textRemindersUsageTerms1, textRemindersUsageTerms2, textRemindersUsageTermsHeader);
    }
    // Reached only through a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
