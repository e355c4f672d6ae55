/*
 * Binds the screen shown when no Rx request has been discussed with a doctor: a ScrollView root
 * holding two TextViews. inflate builds the layout and passes the root to bind. bind returns a
 * holder with typed fields for both texts, or throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequestRxNotTalkedToDoctorBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView textSkipTheRequest;

  @NonNull
  public final TextView textWhileTalkingWithYourDoctor;

  /**
   * Stores the given views as they are. Only bind checks that they were found.
   */
  public RequestRxNotTalkedToDoctorBinding(@NonNull ScrollView rootView,
      @NonNull TextView textSkipTheRequest, @NonNull TextView textWhileTalkingWithYourDoctor) {
    this.rootView = rootView;
    this.textSkipTheRequest = textSkipTheRequest;
    this.textWhileTalkingWithYourDoctor = textWhileTalkingWithYourDoctor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestRxNotTalkedToDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent serves only for layout params. Adding the root happens
    // below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.request_an_rx_not_talked_to_doctor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestRxNotTalkedToDoctorBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.textSkipTheRequest;
      TextView textSkipTheRequest = ViewBindings.findChildViewById(rootView, id);
      if (textSkipTheRequest == null) {
        break missingId;
      }

      id = R.id.textWhileTalkingWithYourDoctor;
      TextView textWhileTalkingWithYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (textWhileTalkingWithYourDoctor == null) {
        break missingId;
      }

      // The ScrollView cast follows both lookups, so a missing text is reported before a wrong
      // root type.
      return new RequestRxNotTalkedToDoctorBinding((ScrollView) rootView, textSkipTheRequest,
          textWhileTalkingWithYourDoctor);
    }
    // Only reached through a break; id names the failed lookup in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
