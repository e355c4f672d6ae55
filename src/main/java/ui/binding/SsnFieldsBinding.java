/*
 * Ties the ssn_fields layout to typed view fields. inflate() inflates the layout, adds it to the
 * parent when asked, and hands the root to bind(), which looks up confirmLayout and the three SSN
 * edit texts by id in that order. The first id not found ends bind() with a NullPointerException
 * naming it, so an instance always holds all four views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltenia.medcopharmacy.R;

/**
 * The view binding of the {@code ssn_fields} layout: the three SSN parts and the layout whose end
 * icon unmasks them (SsnSeparatedFieldsView).
 */
public final class SsnFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputEditText editSsnField1;

  @NonNull
  public final TextInputEditText editSsnField2;

  @NonNull
  public final TextInputEditText editSsnField3;

  private SsnFieldsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout confirmLayout,
      @NonNull TextInputEditText editSsnField1, @NonNull TextInputEditText editSsnField2,
      @NonNull TextInputEditText editSsnField3) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.editSsnField1 = editSsnField1;
    this.editSsnField2 = editSsnField2;
    this.editSsnField3 = editSsnField3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsnFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsnFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply the root's layout
    // params; the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.ssn_fields, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsnFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it tried, e.g. a
    // missing editSsnField2 leaves id at R.id.editSsnField2 for the message below.
    missingId: {
      id = R.id.confirmLayout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.editSsnField1;
      TextInputEditText editSsnField1 = ViewBindings.findChildViewById(rootView, id);
      if (editSsnField1 == null) {
        break missingId;
      }

      id = R.id.editSsnField2;
      TextInputEditText editSsnField2 = ViewBindings.findChildViewById(rootView, id);
      if (editSsnField2 == null) {
        break missingId;
      }

      id = R.id.editSsnField3;
      TextInputEditText editSsnField3 = ViewBindings.findChildViewById(rootView, id);
      if (editSsnField3 == null) {
        break missingId;
      }

      // The root is cast here, so bind() needs the layout's root view to be a LinearLayout.
      return new SsnFieldsBinding((LinearLayout) rootView, confirmLayout, editSsnField1,
          editSsnField2, editSsnField3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
