/*
 * Wraps an inflated auto_refill_header_view_holder tree, whose root is a LinearLayout, and keeps
 * typed references to its divider, two Space views and two text views. inflate builds the tree and
 * hands it to bind. bind looks up each child ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. The fields are final, so a binding keeps pointing
 * at the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AutoRefillHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final Space spaceMarginBottom;

  @NonNull
  public final Space spaceMarginTop;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subheaderText;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that ensures each
   * one was found under the root.
   */
  public AutoRefillHeaderBinding(@NonNull LinearLayout rootView, @NonNull Divider divider,
      @NonNull Space spaceMarginBottom, @NonNull Space spaceMarginTop,
      @NonNull TextView headerText, @NonNull TextView subheaderText) {
    this.rootView = rootView;
    this.divider = divider;
    this.spaceMarginBottom = spaceMarginBottom;
    this.spaceMarginTop = spaceMarginTop;
    this.headerText = headerText;
    this.subheaderText = subheaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRefillHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating unattached lets the inflater apply the parent's layout
    // parameters to the root. If attachToParent is true, parent must be non-null, because addView
    // is then called on it directly.
    View root = inflater.inflate(R.layout.auto_refill_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRefillHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spaceMarginBottom;
      Space spaceMarginBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceMarginBottom == null) {
        break missingId;
      }

      id = R.id.spaceMarginTop;
      Space spaceMarginTop = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceMarginTop == null) {
        break missingId;
      }

      // headerText is filled from ID textHeader and subheaderText from textSubheader, so search
      // the layout under those IDs, not under the field names.
      id = R.id.textHeader;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textSubheader;
      TextView subheaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout rather than looked up, so a root of another type
      // throws ClassCastException even when all five children exist.
      return new AutoRefillHeaderBinding((LinearLayout) rootView, divider, spaceMarginBottom,
          spaceMarginTop, headerText, subheaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
