/*
 * Binds the accordion view layout's header text and body container, using the container the layout
 * is inflated into as the binding's root. inflate adds the layout's views straight into the given
 * parent and then calls bind on that parent. bind throws naming the first of the two ids it cannot
 * find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code accordion_view.xml} layout file.
 */
public final class AccordionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout accordionBodyLayout;

  @NonNull
  public final TextView textHeader;

  public AccordionViewBinding(@NonNull View rootView, @NonNull LinearLayout accordionBodyLayout, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.accordionBodyLayout = accordionBodyLayout;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the two-argument inflate attaches the inflated views to it, and bind then
   * treats parent as rootView.
   */
  @NonNull
  public static AccordionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation when a caller passes null despite the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.accordion_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccordionViewBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // accordionBodyLayout is checked before textHeader, so when both are missing the error names
    // accordionBodyLayout's id.
    missingId: {
      id = R.id.accordionBodyLayout;
      LinearLayout accordionBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accordionBodyLayout == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new AccordionViewBinding(rootView, accordionBodyLayout, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
