/*
 * Gives typed access to the date-picker dialog layout: a LinearLayout root with two date pickers,
 * a title, and positive and negative buttons. Both inflate overloads end in bind, which looks up
 * each child by its id. bind returns a binding only when all five children are found. Otherwise it
 * throws, naming the first id it could not find. Every field is final and set once in the
 * constructor.
 */
package com.fentero.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code dialog_date_picker_layout.xml} layout file.
 */
public final class DialogDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DatePicker calendarDatePicker;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final DatePicker spinnerDatePicker;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * All six views are required. bind passes only views it has found, and a caller using this
   * constructor directly must do the same.
   */
  public DialogDatePickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull DatePicker calendarDatePicker, @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton, @NonNull DatePicker spinnerDatePicker, @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.calendarDatePicker = calendarDatePicker;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.spinnerDatePicker = spinnerDatePicker;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take the parent's layout params. The
    // view is then added by hand. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerLayoutBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block, id still holds the child
      // that was not found.
      id = R.id.calendarDatePicker;
      DatePicker calendarDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (calendarDatePicker == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.spinnerDatePicker;
      DatePicker spinnerDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDatePicker == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogDatePickerLayoutBinding((LinearLayout) rootView, calendarDatePicker, negativeButton, positiveButton, spinnerDatePicker, textDialogTitle);
    }
    // getResourceName gives the full name in the form package:id/entry; for example, a missing
    // negative button is reported by its negativeButton entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
